/*
 * Connects FavoriteAppActivity's annotated fields to views in its layout by id. It also wires each
 * of the four slot containers to openAppLauncherActivity. The container views are kept so that
 * unbind can later detach their listeners and clear every field it assigned.
 */
package com.allelin.controlcenter.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allelin.controlcenter.R;

public class FavoriteAppActivity_ViewBinding implements Unbinder {
  private FavoriteAppActivity target;

  private View favoriteContainer1View;

  private View favoriteContainer2View;

  private View favoriteContainer3View;

  private View favoriteContainer4View;

  @UiThread
  public FavoriteAppActivity_ViewBinding(FavoriteAppActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavoriteAppActivity_ViewBinding(final FavoriteAppActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing or the view has a
    // different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.favorite_toolbar, "field 'toolbar'", Toolbar.class);
    // Finding and casting are split because the same view is needed both as the field value and as
    // the holder of the click listener.
    view = Utils.findRequiredView(source, R.id.favorite_container_1, "field 'favoriteApp1' and method 'openAppLauncherActivity'");
    target.favoriteApp1 = Utils.castView(view, R.id.favorite_container_1, "field 'favoriteApp1'", FrameLayout.class);
    // Kept only so that unbind can remove this container's listener.
    favoriteContainer1View = view;
    // The debouncing listener drops clicks that come too quickly after one another, so a fast
    // double tap does not start the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAppLauncherActivity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite_container_2, "field 'favoriteApp2' and method 'openAppLauncherActivity'");
    target.favoriteApp2 = Utils.castView(view, R.id.favorite_container_2, "field 'favoriteApp2'", FrameLayout.class);
    favoriteContainer2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAppLauncherActivity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite_container_3, "field 'favoriteApp3' and method 'openAppLauncherActivity'");
    target.favoriteApp3 = Utils.castView(view, R.id.favorite_container_3, "field 'favoriteApp3'", FrameLayout.class);
    favoriteContainer3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAppLauncherActivity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.favorite_container_4, "field 'favoriteApp4' and method 'openAppLauncherActivity'");
    target.favoriteApp4 = Utils.castView(view, R.id.favorite_container_4, "field 'favoriteApp4'", FrameLayout.class);
    favoriteContainer4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAppLauncherActivity(p0);
      }
    });
    // The icons get no listeners, so each one is looked up and typed in a single call.
    target.favoriteIcon1 = Utils.findRequiredViewAsType(source, R.id.favorite_ic_1, "field 'favoriteIcon1'", ImageView.class);
    target.favoriteIcon2 = Utils.findRequiredViewAsType(source, R.id.favorite_ic_2, "field 'favoriteIcon2'", ImageView.class);
    target.favoriteIcon3 = Utils.findRequiredViewAsType(source, R.id.favorite_ic_3, "field 'favoriteIcon3'", ImageView.class);
    target.favoriteIcon4 = Utils.findRequiredViewAsType(source, R.id.favorite_ic_4, "field 'favoriteIcon4'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying and nulling target makes a second unbind call throw instead of silently clearing
    // things again.
    FavoriteAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.favoriteApp1 = null;
    target.favoriteApp2 = null;
    target.favoriteApp3 = null;
    target.favoriteApp4 = null;
    target.favoriteIcon1 = null;
    target.favoriteIcon2 = null;
    target.favoriteIcon3 = null;
    target.favoriteIcon4 = null;

    // Removing the listeners drops the anonymous click handlers, which capture target, so the
    // views no longer hold the activity.
    favoriteContainer1View.setOnClickListener(null);
    favoriteContainer1View = null;
    favoriteContainer2View.setOnClickListener(null);
    favoriteContainer2View = null;
    favoriteContainer3View.setOnClickListener(null);
    favoriteContainer3View = null;
    favoriteContainer4View.setOnClickListener(null);
    favoriteContainer4View = null;
  }
}
