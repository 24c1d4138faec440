/*
 * Concrete activity behind TopActivity that wires it at runtime. onCreate registers this instance
 * for view changes, fills application and sets the layout. The resulting onViewChanged binds
 * toolbarLayout and the job offer, back and logo handlers, then calls init, which builds the web
 * fragment. Unlike the Heaven variant it reads no extras. IntentBuilder_ builds the intent that
 * MainActivity uses to open this screen.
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

public final class TopActivity_ extends TopActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Made current during onCreate so the registration in init_ attaches to it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The sequence is: install the notifier, register, call super.onCreate, restore the
        // previous notifier, then call setContentView; the layout notification is what finally
        // runs init.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_top);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        application = ScShopApp_.getInstance();
    }

    /**
     * Every overload notifies after attaching the view, which runs onViewChanged, and so init,
     * again for any later layout change too.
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

    public static TopActivity_.IntentBuilder_ intent(Context context) {
        return new TopActivity_.IntentBuilder_(context);
    }

    public static TopActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new TopActivity_.IntentBuilder_(fragment);
    }

    public static TopActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new TopActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Pre-Eclair back presses go to onBackPressed; the event then still reaches
     * TopActivity.onKeyDown, which offers the key to the web fragment first.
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
        // Assigned first because init, through BaseToolbarActivity.init, may hide this view.
        toolbarLayout = hasViews.findViewById(R.id.toolbar_layout);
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
        {
            // Both back_button and shop_logo route to clickBackButton; a view missing from the
            // layout just gets no handler.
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
        // init runs only after every handler is attached and toolbarLayout is set.
        init();
    }

    /**
     * Intent builder for this screen; it has no extra setters because TopActivity takes no extras.
     */
    public static class IntentBuilder_ {

        private Intent intent_;
        private Context context_;
        private android.support.v4.app.Fragment supportFragment_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            context_ = context;
            intent_ = new Intent(context_, TopActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            fragment_ = fragment;
            // The fragment constructors use getActivity() as the context, so the fragment has to
            // be attached when the builder is created.
            context_ = fragment.getActivity();
            intent_ = new Intent(context_, TopActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            supportFragment_ = fragment;
            context_ = fragment.getActivity();
            intent_ = new Intent(context_, TopActivity_.class);
        }

        public Intent get() {
            return intent_;
        }

        public TopActivity_.IntentBuilder_ flags(int flags) {
            intent_.setFlags(flags);
            return this;
        }

        /**
         * start ignores the fragment fields and launches from context_, so no result is tied to
         * the fragment.
         */
        public void start() {
            context_.startActivity(intent_);
        }

        /**
         * Tries the support fragment first, then the framework fragment only on Honeycomb and
         * later (older levels start nothing), then an activity; any other context starts plainly
         * with no result.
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

    }

}
