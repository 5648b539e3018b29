/*
 * Screen for tuning the edge overlay: which side it sits on, its position along that side, its
 * size, and its colour and transparency. Each control previews changes live through
 * CustomizePresenter, but saving to PreferenceAndUtils happens at different moments: side on radio
 * click, position and size when a seekbar drag ends, colour and alpha only on Save. onStop sends
 * the stored colour and alpha back to the presenter, so an unsaved colour preview is dropped.
 * initData also loads a banner and an interstitial ad whose unit ids come from Firebase Remote
 * Config, and the interstitial is shown when leaving by Back or the toolbar Up.
 */
package com.allelin.controlcenter.view;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.controlcenter.R;
import com.allelin.controlcenter.base.BaseActivity;
import com.allelin.controlcenter.presenter.CustomizePresenter;
import com.allelin.controlcenter.utils.PreferenceAndUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.warkiz.widget.IndicatorSeekBar;

import javax.inject.Inject;

public class CustomizeActivity extends BaseActivity implements CustomizeView, IndicatorSeekBar.OnSeekBarChangeListener {
    @BindView(R.id.customize_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.position_radio_group)
    RadioGroup positionRadioGroup;
    @BindView(R.id.position_seekbar)
    IndicatorSeekBar positionSeekbar;
    @BindView(R.id.size_seekbar)
    IndicatorSeekBar sizeSeekbar;
    @BindView(R.id.color_seekbar)
    ColorSeekBar colorSeekBar;
    @BindView(R.id.save_btn)
    Button saveBtn;

    @Inject
    CustomizePresenter customizePresenter;
    @Inject
    PreferenceAndUtils preferenceAndUtils;
    private InterstitialAd mInterstitialAd;
    /**
     * Latest colour-bar state, held until Save writes it; seeded from preferences in initView.
     */
    private int colorBarPosition;
    private int color;
    private int alphaBarPosition;
    /**
     * Updates the held values and previews the change at once; nothing is stored here.
     */
    private ColorSeekBar.OnColorChangeListener onColorChangeListener = new ColorSeekBar.OnColorChangeListener() {
        @Override
        public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
            CustomizeActivity.this.colorBarPosition = colorBarPosition;
            CustomizeActivity.this.color = color;
            CustomizeActivity.this.alphaBarPosition = alphaBarPosition;
            customizePresenter.changeEdgeColor(color);
            // The alpha bar runs opposite to alpha: bar position 0 gives alpha 255 (opaque) and
            // position 55 gives 200. Save and restore use the same 255-minus conversion.
            customizePresenter.changeEdgeAlpha(255 - alphaBarPosition);
        }
    };
    /**
     * Writes only the colour state; side, position and size are stored by their own handlers.
     */
    private View.OnClickListener onSaveButtonClicked = (view) -> {
        preferenceAndUtils.setEdgeColorPosition(colorBarPosition);
        preferenceAndUtils.setEdgeColor(color);
        preferenceAndUtils.setEdgeAlpha(255 - alphaBarPosition);
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customize;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        getActivityComponent().inject(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.customize_title);

        int horizontalDirection = preferenceAndUtils.getEdgeGravity();
        // Only LEFT, RIGHT and BOTTOM have buttons; any other stored value leaves the group
        // unchecked.
        switch (horizontalDirection) {
            case Gravity.LEFT:
                positionRadioGroup.check(R.id.radio_left);
                break;
            case Gravity.RIGHT:
                positionRadioGroup.check(R.id.radio_right);
                break;
            case Gravity.BOTTOM:
                positionRadioGroup.check(R.id.radio_bottom);
                break;
        }

        int currentPosition = preferenceAndUtils.getEdgePosition();
        positionSeekbar.setProgress(currentPosition);
        // The listener is attached after the progress is restored, so restoring does not reach
        // onProgressChanged.
        positionSeekbar.setOnSeekChangeListener(this);

        int edgeSize = preferenceAndUtils.getEdgeWidth();
        // The stored width is in pixels and the bar shows dp, so the value is converted before
        // display.
        sizeSeekbar.setProgress(preferenceAndUtils.convertPxToDp(edgeSize));
        sizeSeekbar.setOnSeekChangeListener(this);

        colorSeekBar.setColorBarPosition(preferenceAndUtils.getEdgeColorPosition());
        colorSeekBar.setAlphaBarPosition(255 - preferenceAndUtils.getEdgeAlpha());
        // Save before any bar moves stores these restored values, not zeros.
        colorBarPosition = preferenceAndUtils.getEdgeColorPosition();
        color = preferenceAndUtils.getEdgeColor();
        alphaBarPosition = 255 - preferenceAndUtils.getEdgeAlpha();
        // Attached last, for the same reason as the seekbar listeners.
        colorSeekBar.setOnColorChangeListener(onColorChangeListener);

        saveBtn.setOnClickListener(onSaveButtonClicked);
    }

    @Override
    protected void initData() {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Banner unit id comes from the remote config key "second_banner".
        loadBannerAd(R.id.banner_container, firebaseRemoteConfig.getString("second_banner"));

        customizePresenter.setView(this);

        mInterstitialAd = new InterstitialAd(this);
        AdRequest adRequest = getAdMobBuilder().build();
        mInterstitialAd.setAdUnitId(firebaseRemoteConfig.getString("second_interstitial"));
        // Loading starts here so the ad may be ready when the user leaves; showInterstitialAd
        // skips it if not.
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * The preview gravity is sent even when the button reports unchecked, but the preference is
     * written only when checked; an id that matches no case previews BOTTOM.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();
        int horizontal = Gravity.BOTTOM;
        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.radio_left:
                if (checked) preferenceAndUtils.setEdgeGravity(Gravity.LEFT);
                horizontal = Gravity.LEFT;
                break;
            case R.id.radio_right:
                if (checked) preferenceAndUtils.setEdgeGravity(Gravity.RIGHT);
                horizontal = Gravity.RIGHT;
                break;
            case R.id.radio_bottom:
                if (checked) preferenceAndUtils.setEdgeGravity(Gravity.BOTTOM);
                horizontal = Gravity.BOTTOM;
                break;
        }

        customizePresenter.changeEdgeGravity(horizontal);
    }

    @Override
    public void onProgressChanged(IndicatorSeekBar indicatorSeekBar, int progress, float progressFloat, boolean fromUserTouch) {
        // Previews on every progress change, whether or not it came from a touch; storing waits
        // for onStopTrackingTouch.
        switch (indicatorSeekBar.getId()) {
            case R.id.position_seekbar:
                customizePresenter.changeEdgePositionXY(progress);
                break;
            case R.id.size_seekbar:
                customizePresenter.changeEdgeSize(progress);
                break;
        }
    }

    @Override
    public void onSectionChanged(IndicatorSeekBar indicatorSeekBar, int thumbPosOnTick, String tickBelowText, boolean fromUserTouch) {

    }

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar, int thumbPosOnTick) {

    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
        // Stores the final value once the drag ends instead of on every step.
        switch (indicatorSeekBar.getId()) {
            case R.id.position_seekbar:
                preferenceAndUtils.setEdgePosition(indicatorSeekBar.getProgress());
                break;
            case R.id.size_seekbar:
                preferenceAndUtils.setEdgeSize(indicatorSeekBar.getProgress());
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // CLEAR_TOP reuses an existing MainActivity and removes the activities above it,
                // this one included.
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                showInterstitialAd();
                return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Puts the stored colour and alpha back on the edge, undoing unsaved previews; the stored
        // alpha is passed as is, without the bar inversion.
        customizePresenter.changeEdgeColor(preferenceAndUtils.getEdgeColor());
        customizePresenter.changeEdgeAlpha(preferenceAndUtils.getEdgeAlpha());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The ad is shown after the activity has begun finishing.
        showInterstitialAd();
    }

    private void showInterstitialAd() {
        // Null before initData has run, and not loaded until the request completes; in either case
        // nothing is shown.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
