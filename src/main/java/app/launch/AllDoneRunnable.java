/*
 * Runnable that shows a short "That's all for now!" toast, using the activity held by the given
 * task as its context.
 */
package app.launch;

import android.widget.Toast;

import lk.pattaapps.pattawadan.EnglishActivity.EnglishTask;

public final class AllDoneRunnable implements Runnable {

    public final EnglishTask task;


    @Override
    public final void run() {
        Toast.makeText(task.activity, "That's all for now!", Toast.LENGTH_SHORT).show();
    }

    public AllDoneRunnable(final EnglishTask task) {
        this.task = task;
    }
}
