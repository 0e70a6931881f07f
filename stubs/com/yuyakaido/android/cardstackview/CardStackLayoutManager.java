// Stand-in for CardStackView's layout manager: the first visibleCount cards lie on one another,
// each filling the view, the first on top and each further one scaled by scaleInterval and moved
// down by translationInterval (dp). This stand-in does not swipe, so the swipe settings have no effect.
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
    private int visibleCount = 3;
    private float translationInterval = 8.0f;
    private float scaleInterval = 0.95f;
    private int placed;

    public CardStackLayoutManager(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setStackFrom(StackFrom stackFrom) {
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
    }

    public void setMaxDegree(float maxDegree) {
    }

    public void setDirections(List<Direction> directions) {
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
    }

    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {
    }

    public void setOverlayInterpolator(Interpolator overlayInterpolator) {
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
