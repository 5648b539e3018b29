/*
 * A small edge handle view that turns taps and flings on itself into callbacks. The constructor
 * inflates a layout chosen by gravity, then colours the handle's GradientDrawable background and
 * sets its alpha. Every touch goes to a GestureDetector. A confirmed single tap is reported as
 * onTouchEdge, and a fling as one of four swipe directions, to the listener set through
 * setGestureListener. With no listener set, gestures are still detected but nothing is reported.
 */
package com.allelin.controlcenter.view.customview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.allelin.controlcenter.R;
import com.allelin.controlcenter.utils.Constants;

public class EdgeControl extends FrameLayout {
    public ImageView edgeImage;
    private Context mContext;

    /**
     * Minimum travel in pixels along the dominant axis for a fling to count as a swipe.
     */
    private static final int SWIPE_THRESHOLD = 50;
    /**
     * Minimum fling speed, in pixels per second, along the dominant axis.
     */
    private static final int SWIPE_VELOCITY_THRESHOLD = 50;
    private GestureListener mGestureListener;
    private GestureDetector gestureDetector;

    /**
     * Gravity picks the layout (BOTTOM, LEFT or RIGHT), transparency is the background alpha from
     * 0 to 255, and color tints the background.
     */
    public EdgeControl(Context context, int gravity, int transparency, int color) {
        super(context);
        mContext = context;
        init(gravity, transparency, color);
    }

    private void init(int gravity, int transparency, int color) {

        // The onGestureListener field initializer has already run before the constructor body, so
        // the detector gets a non-null listener here.
        gestureDetector = new GestureDetector(mContext, onGestureListener);

        if (gravity == Gravity.BOTTOM) {
            inflate(mContext, R.layout.edge_control_bottom_view, this);
        } else if (gravity == Gravity.LEFT) {
            inflate(mContext, R.layout.edge_control_left_view, this);
        } else if (gravity == Gravity.RIGHT) {
            inflate(mContext, R.layout.edge_control_right_view, this);
        }
        // Each layout must contain edge_image with a GradientDrawable background, or the cast
        // below fails.
        edgeImage = findViewById(R.id.edge_image);
        ((GradientDrawable) edgeImage.getBackground()).setColor(color);
        edgeImage.getBackground().setAlpha(transparency);
    }

    GestureDetector.SimpleOnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Returning false when no listener is set leaves the tap unconsumed.
            if (mGestureListener != null) {
                mGestureListener.onTouchEdge();
                return true;
            }
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float
                velocityY) {
            boolean result = false;

            try {
                // Differences run from the down event to the up event, so positive values mean
                // right or down.
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // The larger axis decides the direction, and ties go vertical. For example, dx =
                // -80 and dy = 30 is horizontal; with |velocityX| above 50, that is SWIPE_LEFT.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) >
                            SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            if (mGestureListener != null)
                                mGestureListener.onSwipe(Constants.SWIPE_ACTION.SWIPE_RIGHT);
                        } else {
                            if (mGestureListener != null)
                                mGestureListener.onSwipe(Constants.SWIPE_ACTION.SWIPE_LEFT);
                        }
                        // The fling counts as handled even when no listener is set.
                        result = true;
                    }
                } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) >
                        SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) {
                        if (mGestureListener != null)
                            mGestureListener.onSwipe(Constants.SWIPE_ACTION.SWIPE_DOWN);
                    } else {
                        if (mGestureListener != null)
                            mGestureListener.onSwipe(Constants.SWIPE_ACTION.SWIPE_UP);
                    }
                    result = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    };

    public interface GestureListener {
        public void onTouchEdge();

        public void onSwipe(Constants.SWIPE_ACTION swipe_action);
    }

    public void setGestureListener(GestureListener gestureListener) {
        this.mGestureListener = gestureListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes only through the detector, whose result tells the framework whether the
        // event was consumed.
        return gestureDetector.onTouchEvent(event);
    }
}
