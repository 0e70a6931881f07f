/*
 * Click handler that starts SwipeCardActivity with an explicit intent built from the home
 * activity, and passes no extras.
 */
package app.launch;

import android.content.Intent;
import android.view.View;

import lk.pattaapps.pattawadan.HomeActivity;
import lk.pattaapps.pattawadan.SwipeCardActivity;

public final class OpenSwipeCardClickListener implements View.OnClickListener {

    public final HomeActivity activity;


    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, SwipeCardActivity.class));
    }

    public OpenSwipeCardClickListener(final HomeActivity activity) {
        this.activity = activity;
    }
}
