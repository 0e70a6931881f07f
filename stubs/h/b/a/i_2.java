// Stand-in for Glide's RequestManager, under the short name the files use: j(url) starts a
// request for a Drawable; b is the loader, c the context, l the options that ask for a Bitmap.
package h.b.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class i_2 {
    public static final h.b.a.q.f_2 l = new h.b.a.q.f_2();

    public final b b;
    public final Context c;

    public i_2(b glide, Context context) {
        this.b = glide;
        this.c = context;
    }

    public h_2<Drawable> j(String url) {
        return new h_2<>(b, this, Drawable.class, c).E(url);
    }
}
