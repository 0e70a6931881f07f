// Stand-in for Glide's ObjectKey: a cache signature, unused
// as this stand-in caches nothing.
package com.bumptech.glide.signature;

public class ObjectKey {
    public ObjectKey(Object key) {
    }
}
