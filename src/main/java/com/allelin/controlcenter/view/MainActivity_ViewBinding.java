/*
 * Binds MainActivity's setting rows, switches and link items to its fields and handler methods,
 * and later undoes that binding. The two-argument constructor finds each view under a source view
 * and stores typed references in the activity's fields. It also keeps its own reference to every
 * view that gets a listener, and attaches click or checked-change listeners that forward into the
 * activity. The one-argument constructor uses the activity's window decor view as the source.
 * unbind clears the activity's fields, then each listener and held view; it may run once per
 * binding, and a second call throws.
 */
package com.allelin.controlcenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelin.controlcenter.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which treats null as the sign that bindings were already released.
   */
  private MainActivity target;

  /**
   * Each numbered view field keeps a view that received a listener, so unbind can detach it later;
   * the last three link items are held only here, since the activity has no field for them.
   */
  private View view2131296343;

  private View view2131296344;

  private View view2131296345;

  private View view2131296346;

  private View view2131296325;

  private View view2131296361;

  private View view2131296358;

  private View view2131296348;

  private View view2131296355;

  private View view2131296350;

  private View view2131296360;

  private View view2131296359;

  private View view2131296362;

  private View view2131296364;

  private View view2131296366;

  private View view2131296333;

  private View view2131296336;

  private View view2131296338;

  private View view2131296340;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searching from the decor view means the layout must already be inflated into the window,
    // otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source; the description string only
    // feeds that error message, naming the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.enable_service_item, "field 'enableServiceItem' and method 'enableService'");
    // castView fails with a similar message if the view is not a LinearLayout, so a layout that
    // changes this row's type breaks here rather than at first use in the activity.
    target.enableServiceItem = Utils.castView(view, R.id.enable_service_item, "field 'enableServiceItem'", LinearLayout.class);
    view2131296343 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // calls enableService only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enableService();
      }
    });
    view = Utils.findRequiredView(source, R.id.enable_service_switch, "field 'enableServiceSwitch' and method 'enableServiceSwitchChecked'");
    // The switch is cast to SwitchCompat for the field and to CompoundButton for the listener;
    // SwitchCompat extends CompoundButton, so both casts hold for the same view.
    target.enableServiceSwitch = Utils.castView(view, R.id.enable_service_switch, "field 'enableServiceSwitch'", SwitchCompat.class);
    view2131296344 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // Checked-change callbacks are not debounced: every state change forwards the button and its
      // new state, including changes made in code through setChecked, so the activity must expect
      // calls it triggered itself.
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.enableServiceSwitchChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.enable_notification_item, "field 'enableNotificationItem' and method 'notificationItemClicked'");
    target.enableNotificationItem = Utils.castView(view, R.id.enable_notification_item, "field 'enableNotificationItem'", LinearLayout.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.notificationItemClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.enable_notification_switch, "field 'enableNotificationSwitch' and method 'notificationSwitchClicked'");
    target.enableNotificationSwitch = Utils.castView(view, R.id.enable_notification_switch, "field 'enableNotificationSwitch'", SwitchCompat.class);
    view2131296346 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.notificationSwitchClicked(p0, p1);
      }
    });
    // The color, size and position rows each get their own listener, but all three forward to the
    // same goToCustomizeActivity, so tapping any of them has the same result.
    view = Utils.findRequiredView(source, R.id.color_item, "field 'colorItem' and method 'goToCustomizeActivity'");
    target.colorItem = Utils.castView(view, R.id.color_item, "field 'colorItem'", LinearLayout.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToCustomizeActivity();
      }
    });
    // Using the same handler as the color row means a change to goToCustomizeActivity affects all
    // three rows at once.
    view = Utils.findRequiredView(source, R.id.size_item, "field 'sizeItem' and method 'goToCustomizeActivity'");
    target.sizeItem = Utils.castView(view, R.id.size_item, "field 'sizeItem'", LinearLayout.class);
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToCustomizeActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.position_item, "field 'positionItem' and method 'goToCustomizeActivity'");
    target.positionItem = Utils.castView(view, R.id.position_item, "field 'positionItem'", LinearLayout.class);
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToCustomizeActivity();
      }
    });
    // Rows that carry both a field and a method use one lookup: the same view is cast into the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.panel_background_item, "field 'panelBackgroundItem' and method 'selectPanelBackground'");
    target.panelBackgroundItem = Utils.castView(view, R.id.panel_background_item, "field 'panelBackgroundItem'", LinearLayout.class);
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPanelBackground();
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite_app_item, "field 'favoriteAppItem' and method 'addFavoriteApp'");
    target.favoriteAppItem = Utils.castView(view, R.id.favorite_app_item, "field 'favoriteAppItem'", LinearLayout.class);
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFavoriteApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.show_lockscr_item, "field 'showOnLockScrItem' and method 'showOnLockScreenItemClicked'");
    target.showOnLockScrItem = Utils.castView(view, R.id.show_lockscr_item, "field 'showOnLockScrItem'", LinearLayout.class);
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOnLockScreenItemClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.show_locscr_switch, "field 'showOnLockScrSwitch' and method 'showOnLockScrSwitchClicked'");
    target.showOnLockScrSwitch = Utils.castView(view, R.id.show_locscr_switch, "field 'showOnLockScrSwitch'", SwitchCompat.class);
    view2131296360 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.showOnLockScrSwitchClicked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.vibrate_item, "field 'vibrateItem' and method 'vibrateItemClicked'");
    target.vibrateItem = Utils.castView(view, R.id.vibrate_item, "field 'vibrateItem'", LinearLayout.class);
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vibrateItemClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.vibrate_switch, "field 'vibrateSwitch' and method 'vibrateSwitchClicked'");
    target.vibrateSwitch = Utils.castView(view, R.id.vibrate_switch, "field 'vibrateSwitch'", SwitchCompat.class);
    view2131296362 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.vibrateSwitchClicked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.touch_open_item, "field 'touchToOpenItem' and method 'touchToOpenItemClicked'");
    target.touchToOpenItem = Utils.castView(view, R.id.touch_open_item, "field 'touchToOpenItem'", LinearLayout.class);
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.touchToOpenItemClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.touch_open_switch, "field 'touchToOpenSwitch' and method 'touchToOpenSwitchClicked'");
    target.touchToOpenSwitch = Utils.castView(view, R.id.touch_open_switch, "field 'touchToOpenSwitch'", SwitchCompat.class);
    view2131296366 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.touchToOpenSwitchClicked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_item, "field 'musicControlItem' and method 'musicControlClicked'");
    target.musicControlItem = Utils.castView(view, R.id.music_item, "field 'musicControlItem'", LinearLayout.class);
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.musicControlClicked();
      }
    });
    // The last three items bind only a click method and no field, so the activity cannot reach
    // these views, and unbind has no activity field to clear for them.
    view = Utils.findRequiredView(source, R.id.rate_item, "method 'rateAppClicked'");
    view2131296336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rateAppClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.more_apps_item, "method 'moreAppsClicked'");
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreAppsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_item, "method 'privacyClicked'");
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Without this check a second call would reach the already-null view fields and fail with a
    // NullPointerException instead of a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views from a layout that is being torn
    // down.
    target.enableServiceItem = null;
    target.enableServiceSwitch = null;
    target.enableNotificationItem = null;
    target.enableNotificationSwitch = null;
    target.colorItem = null;
    target.sizeItem = null;
    target.positionItem = null;
    target.panelBackgroundItem = null;
    target.favoriteAppItem = null;
    target.showOnLockScrItem = null;
    target.showOnLockScrSwitch = null;
    target.vibrateItem = null;
    target.vibrateSwitch = null;
    target.touchToOpenItem = null;
    target.touchToOpenSwitch = null;
    target.musicControlItem = null;

    // Each listener is an anonymous class holding the activity, so it is removed before the
    // reference is dropped; otherwise the view would keep the activity reachable.
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    ((CompoundButton) view2131296344).setOnCheckedChangeListener(null);
    // Switches are cast back to CompoundButton, because checked-change listeners are set on that
    // type.
    view2131296344 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    ((CompoundButton) view2131296346).setOnCheckedChangeListener(null);
    view2131296346 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    ((CompoundButton) view2131296360).setOnCheckedChangeListener(null);
    view2131296360 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    ((CompoundButton) view2131296362).setOnCheckedChangeListener(null);
    view2131296362 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    ((CompoundButton) view2131296366).setOnCheckedChangeListener(null);
    view2131296366 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    // The link items only ever had click listeners, so clearing that one listener and the
    // reference is all they need.
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
  }
}
