/*
 * Shows one category of quotes as a two-column staggered grid, loaded page by page from a web
 * endpoint whose base URL and category arrive as intent extras. onCreate sets up the views and
 * starts a PostFetchTask. A scroll listener starts the next task when the furthest visible item
 * reaches the last loaded index, and each task's onPostExecute parses the JSON, feeds the adapter
 * and advances currentPage. The task and the listeners share currentPage, totalPages, isLoading
 * and the visibility of the shimmer, progress bar, list and try-again views, all changed on the
 * main thread. Below the list a Facebook Audience Network banner is requested, with an AdMob
 * banner built as a fallback when it fails.
 */
package lk.pattaapps.pattawadan;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.shimmer.ShimmerFrameLayout;

import com.google.android.gms.ads.AdListener;

import app.launch.EndMessageRunnable;
import app.launch.ExecuteTaskClickListener;
import app.launch.FinishClickListener;
import app.launch.cards.PostListAdapter;
import app.model.Post;
import app.ui.RecyclerItemClickListener;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import lk.pattaapps.pattawadan.utils.StaggeredWrapperLayoutManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    public static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Overwritten on every scroll callback; maxLastVisibleItem is the highest of the per-column
     * last visible positions.
     */
    public int visibleItemCount, totalItemCount, maxLastVisibleItem;
    public int clickCount = 0;
    public StaggeredWrapperLayoutManager layoutManager = null;
    public RecyclerView recyclerView;
    public ShimmerFrameLayout shimmerLayout;
    public TextView categoryText;

    public ProgressBar progressBar;
    public LinearLayout tryAgainLayout;
    public Button tryAgainButton;
    public ImageButton backToHomeButton;
    public PostListAdapter postsAdapter;
    public List<Post> posts;
    public List<Post> newPosts;

    /**
     * Static, so it outlives this activity instance and can be read by other classes; onCreate
     * replaces it, and each loaded page appends its medium image URLs in list order.
     */
    public static ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * currentPage is the next page to request, starting at 1 and raised only after a non-empty
     * page; itemCount is the page size sent to the server; totalPages is the count reported by the
     * last response.
     */
    public int currentPage = 1, itemCount = 30, totalPages = 0;
    /**
     * canLoadMore and maxSeenLastItem stop one scroll position from starting a second request:
     * maxSeenLastItem remembers the item total at the last trigger, and a new trigger needs the
     * total to have grown past it.
     */
    public boolean canLoadMore = true;
    public int maxSeenLastItem = 0;
    /**
     * Copied from itemCount when the field is initialised, so it is 30, and it does not follow
     * later changes to itemCount.
     */
    public int prefetchThreshold = itemCount;

    public int selectedPosition = 0;
    public Intent viewIntent;
    public Handler handler;

    //Ads
    public FrameLayout adContainer;
    public com.google.android.gms.ads.AdView adMobBannerView;
    public com.facebook.ads.AdView facebookBannerView;

    public com.google.android.gms.ads.AdRequest adRequest;
    /**
     * True from onPreExecute until the end of onPostExecute; while it is set, item taps show a
     * toast instead of opening the viewer.
     */
    public boolean isLoading = false;

    public String apiUrl = "";
    public int createCount = 0;
    public String category = "love";
    public String categoryTitle = "Love Quotes";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        recyclerView = findViewById(R.id.recyclerPosts);
        shimmerLayout = findViewById(R.id.shimmer_posts);
        categoryText = findViewById(R.id.txtCategory);
        progressBar = findViewById(R.id.progressBar);
        tryAgainLayout = findViewById(R.id.tryAgainLay);
        tryAgainButton = findViewById(R.id.btnTryAgainLarge);
        backToHomeButton = findViewById(R.id.btnBackToHome);

        adContainer = findViewById(R.id.ad_view_container_main);

        createCount += 1;

        // Starts in the first-page loading state, where only the shimmer placeholder shows until
        // the first task finishes.
        tryAgainLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so older devices keep the default
        // status bar; the flag is OR-ed in so the flags already set are kept.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // Dark status bar icons on a white status bar
            getWindow().setStatusBarColor(Color.WHITE);
        }

        handler = new Handler();

        // Both extras must be present, because trim() on a missing extra throws. The category is
        // also sent as the cat query parameter.
        apiUrl = getIntent().getStringExtra("url").trim();
        category = getIntent().getStringExtra("cat").trim();

        // An unknown category keeps the field's initial title, Love Quotes.
        if (category.contentEquals("love")) categoryTitle = "Love Quotes";
        else if (category.contentEquals("motivation"))
            categoryTitle = "Inspirational Quotes";
        else if (category.contentEquals("seratalks"))
            categoryTitle = "Hard Talks";
        else if (category.contentEquals("friends"))
            categoryTitle = "Friendship Quotes";
        else if (category.contentEquals("all")) categoryTitle = "Random Quotes";

        categoryText.setText(categoryTitle);

        // One intent is reused for every tap; putExtras overwrites the same keys each time, so
        // ViewActivity gets the values of the latest tap.
        viewIntent = new Intent(this, ViewActivity.class);

        posts = new ArrayList<>();

        imageUrls = new ArrayList<>();

        // Two spans, vertical; PostFetchTask builds a fresh manager of the same shape when page 1
        // arrives.
        layoutManager = new StaggeredWrapperLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);

        // Requests page 1; because currentPage is still 1, onPreExecute shows the shimmer rather
        // than the progress bar.
        new PostFetchTask().execute();

        tryAgainButton.setOnClickListener(new ExecuteTaskClickListener(this));

        backToHomeButton.setOnClickListener(new FinishClickListener(this));

        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // Taps are refused while any page request is in flight, from onPreExecute
                        // until onPostExecute finishes.
                        if (!isLoading) {
                            selectedPosition = position;
                            if (postsAdapter.getItemCount() >= position) {
                                Bundle bundle = new Bundle();
                                // The position travels as a string, alongside the category title,
                                // the source marker MAIN and the ad data held by HomeActivity.
                                bundle.putString("position", "" + selectedPosition);
                                bundle.putString("category", categoryTitle);
                                bundle.putString("from", "MAIN");
                                bundle.putParcelable("add", HomeActivity.adData);

                                viewIntent.putExtras(bundle);
                                startActivity(viewIntent);
                                clickCount += 1;

                            }
                        } else {
                            Toast.makeText(MainActivity.this, "Wait for loading", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                })
        );

        recyclerView.addOnScrollListener(new LoadCallback() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                int[] lastVisibleItems = layoutManager.findLastVisibleItemPositions(null);
                maxLastVisibleItem = getMaxValueInIntArray(lastVisibleItems);

                // The index of the last loaded item. With pages of 30, after page 1 currentPage is
                // 2, so this is (2 - 1) * 30 - 1 = 29, and a downward scroll whose furthest
                // visible index is exactly 29 is the trigger.
                int cachedItems = ((currentPage - 1) * itemCount - 1);

                if (dy > 0) //check for scroll down
                {
                    // Trace: the first time at 29 with 30 items, canLoadMore is true and 30 > 0,
                    // so canLoadMore becomes false, maxSeenLastItem becomes 30 and page 2 is
                    // requested. If 29 is reached again before page 2 arrives, canLoadMore is true
                    // again but 30 is not greater than 30, so no second request starts.
                    if (cachedItems == maxLastVisibleItem) {
                        if (canLoadMore) {
                            if (totalItemCount > maxSeenLastItem) {
                                canLoadMore = false;
                                maxSeenLastItem = totalItemCount;
                            }
                        }

                        if (!canLoadMore) {
                            // The left side counts the items off screen and the right side is past
                            // the last loaded index, so in this branch it always holds.
                            if ((totalItemCount - visibleItemCount) <= (maxLastVisibleItem + prefetchThreshold)) {
                                // Page 1 is always fetched; later pages are fetched only while the
                                // server's page count reaches currentPage. Otherwise the
                                // end-of-list message is posted and canLoadMore stays false.
                                if (currentPage == 1 || totalPages >= currentPage) {
                                    new PostFetchTask().execute();
                                    canLoadMore = true;
                                } else {
                                    // Here this is the LoadCallback, not the activity; the handler
                                    // was created on the main thread in onCreate, so the runnable
                                    // runs there later.
                                    handler.post(new EndMessageRunnable(this));
                                }
                            }
                        }
                    }
                }
            }
        });

        // Initialize the Audience Network SDK
        AudienceNetworkAds.initialize(this);
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);
        AdSettings.addTestDevice("648638fe-dce4-4e39-a4cb-d5e6142d1a9b");
        // Request an ad
        facebookBannerView = new com.facebook.ads.AdView(this, getString(R.string.fan_main_banner_id), AdSize.BANNER_HEIGHT_50);

        final LinearLayout adView = findViewById(R.id.banner_container_main);
        // Add the facebookBannerView to the layout
        adView.addView(facebookBannerView);

        // The AdMob fallback is built only after the Facebook banner reports an error, and only
        // when HomeActivity holds ad data; otherwise the banner area is left as it is.
        facebookBannerView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d(TAG, "onError: " + adError.getErrorMessage());
                if (HomeActivity.adData != null) {
                    adView.setVisibility(View.GONE);

                    // Fall back to an AdMob banner
                    com.google.android.gms.ads.AdRequest.Builder requestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
                    requestBuilder.a.d.add("BE5920A77906961065028251FB23BA88");
                    requestBuilder.a.d.add("0217594DECA87E6694B239730E31060E");
                    requestBuilder.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                    adRequest = new com.google.android.gms.ads.AdRequest(requestBuilder);
                    adMobBannerView = new com.google.android.gms.ads.AdView(MainActivity.this);
                    adMobBannerView.setAdUnitId(getString(R.string.admob_banner_sinhala_main_id));
                    adContainer.addView(adMobBannerView);

                    // Determine the screen width in dp to use for the ad width.
                    Display display = MainActivity.this.getWindowManager().getDefaultDisplay();
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    display.getMetrics(outMetrics);

                    // Width in dp, truncated: a 1080-pixel-wide screen at density 2.625 gives
                    // 411.4, so 411.
                    int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);

                    com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.a(MainActivity.this, adWidth);

                    // Set the ad size and load an ad.
                    adMobBannerView.setAdSize(adSize);
                    adMobBannerView.loadAd(adRequest);

                }
            }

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
        // Load the ad
        facebookBannerView.loadAd();

        if (adMobBannerView != null) {
            adMobBannerView.setAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(int i) {
                }

                @Override
                public void e() {
                    adMobBannerView.loadAd(adRequest);
                }

                @Override
                public void n() {
                    adMobBannerView.loadAd(adRequest);
                }

                @Override
                public void A() {
                }

                @Override
                public void v() {
                }

                @Override
                public void x() {
                }

                @Override
                public void z() {
                }
            });
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The Facebook banner is released before super.onDestroy() runs.
        if (facebookBannerView != null) facebookBannerView.destroy();
        super.onDestroy();
    }

    /**
     * Seeds the maximum with the first element, so all-negative input such as {-1, -1} gives -1,
     * while an empty array gives 0. Example: {28, 29} from the two columns yields 29.
     */
    private int getMaxValueInIntArray(int[] intArray) {
        int maxValue = 0;
        for (int i = 0; i < intArray.length; i++) {
            if (i == 0) {
                maxValue = intArray[i];
            } else if (intArray[i] > maxValue) {
                maxValue = intArray[i];
            }
        }

        return maxValue;
    }

    /**
     * The list's scroll listener, which loads the next page; EndMessageRunnable reads its activity.
     */
    public class LoadCallback extends RecyclerView.OnScrollListener {
        /**
         * Captures the enclosing activity, so code that holds only the listener can still reach
         * it.
         */
        public final MainActivity activity = MainActivity.this;
    }

    /**
     * Each instance handles one page request. onPreExecute and onPostExecute run on the main
     * thread and change the shared views and counters, while doInBackground only makes the HTTP
     * call and fills result and responseStatus. An AsyncTask runs only once, so every load creates
     * a new task.
     */
    public class PostFetchTask extends AsyncTask<String, Void, Void> {

        public URL obj;
        public HttpURLConnection conn;
        public InputStream inputStream = null;
        /**
         * Stays empty unless the server answers 200; responseStatus becomes error only when the
         * request throws.
         */
        public String result = "";
        public String responseStatus = "ok";

        @Override
        public void onPreExecute() {
            isLoading = true;
            tryAgainLayout.setVisibility(View.GONE);
            // Page 1, whether the first load or a retry before anything arrived, uses the
            // full-screen shimmer; later pages show the small progress bar instead.
            if (currentPage == 1) {
                recyclerView.setVisibility(View.GONE);
                shimmerLayout.setVisibility(View.VISIBLE);
                shimmerLayout.startShimmer();
            } else progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(String... strings) {

            // Example: for page 2 in category friends, the URL ends with
            // &page=2&item_count=30&cat=friends. Spaces are removed from the category, and the
            // parameters are appended after an ampersand.
            String url = apiUrl + "&page=" + currentPage + "&item_count=" + itemCount + "&cat=" + category.replaceAll(" ", "");

            try {
                obj = new URL(url);
                conn = (HttpURLConnection) obj.openConnection();

                conn.setRequestMethod("POST");
                // The connect timeout is two minutes; no read timeout is set.
                conn.setConnectTimeout(120000);

                int StatusCode = conn.getResponseCode();

                // A status other than 200 still counts as "ok" with an empty result. The JSON
                // parse then fails, and the page brings no posts, so the try-again screen appears.
                if (StatusCode == 200) {
                    inputStream = conn.getInputStream();
                    String line;
                    // The reader gets a buffer of 8 characters; each line is rejoined with a
                    // newline, so the result ends with one.
                    BufferedReader bufferedReader = new BufferedReader(
                            new InputStreamReader(inputStream, "utf-8"), 8);

                    StringBuilder strBuilder = new StringBuilder();

                    while ((line = bufferedReader.readLine()) != null) {
                        strBuilder.append(line + "\n");
                    }

                    inputStream.close();

                    result = strBuilder.toString();
                }
                responseStatus = "ok";

            } catch (Exception e) {
                // Any thrown failure, such as a malformed URL or a network error, marks the page
                // as an error; the finally block disconnects whether or not the request succeeded.
                e.printStackTrace();
                responseStatus = "error";
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {

            if (responseStatus.equalsIgnoreCase("ok")) {

                // Both lists are rebuilt for each page. posts then holds only the latest page, so
                // the emptiness checks below refer to that page, while newPosts carries the same
                // items to the adapter on later pages.
                posts = new ArrayList<>();
                newPosts = new ArrayList<>();

                try {
                    // Expected shape: an object with an integer pages and a data array whose items
                    // have name, timestamp and a url object with small, medium and large strings.
                    // A missing field stops the loop but keeps the items parsed before it.
                    JSONObject jsonObject = new JSONObject(result);
                    totalPages = jsonObject.getInt("pages");
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        String name = obj.getString("name");
                        String timeStamp = obj.getString("timestamp");
                        JSONObject url = obj.getJSONObject("url");
                        String small = url.getString("small");
                        String medium = url.getString("medium");
                        String large = url.getString("large");

                        newPosts.add(new Post(name, small, medium, large, timeStamp));
                        posts.add(new Post(name, small, medium, large, timeStamp));
                        imageUrls.add(medium);
                    }
                } catch (JSONException err) {
                    Log.e("JSONException", "Error: " + err.toString());
                }

                recyclerView.setVisibility(posts.isEmpty() ? View.GONE : View.VISIBLE);
                if (currentPage == 1) {
                    shimmerLayout.setVisibility(View.GONE);
                    shimmerLayout.stopShimmer();
                } else progressBar.setVisibility(View.GONE);

                if (!posts.isEmpty()) {
                    if (currentPage == 1) {
                        // A first page, including one loaded by try again, gets a fresh layout
                        // manager and a new adapter over posts; later pages are appended to the
                        // existing adapter.
                        layoutManager = new StaggeredWrapperLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(layoutManager);
                        postsAdapter = new PostListAdapter(posts, MainActivity.this);
                        recyclerView.setAdapter(postsAdapter);
                    } else {
                        postsAdapter.addItems(newPosts);
                    }
                    // currentPage only advances when the page returned at least one post, so an
                    // empty page is requested again when try again is tapped.
                    currentPage += 1;
                }

                // Try again shows when no adapter was ever built or when this page came back
                // empty; a retry requests the same currentPage.
                if (postsAdapter == null) {
                    tryAgainLayout.setVisibility(View.VISIBLE);
                } else if (posts.isEmpty()) {
                    tryAgainLayout.setVisibility(View.VISIBLE);
                } else tryAgainLayout.setVisibility(View.GONE);

            } else {
                // When the request threw, every content view is hidden, whichever page was
                // loading, and only try again stays visible.
                recyclerView.setVisibility(View.GONE);
                shimmerLayout.setVisibility(View.GONE);
                shimmerLayout.stopShimmer();
                progressBar.setVisibility(View.GONE);
                tryAgainLayout.setVisibility(View.VISIBLE);
            }
            // Cleared last, after the adapter and currentPage are updated, so taps are accepted
            // again only once the page is in place.
            isLoading = false;
        }
    }
}
