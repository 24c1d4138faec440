/*
 * Fragment that hosts one JavaScript-enabled WebView, opening either firstPageUrl or the string
 * resource firstPageUrlResource. Links starting with the heaven_url resource go to the listener
 * instead of loading, but only while a listener is set. loadUrl, getUrl and goBack pass straight
 * through to the WebView. They therefore need onCreateView to have run first, or webView is still
 * null.
 */
package com.lorvavio.shop.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvavio.shop.t1500002725.R;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

@EFragment
public class WebViewFragment extends Fragment {
    public interface HeavenPageLoadingListener {
        void onHeavenPageLoading(String url);
    }

    /**
     * When non-null this wins; firstPageUrlResource is read only when it is null.
     */
    @FragmentArg String firstPageUrl;
    /**
     * Stays 0 when not supplied, so a caller that leaves firstPageUrl null has to supply this
     * instead.
     */
    @FragmentArg int firstPageUrlResource;
    private WebView webView;
    private HeavenPageLoadingListener heavenPageLoadingListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new WebView on every view creation, so page history doesn't carry over when the view
        // is rebuilt.
        webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // While a listener is set, heaven pages go to it instead of loading here.
                if (heavenPageLoadingListener != null && url.startsWith(getString(R.string.heaven_url))) {
                    heavenPageLoadingListener.onHeavenPageLoading(url);
                    return true;
                }
                // Returning false lets the WebView load the link itself.
                return false;
            }
        });
        webView.loadUrl(firstPageUrl != null ? firstPageUrl : getString(firstPageUrlResource));
        return webView;
    }

    public void setHeavenPageLoadingListener(HeavenPageLoadingListener listener) {
        heavenPageLoadingListener = listener;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public String getUrl() {
        return webView.getUrl();
    }

    /**
     * Steps back one page; false when the WebView has no page to go back to.
     */
    public boolean goBack() {
        if (!webView.canGoBack()) {
            return false;
        }
        webView.goBack();
        return true;
    }
}
