// Stand-in for Glide's RequestBuilder: fetches the model's
// URL on a background thread, decodes it, and delivers a BitmapDrawable (or a Bitmap when built
// for Bitmap) on the main thread. An ImageView shows the placeholder first and the error drawable
// when the load fails; a target hears of successes only. Nothing is cached or transformed.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.util.Executors;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class RequestBuilder<T> extends BaseRequestOptions<RequestBuilder<T>> {
    private static final Map<ImageView, RequestBuilder<?>> latest = new WeakHashMap<>();

    private final Glide glide;
    private final Class<T> type;
    private final Context context;
    private Object model;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<T> type, Context context) {
        this.glide = glide;
        this.type = type;
        this.context = context;
    }

    /** Sets what to load, a URL. */
    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    /** Asks for a smaller thumbnail first; this stand-in loads the full image only. */
    public RequestBuilder<T> thumbnail(float sizeMultiplier) {
        return this;
    }

    /** Loads into an image view. */
    public void into(ImageView view) {
        // There is no main-thread check here; Glide throws when into is called off the main
        // thread.
        if (placeholder != 0) view.setImageResource(placeholder);
        else view.setImageDrawable(null);
        synchronized (latest) {
            latest.put(view, this);
        }
        // Earlier loads for the view still run; Glide cancels them, while here only their results
        // are dropped.
        load(Executors.mainThreadExecutor(), resource -> {
            if (isLatest(view)) view.setImageDrawable((android.graphics.drawable.Drawable) resource);
        }, () -> {
            if (isLatest(view) && error != 0) view.setImageResource(error);
        });
    }

    private boolean isLatest(ImageView view) {
        synchronized (latest) {
            return latest.get(view) == this;
        }
    }

    /** Loads into a target, on the main thread. */
    public void into(CustomTarget<T> target) {
        into(target, null, this, Executors.mainThreadExecutor());
    }

    /** Loads into a target through the given executor; the listener is not used. */
    @SuppressWarnings("unchecked")
    public void into(CustomTarget<T> target, Object listener, BaseRequestOptions<?> options, Executor executor) {
        load(executor, resource -> target.onResourceReady((T) resource, null), () -> { });
    }

    private void load(Executor executor, Consumer<Object> done, Runnable failed) {
        Object what = model;
        glide.loads.execute(() -> {
            Object resource = null;
            try (InputStream in = new URL(String.valueOf(what)).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    resource = type == Bitmap.class ? bitmap : new BitmapDrawable(context.getResources(), bitmap);
                }
            } catch (Exception e) {
                Log.w("Glide", "Load failed for " + what, e);
            }
            Object result = resource;
            executor.execute(() -> {
                if (result != null) done.accept(result);
                else failed.run();
            });
        });
    }
}
