/*
 * Connects SearchActivity's view fields to views in its window and releases them again, following
 * ButterKnife's Unbinder contract. The constructor finds each view by resource id and casts it to
 * the field's type. unbind clears those same fields, and it may run only once.
 */
package com.fenralia.pregnant.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenralia.pregnant.R;
import com.pandora.Banner.ad;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how a repeated unbind is detected.
   */
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no explicit root, the lookups search under the window's decor view, so the activity's
    // content must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // class, so every one of these views is required.
    target.lIco_search = Utils.findRequiredViewAsType(source, R.id.lIco_search, "field 'lIco_search'", LinearLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.lAd = Utils.findRequiredViewAsType(source, R.id.lAd_search, "field 'lAd'", LinearLayout.class);
    target.search_result_recycler = Utils.findRequiredViewAsType(source, R.id.search_result_recycler, "field 'search_result_recycler'", RecyclerView.class);
    target.progress_search_result = Utils.findRequiredViewAsType(source, R.id.progress_search_result, "field 'progress_search_result'", ProgressBar.class);
    target.txt_no_item_found = Utils.findRequiredViewAsType(source, R.id.txt_no_item_found, "field 'txt_no_item_found'", TextView.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.standardBanner, "field 'bannerContainer'", RelativeLayout.class);
    target.pandora_banner = Utils.findRequiredViewAsType(source, R.id.pandora_banner, "field 'pandora_banner'", ad.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lIco_search = null;
    target.edtSearch = null;
    target.lAd = null;
    target.search_result_recycler = null;
    target.progress_search_result = null;
    target.txt_no_item_found = null;
    target.bannerContainer = null;
    target.pandora_banner = null;
  }
}
