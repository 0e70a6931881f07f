// Stand-in for Glide's DiskCacheStrategy, under the short field name the files use; nothing is
// cached.
package com.bumptech.glide.load.engine;

public class DiskCacheStrategy {
    public static final DiskCacheStrategy a_4 = new DiskCacheStrategy();
}
