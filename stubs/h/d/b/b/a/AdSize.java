// Stand-in for Google Mobile Ads' AdSize: i the standard banner, a(context, width) an adaptive
// banner as wide as given (dp).
package h.d.b.b.a;

import android.content.Context;

public class AdSize {
    public static final AdSize i = new AdSize(320, 50);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize a(Context context, int width) {
        return new AdSize(width, 50);
    }
}
