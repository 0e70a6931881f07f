/*
 * Turns touches on a RecyclerView into item click and long-click callbacks by feeding each
 * intercepted event to a gesture detector and finding the child view under the touch point. It
 * never consumes touches, so scrolling and child views still receive them.
 */
package app.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    public OnItemClickListener listener;
    public GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true on tap-up makes the detector's onTouchEvent report a tap, which
                // onInterceptTouchEvent uses to fire onItemClick.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                // Touches outside any child, or with no listener set, are ignored.
                if (childView != null && listener != null) {
                    listener.onItemLongClick(childView, recyclerView.getChildPosition(childView));
                }
            }


        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View childView = rv.findChildViewUnder(e.getX(), e.getY());
        if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(childView, rv.getChildPosition(childView));
        }
        // Returning false keeps the RecyclerView from capturing the gesture.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
