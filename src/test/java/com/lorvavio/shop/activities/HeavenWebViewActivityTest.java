/*
 * Robolectric tests for the heaven-page screen, launched through its intent builder with a page
 * under heaven_url. They check that the page opens, and that heaven links are not intercepted
 * there. They also check that after the job-offer button the back key returns to the heaven page
 * without closing the screen, and that the back button and the logo both finish it. Page history
 * is filled in by hand with TopActivityTest's shared helpers.
 */
package com.lorvavio.shop.activities;

import static com.lorvavio.shop.activities.TopActivityTest.click;
import static com.lorvavio.shop.activities.TopActivityTest.loaded;
import static com.lorvavio.shop.activities.TopActivityTest.pressBack;
import static com.lorvavio.shop.activities.TopActivityTest.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.lorvavio.shop.t1500002725.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeavenWebViewActivityTest {
    /**
     * A page under heaven_url, so it carries the prefix the WebView client matches.
     */
    private static final String HEAVEN_PAGE =
            RuntimeEnvironment.getApplication().getString(R.string.heaven_url) + "item/1";

    private HeavenWebViewActivity launch() {
        return Robolectric.buildActivity(HeavenWebViewActivity_.class,
                HeavenWebViewActivity_.intent(RuntimeEnvironment.getApplication()).heavenUrl(HEAVEN_PAGE).get())
                .setup().get();
    }

    @Test
    public void showsHeavenPageAndBackKeyStepsBack() {
        HeavenWebViewActivity activity = launch();
        WebView webView = webView(activity);
        // Records the first page so it is there to return to.
        loaded(webView);
        assertEquals(HEAVEN_PAGE, webView.getUrl());
        // With no listener set, heaven links load here.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, HEAVEN_PAGE + "/more"));

        click(activity, R.id.job_offer_button);
        assertEquals(activity.getString(R.string.job_offer_site_url), webView.getUrl());
        // Second history entry, which gives canGoBack something to step back to.
        loaded(webView);
        pressBack(activity);
        assertEquals(HEAVEN_PAGE, webView.getUrl());
        // The back key was spent going back in the WebView, not on closing the screen.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backButtonAndLogoFinish() {
        for (int button : new int[] {R.id.back_button, R.id.shop_logo}) {
            // A fresh activity for each button, since the first click finishes the one before.
            HeavenWebViewActivity activity = launch();
            click(activity, button);
            assertTrue(activity.isFinishing());
        }
    }
}
