// Stand-in for the Tapsell Plus ad SDK, which is not rebuilt here: there is no ad network, so
// every request and show answers through its error callback.
package ir.tapsell.plus;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

public class TapsellPlus {
    private static final String TAG = "TapsellPlus";
    public static final String NO_AD = "no ad network: this is a stand-in";

    public void requestInterstitial(Activity activity, String zoneId, AdRequestCallback callback) {
        Log.i(TAG, "requestInterstitial " + zoneId);
        callback.error(NO_AD);
    }

    public void showAd(Activity activity, String zoneId, AdShowListener listener) {
        Log.i(TAG, "showAd " + zoneId);
        listener.onError(NO_AD);
    }

    public static void showBannerAd(Activity activity, ViewGroup container, String zoneId,
                                    TapsellPlusBannerType type, AdRequestCallback callback) {
        Log.i(TAG, "showBannerAd " + zoneId);
        callback.error(NO_AD);
    }
}
