/*
 * Concrete activity behind HeavenWebViewActivity that wires its annotations at runtime. onCreate
 * registers this instance as a view listener and fills the application field and heavenUrl from
 * the launch intent, then sets the layout. Every setContentView variant notifies the listener, and
 * onViewChanged binds toolbarLayout and the click handlers before running init. The nested
 * IntentBuilder_ builds the intent that launches this class and stores the URL under the same key
 * that injectExtras_ reads.
 */
package com.lorvavio.shop.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lorvavio.shop.ScShopApp_;
import com.lorvavio.shop.t1500002725.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HeavenWebViewActivity_ extends HeavenWebViewActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra key shared by IntentBuilder_.heavenUrl, which writes it, and injectExtras_, which
     * reads it; if only one side changes, heavenUrl stays null on a fresh instance.
     */
    public static final String HEAVEN_URL_EXTRA = "heavenUrl";
    /**
     * Per-instance notifier; it is made the current one during onCreate so the listener
     * registration in init_ lands on it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Order matters: install this notifier, register and inject before super.onCreate, restore
        // the previous notifier, and only then set the layout, whose notification triggers
        // onViewChanged and therefore init with heavenUrl already filled.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_heaven_web_view);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        application = ScShopApp_.getInstance();
        injectExtras_();
    }

    /**
     * Each setContentView overload notifies after the view is attached, so findViewById in
     * onViewChanged sees the new layout.
     */
    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HeavenWebViewActivity_.IntentBuilder_ intent(Context context) {
        return new HeavenWebViewActivity_.IntentBuilder_(context);
    }

    public static HeavenWebViewActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new HeavenWebViewActivity_.IntentBuilder_(fragment);
    }

    public static HeavenWebViewActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new HeavenWebViewActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Below Eclair, a back key with no repeat is routed to onBackPressed; on every level the call
     * then continues into HeavenWebViewActivity.onKeyDown.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        this.onBackPressed();
                    }
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // toolbarLayout must be set before init runs below, because BaseToolbarActivity.init may
        // call setVisibility on it.
        toolbarLayout = hasViews.findViewById(R.id.toolbar_layout);
        {
            View view = hasViews.findViewById(R.id.back_button);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        clickBackButton();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.shop_logo);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        clickBackButton();
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.job_offer_button);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        clickJobOfferButton();
                    }
                });
            }
        }
        // init runs last, so the fragment is built only after every view and click handler is in
        // place.
        init();
    }

    /**
     * heavenUrl is only overwritten when the extras contain the key; with no extras or no key the
     * field keeps its current value, which is null on a fresh instance.
     */
    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(HEAVEN_URL_EXTRA)) {
                heavenUrl = extras_.getString(HEAVEN_URL_EXTRA);
            }
        }
    }

    /**
     * Re-reads the extras so heavenUrl follows the replacement intent; init is not run again here.
     */
    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * context_ is always set, and at most one of the fragment fields is; that field decides how
     * startForResult launches.
     */
    public static class IntentBuilder_ {

        private Context context_;
        private Intent intent_;
        private android.app.Fragment fragment_;
        private android.support.v4.app.Fragment supportFragment_;

        public IntentBuilder_(Context context) {
            context_ = context;
            intent_ = new Intent(context_, HeavenWebViewActivity_.class);
        }

        /**
         * The fragment constructors take getActivity() as the context, so the fragment needs to be
         * attached when the builder is made.
         */
        public IntentBuilder_(android.app.Fragment fragment) {
            fragment_ = fragment;
            context_ = fragment.getActivity();
            intent_ = new Intent(context_, HeavenWebViewActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            supportFragment_ = fragment;
            context_ = fragment.getActivity();
            intent_ = new Intent(context_, HeavenWebViewActivity_.class);
        }

        /**
         * Returns the builder's own intent, not a copy, so later builder calls still change it.
         */
        public Intent get() {
            return intent_;
        }

        public HeavenWebViewActivity_.IntentBuilder_ flags(int flags) {
            intent_.setFlags(flags);
            return this;
        }

        public void start() {
            context_.startActivity(intent_);
        }

        /**
         * Launch preference is the support fragment, then the framework fragment (only on
         * Honeycomb and later; below that nothing starts), then an activity context; any other
         * context gets a plain start with no result delivered.
         */
        public void startForResult(int requestCode) {
            if (supportFragment_!= null) {
                supportFragment_.startActivityForResult(intent_, requestCode);
            } else {
                if (fragment_ != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        fragment_.startActivityForResult(intent_, requestCode);
                    }
                } else {
                    if (context_ instanceof Activity) {
                        ((Activity) context_).startActivityForResult(intent_, requestCode);
                    } else {
                        context_.startActivity(intent_);
                    }
                }
            }
        }

        /**
         * Stores the URL under HEAVEN_URL_EXTRA, which injectExtras_ reads back in the launched
         * activity.
         */
        public HeavenWebViewActivity_.IntentBuilder_ heavenUrl(String heavenUrl) {
            intent_.putExtra(HEAVEN_URL_EXTRA, heavenUrl);
            return this;
        }

    }

}
