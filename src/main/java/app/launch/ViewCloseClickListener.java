/*
 * Click handler that finishes the held ViewActivity, which closes that screen.
 */
package app.launch;

import android.view.View;

import lk.pattaapps.pattawadan.ViewActivity;

public final class ViewCloseClickListener implements View.OnClickListener {

    public final ViewActivity activity;


    @Override
    public final void onClick(final View view) {
        activity.finish();
    }

    public ViewCloseClickListener(final ViewActivity activity) {
        this.activity = activity;
    }
}
