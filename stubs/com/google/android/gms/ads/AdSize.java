// Stand-in for Google Mobile Ads' AdSize: i the standard banner, a(context, width) an adaptive
// banner as wide as given (dp). No ad loads here, so no size is kept.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public static final AdSize i = new AdSize();

    public static AdSize a(Context context, int width) {
        return new AdSize();
    }
}
