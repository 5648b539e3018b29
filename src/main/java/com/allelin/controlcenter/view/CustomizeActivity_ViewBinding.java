/*
 * Binds CustomizeActivity's six @BindView fields to views found by id under a source view. The
 * constructor does the lookups and casts, and unbind clears the same fields. No click listeners
 * are set here, since the Save button is wired in code.
 */
package com.allelin.controlcenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.controlcenter.R;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.warkiz.widget.IndicatorSeekBar;

public class CustomizeActivity_ViewBinding implements Unbinder {
  private CustomizeActivity target;

  @UiThread
  public CustomizeActivity_ViewBinding(CustomizeActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomizeActivity_ViewBinding(CustomizeActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in the message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.customize_toolbar, "field 'mToolbar'", Toolbar.class);
    target.positionRadioGroup = Utils.findRequiredViewAsType(source, R.id.position_radio_group, "field 'positionRadioGroup'", RadioGroup.class);
    target.positionSeekbar = Utils.findRequiredViewAsType(source, R.id.position_seekbar, "field 'positionSeekbar'", IndicatorSeekBar.class);
    target.sizeSeekbar = Utils.findRequiredViewAsType(source, R.id.size_seekbar, "field 'sizeSeekbar'", IndicatorSeekBar.class);
    target.colorSeekBar = Utils.findRequiredViewAsType(source, R.id.color_seekbar, "field 'colorSeekBar'", ColorSeekBar.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomizeActivity target = this.target;
    // Null target marks bindings as already cleared; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.positionRadioGroup = null;
    target.positionSeekbar = null;
    target.sizeSeekbar = null;
    target.colorSeekBar = null;
    target.saveBtn = null;
  }
}
