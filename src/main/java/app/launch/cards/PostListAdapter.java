/*
 * Shows posts as image rows from recycler_post_item in a RecyclerView, and lets further posts be
 * appended in place with addItems. Each holder loads the post's small image with Glide into
 * card_post_img. It shows a random color tile while loading, image_placeholder on error, and uses
 * the post's timestamp as the cache signature. The post is kept as the row view's tag.
 */
package app.launch.cards;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.q;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import app.model.Post;

import java.util.List;
import java.util.Random;

import lk.pattaapps.pattawadan.R;

public class PostListAdapter extends RecyclerView.Adapter<PostListAdapter.PostHolder> {

    public List<Post> posts;
    public final Context context;
    /**
     * These are six color drawables used as loading placeholders, one picked at random on every
     * bind.
     */
    public int[] tileColors = {R.drawable.color_one,R.drawable.color_two,R.drawable.color_three,R.drawable.color_four,R.drawable.color_five,R.drawable.color_six};

    @NonNull
    @Override
    public PostHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_post_item
                , viewGroup, false);
        return new PostHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PostHolder postHolder, int position) {
        final Post post = posts.get(position);
        postHolder.bind(post);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, but addItems still needs a list to be present.
        return posts == null ? 0 : posts.size();
    }


    public void addItems(List<Post> newPosts) {
        // The new posts are added to the same list object the adapter was built with, so that list
        // must be non-null and mutable. Start is read before addAll so it is the first new
        // position. For example, with 10 existing and 5 new posts, only positions 10 to 14 are
        // reported as inserted and the existing rows are not rebound.
        int start = posts.size();
        posts.addAll(newPosts);
        // The count of posts added. With the same numbers it is 5.
        notifyItemRangeInserted(start, newPosts.size());
    }

    public PostListAdapter(List<Post> posts, Context context) {
        this.posts = posts;
        this.context = context;
    }

    public class PostHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public PostHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.card_post_img);
        }

        void bind(Post post) {

            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.a_4);

            // A fresh Random on each bind means a rebound row can get a different placeholder
            // color; nextInt(6) gives an index from 0 to 5.
            Random r = new Random();

            RequestBuilder<Drawable> request = Glide.with(context)
                    .load(post.getSmallImg())
                    .placeholder(tileColors[r.nextInt(tileColors.length)])
                    .error(R.drawable.image_placeholder)
                    .b()
                    .t(DownsampleStrategy.a, new q());
            request.z = true;

            // The options are applied after the builder calls above. The timestamp signature makes
            // a post with a changed timestamp load again instead of reusing its cached image.
            request
                    .apply(options)
                    .signature(new ObjectKey(post.getTimestamp()))
                    .into(image);

            // Storing the post as the row's tag lets code holding only the view get the post back
            // with getTag().
            itemView.setTag(post);

        }
    }
}
