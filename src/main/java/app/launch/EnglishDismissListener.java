/*
 * Dialog button handler that ignores which button was pressed and sends the press to the
 * activity's back-pressed dispatcher, just as a back press would.
 */
package app.launch;

import android.content.DialogInterface;

import lk.pattaapps.pattawadan.EnglishActivity;

public final class EnglishDismissListener implements DialogInterface.OnClickListener {

    public final EnglishActivity activity;


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    public EnglishDismissListener(final EnglishActivity activity) {
        this.activity = activity;
    }
}
