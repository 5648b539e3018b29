/*
 * Binds the view holder's icon and title fields to the child views with ids app_icon and app_title
 * inside the given item view, and sets them back to null on unbind. The constructor does the
 * binding, and unbind works only once: a second call finds the target already cleared and throws.
 */
package com.allelin.controlcenter.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allelin.controlcenter.R;

public class AppAdapter$AppViewHolder_ViewBinding implements Unbinder {
    private AppAdapter.AppViewHolder target;

    @UiThread
    public AppAdapter$AppViewHolder_ViewBinding(AppAdapter.AppViewHolder target, View source) {
        this.target = target;

        // The lookup fails if the id is missing or the view has another type, and the quoted field
        // name appears in that error.
        target.appImage = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'appImage'", ImageView.class);
        target.appName = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppAdapter.AppViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the target first is what makes a repeated unbind hit the check above.
            this.target = null;
            target.appImage = null;
            target.appName = null;
        }
    }
}
