/*
 * Lets the user pick an installed app from a four-column grid and returns the choice to whoever
 * started this screen. initView binds the views, injects dependencies and picks the title from the
 * "select_app_type" intent extra. initData registers this activity with the presenter and asks it
 * to load the apps, which come back through showAllApps and fill an AppAdapter. A tap arrives in
 * onAppItemSelected, which puts the label and a "package:activity" string into the result, stores
 * that string in the preference slot chosen by the same type code, and finishes.
 */
package com.allelin.controlcenter.view;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allelin.controlcenter.R;
import com.allelin.controlcenter.base.BaseActivity;
import com.allelin.controlcenter.presenter.AppLauncherPresenter;
import com.allelin.controlcenter.utils.PreferenceAndUtils;
import com.allelin.controlcenter.view.adapter.AppAdapter;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.List;

import javax.inject.Inject;

public class AppLauncherActivity extends BaseActivity implements AppLauncherView, AppAdapter.AppItemSelected {
    @BindView(R.id.app_launcher)
    RecyclerView appLauncher;
    @BindView(R.id.search_btn)
    ImageView searchBtn;
    @BindView(R.id.search_input)
    EditText searchInput;
    @BindView(R.id.progress_wheel)
    ProgressWheel progressCycle;
    @BindView(R.id.back_btn_container)
    FrameLayout backBtn;
    @BindView(R.id.title)
    TextView tvTitle;
    @Inject
    AppLauncherPresenter appLauncherPresenter;
    @Inject
    PreferenceAndUtils mPrefs;
    private AppAdapter appAdapter;
    /**
     * Type code from the launching intent, 0 when absent; read once in initView and used again in
     * onAppItemSelected, so both switches must stay in step. Codes 1–4 mean clock, calculator,
     * camera and music, and 5–8 mean favorite slots 1–4.
     */
    private int mSelectAppType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_launcher;
    }

    @Override
    protected void initView() {
        // Views are bound before anything touches them, so tvTitle exists when the title is set
        // below; injection supplies the presenter and mPrefs used in initData and on selection.
        ButterKnife.bind(this);
        getActivityComponent().inject(this);

        String title = getString(R.string.select_app_title);

        mSelectAppType = getIntent().getIntExtra("select_app_type", 0);

        // Only codes 1–4 have their own title; 0, 5–8 and any unknown code keep the generic
        // select-app string.
        switch (mSelectAppType) {
            case 0:
                break;
            case 1:
                title = getString(R.string.select_clock_app);
                break;
            case 2:
                title = getString(R.string.select_calculator_app);
                break;
            case 3:
                title = getString(R.string.select_camera_app);
                break;
            case 4:
                title = getString(R.string.select_music_app);
                break;
            case 5:
                break;
            case 6:
                break;
            case 7:
                break;
            case 8:
                break;
        }

        tvTitle.setText(title);


    }

    @Override
    protected void initData() {
        appLauncherPresenter.setView(this);
        // Four spans, so apps are laid out four per row.
        appLauncher.setLayoutManager(new GridLayoutManager(this, 4));

        // The list is delivered back through showAllApps.
        appLauncherPresenter.loadAllApps();
    }

    @Override
    public void showAllApps(List<ResolveInfo> apps) {
        //hide progress wheel
        progressCycle.setVisibility(View.GONE);
        //initiate adapter
        appAdapter = new AppAdapter(this, apps, this);
        // Each delivery builds a new adapter that replaces the previous one; this activity is
        // passed as the tap callback.
        appLauncher.setAdapter(appAdapter);
    }

    @Override
    public void onAppItemSelected(ResolveInfo app) {
        Intent intent = new Intent();
        // A null app means no choice: the caller gets RESULT_CANCELED with an empty intent and no
        // preference is touched.
        if (app == null) {
            setResult(RESULT_CANCELED, intent);
        } else {
            intent.putExtra("app_name", app.loadLabel(getPackageManager()));
            // The stored key joins package and activity class with a colon, e.g. package
            // "com.example.clock" and class "com.example.clock.Main" give
            // "com.example.clock:com.example.clock.Main"; the same string goes into the preference
            // below.
            intent.putExtra("app_package", app.activityInfo.packageName + ":" + app.activityInfo.name);
            setResult(RESULT_OK, intent);

            // Code 0 and any unknown code only return the result and store nothing.
            switch (mSelectAppType) {
                case 0:
                    break;
                case 1:
                    mPrefs.setCurrentClockApp(app.activityInfo.packageName + ":" + app.activityInfo.name);
                    break;
                case 2:
                    mPrefs.setCurrentCalculatorApp(app.activityInfo.packageName + ":" + app.activityInfo.name);
                    break;
                case 3:
                    mPrefs.setCurrentCameraApp(app.activityInfo.packageName + ":" + app.activityInfo.name);
                    break;
                case 4:
                    mPrefs.setCurrentMusicApp(app.activityInfo.packageName + ":" + app.activityInfo.name);
                    break;
                case 5:
                    mPrefs.setFavoriteApp1(app.activityInfo.packageName + ":" + app.activityInfo.name);
                    break;
                case 6:
                    mPrefs.setFavoriteApp2(app.activityInfo.packageName + ":" + app.activityInfo.name);
                    break;
                case 7:
                    mPrefs.setFavoriteApp3(app.activityInfo.packageName + ":" + app.activityInfo.name);
                    break;
                case 8:
                    mPrefs.setFavoriteApp4(app.activityInfo.packageName + ":" + app.activityInfo.name);
                    break;
            }

        }
        // Reached on both paths, so the result set above is always delivered and the screen closes
        // after one tap.
        finish();
    }

    @OnClick(R.id.back_btn_container)
    public void pressBackBtn() {
        // Behaves like the system back key, leaving without setting a result.
        super.onBackPressed();
    }

}
