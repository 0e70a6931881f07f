// Stand-in for AndroidX RecyclerView (the AAR can't be had under plain Maven): a ViewGroup that
// makes item views through its adapter, has its layout manager place them in content coordinates,
// attaches the ones inside the visible window, and scrolls by touch and by scrollBy. Views are
// made once per position and kept until the data changes (no recycling).
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter adapter;
    private LayoutManager layout;
    private final SparseArray<ViewHolder> holders = new SparseArray<>();
    private final SparseArray<Rect> bounds = new SparseArray<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    private OnItemTouchListener interceptor;
    private final ItemAnimator itemAnimator = new DefaultItemAnimator();
    private final int touchSlop;
    private int offset;
    private int pendingPosition = -1;
    private int state = SCROLL_STATE_IDLE;
    private int firstShown = -1;
    private int lastShown = -1;
    private float lastX;
    private float lastY;
    private float dragged;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.observers.remove(this);
        this.adapter = adapter;
        if (adapter != null) adapter.observers.add(this);
        holders.clear();
        offset = 0;
        relayout();
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        layout.recyclerView = this;
        holders.clear();
        offset = 0;
        relayout();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public ItemAnimator getItemAnimator() {
        return itemAnimator;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    public void scrollToPosition(int position) {
        pendingPosition = position;
        relayout();
    }

    /** Scrolls by the given distance along the layout's axis, reporting it and the idle state. */
    @Override
    public void scrollBy(int x, int y) {
        // Here scrollBy passes through SETTLING to IDLE around the move, so state listeners such
        // as a snap helper run after it; RecyclerView's own scrollBy leaves the scroll state
        // unchanged.
        boolean settling = state != SCROLL_STATE_DRAGGING;
        if (settling) setScrollState(SCROLL_STATE_SETTLING);
        scrollInternal(x, y);
        if (settling) setScrollState(SCROLL_STATE_IDLE);
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float left = child.getLeft() + child.getTranslationX();
            float top = child.getTop() + child.getTranslationY();
            if (x >= left && x <= left + child.getWidth() && y >= top && y <= top + child.getHeight()) {
                return child;
            }
        }
        return null;
    }

    public int getChildPosition(View child) {
        for (int i = 0; i < holders.size(); i++) {
            if (holders.valueAt(i).itemView == child) return holders.keyAt(i);
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutItems();
    }

    /** Lays the items out again, telling the scroll listeners when the shown range changed. */
    private void layoutItems() {
        int first = firstShown, last = lastShown;
        fill();
        if (first != firstShown || last != lastShown) dispatchScrolled(0, 0);
    }

    private void relayout() {
        layoutItems();
        requestLayout();
        invalidate();
    }

    private void fill() {
        removeAllViewsInLayout();
        bounds.clear();
        firstShown = lastShown = -1;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (adapter == null || layout == null || width <= 0 || height <= 0) return;
        boolean vertical = layout.canScrollVertically();
        int window = vertical ? height : width;
        int count = adapter.getItemCount();
        int end = 0;
        layout.beginLayout();
        for (int i = 0; i < count; i++) {
            if (i > pendingPosition && layout.nextStart() >= offset + window) break;
            View child = viewFor(i);
            Rect rect = layout.layoutChild(child, width, height);
            if (rect == null) break;
            bounds.put(i, rect);
            end = Math.max(end, vertical ? rect.bottom : rect.right);
            if (i == pendingPosition) offset = vertical ? rect.top : rect.left;
        }
        pendingPosition = -1;
        if (bounds.size() == count) offset = Math.min(offset, Math.max(0, end - window));
        offset = Math.max(0, offset);
        int order = layout.firstOnTop() ? -1 : 1;
        for (int k = order > 0 ? 0 : bounds.size() - 1; k >= 0 && k < bounds.size(); k += order) {
            int position = bounds.keyAt(k);
            Rect rect = bounds.valueAt(k);
            int start = vertical ? rect.top : rect.left;
            int stop = vertical ? rect.bottom : rect.right;
            if (stop <= offset || start >= offset + window) continue;
            View child = holders.get(position).itemView;
            LayoutParams params = child.getLayoutParams();
            addViewInLayout(child, -1, params != null ? params : generateDefaultLayoutParams(), true);
            int dx = getPaddingLeft() - (vertical ? 0 : offset);
            int dy = getPaddingTop() - (vertical ? offset : 0);
            child.layout(rect.left + dx, rect.top + dy, rect.right + dx, rect.bottom + dy);
            firstShown = firstShown < 0 ? position : Math.min(firstShown, position);
            lastShown = Math.max(lastShown, position);
        }
    }

    private View viewFor(int position) {
        ViewHolder holder = holders.get(position);
        if (holder == null) {
            // The view type is always 0 because getItemViewType is never asked, unlike
            // RecyclerView. Each position gets its own holder, created and bound once and kept
            // until the data changes.
            holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            holders.put(position, holder);
        }
        return holder.itemView;
    }

    private void scrollInternal(int x, int y) {
        if (adapter == null || layout == null || getWidth() == 0 || getHeight() == 0) return;
        boolean vertical = layout.canScrollVertically();
        int before = offset;
        offset += vertical ? y : x;
        fill();
        invalidate();
        int consumed = offset - before;
        if (consumed != 0) dispatchScrolled(vertical ? 0 : consumed, vertical ? consumed : 0);
    }

    private void dispatchScrolled(int dx, int dy) {
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrolled(this, dx, dy);
    }

    private void setScrollState(int newState) {
        if (state == newState) return;
        state = newState;
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrollStateChanged(this, newState);
    }

    private boolean findInterceptor(MotionEvent e) {
        for (OnItemTouchListener listener : touchListeners) {
            if (listener.onInterceptTouchEvent(this, e) && e.getActionMasked() != MotionEvent.ACTION_CANCEL) {
                interceptor = listener;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) interceptor = null;
        if (findInterceptor(e)) return true;
        return trackDrag(e, false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (interceptor != null) {
            interceptor.onTouchEvent(this, e);
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) interceptor = null;
            return true;
        }
        if (e.getActionMasked() != MotionEvent.ACTION_DOWN && findInterceptor(e)) return true;
        trackDrag(e, true);
        return true;
    }

    /** Follows a finger: past the touch slop the list is dragged, and lifting it lets it settle. */
    private boolean trackDrag(MotionEvent e, boolean scroll) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = e.getX();
                lastY = e.getY();
                dragged = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (lastX - e.getX());
                int dy = (int) (lastY - e.getY());
                boolean vertical = layout != null && layout.canScrollVertically();
                dragged += Math.abs(vertical ? dy : dx);
                if (state != SCROLL_STATE_DRAGGING && dragged > touchSlop) setScrollState(SCROLL_STATE_DRAGGING);
                if (state == SCROLL_STATE_DRAGGING && scroll) {
                    scrollInternal(dx, dy);
                    lastX = e.getX();
                    lastY = e.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == SCROLL_STATE_DRAGGING) setScrollState(SCROLL_STATE_IDLE);
                break;
        }
        return state == SCROLL_STATE_DRAGGING;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /**
         * Drops every holder and rebinds the shown positions at once, whereas RecyclerView only
         * marks the data changed and rebinds in its next layout pass.
         */
        public final void notifyDataSetChanged() {
            for (RecyclerView view : observers) {
                view.holders.clear();
                view.relayout();
            }
        }

        public final void notifyItemRangeInserted(int start, int count) {
            // Throws at notify time; RecyclerView's notifyItemRangeInserted does no such check and
            // reports inconsistencies later, during layout.
            if (start < 0 || count < 0 || start + count > getItemCount()) {
                throw new IndexOutOfBoundsException("Inconsistency detected: " + count + " items inserted at " + start
                        + " in an adapter of " + getItemCount());
            }
            for (RecyclerView view : observers) {
                SparseArray<ViewHolder> moved = new SparseArray<>();
                for (int i = 0; i < view.holders.size(); i++) {
                    int position = view.holders.keyAt(i);
                    moved.put(position >= start ? position + count : position, view.holders.valueAt(i));
                }
                view.holders.clear();
                for (int i = 0; i < moved.size(); i++) view.holders.put(moved.keyAt(i), moved.valueAt(i));
                view.relayout();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Places the items; the shown positions come from the attached item views. */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        /** The number of item views attached, those inside the visible window. */
        public int getChildCount() {
            return recyclerView == null ? 0 : recyclerView.getChildCount();
        }

        /** The adapter's item count. */
        public int getItemCount() {
            RecyclerView view = recyclerView;
            return view == null || view.adapter == null ? 0 : view.adapter.getItemCount();
        }

        public abstract boolean canScrollVertically();

        /** Starts a layout pass from the first item. */
        protected abstract void beginLayout();

        /** Where, along the scroll axis, the next item would start. */
        protected abstract int nextStart();

        /** Measures the next item's view and gives its place in content coordinates, or null to stop. */
        protected abstract Rect layoutChild(View child, int width, int height);

        protected boolean firstOnTop() {
            return false;
        }

        /** The shown positions, ordered, of the item views attached now. */
        protected int[] shownPositions() {
            RecyclerView view = recyclerView;
            if (view == null) return new int[0];
            int[] positions = new int[view.getChildCount()];
            for (int i = 0; i < positions.length; i++) positions[i] = view.getChildPosition(view.getChildAt(i));
            java.util.Arrays.sort(positions);
            return positions;
        }

        /** A measure spec like RecyclerView's: match_parent fills, wrap_content is free along the scroll axis. */
        protected static int childSpec(int size, int dimension, boolean scrolls) {
            if (dimension >= 0) return MeasureSpec.makeMeasureSpec(dimension, MeasureSpec.EXACTLY);
            if (dimension == LayoutParams.MATCH_PARENT) return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
            return scrolls ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
        }

        protected static LayoutParams paramsOf(View child) {
            LayoutParams params = child.getLayoutParams();
            return params != null ? params : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        /**
         * This stub never calls it, whereas RecyclerView forwards
         * requestDisallowInterceptTouchEvent to its item touch listeners.
         */
        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    public abstract static class ItemAnimator {
    }
}
