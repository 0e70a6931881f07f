/*
 * Tests the quote viewer: opening at a position, moving one page per swipe, choosing its list and
 * subtitle by where it was opened from, and sharing and saving the shown image. Before each test a
 * fresh AppTestSupport is made and the static MainActivity.imageUrls is filled with six image URLs
 * from it, so the MAIN source has six pages. open always builds through setup and waits until the
 * pager has a child. assertDownloaded holds the checks shared by the download tests: the toast,
 * the saved file's place, name and size, and the media-scan broadcast.
 */
package lk.pattaapps.pattawadan;

import static lk.pattaapps.pattawadan.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import app.model.AddModel;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewActivityTest {
    /**
     * Both storage permissions: the download tests either grant them or expect the viewer to
     * request them.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private AppTestSupport support;

    @Before
    public void startServer() throws Exception {
        support = new AppTestSupport();
        // Cleared first because the list is static, so entries from an earlier test do not remain.
        MainActivity.imageUrls.clear();
        // Six URLs, quote01.png to quote06.png, at positions 0 to 5.
        for (int i = 1; i <= 6; i++) MainActivity.imageUrls.add(support.base + "/images/quote0" + i + ".png");
    }

    @After
    public void stopServer() {
        support.stop();
    }

    /**
     * Defaults to the love title and the MAIN source.
     */
    private static ActivityController<ViewActivity> open(int position, int interval) {
        return open(position, interval, "Love Quotes", "MAIN");
    }

    private static ActivityController<ViewActivity> open(int position, int interval, String category, String from) {
        AddModel add = new AddModel();
        // Only add_interval_count is set on the handed-over model; the tests use 2 and 5.
        add.add_interval_count = interval;
        return open(intent(position, category, from).putExtra("add", add));
    }

    private static Intent intent(int position, String category, String from) {
        return new Intent(RuntimeEnvironment.getApplication(), ViewActivity.class)
                .putExtra("position", String.valueOf(position)).putExtra("category", category).putExtra("from", from);
    }

    private static ActivityController<ViewActivity> open(Intent intent) {
        ActivityController<ViewActivity> controller = Robolectric.buildActivity(ViewActivity.class, intent).setup();
        // Waiting for a child means the pager has bound its starting page before the test acts.
        await(() -> controller.get().recyclerPreview.getChildCount() > 0);
        return controller;
    }

    private static int shown(ViewActivity view) {
        // The first visible position is the page shown, since each page fills the pager's width.
        return ((LinearLayoutManager) view.recyclerPreview.getLayoutManager()).findFirstVisibleItemPosition();
    }

    /** A finger's swipe from right to left across the pager. */
    private static void swipe(ViewActivity view) {
        // Points at 80, 50 and 20 percent of the width, 20 ms apart, make a quick leftward fling.
        int width = view.recyclerPreview.getWidth();
        long now = SystemClock.uptimeMillis();
        view.recyclerPreview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, width * 0.8f, 100, 0));
        view.recyclerPreview.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, width * 0.5f, 100, 0));
        view.recyclerPreview.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_MOVE, width * 0.2f, 100, 0));
        view.recyclerPreview.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, width * 0.2f, 100, 0));
    }

    @Test
    public void opensAtThePositionAndSwipesWholePages() {
        ViewActivity view = open(3, 2).get();
        assertEquals("Love Quotes", view.txtCategory.getText().toString());
        assertEquals(3, shown(view));
        // Only one child is bound, because each page is as wide as the pager.
        assertEquals(1, view.recyclerPreview.getChildCount());

        swipe(view);
        // One swipe moves exactly one page, from 3 to 4, and currentPos follows it.
        assertEquals(4, shown(view));
        assertEquals(4, view.currentPos);
        // A left edge at 0 means the pager snapped fully onto the new page.
        assertEquals(0, view.recyclerPreview.getChildAt(0).getLeft());
        assertEquals(0, view.interstitialCounter);
        view.imgBackToList.performClick();
        assertTrue(view.isFinishing());
    }

    @Test
    public void theListAndSubtitleFollowWhereTheViewerWasOpenedFrom() {
        // HOME with the category Hard pages HomeActivity.hardTalksImageUrls and shows the title
        // Hard Talks.
        HomeActivity.hardTalksImageUrls.clear();
        HomeActivity.hardTalksImageUrls.addAll(MainActivity.imageUrls.subList(0, 2));
        ViewActivity home = open(0, 5, "Hard", "HOME").get();
        assertEquals("Hard Talks", home.txtCategory.getText().toString());
        assertEquals(HomeActivity.hardTalksImageUrls, home.imageUrls);

        EnglishActivity.imageUrls.clear();
        EnglishActivity.imageUrls.addAll(MainActivity.imageUrls.subList(0, 3));
        // ENGLISH shows English Quotes whatever category is passed, and pages
        // EnglishActivity.imageUrls, three items here.
        ViewActivity english = open(0, 5, "Love Quotes", "ENGLISH").get();
        assertEquals("English Quotes", english.txtCategory.getText().toString());
        assertEquals(3, english.previewAdapter.getItemCount());
    }

    @Test
    public void shareSendsTheImageThroughAChooser() {
        ViewActivity view = open(2, 5).get();

        view.imgShare.performClick();
        // The toast appears at once on click, but the chooser is started later, so it is polled
        // for.
        assertEquals("Getting Quote....", ShadowToast.getTextOfLatestToast());
        Intent[] chooser = new Intent[1];
        await(() -> (chooser[0] = shadowOf(view).getNextStartedActivity()) != null);

        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // The send intent travels inside the chooser as EXTRA_INTENT.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("Best Quotes from Patta Wadan", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static void assertDownloaded(ViewActivity view) {
        // String.valueOf turns a missing toast into the text null, so the check cannot throw while
        // no toast has appeared yet.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Download at "));
        // The toast text after the prefix is the path of the saved file.
        File file = new File(ShadowToast.getTextOfLatestToast().substring("Download at ".length()));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "PattaWadan"), file.getParentFile());
        // The name is a timestamp: four digits, then five groups of two digits, joined by
        // underscores.
        assertTrue(file.getName().matches("\\d{4}_\\d{2}_\\d{2}_\\d{2}_\\d{2}_\\d{2}\\.png"));
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        // The decoded size, 60 by 80, shows that the picture content itself was written, not just
        // an empty file.
        assertEquals(60, saved.getWidth());
        assertEquals(80, saved.getHeight());
        // The first broadcast from the application asks the media scanner to index the new file by
        // its file URI.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(file), scan.getData());
    }

    @Test
    public void downloadSavesThePictureWithThePermissions() {
        // Granting before opening lets the click download straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        ViewActivity view = open(1, 5).get();

        view.imgDownload.performClick();
        assertEquals("Quote Downloading..", ShadowToast.getTextOfLatestToast());
        assertDownloaded(view);
    }

    @Test
    public void downloadAsksForThePermissionsAndGoesOnOnceGranted() {
        ActivityController<ViewActivity> controller = open(1, 5);
        ViewActivity view = controller.get();

        view.imgDownload.performClick();
        // Without the permissions, the click toasts and requests both storage permissions
        // together.
        assertEquals("You need to allow write permission for download this wadan!", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(STORAGE), Arrays.asList(shadowOf(view).getLastRequestedPermission().requestedPermissions));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // After the grant, pausing and resuming is enough for the viewer to go on and save the
        // picture.
        controller.pause().resume();
        assertDownloaded(view);
    }

    @Test
    public void withoutTheAdModelTheViewerStillPagesResumesAndSaves() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Opened without any add extra; the steps below show that swiping, resuming and saving
        // still work.
        ActivityController<ViewActivity> controller = open(intent(1, "Love Quotes", "MAIN"));
        ViewActivity view = controller.get();

        swipe(view);
        // From position 1, one swipe shows page 2.
        assertEquals(2, shown(view));
        controller.pause().resume();
        view.imgDownload.performClick();
        assertDownloaded(view);
    }

    @Test
    public void aQuoteWithoutAnImageShowsTheErrorPictureAndCantBeSharedOrSaved() {
        MainActivity.imageUrls.clear();
        // A null URL is a quote without an image.
        MainActivity.imageUrls.add(null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        ViewActivity view = open(0, 5).get();
        ImageView image = view.recyclerPreview.getChildAt(0).findViewById(R.id.imageViewPreview);
        assertEquals(2131230922, shadowOf(image.getDrawable()).getCreatedFromResId());

        // Share and download each only toast a failure message for this quote.
        view.imgShare.performClick();
        assertEquals("Failed to share this quote. Try again", ShadowToast.getTextOfLatestToast());
        view.imgDownload.performClick();
        assertEquals("Failed to download. Try again", ShadowToast.getTextOfLatestToast());
    }
}
