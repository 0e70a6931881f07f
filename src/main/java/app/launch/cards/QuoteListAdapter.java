/*
 * Shows posts as image cards in a RecyclerView, inflating card_love_quotes for each row. Each
 * holder loads the post's small image with Glide into imgLove. It shows a random color tile while
 * loading and image_placeholder on error, and keys the cache by the post's timestamp. The bound
 * post is stored as the row view's tag.
 */
package app.launch.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import app.model.Post;

import java.util.List;
import java.util.Random;

import lk.pattaapps.pattawadan.R;

public class QuoteListAdapter extends RecyclerView.Adapter<QuoteListAdapter.QuoteListHolder> {

    public List<Post> quotes;
    public final Context context;
    /**
     * These are six color drawables, one of which is chosen at random as the loading placeholder
     * each time a row binds.
     */
    public int[] tileColors = {R.drawable.color_one,R.drawable.color_two,R.drawable.color_three,R.drawable.color_four,R.drawable.color_five,R.drawable.color_six};

    @NonNull
    @Override
    public QuoteListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_love_quotes, viewGroup, false);
        return new QuoteListHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull QuoteListHolder quoteListHolder, int position) {
        final Post post = quotes.get(position);
        quoteListHolder.bind(post);
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows instead of causing a null dereference in
        // onBindViewHolder.
        return quotes == null ? 0 : quotes.size();
    }

    public QuoteListAdapter(List<Post> quotes, Context context) {
        this.quotes = quotes;
        this.context = context;
    }

    public class QuoteListHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public QuoteListHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imgLove);
        }

        void bind(Post post) {

            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.a_4);
            options.b();

            // A new Random per bind, with nextInt(6) giving 0 to 5, means the placeholder color of
            // a recycled row can differ between binds.
            Random r = new Random();

            // The timestamp signature joins the cache key, so changing a post's timestamp forces
            // its image to load again rather than come from cache.
            Glide.with(context)
                    .load(post.getSmallImg())
                    .placeholder(tileColors[r.nextInt(tileColors.length)])
                    .error(R.drawable.image_placeholder)
                    .apply(options)
                    .signature(new ObjectKey(post.getTimestamp()))
                    .into(image);

            // Tagging the row with its post lets code that holds only the view get the post back
            // through getTag().
            itemView.setTag(post);

        }
    }
}
