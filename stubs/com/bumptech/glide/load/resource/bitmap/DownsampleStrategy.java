// Stand-in for Glide's DownsampleStrategy, under the short field name the files use; images are
// not downsampled.
package com.bumptech.glide.load.resource.bitmap;

public class DownsampleStrategy {
    public static final DownsampleStrategy a = new DownsampleStrategy();
}
