/*
 * Click handler that calls switchLanguage(false) on the held HomeActivity, while
 * HomeToggleOnClickListener passes true instead.
 */
package app.launch;

import android.view.View;

import lk.pattaapps.pattawadan.HomeActivity;

public final class HomeToggleOffClickListener implements View.OnClickListener {

    public final HomeActivity activity;


    @Override
    public final void onClick(final View view) {
        activity.switchLanguage(false);
    }

    public HomeToggleOffClickListener(final HomeActivity activity) {
        this.activity = activity;
    }
}
