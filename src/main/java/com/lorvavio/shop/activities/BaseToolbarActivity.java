/*
 * Base for screens with a toolbar: once views are bound, init hides the injected toolbarLayout
 * when the boolean resource use_toolbar is false, so subclasses overriding init call super first.
 */
package com.lorvavio.shop.activities;

import android.view.View;

import com.lorvavio.shop.t1500002725.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public abstract class BaseToolbarActivity extends BaseActivity {
    @ViewById View toolbarLayout;

    @AfterViews
    protected void init() {
        if (!getResources().getBoolean(R.bool.use_toolbar)) {
            toolbarLayout.setVisibility(View.GONE);
        }
    }
}
