/*
 * Dialog button handler that, for any button, sends a back press through the home activity's
 * dispatcher, the same as HomeCancelListener.
 */
package app.launch;

import android.content.DialogInterface;

import lk.pattaapps.pattawadan.HomeActivity;

public final class HomeDialogCloseListener implements DialogInterface.OnClickListener {

    public final HomeActivity activity;


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    public HomeDialogCloseListener(final HomeActivity activity) {
        this.activity = activity;
    }
}
