/*
 * Concrete activity behind MainActivity that injects its dependencies and reroutes its threaded
 * methods. onCreate fills application and apiService, registers for view changes and sets the
 * layout, and the layout notification runs init. checkUpdate is handed to BackgroundExecutor and
 * goNextScreen is posted to the main looper, so the update check leaves the main thread and the
 * screen change returns to it. IntentBuilder_ builds intents that launch this class.
 */
package com.lorvavio.shop.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lorvavio.shop.ScShopApp_;
import com.lorvavio.shop.apis.ApiService_;
import com.lorvavio.shop.t1500002725.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainActivity_ extends MainActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted work runs on the main thread whichever thread posts it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Same order as the other activities: swap in this notifier, inject and register, call
        // super.onCreate, restore the previous notifier, then call setContentView, which ends in
        // onViewChanged and init.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_main);
    }

    private void init_(Bundle savedInstanceState) {
        application = ScShopApp_.getInstance();
        // apiService is obtained before super.onCreate, so it is ready when init starts
        // checkUpdate.
        apiService = ApiService_.getInstance_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(android.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // On pre-Eclair devices a back key calls onBackPressed once per press; the event always
        // continues to the superclass.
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
        // There are no views or clicks to bind here, so a changed layout only triggers init, which
        // shows the loading dialog and starts the check.
        init();
    }

    @Override
    public final void goNextScreen() {
        // Posting defers super.goNextScreen to the main thread even when the update callback calls
        // it from a background thread; a call made on the main thread also runs later, not inline.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                MainActivity_.super.goNextScreen();
            }

        }
        );
    }

    @Override
    public final void checkUpdate() {
        // Runs the superclass check on a BackgroundExecutor thread and returns at once; the
        // outcome arrives only through the apiService callback.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                MainActivity_.super.checkUpdate();
            }

        }
        );
    }

    public static class IntentBuilder_ {

        private Intent intent_;
        private Context context_;
        private android.support.v4.app.Fragment supportFragment_;
        private android.app.Fragment fragment_;

        public IntentBuilder_(Context context) {
            context_ = context;
            intent_ = new Intent(context_, MainActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            fragment_ = fragment;
            context_ = fragment.getActivity();
            intent_ = new Intent(context_, MainActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment fragment) {
            supportFragment_ = fragment;
            context_ = fragment.getActivity();
            intent_ = new Intent(context_, MainActivity_.class);
        }

        /**
         * Returns the builder's intent itself, so flags set later still apply.
         */
        public Intent get() {
            return intent_;
        }

        public IntentBuilder_ flags(int flags) {
            intent_.setFlags(flags);
            return this;
        }

        public void start() {
            context_.startActivity(intent_);
        }

        /**
         * Tries the support fragment first, then the framework fragment only on Honeycomb and
         * later, then an activity; any other context starts without a result.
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
