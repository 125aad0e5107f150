/*
 * Binds SubCatActivity's annotated fields to views in its window and clears them on unbind,
 * following ButterKnife's Unbinder interface. Construction looks every view up by id from a root
 * view. unbind may run only once and nulls the same fields.
 */
package com.fenralia.pregnant.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenralia.pregnant.R;
import com.pandora.Banner.ad;

public class SubCatActivity_ViewBinding implements Unbinder {
  private SubCatActivity target;

  @UiThread
  public SubCatActivity_ViewBinding(SubCatActivity target) {
    // The decor view is the search root, so the layout must be attached to the window first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubCatActivity_ViewBinding(SubCatActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws at once, naming the field, so each of these ids must
    // exist in the window's views.
    target.lMenu = Utils.findRequiredViewAsType(source, R.id.lMenuSubCat, "field 'lMenu'", LinearLayout.class);
    target.txt_title_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_title_toolbar_sub_cat, "field 'txt_title_toolbar'", TextView.class);
    target.lAd = Utils.findRequiredViewAsType(source, R.id.lAdSubCat, "field 'lAd'", LinearLayout.class);
    target.lBack = Utils.findRequiredViewAsType(source, R.id.lBackSubCat, "field 'lBack'", LinearLayout.class);
    target.sub_cats_recycler = Utils.findRequiredViewAsType(source, R.id.sub_cats_recycler, "field 'sub_cats_recycler'", RecyclerView.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.standardBanner, "field 'bannerContainer'", RelativeLayout.class);
    target.pandora_banner = Utils.findRequiredViewAsType(source, R.id.pandora_banner, "field 'pandora_banner'", ad.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubCatActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lMenu = null;
    target.txt_title_toolbar = null;
    target.lAd = null;
    target.lBack = null;
    target.sub_cats_recycler = null;
    target.bannerContainer = null;
    target.pandora_banner = null;
  }
}
