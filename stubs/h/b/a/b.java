// Stand-in for Glide's entry point, under the short names the files use: d(context) and
// e(activity) give a request manager (i_2). Images load on a small pool of background threads.
package h.b.a;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class b {
    private static final b glide = new b();

    final ExecutorService loads = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "image-load");
        thread.setDaemon(true);
        return thread;
    });

    public static i_2 d(Context context) {
        return new i_2(glide, context);
    }

    public static i_2 e(Activity activity) {
        return new i_2(glide, activity);
    }
}
