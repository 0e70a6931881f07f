/*
 * Click handler that passes the fixed category name "love" to the held HomeActivity's
 * openCategory, whatever view was clicked.
 */
package app.launch;

import android.view.View;

import lk.pattaapps.pattawadan.HomeActivity;

public final class LoveCategoryClickListener implements View.OnClickListener {

    public final HomeActivity activity;


    @Override
    public final void onClick(final View view) {
        activity.openCategory("love");
    }

    public LoveCategoryClickListener(final HomeActivity activity) {
        this.activity = activity;
    }
}
