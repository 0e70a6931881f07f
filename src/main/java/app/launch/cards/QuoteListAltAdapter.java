/*
 * Shows posts as image cards in a RecyclerView, inflating card_love_quotes for every row. Each
 * holder loads the post's small image with Glide into imgLove. While loading it shows a color tile
 * chosen at random, and image_placeholder if the load fails. The post's timestamp is used as the
 * cache signature, and the post is stored as the row view's tag.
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

public class QuoteListAltAdapter extends RecyclerView.Adapter<QuoteListAltAdapter.QuoteListAltHolder> {

    public List<Post> quotes;
    public final Context context;
    /**
     * These six color drawables serve as loading placeholders; every bind picks one at random.
     */
    public int[] tileColors = {R.drawable.color_one,R.drawable.color_two,R.drawable.color_three,R.drawable.color_four,R.drawable.color_five,R.drawable.color_six};

    @NonNull
    @Override
    public QuoteListAltHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_love_quotes, viewGroup, false);
        return new QuoteListAltHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull QuoteListAltHolder quoteListAltHolder, int position) {
        final Post post = quotes.get(position);
        quoteListAltHolder.bind(post);
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows, so binding never reads from it.
        return quotes == null ? 0 : quotes.size();
    }

    public QuoteListAltAdapter(List<Post> quotes, Context context) {
        this.quotes = quotes;
        this.context = context;
    }

    public class QuoteListAltHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public QuoteListAltHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imgLove);
        }

        void bind(Post post) {

            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.a_4);
            options.b();

            // Each bind makes a new Random, and nextInt(6) gives an index of 0 to 5, so the same
            // row can get a different placeholder color each time it is rebound.
            Random r = new Random();

            // The timestamp signature becomes part of the cache key, so once a post's timestamp
            // changes its image is fetched again rather than taken from cache.
            Glide.with(context)
                    .load(post.getSmallImg())
                    .placeholder(tileColors[r.nextInt(tileColors.length)])
                    .error(R.drawable.image_placeholder)
                    .apply(options)
                    .signature(new ObjectKey(post.getTimestamp()))
                    .into(image);

            // Setting the post as the row's tag lets code that holds only the view recover the
            // post with getTag().
            itemView.setTag(post);

        }
    }
}
