/*
 * A GestureDetector is fed every event from the intercept hook and spots the tap, which is then
 * reported. The listener never claims the gesture, so the list keeps its own scrolling.
 */
package net.sollevo.badr.listener;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a single tap on a row of the RecyclerView into ClickListener.onClick with that row's view
 * and adapter position.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private ClickListener clickListener;

    public RecyclerTouchListener(Context context, RecyclerView recyclerView, ClickListener clickListener) {
        this.clickListener = clickListener;
        // Only onSingleTapUp returns true, so onTouchEvent reports true on the ACTION_UP of a
        // plain tap and false on a drag, a fling or a long press.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child != null && gestureDetector.onTouchEvent(e)) {
            // For a row that is being removed, the position may be RecyclerView.NO_POSITION (-1),
            // and it is passed on unchanged.
            clickListener.onClick(child, rv.getChildAdapterPosition(child));
        }
        // Returning false leaves the event with the RecyclerView, so onTouchEvent below is never
        // called for it.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
