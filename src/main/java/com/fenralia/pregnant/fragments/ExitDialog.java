/*
 * An exit prompt with two choices. Both choices close the dialog and call the ExitApp listener;
 * "rate" first opens the app rating page. A Tapsell 300x250 banner is requested only when the
 * ad_type string resource is "tp" or "t", ignoring case; otherwise the banner area is hidden. The
 * progress bar is hidden once the ad either loads or fails.
 */
package com.fenralia.pregnant.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenralia.pregnant.Others.Utils;
import com.fenralia.pregnant.R;
import com.fenralia.pregnant.interfaces.ExitApp;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.TapsellPlusBannerType;

public class ExitDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private ExitApp listener;
    private static String TAG = ExitDialog.class.getSimpleName();
    /**
     * Empty until onCreate reads the resource, so setupBannerAd must not run before that.
     */
    private String ad_type = "";

    @BindView(R.id.rlRateBanner)
    RelativeLayout rlRateBanner;


    @BindView(R.id.exitDialogBannerProgress)
    ProgressBar exitDialogBannerProgress;

    @BindView(R.id.txtTitleRateExitDialog)
    TextView txtTitle;

    @BindView(R.id.lTxtCancelDialog)
    LinearLayout lTxtCancel;

    @BindView(R.id.lTxtRateDialog)
    LinearLayout lTxtRateUs;

    @BindView(R.id.txtDescToRateDialog)
    TextView txtDescToRateDialog;

    @BindView(R.id.txtRateUs)
    TextView mTxtRateUs;

    @BindView(R.id.standardBanner)
    RelativeLayout bannerContainer;


    /**
     * The Context is later cast to Activity for the banner request, so it must be an Activity when
     * an ad type is enabled.
     */
    public ExitDialog(Context _context, ExitApp _listener) {
        super(_context);
        context = _context;
        listener = _listener;
    }

    @Override
    protected void onCreate(Bundle savedInstaceState) {
        super.onCreate(savedInstaceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_rate_dialog);
        ButterKnife.bind(this);

        setCancelable(true);
        // Read after binding and before setupBannerAd, which depends on this value.
        ad_type = getContext().getResources().getString(R.string.ad_type);


        eventClicks();

        setupBannerAd();
    }

    private void eventClicks() {
        lTxtCancel.setOnClickListener(this);
        lTxtRateUs.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel still exits the app; declining to rate leaves the app the same way rating
            // does.
            case R.id.lTxtCancelDialog:
                cancel();

                if (listener != null) {
                    listener.exitApp();
                }
                break;
            // The rating page is opened before the dialog closes and exitApp is called.
            case R.id.lTxtRateDialog:
                Utils.openAppRating(getContext());
                cancel();

                if (listener != null) {
                    listener.exitApp();
                }
                break;
        }
    }


    private void setupBannerAd() {

        // The check ignores case, so "TP", "t" and "Tp" all enable the banner, while any other
        // value, including an empty one, hides it.
        if (ad_type.toLowerCase().equalsIgnoreCase("tp") ||
                ad_type.toLowerCase().equalsIgnoreCase("t")) {

            rlRateBanner.setVisibility(View.VISIBLE);
            //Tapsell start
            TapsellPlus.showBannerAd((Activity) context, bannerContainer, getContext().getResources().getString(R.string.tapsell_standard_banner), TapsellPlusBannerType.BANNER_300x250, new AdRequestCallback() {
                @Override
                public void response() {
                    // Reached when the banner has loaded; the spinner is hidden so it does not
                    // stay over the ad.
                    exitDialogBannerProgress.setVisibility(View.GONE);
                    Log.e(TAG, "is Showing!");
                }

                @Override
                public void error(String message) {
                    // On failure the spinner is hidden too, leaving the banner area empty, and the
                    // reason is logged.
                    exitDialogBannerProgress.setVisibility(View.GONE);
                    Log.e(TAG, "didn't Show!" + message);
                }
            });
            //Tapsell end
            return;
        }


        // With no recognised ad type, the whole banner section is removed from the layout.
        rlRateBanner.setVisibility(View.GONE);
    }

}
