package lk.pattaapps.pattawadan;

import static lk.pattaapps.pattawadan.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sun.net.httpserver.HttpServer;
import com.yuyakaido.android.cardstackview.CardStackView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;

import quoteserver.QuoteServer;

/** The swipe cards (SwipeCardActivity) and the test pagination screen (TestActivity), on the "host" preference. */
@RunWith(RobolectricTestRunner.class)
public class CardsAndTestListTest {
    private AppTestSupport support;

    @Before
    public void startServer() throws Exception {
        support = new AppTestSupport();
        // The preference must be written before an activity is built, since the tests that change
        // it do so before building theirs.
        host(support.server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        support.stop();
    }

    private static void host(int port) {
        // commit writes at once, not in the background, so the value is in place before the next
        // line builds the activity.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("host", "127.0.0.1:" + port).commit();
    }

    @Test
    public void theCardsShowTheServersPosts() {
        SwipeCardActivity cards = Robolectric.buildActivity(SwipeCardActivity.class).setup().get();
        CardStackView stack = cards.findViewById(R.id.stack_view);
        // The server holds 72 posts, and the stack shows 3 cards at a time; both must be true
        // before the checks run.
        await(() -> cards.adapter.getItemCount() == 72 && stack.getChildCount() == 3);

        assertEquals(cards.layoutManager, stack.getLayoutManager());
        assertFalse(((DefaultItemAnimator) stack.getItemAnimator()).mSupportsChangeAnimations);
        // Child 2 was added last and is the top card, showing adapter position 0; its first child
        // is the image view.
        SimpleDraweeView top = (SimpleDraweeView) ((android.view.ViewGroup) stack.getChildAt(2)).getChildAt(0);
        assertEquals(0, stack.getChildPosition(stack.getChildAt(2)));
        // The image arrives later than the adapter's data, so this waits again until a bitmap is
        // set.
        await(() -> top.getDrawable() instanceof BitmapDrawable);
        // Image URLs point at the local server's /images/ path, so the top card's bitmap was
        // fetched from it.
        assertTrue(cards.adapter.profiles.get(0).mediumImg.startsWith(support.base + "/images/"));
    }

    @Test
    public void aFailedCallLeavesTheStackWithoutCards() throws Exception {
        // A port with nothing listening makes the call fail; a log line under the activity's tag
        // is the sign that the failure has been handled.
        host(AppTestSupport.freePort());
        SwipeCardActivity cards = Robolectric.buildActivity(SwipeCardActivity.class).setup().get();
        await(() -> !ShadowLog.getLogsForTag(cards.tag).isEmpty());

        CardStackView stack = cards.findViewById(R.id.stack_view);
        // After a failed call no layout manager is set and the adapter stays empty.
        assertNull(stack.getLayoutManager());
        assertEquals(0, cards.adapter.getItemCount());
    }

    @Test
    public void theTestListPagesUntilThePageCountEnds() {
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        // page is the next page to ask for, so 2 means the first page arrived: 10 items of the 72,
        // which makes 8 pages (seven of 10 and one of 2).
        await(() -> test.adapter != null && test.page == 2);
        assertEquals(10, test.adapter.getItemCount());
        assertEquals(8, test.totalPages);

        // Scrolling the list asks for the next page; the count grows to 20.
        test.recyclerView.scrollBy(0, 40);
        await(() -> test.adapter.getItemCount() == 20);
        // items holds only the page just read, so its first entry is item 11, not item 1.
        assertEquals("Love quote 11", test.items.get(0));
        // page is copied to a local because the lambda needs an effectively final value; the loop
        // ends at page 9 with all 72 items shown.
        while (test.page <= test.totalPages) {
            int page = test.page;
            test.loadButton.performClick();
            await(() -> test.page == page + 1);
        }
        assertEquals(72, test.adapter.getItemCount());
        // No toast appears while pages remain; a tap past the last page shows one, and idling the
        // main looper is enough for it.
        assertNull(ShadowToast.getTextOfLatestToast());
        test.loadButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("That's all for now!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPageThatFailedIsAskedForAgainAndATapWhileOneLoadsAsksForNone() throws Exception {
        // No server is listening when the activity starts, so the first page fails and page stays
        // 1.
        int port = AppTestSupport.freePort();
        host(port);
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        await(() -> test.adapter != null);
        assertEquals(1, test.page);

        HttpServer server = QuoteServer.start(port);
        try {
            // With the server up on the same port, one tap asks for the failed first page again
            // and page moves to 2.
            test.loadButton.performClick();
            await(() -> test.page == 2);
            test.loadButton.performClick();
            // Two quick taps end with page 3 and 20 items, so the tap made while a page was
            // loading asked for nothing more.
            test.loadButton.performClick();
            // Tasks run one after another, so this runs once every page asked for has been read.
            boolean[] read = {false};
            // SERIAL_EXECUTOR runs tasks one at a time in order, so this marker runs after every
            // task queued before it.
            AsyncTask.SERIAL_EXECUTOR.execute(() -> read[0] = true);
            await(() -> read[0]);
            assertEquals(3, test.page);
            assertEquals(20, test.adapter.getItemCount());
            assertEquals("Love quote 11", test.adapter.labels.get(10));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aResponseHoldingAClassFromOutsideJavaLangAndUtilIsRefused() throws Exception {
        // A hand-made server replies with a Java-serialized HashMap whose "data" list holds a
        // java.net.URI; a length of 0 in sendResponseHeaders streams the body in chunks.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            HashMap<String, Object> page = new HashMap<>();
            page.put("pages", 1);
            page.put("data", new ArrayList<>(java.util.List.of(URI.create("http://example.com/"))));
            exchange.sendResponseHeaders(200, 0);
            try (ObjectOutputStream out = new ObjectOutputStream(exchange.getResponseBody())) {
                out.writeObject(page);
            }
        });
        server.start();
        host(server.getAddress().getPort());
        try {
            TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
            await(() -> test.adapter != null);
            // The reply is refused as a whole: no items are shown and totalPages stays 0.
            assertEquals(0, test.adapter.getItemCount());
            assertEquals(0, test.totalPages);
        } finally {
            server.stop(0);
        }
    }
}
