/*
 * Click handler that makes the home activity call updateLayoutForNetwork; HomeMenuClickListener
 * does exactly the same.
 */
package app.launch;

import android.view.View;

import lk.pattaapps.pattawadan.HomeActivity;

public final class HomeMoreClickListener implements View.OnClickListener {

    public final HomeActivity activity;


    @Override
    public final void onClick(final View view) {
        activity.updateLayoutForNetwork();
    }

    public HomeMoreClickListener(final HomeActivity activity) {
        this.activity = activity;
    }
}
