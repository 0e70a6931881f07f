// Stand-in for Glide's RequestBuilder, under the short name the files use: fetches the model's
// URL on a background thread, decodes it, and delivers a BitmapDrawable (or a Bitmap when built
// for Bitmap) on the main thread. An ImageView shows the placeholder first and the error drawable
// when the load fails; a target hears of successes only. Nothing is cached or transformed.
package h.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class h_2<T> extends h.b.a.q.a {
    private static final Map<ImageView, h_2<?>> latest = new WeakHashMap<>();

    private final b glide;
    private final Class<T> type;
    private final Context context;
    private Object model;

    public h_2(b glide, i_2 requestManager, Class<T> type, Context context) {
        this.glide = glide;
        this.type = type;
        this.context = context;
    }

    /** Sets what to load, a URL. */
    public h_2<T> E(Object model) {
        this.model = model;
        return this;
    }

    /** Sets the placeholder drawable. */
    @Override
    public h_2<T> j(int resourceId) {
        super.j(resourceId);
        return this;
    }

    /** Sets the drawable shown when the load fails. */
    @Override
    public h_2<T> f(int resourceId) {
        super.f(resourceId);
        return this;
    }

    /** Applies other options. */
    @Override
    public h_2<T> a(h.b.a.q.a options) {
        super.a(options);
        return this;
    }

    /** Asks for a smaller thumbnail first; this stand-in loads the full image only. */
    public h_2<T> G(float sizeMultiplier) {
        return this;
    }

    /** Loads into an image view. */
    public void D(ImageView view) {
        if (placeholder != 0) view.setImageResource(placeholder);
        else view.setImageDrawable(null);
        synchronized (latest) {
            latest.put(view, this);
        }
        load(h.b.a.s.e_2.a, resource -> {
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
    public void B(h.b.a.q.j.g_2 target) {
        C(target, null, this, h.b.a.s.e_2.a);
    }

    /** Loads into a target through the given executor; the listener is not used. */
    public void C(h.b.a.q.j.g_2 target, Object listener, h.b.a.q.a options, Executor executor) {
        load(executor, resource -> target.b(resource, null), () -> { });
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
