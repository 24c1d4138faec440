/*
 * Robolectric tests for the top screen, plus static helpers that HeavenWebViewActivityTest reuses.
 * The helpers find the WebView inside web_view_container and record a shown page into the shadow
 * history. They also click a view and send a back-key press, idling the main looper after each
 * action. The tests cover the no-network dialog and navigation with the toolbar and the back key.
 * They also cover the fresh page the back button and logo bring when off the top page, and heaven
 * links opening HeavenWebViewActivity while the top page stays put.
 */
package com.lorvavio.shop.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvavio.shop.t1500002725.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TopActivityTest {
    static WebView webView(BaseActivity activity) {
        // The support library wraps the fragment's view in a frame of its own.
        ViewGroup fragmentView = (ViewGroup) container(activity).getChildAt(0);
        // Assumes the fragment's view is the container's first child and the WebView is that
        // frame's first child.
        return (WebView) fragmentView.getChildAt(0);
    }

    /** The shadow WebView keeps no history itself: a page it shows is entered as a real one would. */
    static void loaded(WebView webView) {
        shadowOf(webView).pushEntryToHistory(webView.getUrl());
    }

    static ViewGroup container(BaseActivity activity) {
        // Layout id both screens under test share for their WebView fragment.
        return (ViewGroup) activity.findViewById(R.id.web_view_container);
    }

    static void click(BaseActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles so work the click posted to the main thread has run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses and releases the back key as the window hands it to the activity. */
    static void pressBack(BaseActivity activity) {
        // Both press and release are sent, because the activity may act on the release rather than
        // the press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void noNetworkShowsMessageAndOkFinishes() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network the device reports no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        TopActivity activity = Robolectric.buildActivity(TopActivity_.class).setup().get();
        MainActivityTest.assertDialog(activity, R.string.error_no_network, false);
        // Offline, no WebView fragment is ever added to the container.
        assertEquals(0, container(activity).getChildCount());
        // OK on the no-network dialog finishes the screen.
        MainActivityTest.click(activity, AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toolbarAndBackKeyNavigateTheTopPage() {
        TopActivity activity = Robolectric.buildActivity(TopActivity_.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar_layout).getVisibility());
        WebView top = webView(activity);
        // Records the top page so the job-offer page later has something to go back to.
        loaded(top);
        assertEquals(activity.getString(R.string.top_url), top.getUrl());

        // On the top page the back button leaves the page as it is.
        click(activity, R.id.back_button);
        // Same WebView object: on the top page the back button did not replace the fragment.
        assertSame(top, webView(activity));

        click(activity, R.id.job_offer_button);
        // The job-offer site loads inside the same WebView, not in a new screen.
        assertEquals(activity.getString(R.string.job_offer_site_url), top.getUrl());
        loaded(top);
        pressBack(activity);
        assertEquals(activity.getString(R.string.top_url), top.getUrl());
        // The back key went back in the WebView instead of closing the screen.
        assertFalse(activity.isFinishing());

        // Off the top page the back button and the logo bring a fresh page on top_url.
        for (int button : new int[] {R.id.back_button, R.id.shop_logo}) {
            // Kept so the check can tell a replaced WebView from the same one navigated.
            WebView before = webView(activity);
            click(activity, R.id.job_offer_button);
            click(activity, button);
            // A different WebView object proves the fragment was replaced, not just navigated
            // back.
            assertNotSame(before, webView(activity));
            assertEquals(activity.getString(R.string.top_url), webView(activity).getUrl());
        }

        // The fresh page has no history: the back key leaves the screen.
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void heavenLinkOpensHeavenScreen() {
        TopActivity activity = Robolectric.buildActivity(TopActivity_.class).setup().get();
        WebView webView = webView(activity);
        // The client that WebViewFragment installed, called directly in place of a real link tap.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        String heavenPage = activity.getString(R.string.heaven_url) + "item/1";

        // A non-heaven link is left for the WebView to load.
        assertFalse(client.shouldOverrideUrlLoading(webView, activity.getString(R.string.job_offer_site_url)));
        // A heaven link is intercepted and starts HeavenWebViewActivity with the URL as its extra.
        assertTrue(client.shouldOverrideUrlLoading(webView, heavenPage));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HeavenWebViewActivity_.class.getName(), intent.getComponent().getClassName());
        assertEquals(heavenPage, intent.getStringExtra(HeavenWebViewActivity_.HEAVEN_URL_EXTRA));
        // The top page stays loaded, since the intercepted link never reached the WebView.
        assertEquals(activity.getString(R.string.top_url), webView.getUrl());
    }
}
