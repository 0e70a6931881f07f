// Stand-in for Glide's BaseRequestOptions: placeholder, error drawable, apply other options. Disk
// caching, signature, the transforms under their short names (b, t) and z are accepted and have no
// effect here.
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.q;
import com.bumptech.glide.signature.ObjectKey;

@SuppressWarnings("unchecked")
public class BaseRequestOptions<T extends BaseRequestOptions<T>> {
    protected int placeholder;
    protected int error;
    public boolean z;

    public T placeholder(int resourceId) {
        placeholder = resourceId;
        return (T) this;
    }

    public T error(int resourceId) {
        error = resourceId;
        return (T) this;
    }

    public T apply(BaseRequestOptions<?> options) {
        if (options.placeholder != 0) placeholder = options.placeholder;
        if (options.error != 0) error = options.error;
        return (T) this;
    }

    public T diskCacheStrategy(DiskCacheStrategy strategy) {
        return (T) this;
    }

    public T signature(ObjectKey signature) {
        return (T) this;
    }

    public T b() {
        return (T) this;
    }

    public T t(DownsampleStrategy strategy, q transformation) {
        return (T) this;
    }
}
