/*
 * Subclass that carries WebViewFragment's two arguments in the fragment's Bundle. FragmentBuilder_
 * puts firstPageUrl and firstPageUrlResource under the key constants, and build attaches that
 * Bundle to a new instance. onCreate then copies the values back into the fields before the
 * superclass runs, so they are set by the time onCreateView uses them.
 */
package com.lorvavio.shop.fragments;

import android.os.Bundle;

import org.androidannotations.api.builder.FragmentBuilder;

public final class WebViewFragment_ extends WebViewFragment {

    public static final String FIRST_PAGE_URL_ARG = "firstPageUrl";
    public static final String FIRST_PAGE_URL_RESOURCE_ARG = "firstPageUrlResource";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the fields are ready for every later lifecycle
        // step.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
    }

    public static WebViewFragment_.FragmentBuilder_ builder() {
        return new WebViewFragment_.FragmentBuilder_();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no Bundle, or a key that was never put, the field keeps its default of null or 0.
        if (args_!= null) {
            if (args_.containsKey(FIRST_PAGE_URL_ARG)) {
                firstPageUrl = args_.getString(FIRST_PAGE_URL_ARG);
            }
            if (args_.containsKey(FIRST_PAGE_URL_RESOURCE_ARG)) {
                firstPageUrlResource = args_.getInt(FIRST_PAGE_URL_RESOURCE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<WebViewFragment_.FragmentBuilder_, WebViewFragment>
    {

        @Override
        public WebViewFragment build() {
            WebViewFragment_ fragment_ = new WebViewFragment_();
            // The instance returned is this subclass, so its onCreate performs the injection
            // above.
            fragment_.setArguments(args);
            return fragment_;
        }

        public WebViewFragment_.FragmentBuilder_ firstPageUrl(String firstPageUrl) {
            args.putString(FIRST_PAGE_URL_ARG, firstPageUrl);
            return this;
        }

        public WebViewFragment_.FragmentBuilder_ firstPageUrlResource(int firstPageUrlResource) {
            args.putInt(FIRST_PAGE_URL_RESOURCE_ARG, firstPageUrlResource);
            return this;
        }

    }

}
