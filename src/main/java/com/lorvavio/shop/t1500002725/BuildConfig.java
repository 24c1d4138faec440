package com.lorvavio.shop.t1500002725;

public final class BuildConfig {
    // the manifest's android:versionCode
    public static final int VERSION_CODE = 1;
}
