/*
 * Shows a list of Post items as image cards in a RecyclerView. Each row inflates card_love_quotes,
 * and its holder loads the post's small image with Glide into imgLove. While the image loads a
 * randomly picked color tile is shown, and image_placeholder is shown on error. The bound post is
 * stored as the row view's tag.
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

public class LoveQuotesAdapter extends RecyclerView.Adapter<LoveQuotesAdapter.LoveQuotesHolder> {

    public List<Post> quotes;
    public final Context context;
    /**
     * These are six color drawables used as loading placeholders; bind picks one of them at random
     * for each load.
     */
    public int[] tileColors = {R.drawable.color_one,R.drawable.color_two,R.drawable.color_three,R.drawable.color_four,R.drawable.color_five,R.drawable.color_six};

    @NonNull
    @Override
    public LoveQuotesHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_love_quotes, viewGroup, false);
        return new LoveQuotesHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull LoveQuotesHolder loveQuotesHolder, int position) {
        final Post post = quotes.get(position);
        loveQuotesHolder.bind(post);
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows instead of throwing; onBindViewHolder is then never
        // called.
        return quotes == null ? 0 : quotes.size();
    }

    public LoveQuotesAdapter(List<Post> quotes,Context context) {
        this.quotes = quotes;
        this.context = context;
    }

    public class LoveQuotesHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public LoveQuotesHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imgLove);
        }

        void bind(Post post) {

            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.a_4);
            options.b();

            // A new Random is made on each bind, and nextInt(6) gives an index from 0 to 5. So the
            // placeholder color can change every time a recycled row is bound again.
            Random r = new Random();

            // The post's timestamp is part of the cache key, so once a post's timestamp changes
            // its image is fetched again instead of taken from the cache.
            Glide.with(context)
                    .load(post.getSmallImg())
                    .placeholder(tileColors[r.nextInt(tileColors.length)])
                    .error(R.drawable.image_placeholder)
                    .apply(options)
                    .signature(new ObjectKey(post.getTimestamp()))
                    .into(image);

            // Tagging the row view with its post lets code that holds only the view get the post
            // back with getTag().
            itemView.setTag(post);

        }
    }
}
