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

import java.util.ArrayList;

import lk.pattaapps.pattawadan.R;

/**
 * Preview strip that loads each post's medium image with a fixed placeholder.
 */
public class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.PreviewHolder> {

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
        // Reached only for positions below getItemCount, so the list is non-null here.
        final Post post = posts.get(position);
        previewHolder.bind(post);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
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

            h.b.a.q.a options = new h.b.a.q.f_2().e(k_2.a_4);

            h.b.a.q.a requestOptions = h.b.a.b.d(context)
                    .j(post.getMediumImg())
                    .j(R.drawable.image_placeholder)
                    .f(R.drawable.image_placeholder)
                    .b()
                    .t(l_2.a, new q());
            requestOptions.z = true;


            ((h.b.a.h_2) requestOptions).G(0.1f).a(options).D(image);

        }
    }
}
