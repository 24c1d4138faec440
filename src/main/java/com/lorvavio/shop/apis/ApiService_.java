/*
 * Subclass whose getInstance_ builds a new bean on every call and, during construction, copies the
 * given context into the inherited context field.
 */
package com.lorvavio.shop.apis;

import android.content.Context;

public final class ApiService_ extends ApiService {

    private Context context_;

    private ApiService_(Context context) {
        context_ = context;
        init_();
    }

    public static ApiService_ getInstance_(Context context) {
        return new ApiService_(context);
    }

    private void init_() {
        context = context_;
    }

}
