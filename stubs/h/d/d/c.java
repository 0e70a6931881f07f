// Stand-in for FirebaseApp, under the short names the files use: e(context) initialises the app,
// b() gives it, a() checks it is in use, d_4 holds its components. There is no Firebase project
// here; the app lives as long as its application context.
package h.d.d;

import android.content.Context;

public class c {
    private static c instance;

    private final Context context;
    public final ComponentRuntime d_4;

    private c(Context context) {
        this.context = context;
        this.d_4 = new ComponentRuntime(context);
    }

    public static c e(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) instance = new c(application);
        return instance;
    }

    public static c b() {
        if (instance == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        return instance;
    }

    public void a() {
    }
}
