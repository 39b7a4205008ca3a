// Stand-in for an R8 outline of View.setImportantForAutofill(IMPORTANT_FOR_AUTOFILL_YES).
package views;

import android.view.View;

public final class ViewUtils {
    public static void prepareForAutofill(View view) {
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }
}
