package com.lorvavio.shop.activities;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.lorvavio.shop.ScShopApp;
import com.lorvavio.shop.fragments.dialogs.CommonDialogFragment;
import com.lorvavio.shop.fragments.dialogs.CommonDialogFragment_;
import com.lorvavio.shop.t1500002725.R;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EActivity;

@EActivity
public abstract class BaseActivity extends FragmentActivity {
    @App ScShopApp application;

    // HasViews of the _ classes declares this plain form; Activity's own is generic.
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    /**
     * The dialog has OK only, because no negative button is asked for, and OK finishes this
     * activity.
     */
    protected void showNoNetworkDialog() {
        CommonDialogFragment fragment = CommonDialogFragment_.builder()
                .messageResourceId(R.string.error_no_network).build();
        // Without a network the screen has nothing to show, so OK closes it.
        fragment.setPositiveListener(this::finish);
        // The tests look this dialog up by the tag "dialog".
        fragment.show(getSupportFragmentManager(), "dialog");
    }
}
