/*
 * Empty Application base; its @EApplication annotation pairs it with ScShopApp_, which keeps the
 * running instance.
 */
package com.lorvavio.shop;

import android.app.Application;

import org.androidannotations.annotations.EApplication;

@EApplication
public class ScShopApp extends Application {
}
