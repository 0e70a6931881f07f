/*
 * Glide target that, once the image is loaded, saves it to the media store and opens a share
 * chooser with the image URI and a caption text.
 */
package app.launch;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.ByteArrayOutputStream;

import lk.pattaapps.pattawadan.ViewActivity;

public class ShareQuoteTarget extends CustomTarget<Drawable> {

    public final ViewActivity activity;


    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        try {
            // Only BitmapDrawable resources work; any other drawable, or any failure in the steps
            // below, ends in the "Action failed!" toast.
            Bitmap image = ((BitmapDrawable) resource).getBitmap();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            // insertImage stores the bitmap in the shared image collection under the title "Title"
            // and returns its content URI as a string.
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(), image, "Title", null)));
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Best Quotes from Patta Wadan");
            activity.startActivity(Intent.createChooser(shareIntent, "Share This Awesome Quote."));
        } catch (Exception e) {
            Toast.makeText(activity, "Action failed!", Toast.LENGTH_SHORT).show();
        }
    }

    public ShareQuoteTarget(final ViewActivity activity) {
        this.activity = activity;
    }
}
