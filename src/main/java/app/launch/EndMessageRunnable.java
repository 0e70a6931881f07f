/*
 * Shows a short toast with a fixed end-of-content message, using the activity held by the given
 * MainActivity.LoadCallback as the toast's context.
 */
package app.launch;

import android.widget.Toast;

import lk.pattaapps.pattawadan.MainActivity;

public final class EndMessageRunnable implements Runnable {
    public final MainActivity.LoadCallback owner;

    public EndMessageRunnable(MainActivity.LoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Toast.makeText(owner.activity, "That's all for now!", Toast.LENGTH_SHORT).show();
    }
}
