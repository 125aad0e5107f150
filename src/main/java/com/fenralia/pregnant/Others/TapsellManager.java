/*
 * Wraps the TapsellPlus SDK so the whole process loads and shows interstitial ads through one
 * shared instance. Building the instance requests an ad right away. showTapsellAd stores the
 * caller's listener and shows the ad for the zone id in the resources. When the ad closes or fails
 * to show, it notifies that listener and requests a new ad, so another one is loading before the
 * next show.
 */
package com.fenralia.pregnant.Others;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.fenralia.pregnant.R;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.TapsellPlus;

public class TapsellManager {
    /**
     * This instance is created on the first getInstance call and kept for the life of the process.
     * Only the context passed on that first call is used to build it.
     */
    private static TapsellManager mInstance;
    private static String TAG = TapsellManager.class.getSimpleName();

    private TapsellPlus mTapsellPlus;

    /**
     * Holds the listener from the most recent showTapsellAd call. The show callbacks read this
     * field, not the method's parameter, so they always report to the latest caller.
     */
    private IInterstitialListener mInterstitialListener;

    public static TapsellManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new TapsellManager(context);
        }
        return mInstance;
    }

    private TapsellManager(Context context) {
        mTapsellPlus = new TapsellPlus();
        requestAd(context);
    }

    public void requestAd(final Context context) {
        // The context is cast to Activity, so callers must pass an Activity; any other Context
        // throws ClassCastException here.
        mTapsellPlus.requestInterstitial((Activity) context
                , context.getResources().getString(R.string.tapsell_interstitial_banner)
                , new AdRequestCallback() {
                    @Override
                    public void response() {
                        Log.e(TAG, "ad is ready to show:)");
                    }

                    @Override
                    public void error(String message) {
                        Log.e(TAG, "error of show ad= " + message);
                    }
                });
    }

    /**
     * The context must be an Activity for the same cast as in requestAd. It is also reused to
     * request the next ad once this one ends.
     */
    public void showTapsellAd(final Context context, final IInterstitialListener mInterstitialListener) {
        this.mInterstitialListener = mInterstitialListener;
        mTapsellPlus.showAd((Activity) context
                , context.getResources().getString(R.string.tapsell_interstitial_banner)
                , new AdShowListener() {
                    @Override
                    public void onOpened() {
                        Log.e(TAG, "ad opened:)");
                    }

                    @Override
                    public void onClosed() {
                        TapsellManager.this.mInterstitialListener.onAdClosed();
                        // A new ad is requested right after closing, so the next showTapsellAd
                        // call has an ad loading.
                        requestAd(context);
                        Log.e(TAG, "ad closed:)");
                    }

                    @Override
                    public void onRewarded() {
                        Log.e(TAG, "reward:)");
                    }

                    @Override
                    public void onError(String message) {
                        // A show error reaches the caller as onAdNotLoaded, and another ad is
                        // requested straight away.
                        TapsellManager.this.mInterstitialListener.onAdNotLoaded();
                        requestAd(context);
                        Log.e(TAG, "error:(");
                    }
                });
    }
    /**
     * A closed ad triggers onAdClosed and a show error triggers onAdNotLoaded. onOpened and
     * onRewarded only log and notify no one.
     */
    public interface IInterstitialListener {
        void onAdClosed();

        void onAdNotLoaded();
    }


}
