/*
 * Click handler that creates and executes a new PostsLoadTask, an inner class of the held
 * activity, on every click.
 */
package app.launch;

import android.view.View;

import lk.pattaapps.pattawadan.EnglishActivity;

public final class EnglishTaskClickListener implements View.OnClickListener {

    public final EnglishActivity activity;


    @Override
    public final void onClick(final View view) {
        activity.new PostsLoadTask().execute();
    }

    public EnglishTaskClickListener(final EnglishActivity activity) {
        this.activity = activity;
    }
}
