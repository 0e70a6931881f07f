/*
 * Shows the Sinhala home screen: five horizontal rows of quote images, each filled by its own
 * AsyncTask that posts a category query to baseUrl and turns the JSON reply into Post lists and a
 * row adapter. onCreate reads the launch extras, may hand off to EnglishActivity through
 * switchLanguage, sets up a banner with an AdMob fallback, starts all five loaders and wires row
 * taps to ViewActivity. The connectivity receiver and updateLayoutForNetwork share the static
 * hasInternet flag and the offlineMode field. Together they switch between the content, a
 * full-screen offline layout and a bottom offline strip, and rerun only the loaders whose shimmer
 * is still running. All loaders share the isLoading flag that gates item taps.
 */
package lk.pattaapps.pattawadan;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManagerImpl;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.launch.UpdateFragment;
import app.launch.AllCategoryClickListener;
import app.launch.FriendsCategoryClickListener;
import app.launch.HomeCancelListener;
import app.launch.HomeDialogCloseListener;
import app.launch.HomeMenuClickListener;
import app.launch.HomeMoreClickListener;
import app.launch.HomeNeverRateListener;
import app.launch.HomeToggleOffClickListener;
import app.launch.HomeToggleOnClickListener;
import app.launch.LoveCategoryClickListener;
import app.launch.MotivationCategoryClickListener;
import app.launch.OpenSwipeCardClickListener;
import app.launch.RateDialogListener;
import app.launch.SeratalksCategoryClickListener;
import app.launch.cards.LoveQuotesAdapter;
import app.launch.cards.QuoteGridAdapter;
import app.launch.cards.QuoteListAdapter;
import app.launch.cards.QuoteListAltAdapter;
import app.launch.cards.RandomAdapter;
import app.model.AddModel;
import app.model.Post;
import app.ui.AppPreferences;
import app.ui.RecyclerItemClickListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends AppCompatActivity
{
    public static final String TAG = HomeActivity.class.getSimpleName();
    /**
     * Medium-size image links from each category's last successful load, kept in the same order as
     * that category's item list. They are static, so they belong to the class rather than to one
     * screen, and each successful load replaces the list object instead of appending to it.
     */
    public static ArrayList<String> allImageUrls = new ArrayList<String>();
    public static ArrayList<String> loveImageUrls = new ArrayList<String>();
    public static ArrayList<String> motivationImageUrls = new ArrayList<String>();
    public static ArrayList<String> hardTalksImageUrls = new ArrayList<String>();
    public static ArrayList<String> friendshipImageUrls = new ArrayList<String>();
    /**
     * Endpoint and app settings copied from the launch intent in onCreate; static, so they hold
     * whatever the last HomeActivity received. Every loader appends its query parameters to
     * baseUrl, and switchLanguage and openCategory forward these values to the screens they start.
     */
    public static String baseUrl = "";
    public static String englishUrl = "";
    /**
     * Ad settings parcel from the launch intent. Its presence decides whether AdMob is set up and
     * whether the AdMob fallback is built, and it is passed on to ViewActivity and
     * EnglishActivity.
     */
    public static AddModel adData = null;
    /**
     * Written by the connectivity receiver and read by each loader's background step and by
     * updateLayoutForNetwork. A loader that sees false makes no request and ends with status
     * error, so its row keeps the shimmer.
     */
    public static boolean hasInternet = true;
    public RecyclerView randomRecycler;
    public RecyclerView loveRecycler;
    public RecyclerView motivateRecycler;
    public RecyclerView hardTalksRecycler;
    public RecyclerView friendshipRecycler;

    /**
     * A row's shimmer keeps running until its loader has parsed at least one item. The receiver
     * and updateLayoutForNetwork use that running state to pick which rows still need loading.
     */
    public ShimmerFrameLayout randomShimmer;
    public ShimmerFrameLayout loveShimmer;
    public ShimmerFrameLayout motivateShimmer;
    public ShimmerFrameLayout hardTalksShimmer;
    public ShimmerFrameLayout friendshipShimmer;

    public RandomAdapter allAdapter;
    public QuoteListAltAdapter loveAdapter;
    public QuoteGridAdapter motivationAdapter;
    public QuoteListAdapter hardTalksAdapter;
    public LoveQuotesAdapter friendshipAdapter;

    public MaterialButton randomButton;
    public MaterialButton loveButton;
    public MaterialButton motivateButton;
    public MaterialButton hardTalksButton;
    public MaterialButton friendshipButton;

    public ConstraintLayout contentLayout;
    public ConstraintLayout internetLayout;
    public LinearLayout internetBottomLayout;
    public Button retryButton;
    public Button tryAgainButton;
    public MaterialCardView addCard;

    public ImageView addImage;

    public SharedPreferences preferences;
    public Button mainButton;

    /**
     * Each category keeps the list its adapter shows and a second list of equal Post values built
     * in the same pass. Both become new list objects on every successful load.
     */
    public List<Post> allItems;
    public List<Post> allItemsLoaded;
    public List<Post> loveItems;
    public List<Post> loveItemsLoaded;
    public List<Post> motivationItems;
    public List<Post> motivationItemsLoaded;
    public List<Post> hardTalksItems;
    public List<Post> hardTalksItemsLoaded;
    public List<Post> friendshipItems;
    public List<Post> friendshipItemsLoaded;
    /**
     * Sent as item_count in every loader request; all five loaders ask only for page 1.
     */
    public int itemCount = 50;
    /**
     * Last tapped position in each row, copied as a string into the extras for ViewActivity.
     */
    public int randomPosition = 0;
    public int lovePosition = 0;
    public int motivatePosition = 0;
    public int hardTalksPosition = 0;
    public int friendshipPosition = 0;
    /**
     * Set true by every loader's onPreExecute and false by every onPostExecute, so it turns false
     * as soon as any one loader finishes, even while others still run. Row taps are refused with a
     * toast while it is true.
     */
    public boolean isLoading = false;
    /**
     * Read by onBackPressed to choose between the rating dialog and the plain exit dialog; it is
     * assigned in onCreate after the loaders have been started.
     */
    public AppPreferences adHelper;
    public String appVersion="";
    /**
     * Starts true, so a missing connection before any connection has been seen replaces the
     * content with the full-screen offline layout. Once the receiver sees a connection it becomes
     * false, and a later loss only shows the bottom strip until updateLayoutForNetwork sets it
     * true again.
     */
    public boolean offlineMode=true;
    /**
     * Six placeholder backgrounds for the custom ad image; one is picked at random each time the
     * image is loaded.
     */
    public int[] colorDrawables = {R.drawable.color_one, R.drawable.color_two, R.drawable.color_three, R.drawable.color_four, R.drawable.color_five, R.drawable.color_six};
    /**
     * One intent reused for every row tap; putExtras writes the same four keys on each tap, so
     * each launch carries the values of the latest tap.
     */
    public Intent viewIntent;
    public TextView englishButton;
    public TextView sinhalaButton;
    public boolean isEnglish=true;
    //ad
    public FrameLayout adContainer;
    /**
     * Created only inside the Facebook banner's error callback, so it stays null until that
     * callback runs with ad settings present.
     */
    public com.google.android.gms.ads.AdView adMobView;
    /**
     * Built in onCreate when adData is present and built again in the fallback path; the AdMob
     * listener reloads with whichever request the field holds at that moment.
     */
    public AdRequest adRequest;
    public AdView facebookAdView;

    //connectivity
    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Maps the active network to 1 for Wi-Fi and 2 for mobile. No active network, or any
            // other type such as Ethernet, leaves it at 0, which counts as offline below.
            int networkStatus = 0;
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null) {
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    networkStatus = 1;
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    networkStatus = 2;
                }
            }
            // The second mapping carries the first one over unchanged; below, only 0 versus
            // non-zero makes a difference.
            int status = 0;
            if (networkStatus == 1) {
                status = 1;
            } else if (networkStatus == 2) {
                status = 2;
            }
            // Offline: while offlineMode is still true the whole content area is swapped for the
            // offline layout; once content has been reachable, only the bottom strip appears over
            // what is already loaded.
            if (status == 0) {
                hasInternet = false;
                if (offlineMode) {
                    internetLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                    internetBottomLayout.setVisibility(View.GONE);
                } else {
                    internetBottomLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // Clearing offlineMode here is what makes any later loss show only the bottom
                // strip rather than hiding the content.
                offlineMode = false;
                hasInternet = true;
                internetBottomLayout.setVisibility(View.GONE);
                internetLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
                // Each loader is restarted only while its shimmer runs. Several of these
                // may start while the loaders launched from onCreate are still running.
                if (randomShimmer.isShimmerStarted()) {
                    new RandomTask().execute();
                }
                if (loveShimmer.isShimmerStarted()){
                    new LoveTask().execute();
                }
                if (motivateShimmer.isShimmerStarted()){
                    new MotivationTask().execute();
                }
                if (hardTalksShimmer.isShimmerStarted()){
                    new HardTalksTask().execute();
                }
                if (friendshipShimmer.isShimmerStarted()){
                    new FriendshipTask().execute();
                }
            }
        }
    };

    @Override
    public void onBackPressed()
    {
        // Back never finishes the screen directly: it always builds one of two dialogs and leaves
        // the outcome to their button listeners. adHelper must already be set, which onCreate
        // does.
        AlertDialog.Builder builder;
        if (adHelper.raterEnabled) {
            // With the rater on there are three buttons: No Thanks as neutral, Rate as negative
            // and Exit as positive, each handled by its own listener that receives this activity.
            builder = new AlertDialog.Builder(this);
            AlertController.AlertParams alert = builder.P;
            alert.mTitle = "Rate Patta Wadan App!";
            alert.mMessage = "If you enjoy using Patta Wadan, please take a moment to rate it. Thanks for your support!";
            alert.mNeutralButtonText = "No Thanks";
            alert.mNeutralButtonListener = new HomeNeverRateListener(this);
            alert.mNegativeButtonText = "Rate";
            alert.mNegativeButtonListener = new RateDialogListener(this);
            alert.mPositiveButtonText = "Exit";
            alert.mPositiveButtonListener = new HomeCancelListener(this);
        } else {
            // Plain exit confirmation. The No button has no listener, so it only dismisses the
            // dialog and the user stays on this screen; Yes hands over to HomeDialogCloseListener.
            builder = new AlertDialog.Builder(this);
            AlertController.AlertParams alert = builder.P;
            alert.mTitle = "Confirm Exit!";
            alert.mMessage = "Are you sure you want to exit?";
            alert.mNegativeButtonText = alert.mContext.getText(android.R.string.no);
            alert.mNegativeButtonListener = null;
            alert.mPositiveButtonText = alert.mContext.getText(android.R.string.yes);
            alert.mPositiveButtonListener = new HomeDialogCloseListener(this);
        }
        builder.create().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        randomRecycler = findViewById(R.id.recyclerRandom);
        loveRecycler = findViewById(R.id.recyclerLove);
        motivateRecycler = findViewById(R.id.recyclerMotivate);
        hardTalksRecycler = findViewById(R.id.recyclerHardTalks);
        friendshipRecycler = findViewById(R.id.recyclerFriendship);

        randomShimmer = findViewById(R.id.shimmerRandom);
        loveShimmer = findViewById(R.id.shimmerLove);
        motivateShimmer = findViewById(R.id.shimmerMotivate);
        hardTalksShimmer = findViewById(R.id.shimmerHard);
        friendshipShimmer = findViewById(R.id.shimmerFriend);

        friendshipButton = findViewById(R.id.btnFreindship);
        hardTalksButton = findViewById(R.id.btnHardTalks);
        loveButton = findViewById(R.id.btnLove);
        randomButton = findViewById(R.id.btnRandom);
        motivateButton = findViewById(R.id.btnMotivate);
        contentLayout = findViewById(R.id.contentLay);
        internetLayout = findViewById(R.id.internetLay);
        internetBottomLayout = findViewById(R.id.internetBottomLay);
        retryButton = findViewById(R.id.btnRetry);
        tryAgainButton = findViewById(R.id.btnTryAgainLarge);
        addCard = findViewById(R.id.cardViewAdd);
        addImage = findViewById(R.id.imgCustomAdd);
        englishButton = findViewById(R.id.btnEnglish);
        sinhalaButton = findViewById(R.id.btnSinhala);
        mainButton = findViewById(R.id.button2);

        adContainer = findViewById(R.id.ad_view_container_main);

        // The light status bar flag exists from API 23. OR-ing it into the current flags keeps the
        // other UI flags and gives dark status icons on the white bar set next.
        if (Build.VERSION.SDK_INT >= 23) {
            int flags = getWindow().getDecorView().getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            getWindow().getDecorView().setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.WHITE);
        }

        mainButton.setOnClickListener(new OpenSwipeCardClickListener(this));



        // Each row gets its own layout manager, since a RecyclerView layout manager can be
        // attached to only one recycler at a time; all five rows scroll horizontally.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(1, false);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        randomRecycler.setLayoutManager(linearLayoutManager1);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(1, false);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        loveRecycler.setLayoutManager(linearLayoutManager2);

        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(1, false);
        linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        motivateRecycler.setLayoutManager(linearLayoutManager3);

        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(1, false);
        linearLayoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        hardTalksRecycler.setLayoutManager(linearLayoutManager4);

        LinearLayoutManager linearLayoutManager5 = new LinearLayoutManager(1, false);
        linearLayoutManager5.setOrientation(LinearLayoutManager.HORIZONTAL);
        friendshipRecycler.setLayoutManager(linearLayoutManager5);

        // The launching intent must carry url, english_url, app_version and language, because each
        // value is trimmed as soon as it is read; a missing extra throws here before the screen is
        // set up.
        baseUrl = getIntent().getStringExtra("url").trim();
        englishUrl = getIntent().getStringExtra("english_url").trim();
        appVersion = getIntent().getStringExtra("app_version").trim();
        adData = getIntent().getParcelableExtra("add");
        String l = getIntent().getStringExtra("language").trim();
        // Only the exact lowercase string english selects English; any other value, including a
        // different case, leaves the screen in Sinhala mode.
        isEnglish = l.contentEquals("english");

        // Called after the extras are read because, for English, switchLanguage starts
        // EnglishActivity at once and forwards baseUrl, adData, appVersion and englishUrl, which
        // must already hold this intent's values.
        switchLanguage(isEnglish);

        // AdMob is initialised and a request with three test device ids is prepared only when ad
        // settings arrived with the intent; otherwise adRequest stays null.
        if (adData != null) {
            MobileAds.initialize(this, getString(R.string.admob_banner_sinhala_home_id));
            AdRequest.Builder request = new AdRequest.Builder();
            request.a.d.add("BE5920A77906961065028251FB23BA88");
            request.a.d.add("0217594DECA87E6694B239730E31060E");
            request.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            adRequest = new AdRequest(request);
        }

        // Verbose logcat output and no on-screen log messages; the context is given to OneSignal
        // before the app id is set.
        OneSignal.logCatLevel = OneSignal.LOG_LEVEL.VERBOSE;
        OneSignal.visualLogLevel = OneSignal.LOG_LEVEL.NONE;
        OneSignal.initWithContext(this);
        OneSignal.setAppId(getString(R.string.one_signal_key));

        // Audience Network is initialised and the given id registered as a test device before the
        // home banner below is created and loaded.
        AudienceNetworkAds.initialize(this);
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);
        AdSettings.addTestDevice("648638fe-dce4-4e39-a4cb-d5e6142d1a9b");

        // The Facebook banner is tried first and goes into banner_container; the AdMob fallback
        // uses the separate adContainer, so the two never share a parent.
        facebookAdView = new AdView(this, getString(R.string.fan_home_banner_id), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainerr = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainerr.addView(facebookAdView);

        facebookAdView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // On a failed Facebook banner with ad settings present, its container is hidden
                // and a new AdMob banner is built with a fresh request and loaded into
                // adContainer. Without ad settings nothing replaces the failed banner.
                Log.d(TAG, "onError: "+adError.getErrorMessage());
                // fall back to an AdMob banner when the Facebook banner fails
                if (adData!=null){
                    adContainerr.setVisibility(View.GONE);

                    AdRequest.Builder fallbackRequest = new AdRequest.Builder();
                    fallbackRequest.a.d.add("BE5920A77906961065028251FB23BA88");
                    fallbackRequest.a.d.add("0217594DECA87E6694B239730E31060E");
                    fallbackRequest.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                    adRequest = new AdRequest(fallbackRequest);


                    adMobView = new com.google.android.gms.ads.AdView(HomeActivity.this);
                    adMobView.setAdUnitId(getString(R.string.admob_banner_sinhala_home_id));
                    adMobView.setAdSize(com.google.android.gms.ads.AdSize.i);
                    adContainer.addView(adMobView);
                    adMobView.loadAd(adRequest);
                }
            }

            // The remaining Facebook callbacks do nothing; only a failure changes the layout.
            @Override
            public void onAdLoaded(Ad ad) {

            }



            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        facebookAdView.loadAd();

        // The listener is attached only if the AdMob banner already exists when onCreate reaches
        // this point; a banner built later in the error callback is loaded there without this
        // listener.
        if (adMobView!=null) {
            adMobView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                }

                // This callback and the one calling loadAd further down request another ad with
                // the current adRequest; the other callbacks are left empty.
                @Override
                public void n() {
                    adMobView.loadAd(adRequest);
                }

                @Override
                public void x() {
                }

                @Override
                public void z() {
                }

                @Override
                public void e() {
                    adMobView.loadAd(adRequest);
                }

                @Override
                public void A() {

                }

                @Override
                public void v() {

                }

            });
        }

        // Asks for four permissions through Dexter. The report callback is empty, and when a
        // rationale is due the request simply continues without showing an explanation first.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.INTERNET,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_NETWORK_STATE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report)
                    {
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                })
                .check();

        // Registered before the loaders start and unregistered in onDestroy, so connectivity
        // changes can restart rows for the whole life of the screen.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // All five loaders start together. Each shows its shimmer before its request, and any row
        // whose shimmer is still running is restarted when connectivity is reported again.
        new RandomTask().execute();
        new LoveTask().execute();
        new MotivationTask().execute();
        new HardTalksTask().execute();
        new FriendshipTask().execute();

        // The chooser flag is reset to false with commit, which writes to storage synchronously
        // before onCreate continues.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("chooser", false);
        editor.commit();
        adHelper = AppPreferences.getInstance(this);

        // The five category buttons and the two retry buttons each get a listener object that
        // holds this activity.
        randomButton.setOnClickListener(new AllCategoryClickListener(this));
        loveButton.setOnClickListener(new LoveCategoryClickListener(this));
        motivateButton.setOnClickListener(new MotivationCategoryClickListener(this));
        hardTalksButton.setOnClickListener(new SeratalksCategoryClickListener(this));
        friendshipButton.setOnClickListener(new FriendsCategoryClickListener(this));
        retryButton.setOnClickListener(new HomeMoreClickListener(this));
        tryAgainButton.setOnClickListener(new HomeMenuClickListener(this));

        // Compares the installed versionName with the app_version extra, ignoring case. Any
        // difference, newer or older, shows the update dialog; equal strings show nothing.
        PackageManager manager = getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(
                    getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // show the non-cancelable update dialog when the installed version differs
        if (!info.versionName.equalsIgnoreCase(appVersion)) {
            // Marked not cancelable, so back presses and outside taps don't close it; it is added
            // as a dialog fragment with no container and no tag through a fragment transaction
            // built directly.
            UpdateFragment dialog = new UpdateFragment();
            dialog.mCancelable = false;
            dialog.mShowsDialog = true;
            BackStackRecord baseBackStackRecord = new BackStackRecord((FragmentManagerImpl) getSupportFragmentManager());
            baseBackStackRecord.add(dialog, null);
            baseBackStackRecord.commitInternal(false);
        }

        viewIntent = new Intent(this, ViewActivity.class);
        randomRecycler.addOnItemTouchListener(new RecyclerItemClickListener(this, randomRecycler ,new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                // Taps count only while isLoading is false. The position goes as a string with
                // category All and source HOME, and ViewActivity also receives the ad settings.
                if (!isLoading) {
                    randomPosition = position;
                    if (allAdapter.getItemCount() >= randomPosition){
                        Bundle bundle = new Bundle();
                        bundle.putString("position", ""+randomPosition);
                        bundle.putString("category", "All");
                        bundle.putString("from", "HOME");
                        bundle.putParcelable("add", adData);
                        viewIntent.putExtras(bundle);
                        startActivity(viewIntent);
                    }
                } else {
                    String none = "Wait for loading";
                    Toast.makeText(HomeActivity.this, none, Toast.LENGTH_SHORT).show();
                }
            }

            @Override public void onItemLongClick(View view, int position) {}})
        );

        // Love row: same tap flow as the random row, checked against the love adapter and sent
        // with category Love.
        loveRecycler.addOnItemTouchListener(new RecyclerItemClickListener(this, loveRecycler ,new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                if (!isLoading) {
                    lovePosition = position;
                    if (loveAdapter.getItemCount() >= lovePosition){
                        Bundle bundle = new Bundle();
                        bundle.putString("position", ""+lovePosition);
                        bundle.putString("category", "Love");
                        bundle.putString("from", "HOME");
                        bundle.putParcelable("add", adData);
                        viewIntent.putExtras(bundle);
                        startActivity(viewIntent);
                    }
                } else {
                    String none = "Wait for loading";
                    Toast.makeText(HomeActivity.this, none, Toast.LENGTH_SHORT).show();
                }
            }

            @Override public void onItemLongClick(View view, int position) {}})
        );

        // Motivation row: same tap flow, checked against the motivation adapter and sent with
        // category Motivation.
        motivateRecycler.addOnItemTouchListener(new RecyclerItemClickListener(this, motivateRecycler ,new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                if (!isLoading) {
                    motivatePosition = position;
                    if (motivationAdapter.getItemCount() >= motivatePosition){
                        Bundle bundle = new Bundle();
                        bundle.putString("position", ""+motivatePosition);
                        bundle.putString("category", "Motivation");
                        bundle.putString("from", "HOME");
                        bundle.putParcelable("add", adData);
                        viewIntent.putExtras(bundle);
                        startActivity(viewIntent);
                    }
                } else {
                    String none = "Wait for loading";
                    Toast.makeText(HomeActivity.this, none, Toast.LENGTH_SHORT).show();
                }
            }

            @Override public void onItemLongClick(View view, int position) {}})
        );

        // Hard talks row: same tap flow; the category tag sent is Hard, while its loader requests
        // cat=seratalks.
        hardTalksRecycler.addOnItemTouchListener(new RecyclerItemClickListener(this, hardTalksRecycler ,new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                if (!isLoading) {
                    hardTalksPosition = position;
                    if (hardTalksAdapter.getItemCount() >= hardTalksPosition){
                        Bundle bundle = new Bundle();
                        bundle.putString("position", ""+hardTalksPosition);
                        bundle.putString("category", "Hard");
                        bundle.putString("from", "HOME");
                        bundle.putParcelable("add", adData);
                        viewIntent.putExtras(bundle);
                        startActivity(viewIntent);
                    }
                } else {
                    String none = "Wait for loading";
                    Toast.makeText(HomeActivity.this, none, Toast.LENGTH_SHORT).show();
                }
            }

            @Override public void onItemLongClick(View view, int position) {}})
        );

        // Friendship row: same tap flow, checked against the friendship adapter and sent with
        // category Friendship.
        friendshipRecycler.addOnItemTouchListener(new RecyclerItemClickListener(this, friendshipRecycler ,new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                if (!isLoading) {
                    friendshipPosition = position;
                    if (friendshipAdapter.getItemCount() >= friendshipPosition){
                        Bundle bundle = new Bundle();
                        bundle.putString("position", ""+friendshipPosition);
                        bundle.putString("category", "Friendship");
                        bundle.putString("from", "HOME");
                        bundle.putParcelable("add", adData);
                        viewIntent.putExtras(bundle);
                        startActivity(viewIntent);
                    }
                } else {
                    String none = "Wait for loading";
                    Toast.makeText(HomeActivity.this, none, Toast.LENGTH_SHORT).show();
                }
            }

            @Override public void onItemLongClick(View view, int position) {}})
        );

        // The custom ad card appears only when custom_add_show is exactly show; for any other
        // value the card keeps the visibility the layout gives it.
        if (adData.custom_add_show.contentEquals("show")) {
            addCard.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.a_4);
            options.b();
            // nextInt(colorDrawables.length) returns 0 to 5, so any of the six colours can serve
            // as the placeholder; a failed load shows image_placeholder instead.
            Random rand = new Random();
            Glide.with(this).load(adData.custom_add_img).placeholder(colorDrawables[rand.nextInt(colorDrawables.length)]).error(R.drawable.image_placeholder).apply(options).into(addImage);
            addCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the ad's click link with ACTION_VIEW, leaving the choice of app to the
                    // system.
                    Uri uri = Uri.parse(adData.custom_add_click_url);
                    Intent iWeb = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(iWeb);
                }
            });
        }

        // Both language toggles receive this activity; switchLanguage sets the matching highlight.
        englishButton.setOnClickListener(new HomeToggleOnClickListener(this));
        sinhalaButton.setOnClickListener(new HomeToggleOffClickListener(this));
    }

    /**
     * Applies the static hasInternet to the layouts as the receiver does, with one difference:
     * going offline here sets offlineMode true. The full-screen offline layout then replaces the
     * content, and the next offline broadcast also shows that full-screen layout instead of only
     * the strip.
     */
    public final void updateLayoutForNetwork(){
        if (hasInternet) {
            offlineMode = false;
            internetBottomLayout.setVisibility(View.GONE);
            internetLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            // As in the receiver, only the sections whose shimmer runs are reloaded.
            if (randomShimmer.isShimmerStarted()) new RandomTask().execute();
            if (loveShimmer.isShimmerStarted()) new LoveTask().execute();
            if (motivateShimmer.isShimmerStarted()) new MotivationTask().execute();
            if (hardTalksShimmer.isShimmerStarted()) new HardTalksTask().execute();
            if (friendshipShimmer.isShimmerStarted()) new FriendshipTask().execute();
        }
        else {
            offlineMode = true;
            internetLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            internetBottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Both steps share one try, so an exception, such as unregistering a receiver that is not
        // registered, still lets super.onDestroy run.
        try {
            if (facebookAdView != null) {
                facebookAdView.destroy();
            }
            unregisterReceiver(connectivityReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Highlights the chosen toggle with the primary colour and shows the other one in the light
     * colour.
     */
    public final void switchLanguage(boolean eng) {
        isEnglish=eng;
        if (isEnglish){
            englishButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            englishButton.setTextColor(getResources().getColor(R.color.colorLight));
            sinhalaButton.setBackgroundColor(getResources().getColor(R.color.colorLight));
            sinhalaButton.setTextColor(getResources().getColor(R.color.color_typo));
            // Choosing English starts EnglishActivity with the same url, ad settings, version and
            // English url; choosing Sinhala only recolours the toggles.
            Intent i = new Intent(HomeActivity.this, EnglishActivity.class);
            i.putExtra("url", baseUrl);
            i.putExtra("add", adData);
            i.putExtra("app_version", appVersion);
            i.putExtra("english_url", englishUrl);
            // isEnglish is true in this branch, so the language extra sent is english.
            i.putExtra(
                    "language",isEnglish?"english":"sinhala");
            startActivity(i);

        } else {
            englishButton.setBackgroundColor(getResources().getColor(R.color.colorLight));
            englishButton.setTextColor(getResources().getColor(R.color.color_typo));
            sinhalaButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            sinhalaButton.setTextColor(getResources().getColor(R.color.colorLight));
        }
    }

    /**
     * Opens MainActivity for one category; the category string passes unchanged as cat along with
     * baseUrl.
     */
    public void openCategory(String category) {
        Intent i = new Intent(this, MainActivity.class);
        i.putExtra("url", baseUrl);
        i.putExtra("cat", category);
        startActivity(i);
    }

    //tasks
    public class RandomTask extends AsyncTask<String, String, Void> {
        /**
         * Per-run state: response and status are written in the background step and read by
         * onPostExecute. Status stays ok unless the device is offline or the request throws.
         */
        public String response = "";
        public HttpURLConnection connection;
        public InputStream inputStream = null;
        public URL requestUrl;
        public String status = "ok";

        @Override
        public Void doInBackground(String... strings) {
            // Parameters are appended with &, so they extend whatever query baseUrl already holds.
            // With itemCount 50 the tail is &page=1&item_count=50&cat=All.
            String url = baseUrl+"&page="+1+"&item_count="+itemCount+"&cat=All";
            try {
                if(hasInternet) {
                    requestUrl = new URL(url);
                    connection = (HttpURLConnection) requestUrl.openConnection();
                    // Sent as POST with no body; the connect timeout is 120000 ms, that is two
                    // minutes.
                    connection.setRequestMethod("POST");
                    connection.setConnectTimeout(120000);

                    // A 200 reply is read line by line into response, with a newline after each
                    // line. Any other code leaves response empty and status ok, so onPostExecute
                    // fails to parse the empty text, builds empty lists and the shimmer keeps
                    // running.
                    if (connection.getResponseCode() == 200) {
                        inputStream = connection.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"), 8);
                        StringBuilder sb = new StringBuilder();
                        String line;
                        while ((line = reader.readLine()) != null) {
                            sb.append(line + "\n");
                        }
                        inputStream.close();
                        response = sb.toString();
                        status = "ok";
                    } else {
                        status = "ok";
                    }
                } else {
                    status = "error";
                }
            } catch (Exception e) {
                e.printStackTrace();
                status = "error";
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            // Runs on the main thread before the request: marks loading and shows this row's
            // shimmer placeholder.
            isLoading = true;
            randomShimmer.startShimmer();
            randomShimmer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPostExecute(Void result) {
            // The item lists and the static allImageUrls are rebuilt on every successful run.
            if (status.equalsIgnoreCase("ok")) {
                allItems = new ArrayList<>();
                allItemsLoaded = new ArrayList<>();
                allImageUrls = new ArrayList<>();

                try {
                    // Expected reply: an integer pages field and a data array of objects with
                    // name, timestamp and a url object holding small, medium and large links. A
                    // JSONException ends the loop but keeps earlier entries: if the third entry
                    // has no url, the first two are shown.
                    JSONObject jsonObjResult = new JSONObject(response);
                    // pages is read and discarded; if it is missing or not a number, parsing stops
                    // before any item is added.
                    jsonObjResult.getInt("pages");
                    JSONArray jsonArray = jsonObjResult.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObj = jsonArray.getJSONObject(i);
                        String name = jsonObj.getString("name");
                        String date = jsonObj.getString("timestamp");

                        JSONObject urlObj = jsonObj.getJSONObject("url");
                        String imgSmall = urlObj.getString("small");
                        String imgMedium = urlObj.getString("medium");
                        String imgLarge = urlObj.getString("large");
                        // Two equal Post objects are made per entry, one for each list, and the
                        // medium link goes into the static URL list at the same index.
                        allItemsLoaded.add(new Post(name, imgSmall, imgMedium, imgLarge,date));

                        Post post = new Post(name, imgSmall, imgMedium, imgLarge,date);
                        allItems.add(post);
                        allImageUrls.add(imgMedium);
                    }
                } catch (JSONException e) {
                    Log.e("JSONException", "Error: " + e.toString());
                }
                // With no items the shimmer stays visible and running, which marks the row for
                // another load when connectivity returns, and the recycler keeps its current
                // adapter.
                if (!allItems.isEmpty()) {
                    randomRecycler.setVisibility(View.VISIBLE);
                    randomShimmer.setVisibility(View.GONE);
                    randomShimmer.stopShimmer();

                    allAdapter = new RandomAdapter(allItems, HomeActivity.this);
                    randomRecycler.setAdapter(allAdapter);
                }

            }
            // Each of the five tasks resets isLoading when it is done. The item click handlers read
            // that flag.
            isLoading = false;
        }
    }

    /**
     * Same request and parsing as RandomTask with cat=Love, filling the love lists and a
     * QuoteListAltAdapter.
     */
    public class LoveTask extends AsyncTask<String, String, Void> {
        public String response = "";
        public HttpURLConnection connection;
        public InputStream inputStream = null;
        public URL requestUrl;
        public String status = "ok";

        @Override
        public Void doInBackground(String... strings) {
            String url = baseUrl+"&page="+1+"&item_count="+itemCount+"&cat=Love";
            try {
                if(hasInternet) {
                    requestUrl = new URL(url);
                    connection = (HttpURLConnection) requestUrl.openConnection();
                    connection.setRequestMethod("POST");
                    connection.setConnectTimeout(120000);

                    if (connection.getResponseCode() == 200) {
                        inputStream = connection.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"), 8);
                        StringBuilder sb = new StringBuilder();
                        String line;
                        while ((line = reader.readLine()) != null) {
                            sb.append(line + "\n");
                        }
                        inputStream.close();
                        response = sb.toString();
                        status = "ok";
                    } else {
                        status = "ok";
                    }
                } else {
                    status = "error";
                }
            } catch (Exception e) {
                e.printStackTrace();
                status = "error";
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            isLoading = true;
            loveShimmer.startShimmer();
            loveShimmer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPostExecute(Void result) {
            // An error status, left by no connection or an exception, skips parsing, so the
            // previous lists, adapter and shimmer state all stay as they were.
            if (status.equalsIgnoreCase("ok")) {
                loveItems = new ArrayList<>();
                loveItemsLoaded = new ArrayList<>();
                loveImageUrls = new ArrayList<>();

                try {
                    JSONObject jsonObjResult = new JSONObject(response);
                    jsonObjResult.getInt("pages");
                    JSONArray jsonArray = jsonObjResult.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObj = jsonArray.getJSONObject(i);
                        String name = jsonObj.getString("name");
                        String date = jsonObj.getString("timestamp");

                        JSONObject urlObj = jsonObj.getJSONObject("url");
                        String imgSmall = urlObj.getString("small");
                        String imgMedium = urlObj.getString("medium");
                        String imgLarge = urlObj.getString("large");
                        loveItemsLoaded.add(new Post(name, imgSmall, imgMedium, imgLarge,date));

                        Post post = new Post(name, imgSmall, imgMedium, imgLarge,date);
                        loveItems.add(post);
                        loveImageUrls.add(imgMedium);
                    }
                } catch (JSONException e) {
                    Log.e("JSONException", "Error: " + e.toString());
                }
                // Unlike the random row, the recycler is made visible even when no item was
                // parsed; the shimmer still runs in that case.
                loveRecycler.setVisibility(View.VISIBLE);
                if (!loveItems.isEmpty()) {
                    loveRecycler.setVisibility(View.VISIBLE);
                    loveShimmer.stopShimmer();
                    loveShimmer.setVisibility(View.GONE);

                    loveAdapter = new QuoteListAltAdapter(loveItems, HomeActivity.this);
                    loveRecycler.setAdapter(loveAdapter);
                }

            }
            isLoading = false;
        }
    }

    /**
     * Same request and parsing as RandomTask with cat=motivation, filling the motivation lists and
     * a QuoteGridAdapter.
     */
    public class MotivationTask extends AsyncTask<String, String, Void> {
        public String response = "";
        public HttpURLConnection connection;
        public InputStream inputStream = null;
        public URL requestUrl;
        public String status = "ok";

        @Override
        public Void doInBackground(String... strings) {
            String url = baseUrl+"&page="+1+"&item_count="+itemCount+"&cat=motivation";
            try {
                if(hasInternet) {
                    requestUrl = new URL(url);
                    connection = (HttpURLConnection) requestUrl.openConnection();
                    connection.setRequestMethod("POST");
                    connection.setConnectTimeout(120000);

                    if (connection.getResponseCode() == 200) {
                        inputStream = connection.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"), 8);
                        StringBuilder sb = new StringBuilder();
                        String line;
                        while ((line = reader.readLine()) != null) {
                            sb.append(line + "\n");
                        }
                        inputStream.close();
                        response = sb.toString();
                        status = "ok";
                    } else {
                        status = "ok";
                    }
                } else {
                    status = "error";
                }
            } catch (Exception e) {
                e.printStackTrace();
                status = "error";
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            isLoading = true;
            motivateShimmer.startShimmer();
            motivateShimmer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPostExecute(Void result) {
            if (status.equalsIgnoreCase("ok")) {
                motivationItems = new ArrayList<>();
                motivationItemsLoaded = new ArrayList<>();
                motivationImageUrls = new ArrayList<>();

                try {
                    JSONObject jsonObjResult = new JSONObject(response);
                    jsonObjResult.getInt("pages");
                    JSONArray jsonArray = jsonObjResult.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObj = jsonArray.getJSONObject(i);
                        String name = jsonObj.getString("name");
                        String date = jsonObj.getString("timestamp");

                        JSONObject urlObj = jsonObj.getJSONObject("url");
                        String imgSmall = urlObj.getString("small");
                        String imgMedium = urlObj.getString("medium");
                        String imgLarge = urlObj.getString("large");
                        motivationItemsLoaded.add(new Post(name, imgSmall, imgMedium, imgLarge,date));

                        Post post = new Post(name, imgSmall, imgMedium, imgLarge,date);
                        motivationItems.add(post);
                        motivationImageUrls.add(imgMedium);
                    }
                } catch (JSONException e) {
                    Log.e("JSONException", "Error: " + e.toString());
                }
                // As in the love row, the recycler becomes visible before the empty check, and the
                // shimmer stops only once items exist.
                motivateRecycler.setVisibility(View.VISIBLE);
                if (!motivationItems.isEmpty()) {
                    motivateRecycler.setVisibility(View.VISIBLE);
                    motivateShimmer.stopShimmer();
                    motivateShimmer.setVisibility(View.GONE);

                    motivationAdapter = new QuoteGridAdapter(motivationItems, HomeActivity.this);
                    motivateRecycler.setAdapter(motivationAdapter);
                }

            }
            isLoading = false;
        }
    }

    /**
     * Same request and parsing as RandomTask with cat=friends, filling the friendship lists and a
     * LoveQuotesAdapter.
     */
    public class FriendshipTask extends AsyncTask<String, String, Void> {
        public String response = "";
        public HttpURLConnection connection;
        public InputStream inputStream = null;
        public URL requestUrl;
        public String status = "ok";

        @Override
        public Void doInBackground(String... strings) {
            String url = baseUrl+"&page="+1+"&item_count="+itemCount+"&cat=friends";
            try {
                if(hasInternet) {
                    requestUrl = new URL(url);
                    connection = (HttpURLConnection) requestUrl.openConnection();
                    connection.setRequestMethod("POST");
                    connection.setConnectTimeout(120000);

                    // As in the other loaders, a non-200 reply still ends with status ok and an
                    // empty response, so the row shows nothing new and keeps its shimmer.
                    if (connection.getResponseCode() == 200) {
                        inputStream = connection.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"), 8);
                        StringBuilder sb = new StringBuilder();
                        String line;
                        while ((line = reader.readLine()) != null) {
                            sb.append(line + "\n");
                        }
                        inputStream.close();
                        response = sb.toString();
                        status = "ok";
                    } else {
                        status = "ok";
                    }
                } else {
                    status = "error";
                }
            } catch (Exception e) {
                e.printStackTrace();
                status = "error";
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            isLoading = true;
            friendshipShimmer.startShimmer();
            friendshipShimmer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPostExecute(Void result) {
            if (status.equalsIgnoreCase("ok")) {
                friendshipItems = new ArrayList<>();
                friendshipItemsLoaded = new ArrayList<>();
                friendshipImageUrls = new ArrayList<>();

                try {
                    JSONObject jsonObjResult = new JSONObject(response);
                    jsonObjResult.getInt("pages");
                    JSONArray jsonArray = jsonObjResult.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObj = jsonArray.getJSONObject(i);
                        String name = jsonObj.getString("name");
                        String date = jsonObj.getString("timestamp");

                        JSONObject urlObj = jsonObj.getJSONObject("url");
                        String imgSmall = urlObj.getString("small");
                        String imgMedium = urlObj.getString("medium");
                        String imgLarge = urlObj.getString("large");
                        friendshipItemsLoaded.add(new Post(name, imgSmall, imgMedium, imgLarge,date));

                        Post post = new Post(name, imgSmall, imgMedium, imgLarge,date);
                        friendshipItems.add(post);
                        friendshipImageUrls.add(imgMedium);
                    }
                } catch (JSONException e) {
                    Log.e("JSONException", "Error: " + e.toString());
                }
                friendshipRecycler.setVisibility(View.VISIBLE);
                // A running shimmer here lets the receiver or updateLayoutForNetwork start this
                // loader again later.
                if (!friendshipItems.isEmpty()) {
                    friendshipRecycler.setVisibility(View.VISIBLE);
                    friendshipShimmer.stopShimmer();
                    friendshipShimmer.setVisibility(View.GONE);

                    friendshipAdapter = new LoveQuotesAdapter(friendshipItems, HomeActivity.this);
                    friendshipRecycler.setAdapter(friendshipAdapter);
                }

            }
            isLoading = false;
        }
    }

    /**
     * Same request and parsing as RandomTask with cat=seratalks, filling the hard talks lists and
     * a QuoteListAdapter; the row's tap handler sends the category as Hard.
     */
    public class HardTalksTask extends AsyncTask<String, String, Void> {
        public String response = "";
        public HttpURLConnection connection;
        public InputStream inputStream = null;
        public URL requestUrl;
        public String status = "ok";

        @Override
        public Void doInBackground(String... strings) {
            String url = baseUrl+"&page="+1+"&item_count="+itemCount+"&cat=seratalks";
            try {
                if(hasInternet) {
                    requestUrl = new URL(url);
                    connection = (HttpURLConnection) requestUrl.openConnection();
                    connection.setRequestMethod("POST");
                    connection.setConnectTimeout(120000);

                    if (connection.getResponseCode() == 200) {
                        inputStream = connection.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"), 8);
                        StringBuilder sb = new StringBuilder();
                        String line;
                        while ((line = reader.readLine()) != null) {
                            sb.append(line + "\n");
                        }
                        inputStream.close();
                        response = sb.toString();
                        status = "ok";
                    } else {
                        status = "ok";
                    }
                } else {
                    status = "error";
                }
            } catch (Exception e) {
                e.printStackTrace();
                status = "error";
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            isLoading = true;
            hardTalksShimmer.startShimmer();
            hardTalksShimmer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPostExecute(Void result) {
            // With status error nothing is rebuilt: the static hardTalksImageUrls and both item
            // lists keep their previous contents.
            if (status.equalsIgnoreCase("ok")) {
                hardTalksItems = new ArrayList<>();
                hardTalksItemsLoaded = new ArrayList<>();
                hardTalksImageUrls = new ArrayList<>();

                try {
                    JSONObject jsonObjResult = new JSONObject(response);
                    jsonObjResult.getInt("pages");
                    JSONArray jsonArray = jsonObjResult.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObj = jsonArray.getJSONObject(i);
                        String name = jsonObj.getString("name");
                        String date = jsonObj.getString("timestamp");

                        JSONObject urlObj = jsonObj.getJSONObject("url");
                        String imgSmall = urlObj.getString("small");
                        String imgMedium = urlObj.getString("medium");
                        String imgLarge = urlObj.getString("large");
                        hardTalksItemsLoaded.add(new Post(name, imgSmall, imgMedium, imgLarge,date));

                        Post post = new Post(name, imgSmall, imgMedium, imgLarge,date);
                        hardTalksItems.add(post);
                        hardTalksImageUrls.add(imgMedium);
                    }
                } catch (JSONException e) {
                    Log.e("JSONException", "Error: " + e.toString());
                }
                hardTalksRecycler.setVisibility(View.VISIBLE);
                if (!hardTalksItems.isEmpty()) {
                    hardTalksRecycler.setVisibility(View.VISIBLE);
                    hardTalksShimmer.stopShimmer();
                    hardTalksShimmer.setVisibility(View.GONE);

                    hardTalksAdapter = new QuoteListAdapter(hardTalksItems, HomeActivity.this);
                    hardTalksRecycler.setAdapter(hardTalksAdapter);
                }

            }
            // Cleared after both success and error, so a failed load never leaves taps blocked on
            // its own account.
            isLoading = false;
        }
    }
}
