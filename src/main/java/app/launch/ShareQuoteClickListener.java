/*
 * Click handler that loads the image at the activity's current position with Glide and hands it to
 * ShareQuoteTarget, which builds the share intent.
 */
package app.launch;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.util.Executors;

import lk.pattaapps.pattawadan.ViewActivity;

public final class ShareQuoteClickListener implements View.OnClickListener {

    public final ViewActivity activity;


    @Override
    public final void onClick(final View view) {
        final String url = activity.imageUrls.get(activity.currentPos);
        // A null URL, or an exception while starting the load, falls through to the failure toast,
        // while a started load returns early.
        if (url != null) {
            try {
                Toast.makeText(activity, "Getting Quote....", Toast.LENGTH_SHORT).show();
                RequestBuilder<Drawable> request = Glide.with(activity).load(url);
                request.into(new ShareQuoteTarget(activity), null, request, Executors.mainThreadExecutor());
                return;
            } catch (Exception ignored) { ; }
        }
        Toast.makeText(activity, "Failed to share this quote. Try again", Toast.LENGTH_SHORT).show();
    }

    public ShareQuoteClickListener(final ViewActivity activity) {
        this.activity = activity;
    }
}
