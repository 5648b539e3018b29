/*
 * Wires AppLauncherActivity's @BindView fields to views found by id under a source view and routes
 * back-button clicks to pressBackBtn. The constructor does all lookups and casts at once. unbind
 * reverses this by clearing every field and the click listener, and it may run only once.
 */
package com.allelin.controlcenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelin.controlcenter.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public class AppLauncherActivity_ViewBinding implements Unbinder {
  private AppLauncherActivity target;

  private View backBtnView;

  @UiThread
  public AppLauncherActivity_ViewBinding(AppLauncherActivity target) {
    // Searches the window's decor view, so the content view must already be set when this binding
    // is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppLauncherActivity_ViewBinding(final AppLauncherActivity target, View source) {
    this.target = target;

    View view;
    target.appLauncher = Utils.findRequiredViewAsType(source, R.id.app_launcher, "field 'appLauncher'", RecyclerView.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", ImageView.class);
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'searchInput'", EditText.class);
    target.progressCycle = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressCycle'", ProgressWheel.class);
    // The back button is fetched untyped first because the same view serves as both a field and a
    // click source; it is kept in backBtnView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.back_btn_container, "field 'backBtn' and method 'pressBackBtn'");
    target.backBtn = Utils.castView(view, R.id.back_btn_container, "field 'backBtn'", FrameLayout.class);
    backBtnView = view;
    // Clicks go through ButterKnife's debouncing listener, which suppresses rapid repeat taps
    // before calling pressBackBtn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.pressBackBtn();
      }
    });
    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppLauncherActivity target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appLauncher = null;
    target.searchBtn = null;
    target.searchInput = null;
    target.progressCycle = null;
    target.backBtn = null;
    target.tvTitle = null;

    // Detaching the listener drops the anonymous class's hold on the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
