/*
 * Drives HomeActivity under Robolectric, started with the extras that AppTestSupport.launch
 * builds: URLs on the local quote server, app version "1.0" and an AddModel. The tests cover
 * loading the five category sections, switching between offline and online through connectivity
 * broadcasts, the retry button, the update dialog, the back-button dialogs chosen by the "rater"
 * preference, the buttons that open other screens, the custom ad, and starting in English.
 * AppTestSupport's constructor resets the static state, hasInternet among it, before each test,
 * and loveImageUrls is static and filled by the activity. Work that runs in the background is
 * awaited through loaded or await before anything is checked.
 */
package lk.pattaapps.pattawadan;

import static lk.pattaapps.pattawadan.AppTestSupport.await;
import static lk.pattaapps.pattawadan.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import app.model.AddModel;

/**
 * Robolectric runs the activities on the JVM with shadowed Android classes.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private AppTestSupport support;

    @Before
    public void startServer() throws Exception {
        // Each test gets a fresh server on a free port and the static state reset; stopServer
        // stops the server after each test.
        support = new AppTestSupport();
    }

    @After
    public void stopServer() {
        support.stop();
    }

    private HomeActivity start(Intent intent) {
        // setup takes the activity through create, start, resume and becoming visible, so the
        // intent's extras are read right away.
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /**
     * The sections count as loaded only when all five adapters exist and isLoading is false;
     * checking the adapters alone would pass while a load still runs.
     */
    private static boolean loaded(HomeActivity home) {
        return home.allAdapter != null && home.loveAdapter != null && home.motivationAdapter != null
                && home.hardTalksAdapter != null && home.friendshipAdapter != null && !home.isLoading;
    }

    @Test
    public void theSectionsLoadAndATapOpensTheViewer() {
        HomeActivity home = start(support.launch(HomeActivity.class, "sinhala"));
        await(() -> loaded(home));

        // The counts come from the server's data: 50 posts for the random and love sections and 4
        // for each of the other three.
        assertEquals(50, home.allAdapter.getItemCount());
        assertEquals(50, home.loveAdapter.getItemCount());
        assertEquals(4, home.motivationAdapter.getItemCount());
        assertEquals(4, home.hardTalksAdapter.getItemCount());
        assertEquals(4, home.friendshipAdapter.getItemCount());
        assertFalse(home.loveShimmer.isShimmerStarted());
        assertEquals(View.VISIBLE, home.loveRecycler.getVisibility());
        // The static loveImageUrls lists the love adapter's image URLs in the same order, so index
        // 1 matches quote 1.
        assertEquals(50, HomeActivity.loveImageUrls.size());
        assertEquals(home.loveAdapter.quotes.get(1).mediumImg, HomeActivity.loveImageUrls.get(1));

        tap(home.loveRecycler.getChildAt(1));

        // The tap on card 1 opens ViewActivity with the position as the string "1", the category,
        // "HOME" as the source, and the ad settings passed on.
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(ViewActivity.class.getName(), view.getComponent().getClassName());
        assertEquals("1", view.getStringExtra("position"));
        assertEquals("Love", view.getStringExtra("category"));
        assertEquals("HOME", view.getStringExtra("from"));
        assertEquals(5, ((AddModel) view.getParcelableExtra("add")).add_interval_count);
    }

    @Test
    public void offlineUntilOnlineThenTheSectionsLoad() {
        HomeActivity.hasInternet = false;
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With hasInternet false and no active network, the activity starts in its offline state.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        HomeActivity home = start(support.launch(HomeActivity.class, "sinhala"));
        await(() -> !home.isLoading);
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);

        // Broadcasting CONNECTIVITY_ACTION makes the activity check the network again; idling the
        // main looper delivers the broadcast before the checks run.
        home.sendBroadcast(change);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.internetLayout.getVisibility());
        assertEquals(View.GONE, home.contentLayout.getVisibility());
        assertTrue(home.loveShimmer.isShimmerStarted());

        // A connected Wi-Fi network makes the next broadcast hide the offline layout and show the
        // content, after which the sections load.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        home.sendBroadcast(change);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, home.internetLayout.getVisibility());
        assertEquals(View.VISIBLE, home.contentLayout.getVisibility());
        await(() -> loaded(home));

        // Losing the network after the content has loaded shows only the bottom bar, and the
        // content stays on screen.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        home.sendBroadcast(change);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.internetBottomLayout.getVisibility());
        assertEquals(View.VISIBLE, home.contentLayout.getVisibility());
    }

    @Test
    public void aSectionReloadedByRetryLetsTapsThroughWhenDone() {
        HomeActivity home = start(support.launch(HomeActivity.class, "sinhala"));
        await(() -> loaded(home));
        // The old adapter is kept so the wait can tell when retry has made a new one; starting the
        // shimmer lets the test see retry stop it.
        Object before = home.loveAdapter;
        home.loveShimmer.startShimmer();

        home.retryButton.performClick();
        await(() -> home.loveAdapter != before && !home.loveShimmer.isShimmerStarted());
        // After the reload, loveImageUrls again matches the new adapter's size, so a tap maps to a
        // URL that exists.
        assertEquals(home.loveAdapter.getItemCount(), HomeActivity.loveImageUrls.size());
        tap(home.loveRecycler.getChildAt(0));

        // No toast appears after the tap, and the viewer opens.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(ViewActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOtherVersionShowsTheUpdateDialog() {
        // The app_version extra is changed from the "1.0" that launch sets, and the update dialog
        // then shows as soon as the activity starts.
        HomeActivity home = start(support.launch(HomeActivity.class, "sinhala").putExtra("app_version", "2.0"));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog cannot be cancelled, so the update button is the way out of it.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.btnUpdate).performClick();
        assertEquals("market://details?id=com.example.quotes", shadowOf(home).getNextStartedActivity().getDataString());
    }

    private static AlertDialog back(HomeActivity home) {
        home.onBackPressed();
        // Each back press shows a new alert dialog, and this returns the latest.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper lets the button's handler finish before the checks run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backAsksForARatingWhileTheRaterIsOn() {
        HomeActivity home = start(support.launch(HomeActivity.class, "sinhala"));

        // Fresh preferences leave "rater" unset, which the activity reads as on, so back offers a
        // rating.
        AlertDialog dialog = back(home);
        assertEquals("Rate Patta Wadan App!", shadowOf(dialog).getTitle());
        // The neutral button turns the "rater" preference off and keeps the activity open.
        press(dialog, DialogInterface.BUTTON_NEUTRAL);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(home).getBoolean("rater", true));
        assertFalse(home.isFinishing());

        // Each back press here opens a new dialog, and the test presses a different button on
        // each.
        press(back(home), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("market://details?id=com.example.quotes", shadowOf(home).getNextStartedActivity().getDataString());

        press(back(home), DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void backConfirmsTheExitWhenTheRaterIsOff() {
        // "rater" is turned off before the activity starts, so back asks to confirm the exit
        // instead.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("rater", false).commit();
        HomeActivity home = start(support.launch(HomeActivity.class, "sinhala"));

        AlertDialog dialog = back(home);
        assertEquals("Confirm Exit!", shadowOf(dialog).getTitle());
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        // The negative button only closes the dialog; the positive one finishes the activity.
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        press(back(home), DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void buttonsTogglesAdsAndTheCustomAd() {
        Intent intent = support.launch(HomeActivity.class, "sinhala");
        AddModel add = intent.getParcelableExtra("add");
        // Turns the custom ad on, with its image on the local server and a link to open when it is
        // clicked.
        add.custom_add_show = "show";
        add.custom_add_img = support.base + "/images/ad.png";
        add.custom_add_click_url = "https://example.com/offer";
        HomeActivity home = start(intent.putExtra("add", add));

        // Buttons and categories are paired by index; each button opens MainActivity with its
        // category and the posts URL passed on.
        int[] buttons = {R.id.btnRandom, R.id.btnLove, R.id.btnMotivate, R.id.btnHardTalks, R.id.btnFreindship};
        String[] categories = {"all", "love", "motivation", "seratalks", "friends"};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            Intent list = shadowOf(home).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), list.getComponent().getClassName());
            assertEquals(categories[i], list.getStringExtra("cat"));
            assertEquals(support.base + "/posts?key=local", list.getStringExtra("url"));
        }
        // The main button opens the swipe cards.
        home.mainButton.performClick();
        assertEquals(SwipeCardActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.englishButton.performClick();
        // started skips intents that have no component, so the English screen is found past any
        // system screens started since.
        Intent english = AppTestSupport.started(home);
        assertEquals(EnglishActivity.class.getName(), english.getComponent().getClassName());
        assertEquals("english", english.getStringExtra("language"));
        assertEquals(support.base + "/english?key=local", english.getStringExtra("english_url"));

        // The ad image loads in the background; once its bitmap is set, the card shows and a click
        // opens the ad's link.
        await(() -> home.addImage.getDrawable() instanceof BitmapDrawable);
        assertEquals(View.VISIBLE, home.addCard.getVisibility());
        home.addCard.performClick();
        assertEquals("https://example.com/offer", shadowOf(home).getNextStartedActivity().getDataString());

        // The AdMob view is the container's first child, OneSignal logs at verbose level, and 4
        // permissions were asked for.
        assertNotNull(home.adMobView);
        assertEquals(home.adMobView, home.adContainer.getChildAt(0));
        assertEquals(com.onesignal.OneSignal.LOG_LEVEL.VERBOSE, com.onesignal.OneSignal.logCatLevel);
        assertEquals(4, shadowOf(home).getLastRequestedPermission().requestedPermissions.length);
    }

    @Test
    public void startedInEnglishItOpensTheEnglishScreenAtOnce() {
        // With language "english" the home screen opens the English screen at once.
        HomeActivity home = start(support.launch(HomeActivity.class, "english"));

        assertEquals(EnglishActivity.class.getName(), AppTestSupport.started(home).getComponent().getClassName());
    }
}
