/*
 * Swaps whatever fragment sits in the activity's container for the given one; commit queues the
 * transaction rather than running it immediately.
 */
package com.lorvavio.shop.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public final class FragmentUtil {
    public static void commitTransaction(FragmentActivity activity, int containerId, Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }
}
