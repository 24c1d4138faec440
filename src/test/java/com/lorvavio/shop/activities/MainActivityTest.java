/*
 * Robolectric tests of the launcher activity's start-up update check. Each test runs against a
 * local HTTP server on port 18080 that serves a chosen min version and download URL, or against no
 * server at all. A min equal to BuildConfig.VERSION_CODE goes straight to the top screen. A min
 * one higher shows the older-version dialog, whose OK opens the download URL and whose Cancel only
 * closes. With no server the update-failed dialog appears. The dialog helpers here are shared with
 * TopActivityTest.
 */
package com.lorvavio.shop.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.lorvavio.shop.ScShopApp_;
import com.lorvavio.shop.t1500002725.BuildConfig;
import com.lorvavio.shop.t1500002725.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.UpdateServer;

/** The start-up update check, against the update server from stubs/. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String DOWNLOAD_URL = "https://download.example.com/shop";
    /**
     * Started by the tests that need it and stopped after every test, so port 18080 is free for
     * the next one.
     */
    private HttpServer server;
    private MainActivity activity;

    @After
    public void stopServer() {
        // Stays null in the no-server test, which never starts one.
        if (server != null) {
            server.stop(0);
        }
    }

    /** Starts the launcher activity as the manifest names it, and waits for the check's answer. */
    private void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Reads the launcher class from the manifest, so the test runs whichever MainActivity
        // subclass the manifest declares.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends MainActivity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(MainActivity.class);
        activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // The application instance must be ScShopApp_, the subclass that records itself in
        // onCreate.
        assertTrue(activity.getApplication() instanceof ScShopApp_);
        // The loading dialog is already showing when setup returns, before the check has answered.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("loading_dialog"));
        // Polls at most 500 times with 10 ms sleeps, roughly 5 s, until the activity finishes or a
        // dialog tagged "dialog" appears; idling the main looper runs whatever the check posted
        // back.
        for (int i = 0; i < 500 && !activity.isFinishing() && dialog(activity) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static AlertDialog dialog(BaseActivity activity) {
        // BaseActivity shows its dialogs under the tag "dialog"; null while none is showing.
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        return fragment == null ? null : (AlertDialog) fragment.getDialog();
    }

    static void assertDialog(BaseActivity activity, int messageId, boolean hasCancel) {
        AlertDialog dialog = dialog(activity);
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(messageId),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // An AlertDialog keeps a negative button even when none was set but does not show it, so
        // visibility stands in for "has Cancel".
        assertEquals(hasCancel, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility() == View.VISIBLE);
    }

    static void click(BaseActivity activity, int button) {
        dialog(activity).getButton(button).performClick();
        // Idles so the listener's effects, such as finish or a started intent, are in place before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void currentVersionOpensTopScreen() throws Exception {
        // min equals the running version code, so the installed build counts as current.
        server = UpdateServer.start(18080, BuildConfig.VERSION_CODE, DOWNLOAD_URL);
        launch();
        assertEquals(TopActivity_.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void olderVersionOkOpensDownloadSite() throws Exception {
        // min is VERSION_CODE + 1, here 1 + 1 = 2, so the installed build counts as older.
        server = UpdateServer.start(18080, BuildConfig.VERSION_CODE + 1, DOWNLOAD_URL);
        launch();
        assertDialog(activity, R.string.error_version_is_older, true);
        click(activity, AlertDialog.BUTTON_POSITIVE);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(DOWNLOAD_URL), intent.getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void olderVersionCancelFinishes() throws Exception {
        server = UpdateServer.start(18080, BuildConfig.VERSION_CODE + 1, DOWNLOAD_URL);
        launch();
        click(activity, AlertDialog.BUTTON_NEGATIVE);
        // Cancel starts nothing and only closes the screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noServerShowsErrorAndOkFinishes() throws Exception {
        // No server is listening, so the check cannot reach the update URL.
        launch();
        assertDialog(activity, R.string.error_app_update_failed, false);
        click(activity, AlertDialog.BUTTON_POSITIVE);
        // OK on the failure dialog starts no other screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
