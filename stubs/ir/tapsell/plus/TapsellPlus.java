// Stand-in for the Tapsell Plus ad SDK, which is not rebuilt here: there is no ad network, so
// every request and show answers through its error callback.
package ir.tapsell.plus;

import android.app.Activity;
import android.view.ViewGroup;

public class TapsellPlus {
    public static final String NO_AD = "no ad network: this is a stand-in";

    public void requestInterstitial(Activity activity, String zoneId, AdRequestCallback callback) {
        callback.error(NO_AD);
    }

    public void showAd(Activity activity, String zoneId, AdShowListener listener) {
        listener.onError(NO_AD);
    }

    public static void showBannerAd(Activity activity, ViewGroup container, String zoneId,
                                    TapsellPlusBannerType type, AdRequestCallback callback) {
        callback.error(NO_AD);
    }
}
