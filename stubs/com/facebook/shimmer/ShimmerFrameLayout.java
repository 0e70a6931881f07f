// Stand-in for Facebook Shimmer's ShimmerFrameLayout: a FrameLayout that keeps whether its shimmer
// runs (d); it draws no shimmer effect.
package com.facebook.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {
    /** Whether the shimmer runs. */
    public boolean d;

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts the shimmer. */
    public void b() {
        d = true;
    }

    /** Stops the shimmer. */
    public void c() {
        d = false;
    }
}
