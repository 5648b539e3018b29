package com.allelin.controlcenter.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.allelin.controlcenter.ControlApplication;
import com.allelin.controlcenter.di.component.ActivityComponent;
import com.allelin.controlcenter.di.component.DaggerActivityComponent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Base of every screen: onCreate sets the layout of getLayoutId(), then calls initView() and
 * initData().
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Builds a new component on the app's AppComponent on each call.
     */
    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(ControlApplication.getApplication(this).getAppComponent())
                .build();
    }

    protected AdRequest.Builder getAdMobBuilder() {
        return new AdRequest.Builder();
    }

    /**
     * Adds a banner for unitId to the container with id containerId and loads it.
     */
    protected void loadBannerAd(int containerId, String unitId) {
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(unitId);
        ((ViewGroup) findViewById(containerId)).addView(adView);
        adView.loadAd(getAdMobBuilder().build());
    }
}
