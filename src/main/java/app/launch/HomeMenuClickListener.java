/*
 * Click handler that makes the home activity call updateLayoutForNetwork; HomeMoreClickListener
 * does exactly the same.
 */
package app.launch;

import android.view.View;

import lk.pattaapps.pattawadan.HomeActivity;

public final class HomeMenuClickListener implements View.OnClickListener {

    public final HomeActivity activity;


    @Override
    public final void onClick(final View view) {
        activity.updateLayoutForNetwork();
    }

    public HomeMenuClickListener(final HomeActivity activity) {
        this.activity = activity;
    }
}
