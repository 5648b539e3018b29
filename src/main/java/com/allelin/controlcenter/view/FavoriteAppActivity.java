/*
 * Lets the user pick up to four favorite apps, one per slot, and shows each pick's launcher icon.
 * Each slot keeps a stored string in PreferenceAndUtils, read in initView to restore icons and
 * rewritten in onActivityResult. Tapping a slot opens AppLauncherActivity with that slot's request
 * code, and the result is routed back to the same slot's preference and icon. A banner and an
 * interstitial ad are loaded in initData, and the interstitial is shown when the user leaves by
 * the Up or Back button.
 */
package com.allelin.controlcenter.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allelin.controlcenter.R;
import com.allelin.controlcenter.base.BaseActivity;
import com.allelin.controlcenter.utils.PreferenceAndUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Inject;

public class FavoriteAppActivity extends BaseActivity implements FavoriteAppView {

    @BindView(R.id.favorite_toolbar)
    Toolbar toolbar;
    @BindView(R.id.favorite_container_1)
    FrameLayout favoriteApp1;
    @BindView(R.id.favorite_container_2)
    FrameLayout favoriteApp2;
    @BindView(R.id.favorite_container_3)
    FrameLayout favoriteApp3;
    @BindView(R.id.favorite_container_4)
    FrameLayout favoriteApp4;
    @BindView(R.id.favorite_ic_1)
    ImageView favoriteIcon1;
    @BindView(R.id.favorite_ic_2)
    ImageView favoriteIcon2;
    @BindView(R.id.favorite_ic_3)
    ImageView favoriteIcon3;
    @BindView(R.id.favorite_ic_4)
    ImageView favoriteIcon4;

    @Inject
    PreferenceAndUtils preferenceAndUtils;

    /**
     * Stays null until initData runs, which is why showInterstitialAd checks for null before using
     * it.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Request codes 11 to 14 tell onActivityResult which slot a result belongs to; being final
     * with constant initializers lets them serve as switch case labels.
     */
    private final int favoriteCode1 = 11;
    private final int favoriteCode2 = 12;
    private final int favoriteCode3 = 13;
    private final int favoriteCode4 = 14;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_favorite_app;
    }

    @Override
    protected void initView() {
        // Binding the views and injecting preferenceAndUtils both have to happen before the
        // restore checks below, which use the icon fields and the preferences.
        ButterKnife.bind(this);
        getActivityComponent().inject(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.favorite_app_title));

        // An empty stored value marks an unset slot, so the layout's default icon is left in
        // place.
        if (!preferenceAndUtils.getFavoriteApp1().equals("")) {
            setFavoriteDrawable(preferenceAndUtils.getFavoriteApp1(), favoriteIcon1);
        }

        if (!preferenceAndUtils.getFavoriteApp2().equals("")) {
            setFavoriteDrawable(preferenceAndUtils.getFavoriteApp2(), favoriteIcon2);
        }

        if (!preferenceAndUtils.getFavoriteApp3().equals("")) {
            setFavoriteDrawable(preferenceAndUtils.getFavoriteApp3(), favoriteIcon3);
        }

        if (!preferenceAndUtils.getFavoriteApp4().equals("")) {
            setFavoriteDrawable(preferenceAndUtils.getFavoriteApp4(), favoriteIcon4);
        }
    }

    @Override
    protected void initData() {
        loadBannerAd(R.id.banner_container, getResources().getString(R.string.ads_banner_2));

        mInterstitialAd = new InterstitialAd(this);
        AdRequest adRequest = getAdMobBuilder().build();

        // The interstitial's ad unit id is read from the Firebase Remote Config key
        // "third_interstitial" rather than from resources.
        mInterstitialAd.setAdUnitId(FirebaseRemoteConfig.getInstance().getString("third_interstitial"));
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * All four containers open the same picker; only the request code differs, so the result can
     * be matched to the tapped slot.
     */
    @OnClick({R.id.favorite_container_1, R.id.favorite_container_2, R.id.favorite_container_3, R.id.favorite_container_4})
    public void openAppLauncherActivity(View view) {
        switch (view.getId()) {
            case R.id.favorite_container_1:
                startActivityForResult(new Intent(this, AppLauncherActivity.class), favoriteCode1);
                break;

            case R.id.favorite_container_2:
                startActivityForResult(new Intent(this, AppLauncherActivity.class), favoriteCode2);
                break;

            case R.id.favorite_container_3:
                startActivityForResult(new Intent(this, AppLauncherActivity.class), favoriteCode3);
                break;

            case R.id.favorite_container_4:
                startActivityForResult(new Intent(this, AppLauncherActivity.class), favoriteCode4);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case favoriteCode1:
                // On RESULT_OK the "app_package" extra is saved as-is and then drawn; any other
                // result, such as the user backing out, clears the slot and restores the add icon.
                if (resultCode == RESULT_OK) {
                    String packageApp = data.getStringExtra("app_package");
                    preferenceAndUtils.setFavoriteApp1(packageApp);
                    setFavoriteDrawable(packageApp, favoriteIcon1);
                } else {
                    preferenceAndUtils.setFavoriteApp1("");
                    favoriteIcon1.setImageDrawable(getResources().getDrawable(R.drawable.ic_add));
                }
                break;
            case favoriteCode2:
                if (resultCode == RESULT_OK) {
                    String packageApp = data.getStringExtra("app_package");
                    preferenceAndUtils.setFavoriteApp2(packageApp);
                    setFavoriteDrawable(packageApp, favoriteIcon2);
                } else  {
                    preferenceAndUtils.setFavoriteApp2("");
                    favoriteIcon2.setImageDrawable(getResources().getDrawable(R.drawable.ic_add));
                }
                break;

            case favoriteCode3:
                if (resultCode == RESULT_OK) {
                    String packageApp = data.getStringExtra("app_package");
                    preferenceAndUtils.setFavoriteApp3(packageApp);
                    setFavoriteDrawable(packageApp, favoriteIcon3);
                } else {
                    preferenceAndUtils.setFavoriteApp3("");
                    favoriteIcon3.setImageDrawable(getResources().getDrawable(R.drawable.ic_add));
                }
                break;

            case favoriteCode4:
                if (resultCode == RESULT_OK) {
                    String packageApp = data.getStringExtra("app_package");
                    preferenceAndUtils.setFavoriteApp4(packageApp);
                    setFavoriteDrawable(packageApp, favoriteIcon4);
                } else {
                    preferenceAndUtils.setFavoriteApp4("");
                    favoriteIcon4.setImageDrawable(getResources().getDrawable(R.drawable.ic_add));
                }
                break;
        }
    }

    /**
     * Draws the icon of the app named before the first colon in a stored value, for example
     * "pkg:Name" gives package "pkg"; values without a colon leave the icon unchanged.
     */
    private void setFavoriteDrawable(String info, ImageView image) {
        if (info == null || info.equals("")) {
            return;
        }

        // The length check skips values with no colon: "pkg" splits to one element and returns
        // early.
        String[] packageInfo = info.split(":");
        if (packageInfo == null || packageInfo.length < 2) {
            return;
        }

        try {
            image.setImageDrawable(getPackageManager().getApplicationIcon(packageInfo[0]));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and finishes the
                // activities above it, including this one.
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

                showInterstitialAd();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The interstitial is shown only if it has already finished loading; otherwise leaving
        // simply goes ahead with no ad.
        showInterstitialAd();
    }

    private void showInterstitialAd() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

    }
}
