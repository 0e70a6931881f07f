/*
 * Shows posts as preview cards from card_preview in a RecyclerView. Each holder loads the post's
 * medium image, not the small one, and shows image_placeholder both while loading and on error. A
 * thumbnail request is shown first. Unlike the other image adapters here, it sets no cache
 * signature and no row tag.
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

import app.model.Post;

import java.util.ArrayList;

import lk.pattaapps.pattawadan.R;

public class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.PreviewHolder> {

    /**
     * The adapter keeps this list by reference, so changes made to it elsewhere show up only after
     * a notify call on the adapter.
     */
    public ArrayList<Post> posts;
    public final Context context;

    @NonNull
    @Override
    public PreviewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_preview
                , viewGroup, false);
        return new PreviewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PreviewHolder previewHolder, int position) {
        final Post post = posts.get(position);
        previewHolder.bind(post);
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows, so onBindViewHolder is never asked for a position.
        return posts == null ? 0 : posts.size();
    }



    public PreviewAdapter(ArrayList<Post> posts, Context context) {
        this.posts = posts;
        this.context = context;
    }

    public class PreviewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public PreviewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageViewPreview);
        }

        void bind(Post post) {

            // Only the disk cache setting goes into these options; the remaining request settings
            // are made on the builder below.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.a_4);

            RequestBuilder<Drawable> request = Glide.with(context)
                    .load(post.getMediumImg())
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .b()
                    .t(DownsampleStrategy.a, new q());
            request.z = true;

            // thumbnail(0.1f) has Glide first load the same image at a tenth of the target size
            // and show it until the full image is ready. Without a signature, the cache key
            // depends only on the medium image source.
            request.thumbnail(0.1f).apply(options).into(image);

        }
    }
}
