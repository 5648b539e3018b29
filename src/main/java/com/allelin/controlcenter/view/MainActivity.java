/*
 * Main settings screen for the control panel. It binds to ControlCenterService through
 * ControlServiceConnectionUtils and copies stored preferences into its switches. Row clicks and
 * switch changes become preference writes, service calls and Firebase log events. initView binds
 * views and fields and restores switch states, then initData loads the banner, attaches the
 * presenter and starts the bind. onServiceConnected fills isServiceRunning and the static service
 * field, which the handlers check before calling the service. Three boolean launch extras, checked
 * in a fixed order on create and in onNewIntent, open a matching permission dialog.
 */
package com.allelin.controlcenter.view;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.allelin.controlcenter.R;
import com.allelin.controlcenter.base.BaseActivity;
import com.allelin.controlcenter.model.panelcontrol.PanelControlSetting;
import com.allelin.controlcenter.presenter.MainPresenter;
import com.allelin.controlcenter.service.ControlCenterService;
import com.allelin.controlcenter.utils.ControlServiceConnectionUtils;
import com.allelin.controlcenter.utils.EdgeController;
import com.allelin.controlcenter.utils.LocalBinder;
import com.allelin.controlcenter.utils.PreferenceAndUtils;
import com.allelin.controlcenter.utils.Settings;
import com.allelin.controlcenter.view.dialog.QuitAppDialog;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Inject;

/**
 * The activity passes itself as the ServiceConnection to bindToService, so the connect and
 * disconnect callbacks below run here.
 */
public class MainActivity extends BaseActivity implements MainView, ServiceConnection {

    private final String PRIVACY_POLICY_URL = "https://privacy.example/policy/";

    /**
     * These three are filled by getActivityComponent().inject(this) in initView through
     * MainActivity_MembersInjector and are null until then.
     */
    @Inject
    Settings mSettings;
    @Inject
    MainPresenter mainPresenter;

    @Inject
    PreferenceAndUtils preferenceAndUtils;

    /**
     * Cached copy of the service's running flag, false until the bind completes. It is set in
     * onServiceConnected and after each start or stop, and it decides between stop and start and
     * whether to show the notification.
     */
    private boolean isServiceRunning;

    @BindView(R.id.enable_notification_item)
    LinearLayout enableNotificationItem;

    @BindView(R.id.enable_notification_switch)
    SwitchCompat enableNotificationSwitch;

    @BindView(R.id.enable_service_item)
    LinearLayout enableServiceItem;

    @BindView(R.id.enable_service_switch)
    SwitchCompat enableServiceSwitch;

    @BindView(R.id.size_item)
    LinearLayout sizeItem;

    @BindView(R.id.show_lockscr_item)
    LinearLayout showOnLockScrItem;

    @BindView(R.id.show_locscr_switch)
    SwitchCompat showOnLockScrSwitch;

    @BindView(R.id.color_item)
    LinearLayout colorItem;

    @BindView(R.id.position_item)
    LinearLayout positionItem;

    @BindView(R.id.panel_background_item)
    LinearLayout panelBackgroundItem;

    @BindView(R.id.vibrate_item)
    LinearLayout vibrateItem;

    @BindView(R.id.vibrate_switch)
    SwitchCompat vibrateSwitch;

    @BindView(R.id.touch_open_item)
    LinearLayout touchToOpenItem;

    @BindView(R.id.touch_open_switch)
    SwitchCompat touchToOpenSwitch;

    @BindView(R.id.music_item)
    LinearLayout musicControlItem;

    @BindView(R.id.favorite_app_item)
    LinearLayout favoriteAppItem;

    /**
     * Public and static, so any code can read it as MainActivity.service. It is set from the
     * LocalBinder in onServiceConnected and is null before that, which is why the handlers
     * null-check it.
     */
    public static ControlCenterService service;
    /**
     * Handle returned by bindToService. unbindService uses it once and then nulls it, so a later
     * call finds nothing to release.
     */
    private ControlServiceConnectionUtils.ServiceToken token = null;

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult so that camera
     * results can be told apart.
     */
    private int cameraRequestCode = 1245;

    @Override
    protected void initView() {
        // Views and injected fields must be in place before the switch states below are read from
        // preferenceAndUtils and before any handler can log through mSettings.
        ButterKnife.bind(this);
        getActivityComponent().inject(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.app_name));
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorWhite));
        // CompoundButton only notifies listeners when its state really changes, so only switches
        // whose stored value is true fire their OnCheckedChanged handlers here. With isPressed
        // false, the service and notification handlers only log, while the lock-screen, vibrate
        // and touch handlers write the same value back.
        enableNotificationSwitch.setChecked(preferenceAndUtils.getNotificationState());
        showOnLockScrSwitch.setChecked(preferenceAndUtils.getShowOnLockScrState());
        vibrateSwitch.setChecked(preferenceAndUtils.getVibrateState());
        touchToOpenSwitch.setChecked(preferenceAndUtils.getTouchToOpenState());

        // Only the first extra found true is acted on, in this order: write settings, then
        // do-not-disturb, then camera. Example: an intent with both the DND and camera extras set
        // shows only the DND dialog, and below API 23 it shows nothing at all.
        Intent intent = getIntent();
        boolean requestWriteSettings = intent.getBooleanExtra(EdgeController.REQUEST_MAIN_ACTIVITY_WRITE_SETTINGS_CODE, false);
        if (requestWriteSettings){
            requestWriteSettingsPermission();
        }else {
            boolean requestDND = intent.getBooleanExtra(PanelControlSetting.REQUEST_MAIN_ACTIVITY_DND_CODE, false);
            if (requestDND){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestDNDPermission();
                }
            }else {
                boolean requestCam = intent.getBooleanExtra(PanelControlSetting.REQUEST_MAIN_ACTIVITY_CAM_CODE, false);
                if (requestCam) {
                    requestCameraPermission();
                }
            }
        }
    }

    /**
     * Repeats the extra check for intents delivered to an instance that already exists. setIntent
     * is not called, so the parameter is read directly.
     */
    @Override
    protected void onNewIntent(Intent i) {
        boolean requestWriteSettings = i.getBooleanExtra(EdgeController.REQUEST_MAIN_ACTIVITY_WRITE_SETTINGS_CODE, false);
        if (requestWriteSettings){
            requestWriteSettingsPermission();
        }else {
            boolean requestDND = i.getBooleanExtra(PanelControlSetting.REQUEST_MAIN_ACTIVITY_DND_CODE, false);
            if (requestDND){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestDNDPermission();
                }
            }else {
                boolean requestCam = i.getBooleanExtra(PanelControlSetting.REQUEST_MAIN_ACTIVITY_CAM_CODE, false);
                if (requestCam) {
                    requestCameraPermission();
                }
            }
        }
    }

    /**
     * Stops the service when it is known to be running and otherwise starts it. It then reads the
     * real state back from the service, so the switch, the cached flag and the saved preference
     * agree even if a start did not take effect.
     */
    @OnClick(R.id.enable_service_item)
    public void enableService(){
        // Until the bind completes there is no service to start or stop.
        if (ControlServiceConnectionUtils.serviceBinder == null) {
            return;
        }
        if (ControlServiceConnectionUtils.serviceBinder.getService() != null && isServiceRunning) {
            ControlServiceConnectionUtils.serviceBinder.getService().stopControlService();
        }else{
            ControlServiceConnectionUtils.serviceBinder.getService().startControlService(true);
        }
        isServiceRunning = ControlServiceConnectionUtils.serviceBinder.getService().isServiceRunning();
        enableServiceSwitch.setChecked(isServiceRunning);
        preferenceAndUtils.setServiceRunningState(isServiceRunning);
        mSettings.logEventFirebase("enable_service_item","enable service");
    }

    @OnCheckedChanged(R.id.enable_service_switch)
    public void enableServiceSwitchChecked(CompoundButton compoundButton, boolean b) {
        // setChecked from code (here, in enableService and in onServiceConnected) also fires this
        // listener. isPressed limits the start/stop to real touches so those calls do not toggle
        // again. Logging still runs on every change. Before the bind completes nothing starts or
        // stops, and the switch goes back to the last known state.
        if (compoundButton.isPressed() && ControlServiceConnectionUtils.serviceBinder == null) {
            enableServiceSwitch.setChecked(isServiceRunning);
        } else if (compoundButton.isPressed()) {
            if (ControlServiceConnectionUtils.serviceBinder.getService() != null && isServiceRunning) {
                ControlServiceConnectionUtils.serviceBinder.getService().stopControlService();
            }else{
                ControlServiceConnectionUtils.serviceBinder.getService().startControlService(true);
            }
            isServiceRunning = ControlServiceConnectionUtils.serviceBinder.getService().isServiceRunning();
            enableServiceSwitch.setChecked(isServiceRunning);
            preferenceAndUtils.setServiceRunningState(isServiceRunning);
        }
        // For a setChecked call made from code, b is the value being set, so this event is also
        // logged for those calls.
        mSettings.logEventFirebase("enable_service_switch", "enable service check: "+b);
    }

    /**
     * Flips the stored notification preference. Turning it off removes the foreground notification
     * if a service is present. Turning it on shows the notification only while the service is
     * bound and running; otherwise only the preference and the switch change.
     */
    @OnClick(R.id.enable_notification_item)
    public void notificationItemClicked() {
        if (preferenceAndUtils.getNotificationState()) {
            // true also removes the notification, not just the foreground status. The service may
            // not be bound yet; the preference is still saved.
            if (service != null) {
                service.stopForeground(true);
            }
            preferenceAndUtils.setNotificationState(false);
            // This fires notificationSwitchClicked with isPressed false, so that handler only logs
            // a second event.
            enableNotificationSwitch.setChecked(false);
            mSettings.logEventFirebase("enable_notification_item", "enable service check: false");
        } else {
            if (ControlServiceConnectionUtils.serviceBinder != null && ControlServiceConnectionUtils.serviceBinder.getService() != null && isServiceRunning) {
                service.showNotification();
            }
            preferenceAndUtils.setNotificationState(true);
            enableNotificationSwitch.setChecked(true);
            mSettings.logEventFirebase("enable_notification_item", "enable service check: true");
        }
    }

    /**
     * Same toggle as notificationItemClicked, but for direct touches. It reads the stored
     * preference rather than isChecked, so the switch ends up matching the flipped preference. The
     * log reports the switch state after the change.
     */
    @OnCheckedChanged(R.id.enable_notification_switch)
    public void notificationSwitchClicked(CompoundButton compoundButton, boolean isChecked) {
        if (compoundButton.isPressed()) {
            if (preferenceAndUtils.getNotificationState()) {
                if (service != null) {
                    service.stopForeground(true);
                }
                preferenceAndUtils.setNotificationState(false);
                enableNotificationSwitch.setChecked(false);
            } else {
                if (ControlServiceConnectionUtils.serviceBinder != null && ControlServiceConnectionUtils.serviceBinder.getService() != null && isServiceRunning) {
                    service.showNotification();
                }
                preferenceAndUtils.setNotificationState(true);
                enableNotificationSwitch.setChecked(true);
            }
        }
        mSettings.logEventFirebase("enable_notification_switch", "enable service check: " + enableNotificationSwitch.isChecked());
    }

    /**
     * All three rows open the same CustomizeActivity.
     */
    @OnClick({R.id.size_item, R.id.color_item, R.id.position_item})
    public void goToCustomizeActivity() {
        startActivity(new Intent(MainActivity.this, CustomizeActivity.class));
        mSettings.logEventFirebase("goToCustomizeActivity","go To CustomizeActivity");
    }

    /**
     * Single-choice dialog over R.array.background_items, preselected with the stored index.
     * alwaysCallSingleChoiceCallback runs the callback on each tap, and returning true keeps that
     * choice selected, so the presenter hears of every selection at once instead of on a button
     * press.
     */
    @OnClick(R.id.panel_background_item)
    public void selectPanelBackground() {
        new MaterialDialog.Builder(MainActivity.this)
                .backgroundColor(getResources().getColor(R.color.colorWhite))
                .titleColor(getResources().getColor(R.color.colorBlack))
                .title(getString(R.string.panel_background_dialog_title))
                .items(R.array.background_items)
                .itemsCallbackSingleChoice(preferenceAndUtils.getPanelBackground(), (dialog1, view, which, text) -> {
                    mainPresenter.onPanelBackgroundSelected(which);
                    mSettings.logEventFirebase("panel_background_item","select Panel Background: " + text);
                    return true;
                })
                .alwaysCallSingleChoiceCallback()
                .show();
    }

    @OnClick(R.id.favorite_app_item)
    public void addFavoriteApp() {
        startActivity(new Intent(MainActivity.this, FavoriteAppActivity.class));
        mSettings.logEventFirebase("favorite_app_item","Go to FavoriteAppActivity");
    }

    /**
     * Flips and saves the lock-screen flag, then asks a bound service to rebuild its edge control.
     * setChecked also runs showOnLockScrSwitchClicked, which saves the same value and refreshes a
     * second time.
     */
    @OnClick(R.id.show_lockscr_item)
    public void showOnLockScreenItemClicked() {
        boolean newState = !preferenceAndUtils.getShowOnLockScrState();
        preferenceAndUtils.setShowOnLockScrState(newState);
        showOnLockScrSwitch.setChecked(newState);
        if (service != null) {
            service.refreshEdgeControl();
        }
        mSettings.logEventFirebase("show_lockscr_item","Show On Lock Screen Item Clicked");
    }

    /**
     * There is no isPressed test here, so this also runs for setChecked calls made from code in
     * initView and in the row click.
     */
    @OnCheckedChanged(R.id.show_locscr_switch)
    public void showOnLockScrSwitchClicked(CompoundButton compoundButton, boolean isChecked) {
        preferenceAndUtils.setShowOnLockScrState(isChecked);
        if (service != null) {
            service.refreshEdgeControl();
        }
        mSettings.logEventFirebase("show_locscr_switch", "Show On Lock Screen Item Clicked: "+isChecked);
    }

    /**
     * Flips and saves the stored vibrate value. setChecked then runs vibrateSwitchClicked, which
     * saves the same value again and logs its own event.
     */
    @OnClick(R.id.vibrate_item)
    public void vibrateItemClicked() {
        boolean newState = !preferenceAndUtils.getVibrateState();
        preferenceAndUtils.setVibrateState(newState);
        vibrateSwitch.setChecked(newState);
        mSettings.logEventFirebase("vibrate_item", "vibrateSwitch: "+vibrateSwitch.isChecked());
    }

    /**
     * There is no isPressed test, so a code-driven setChecked also writes and logs here.
     */
    @OnCheckedChanged(R.id.vibrate_switch)
    public void vibrateSwitchClicked(CompoundButton compoundButton, boolean isChecked) {
        preferenceAndUtils.setVibrateState(isChecked);
        mSettings.logEventFirebase("vibrate_switch", "vibrateSwitch: "+isChecked);
    }

    /**
     * Same flip-and-save pattern as the vibrate row.
     */
    @OnClick(R.id.touch_open_item)
    public void touchToOpenItemClicked(){
        boolean newState = !preferenceAndUtils.getTouchToOpenState();
        preferenceAndUtils.setTouchToOpenState(newState);
        // Fires touchToOpenSwitchClicked as well, which writes the same value again.
        touchToOpenSwitch.setChecked(newState);
        mSettings.logEventFirebase("touch_open_item", "touchToOpenSwitch: "+touchToOpenSwitch.isChecked());
    }
    @OnCheckedChanged(R.id.touch_open_switch)
    public void touchToOpenSwitchClicked(CompoundButton compoundButton, boolean isChecked) {
        preferenceAndUtils.setTouchToOpenState(isChecked);
        mSettings.logEventFirebase("touch_open_switch", "touch_open_switch: "+isChecked);
    }

    @OnClick(R.id.music_item)
    public void musicControlClicked() {
        startActivity(new Intent(MainActivity.this, SelectMusicPlayerActivity.class));
        mSettings.logEventFirebase("music_item", "select Music Control");
    }

    /**
     * The store link is built from this app's package name, so it follows the installed
     * application id.
     */
    @OnClick(R.id.rate_item)
    public void rateAppClicked() {
        Toast.makeText(this, getResources().getString(R.string.rate_thanks), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
        startActivity(intent);
        mSettings.logEventFirebase("rate_item", "Rate App Clicked");
    }

    @OnClick(R.id.more_apps_item)
    public void moreAppsClicked() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:Sample Developer"));
        startActivity(intent);
        mSettings.logEventFirebase("more_apps_item", "More App Clicked");
    }

    @OnClick(R.id.privacy_item)
    public void privacyClicked() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY_URL));
        startActivity(intent);
        mSettings.logEventFirebase("privacy_item", "Privacy Clicked");
    }

    /**
     * The banner unit id comes from the Remote Config key first_banner. The presenter gets this
     * view before the bind starts. Because the bind completes asynchronously, isServiceRunning and
     * service stay unset until onServiceConnected runs.
     */
    @Override
    protected void initData() {
        String bannerId = FirebaseRemoteConfig.getInstance().getString("first_banner");
        loadBannerAd(R.id.banner_container, bannerId);
        mainPresenter.setView(this);

        connectService();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Passes this activity both as the context and as the ServiceConnection, and keeps the token
     * for unbindService.
     */
    private void connectService() {
        token = ControlServiceConnectionUtils.bindToService(this, this);
    }

    /**
     * The running state is read from ControlServiceConnectionUtils.serviceBinder rather than
     * iBinder; the service itself comes from iBinder cast to LocalBinder. If serviceBinder is
     * still null, nothing is recorded and the handlers keep treating the service as absent.
     */
    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (ControlServiceConnectionUtils.serviceBinder != null && ControlServiceConnectionUtils.serviceBinder.getService() != null) {
            isServiceRunning = ControlServiceConnectionUtils.serviceBinder.getService().isServiceRunning();
            enableServiceSwitch.setChecked(isServiceRunning);
            service = ((LocalBinder) iBinder).getService();
        }
    }

    /**
     * Unbinding here clears the token, so a later onDestroy finds it null and skips the unbind.
     */
    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        unbindService();
    }

    /**
     * Does nothing after the first call because the token is cleared once it has been used.
     */
    void unbindService() {
        if (token != null) {
            ControlServiceConnectionUtils.unbindFromService(token);
            token = null;
        }
    }

    /**
     * Explains the request and, on the positive button, opens the system write-settings screen. If
     * no activity handles that action, ActivityNotFoundException is caught and printed. Only the
     * negative button shows the denial toast; an outside touch just closes the dialog.
     */
    private void requestWriteSettingsPermission() {
        new MaterialDialog.Builder(this)
                .backgroundColor(getResources().getColor(R.color.colorWhite))
                .contentColor(getResources().getColor(R.color.colorBlack))
                .titleColor(getResources().getColor(R.color.colorBlack))
                .title(R.string.write_settings_title)
                .content(R.string.write_settings_message)
                .positiveText(R.string.overlay_dialog_positive)
                .onPositive((dialog, which) -> {
                    try {
                        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                })
                .negativeText(R.string.overlay_dialog_negative)
                .onNegative((dialog, which) -> Toast.makeText(this, getResources().getString(R.string.settings_permission_denied), Toast.LENGTH_SHORT).show())
                .canceledOnTouchOutside(true)
                .show();
    }

    /**
     * The notification policy access settings action exists only from API 23, which is why both
     * callers test SDK_INT before calling this method.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestDNDPermission() {
        new MaterialDialog.Builder(this)
                .backgroundColor(getResources().getColor(R.color.colorWhite))
                .contentColor(getResources().getColor(R.color.colorBlack))
                .titleColor(getResources().getColor(R.color.colorBlack))
                .title(R.string.dnd_settings_title)
                .content(R.string.dnd_settings_message)
                .positiveText(R.string.overlay_dialog_positive)
                .onPositive((dialog, which) -> {
                    Intent intent = new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                    if (intent != null) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                })
                .negativeText(R.string.overlay_dialog_negative)
                .onNegative((dialog, which) -> Toast.makeText(this, getResources().getString(R.string.dnd_permission_denied), Toast.LENGTH_SHORT).show())
                .canceledOnTouchOutside(true)
                .show();
    }

    /**
     * Shows a rationale first and calls requestPermissions only from the positive button. The
     * outcome arrives in onRequestPermissionsResult under cameraRequestCode.
     */
    private void requestCameraPermission() {
        new MaterialDialog.Builder(this)
                .backgroundColor(getResources().getColor(R.color.colorWhite))
                .contentColor(getResources().getColor(R.color.colorBlack))
                .titleColor(getResources().getColor(R.color.colorBlack))
                .title(R.string.cam_settings_title)
                .content(R.string.cam_settings_message)
                .positiveText(R.string.overlay_dialog_positive)
                .onPositive((dialog, which) -> {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, cameraRequestCode);
                })
                .negativeText(R.string.overlay_dialog_negative)
                .onNegative((dialog, which) -> Toast.makeText(this, getResources().getString(R.string.cam_permission_denied), Toast.LENGTH_SHORT).show())
                .canceledOnTouchOutside(true)
                .show();
    }

    /**
     * Shows a denial toast for each CAMERA entry that was not granted under cameraRequestCode.
     * Grants and other request codes do nothing here. An interrupted request delivers empty
     * arrays, so the loop runs zero times.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == cameraRequestCode) {
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(Manifest.permission.CAMERA) &&
                        grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, getString(R.string.cam_permission_denied), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Share sends a plain-text store link through a chooser, and any exception is swallowed. Every
     * item, share included, still falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            try {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Easy Touch");
                String shareBody = "Let me recommend you this application:\n" + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "\n";
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Choose one"));
            } catch (Exception e) {

            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Releases the bind before the superclass tears the activity down.
     */
    @Override
    public void onDestroy() {
        unbindService();
        super.onDestroy();
    }

    /**
     * Back does not finish the activity directly; it opens QuitAppDialog. Only the negative button
     * runs the normal back behaviour. The positive button opens the store page and leaves this
     * activity open.
     */
    @Override
    public void onBackPressed() {
        new QuitAppDialog(this, new QuitAppDialog.OnDialogButtonClick() {
            @Override
            public void onNegativeButtonClick() {
                MainActivity.super.onBackPressed();
            }

            @Override
            public void onPositiveButtonClick() {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
                startActivity(intent);
                Toast.makeText(MainActivity.this, getString(R.string.rate_thanks), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
