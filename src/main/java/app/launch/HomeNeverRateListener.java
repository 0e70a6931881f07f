/*
 * Dialog button handler that stores false under the "rater" key in the home activity's
 * preferences. commit writes the change synchronously on the calling thread.
 */
package app.launch;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import lk.pattaapps.pattawadan.HomeActivity;

public final class HomeNeverRateListener implements DialogInterface.OnClickListener {

    public final HomeActivity activity;


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putBoolean("rater", false);
        editor.commit();
    }

    public HomeNeverRateListener(final HomeActivity activity) {
        this.activity = activity;
    }
}
