package app.launch;

import android.view.View;

import lk.pattaapps.pattawadan.MainActivity;

public final class ExecuteTaskClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ExecuteTaskClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Each tap creates and starts a new PostFetchTask, so repeated taps run overlapping loads.
        activity.new PostFetchTask().execute(new String[0]);
    }
}
