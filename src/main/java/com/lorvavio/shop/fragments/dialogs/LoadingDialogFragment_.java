/*
 * Subclass that adds only a builder. LoadingDialogFragment reads no arguments, so build just
 * attaches the builder's Bundle to a new instance and returns it, with no keys put by this class.
 */
package com.lorvavio.shop.fragments.dialogs;

import org.androidannotations.api.builder.FragmentBuilder;

public final class LoadingDialogFragment_ extends LoadingDialogFragment {

    public static LoadingDialogFragment_.FragmentBuilder_ builder() {
        return new LoadingDialogFragment_.FragmentBuilder_();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<LoadingDialogFragment_.FragmentBuilder_, LoadingDialogFragment>
    {

        @Override
        public LoadingDialogFragment build() {
            LoadingDialogFragment_ fragment_ = new LoadingDialogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
