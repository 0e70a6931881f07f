/*
 * Click listener that closes the wrapped MainActivity by calling finish(), ignoring which view was
 * tapped.
 */
package app.launch;

import android.view.View;

import lk.pattaapps.pattawadan.MainActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FinishClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
