// Stand-in for CardStackView's layout manager: the first visibleCount cards lie on one another,
// each filling the view, the first on top and each further one scaled by scaleInterval and moved
// down by translationInterval (dp). The swipe settings are kept; this stand-in does not swipe.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    private final float density;
    private StackFrom stackFrom = StackFrom.None;
    private int visibleCount = 3;
    private float translationInterval = 8.0f;
    private float scaleInterval = 0.95f;
    private float swipeThreshold = 0.3f;
    private float maxDegree = 20.0f;
    private List<Direction> directions = Direction.f;
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private SwipeableMethod swipeableMethod = SwipeableMethod.AutomaticAndManual;
    private Interpolator overlayInterpolator;
    private int placed;

    public CardStackLayoutManager(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setStackFrom(StackFrom stackFrom) {
        this.stackFrom = stackFrom;
    }

    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }

    public void setTranslationInterval(float translationInterval) {
        this.translationInterval = translationInterval;
    }

    public void setScaleInterval(float scaleInterval) {
        this.scaleInterval = scaleInterval;
    }

    public void setSwipeThreshold(float swipeThreshold) {
        this.swipeThreshold = swipeThreshold;
    }

    public void setMaxDegree(float maxDegree) {
        this.maxDegree = maxDegree;
    }

    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {
        this.swipeableMethod = swipeableMethod;
    }

    public void setOverlayInterpolator(Interpolator overlayInterpolator) {
        this.overlayInterpolator = overlayInterpolator;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    protected void beginLayout() {
        placed = 0;
    }

    @Override
    protected int nextStart() {
        return placed < visibleCount ? 0 : Integer.MAX_VALUE;
    }

    @Override
    protected Rect layoutChild(View child, int width, int height) {
        if (placed >= visibleCount) return null;
        child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        float scale = (float) Math.pow(scaleInterval, placed);
        child.setScaleX(scale);
        child.setScaleY(scale);
        child.setTranslationY(translationInterval * density * placed);
        placed++;
        return new Rect(0, 0, width, height);
    }

    @Override
    protected boolean firstOnTop() {
        return true;
    }
}
