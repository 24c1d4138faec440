/*
 * Subclass that moves CommonDialogFragment's three arguments through the fragment's Bundle. The
 * builder puts message, messageResourceId and hasNegativeButton under the key constants, and build
 * attaches that Bundle to a new instance. onCreate copies each key present back into its field
 * before the superclass runs, so onCreateDialog sees them. A key that was never put leaves its
 * field at null, 0 or false, and false means the dialog gets no Cancel button.
 */
package com.lorvavio.shop.fragments.dialogs;

import android.os.Bundle;

import org.androidannotations.api.builder.FragmentBuilder;

public final class CommonDialogFragment_ extends CommonDialogFragment {

    public static final String MESSAGE_ARG = "message";
    public static final String MESSAGE_RESOURCE_ID_ARG = "messageResourceId";
    public static final String HAS_NEGATIVE_BUTTON_ARG = "hasNegativeButton";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs first so the fields are in place before any superclass lifecycle code, including
        // the later onCreateDialog.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
    }

    public static CommonDialogFragment_.FragmentBuilder_ builder() {
        return new CommonDialogFragment_.FragmentBuilder_();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A fragment created without a Bundle keeps all three defaults.
        if (args_!= null) {
            if (args_.containsKey(MESSAGE_ARG)) {
                message = args_.getString(MESSAGE_ARG);
            }
            if (args_.containsKey(MESSAGE_RESOURCE_ID_ARG)) {
                messageResourceId = args_.getInt(MESSAGE_RESOURCE_ID_ARG);
            }
            if (args_.containsKey(HAS_NEGATIVE_BUTTON_ARG)) {
                hasNegativeButton = args_.getBoolean(HAS_NEGATIVE_BUTTON_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CommonDialogFragment_.FragmentBuilder_, CommonDialogFragment>
    {

        @Override
        public CommonDialogFragment build() {
            // Returning this subclass is what makes onCreate inject the arguments; a plain
            // CommonDialogFragment would never read them.
            CommonDialogFragment_ fragment_ = new CommonDialogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public CommonDialogFragment_.FragmentBuilder_ message(String message) {
            args.putString(MESSAGE_ARG, message);
            return this;
        }

        public CommonDialogFragment_.FragmentBuilder_ messageResourceId(int messageResourceId) {
            // Only shown when no message string was put, since onCreateDialog prefers message.
            args.putInt(MESSAGE_RESOURCE_ID_ARG, messageResourceId);
            return this;
        }

        public CommonDialogFragment_.FragmentBuilder_ hasNegativeButton(boolean hasNegativeButton) {
            // Passing true obliges the caller to set a negative listener as well.
            args.putBoolean(HAS_NEGATIVE_BUTTON_ARG, hasNegativeButton);
            return this;
        }

    }

}
