// Stand-in for Fresco's SimpleDraweeView: an ImageView that shows the image at a URI, loaded by
// the image loader stand-in (Glide); a null URI clears it.
package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SimpleDraweeView extends ImageView {
    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageURI(String uri) {
        if (uri == null) {
            setImageDrawable(null);
        } else {
            com.bumptech.glide.Glide.with(getContext()).load(uri).into(this);
        }
    }
}
