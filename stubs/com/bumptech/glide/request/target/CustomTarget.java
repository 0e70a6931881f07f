// Stand-in for Glide's CustomTarget: onResourceReady receives the loaded resource.
package com.bumptech.glide.request.target;

import com.bumptech.glide.request.transition.Transition;

public abstract class CustomTarget {
    public abstract void onResourceReady(Object resource, Transition transition);
}
