/*
 * Shows one web page in a WebViewFragment inside the toolbar layout, starting at the URL passed in
 * the heavenUrl extra. The back button and the shop logo close the screen, the job offer button
 * loads a fixed site in the same fragment, and the hardware back key is offered to the fragment
 * first.
 */
package com.lorvavio.shop.activities;

import android.view.KeyEvent;

import com.lorvavio.shop.fragments.WebViewFragment;
import com.lorvavio.shop.fragments.WebViewFragment_;
import com.lorvavio.shop.t1500002725.R;
import com.lorvavio.shop.utils.FragmentUtil;
import com.lorvavio.shop.utils.NetworkUtil;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_heaven_web_view)
public class HeavenWebViewActivity extends BaseToolbarActivity {
    @Extra String heavenUrl;
    private WebViewFragment fragment;

    @Override
    protected void init() {
        super.init();

        // Without a connection it only shows the dialog and returns, so no fragment is created or
        // committed.
        if (!NetworkUtil.isConnected(this)) {
            showNoNetworkDialog();
            return;
        }

        fragment = WebViewFragment_.builder().firstPageUrl(heavenUrl).build();
        FragmentUtil.commitTransaction(this, R.id.web_view_container, fragment);
    }

    @Click({R.id.back_button, R.id.shop_logo})
    void clickBackButton() {
        finish();
    }

    @Click(R.id.job_offer_button)
    void clickJobOfferButton() {
        fragment.loadUrl(getString(R.string.job_offer_site_url));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the fragment reports that it handled the back step, the key is consumed;
            // otherwise it falls through to the default handling.
            if (fragment.goBack())
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
