/*
 * Click handler that calls switchLanguage(true) on the held HomeActivity, while
 * HomeToggleOffClickListener passes false instead.
 */
package app.launch;

import android.view.View;

import lk.pattaapps.pattawadan.HomeActivity;

public final class HomeToggleOnClickListener implements View.OnClickListener {

    public final HomeActivity activity;


    @Override
    public final void onClick(final View view) {
        activity.switchLanguage(true);
    }

    public HomeToggleOnClickListener(final HomeActivity activity) {
        this.activity = activity;
    }
}
