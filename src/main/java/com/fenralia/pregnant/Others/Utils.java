package com.fenralia.pregnant.Others;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;

import com.fenralia.pregnant.R;
import com.fenralia.pregnant.entities.Font;
import com.fenralia.pregnant.interfaces.OnSetupBanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.TapsellPlusBannerType;

/**
 * Helpers shared by the screens: display size, banners, the store and privacy pages, and the font
 * list of the assets.
 */
public class Utils {
    private static String TAG = Utils.class.getSimpleName();

    public static int getHeightDevice(Activity activity) {
        return getDisplayMetrics(activity).heightPixels;
    }

    public static int getWidthDevice(Activity activity) {
        return getDisplayMetrics(activity).widthPixels;
    }

    private static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * Asks for the standard banner into container; the listener gets false when it came, so the
     * screen shows it, and true when it did not, so the screen shows the pandora banner.
     */
    public static void setup_tp_banner(Activity activity, ViewGroup container, OnSetupBanner listener) {
        TapsellPlus.showBannerAd(activity, container, activity.getString(R.string.tapsell_standard_banner),
                TapsellPlusBannerType.BANNER_320x50, new AdRequestCallback() {
                    @Override
                    public void response() {
                        listener.onSetupBanner(false);
                    }

                    @Override
                    public void error(String message) {
                        Log.e(TAG, "banner error: " + message);
                        listener.onSetupBanner(true);
                    }
                });
    }

    public static void setup_t_banner(Activity activity, ViewGroup container) {
        TapsellPlus.showBannerAd(activity, container, activity.getString(R.string.tapsell_standard_banner),
                TapsellPlusBannerType.BANNER_320x50, new AdRequestCallback() {
                    @Override
                    public void response() {
                        Log.e(TAG, "banner is showing");
                    }

                    @Override
                    public void error(String message) {
                        Log.e(TAG, "banner error: " + message);
                    }
                });
    }

    /**
     * Opens this app's page in the store.
     */
    public static void openAppRating(Context context) {
        openUrl(context, context.getString(R.string.url_download_app) + context.getPackageName());
    }

    public static void privacyPolicy(Context context) {
        openUrl(context, context.getString(R.string.url_privacy_policy));
    }

    private static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Reads a text file of the assets, or returns null when it cannot be read.
     */
    public static String loadJSONFromAsset(Context context, String fileName) {
        try (InputStream input = context.getAssets().open(fileName)) {
            byte[] buffer = new byte[input.available()];
            input.read(buffer);
            return new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e(TAG, "" + e.getMessage());
            return null;
        }
    }

    /**
     * Turns a JSON array of {"name", "regularName"} objects into fonts.
     */
    public static ArrayList<Font> getFontsList(String json) {
        ArrayList<Font> fonts = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject font = array.getJSONObject(i);
                fonts.add(new Font(font.getString("name"), font.getString("regularName")));
            }
        } catch (JSONException e) {
            Log.e(TAG, "" + e.getMessage());
        }
        return fonts;
    }
}
