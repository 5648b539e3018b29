/*
 * Shows a fullscreen splash screen, then opens MainActivity. When offline it waits a fixed two
 * seconds; when online it loads an interstitial ad whose unit id comes from the remote-config key
 * "first_interstitial", and moves on once that ad closes or fails to load. initData reads
 * mPrefAndUtil, so the injection in initView must already have run when initData is called.
 */
package com.allelin.controlcenter.view;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.allelin.controlcenter.R;
import com.allelin.controlcenter.base.BaseActivity;
import com.allelin.controlcenter.utils.PreferenceAndUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity {
    private InterstitialAd interstitialAd;
    @Inject
    PreferenceAndUtils mPrefAndUtil;
    /**
     * Created when the activity is constructed, so it posts to that thread's looper; used only for
     * the delayed offline navigation.
     */
    Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.layout_splash;
    }

    @Override
    protected void initView() {
        getActivityComponent().inject(this);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Override
    protected void initData() {
        interstitialAd = new InterstitialAd(this);
        // Offline, no ad request is made; the early return skips the remote-config lookup and ad
        // loading entirely.
        if (!mPrefAndUtil.isNetworkConnected()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    goToMain();
                }
            }, 2000);
            return;
        }
        String unit_1 = FirebaseRemoteConfig.getInstance().getString("first_interstitial");
        loadAds(unit_1);
        Log.d("An123", "ads 1: "+ FirebaseRemoteConfig.getInstance().getString("first_interstitial"));
    }

    private void goToMain() {
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        // finish removes the splash from the back stack, so Back from MainActivity does not return
        // here.
        finish();
    }

    private void loadAds(String unitId) {
        AdRequest adRequest = getAdMobBuilder().build();
        interstitialAd.setAdUnitId(unitId);
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                goToMain();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.d("An123", "ads 1: fail to load");
                // A failed load goes straight to MainActivity so the user is not left on the
                // splash screen.
                goToMain();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The ad is shown as soon as it loads, and navigation then waits for onAdClosed.
                interstitialAd.show();
                Log.d("An123", "ads 1: loaded");
            }
        });
    }
}
