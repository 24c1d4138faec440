/*
 * Fetches the app's update info over HTTP and turns it into an AppUpdate. appUpdate reads the URL
 * from the app_update_url string resource and downloads the body through get. It then copies min
 * and downloadUrl out of the updateInfo object and passes the result to the callback. Any I/O or
 * JSON failure passes null instead. Nothing here switches threads, so the network wait happens on
 * whatever thread calls appUpdate.
 */
package com.lorvavio.shop.apis;

import android.content.Context;

import com.lorvavio.shop.entities.AppUpdate;
import com.lorvavio.shop.t1500002725.R;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

@EBean
public class ApiService {
    public interface Callback {
        void onResult(AppUpdate appUpdate);
    }

    /**
     * Set by ApiService_ from the context handed to getInstance_; this class uses it only to read
     * the update URL resource.
     */
    @RootContext Context context;

    /**
     * Fetches the update info on the calling thread and hands it to the callback, or null when
     * the server can't be reached, answers other than 200, or sends JSON that doesn't parse.
     */
    public void appUpdate(Callback callback) {
        AppUpdate appUpdate;
        try {
            // A missing updateInfo, min or downloadUrl key throws JSONException, so a partial
            // answer also yields null rather than a half-filled AppUpdate.
            JSONObject updateInfo = new JSONObject(get(context.getString(R.string.app_update_url)))
                    .getJSONObject("updateInfo");
            appUpdate = new AppUpdate();
            appUpdate.updateInfo = new AppUpdate.AppInfo();
            appUpdate.updateInfo.min = updateInfo.getInt("min");
            appUpdate.updateInfo.downloadUrl = updateInfo.getString("downloadUrl");
        } catch (IOException | JSONException e) {
            appUpdate = null;
        }
        // Called exactly once on both paths, on the caller's thread.
        callback.onResult(appUpdate);
    }

    /**
     * Returns the body with its line breaks dropped, because readLine strips them and nothing adds
     * them back; the JSON parser doesn't need them.
     */
    private String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // A non-200 status becomes an IOException, so appUpdate treats it the same as an
                // unreachable server.
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            StringBuilder body = new StringBuilder();
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream(), "UTF-8"));
            for (String line; (line = reader.readLine()) != null; ) {
                body.append(line);
            }
            return body.toString();
        } finally {
            // Runs on every path out of the try, including the non-200 throw.
            connection.disconnect();
        }
    }
}
