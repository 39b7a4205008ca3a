// Stand-in for androidx DialogFragment as the renamed library has it: the real one, with its two-argument view callbacks, dismissInternal and show(fm).
package F1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentManager;

public class DialogFragment extends androidx.fragment.app.DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        onViewCreated(view);
    }

    public void onViewCreated(View view) {
    }

    /**
     * fromOnDismiss is ignored here, unlike in androidx.
     */
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) dismissAllowingStateLoss(); else dismiss();
    }

    public void show(FragmentManager manager) {
        show(manager, null);
    }
}
