// Stand-in for Glide's entry point: with(context) and with(activity) give a request manager.
// Images load on a small pool of background threads.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Glide {
    private static final Glide glide = new Glide();

    final ExecutorService loads = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "image-load");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * A new manager each call, unlike Glide.
     */
    public static RequestManager with(Context context) {
        return new RequestManager(glide, context);
    }

    public static RequestManager with(Activity activity) {
        return new RequestManager(glide, activity);
    }
}
