/*
 * Shows posts through data binding in a RecyclerView. Each row inflates card_view_profile and
 * keeps the resulting PostItemBinding in its holder; binding a row sets that position's post on
 * the binding. The list is replaced as a whole through setProfiles, which rebinds every row.
 */
package app.launch.cards;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.post.PostItemBinding;
import app.model.Post;

import java.util.List;

import lk.pattaapps.pattawadan.R;

public final class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ProfileHolder> {
    public List<? extends Post> profiles;

    @Override
    public void onBindViewHolder(ProfileAdapter.ProfileHolder holder, int position) {
        List<? extends Post> profiles = this.profiles;
        // With no list set this skips binding; getItemCount also reports 0 in that case, so the
        // guard rarely matters.
        if (profiles != null) {
            holder.binding.setPost(profiles.get(position));
            // executePendingBindings pushes the new post into the views immediately instead of on
            // the next frame. This keeps a recycled row from briefly showing the previous post.
            holder.binding.executePendingBindings();
        }
    }

    @Override
    public ProfileAdapter.ProfileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        DataBindingComponent component = DataBindingUtil.sDefaultComponent;
        // The binding made for card_view_profile must be a PostItemBinding, or the cast below
        // throws ClassCastException when a row is created.
        ViewDataBinding binding = DataBindingUtil.bind(null, inflater.inflate(R.layout.card_view_profile, parent, false), R.layout.card_view_profile);
        PostItemBinding postBinding = (PostItemBinding)binding;
        ProfileAdapter.ProfileHolder holder = new ProfileAdapter.ProfileHolder(postBinding);
        return holder;
    }

    public void setProfiles(List<? extends Post> profiles) {
        this.profiles = profiles;
        // No per-item change is known, so every row is rebound. Passing null shows an empty list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        List<? extends Post> profiles = this.profiles;
        return profiles != null ? profiles.size() : 0;
    }

    public final class ProfileHolder extends RecyclerView.ViewHolder {

        public final PostItemBinding binding;

        public ProfileHolder(PostItemBinding binding) {
            // The holder's view is the binding's root view.
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
