package lk.pattaapps.pattawadan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.model.AddModel;
import app.ui.AppPreferences;
import quoteserver.QuoteServer;

/** The quotes server's replacement on a free port, and waiting for the app's background work. */
public final class AppTestSupport {
    final HttpServer server;
    final String base;

    AppTestSupport() throws Exception {
        // Set before anything starts Retrofit, which reads the VM name when it is built.
        dalvik();
        // Statics outlive a test, so each is reset before the next activity starts.
        AppPreferences.instance = null;
        ConfigFetchHandler.backendValues = null;
        HomeActivity.hasInternet = true;
        // Port 0 lets the system choose a free port, and base reads back the one chosen.
        server = QuoteServer.start(0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** As on a device: Retrofit takes the VM's name to hand its callbacks to the main thread. */
    static void dalvik() {
        System.setProperty("java.vm.name", "Dalvik");
    }

    void stop() {
        server.stop(0);
    }

    /** A port that nothing listens on. */
    static int freePort() throws java.io.IOException {
        // The port is released when the socket closes. Tests use it for calls that fail, or start
        // a server on it later.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** The extras that the language screen hands on. */
    Intent launch(Class<?> activity, String language) {
        AddModel add = new AddModel();
        add.app_id = "admob-app";
        // Tests read these back: the viewer gets interval 5, and one test switches the custom ad
        // to "show".
        add.add_interval_count = 5;
        add.custom_add_show = "hide";
        return new Intent(RuntimeEnvironment.getApplication(), activity)
                .putExtra("url", base + "/posts?key=local")
                .putExtra("english_url", base + "/english?key=local")
                .putExtra("app_version", "1.0")
                .putExtra("add", add)
                .putExtra("language", language);
    }

    /** Runs the main thread while the app's background threads work, until the condition holds. */
    public static void await(BooleanSupplier condition) {
        // Wall-clock deadline of 15 seconds for background work.
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Runs main-looper tasks due within 20 ms of emulated time. The real sleep then gives
            // background threads time to post results.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs whatever the last check left posted on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest activity of the app that the activity started, past the system's screens it started since. */
    static Intent started(android.app.Activity activity) {
        Intent intent;
        do {
            // Intents without a component target system screens and are skipped. The result is
            // null once the queue is empty.
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** A finger's tap in the middle of the view, given to the view's parent as the system would. */
    static void tap(View view) {
        View parent = (View) view.getParent();
        // Coordinates are in the parent's frame: the view's left edge plus half its width.
        float x = view.getLeft() + view.getWidth() / 2f;
        float y = view.getTop() + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // UP comes 50 ms after DOWN, well short of the long-press timeout, so this counts as a
        // tap.
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
