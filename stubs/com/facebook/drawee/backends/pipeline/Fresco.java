// Stand-in for Fresco's entry point: SimpleDraweeView loads through the image loader stand-in, so
// there is nothing to set up.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {
    public static void initialize(Context context) {
    }
}
