/*
 * Shows a two-column staggered grid of posts fetched page by page from a server, with a shimmer
 * placeholder for the first page and a progress bar for later ones. onCreate reads the URLs,
 * version, ad info and language from the launching intent, wires the views and starts the first
 * PostsLoadTask. The scroll listener starts further tasks as the user nears the end of the loaded
 * items. Each task builds its request from page, itemCount and category on a background thread,
 * then parses the JSON on the main thread into the adapter. The fields page, isLoading,
 * hasMorePages and maxPageSeen are shared by the scroll listener and the tasks, and together they
 * decide when the next page is requested.
 */
package lk.pattaapps.pattawadan;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.launch.AllDoneRunnable;
import app.launch.EnglishButtonClickListener;
import app.launch.EnglishDismissListener;
import app.launch.EnglishTaskClickListener;
import app.launch.EnglishToggleOnClickListener;
import app.launch.cards.PostListAdapter;
import app.model.AddModel;
import app.model.Post;
import app.ui.RecyclerItemClickListener;

import lk.pattaapps.pattawadan.utils.StaggeredWrapperLayoutManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnglishActivity extends AppCompatActivity {
    public static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Static, so it outlives this activity instance. onCreate replaces it with an empty list and
     * each parsed post appends its medium image URL, so after two full pages it holds 60 entries
     * in load order.
     */
    public static ArrayList<String> imageUrls = new ArrayList<>();

    public int clickCount = 0;
    public RecyclerView recyclerView;
    public FrameLayout adContainer;
    public ShimmerFrameLayout shimmerLayout;
    public ProgressBar progressBar;
    public LinearLayout tryAgainLayout;
    public Button tryAgainButton;

    public StaggeredWrapperLayoutManager layoutManager = null;
    public List<Post> posts;
    public List<Post> newPosts;
    public PostListAdapter postAdapter;

    /**
     * Next page to request, starting at 1. onPostExecute advances it only after a page yields
     * posts, and page 1 also selects the first-load UI: the shimmer and a new adapter.
     */
    public int page = 1;
    /**
     * Items requested per call, and also the page size the scroll listener assumes when it
     * computes the trigger position.
     */
    public int itemCount = 30;

    public int totalItemCount;
    public int visibleItemCount;
    public int maxVisiblePosition;
    public int totalPages = 0;
    /**
     * hasMorePages and maxPageSeen together ensure that each item total triggers at most one
     * scroll load.
     */
    public boolean hasMorePages = true;
    public int maxPageSeen = 0;
    /**
     * Slack, in items, added to the last visible position when deciding whether the list is close
     * enough to its end to load more.
     */
    public int loadThreshold = 30;

    public Intent viewIntent;
    public int clickedPosition = 0;
    public Handler handler;
    public boolean isLoading = false;
    public TextView englishButton;
    public TextView sinhalaButton;
    public String englishUrl = "";

    public String url = "";
    public String appVersion;

    public int createCount = 0;
    public String category = "love";
    public String categoryName = "Love Quotes";

    public AddModel adInfo;
    public AdRequest adRequest;
    public AdView adView;

    public boolean isEnglish = true;


    @Override
    public void onBackPressed() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Confirm Exit!");
        alert.setMessage("Are you sure you want to exit?");
        alert.setNegativeButton(android.R.string.no, null);
        alert.setPositiveButton(android.R.string.yes, new EnglishDismissListener(this));
        alert.show();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_english);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            int flags = getWindow().getDecorView().getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            getWindow().getDecorView().setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.WHITE);
        }

        recyclerView = findViewById(R.id.recyclerPosts);
        shimmerLayout = findViewById(R.id.shimmer_posts);
        TextView txtTitle = findViewById(R.id.txtCategory);
        progressBar = findViewById(R.id.progressBar);
        tryAgainLayout = findViewById(R.id.tryAgainLay);
        tryAgainButton = findViewById(R.id.btnTryAgainLarge);
        adContainer = findViewById(R.id.ad_view_container_main);
        englishButton = findViewById(R.id.btnEnglish);
        sinhalaButton = findViewById(R.id.btnSinhala);

        createCount++;

        // Start in the loading state, with only the shimmer placeholder visible until the first
        // task finishes.
        tryAgainLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();

        handler = new Handler();

        // Each of these extras must be present, since trim is called directly on the result and a
        // missing extra comes back as null.
        englishUrl = getIntent().getStringExtra("english_url").trim();
        url = getIntent().getStringExtra("url").trim();
        appVersion = getIntent().getStringExtra("app_version").trim();
        adInfo = getIntent().getParcelableExtra("add");

        // Any value other than exactly "english" selects Sinhala, in which case setLanguage starts
        // HomeActivity right away from inside onCreate.
        String lang = getIntent().getStringExtra("language").trim();
        if (lang.contentEquals("english")) {
            isEnglish = true;
        } else {
            isEnglish = false;
        }

        // Uses englishButton and sinhalaButton, so it has to stay after the findViewById calls
        // above.
        setLanguage(isEnglish);

        // One intent is reused for every item tap; putExtras overwrites the same keys each time.
        viewIntent = new Intent(EnglishActivity.this, ViewActivity.class);

        posts = new ArrayList<>();
        // Resets the shared static list so URLs from an earlier instance are not mixed with this
        // one's.
        imageUrls = new ArrayList<>();

        // commit writes synchronously, so the flag is stored before any page load starts.
        PreferenceManager.getDefaultSharedPreferences(EnglishActivity.this)
                .edit().putBoolean("chooser", true).commit();

        // two columns, vertical orientation
        layoutManager = new StaggeredWrapperLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Replaced when the first page arrives; until then the list itself is hidden.
        recyclerView.setLayoutManager(layoutManager);

        // An AsyncTask runs only once, so every load, whether first, retry or scroll, creates a
        // new PostsLoadTask.
        new PostsLoadTask().execute();

        tryAgainButton.setOnClickListener(new EnglishTaskClickListener(this));

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Taps are refused with a toast while a page is loading; isLoading is true from
                // onPreExecute to the end of onPostExecute.
                if (!isLoading) {
                    clickedPosition = position;

                    if (postAdapter.getItemCount() >= position) {

                        Bundle bundle = new Bundle();
                        // The position travels as a decimal string, so the fourth item sends "3",
                        // together with the category name, the source tag ENGLISH and the ad info.
                        bundle.putString("position", "" + clickedPosition);
                        bundle.putString("category", categoryName);
                        bundle.putString("from", "ENGLISH");
                        bundle.putParcelable("add", adInfo);

                        viewIntent.putExtras(bundle);
                        startActivity(viewIntent);

                        clickCount++;

                    }

                } else {
                    Toast.makeText(EnglishActivity.this, "Wait for loading", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        recyclerView.addOnScrollListener(new EnglishTask() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();

                // Gives one last-visible position per span. With two columns, for example [57,
                // 58], the loop below keeps the larger value, 58.
                int positions[] = layoutManager.findLastVisibleItemPositions(null);

                int maxPosition = 0;
                for (int i = 0; i < positions.length; i++) {
                    if (i == 0) {
                        maxPosition = positions[i];
                    } else if (positions[i] > maxPosition) {
                        maxPosition = positions[i];
                    }
                }
                maxVisiblePosition = maxPosition;
                // The trigger is the last index of the pages loaded so far. After the first page,
                // page is 2, so (2-1)*30-1 = 29, and loading starts only when the furthest visible
                // item is exactly that index while scrolling down.
                int loadVisiblePosition = ((page - 1) * itemCount) - 1;
                if (dy > 0) {
                    if (loadVisiblePosition == maxVisiblePosition) {
                        // Acts as a latch. The first time a new, larger item total is seen at the
                        // trigger, hasMorePages drops to false and the total is stored. Scrolling
                        // there again while that load runs sees the same total (30 is not above
                        // 30), so no second task starts. If a load adds nothing, the total never
                        // grows, and only try again can reload.
                        if(hasMorePages){
                              if(totalItemCount > maxPageSeen){
                                hasMorePages = false;

                                  maxPageSeen = totalItemCount;
                            }
                        }
                        // When every page returned a full 30 items, the total is the trigger index
                        // plus one, so this check holds whenever the index matches. For example,
                        // with 10 children laid out, 30 - 10 = 20 is within 29 + 30.
                        if (!hasMorePages && (totalItemCount - visibleItemCount) <= (maxVisiblePosition + loadThreshold)) {
                            // totalPages comes from the last response's "pages" value. Once page
                            // passes it, reaching the trigger posts AllDoneRunnable instead of
                            // loading, and does so every time, because hasMorePages then stays
                            // false.
                            if (page == 1 || totalPages >= page) {
                                new PostsLoadTask().execute();
                                // Set back to true right after starting the task, so the latch
                                // above fires again only for a larger item total.
                                hasMorePages = true;
                            } else {
                                handler.post(new AllDoneRunnable(this));
                            }
                        }
                    }
                }
            }
        });

        // Ads are set up only when the launching intent carried ad info; otherwise adView stays
        // null and no listener is attached below.
        if (adInfo != null) {
            MobileAds.initialize(this, adInfo.app_id);

            AdRequest.Builder builder = new AdRequest.Builder();

            //setting admob test ids
            builder.a.d.add("BE5920A77906961065028251FB23BA88");
            builder.a.d.add("0217594DECA87E6694B239730E31060E");
            builder.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");

            adRequest = new AdRequest(builder);

            adView = new AdView(this);
            // The unit id comes from string resources, not from adInfo.
            adView.setAdUnitId(getString(R.string.admob_banner_english_id));

            adContainer.addView(adView);

            Log.d(TAG, "onCreate: " + adInfo.banner_add_english);


            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // Banner width in dp is the pixel width divided by density: 1080 px at density 2.625
            // gives 411 after truncation.
            int adWidth = (int) (widthPixels / density);

            AdSize adSize = AdSize.a(this, adWidth);
            adView.setAdSize(adSize);

            adView.loadAd(adRequest);
        }

        if (adView != null) {
            adView.setAdListener(new AdListener() {
                // reload the banner on these two events
                @Override
                public void e() {
                    adView.loadAd(adRequest);
                }

                @Override
                public void n() {
                    adView.loadAd(adRequest);
                }

                @Override
                public void A() {
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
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

        // Each language button gets its own listener, and both receive this activity.
        englishButton.setOnClickListener(new EnglishToggleOnClickListener(this));

        sinhalaButton.setOnClickListener(new EnglishButtonClickListener(this));
    }


    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * The list's scroll listener, which loads the next page; AllDoneRunnable reads its activity.
     */
    public class EnglishTask extends RecyclerView.OnScrollListener {
        public final EnglishActivity activity = EnglishActivity.this;
    }

    public class PostsLoadTask extends AsyncTask<String, Void, Void> {

        /**
         * Per-task state: each task owns its connection, raw response and status, which
         * onPostExecute reads after doInBackground finishes.
         */
        public URL url;
        public HttpURLConnection httpConn;
        public InputStream inputStream = null;
        public String response = "";
        public String status = "ok";

        @Override
        public void onPreExecute() {
            isLoading = true;
            tryAgainLayout.setVisibility(View.GONE);
            // The first page reuses the full-screen shimmer, while later pages keep the list
            // visible and show only the progress bar.
            if (page == 1) {
                recyclerView.setVisibility(View.GONE);
                shimmerLayout.setVisibility(View.VISIBLE);
                shimmerLayout.startShimmer();
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public Void doInBackground(String... params) {

            // Parameters are joined with "&" only, never "?", so englishUrl must already carry a
            // query string. For page 2 and category "love" this appends
            // "&page=2&item_count=30&cat=love", with any spaces in the category removed.
            String urlString = englishUrl + "&page=" + page;
            urlString += "&item_count=" + itemCount;
            urlString += "&cat=" + category.replaceAll(" ", "");

            Log.d(TAG, "doInBackground: " + englishUrl);

            try {
                url = new URL(urlString);
                httpConn = (HttpURLConnection) url.openConnection();
                // Parameters travel in the URL even though the method is POST. Only a connect
                // timeout of 120000 ms (two minutes) is set, with no read timeout.
                httpConn.setRequestMethod("POST");
                httpConn.setConnectTimeout(120000);
                // A non-200 code leaves response empty but status still "ok", so parsing then
                // fails and the page brings no posts, so the screen shows try again.
                if (httpConn.getResponseCode() == 200) {
                    inputStream = httpConn.getInputStream();
                    // Each line read gets "\n" appended, so the response ends with a newline,
                    // which JSON parsing ignores.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"), 8);
                    StringBuilder sb = new StringBuilder();

                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line + "\n");
                    }
                    inputStream.close();

                    response = sb.toString();
                }
                // Reached for any response code, so "ok" means only that no exception was thrown.
                status = "ok";
            } catch (Exception ex) {
                ex.printStackTrace();
                // Any failure, such as a bad URL, a connect timeout or a read error, sends
                // onPostExecute to its error branch.
                status = "error";
            } finally {
                // Disconnect runs on success and failure alike; httpConn is still null if the
                // failure came before openConnection.
                if (httpConn != null) {
                    httpConn.disconnect();
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            if (status.equalsIgnoreCase("ok")) {
                // Both lists are replaced on every call, so afterwards posts holds only this
                // response's items, and the emptiness checks below concern this page alone.
                posts = new ArrayList<>();
                newPosts = new ArrayList<>();
                try {
                    JSONObject obj = new JSONObject(response);

                    // Read before the items, so a missing "pages" leaves the page with no posts. A
                    // bad item midway keeps the items already added before it.
                    totalPages = obj.getInt("pages");

                    // Parsing json array response
                    // loop through each json object
                    JSONArray newsArray = obj.getJSONArray("data");
                    for (int i = 0; i < newsArray.length(); i++) {
                        JSONObject news = newsArray.getJSONObject(i);
                        String name = news.getString("name");
                        String date = news.getString("timestamp");

                        JSONObject urlObject = news.getJSONObject("url");

                        String small = urlObject.getString("small");
                        String medium = urlObject.getString("medium");
                        String large = urlObject.getString("large");

                        newPosts.add(new Post(name, small, medium, large, date));
                        posts.add(new Post(name, small, medium, large, date));
                        imageUrls.add(medium);

                    }
                } catch (JSONException e) {
                    Log.e("JSONException", "Error: " + e.toString());
                }

                // A later page that brings no posts hides the whole list, including the items
                // shown before it.
                recyclerView.setVisibility(posts.isEmpty() ? View.GONE : View.VISIBLE);
                if (page == 1) {
                    shimmerLayout.setVisibility(View.GONE);
                    shimmerLayout.stopShimmer();
                } else {
                    progressBar.setVisibility(View.GONE);
                }
                if (!posts.isEmpty()) {
                    if (page == 1) {
                        // Page 1 gets a fresh layout manager and adapter, so a retry after a
                        // failed first load starts the grid from scratch; later pages append only
                        // newPosts.
                        layoutManager = new StaggeredWrapperLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(layoutManager);
                        postAdapter = new PostListAdapter(posts, EnglishActivity.this);
                        recyclerView.setAdapter(postAdapter);
                    } else {
                        postAdapter.addItems(newPosts);
                    }
                    // page advances only when something parsed, so an empty or broken response
                    // retries the same page when try again is tapped.
                    page++;
                }
                // The retry view shows whenever this page brought no posts, even when the request
                // itself succeeded.
                if (postAdapter == null) {
                    tryAgainLayout.setVisibility(View.VISIBLE);
                } else if (posts.isEmpty()) {
                    tryAgainLayout.setVisibility(View.VISIBLE);
                } else {
                    tryAgainLayout.setVisibility(View.GONE);
                }
            } else {
                // On a network failure every content view is hidden and only the retry layout
                // remains, on the first and later pages alike.
                recyclerView.setVisibility(View.GONE);
                shimmerLayout.setVisibility(View.GONE);
                shimmerLayout.stopShimmer();
                progressBar.setVisibility(View.GONE);
                tryAgainLayout.setVisibility(View.VISIBLE);
            }
            // Cleared in both branches, which lets item taps through again.
            isLoading = false;
        }
    }

    /**
     * Restyles the two toggle buttons. Choosing Sinhala also starts HomeActivity with the same
     * extras and language "sinhala", without finishing this activity.
     */
    public final void setLanguage(boolean newIsEnglish) {
        isEnglish = newIsEnglish;
        if (isEnglish) {
            englishButton.setBackgroundColor(this.getResources().getColor(R.color.colorPrimary));
            englishButton.setTextColor(this.getResources().getColor(R.color.colorLight));
            sinhalaButton.setBackgroundColor(this.getResources().getColor(R.color.colorLight));
            sinhalaButton.setTextColor(this.getResources().getColor(R.color.color_typo));
        } else {
            englishButton.setBackgroundColor(this.getResources().getColor(R.color.colorLight));
            englishButton.setTextColor(this.getResources().getColor(R.color.color_typo));
            sinhalaButton.setBackgroundColor(this.getResources().getColor(R.color.colorPrimary));
            sinhalaButton.setTextColor(this.getResources().getColor(R.color.colorLight));
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("add", adInfo);
            intent.putExtra("app_version", appVersion);
            intent.putExtra("english_url", englishUrl);
            intent.putExtra("language", isEnglish ? "english" : "sinhala");
            startActivity(intent);
        }
    }
}
