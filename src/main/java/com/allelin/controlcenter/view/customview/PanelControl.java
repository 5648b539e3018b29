/*
 * Shows a control panel overlay with connectivity toggles, brightness and volume sliders, music
 * buttons, a screen-timeout picker and app shortcuts, and turns touches on it into calls on an
 * injected presenter. The two-argument constructor inflates the layout, binds the views, injects
 * the presenter, preferences and settings, and wires one shared touch listener and one long-click
 * listener; attaching to a window then renders the current states, most of them read from
 * preferences. Slider drags map the finger's height to a level, draw it locally and push it to the
 * presenter, while a press held past the long-press timeout swaps the main panel for a detailed
 * brightness or volume layer. Back or a tap on the panel area unwinds one layer at a time and
 * finally plays an exit animation opposite to the recorded open direction, after which the owner's
 * hide listener is called.
 */
package com.allelin.controlcenter.view.customview;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allelin.controlcenter.ControlApplication;
import com.allelin.controlcenter.R;
import com.allelin.controlcenter.di.component.DaggerPanelComponent;
import com.allelin.controlcenter.presenter.pannelcontrol.PannelControlPresenter;
import com.allelin.controlcenter.utils.BlurBuilder;
import com.allelin.controlcenter.utils.Constants;
import com.allelin.controlcenter.utils.PreferenceAndUtils;
import com.allelin.controlcenter.utils.Settings;
import com.allelin.controlcenter.view.presenterview.PanelPresenterView;

import javax.inject.Inject;

/**
 * Implements PanelPresenterView, so the presenter can push states back through the render methods
 * below; the same render methods are also called locally while the user drags a slider.
 */
public class PanelControl extends LinearLayout implements PanelPresenterView {
    @BindView(R.id.imgAirplane)
    ImageView imgAirplane;
    @BindView(R.id.imgSync)
    ImageView imgSync;
    @BindView(R.id.imgWifi)
    ImageView imgWifi;
    @BindView(R.id.imgBluetooth)
    ImageView imgBluetooth;
    @BindView(R.id.imgRotate)
    ImageView imgRotate;
    @BindView(R.id.imgNightMode)
    ImageView imgNightMode;
    @BindView(R.id.imgTorch)
    ImageView imgTorch;
    @BindView(R.id.imgBrightness)
    ImageView imgBrightness;
    @BindView(R.id.progressBrightness)
    ProgressBar progressBrightness;
    @BindView(R.id.layout_brighness)
    View layoutBrightness;
    @BindView(R.id.layout_volume)
    View layoutVolumn;
    @BindView(R.id.song_title)
    TextView tvSongTitle;
    @BindView(R.id.artist_title)
    TextView tvSongArtist;
    @BindView(R.id.previous_btn)
    ImageView imgPrevious;
    @BindView(R.id.play_or_pause_btn)
    ImageView imgPlayMusic;
    @BindView(R.id.next_btn)
    ImageView imgNext;
    @BindView(R.id.imgSongPlayer)
    ImageView imgSongPlayer;
    @BindView(R.id.progressVolumn)
    ProgressBar progressVolumn;
    @BindView(R.id.imgVolumn)
    ImageView imgVolumn;
    @BindView(R.id.layout_panel)
    View mLayoutPanel;
    @BindView(R.id.layout_panel_control)
    View mLayoutPanelControl;
    @BindView(R.id.layout_brightness_setting)
    View layoutBrightnessSetting;
    @BindView(R.id.layout_connect_setting)
    View layoutConnectSetting;
    @BindView(R.id.layout_volume_setting)
    View layoutVolumnSetting;
    @BindView(R.id.layoutScreenTimeout)
    View layoutScreenTimeout;
    @BindView(R.id.layoutTimeout)
    View layoutTimeout;
    @BindView(R.id.tvTime15s)
    TextView tvTime15s;
    @BindView(R.id.tvTime30s)
    TextView tvTime30s;
    @BindView(R.id.tvTime1m)
    TextView tvTime1m;
    @BindView(R.id.tvTime2m)
    TextView tvTime2m;
    @BindView(R.id.tvTime10m)
    TextView tvTime10m;
    @BindView(R.id.tvTime30m)
    TextView tvTime30m;
    @BindView(R.id.imgClock)
    ImageView imgClock;
    @BindView(R.id.imgCalculator)
    ImageView imgCalculator;
    @BindView(R.id.imgCamera)
    ImageView imgCamera;
    @BindView(R.id.imgFavoriteApp1)
    ImageView imgFavoriteApp1;
    @BindView(R.id.imgFavoriteApp2)
    ImageView imgFavoriteApp2;
    @BindView(R.id.imgFavoriteApp3)
    ImageView imgFavoriteApp3;
    @BindView(R.id.imgFavoriteApp4)
    ImageView imgFavoriteApp4;

    @BindView(R.id.imgBrightnessSettingMode)
    ImageView imgBrightnessSettingMode;
    @BindView(R.id.imgBrightnessSettingLevel)
    ImageView imgBrightnessSettingLevel;
    @BindView(R.id.progressBrightnessSetting)
    ProgressBar progressBrightnessSetting;
    @BindView(R.id.imgVolumeSystemSetting)
    ImageView imgVolumeSystemSetting;
    @BindView(R.id.imgVolumeMediaSetting)
    ImageView imgVolumeMediaSetting;
    @BindView(R.id.imgVolumeRingtoneSetting)
    ImageView imgVolumeRingtoneSetting;
    @BindView(R.id.progressVolumnSystem)
    ProgressBar progressVolumnSystem;
    @BindView(R.id.progressVolumnMedia)
    ProgressBar progressVolumnMedia;
    @BindView(R.id.progressVolumnRingtone)
    ProgressBar progressVolumnRingtone;
    @BindView(R.id.volumnSystemControl)
    View volumnSystemControl;
    @BindView(R.id.volumnMediaControl)
    View volumnMediaControl;
    @BindView(R.id.volumnRingtoneControl)
    View volumnRingtoneControl;
    /**
     * Kept from the constructor and used for inflation, resources, system services, animations and
     * starting activities.
     */
    private Context mContext;
    /**
     * Called whenever the panel must disappear, either at once for shortcuts or at the end of the
     * exit animation chain; it is dereferenced without a null check, so it has to be set before
     * any of those paths run.
     */
    private HidePanelRequestListener mHidePanelRequestListener;
    @Inject
    PreferenceAndUtils mPrefs;
    @Inject
    PannelControlPresenter mPresenter;
    private MediaPlayer mediaPlayer;
    @Inject
    Settings mSettings;
    @BindView(R.id.brightnessControl)
    View brightnessControl;
    @BindView(R.id.brightnessSettingControl)
    View brightnessSettingControl;
    @BindView(R.id.volumnControl)
    View volumnControl;
    /**
     * True while the brightness or volume detail layer replaces the main panel; handleToClosePanel
     * checks them to close that layer instead of the whole panel.
     */
    private boolean mIsShowingBrightnessSetting = false;
    private boolean mIsShowingVolumeSetting = false;
    /**
     * Set when an exit animation starts and cleared only after the dimmer animation has finished
     * and the hide listener has run, so back presses and panel taps during that time start no
     * second close.
     */
    private boolean mIsClosingPanel = false;
    private int mScreenHeight;
    private int mScreenWidth;

    /**
     * Records how the panel was opened so the close animation can leave the other way; it stays
     * SWIPE_UP if showAnimation is never called, which makes the close play the go-down animation.
     */
    private Constants.SWIPE_ACTION mCurrentOpenWay = Constants.SWIPE_ACTION.SWIPE_UP;

    /**
     * The only constructor that builds the panel: darkAndBlur equal to 1 paints a blurred copy of
     * the wallpaper behind the controls, and any other value keeps the layout's own background.
     */
    public PanelControl(Context context, int darkAndBlur) {
        super(context);
        mContext = context;
        init(darkAndBlur);
    }

    /**
     * Does not call init, so with this constructor no layout is inflated, no views are bound and
     * nothing is injected.
     */
    public PanelControl(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public void setScreenSizeInfor(int w, int h) {
        mScreenHeight = h;
        mScreenWidth = w;
    }

    /**
     * Order matters here: the views must be inflated before they are bound, and injection must
     * finish before the presenter, preferences or settings are touched by setView, updateSongInfo
     * and initFavoriteApp.
     */
    private void init(int darkAndBlur) {
        // Inflating with this panel as the root returns the panel itself, so the ButterKnife
        // binding on the next line fills this object's annotated fields and click handlers.
        View view = inflate(mContext, R.layout.pannel_control_view, this);
        ButterKnife.bind(view);
        // The wallpaper drawable is cast straight to BitmapDrawable, and its bitmap is blurred by
        // BlurBuilder before becoming the background of the control layout.
        if (darkAndBlur == 1) {
            Bitmap map = ((BitmapDrawable) WallpaperManager.getInstance(mContext).getDrawable()).getBitmap();
            mLayoutPanelControl.setBackground(new BitmapDrawable(BlurBuilder.blur(mContext, map)));
        }
        // Fills mPrefs, mPresenter and mSettings; every later step in init reads at least one of
        // them.
        initComponent();
        mPresenter.setView(this);
        mediaPlayer = new MediaPlayer();
        updateSongInfo();
        initFavoriteApp();
        // One listener serves every view; it switches on the view id to decide what to scale or
        // which level to change, and returns false so the click handlers bound above still fire.
        brightnessControl.setOnTouchListener(onTouchListener);
        volumnControl.setOnTouchListener(onTouchListener);
        brightnessSettingControl.setOnTouchListener(onTouchListener);
        volumnSystemControl.setOnTouchListener(onTouchListener);
        volumnMediaControl.setOnTouchListener(onTouchListener);
        volumnRingtoneControl.setOnTouchListener(onTouchListener);
        imgRotate.setOnTouchListener(onTouchListener);
        imgNightMode.setOnTouchListener(onTouchListener);
        imgAirplane.setOnTouchListener(onTouchListener);
        imgSync.setOnTouchListener(onTouchListener);
        imgWifi.setOnTouchListener(onTouchListener);
        imgBluetooth.setOnTouchListener(onTouchListener);
        layoutScreenTimeout.setOnTouchListener(onTouchListener);
        imgTorch.setOnTouchListener(onTouchListener);
        imgClock.setOnTouchListener(onTouchListener);
        imgCalculator.setOnTouchListener(onTouchListener);
        imgCamera.setOnTouchListener(onTouchListener);
        imgFavoriteApp1.setOnTouchListener(onTouchListener);
        imgFavoriteApp2.setOnTouchListener(onTouchListener);
        imgFavoriteApp3.setOnTouchListener(onTouchListener);
        imgFavoriteApp4.setOnTouchListener(onTouchListener);
        imgPrevious.setOnTouchListener(onTouchListener);
        imgPlayMusic.setOnTouchListener(onTouchListener);
        imgNext.setOnTouchListener(onTouchListener);
        // Only these five views get long-press actions; the listener returns true, so a long press
        // does not also run their normal click handler.
        imgClock.setOnLongClickListener(onLongClickListener);
        imgCalculator.setOnLongClickListener(onLongClickListener);
        imgCamera.setOnLongClickListener(onLongClickListener);
        imgWifi.setOnLongClickListener(onLongClickListener);
        imgBluetooth.setOnLongClickListener(onLongClickListener);
    }

    public void setHidePanelRequestListener(HidePanelRequestListener hidePanelRequestListener) {
        mHidePanelRequestListener = hidePanelRequestListener;
    }

    /**
     * Builds the panel component on top of the application's component and injects the fields
     * marked with Inject into this panel.
     */
    private void initComponent() {
        DaggerPanelComponent.builder().appComponent(ControlApplication.getApplication(mContext).getAppComponent())
                .build().inject(this);
    }

    @Override
    protected void onAttachedToWindow() {

        super.onAttachedToWindow();
        // Rendering on attach rather than in the constructor means the panel reflects the states
        // stored at the moment it is shown.
        renderView();
    }

    @Override
    protected void onDetachedFromWindow() {
        // A detached panel is done with, as each show builds a new one.
        super.onDetachedFromWindow();
        mediaPlayer.release();
    }

    /**
     * Reads title, artist and player package from preferences; if the package is not installed,
     * the icon lookup throws and the previous image stays in place.
     */
    public void updateSongInfo() {
        tvSongTitle.setText(mPrefs.getCurrentSongTitle());
        tvSongArtist.setText(mPrefs.getCurrentSongArtist());
        tvSongArtist.setVisibility(View.VISIBLE);
        // A TextView must be selected for a marquee ellipsis to scroll, so long titles and artist
        // names can move instead of staying cut off.
        tvSongTitle.setSelected(true);
        tvSongArtist.setSelected(true);
        if (mPrefs.getObservedMusicPlayer() != null) {
            try {
                imgSongPlayer.setImageDrawable(mContext.getPackageManager()
                        .getApplicationIcon(mPrefs.getObservedMusicPlayer()));
            } catch (PackageManager.NameNotFoundException e) {

            }
        }
    }

    /**
     * All four slots are shown or hidden together: only when every stored favourite is empty does
     * the row disappear, so a slot with an empty entry can still be visible with the layout's
     * default image.
     */
    private void initFavoriteApp() {
        if (mPrefs.getFavoriteApp1().equals("") && mPrefs.getFavoriteApp2().equals("")
                && mPrefs.getFavoriteApp3().equals("") && mPrefs.getFavoriteApp4().equals("")) {
            imgFavoriteApp1.setVisibility(GONE);
            imgFavoriteApp2.setVisibility(GONE);
            imgFavoriteApp3.setVisibility(GONE);
            imgFavoriteApp4.setVisibility(GONE);
        } else {
            imgFavoriteApp1.setVisibility(VISIBLE);
            imgFavoriteApp2.setVisibility(VISIBLE);
            imgFavoriteApp3.setVisibility(VISIBLE);
            imgFavoriteApp4.setVisibility(VISIBLE);
            renderFavoriteApp(mPrefs.getFavoriteApp1(), imgFavoriteApp1);
            renderFavoriteApp(mPrefs.getFavoriteApp2(), imgFavoriteApp2);
            renderFavoriteApp(mPrefs.getFavoriteApp3(), imgFavoriteApp3);
            renderFavoriteApp(mPrefs.getFavoriteApp4(), imgFavoriteApp4);
        }
    }

    /**
     * Takes the stored entry, splits it on colons and uses the first part as the package whose
     * icon is shown; an entry with fewer than two parts, such as "x", leaves the image as it was.
     */
    private void renderFavoriteApp(String data, ImageView img) {
        if (!data.equals("")) {
            String[] infor = data.split(":");
            if (infor != null && infor.length >= 2) {
                try {
                    // A package that is not installed throws here; the stack trace is printed and
                    // the slot keeps its current image.
                    img.setImageDrawable(mContext.getPackageManager().getApplicationIcon(infor[0]));
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads each stored state and draws it; the brightness and volume renders scale their layouts
     * up, so each is followed by a zoomOut to return them to normal size.
     */
    private void renderView() {
        // Asks the presenter to refresh its current setting; any result it sends back arrives
        // through the render methods of this view.
        mPresenter.getCurrentSetting();
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // The play button reflects whether any app is playing music right now, taken from the
        // audio service rather than from preferences.
        renderPlayStatusMusic(audioManager.isMusicActive());
        renderAirplaneStatus(mPrefs.getCurrentAirplaneState());
        renderSyncStatus(mPrefs.getCurrentSyncState());
        renderWifiStatus(mPrefs.getCurrentWifiState());
        renderBluetoothStatus(mPrefs.getCurrentBluetoothState());
        renderRotateScreenStatus(mPrefs.getCurrentLockscreenState());
        renderNightMode(mPrefs.getCurrentNightmodeState());
        renderTorchMode(mPrefs.getCurrentTorchState());
        // The stored level is compared with each TIMEOUT_LEVEL name in turn; after resetting all
        // six labels to white, the matching one turns yellow, and a stored value that matches none
        // leaves all six white.
        String screenTimeoutLevel = mPrefs.getScreenTimeoutLevel();
        resetTextTimeoutColor();
        if (screenTimeoutLevel.equals(Constants.TIMEOUT_LEVEL.TIMEOUT_15s.toString())) {
            tvTime15s.setTextColor(getResources().getColor(R.color.colorYellow));
        } else if (screenTimeoutLevel.equals(Constants.TIMEOUT_LEVEL.TIMEOUT_30s.toString())) {
            tvTime30s.setTextColor(getResources().getColor(R.color.colorYellow));
        } else if (screenTimeoutLevel.equals(Constants.TIMEOUT_LEVEL.TIMEOUT_1m.toString())) {
            tvTime1m.setTextColor(getResources().getColor(R.color.colorYellow));
        } else if (screenTimeoutLevel.equals(Constants.TIMEOUT_LEVEL.TIMEOUT_2m.toString())) {
            tvTime2m.setTextColor(getResources().getColor(R.color.colorYellow));
        } else if (screenTimeoutLevel.equals(Constants.TIMEOUT_LEVEL.TIMEOUT_10m.toString())) {
            tvTime10m.setTextColor(getResources().getColor(R.color.colorYellow));
        } else if (screenTimeoutLevel.equals(Constants.TIMEOUT_LEVEL.TIMEOUT_30m.toString())) {
            tvTime30m.setTextColor(getResources().getColor(R.color.colorYellow));
        }
        renderBrightness(mPrefs.getCurrentBrightnessLevel());
        zoomOut(R.id.layout_brighness);
        renderVolumn(mPrefs.getCurrentVolumnLevel());
        zoomOut(R.id.layout_volume);
    }

    /**
     * Paints all six timeout labels white so exactly one can then be highlighted by the caller.
     */
    private void resetTextTimeoutColor() {
        tvTime15s.setTextColor(getResources().getColor(R.color.colorWhite));
        tvTime30s.setTextColor(getResources().getColor(R.color.colorWhite));
        tvTime1m.setTextColor(getResources().getColor(R.color.colorWhite));
        tvTime2m.setTextColor(getResources().getColor(R.color.colorWhite));
        tvTime10m.setTextColor(getResources().getColor(R.color.colorWhite));
        tvTime30m.setTextColor(getResources().getColor(R.color.colorWhite));
    }


    /**
     * Entry point for the owner after the panel is shown: picks the open animation for the swipe
     * direction and records that direction for the later close.
     */
    public void showAnimation(Constants.SWIPE_ACTION swipe_direction) {
        switch (swipe_direction) {
            case SWIPE_UP:
                swipeUpAnimation();
                break;
            case SWIPE_DOWN:
                swipeDownAnimation();
                break;
            case SWIPE_LEFT:
                swipeLeftAnimation();
                break;
            case SWIPE_RIGHT:
                swipeRightAnimation();
                break;
        }
    }

    private void swipeUpAnimation() {
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.pannel_swipe_up_anim);
        // Fill-after keeps the panel at the animation's end position instead of snapping back to
        // its layout position.
        anim.setFillAfter(true);
        mLayoutPanel.startAnimation(anim);
        // Fades the control backdrop at the same time as the panel slides in.
        clearerAnimation();
        mCurrentOpenWay = Constants.SWIPE_ACTION.SWIPE_UP;
    }

    private void swipeDownAnimation() {
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.pannel_swipe_down_anim);
        anim.setFillAfter(true);
        mLayoutPanel.startAnimation(anim);
        clearerAnimation();
        mCurrentOpenWay = Constants.SWIPE_ACTION.SWIPE_DOWN;
    }

    private void swipeLeftAnimation() {
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.pannel_swipe_left_anim);
        anim.setFillAfter(true);
        mLayoutPanel.startAnimation(anim);
        clearerAnimation();
        mCurrentOpenWay = Constants.SWIPE_ACTION.SWIPE_LEFT;
    }

    private void swipeRightAnimation() {
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.pannel_swipe_right_anim);
        anim.setFillAfter(true);
        mLayoutPanel.startAnimation(anim);
        clearerAnimation();
        mCurrentOpenWay = Constants.SWIPE_ACTION.SWIPE_RIGHT;
    }

    /**
     * Exit for a panel opened by an upward swipe; together with the other three go animations it
     * starts a chain that dims the backdrop and only then asks the owner to hide the panel.
     */
    private void goDownAnimation() {
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.panel_go_down);
        anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Raised at the start so back presses and taps that arrive during the exit
                // animation are ignored.
                mIsClosingPanel = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The backdrop dims only after the panel has finished leaving, so the two
                // animations run one after the other.
                dimmerAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mLayoutPanel.startAnimation(anim);
    }

    private void goUpAnimation() {
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.panel_go_up);
        anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIsClosingPanel = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dimmerAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mLayoutPanel.startAnimation(anim);
    }

    private void goLeftAnimation() {
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.panel_go_left);
        anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIsClosingPanel = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dimmerAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mLayoutPanel.startAnimation(anim);
    }

    private void goRightAnimation() {
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.panel_go_right);
        anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIsClosingPanel = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dimmerAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mLayoutPanel.startAnimation(anim);
    }

    /**
     * Last step of every close: dims the control backdrop and, when that ends, calls the hide
     * listener and lowers the closing flag.
     */
    private void dimmerAnimation() {
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.panel_layout_dimmer);
        anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The listener is called before the flag is cleared, so the flag stays raised
                // until the owner has been asked to hide the panel.
                mHidePanelRequestListener.hidePanel();
                mIsClosingPanel = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mLayoutPanelControl.startAnimation(anim);
    }

    /**
     * Opening fade for the control backdrop; it sets no fill-after, so the backdrop returns to its
     * normal look when the animation ends.
     */
    private void clearerAnimation() {
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.pannel_alpha_anim);
        mLayoutPanelControl.startAnimation(anim);
    }

    /**
     * Opening animation for the timeout picker, started after the picker has been made visible.
     */
    private void spanAnimation() {
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.panel_layout_timeout_span_anim);
        layoutTimeout.startAnimation(anim);
    }

    /**
     * Closes the timeout picker: at its start the main panel reappears and fades in, and at its
     * end the picker is hidden and the stored flag is cleared so the next close takes another
     * branch.
     */
    private void spanInAnimation() {
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.panel_layout_timeout_span_in_anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mLayoutPanel.setVisibility(View.VISIBLE);
                mLayoutPanel.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.panel_layout_clearer));
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layoutTimeout.setVisibility(GONE);
                // The picker's open state lives in preferences, not in a field, so it is cleared
                // here only after the closing animation has run.
                mPrefs.setShowTimeoutSettingState(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        layoutTimeout.startAnimation(anim);
    }

    /**
     * Only the release of the back key acts, so one press closes one layer; the event is still
     * passed on to the superclass afterwards.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (!mIsClosingPanel)
                    handleToClosePanel();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Unwinds the panel one layer per call, checking in this order: open timeout picker,
     * brightness detail, volume detail, and only then the panel itself.
     */
    private void handleToClosePanel() {
        // The flag is read from preferences; it is set when the picker opens and cleared when
        // spanInAnimation ends.
        if (mPrefs.getShowTimeoutSettingState()) {
            spanInAnimation();
        } else if (mIsShowingBrightnessSetting) {
            layoutBrightnessSetting.setVisibility(View.GONE);
            mLayoutPanel.setVisibility(View.VISIBLE);
            mLayoutPanel.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.panel_layout_clearer));
            mIsShowingBrightnessSetting = false;
            // Redraws the main brightness slider with the stored level, since it may have changed
            // while the detail layer was open; the volume branch below does the same for volume.
            renderBrightness(mPrefs.getCurrentBrightnessLevel());
        } else if (mIsShowingVolumeSetting) {
            layoutVolumnSetting.setVisibility(View.GONE);
            mLayoutPanel.setVisibility(View.VISIBLE);
            mLayoutPanel.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.panel_layout_clearer));
            mIsShowingVolumeSetting = false;
            renderVolumn(mPrefs.getCurrentVolumnLevel());
        } else {
            // Leaves opposite to the way the panel came in, for example SWIPE_UP leads to the
            // go-down animation and SWIPE_DOWN to the go-up animation.
            switch (mCurrentOpenWay) {
                case SWIPE_UP:
                    goDownAnimation();
                    break;
                case SWIPE_DOWN:
                    goUpAnimation();
                    break;
                case SWIPE_LEFT:
                    goLeftAnimation();
                    break;
                case SWIPE_RIGHT:
                    goRightAnimation();
                    break;
            }
        }
    }

    /**
     * Shows the play icon when nothing is playing and the pause icon while music plays.
     */
    @Override
    public void renderPlayStatusMusic(boolean isPlay) {
        if (!isPlay) {
            imgPlayMusic.setImageDrawable(getResources().getDrawable(R.drawable.ic_play));
        } else
            imgPlayMusic.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause));
    }

    @Override
    public void renderSyncStatus(boolean isSyncing) {
        if (isSyncing)
            imgSync.setImageDrawable(getResources().getDrawable(R.drawable.circle_sync_active));
        else
            imgSync.setImageDrawable(getResources().getDrawable(R.drawable.circle_sync_normal));
    }

    @Override
    public void renderAirplaneStatus(boolean isPlaneMode) {
        if (isPlaneMode)
            imgAirplane.setImageDrawable(getResources().getDrawable(R.drawable.circle_airplane_active));
        else
            imgAirplane.setImageDrawable(getResources().getDrawable(R.drawable.circle_airplane_normal));
    }

    @Override
    public void renderWifiStatus(boolean isWifiOn) {
        if (isWifiOn)
            imgWifi.setImageDrawable(getResources().getDrawable(R.drawable.circle_wifi_active));
        else
            imgWifi.setImageDrawable(getResources().getDrawable(R.drawable.circle_wifi_normal));
    }

    @Override
    public void renderBluetoothStatus(boolean isBluetoothOn) {
        if (isBluetoothOn)
            imgBluetooth.setImageDrawable(getResources().getDrawable(R.drawable.circle_bluetooth_active));
        else
            imgBluetooth.setImageDrawable(getResources().getDrawable(R.drawable.circle_bluetooth_normal));
    }

    /**
     * Reversed compared with the other toggles: a true argument shows the normal image and a false
     * argument shows the active one.
     */
    @Override
    public void renderRotateScreenStatus(boolean isSystem) {
        if (isSystem)
            imgRotate.setImageDrawable(getResources().getDrawable(R.drawable.rec_rotate_normal));
        else
            imgRotate.setImageDrawable(getResources().getDrawable(R.drawable.rec_rotate_active));

    }

    @Override
    public void renderNightMode(boolean isNightModeOn) {
        if (isNightModeOn)
            imgNightMode.setImageDrawable(getResources().getDrawable(R.drawable.rec_night_active));
        else
            imgNightMode.setImageDrawable(getResources().getDrawable(R.drawable.rec_night_normal));
    }

    @Override
    public void renderTorchMode(boolean isTorchOn) {
        if (isTorchOn)
            imgTorch.setImageDrawable(getResources().getDrawable(R.drawable.ic_torch_active));
        else
            imgTorch.setImageDrawable(getResources().getDrawable(R.drawable.ic_torch));
    }

    /**
     * Sets the progress and picks one of four icons by band: below 70, 70 to 139, 140 to 209, and
     * 210 or more; for example 191 falls in the third band and shows ic_brightness_2.
     */
    @Override
    public void renderBrightness(int brightness) {
        progressBrightness.setProgress(brightness);
        // Every call scales the brightness layout up, which is why renderView and the long-press
        // runnable follow it with a zoomOut.
        zoomInProgress(R.id.layout_brighness);
        if (brightness < 70)
            imgBrightness.setImageDrawable(getResources().getDrawable(R.drawable.ic_brightness_0));
        else if (brightness >= 70 && brightness < 140)
            imgBrightness.setImageDrawable(getResources().getDrawable(R.drawable.ic_brightness_1));
        else if (brightness >= 140 && brightness < 210)
            imgBrightness.setImageDrawable(getResources().getDrawable(R.drawable.ic_brightness_2));
        else
            imgBrightness.setImageDrawable(getResources().getDrawable(R.drawable.ic_brightness));
    }

    /**
     * Draws the detail brightness slider and its mode button; the icon bands match
     * renderBrightness.
     */
    private void renderBrightnessSetting(int brightness) {
        // Reads the system brightness mode, treating a missing value as manual; manual gets the
        // enabled progress drawable and automatic the disabled one, while any other value leaves
        // both drawables as they were.
        int currentBrightnessMode = android.provider.Settings.System.getInt(mContext.getContentResolver(),
                android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE,
                android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        if (currentBrightnessMode == android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) {
            progressBrightnessSetting.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_custom));
            imgBrightnessSettingMode.setImageDrawable(getResources().getDrawable(R.drawable.circle_brightness_manual));
        } else if (currentBrightnessMode == android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
            progressBrightnessSetting.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_custom_disable));
            imgBrightnessSettingMode.setImageDrawable(getResources().getDrawable(R.drawable.circle_brightness_auto));
        }

        progressBrightnessSetting.setProgress(brightness);
        if (brightness < 70)
            imgBrightnessSettingLevel.setImageDrawable(getResources().getDrawable(R.drawable.ic_brightness_0));
        else if (brightness >= 70 && brightness < 140)
            imgBrightnessSettingLevel.setImageDrawable(getResources().getDrawable(R.drawable.ic_brightness_1));
        else if (brightness >= 140 && brightness < 210)
            imgBrightnessSettingLevel.setImageDrawable(getResources().getDrawable(R.drawable.ic_brightness_2));
        else
            imgBrightnessSettingLevel.setImageDrawable(getResources().getDrawable(R.drawable.ic_brightness));
    }

    /**
     * Sets the main volume progress and picks an icon by band: below 3, 3 to 7, 8 to 11, and 12 or
     * more; for example 10 shows ic_volume_2.
     */
    @Override
    public void renderVolumn(int volumnLevel) {
        progressVolumn.setProgress(volumnLevel);
        zoomInProgress(R.id.layout_volume);
        if (volumnLevel < 3)
            imgVolumn.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_0));
        else if (volumnLevel >= 3 && volumnLevel < 8)
            imgVolumn.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_1));
        else if (volumnLevel >= 8 && volumnLevel < 12)
            imgVolumn.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_2));
        else
            imgVolumn.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume));
    }

    /**
     * Same bands as renderVolumn, but applied to whichever icon and progress bar the caller
     * passes, so one method serves the system, media and ringtone sliders.
     */
    private void renderVolumeSetting(int volumeLevel, ImageView imgView, ProgressBar progressVolumeView) {
        progressVolumeView.setProgress(volumeLevel);
        if (volumeLevel < 3)
            imgView.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_0));
        else if (volumeLevel >= 3 && volumeLevel < 8)
            imgView.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_1));
        else if (volumeLevel >= 8 && volumeLevel < 12)
            imgView.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_2));
        else
            imgView.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume));
    }

    /**
     * A tap on the panel area closes one layer, the same as the back key, unless a close is
     * already running.
     */
    @OnClick(R.id.layout_panel)
    public void onLayoutPanelClick() {
        if (!mIsClosingPanel) {
            handleToClosePanel();
        }
    }

    /**
     * Hands off to the airplane settings through the presenter and hides the panel at once,
     * without the exit animation.
     */
    @OnClick(R.id.imgAirplane)
    public void onAirPlaneClick() {
        mPresenter.gotoAirplaneSetting();
        mHidePanelRequestListener.hidePanel();
        mSettings.logEventFirebase("imgAirplane", "onAirPlaneClick");
    }

    @OnClick(R.id.imgSync)
    public void onSyncClick() {
        // The icon is not changed here; toggle clicks only call the presenter and log the event.
        mPresenter.toggleSync();
        mSettings.logEventFirebase("imgSync", "onSyncClick");
    }

    @OnClick(R.id.imgWifi)
    public void onWifiClick() {
        mPresenter.toggleWifi();
        mSettings.logEventFirebase("imgWifi", "onWifiClick");
    }

    @OnClick(R.id.imgBluetooth)
    public void onBluetoothClick() {
        mPresenter.toggleBlueTooth();
        mSettings.logEventFirebase("imgBluetooth", "onBluetoothClick");
    }

    @OnClick(R.id.imgRotate)
    public void onRotateClick() {
        mPresenter.toggleRotateScreen();
        mSettings.logEventFirebase("imgRotate", "onRotateClick");
    }

    @OnClick(R.id.imgNightMode)
    public void onNightModeClick() {
        mPresenter.toggleNightMode();
        mSettings.logEventFirebase("imgNightMode", "onNightModeClick");
    }

    /**
     * Swaps the main panel for the timeout picker: the panel is hidden and dimmed, the picker
     * animates in, and the stored flag routes the next close to spanInAnimation.
     */
    @OnClick(R.id.layoutScreenTimeout)
    public void onScreenTimeoutClick() {
        mLayoutPanel.setVisibility(View.GONE);
        layoutTimeout.setVisibility(View.VISIBLE);
        mLayoutPanel.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.panel_layout_dimmer));
        spanAnimation();
        mPrefs.setShowTimeoutSettingState(true);
        mSettings.logEventFirebase("layoutScreenTimeout", "onScreenTimeoutClick");
    }

    @OnClick(R.id.imgTorch)
    public void onTorchClick() {
        mPresenter.toggleTorch();
        mSettings.logEventFirebase("imgTorch", "onTorchClick");
    }

    /**
     * Shortcut clicks call the presenter and then hide the panel immediately rather than playing
     * the exit animation.
     */
    @OnClick(R.id.imgClock)
    public void onClockClick() {
        mPresenter.openClock();
        mHidePanelRequestListener.hidePanel();
        mSettings.logEventFirebase("imgClock", "onClockClick");
    }

    @OnClick(R.id.imgCalculator)
    public void onCalculatorClick() {
        mPresenter.openCalculator();
        mHidePanelRequestListener.hidePanel();
        mSettings.logEventFirebase("imgCalculator", "onCalculatorClick");
    }

    @OnClick(R.id.imgCamera)
    public void onCameraClick() {
        mPresenter.openCamera();
        mHidePanelRequestListener.hidePanel();
        mSettings.logEventFirebase("imgCamera", "onCameraClick");
    }

    @OnClick(R.id.imgFavoriteApp1)
    public void onFavoriteApp1Click() {
        // The four favourite slots pass 5, 6, 7 and 8 to the presenter, in slot order.
        mPresenter.openFavoriteApp(5);
        mHidePanelRequestListener.hidePanel();
        mSettings.logEventFirebase("imgFavoriteApp1", "onFavoriteApp1Click");
    }

    @OnClick(R.id.imgFavoriteApp2)
    public void onFavoriteApp2Click() {
        mPresenter.openFavoriteApp(6);
        mHidePanelRequestListener.hidePanel();
        mSettings.logEventFirebase("imgFavoriteApp2", "onFavoriteApp2Click");
    }

    @OnClick(R.id.imgFavoriteApp3)
    public void onFavoriteApp3Click() {
        mPresenter.openFavoriteApp(7);
        mHidePanelRequestListener.hidePanel();
        mSettings.logEventFirebase("imgFavoriteApp3", "onFavoriteApp3Click");
    }

    @OnClick(R.id.imgFavoriteApp4)
    public void onFavoriteApp4Click() {
        mPresenter.openFavoriteApp(8);
        mHidePanelRequestListener.hidePanel();
        mSettings.logEventFirebase("imgFavoriteApp4", "onFavoriteApp4Click");
    }

    /**
     * Music buttons only forward to the presenter; the play icon is redrawn through
     * renderPlayStatusMusic, not here.
     */
    @OnClick(R.id.previous_btn)
    public void onPrevMusicClick() {
        mPresenter.prevMusic();
        mSettings.logEventFirebase("previous_btn", "onPrevMusicClick");
    }

    @OnClick(R.id.play_or_pause_btn)
    public void onPlayOrPauseClick() {
        mPresenter.playOrPauseMusic();
        mSettings.logEventFirebase("play_or_pause_btn", "onPlayOrPauseClick");
    }

    @OnClick(R.id.next_btn)
    public void onNextMusicClick() {
        mPresenter.nextMusic();
        mSettings.logEventFirebase("next_btn", "onNextMusicClick");
    }

    /**
     * Each timeout label stores its level through onTimeoutClick, which also starts closing the
     * picker, and then moves the yellow highlight to itself.
     */
    @OnClick(R.id.tvTime15s)
    public void onTime1Click() {
        onTimeoutClick(Constants.TIMEOUT_LEVEL.TIMEOUT_15s);
        resetTextTimeoutColor();
        tvTime15s.setTextColor(getResources().getColor(R.color.colorYellow));
        mSettings.logEventFirebase("tvTime15s", "onTime1Click");
    }

    @OnClick(R.id.tvTime30s)
    public void onTime2Click() {
        onTimeoutClick(Constants.TIMEOUT_LEVEL.TIMEOUT_30s);
        resetTextTimeoutColor();
        tvTime30s.setTextColor(getResources().getColor(R.color.colorYellow));
        mSettings.logEventFirebase("tvTime30s", "onTime2Click");
    }

    @OnClick(R.id.tvTime1m)
    public void onTime3Click() {
        onTimeoutClick(Constants.TIMEOUT_LEVEL.TIMEOUT_1m);
        resetTextTimeoutColor();
        tvTime1m.setTextColor(getResources().getColor(R.color.colorYellow));
        mSettings.logEventFirebase("tvTime1m", "onTime3Click");
    }

    @OnClick(R.id.tvTime2m)
    public void onTime4Click() {
        onTimeoutClick(Constants.TIMEOUT_LEVEL.TIMEOUT_2m);
        resetTextTimeoutColor();
        tvTime2m.setTextColor(getResources().getColor(R.color.colorYellow));
        mSettings.logEventFirebase("tvTime2m", "onTime4Click");
    }

    @OnClick(R.id.tvTime10m)
    public void onTime5Click() {
        onTimeoutClick(Constants.TIMEOUT_LEVEL.TIMEOUT_10m);
        resetTextTimeoutColor();
        tvTime10m.setTextColor(getResources().getColor(R.color.colorYellow));
        mSettings.logEventFirebase("tvTime10m", "onTime5Click");
    }

    @OnClick(R.id.tvTime30m)
    public void onTime6Click() {
        onTimeoutClick(Constants.TIMEOUT_LEVEL.TIMEOUT_30m);
        resetTextTimeoutColor();
        tvTime30m.setTextColor(getResources().getColor(R.color.colorYellow));
        mSettings.logEventFirebase("tvTime30m", "onTime6Click");
    }

    /**
     * Applies the chosen timeout through the presenter and starts the picker's closing animation.
     */
    private void onTimeoutClick(Constants.TIMEOUT_LEVEL timeoutTime) {
        mPresenter.setScreenTimeout(timeoutTime);
        spanInAnimation();
    }

    @OnClick(R.id.imgBrightnessSettingMode)
    public void onBrightnessSettingMode() {
        int currentBrightnessMode = android.provider.Settings.System.getInt(mContext.getContentResolver(),
                android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE, android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        // Only manual mode switches to automatic. Every other stored value switches back to manual.
        if (currentBrightnessMode == android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) {
            // The button and slider drawables are updated right away from the chosen branch rather
            // than by reading the mode again.
            mPresenter.setCurrentBrightnessMode(android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
            imgBrightnessSettingMode.setImageDrawable(getResources().getDrawable(R.drawable.circle_brightness_auto));
            progressBrightnessSetting.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_custom_disable));
        } else {
            mPresenter.setCurrentBrightnessMode(android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            imgBrightnessSettingMode.setImageDrawable(getResources().getDrawable(R.drawable.circle_brightness_manual));
            progressBrightnessSetting.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_custom));
        }
        mSettings.logEventFirebase("imgBrightnessSettingMode", "onBrightnessSettingMode");
    }

    /**
     * Opens the music app through the presenter and hides the panel at once.
     */
    @OnClick(R.id.imgSongPlayer)
    public void onClickSongPlayer() {
        mPresenter.openMusicApp();
        mHidePanelRequestListener.hidePanel();
        mSettings.logEventFirebase("imgSongPlayer", "onClickSongPlayer");
    }

    /**
     * Implemented by the owner of the panel to remove it; called both from the end of the exit
     * animation chain and directly by shortcut actions.
     */
    public interface HidePanelRequestListener {
        void hidePanel();
    }

    /**
     * Runs the delayed long-press actions for the brightness and volume sliders; both runnables
     * are posted and removed through this one handler.
     */
    final Handler handler = new Handler();
    /**
     * Fires when a press on the main volume slider lasts past the long-press timeout: it restores
     * the slider's scale, swaps in the volume detail layer once, and draws the system, media and
     * ringtone sliders from stored levels.
     */
    Runnable mVolumeLongPressed = new Runnable() {
        @Override
        public void run() {
            zoomOut(R.id.layout_volume);
            // The guard stops a repeated firing from dimming the main panel again while the detail
            // layer is already showing; the three sliders are still redrawn each time.
            if (!mIsShowingVolumeSetting) {
                layoutVolumnSetting.setVisibility(View.VISIBLE);
                mLayoutPanel.setVisibility(View.GONE);
                mLayoutPanel.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.panel_layout_dimmer));
                mIsShowingVolumeSetting = true;
            }
            renderVolumeSetting(mPrefs.getCurrentVolumeSystemLevel(), imgVolumeSystemSetting, progressVolumnSystem);
            // The media slider starts from the same stored level as the main volume slider.
            renderVolumeSetting(mPrefs.getCurrentVolumnLevel(), imgVolumeMediaSetting, progressVolumnMedia);
            renderVolumeSetting(mPrefs.getCurrentVolumeRingtoneLevel(), imgVolumeRingtoneSetting, progressVolumnRingtone);
        }
    };

    /**
     * Brightness counterpart of the volume runnable: swaps in the brightness detail layer once and
     * draws it from the stored level.
     */
    Runnable mBrightnessLongPressed = new Runnable() {
        @Override
        public void run() {
            zoomOut(R.id.layout_brighness);
            if (!mIsShowingBrightnessSetting) {
                layoutBrightnessSetting.setVisibility(View.VISIBLE);
                mLayoutPanel.setVisibility(View.GONE);
                mLayoutPanel.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.panel_layout_dimmer));
                mIsShowingBrightnessSetting = true;
            }
            renderBrightnessSetting(mPrefs.getCurrentBrightnessLevel());
        }
    };

    /**
     * The last level seen for each main slider, used to decide whether a drag moved far enough to
     * cancel a pending long press.
     */
    float prevBrightness;
    float prevVolume;

    /**
     * Handles press scaling for every registered view and, on moves, the dragging of all six
     * sliders; each slider maps the finger's height in the view to a level, clamps it, draws it
     * and sends it to the presenter.
     */
    private View.OnTouchListener onTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                // On press down the pressed element or its group container scales up; the two main
                // sliders also start a long-press timer.
                case MotionEvent.ACTION_DOWN:
                    switch (v.getId()) {
                        case R.id.brightnessControl:
                            prevBrightness = mPrefs.getCurrentBrightnessLevel();
                            // If the finger neither lifts nor moves far enough before the system
                            // long-press timeout, the brightness detail layer opens.
                            handler.postDelayed(mBrightnessLongPressed, ViewConfiguration.getLongPressTimeout());
                            zoomIn(R.id.layout_brighness);
                            break;
                        case R.id.volumnControl:
                            prevVolume = mPrefs.getCurrentVolumnLevel();
                            handler.postDelayed(mVolumeLongPressed, ViewConfiguration.getLongPressTimeout());
                            zoomIn(R.id.layout_volume);
                            break;
                        // The four connection toggles share one container, so pressing any of them
                        // scales the whole group; the music buttons below do the same with the
                        // music layout.
                        case R.id.imgSync:
                        case R.id.imgAirplane:
                        case R.id.imgWifi:
                        case R.id.imgBluetooth:
                            zoomIn(R.id.layout_connect_setting);
                            break;
                        case R.id.play_or_pause_btn:
                        case R.id.previous_btn:
                        case R.id.next_btn:
                            zoomIn(R.id.layout_music);
                            break;
                        default:
                            // Any other registered view is scaled itself by passing its own id as
                            // the container id.
                            zoomIn(v.getId());
                            break;
                    }
                    break;
                // On release the matching container scales back down, and the main sliders drop
                // their pending long press so a short press does nothing more.
                case MotionEvent.ACTION_UP:
                    switch (v.getId()) {
                        case R.id.brightnessControl:
                            handler.removeCallbacks(mBrightnessLongPressed);
                            zoomOut(R.id.layout_brighness);
                            break;
                        case R.id.volumnControl:
                            handler.removeCallbacks(mVolumeLongPressed);
                            zoomOut(R.id.layout_volume);
                            break;
                        case R.id.imgSync:
                        case R.id.imgAirplane:
                        case R.id.imgWifi:
                        case R.id.imgBluetooth:
                            zoomOut(R.id.layout_connect_setting);
                            break;
                        case R.id.play_or_pause_btn:
                        case R.id.previous_btn:
                        case R.id.next_btn:
                            zoomOut(R.id.layout_music);
                            break;
                        default:
                            zoomOut(v.getId());
                            break;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The finger's height inside the control maps to the level: top is maximum, bottom is zero
                    if (v.getId() == R.id.brightnessControl) {
                        // At the start of each move the comparison level is reset to the stored
                        // level and another long-press timer is posted, so holding still keeps a
                        // timer pending.
                        prevBrightness = mPrefs.getCurrentBrightnessLevel();
                        handler.postDelayed(mBrightnessLongPressed, ViewConfiguration.getLongPressTimeout());
                        float maxHeight = v.getHeight();
                        // The subtraction of the view's own position from the touch position gives
                        // the distance used as the finger's height; the formula turns it into a
                        // level where a larger distance means a lower level.
                        float height = event.getY() - v.getY();
                        // For example, with a height of 300 and a distance of 75, the level is
                        // (300 - 75) × 255 / 300 = 191.25, sent and drawn as 191.
                        float newBrightness = (maxHeight - height) * 255 / maxHeight;
                        // Values outside 0 to 255 are clamped: a distance of 330 gives -25.5 and
                        // sends 0, while a distance of -30 gives 280.5 and sends 255.
                        if (newBrightness >= 0 && newBrightness <= 255) {
                            renderBrightness((int) newBrightness);
                            mPresenter.setBrightness((int) newBrightness);
                        } else {
                            if (newBrightness < 0) {
                                mPresenter.setBrightness(0);
                                renderBrightness(0);
                            } else if (newBrightness > 255) {
                                mPresenter.setBrightness(255);
                                renderBrightness(255);
                            }
                        }
                        // A change of more than 5 from the stored level counts as a drag;
                        // removeCallbacks then drops every pending instance of the brightness
                        // runnable, including the ones posted by earlier moves.
                        if (Math.abs(newBrightness - prevBrightness) > 5) {
                            handler.removeCallbacks(mBrightnessLongPressed);
                        }
                        prevBrightness = newBrightness;
                    } else if (v.getId() == R.id.volumnControl) {
                        prevVolume = mPrefs.getCurrentVolumnLevel();
                        handler.postDelayed(mVolumeLongPressed, ViewConfiguration.getLongPressTimeout());
                        float maxHeight = v.getHeight();
                        float height = event.getY() - v.getY();
                        // Volume uses a 0 to 15 scale on the music stream; for example a height of
                        // 300 and a distance of 100 give (300 - 100) × 15 / 300 = 10.
                        float newVolume = (maxHeight - height) * 15 / maxHeight;
                        if (newVolume >= 0 && newVolume <= 15) {
                            renderVolumn((int) newVolume);
                            mPresenter.setVolumn((int) newVolume, AudioManager.STREAM_MUSIC);
                        } else {
                            if (newVolume < 0) {
                                mPresenter.setVolumn(0, AudioManager.STREAM_MUSIC);
                                renderVolumn(0);
                            } else if (newVolume > 15) {
                                mPresenter.setVolumn(15, AudioManager.STREAM_MUSIC);
                                renderVolumn(15);
                            }
                        }
                        // For volume, a change of more than 2 levels counts as a drag and cancels
                        // the pending volume long press.
                        if (Math.abs(newVolume - prevVolume) > 2) {
                            handler.removeCallbacks(mVolumeLongPressed);
                        }
                        prevVolume = newVolume;
                    } else if (v.getId() == R.id.brightnessSettingControl) {
                        float maxHeight = v.getHeight();
                        float height = event.getY() - v.getY();
                        float newBrightness = (maxHeight - height) * 255 / maxHeight;
                        if (newBrightness >= 0 && newBrightness <= 255) {
                            renderBrightnessSetting((int) newBrightness);
                            mPresenter.setBrightness((int) newBrightness);
                        } else {
                            if (newBrightness < 0) {
                                mPresenter.setBrightness(0);
                                renderBrightnessSetting(0);
                            } else if (newBrightness > 255) {
                                mPresenter.setBrightness(255);
                                renderBrightnessSetting(255);
                            }
                        }
                    } else if (v.getId() == R.id.volumnSystemControl) {
                        // The system slider uses the same 0 to 15 mapping and clamping, but sends
                        // the level to the system stream.
                        float maxHeight = v.getHeight();
                        float height = event.getY() - v.getY();
                        float newVolume = (maxHeight - height) * 15 / maxHeight;
                        if (newVolume >= 0 && newVolume <= 15) {
                            renderVolumeSetting((int) newVolume, imgVolumeSystemSetting, progressVolumnSystem);
                            mPresenter.setVolumn((int) newVolume, AudioManager.STREAM_SYSTEM);
                        } else {
                            if (newVolume < 0) {
                                mPresenter.setVolumn(0, AudioManager.STREAM_SYSTEM);
                                renderVolumeSetting(0, imgVolumeSystemSetting, progressVolumnSystem);
                            } else if (newVolume > 15) {
                                mPresenter.setVolumn(15, AudioManager.STREAM_SYSTEM);
                                renderVolumeSetting(15, imgVolumeSystemSetting, progressVolumnSystem);
                            }
                        }
                    } else if (v.getId() == R.id.volumnMediaControl) {
                        // The media slider drives the music stream, the same stream as the main
                        // volume slider.
                        float maxHeight = v.getHeight();
                        float height = event.getY() - v.getY();
                        float newVolume = (maxHeight - height) * 15 / maxHeight;
                        if (newVolume >= 0 && newVolume <= 15) {
                            renderVolumeSetting((int) newVolume, imgVolumeMediaSetting, progressVolumnMedia);
                            mPresenter.setVolumn((int) newVolume, AudioManager.STREAM_MUSIC);
                        } else {
                            if (newVolume < 0) {
                                mPresenter.setVolumn(0, AudioManager.STREAM_MUSIC);
                                renderVolumeSetting(0, imgVolumeMediaSetting, progressVolumnMedia);
                            } else if (newVolume > 15) {
                                mPresenter.setVolumn(15, AudioManager.STREAM_MUSIC);
                                renderVolumeSetting(15, imgVolumeMediaSetting, progressVolumnMedia);
                            }
                        }
                    } else if (v.getId() == R.id.volumnRingtoneControl) {
                        // The ringtone slider sends its level to the ring stream.
                        float maxHeight = v.getHeight();
                        float height = event.getY() - v.getY();
                        float newVolume = (maxHeight - height) * 15 / maxHeight;
                        if (newVolume >= 0 && newVolume <= 15) {
                            renderVolumeSetting((int) newVolume, imgVolumeRingtoneSetting, progressVolumnRingtone);
                            mPresenter.setVolumn((int) newVolume, AudioManager.STREAM_RING);
                        } else {
                            if (newVolume < 0) {
                                mPresenter.setVolumn(0, AudioManager.STREAM_RING);
                                renderVolumeSetting(0, imgVolumeRingtoneSetting, progressVolumnRingtone);
                            } else if (newVolume > 15) {
                                mPresenter.setVolumn(15, AudioManager.STREAM_RING);
                                renderVolumeSetting(15, imgVolumeRingtoneSetting, progressVolumnRingtone);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
            // Returning false lets the view's own touch handling run, so bound click handlers
            // still fire after the scaling.
            return false;
        }
    };

    /**
     * Long presses open the system Wi-Fi or Bluetooth settings as a new task, or ask the presenter
     * to pick a replacement app for the clock, calculator or camera shortcut.
     */
    private OnLongClickListener onLongClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            switch (v.getId()) {
                case R.id.imgWifi:
                    try {
                        Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        // The panel is hidden only if the settings screen started; when starting
                        // it throws, the exception is caught and the panel stays.
                        mHidePanelRequestListener.hidePanel();
                    } catch (Exception e) {
                    }
                    break;
                case R.id.imgBluetooth:
                    try {
                        Intent intent = new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        mHidePanelRequestListener.hidePanel();
                    } catch (Exception e) {
                    }
                    break;
                case R.id.imgClock:
                    // The clock, calculator and camera shortcuts pass 1, 2 and 3 to the presenter,
                    // in that order.
                    mPresenter.openSelectApp(1);
                    mHidePanelRequestListener.hidePanel();
                    break;
                case R.id.imgCalculator:
                    mPresenter.openSelectApp(2);
                    mHidePanelRequestListener.hidePanel();
                    break;
                case R.id.imgCamera:
                    mPresenter.openSelectApp(3);
                    mHidePanelRequestListener.hidePanel();
                    break;
            }
            // Consumed, so the release after a long press does not also click.
            return true;
        }
    };

    /**
     * Looks up the container by id and scales it up; fill-after holds the enlarged state until
     * zoomOut starts a new animation on the same view.
     */
    private void zoomIn(int containerId) {
        View view = findViewById(containerId);
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.item_zoom_in);
        anim.setFillAfter(true);
        view.startAnimation(anim);
    }

    /**
     * Scale animation used whenever a main slider is redrawn, separate from the press scaling in
     * zoomIn.
     */
    private void zoomInProgress(int containerId) {
        View view = findViewById(containerId);
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.item_zoom_in_progress);
        anim.setFillAfter(true);
        view.startAnimation(anim);
    }

    /**
     * Returns a container scaled by zoomIn or zoomInProgress to its resting look, held by
     * fill-after.
     */
    private void zoomOut(int containerId) {
        View view = findViewById(containerId);
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.item_zoom_out);
        anim.setFillAfter(true);
        view.startAnimation(anim);
    }

    /**
     * These empty handlers make the slider views clickable, so after the touch listener returns
     * false they still take the press down and keep receiving the move and release events that
     * drive dragging.
     */
    @OnClick(R.id.brightnessControl)
    public void onClickBrightnessControl() {
    }

    @OnClick(R.id.brightnessSettingControl)
    public void onClickBrightnessSettingControl() {
    }

    @OnClick(R.id.volumnControl)
    public void onClickVolumnControl() {
    }

    @OnClick(R.id.volumnMediaControl)
    public void onClickVolumnMediaControl() {
    }

    @OnClick(R.id.volumnRingtoneControl)
    public void onClickVolumnRingtoneControl() {
    }

    @OnClick(R.id.volumnSystemControl)
    public void onClickVolumnSystemControl() {
    }
}
