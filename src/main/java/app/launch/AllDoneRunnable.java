package app.launch;

import android.widget.Toast;

import lk.pattaapps.pattawadan.EnglishActivity.EnglishTask;

public final class AllDoneRunnable implements Runnable {

    public final EnglishTask task;


    @Override
    public final void run() {
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(task.activity, "That's all for now!", 0).show();
    }

    public AllDoneRunnable(final EnglishTask task) {
        this.task = task;
    }
}
