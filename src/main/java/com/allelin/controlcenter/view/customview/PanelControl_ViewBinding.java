/*
 * Wires the views inside a PanelControl to its fields and routes clicks on them to its handler
 * methods, then undoes all of that on request. The constructor looks up each view by resource id,
 * stores it in a field of the target, and for clickable views attaches a debouncing click listener
 * that calls one no-argument method on the target. Clickable views are also kept in fields of this
 * object, so unbind can later clear the target's fields and detach every listener. Build the
 * binding once on the UI thread after the layout exists, and call unbind at most once.
 */
package com.allelin.controlcenter.view.customview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelin.controlcenter.R;

/**
 * Holds the binding between one PanelControl and its views. Its lifetime runs from the
 * constructor, which fills the target's fields, to unbind, which empties them again.
 */
public class PanelControl_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind. A null value is how unbind tells that
   * the bindings are already gone.
   */
  private PanelControl target;

  /**
   * Each of these fields holds a view that got a click listener, kept so unbind can remove that
   * listener. Views bound without a listener, such as mLayoutPanel or the progress bars, have no
   * field here because there is nothing to detach.
   */
  private View layoutPanelControlView;
  private View playOrPauseBtnView;
  private View imgAirplaneView;
  private View imgSyncView;
  private View imgBluetoothView;
  private View imgWifiView;
  private View imgRotateView;
  private View layoutScreenTimeoutView;
  private View imgNightModeView;
  private View imgTorchView;
  private View imgClockView;
  private View imgCalculatorView;
  private View imgCameraView;
  private View tvTime15sView;
  private View tvTime30sView;
  private View tvTime1mView;
  private View tvTime2mView;
  private View tvTime10mView;
  private View tvTime30mView;
  private View brightnessControlView;
  private View volumnControlView;
  private View brightnessSettingControlView;
  private View imgBrightnessSettingModeView;
  private View volumnSystemControlView;
  private View volumnMediaControlView;
  private View volumnRingtoneControlView;
  private View imgSongPlayerView;
  private View imgFavoriteApp1View;
  private View imgFavoriteApp2View;
  private View imgFavoriteApp3View;
  private View imgFavoriteApp4View;
  private View previousBtnView;
  private View nextBtnView;

  /**
   * Binds against the target's own view tree. Passing target as both arguments compiles only
   * because PanelControl is itself a View, so every id below must sit inside the PanelControl
   * layout.
   */
  @UiThread
  public PanelControl_ViewBinding(PanelControl target) {
    this(target, target);
  }

  /**
   * Runs top to bottom, and each lookup throws IllegalStateException if its id is missing from
   * source, naming the field and method in the message. A failure partway leaves earlier fields of
   * target set and their listeners attached, and the binding is never returned, so unbind cannot
   * clean them up. Target is final so the anonymous listeners can capture it.
   */
  @UiThread
  public PanelControl_ViewBinding(final PanelControl target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw lookup result long enough to cast it, store
    // it, and attach its listener.
    View view;
    // The description string is used only in the error message when the id is not found. It names
    // both the field and the handler, so a missing view is reported against both.
    view = Utils.findRequiredView(source, R.id.layout_panel_control, "field 'mLayoutPanelControl' and method 'onLayoutPanelClick'");
    target.mLayoutPanelControl = view;
    layoutPanelControlView = view;
    // The debouncing listener drops a click that arrives before the main thread has handled the
    // re-enable step posted after the previous one. Rapid double taps therefore call
    // onLayoutPanelClick once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutPanelClick();
      }
    });
    // Only stored, with no listener, so it has no matching field for unbind to detach.
    target.mLayoutPanel = Utils.findRequiredView(source, R.id.layout_panel, "field 'mLayoutPanel'");
    // The id play_or_pause_btn differs from the field name imgPlayMusic. Renaming either the
    // resource or the field means changing this line and its description string together.
    view = Utils.findRequiredView(source, R.id.play_or_pause_btn, "field 'imgPlayMusic' and method 'onPlayOrPauseClick'");
    // castView throws if the view found under this id is not an ImageView, and the message names
    // the field. The uncast view stays in playOrPauseBtnView for unbind, which needs only the View
    // type.
    target.imgPlayMusic = Utils.castView(view, R.id.play_or_pause_btn, "field 'imgPlayMusic'", ImageView.class);
    playOrPauseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayOrPauseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAirplane, "field 'imgAirplane' and method 'onAirPlaneClick'");
    target.imgAirplane = Utils.castView(view, R.id.imgAirplane, "field 'imgAirplane'", ImageView.class);
    imgAirplaneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAirPlaneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSync, "field 'imgSync' and method 'onSyncClick'");
    target.imgSync = Utils.castView(view, R.id.imgSync, "field 'imgSync'", ImageView.class);
    imgSyncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSyncClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBluetooth, "field 'imgBluetooth' and method 'onBluetoothClick'");
    target.imgBluetooth = Utils.castView(view, R.id.imgBluetooth, "field 'imgBluetooth'", ImageView.class);
    imgBluetoothView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBluetoothClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgWifi, "field 'imgWifi' and method 'onWifiClick'");
    target.imgWifi = Utils.castView(view, R.id.imgWifi, "field 'imgWifi'", ImageView.class);
    imgWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWifiClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRotate, "field 'imgRotate' and method 'onRotateClick'");
    target.imgRotate = Utils.castView(view, R.id.imgRotate, "field 'imgRotate'", ImageView.class);
    imgRotateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRotateClick();
      }
    });
    // Kept as a plain View with no cast, so the layout can use any view type for this id.
    view = Utils.findRequiredView(source, R.id.layoutScreenTimeout, "field 'layoutScreenTimeout' and method 'onScreenTimeoutClick'");
    target.layoutScreenTimeout = view;
    layoutScreenTimeoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScreenTimeoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgNightMode, "field 'imgNightMode' and method 'onNightModeClick'");
    target.imgNightMode = Utils.castView(view, R.id.imgNightMode, "field 'imgNightMode'", ImageView.class);
    imgNightModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNightModeClick();
      }
    });
    // The id spells layout_brighness; it must match the layout resource exactly.
    target.layoutBrightness = Utils.findRequiredView(source, R.id.layout_brighness, "field 'layoutBrightness'");
    // The field layoutVolumn is bound to the id layout_volume, so the two spellings differ. The
    // lookup uses the id, and the description string uses the field name.
    target.layoutVolumn = Utils.findRequiredView(source, R.id.layout_volume, "field 'layoutVolumn'");
    view = Utils.findRequiredView(source, R.id.imgTorch, "field 'imgTorch' and method 'onTorchClick'");
    target.imgTorch = Utils.castView(view, R.id.imgTorch, "field 'imgTorch'", ImageView.class);
    imgTorchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTorchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgClock, "field 'imgClock' and method 'onClockClick'");
    target.imgClock = Utils.castView(view, R.id.imgClock, "field 'imgClock'", ImageView.class);
    imgClockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClockClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCalculator, "field 'imgCalculator' and method 'onCalculatorClick'");
    target.imgCalculator = Utils.castView(view, R.id.imgCalculator, "field 'imgCalculator'", ImageView.class);
    imgCalculatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCalculatorClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCamera, "field 'imgCamera' and method 'onCameraClick'");
    target.imgCamera = Utils.castView(view, R.id.imgCamera, "field 'imgCamera'", ImageView.class);
    imgCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCameraClick();
      }
    });
    // This container groups the six timeout choices below. It gets no listener here, so showing or
    // hiding it is left to PanelControl.
    target.layoutTimeout = Utils.findRequiredView(source, R.id.layoutTimeout, "field 'layoutTimeout'");
    // The six timeout labels map in layout order to numbered handlers: tvTime15s goes to
    // onTime1Click and tvTime30s to onTime2Click, up to tvTime30m at onTime6Click. For example, a
    // tap on tvTime2m calls onTime4Click. Reordering or adding a choice means keeping this
    // numbering in step with PanelControl.
    view = Utils.findRequiredView(source, R.id.tvTime15s, "field 'tvTime15s' and method 'onTime1Click'");
    target.tvTime15s = Utils.castView(view, R.id.tvTime15s, "field 'tvTime15s'", TextView.class);
    tvTime15sView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTime1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTime30s, "field 'tvTime30s' and method 'onTime2Click'");
    target.tvTime30s = Utils.castView(view, R.id.tvTime30s, "field 'tvTime30s'", TextView.class);
    tvTime30sView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTime2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTime1m, "field 'tvTime1m' and method 'onTime3Click'");
    target.tvTime1m = Utils.castView(view, R.id.tvTime1m, "field 'tvTime1m'", TextView.class);
    tvTime1mView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTime3Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTime2m, "field 'tvTime2m' and method 'onTime4Click'");
    target.tvTime2m = Utils.castView(view, R.id.tvTime2m, "field 'tvTime2m'", TextView.class);
    tvTime2mView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTime4Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTime10m, "field 'tvTime10m' and method 'onTime5Click'");
    target.tvTime10m = Utils.castView(view, R.id.tvTime10m, "field 'tvTime10m'", TextView.class);
    tvTime10mView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTime5Click();
      }
    });
    // The last and longest choice maps to the highest handler number, 6.
    view = Utils.findRequiredView(source, R.id.tvTime30m, "field 'tvTime30m' and method 'onTime6Click'");
    target.tvTime30m = Utils.castView(view, R.id.tvTime30m, "field 'tvTime30m'", TextView.class);
    tvTime30mView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTime6Click();
      }
    });
    // Brightness and volume each pair a clickable container, here and at volumnControl, with a
    // progress bar and icon bound next to them without listeners. Only the container reacts to
    // taps.
    view = Utils.findRequiredView(source, R.id.brightnessControl, "field 'brightnessControl' and method 'onClickBrightnessControl'");
    target.brightnessControl = view;
    brightnessControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBrightnessControl();
      }
    });
    view = Utils.findRequiredView(source, R.id.volumnControl, "field 'volumnControl' and method 'onClickVolumnControl'");
    target.volumnControl = view;
    volumnControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVolumnControl();
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. It is used where no
    // listener is needed, so the uncast view never has to be kept.
    target.progressBrightness = Utils.findRequiredViewAsType(source, R.id.progressBrightness, "field 'progressBrightness'", ProgressBar.class);
    target.progressVolumn = Utils.findRequiredViewAsType(source, R.id.progressVolumn, "field 'progressVolumn'", ProgressBar.class);
    target.imgBrightness = Utils.findRequiredViewAsType(source, R.id.imgBrightness, "field 'imgBrightness'", ImageView.class);
    target.imgVolumn = Utils.findRequiredViewAsType(source, R.id.imgVolumn, "field 'imgVolumn'", ImageView.class);
    // These three setting layouts are bound only as fields. Their visibility and content are
    // handled by PanelControl, not by this binding.
    target.layoutConnectSetting = Utils.findRequiredView(source, R.id.layout_connect_setting, "field 'layoutConnectSetting'");
    target.layoutBrightnessSetting = Utils.findRequiredView(source, R.id.layout_brightness_setting, "field 'layoutBrightnessSetting'");
    target.layoutVolumnSetting = Utils.findRequiredView(source, R.id.layout_volume_setting, "field 'layoutVolumnSetting'");
    // Starts the brightness-setting group: a clickable container, then its progress bar and level
    // icon without listeners, then a separate clickable mode icon.
    view = Utils.findRequiredView(source, R.id.brightnessSettingControl, "field 'brightnessSettingControl' and method 'onClickBrightnessSettingControl'");
    target.brightnessSettingControl = view;
    brightnessSettingControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBrightnessSettingControl();
      }
    });
    target.progressBrightnessSetting = Utils.findRequiredViewAsType(source, R.id.progressBrightnessSetting, "field 'progressBrightnessSetting'", ProgressBar.class);
    target.imgBrightnessSettingLevel = Utils.findRequiredViewAsType(source, R.id.imgBrightnessSettingLevel, "field 'imgBrightnessSettingLevel'", ImageView.class);
    // The handler name onBrightnessSettingMode has no Click suffix. The listener calls exactly
    // this name, so it must exist on PanelControl as written.
    view = Utils.findRequiredView(source, R.id.imgBrightnessSettingMode, "field 'imgBrightnessSettingMode' and method 'onBrightnessSettingMode'");
    target.imgBrightnessSettingMode = Utils.castView(view, R.id.imgBrightnessSettingMode, "field 'imgBrightnessSettingMode'", ImageView.class);
    imgBrightnessSettingModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBrightnessSettingMode();
      }
    });
    // The system, media and ringtone controls repeat the same three-step pattern: a clickable
    // container, then an uncast progress bar and an ImageView icon bound without listeners. The
    // icon fields use Volume where the controls use Volumn, so each name must be copied exactly.
    view = Utils.findRequiredView(source, R.id.volumnSystemControl, "field 'volumnSystemControl' and method 'onClickVolumnSystemControl'");
    target.volumnSystemControl = view;
    volumnSystemControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVolumnSystemControl();
      }
    });
    target.progressVolumnSystem = Utils.findRequiredViewAsType(source, R.id.progressVolumnSystem, "field 'progressVolumnSystem'", ProgressBar.class);
    target.imgVolumeSystemSetting = Utils.findRequiredViewAsType(source, R.id.imgVolumeSystemSetting, "field 'imgVolumeSystemSetting'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.volumnMediaControl, "field 'volumnMediaControl' and method 'onClickVolumnMediaControl'");
    target.volumnMediaControl = view;
    volumnMediaControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVolumnMediaControl();
      }
    });
    target.progressVolumnMedia = Utils.findRequiredViewAsType(source, R.id.progressVolumnMedia, "field 'progressVolumnMedia'", ProgressBar.class);
    target.imgVolumeMediaSetting = Utils.findRequiredViewAsType(source, R.id.imgVolumeMediaSetting, "field 'imgVolumeMediaSetting'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.volumnRingtoneControl, "field 'volumnRingtoneControl' and method 'onClickVolumnRingtoneControl'");
    target.volumnRingtoneControl = view;
    volumnRingtoneControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVolumnRingtoneControl();
      }
    });
    target.progressVolumnRingtone = Utils.findRequiredViewAsType(source, R.id.progressVolumnRingtone, "field 'progressVolumnRingtone'", ProgressBar.class);
    target.imgVolumeRingtoneSetting = Utils.findRequiredViewAsType(source, R.id.imgVolumeRingtoneSetting, "field 'imgVolumeRingtoneSetting'", ImageView.class);
    // The song-player icon is clickable, while the title and artist text views bound after it are
    // display-only.
    view = Utils.findRequiredView(source, R.id.imgSongPlayer, "field 'imgSongPlayer' and method 'onClickSongPlayer'");
    target.imgSongPlayer = Utils.castView(view, R.id.imgSongPlayer, "field 'imgSongPlayer'", ImageView.class);
    imgSongPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSongPlayer();
      }
    });
    // The ids song_title and artist_title map to tvSongTitle and tvSongArtist. The lookup uses the
    // id, and the field name appears only in the error text.
    target.tvSongTitle = Utils.findRequiredViewAsType(source, R.id.song_title, "field 'tvSongTitle'", TextView.class);
    target.tvSongArtist = Utils.findRequiredViewAsType(source, R.id.artist_title, "field 'tvSongArtist'", TextView.class);
    // The four favourite-app slots are bound in the same way, each to its own numbered handler.
    // Slot 1 calls onFavoriteApp1Click, and so on up to slot 4.
    view = Utils.findRequiredView(source, R.id.imgFavoriteApp1, "field 'imgFavoriteApp1' and method 'onFavoriteApp1Click'");
    target.imgFavoriteApp1 = Utils.castView(view, R.id.imgFavoriteApp1, "field 'imgFavoriteApp1'", ImageView.class);
    imgFavoriteApp1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteApp1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgFavoriteApp2, "field 'imgFavoriteApp2' and method 'onFavoriteApp2Click'");
    target.imgFavoriteApp2 = Utils.castView(view, R.id.imgFavoriteApp2, "field 'imgFavoriteApp2'", ImageView.class);
    imgFavoriteApp2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteApp2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgFavoriteApp3, "field 'imgFavoriteApp3' and method 'onFavoriteApp3Click'");
    target.imgFavoriteApp3 = Utils.castView(view, R.id.imgFavoriteApp3, "field 'imgFavoriteApp3'", ImageView.class);
    imgFavoriteApp3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteApp3Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgFavoriteApp4, "field 'imgFavoriteApp4' and method 'onFavoriteApp4Click'");
    target.imgFavoriteApp4 = Utils.castView(view, R.id.imgFavoriteApp4, "field 'imgFavoriteApp4'", ImageView.class);
    imgFavoriteApp4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteApp4Click();
      }
    });
    // The previous and next buttons close the media controls. Together with play_or_pause_btn they
    // make up the three transport buttons.
    view = Utils.findRequiredView(source, R.id.previous_btn, "field 'imgPrevious' and method 'onPrevMusicClick'");
    target.imgPrevious = Utils.castView(view, R.id.previous_btn, "field 'imgPrevious'", ImageView.class);
    previousBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrevMusicClick();
      }
    });
    // Last lookup. Reaching the end of this block means every required id was found and every cast
    // succeeded.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'imgNext' and method 'onNextMusicClick'");
    target.imgNext = Utils.castView(view, R.id.next_btn, "field 'imgNext'", ImageView.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextMusicClick();
      }
    });
  }

  /**
   * Releases every reference this binding created. A subclass that overrides unbind must call this
   * version, or the target's fields and the listeners stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local so the field can be nulled first while the fields below are
    // still reachable through the local.
    PanelControl target = this.target;
    // A second call finds target already null and throws instead of running setOnClickListener on
    // the view fields, which are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work. If a later step throws, a retry still reports that the
    // bindings were already cleared rather than running twice.
    this.target = null;

    // Nulls every field the constructor assigned on the target, including the views bound without
    // listeners, so the target no longer points into its old view tree.
    target.mLayoutPanelControl = null;
    target.mLayoutPanel = null;
    target.imgPlayMusic = null;
    target.imgAirplane = null;
    target.imgSync = null;
    target.imgBluetooth = null;
    target.imgWifi = null;
    target.imgRotate = null;
    target.layoutScreenTimeout = null;
    target.imgNightMode = null;
    target.layoutBrightness = null;
    target.layoutVolumn = null;
    target.imgTorch = null;
    target.imgClock = null;
    target.imgCalculator = null;
    target.imgCamera = null;
    target.layoutTimeout = null;
    target.tvTime15s = null;
    target.tvTime30s = null;
    target.tvTime1m = null;
    target.tvTime2m = null;
    target.tvTime10m = null;
    target.tvTime30m = null;
    target.brightnessControl = null;
    target.volumnControl = null;
    target.progressBrightness = null;
    target.progressVolumn = null;
    target.imgBrightness = null;
    target.imgVolumn = null;
    target.layoutConnectSetting = null;
    target.layoutBrightnessSetting = null;
    target.layoutVolumnSetting = null;
    target.brightnessSettingControl = null;
    target.progressBrightnessSetting = null;
    target.imgBrightnessSettingLevel = null;
    target.imgBrightnessSettingMode = null;
    target.volumnSystemControl = null;
    target.progressVolumnSystem = null;
    target.imgVolumeSystemSetting = null;
    target.volumnMediaControl = null;
    target.progressVolumnMedia = null;
    target.imgVolumeMediaSetting = null;
    target.volumnRingtoneControl = null;
    target.progressVolumnRingtone = null;
    target.imgVolumeRingtoneSetting = null;
    target.imgSongPlayer = null;
    target.tvSongTitle = null;
    target.tvSongArtist = null;
    target.imgFavoriteApp1 = null;
    target.imgFavoriteApp2 = null;
    target.imgFavoriteApp3 = null;
    target.imgFavoriteApp4 = null;
    target.imgPrevious = null;
    target.imgNext = null;

    // Each listener is removed before its field is cleared. Removing it drops the view's reference
    // to the listener, which captured target, so later clicks can no longer reach the unbound
    // PanelControl.
    layoutPanelControlView.setOnClickListener(null);
    layoutPanelControlView = null;
    playOrPauseBtnView.setOnClickListener(null);
    playOrPauseBtnView = null;
    imgAirplaneView.setOnClickListener(null);
    imgAirplaneView = null;
    imgSyncView.setOnClickListener(null);
    imgSyncView = null;
    imgBluetoothView.setOnClickListener(null);
    imgBluetoothView = null;
    imgWifiView.setOnClickListener(null);
    imgWifiView = null;
    imgRotateView.setOnClickListener(null);
    imgRotateView = null;
    layoutScreenTimeoutView.setOnClickListener(null);
    layoutScreenTimeoutView = null;
    imgNightModeView.setOnClickListener(null);
    imgNightModeView = null;
    imgTorchView.setOnClickListener(null);
    imgTorchView = null;
    imgClockView.setOnClickListener(null);
    imgClockView = null;
    imgCalculatorView.setOnClickListener(null);
    imgCalculatorView = null;
    imgCameraView.setOnClickListener(null);
    imgCameraView = null;
    tvTime15sView.setOnClickListener(null);
    tvTime15sView = null;
    tvTime30sView.setOnClickListener(null);
    tvTime30sView = null;
    tvTime1mView.setOnClickListener(null);
    tvTime1mView = null;
    tvTime2mView.setOnClickListener(null);
    tvTime2mView = null;
    tvTime10mView.setOnClickListener(null);
    tvTime10mView = null;
    tvTime30mView.setOnClickListener(null);
    tvTime30mView = null;
    brightnessControlView.setOnClickListener(null);
    brightnessControlView = null;
    volumnControlView.setOnClickListener(null);
    volumnControlView = null;
    brightnessSettingControlView.setOnClickListener(null);
    brightnessSettingControlView = null;
    imgBrightnessSettingModeView.setOnClickListener(null);
    imgBrightnessSettingModeView = null;
    volumnSystemControlView.setOnClickListener(null);
    volumnSystemControlView = null;
    volumnMediaControlView.setOnClickListener(null);
    volumnMediaControlView = null;
    volumnRingtoneControlView.setOnClickListener(null);
    volumnRingtoneControlView = null;
    imgSongPlayerView.setOnClickListener(null);
    imgSongPlayerView = null;
    imgFavoriteApp1View.setOnClickListener(null);
    imgFavoriteApp1View = null;
    imgFavoriteApp2View.setOnClickListener(null);
    imgFavoriteApp2View = null;
    imgFavoriteApp3View.setOnClickListener(null);
    imgFavoriteApp3View = null;
    imgFavoriteApp4View.setOnClickListener(null);
    imgFavoriteApp4View = null;
    previousBtnView.setOnClickListener(null);
    previousBtnView = null;
    // Last of the pairs. After this line the binding holds no view or target references and cannot
    // be reused.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
