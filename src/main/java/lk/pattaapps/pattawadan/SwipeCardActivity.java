/*
 * Shows posts fetched from a server as a swipeable card stack. onCreate configures a
 * CardStackLayoutManager, builds a Retrofit client whose base URL comes from the host stored in
 * AppPreferences, and requests the post list asynchronously. The layout manager and the shared
 * ProfileAdapter are attached to the stack view only in the response callback, and only when the
 * body is a non-null list. The posts are then handed to the adapter, so a failed request or an
 * empty body leaves the stack without an adapter.
 */
package lk.pattaapps.pattawadan;

import android.os.Bundle;
import android.util.Log;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.launch.QuoteService;
import app.launch.cards.ProfileAdapter;
import app.model.Post;
import app.ui.AppPreferences;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.StackFrom;
import com.yuyakaido.android.cardstackview.SwipeableMethod;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SwipeCardActivity extends AppCompatActivity {

    /**
     * Configured in onCreate and read later by the response callback, which attaches it to the
     * stack view.
     */
    public CardStackLayoutManager layoutManager;

    public final String tag = SwipeCardActivity.class.getSimpleName();
    public final ProfileAdapter adapter = new ProfileAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so that any Fresco image views inflated from the layout find
        // the library already initialized.
        Fresco.initialize(this);
        setContentView(R.layout.swipe_card_main);
        CardStackLayoutManager manager = new CardStackLayoutManager(this);
        manager.setStackFrom(StackFrom.None);
        // Three cards are drawn at once, and the cards behind the top one are offset and shrunk
        // using the intervals below. A drag counts as a swipe once it passes the 0.3 threshold.
        manager.setVisibleCount(3);
        manager.setTranslationInterval(8.0f);
        manager.setScaleInterval(0.95f);
        manager.setSwipeThreshold(0.3f);
        manager.setMaxDegree(20.0f);
        manager.setDirections(Direction.f);
        manager.setCanScrollHorizontal(true);
        manager.setCanScrollVertical(true);
        manager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual);
        manager.setOverlayInterpolator(new LinearInterpolator());
        layoutManager = manager;

        final CardStackView cardStackView = findViewById(R.id.stack_view);

        QuoteService retrofit = new Retrofit.Builder()
                .baseUrl("http://" + AppPreferences.getInstance(this).host + "/SampleApp/DB/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(QuoteService.class);

        retrofit.loadQuotes().enqueue(new Callback<List<Post>>() {
            @Override
            public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
                List<Post> posts = response.body();
                if (posts != null) {
                    for (Post post : posts) {
                        Log.d(tag, post.postName);
                    }

                    // Attached only after data arrives, so the stack is laid out once with the
                    // full list.
                    cardStackView.setLayoutManager(layoutManager);

                    cardStackView.setAdapter(adapter);

                    // Turns off change animations, so rebinding a card already in the stack does
                    // not animate it.
                    if (cardStackView.getItemAnimator() instanceof DefaultItemAnimator) {
                        ((DefaultItemAnimator) cardStackView.getItemAnimator()).mSupportsChangeAnimations = false;
                    }
                    adapter.setProfiles(posts);
                }
            }

            @Override
            public void onFailure(Call<List<Post>> call, Throwable t) {
                // Failures are only logged, and the stack view is left without a layout manager or
                // adapter.
                Log.d(tag, t.getMessage());
            }
        });
    }

}
