package com.allelin.controlcenter.presenter;

import android.view.Gravity;

import com.allelin.controlcenter.service.ControlCenterService;
import com.allelin.controlcenter.utils.EdgeController;
import com.allelin.controlcenter.utils.PreferenceAndUtils;
import com.allelin.controlcenter.view.CustomizeView;
import com.allelin.controlcenter.view.MainActivity;

import javax.inject.Inject;

/**
 * Previews edge changes on the edge of the running service (MainActivity.service). When that
 * service is not bound or not running there is no edge, and the calls do nothing.
 */
public class CustomizePresenter {
    private PreferenceAndUtils mPreferenceAndUtils;
    private CustomizeView mView;

    @Inject
    public CustomizePresenter(PreferenceAndUtils preferenceAndUtils) {
        mPreferenceAndUtils = preferenceAndUtils;
    }

    public void setView(CustomizeView view) {
        mView = view;
    }

    /**
     * The activity has stored the new gravity already; the service rebuilds the edge from it.
     */
    public void changeEdgeGravity(int gravity) {
        ControlCenterService service = getRunningService();
        if (service != null) {
            service.refreshEdgeControl();
        }
    }

    /**
     * A bottom edge moves along x, a side edge along y.
     */
    public void changeEdgePositionXY(int position) {
        ControlCenterService service = getRunningService();
        if (service == null) {
            return;
        }
        EdgeController edgeController = service.edgeController;
        if (mPreferenceAndUtils.getEdgeGravity() == Gravity.BOTTOM) {
            edgeController.scrollEdgeX(position);
        } else {
            edgeController.scrollEdgeY(position);
        }
    }

    /**
     * size is in dp: the width of a bottom edge, the height of a side edge.
     */
    public void changeEdgeSize(int size) {
        ControlCenterService service = getRunningService();
        if (service == null) {
            return;
        }
        EdgeController edgeController = service.edgeController;
        if (mPreferenceAndUtils.getEdgeGravity() == Gravity.BOTTOM) {
            edgeController.changeEdgeSizeHorizontal(size);
        } else {
            edgeController.changeEdgeSizeVertical(size);
        }
    }

    public void changeEdgeColor(int color) {
        ControlCenterService service = getRunningService();
        if (service != null) {
            service.edgeController.changeEdgeColor(color);
        }
    }

    public void changeEdgeAlpha(int alpha) {
        ControlCenterService service = getRunningService();
        if (service != null) {
            service.edgeController.changeEdgeAlpha(alpha);
        }
    }

    /**
     * Returns the bound service if it is running, else null.
     */
    private ControlCenterService getRunningService() {
        ControlCenterService service = MainActivity.service;
        if (service == null || !service.isServiceRunning()) {
            return null;
        }
        return service;
    }
}
