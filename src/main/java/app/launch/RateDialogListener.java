/*
 * Dialog button handler that, for any button, opens the app-store details page for a fixed package
 * id through a VIEW intent started from the home activity.
 */
package app.launch;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import lk.pattaapps.pattawadan.HomeActivity;

public final class RateDialogListener implements DialogInterface.OnClickListener {

    public final HomeActivity activity;


    @Override
    public final void onClick(DialogInterface dialog, int i) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.quotes")));
    }

    public RateDialogListener(final HomeActivity activity) {
        this.activity = activity;
    }
}
