/*
 * Startup screen that shows a loading dialog and checks for an app update on a background thread.
 * The update callback does one of three things: it shows an error dialog on a null result, shows a
 * version-up dialog when the installed version code is below the required minimum, or moves on to
 * TopActivity. Each path ends this activity, either through finish in the dialog listeners or
 * after the next screen starts.
 */
package com.lorvavio.shop.activities;

import com.lorvavio.shop.apis.ApiService;
import com.lorvavio.shop.entities.AppUpdate;
import com.lorvavio.shop.fragments.dialogs.CommonDialogFragment;
import com.lorvavio.shop.fragments.dialogs.CommonDialogFragment_;
import com.lorvavio.shop.fragments.dialogs.LoadingDialogFragment;
import com.lorvavio.shop.fragments.dialogs.LoadingDialogFragment_;
import com.lorvavio.shop.t1500002725.BuildConfig;
import com.lorvavio.shop.t1500002725.R;
import com.lorvavio.shop.utils.IntentUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

@EActivity(R.layout.activity_main)
public class MainActivity extends BaseActivity {
    @Bean ApiService apiService;
    LoadingDialogFragment dialog;

    @AfterViews
    void init() {
        dialog = LoadingDialogFragment_.builder().build();
        dialog.show(getSupportFragmentManager(), "loading_dialog");

        checkUpdate();
    }

    @Background
    void checkUpdate() {
        int androidVersionCode = BuildConfig.VERSION_CODE;
        apiService.appUpdate(appUpdate -> {
            // A null result is treated as a failed check.
            if (appUpdate == null) {
                showErrorDialog();
                return;
            }

            // an update is required when the installed version is below the minimum
            boolean isForceUpdate = (androidVersionCode < appUpdate.updateInfo.min);
            // Example: version code 3 with min 5 forces the update; with min 3 it does not, since
            // the comparison is strict, and the flow continues to goNextScreen.
            if (isForceUpdate) {
                showVersionUpDialog(appUpdate.updateInfo);
                return;
            }

            goNextScreen();
        });
    }

    final void showErrorDialog() {
        showErrorDialog(getString(R.string.error_app_update_failed));
    }

    final void showErrorDialog(String message) {
        CommonDialogFragment fragment = CommonDialogFragment.create(message);
        // Confirming the error dialog finishes the activity, so a failed check leaves no way
        // forward from here.
        fragment.setPositiveListener(this::finish);
        fragment.show(getSupportFragmentManager(), "dialog");
    }

    final void showVersionUpDialog(AppUpdate.AppInfo appInfo) {
        CommonDialogFragment dialogFragment = CommonDialogFragment_.builder()
                .messageResourceId(R.string.error_version_is_older)
                .hasNegativeButton(true).build();
        // Confirm opens the download site and finishes; cancel just finishes, so an outdated
        // version never reaches the next screen.
        dialogFragment.setPositiveListener(() -> onVersionUpConfirmed(appInfo));
        dialogFragment.setNegativeListener(this::finish);
        dialogFragment.show(getSupportFragmentManager(), "dialog");
    }

    final void onVersionUpConfirmed(AppUpdate.AppInfo appInfo) {
        goDownloadSite(appInfo);
        finish();
    }

    private void goDownloadSite(AppUpdate.AppInfo appInfo) {
        startActivity(IntentUtil.createOpenExternalSiteIntent(appInfo.downloadUrl));
    }

    @UiThread
    void goNextScreen() {
        // Calling finish after starting TopActivity keeps this screen off the back stack.
        TopActivity_.intent(this).start();
        finish();
    }
}
