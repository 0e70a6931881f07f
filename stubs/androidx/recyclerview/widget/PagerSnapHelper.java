// Stand-in for AndroidX RecyclerView's PagerSnapHelper: when
// a scroll settles, the item view nearest the middle is scrolled to the middle, so pages are whole.
package androidx.recyclerview.widget;

import android.view.View;

public class PagerSnapHelper extends RecyclerView.OnScrollListener {
    private boolean scrolled;

    /** Attaches the helper to the list. */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(this);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dx != 0 || dy != 0) scrolled = true;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !scrolled) return;
        scrolled = false;
        boolean vertical = recyclerView.getLayoutManager().canScrollVertically();
        int middle = vertical ? recyclerView.getHeight() / 2 : recyclerView.getWidth() / 2;
        int best = 0;
        boolean found = false;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int distance = (vertical ? child.getTop() + child.getBottom() : child.getLeft() + child.getRight()) / 2 - middle;
            if (!found || Math.abs(distance) < Math.abs(best)) best = distance;
            found = true;
        }
        // This jumps there with scrollBy, whereas AndroidX snaps with a smooth scroll.
        if (best != 0) recyclerView.scrollBy(vertical ? 0 : best, vertical ? best : 0);
    }
}
