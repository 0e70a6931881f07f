/*
 * Dialog button handler that, whichever button was pressed, triggers the home activity's
 * back-pressed dispatcher; HomeDialogCloseListener does the same.
 */
package app.launch;

import android.content.DialogInterface;

import lk.pattaapps.pattawadan.HomeActivity;

public final class HomeCancelListener implements DialogInterface.OnClickListener {

    public final HomeActivity activity;


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    public HomeCancelListener(final HomeActivity activity) {
        this.activity = activity;
    }
}
