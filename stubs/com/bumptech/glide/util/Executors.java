// Stand-in for Glide's Executors: mainThreadExecutor() runs work on the main thread.
package com.bumptech.glide.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class Executors {
    private static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    public static Executor mainThreadExecutor() {
        return MAIN_THREAD;
    }
}
