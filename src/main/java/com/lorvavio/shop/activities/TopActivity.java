/*
 * Home screen that loads the top URL into a WebViewFragment when a network connection is present.
 * Pages the fragment reports as heaven pages open in HeavenWebViewActivity instead. The back
 * button and the logo reload the top page unless it is already shown, and the hardware back key is
 * offered to the web fragment first.
 */
package com.lorvavio.shop.activities;

import android.view.KeyEvent;

import com.lorvavio.shop.fragments.WebViewFragment;
import com.lorvavio.shop.fragments.WebViewFragment_;
import com.lorvavio.shop.t1500002725.R;
import com.lorvavio.shop.utils.FragmentUtil;
import com.lorvavio.shop.utils.NetworkUtil;
import com.lorvavio.shop.utils.StringUtil;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_top)
public class TopActivity extends BaseToolbarActivity {
    private WebViewFragment fragment;

    @Override
    protected void init() {
        super.init();

        if (!NetworkUtil.isConnected(this)) {
            showNoNetworkDialog();
        } else {
            initFragment();
        }
    }

    @Click({R.id.back_button, R.id.shop_logo})
    void clickBackButton() {
        // Compares the fragment's current URL with top_url; when they match nothing happens,
        // otherwise a new fragment replaces the old one at the top page.
        if (!StringUtil.equal(fragment.getUrl(), getString(R.string.top_url))) {
            initFragment();
        }
    }

    private void initFragment() {
        fragment = WebViewFragment_.builder()
                .firstPageUrlResource(R.string.top_url).build();
        // The listener is set on each new fragment, so replacing the fragment keeps heaven links
        // routed to goHeavenPage.
        fragment.setHeavenPageLoadingListener(this::goHeavenPage);
        FragmentUtil.commitTransaction(this, R.id.web_view_container, fragment);
    }

    @Click(R.id.job_offer_button)
    void clickJobOfferButton() {
        fragment.loadUrl(getString(R.string.job_offer_site_url));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fragment.goBack())
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    final void goHeavenPage(String url) {
        HeavenWebViewActivity_.intent(this).heavenUrl(url).start();
    }
}
