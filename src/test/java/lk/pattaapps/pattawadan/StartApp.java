package lk.pattaapps.pattawadan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import quoteserver.QuoteServer;

/**
 * The start command (README): runs the app from its launcher, SplashActivity, with the quotes
 * server's replacement on the port that the remote-config defaults name, and plays the host's part:
 * each activity that the app starts is created in turn, and each screen is printed (its class,
 * visible texts, list sizes and toasts) and drawn to target/screens/. -Dtaps=id,id,... taps those
 * views, one on each screen that has it, in order.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        AppTestSupport.dalvik();
        HttpServer server = QuoteServer.start(8089);
        List<String> taps = new ArrayList<>();
        // Blank entries, such as those from an unset property or stray commas, are dropped, so no
        // property means no taps.
        for (String tap : System.getProperty("taps", "").split(",")) if (!tap.isEmpty()) taps.add(tap);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("host", "127.0.0.1:8089").commit();
        try {
            Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // screen numbers the pictures, not the activities: each tap that leaves the activity
            // in place gets its own number too.
            for (int screen = 1; ; screen++) {
                Intent next = settle(activity);
                show(activity, screen);
                // Taps apply only while the current activity has started nothing; the first id not
                // found on this screen stops tapping and stays queued for later screens.
                while (next == null && !taps.isEmpty()) {
                    // getIdentifier gives 0 for an unknown name, so that entry is never tapped and
                    // blocks every tap after it.
                    int id = activity.getResources().getIdentifier(taps.get(0), "id", activity.getPackageName());
                    View view = id == 0 ? null : activity.findViewById(id);
                    if (view == null) break;
                    taps.remove(0);
                    System.out.println("  tap: " + view.getClass().getSimpleName() + " " + name(view));
                    view.performClick();
                    next = settle(activity);
                    show(activity, ++screen);
                }
                // If nothing was started after settling and tapping, the run ends.
                if (next == null) break;
                System.out.println("  starts " + next.getComponent().getShortClassName() + " " + next.getExtras());
                // The class is loaded by name from the intent and built with that intent, so the
                // new screen receives the extras it was sent.
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        } finally {
            server.stop(0);
        }
    }

    /** Lets the main thread and the app's background work run for a while; gives the activity started, if any. */
    private static Intent settle(Activity activity) throws InterruptedException {
        // A wall-clock limit of 2.5 seconds, idling the looper 50 ms at a time with short sleeps,
        // gives both posted main-thread work and real background threads time to run.
        long end = System.currentTimeMillis() + 2500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Only intents for this app's package end the wait; an intent without a component or
            // for another package is printed, and polling goes on.
            if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(activity.getPackageName())) {
                // A final idle runs anything still posted before the hand-over.
                shadowOf(Looper.getMainLooper()).idle();
                return next;
            }
            if (next != null) System.out.println("  starts outside the app: " + next);
            Thread.sleep(25);
        }
        return null;
    }

    private static void show(Activity activity, int screen) throws Exception {
        System.out.println("== Screen " + screen + ": " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView();
        describe(root, "  ");
        // The latest dialog may belong to an earlier screen, so it is printed and drawn only while
        // it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog:");
            describe(dialog.getWindow().getDecorView(), "    ");
            draw(dialog.getWindow().getDecorView(), screen + "-" + activity.getClass().getSimpleName() + "-dialog");
        }
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        // Resetting the toasts makes each screen report only the toasts raised since the previous
        // screen.
        ShadowToast.reset();
        draw(root, screen + "-" + activity.getClass().getSimpleName());
    }

    private static void describe(View view, String indent) {
        // isShown is false when this view or any ancestor is hidden, so hidden subtrees are
        // skipped.
        if (!view.isShown()) return;
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            // A list reports its total item count and its number of bound children instead of
            // their texts.
            int items = list.getLayoutManager() == null ? 0 : list.getLayoutManager().getItemCount();
            System.out.println(indent + "list " + name(view) + ": " + items + " items, " + list.getChildCount() + " shown");
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + name(view) + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) describe(((ViewGroup) view).getChildAt(i), indent);
        }
    }

    private static String name(View view) {
        // Views without an id have no entry name, so they print an empty name.
        return view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
    }

    private static void draw(View view, String name) throws Exception {
        // A view that has not been laid out has zero size, which createBitmap would reject, so it
        // is skipped.
        if (view.getWidth() == 0 || view.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // mkdirs creates target/screens the first time a picture is saved.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + file.getPath());
    }
}
