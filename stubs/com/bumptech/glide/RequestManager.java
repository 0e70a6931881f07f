// Stand-in for Glide's RequestManager: load(url) starts a request for a Drawable; DECODE_TYPE_BITMAP
// is the options that ask for a Bitmap.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.RequestOptions;

public class RequestManager {
    /**
     * Empty here: applying it gives no Bitmap.
     */
    public static final RequestOptions DECODE_TYPE_BITMAP = new RequestOptions();

    public final Glide glide;
    public final Context context;

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }

    public RequestBuilder<Drawable> load(String url) {
        return new RequestBuilder<>(glide, this, Drawable.class, context).load(url);
    }
}
