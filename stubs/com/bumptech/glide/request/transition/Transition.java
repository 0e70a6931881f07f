// Stand-in for Glide's Transition; none is ever passed.
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
