/*
 * Wraps a URL in an ACTION_VIEW intent so the system chooses an app to open it.
 */
package com.lorvavio.shop.utils;

import android.content.Intent;
import android.net.Uri;

public final class IntentUtil {
    public static Intent createOpenExternalSiteIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
}
