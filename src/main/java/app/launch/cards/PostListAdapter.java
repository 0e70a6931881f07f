package app.launch.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Post;
import h.b.a.m.u.k_2;
import h.b.a.m.w.c.l_2;
import h.b.a.m.w.c.q;

import java.util.List;
import java.util.Random;

import lk.pattaapps.pattawadan.R;

/**
 * Paged post list. addItems appends pages to the same list object that was passed in.
 */
public class PostListAdapter extends RecyclerView.Adapter<PostListAdapter.PostHolder> {

    public List<Post> posts;
    public final Context context;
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
        return posts == null ? 0 : posts.size();
    }


    /**
     * The list passed in must be mutable and non-null, or addAll fails.
     */
    public void addItems(List<Post> newPosts) {
        // New items begin at the old size. For example, 10 posts plus 5 new ones gives start 10.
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

        /**
         * The placeholder color is random per bind, and the post image replaces it once loaded.
         */
        void bind(Post post) {

            h.b.a.q.a options = new h.b.a.q.f_2().e(k_2.a_4);

            Random r = new Random();

            h.b.a.q.a requestOptions = h.b.a.b.d(context)
                    .j(post.getSmallImg())
                    .j(tileColors[r.nextInt(tileColors.length)])
                    .f(R.drawable.image_placeholder)
                    .b()
                    .t(l_2.a, new q());
            requestOptions.z = true;

            ((h.b.a.h_2) requestOptions
                    .a(options)
                    .o(new h.b.a.r.b(post.getTimestamp())))
                    .D(image);

            // The post is stored on the item view so click listeners can get it.
            itemView.setTag(post);

        }
    }
}
