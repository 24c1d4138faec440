/*
 * Application subclass that stores itself in a static field during onCreate, so getInstance
 * returns the running application, or null if called before onCreate.
 */
package com.lorvavio.shop;

public final class ScShopApp_ extends ScShopApp {

    private static ScShopApp INSTANCE_;

    public static ScShopApp getInstance() {
        return INSTANCE_;
    }

    @Override
    public void onCreate() {
        INSTANCE_ = this;
        super.onCreate();
    }

}
