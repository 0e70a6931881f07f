// Stand-in for AndroidX RecyclerView's StaggeredGridLayoutManager: spanCount columns of equal width,
// each item going to the column that ends highest; findLastVisibleItemPositions() gives each
// column's last visible position.
package androidx.recyclerview.widget;

import android.graphics.Rect;
import android.util.SparseIntArray;
import android.view.View;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    private final int spanCount;
    private final int[] ends;
    private final SparseIntArray spans = new SparseIntArray();
    private int placed;

    /**
     * The orientation argument is ignored in this stub, so columns always stack vertically, unlike
     * AndroidX, which also lays items out horizontally.
     */
    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        this.spanCount = spanCount;
        this.ends = new int[spanCount];
    }

    /** The last visible position in each column, -1 for a column with none shown. */
    public int[] findLastVisibleItemPositions(int[] into) {
        // An array shorter than spanCount is replaced here, whereas AndroidX throws.
        int[] last = into != null && into.length >= spanCount ? into : new int[spanCount];
        java.util.Arrays.fill(last, -1);
        for (int position : shownPositions()) {
            int span = spans.get(position);
            last[span] = Math.max(last[span], position);
        }
        return last;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    protected void beginLayout() {
        java.util.Arrays.fill(ends, 0);
        spans.clear();
        placed = 0;
    }

    @Override
    protected int nextStart() {
        return ends[shortest()];
    }

    private int shortest() {
        int span = 0;
        for (int i = 1; i < spanCount; i++) if (ends[i] < ends[span]) span = i;
        return span;
    }

    @Override
    protected Rect layoutChild(View child, int width, int height) {
        int span = shortest();
        int columnWidth = width / spanCount;
        child.measure(childSpec(columnWidth, paramsOf(child).width, false), childSpec(height, paramsOf(child).height, true));
        Rect rect = new Rect(span * columnWidth, ends[span], span * columnWidth + columnWidth, ends[span] + child.getMeasuredHeight());
        ends[span] = rect.bottom;
        spans.put(placed++, span);
        return rect;
    }
}
