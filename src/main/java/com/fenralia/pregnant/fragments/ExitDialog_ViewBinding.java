/*
 * Finds the eight views that ExitDialog uses and assigns them to its fields; unbind() sets them
 * back to null. The fields are package-private so that this class, in the same package, can write
 * them directly.
 */
package com.fenralia.pregnant.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenralia.pregnant.R;

public class ExitDialog_ViewBinding implements Unbinder {
    private ExitDialog target;

    @UiThread
    public ExitDialog_ViewBinding(ExitDialog target) {
        // Uses the dialog window's decor view as the search root, so it has to run after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExitDialog_ViewBinding(ExitDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view
        // has a different type. The quoted field name is used in that error message.
        target.rlRateBanner = Utils.findRequiredViewAsType(source, R.id.rlRateBanner, "field 'rlRateBanner'", RelativeLayout.class);
        target.exitDialogBannerProgress = Utils.findRequiredViewAsType(source, R.id.exitDialogBannerProgress, "field 'exitDialogBannerProgress'", ProgressBar.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitleRateExitDialog, "field 'txtTitle'", TextView.class);
        target.lTxtCancel = Utils.findRequiredViewAsType(source, R.id.lTxtCancelDialog, "field 'lTxtCancel'", LinearLayout.class);
        target.lTxtRateUs = Utils.findRequiredViewAsType(source, R.id.lTxtRateDialog, "field 'lTxtRateUs'", LinearLayout.class);
        target.txtDescToRateDialog = Utils.findRequiredViewAsType(source, R.id.txtDescToRateDialog, "field 'txtDescToRateDialog'", TextView.class);
        target.mTxtRateUs = Utils.findRequiredViewAsType(source, R.id.txtRateUs, "field 'mTxtRateUs'", TextView.class);
        // The banner container is the parent view that the Tapsell banner is placed into.
        target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.standardBanner, "field 'bannerContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the target into a local, then clearing the field before nulling the views, makes
        // any later unbind() call throw.
        ExitDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every view reference lets the dialog's views be released while this binding
        // still exists.
        target.rlRateBanner = null;
        target.exitDialogBannerProgress = null;
        target.txtTitle = null;
        target.lTxtCancel = null;
        target.lTxtRateUs = null;
        target.txtDescToRateDialog = null;
        target.mTxtRateUs = null;
        target.bannerContainer = null;
    }
}
