package com.allelin.controlcenter.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import com.allelin.controlcenter.utils.Constants.SWIPE_ACTION;
import com.allelin.controlcenter.view.MainActivity;
import com.allelin.controlcenter.view.customview.EdgeControl;
import com.allelin.controlcenter.view.customview.PanelControl;

import javax.inject.Inject;

import static com.allelin.controlcenter.utils.Constants.SWIPE_ACTION.SWIPE_LEFT;
import static com.allelin.controlcenter.utils.Constants.SWIPE_ACTION.SWIPE_RIGHT;
import static com.allelin.controlcenter.utils.Constants.SWIPE_ACTION.SWIPE_UP;

/**
 * Controller for the swipe-edge and the panel overlays.
 * <p></p>
 * This controller is responsible for managing the swipe-edge and panel: showing, hiding and
 * re-laying them out in the WindowManager.
 */
public class EdgeController {
    /**
     * Values returned by getShowingStatus; only one of the edge or the panel is recorded as
     * showing at a time.
     */
    public static final int SHOWING_NOTHING = 0;
    public static final int SHOWING_EDGECONTROL = 1;
    public static final int SHOWING_PANELCONTROL = 2;
    // screenSize
    private int screenWidth;
    private int screenHeight;

    /**
     * Starts at SHOWING_NOTHING because an int field defaults to 0.
     */
    private int currentShowing;
    // Layout component
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams edgeControlParams;
    private WindowManager.LayoutParams panelControlParams;

    // EdgeController
    private EdgeControl edgeControl;
    private OrientationEventListener mOrientationEventListener;

    // PanelController
    private PanelControl panelControl;
    private SWIPE_ACTION mCurrentSwipeAction;

    // Reusable component
    private Context mContext;
    private Vibrator vibrator;
    /**
     * Intent extra key; MainActivity gets it set to true when it should ask for the "Modify system
     * settings" permission.
     */
    public static final String REQUEST_MAIN_ACTIVITY_WRITE_SETTINGS_CODE = "request_main_activity_write_settings";

    @Inject
    public PreferenceAndUtils preferenceAndUtils;

    @Inject
    public EdgeController(Context context) {
        mContext = context;
        panelControlParams = new WindowManager.LayoutParams();
        mWindowManager = (WindowManager) mContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        // The screen size is read here and again on each configuration change (resetPanelLayout).
        setUpDisplayMetrics();
    }

    /**
     * Show the swipe-edge.
     * <p></p>
     * The edgeControl is created (with its gesture listener) if it does not exist yet, then added to
     * the WindowManager unless it is already showing or attached.
     */
    public void showEdgeControl() {
        // Params are rebuilt from preferences on every call, and must exist before
        // createEdgeControl reads their gravity.
        setUpEdgeLayoutParams();
        if (edgeControl == null) {
            createEdgeControl(edgeControlParams.gravity, preferenceAndUtils.getEdgeAlpha(), preferenceAndUtils.getEdgeColor());
        }

        // Calling this again while the edge is showing adds no second window.
        if (currentShowing == EdgeController.SHOWING_EDGECONTROL) {
            return;
        }

        if (!edgeControl.isAttachedToWindow()) {
            mWindowManager.addView(edgeControl, edgeControlParams);
        }
        currentShowing = SHOWING_EDGECONTROL;
    }

    public void removePanelControl() {
        panelControl = null;
    }

    /**
     * Hide the swipe-edge. If the edgeControl exists, it is removed from the WindowManager and released.
     */
    public void removeEdgeControl() {
        if (edgeControl != null) {
            mWindowManager.removeView(edgeControl);
            edgeControl = null;
        }
        // Reset even when nothing was attached, so a later showEdgeControl adds the view again.
        currentShowing = SHOWING_NOTHING;
    }

    public void scrollEdgeX(int x) {
        // Maps a 0..100 slider to an offset from the centre. Division happens first, so with
        // screenWidth 1080 the step is 10 px and x = 75 gives 250, x = 50 gives 0.
        edgeControlParams.x = (screenWidth / 100) * (x - 50);
        // The edge must already have been added to the WindowManager before this is called.
        mWindowManager.updateViewLayout(edgeControl, edgeControlParams);
    }

    public void scrollEdgeY(int y) {
        // Same mapping as scrollEdgeX: with screenHeight 1920 the step is 19 px and y = 0 gives
        // -950.
        edgeControlParams.y = (screenHeight / 100) * (y - 50);
        mWindowManager.updateViewLayout(edgeControl, edgeControlParams);
    }

    // Change the edge width
    public void changeEdgeSizeHorizontal(int width) {
        edgeControlParams.width = preferenceAndUtils.convertDpToPx(width);
        mWindowManager.updateViewLayout(edgeControl, edgeControlParams);
    }

    public void changeEdgeSizeVertical(int height) {
        edgeControlParams.height = preferenceAndUtils.convertDpToPx(height);
        mWindowManager.updateViewLayout(edgeControl, edgeControlParams);
    }

    // Change the edge alpha
    public void changeEdgeAlpha(int alpha) {
        edgeControl.edgeImage.getBackground().setAlpha(alpha);
    }

    // Change the edge color
    public void changeEdgeColor(int color) {
        ((GradientDrawable) edgeControl.edgeImage.getBackground()).setColor(color);
        // Re-applies the stored alpha so the edge keeps the user's transparency after the colour
        // change.
        changeEdgeAlpha(preferenceAndUtils.getEdgeAlpha());
    }

    // Setup the edgeControlParams before creating the swipe-edge
    private void setUpEdgeLayoutParams() {
        edgeControlParams = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 apps may only use TYPE_APPLICATION_OVERLAY for overlays.
            edgeControlParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            if (preferenceAndUtils.getShowOnLockScrState()) {
                edgeControlParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            } else {
                edgeControlParams.type = WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;
            }
        }
        edgeControlParams.format = PixelFormat.RGBA_8888;
        // Not focusable keeps key input with the app underneath; not touch-modal lets touches
        // outside the edge pass through.
        edgeControlParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        edgeControlParams.gravity = preferenceAndUtils.getEdgeGravity();
        // A bottom edge slides along x with the horizontal size; any other gravity slides along y
        // with the vertical size.
        if (edgeControlParams.gravity == Gravity.BOTTOM) {
            edgeControlParams.x = preferenceAndUtils.getEdgePositionX();
            edgeControlParams.width = preferenceAndUtils.getEdgeWidth();
            edgeControlParams.height = preferenceAndUtils.getEdgeHeight();
        } else {
            edgeControlParams.y = preferenceAndUtils.getEdgePositionY();
            edgeControlParams.width = preferenceAndUtils.getEdgeWidthVertical();
            edgeControlParams.height = preferenceAndUtils.getEdgeHeightVertical();
        }
    }

    /**
     * Show panel control after checking if user turned on "Modify system setting" for api >= 23.
     * @param swipeAction the swipe action that opened the panel
     */
    public void showPanelControl(final SWIPE_ACTION swipeAction) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Settings.System.canWrite exists only from API 23.
            if (Settings.System.canWrite(mContext)) {
                // User has already turned on "Modify system setting"
                showPanelControlAfterCheck(swipeAction);
            } else {
                // User has not turned on "Modify system setting". Open MainActivity so it can
                // request the user to enable the setting
                Intent mainActivityIntent = new Intent(mContext, MainActivity.class);
                // Needed because mContext may not be an Activity. The panel is not shown in this
                // branch.
                mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainActivityIntent.putExtra(REQUEST_MAIN_ACTIVITY_WRITE_SETTINGS_CODE, true);
                mContext.startActivity(mainActivityIntent);
            }
        } else {
            // Phone's api level is less than 23, proceed opening the panel.
            showPanelControlAfterCheck(swipeAction);
        }
    }

    /**
     * Show the panelControl
     *
     * @param swipeAction the swipe action that opened the panel, used for the show animation
     */
    private void showPanelControlAfterCheck(SWIPE_ACTION swipeAction) {
        // A new panel is built on every show.
        setUpPanelLayoutParams();
        createPanelControl();
        // Stored before addView so the hide listener always sees the action of the latest show.
        mCurrentSwipeAction = swipeAction;
        mWindowManager.addView(panelControl, panelControlParams);
        // Runs after addView so the animation plays on an attached view.
        panelControl.showAnimation(swipeAction);
        currentShowing = SHOWING_PANELCONTROL;
    }

    /**
     * Hide the panel. Only remove the panel, the swipe-edge is still there.
     *
     * @param swipeAction our panelControl swipeAction
     */
    public void hidePanelControl(SWIPE_ACTION swipeAction) {
        if (panelControl != null) {
            mWindowManager.removeView(panelControl);
            // Cleared, so a second hide removes nothing; the edge, if any, is what shows now.
            removePanelControl();
            currentShowing = edgeControl != null ? SHOWING_EDGECONTROL : SHOWING_NOTHING;
        }
    }

    /**
     * Full-screen overlay for the panel that can also be shown over the lock screen.
     */
    private void setUpPanelLayoutParams() {
        // The same params object is reused; every field set here is overwritten on each call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            panelControlParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            panelControlParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        }
        panelControlParams.format = PixelFormat.RGBA_8888;
        // Not marked non-focusable, unlike the edge, so the panel can take input focus.
        panelControlParams.flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        panelControlParams.gravity = Gravity.CENTER;
        panelControlParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        panelControlParams.height = WindowManager.LayoutParams.MATCH_PARENT;
    }


    /**
     * Get the screen size of the phone.
     */
    private void setUpDisplayMetrics() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;
        screenHeight = displaymetrics.heightPixels;
    }

    private void createEdgeControl(int gravity, int alpha, int color) {
        edgeControl = new EdgeControl(mContext, gravity, alpha, color);
        edgeControl.setGestureListener(new EdgeControl.GestureListener() {
            @Override
            public void onSwipe(SWIPE_ACTION swipeAction) {
                if (preferenceAndUtils.getVibrateState()) {
                    vibrateDevice();
                }
                // Show ControlCenterView
                showPanelControl(swipeAction);
            }

            @Override
            public void onTouchEdge() {
                if (preferenceAndUtils.getVibrateState()) {
                    vibrateDevice();
                }
                if (preferenceAndUtils.getTouchToOpenState()) {
                    // Touching opens the panel as if swiped away from the edge; gravities other
                    // than these three do nothing. Gravity is read at touch time.
                    if (edgeControlParams.gravity == Gravity.BOTTOM) {
                        showPanelControl(SWIPE_UP);
                    } else if (edgeControlParams.gravity == Gravity.RIGHT) {
                        showPanelControl(SWIPE_LEFT);
                    } else if (edgeControlParams.gravity == Gravity.LEFT) {
                        showPanelControl(SWIPE_RIGHT);
                    }
                }
            }
        });
    }

    /**
     * Creates the panel and sets it up to be hidden when it requests so.
     */
    private void createPanelControl() {
        panelControl = new PanelControl(mContext, preferenceAndUtils.getPanelBackground());
        // Passes the size last read by setUpDisplayMetrics.
        panelControl.setScreenSizeInfor(screenWidth, screenHeight);
        // Hide panelControl when panelControl request
        panelControl.setHidePanelRequestListener(() -> hidePanelControl(mCurrentSwipeAction));
    }

    public int getShowingStatus() {
        return currentShowing;
    }

    public void resetPanelLayout() {
        // A rotation swaps the screen size that the edge's position and a new panel use.
        setUpDisplayMetrics();
        // Nothing more unless the panel is currently attached.
        if (panelControl == null || !panelControl.isAttachedToWindow()) {
            return;
        }

        mWindowManager.removeView(panelControl);
        setUpPanelLayoutParams();
        // The rebuilt panel is added without showAnimation.
        createPanelControl();
        mWindowManager.addView(panelControl, panelControlParams);
    }

    public void updateSongInfo() {
        // Skipped while the panel is not attached.
        if (panelControl == null || !panelControl.isAttachedToWindow()) {
            return;
        }
        panelControl.updateSongInfo();
    }

    private void vibrateDevice() {
        // VibrationEffect exists only from API 26; older devices use the millisecond overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(100);
        }
    }
}
