// Stand-in for AndroidX RecyclerView's LinearLayoutManager: items one after another in a column
// (VERTICAL) or a row (HORIZONTAL); findFirstVisibleItemPosition() and findLastVisibleItemPosition()
// are the first and last visible positions.
package androidx.recyclerview.widget;

import android.graphics.Rect;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private int orientation;
    private int next;

    /**
     * reverseLayout is ignored, whereas RecyclerView's LinearLayoutManager lays items out from the
     * end when it is true.
     */
    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /** The first visible position, or -1. */
    public int findFirstVisibleItemPosition() {
        int[] shown = shownPositions();
        return shown.length == 0 ? -1 : shown[0];
    }

    /** The last visible position, or -1. */
    public int findLastVisibleItemPosition() {
        int[] shown = shownPositions();
        return shown.length == 0 ? -1 : shown[shown.length - 1];
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    protected void beginLayout() {
        next = 0;
    }

    @Override
    protected int nextStart() {
        return next;
    }

    @Override
    protected Rect layoutChild(View child, int width, int height) {
        boolean vertical = canScrollVertically();
        child.measure(childSpec(width, paramsOf(child).width, !vertical), childSpec(height, paramsOf(child).height, vertical));
        int start = next;
        next += vertical ? child.getMeasuredHeight() : child.getMeasuredWidth();
        return vertical ? new Rect(0, start, child.getMeasuredWidth(), next) : new Rect(start, 0, next, child.getMeasuredHeight());
    }
}
