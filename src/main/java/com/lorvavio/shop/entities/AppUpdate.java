package com.lorvavio.shop.entities;

/**
 * The update API's answer: {"updateInfo":{"min":2,"downloadUrl":"https://..."}}.
 */
public class AppUpdate {
    /**
     * ApiService hands this out only fully filled. A parse failure gives null instead.
     */
    public AppInfo updateInfo;

    public static class AppInfo {
        // the lowest version code allowed to run
        public int min;
        public String downloadUrl;
    }
}
