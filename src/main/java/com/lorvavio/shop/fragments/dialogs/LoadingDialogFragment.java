/*
 * Shows a ProgressDialog with no message as a modal spinner. It is not cancelable, so the back key
 * and outside taps leave it up, and the caller must dismiss it.
 */
package com.lorvavio.shop.fragments.dialogs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import org.androidannotations.annotations.EFragment;

@EFragment
public class LoadingDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        return new ProgressDialog(getActivity());
    }
}
