/*
 * Checks the two paged quote lists against a local server. The category list screen and the
 * English list screen each load a page of 30, load a second page of 30 when scrolled to the end,
 * and toast when nothing more comes. A fresh AppTestSupport is made before each test and stopped
 * after it. The try-again tests point a screen at a free port with nothing listening, then start
 * servers on that same port one at a time through tryAgain, which stops each one so the next can
 * bind. Waiting is done by polling conditions on the adapter and the isLoading flag with await.
 */
package lk.pattaapps.pattawadan;

import static lk.pattaapps.pattawadan.AppTestSupport.await;
import static lk.pattaapps.pattawadan.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import quoteserver.QuoteServer;

/** The category list (MainActivity) and the English list (EnglishActivity), paged from the server. */
@RunWith(RobolectricTestRunner.class)
public class PagedListsTest {
    /**
     * Created anew for each test; its base field is the server URL that the page URLs are built
     * on.
     */
    private AppTestSupport support;

    @Before
    public void startServer() throws Exception {
        support = new AppTestSupport();
        // The ad model from the home screen's launch intent goes into the static
        // HomeActivity.adData, so it is in place before any list screen in the test is built.
        HomeActivity.adData = support.launch(HomeActivity.class, "sinhala").getParcelableExtra("add");
    }

    @After
    public void stopServer() {
        support.stop();
    }

    /**
     * Defaults to the love category, whose title is Love Quotes as checked in
     * theCategoryListPagesToItsEnd.
     */
    private MainActivity main(String url) {
        return main(url, "love");
    }

    private MainActivity main(String url, String category) {
        // The URL and the category travel as the extras url and cat.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("url", url).putExtra("cat", category);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void theTitleFollowsTheCategory() {
        // The last pair shows that an unlisted category such as other gets the Love Quotes title,
        // the same as love.
        String[][] titles = {{"all", "Random Quotes"}, {"motivation", "Inspirational Quotes"}, {"seratalks", "Hard Talks"},
                {"friends", "Friendship Quotes"}, {"other", "Love Quotes"}};
        for (String[] title : titles) {
            assertEquals(title[1], main(support.base + "/posts?key=local", title[0]).categoryText.getText().toString());
        }
    }

    @Test
    public void theCategoryListPagesToItsEnd() {
        MainActivity main = main(support.base + "/posts?key=local");
        // Waiting for both a non-null adapter and isLoading false means the first page has been
        // bound, not merely requested.
        await(() -> main.postsAdapter != null && !main.isLoading);
        assertEquals("Love Quotes", main.categoryText.getText().toString());
        assertEquals(30, main.postsAdapter.getItemCount());
        assertEquals(main.adMobBannerView, main.adContainer.getChildAt(0));

        // Scrolling far past the end asks for the next page; the await then needs 60 items, which
        // is two pages of 30.
        main.recyclerView.scrollBy(0, 100000);
        await(() -> main.postsAdapter.getItemCount() == 60 && !main.isLoading);
        // The static MainActivity.imageUrls list matches the 60 loaded items.
        assertEquals(60, MainActivity.imageUrls.size());
        // There is no toast yet: the end message appears only after a scroll that finds no further
        // page.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        main.recyclerView.scrollBy(0, 100000);
        // Idling the main looper runs the posted work, so the toast can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("That's all for now!", ShadowToast.getTextOfLatestToast());
        // The layout has two spans, so the larger of the two last-visible positions is the final
        // item: 59, with positions counted from 0.
        assertEquals(59, Math.max(main.layoutManager.findLastVisibleItemPositions(null)[0], main.layoutManager.findLastVisibleItemPositions(null)[1]));

        View last = main.recyclerView.getChildAt(main.recyclerView.getChildCount() - 1);
        int position = main.recyclerView.getChildPosition(last);
        // Tapping the last shown child opens the viewer with its adapter position as a string, the
        // category title, and MAIN as the source.
        tap(last);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(String.valueOf(position), view.getStringExtra("position"));
        assertEquals("Love Quotes", view.getStringExtra("category"));
        assertEquals("MAIN", view.getStringExtra("from"));
        main.backToHomeButton.performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theCategoryListTriesAgainWhenTheServerCantBeReached() throws Exception {
        // Nothing listens on this port yet, so the first load fails and try-again shows in place
        // of the list and the shimmer.
        int port = AppTestSupport.freePort();
        MainActivity main = main("http://127.0.0.1:" + port + "/posts?key=local");
        await(() -> main.tryAgainLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.recyclerView.getVisibility());
        assertEquals(View.GONE, main.shimmerLayout.getVisibility());

        // The quotes server starts on that same port only now, so the retry succeeds; tryAgain
        // stops it again afterwards.
        tryAgain(QuoteServer.start(port), main.tryAgainButton, () -> main.postsAdapter != null && !main.isLoading);
        assertEquals(View.GONE, main.tryAgainLayout.getVisibility());
        assertEquals(30, main.postsAdapter.getItemCount());

        // With the server stopped, the next-page load fails and try-again replaces the whole list,
        // hiding the list and the progress bar.
        main.recyclerView.scrollBy(0, 100000);
        await(() -> main.tryAgainLayout.getVisibility() == View.VISIBLE && !main.isLoading);
        assertEquals(View.GONE, main.recyclerView.getVisibility());
        assertEquals(View.GONE, main.progressBar.getVisibility());
        // A server that answers the later page with an error status: try again shows once more.
        tryAgain(answering(port, 500), main.tryAgainButton, () -> !main.isLoading);
        assertEquals(View.VISIBLE, main.tryAgainLayout.getVisibility());
        assertEquals(View.GONE, main.recyclerView.getVisibility());
        // A third server on the same port serves the second page, bringing the list to 60 items
        // and showing it again.
        tryAgain(QuoteServer.start(port), main.tryAgainButton, () -> main.postsAdapter.getItemCount() == 60 && !main.isLoading);
        assertEquals(View.VISIBLE, main.recyclerView.getVisibility());
        assertEquals(View.GONE, main.tryAgainLayout.getVisibility());
    }

    /** Taps try again with the server up and waits until the load has ended as expected; stops the server. */
    private static void tryAgain(HttpServer server, View tryAgainButton, BooleanSupplier loaded) {
        try {
            tryAgainButton.performClick();
            await(loaded);
        } finally {
            // Stopping with no delay inside finally frees the port even when the click or the wait
            // throws, so the next server in the test can bind to it.
            server.stop(0);
        }
    }

    /** A server on the port that answers every request with the status and no body. */
    private static HttpServer answering(int port, int status) throws IOException {
        // Binds to loopback on the given port, which must be free; any server still holding it
        // makes create throw.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            // A response length of -1 sends the headers with no body.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        return server;
    }

    private EnglishActivity english(Intent intent) {
        // setup runs the activity through its start-up callbacks before the test begins polling
        // its load.
        return Robolectric.buildActivity(EnglishActivity.class, intent).setup().get();
    }

    @Test
    public void theEnglishListPagesToItsEnd() {
        // The launch intent from support carries the English URL and the other extras that a
        // caller passes.
        EnglishActivity english = english(support.launch(EnglishActivity.class, "english"));
        await(() -> english.postAdapter != null && !english.isLoading);
        assertEquals(30, english.postAdapter.getItemCount());
        // The first post's name shows that the English endpoint was read, not the category one.
        assertEquals("English love quote 01", english.postAdapter.posts.get(0).postName);
        assertEquals(english.adView, english.adContainer.getChildAt(0));

        english.recyclerView.scrollBy(0, 100000);
        await(() -> english.postAdapter.getItemCount() == 60 && !english.isLoading);
        english.recyclerView.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("That's all for now!", ShadowToast.getTextOfLatestToast());
        assertEquals(60, EnglishActivity.imageUrls.size());

        // Any item opens the viewer with ENGLISH as the source.
        tap(english.recyclerView.getChildAt(0));
        Intent view = shadowOf(english).getNextStartedActivity();
        assertEquals("ENGLISH", view.getStringExtra("from"));

        // The Sinhala button sends the user to the home screen with the language sinhala and the
        // category posts URL from the same support server.
        english.sinhalaButton.performClick();
        Intent home = shadowOf(english).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("sinhala", home.getStringExtra("language"));
        assertEquals(support.base + "/posts?key=local", home.getStringExtra("url"));

        // Back asks for confirmation in a dialog; the screen is finishing only after its positive
        // button is clicked and the looper is idled.
        english.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Confirm Exit!", shadowOf(dialog).getTitle());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(english.isFinishing());
    }

    @Test
    public void theEnglishListTriesAgainWhenTheServerCantBeReached() throws Exception {
        int port = AppTestSupport.freePort();
        // Only the English URL is pointed at the free port; the other extras still lead to the
        // support server.
        EnglishActivity english = english(support.launch(EnglishActivity.class, "english")
                .putExtra("english_url", "http://127.0.0.1:" + port + "/english?key=local"));
        await(() -> english.tryAgainLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, english.shimmerLayout.getVisibility());

        tryAgain(QuoteServer.start(port), english.tryAgainButton, () -> english.postAdapter != null && !english.isLoading);
        assertEquals(View.GONE, english.tryAgainLayout.getVisibility());
        assertEquals(30, english.postAdapter.getItemCount());

        english.recyclerView.scrollBy(0, 100000);
        await(() -> english.tryAgainLayout.getVisibility() == View.VISIBLE && !english.isLoading);
        assertEquals(View.GONE, english.recyclerView.getVisibility());
        assertEquals(View.GONE, english.progressBar.getVisibility());
        // A server that answers the later page with an empty body, which isn't JSON: try again shows once more.
        tryAgain(answering(port, 200), english.tryAgainButton, () -> !english.isLoading);
        assertEquals(View.VISIBLE, english.tryAgainLayout.getVisibility());
        assertEquals(View.GONE, english.recyclerView.getVisibility());
        // A fresh quotes server serves the second page, so the list reaches 60 and replaces
        // try-again.
        tryAgain(QuoteServer.start(port), english.tryAgainButton, () -> english.postAdapter.getItemCount() == 60 && !english.isLoading);
        assertEquals(View.VISIBLE, english.recyclerView.getVisibility());
        assertEquals(View.GONE, english.tryAgainLayout.getVisibility());
    }
}
