/*
 * Shows a paged list of strings in a RecyclerView, loading one page at a time from a server
 * endpoint through PageLoadTask. onCreate starts the first load unconditionally. Later loads come
 * from the button or from scrolling down near the list's end, and both check pageLoading and the
 * page limit first. The task puts page and pageLimit into the request URL and reads a
 * Java-serialized HashMap, allowing only primitive, java.lang or java.util classes. On the main
 * thread it creates the adapter for page 1 or appends later pages. page advances only after a page
 * brings items.
 */
package lk.pattaapps.pattawadan;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.launch.cards.TestAdapter;
import app.ui.AppPreferences;

import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TestActivity extends AppCompatActivity {

    public final String tag = TestActivity.class.getSimpleName();

    /**
     * page is the next page to request, starting at 1. totalPages stays 0 until a response reports
     * "pages", so the test page == 1 || totalPages >= page always lets the first request through.
     * With 3 pages, page 4 gets the toast instead of a request.
     */
    public int page = 1,
            pageLimit = 10,
            visibleItemCount,
            totalItemCount,
            totalPages = 0,
            firstVisibleItem;

    /**
     * Starts true. The scroll listener clears it once the item count grows past previousTotal and
     * sets it again when it starts a load, so one scroll-triggered load is pending per growth of
     * the list.
     */
    public boolean loading = true;

    /** Set while a PageLoadTask runs, so the load button does not ask for the same page twice. */
    public boolean pageLoading = false;

    public List<String> items;

    public Button loadButton;

    public RecyclerView recyclerView;

    public TestAdapter adapter;

    /**
     * Item count recorded when loading was last cleared, compared with the current count to detect
     * that a new page has been added.
     */
    public int previousTotal = 0;

    /**
     * How many items past the first visible one may remain before the next page is requested.
     */
    public int visibleThreshold = 10;

    public LinearLayoutManager layoutManager = null;

    /**
     * Takes the text before the last dot as the package, so java.util.HashMap passes.
     * java.util.concurrent types and names without a dot (package "") do not.
     */
    private static boolean isCorePackage(String className) {
        int end = className.lastIndexOf('.');
        String pkg = end < 0 ? "" : className.substring(0, end);
        return pkg.equals("java.lang") || pkg.equals("java.util");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        loadButton = findViewById(R.id.button);
        recyclerView = findViewById(R.id.recyclerTest);

        layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);

        loadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pageLoading) return;
                if (page == 1 || totalPages >= page) {
                    new PageLoadTask().execute();
                } else {
                    Toast.makeText(TestActivity.this, "That's all for now!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Execute First Pagination.
        new PageLoadTask().execute();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // Only downward scrolls can trigger a load.
                if (dy > 0) {
                    // While a load is pending, a count above the last recorded one means the page
                    // arrived, so loading clears and the new count is remembered.
                    if (loading) {
                        if (totalItemCount > previousTotal) {
                            loading = false;
                            Log.d(tag, "totalItemCount: " + totalItemCount);
                            Log.d(tag, "previousTotal: " + previousTotal);
                            Log.d(tag, "section_1: " + "");
                            previousTotal = totalItemCount;
                        }
                    }
                    // Load the next page once the end of the list comes near.
                    if (!loading && !pageLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                        if (page == 1 || totalPages >= page) {
                            new PageLoadTask().execute();
                            loading = true;
                        } else {

                            Toast.makeText(TestActivity.this, "That's all for now!", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }
        });
    }

    /**
     * Fetches the current page on a background thread and merges it into the list on the main
     * thread. Its fields carry the connection, URL and parsed response from doInBackground to
     * onPostExecute.
     */
    public class PageLoadTask extends AsyncTask<String, String, Void> {

        public HttpURLConnection connection = null;
        public HashMap<String, Object> result;
        public URL url;

        @Override
        public void onPreExecute() {

            int currentPage = page;
            // Set on the main thread before the request starts, so the button and scroll triggers
            // skip while this task runs.
            pageLoading = true;
        }

        @Override
        public Void doInBackground(String... params) {

            // page and pageLimit go into the query string. For example, page 2 with limit 10 gives
            // ?page=2&page_limit=10.
            String responseString = "http://" + AppPreferences.getInstance(TestActivity.this).host + "/SampleApp/TestPagination?page="
                    + page + "&page_limit=" + pageLimit + "";

            try {

                url = new URL(responseString);

                connection = (HttpURLConnection) url.openConnection();

                connection.setRequestMethod("POST");

                // Any failure from here on lands in the catch below and leaves result null.
                connection.setConnectTimeout(10000);

                // Each class named in the stream has its array types unwrapped to the element
                // type. That type must be primitive or in java.lang or java.util, or
                // InvalidClassException stops the read. For example, String[][] passes as String
                // and int[] passes as int, while proxy classes are always refused.
                ObjectInputStream inputStream = new ObjectInputStream(connection.getInputStream()) {
                    @Override
                    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                        Class<?> type = super.resolveClass(desc);
                        Class<?> base = type;
                        while (base.isArray()) {
                            base = base.getComponentType();
                        }
                        if (!base.isPrimitive() && !isCorePackage(base.getName())) {
                            throw new InvalidClassException(desc.getName(), "Unexpected class in response");
                        }
                        return type;
                    }

                    @Override
                    protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
                        throw new InvalidClassException("Unexpected proxy class in response");
                    }
                };

                result = (HashMap<String, Object>) inputStream.readObject();

                inputStream.close();

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs in finally so the connection is released after both success and failure.
                if (connection != null) {
                    connection.disconnect();
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {

            // Starts empty, so when result is null, as after a failed request, the exception in
            // the block below is caught and items stays an empty list.
            items = new ArrayList<>();

            try {
                // Get total pages.
                totalPages = (int) result.get("pages");

                // Items of the loaded page.
                items = (List<String>) result.get("data");

                String pageInfo = "onPostExecute: " + page + " -> " + items;

                Log.d(tag, pageInfo);
            } catch (Exception e) {
                Log.e("Exception", "Error: " + e.toString());
            }

            // Initial pagination.
            if (page == 1) {
                // page moves past 1 only after page 1 brought items, so by the time later pages
                // arrive this adapter exists for addItems.
                adapter = new TestAdapter(items, TestActivity.this);
                recyclerView.setAdapter(adapter);
            } else {
                // Append the next page.
                adapter.addItems(items);
            }

            // page advances only when the page brought items, so a failed page is asked for again.
            if (items != null && !items.isEmpty()) page++;
            // Cleared last, after the list and page are updated, so the next trigger requests the
            // new page number.
            pageLoading = false;
        }
    }
}
