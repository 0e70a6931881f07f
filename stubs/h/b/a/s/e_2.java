// Stand-in for Glide's Executors, under the short name the files use: a runs work on the main
// thread.
package h.b.a.s;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class e_2 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
