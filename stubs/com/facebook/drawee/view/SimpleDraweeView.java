// Stand-in for Fresco's SimpleDraweeView: an ImageView that shows the image at a URI, loaded by
// the image loader stand-in (h.b.a); a null URI clears it.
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
            h.b.a.b.d(getContext()).j(uri).D(this);
        }
    }
}
