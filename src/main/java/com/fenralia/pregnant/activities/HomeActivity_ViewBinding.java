/*
 * Looks up each view field of a HomeActivity by id and assigns it, then clears the fields again on
 * unbind. The one-argument constructor searches the activity window's decor view. Each lookup
 * fails when a view is missing or of the wrong type, and the field name appears in the message.
 */
package com.fenralia.pregnant.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenralia.pregnant.R;
import com.pandora.Banner.ad;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.rootLayoutHome = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'rootLayoutHome'", LinearLayout.class);
    target.lMenu = Utils.findRequiredViewAsType(source, R.id.lMenuHome, "field 'lMenu'", LinearLayout.class);
    target.lAd = Utils.findRequiredViewAsType(source, R.id.lAdHome, "field 'lAd'", LinearLayout.class);
    target.txt_title_home = Utils.findRequiredViewAsType(source, R.id.txt_title_home, "field 'txt_title_home'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cats_recycler, "field 'recyclerView'", RecyclerView.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.standardBanner, "field 'bannerContainer'", RelativeLayout.class);
    target.pandora_banner = Utils.findRequiredViewAsType(source, R.id.pandora_banner, "field 'pandora_banner'", ad.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above catches any repeat call.
    this.target = null;

    target.rootLayoutHome = null;
    target.lMenu = null;
    target.lAd = null;
    target.txt_title_home = null;
    target.recyclerView = null;
    target.bannerContainer = null;
    target.pandora_banner = null;
  }
}
