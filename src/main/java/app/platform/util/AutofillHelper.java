/*
 * Binds a view to the system AutofillManager and a node-tree callback, then prepares the view for
 * autofill. Construction throws IllegalStateException when the view's context cannot supply the
 * manager.
 */
package app.platform.util;

import android.view.View;
import android.view.autofill.AutofillManager;

import views.ViewUtils;

public final class AutofillHelper implements AutofillTarget {
    public final AutofillNodeTree callback;
    public final AutofillManager autofillManager;
    public final View view;

    public AutofillHelper(View view, AutofillNodeTree callback) {
        this.view = view;
        this.callback = callback;
        // getSystemService(Class) returns null when the service is not available, which the check
        // below turns into an exception before any field relies on it.
        AutofillManager systemService = view.getContext().getSystemService(AutofillManager.class);
        if (systemService == null) {
            throw new IllegalStateException("Autofill service could not be located.".toString());
        }
        this.autofillManager = systemService;
        ViewUtils.prepareForAutofill(view);
    }
}
