/*
 * Non-cancelable alert showing either a literal message or a string resource. It always has an OK
 * button, plus a Cancel button when hasNegativeButton is true, and each button calls its own
 * listener. Arguments arrive through the builder in CommonDialogFragment_; create is a shortcut
 * for a plain-text message.
 */
package com.lorvavio.shop.fragments.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;

@EFragment
public class CommonDialogFragment extends DialogFragment {
    public interface Listener {
        void onClick();
    }

    /**
     * When non-null this is shown and messageResourceId is ignored.
     */
    @FragmentArg String message;
    @FragmentArg int messageResourceId;
    @FragmentArg boolean hasNegativeButton;
    private Listener positiveListener;
    private Listener negativeListener;

    public static CommonDialogFragment create(String message) {
        return CommonDialogFragment_.builder().message(message).build();
    }

    public void setPositiveListener(Listener listener) {
        positiveListener = listener;
    }

    public void setNegativeListener(Listener listener) {
        negativeListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The app never goes on past this dialog without an answer.
        setCancelable(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setMessage(message != null ? message : getString(messageResourceId))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> positiveListener.onClick());
        if (hasNegativeButton) {
            // Likewise, a dialog built with hasNegativeButton true needs setNegativeListener
            // called before Cancel is pressed.
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> negativeListener.onClick());
        }
        return builder.create();
    }
}
