/*
 * Fills NavMenuFrag's annotated view fields from an inflated layout and clears them again on
 * unbind. ButterKnife.bind(this, v) in NavMenuFrag finds this class by its name and runs the
 * two-argument constructor against the inflated root; the returned object is the Unbinder. Each
 * lookup requires the view to exist with the expected type, so a layout missing any of the fifteen
 * ids fails at bind time rather than at first use.
 */
package com.fenralia.pregnant.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenralia.pregnant.R;

public class NavMenuFrag_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which marks the binding as spent.
   */
  private NavMenuFrag target;

  @UiThread
  public NavMenuFrag_ViewBinding(NavMenuFrag target, View source) {
    this.target = target;

    // The quoted field name appears in the error message when the id is absent or the view has the
    // wrong class.
    target.layout_nav_menu = Utils.findRequiredViewAsType(source, R.id.layout_nav_menu, "field 'layout_nav_menu'", LinearLayout.class);
    target.lHome = Utils.findRequiredViewAsType(source, R.id.lHome_nav_menu, "field 'lHome'", LinearLayout.class);
    target.txt_home = Utils.findRequiredViewAsType(source, R.id.txt_home_nav_menu, "field 'txt_home'", TextView.class);
    target.img_ico_home = Utils.findRequiredViewAsType(source, R.id.img_ico_home_nav_menu, "field 'img_ico_home'", ImageView.class);
    target.lSearch = Utils.findRequiredViewAsType(source, R.id.lSearch_nav_menu, "field 'lSearch'", LinearLayout.class);
    target.txt_search = Utils.findRequiredViewAsType(source, R.id.txt_search_nav_menu, "field 'txt_search'", TextView.class);
    target.img_ico_search = Utils.findRequiredViewAsType(source, R.id.img_ico_search_nav_menu, "field 'img_ico_search'", ImageView.class);
    target.lSettings = Utils.findRequiredViewAsType(source, R.id.lSettings_nav_menu, "field 'lSettings'", LinearLayout.class);
    target.txt_settings = Utils.findRequiredViewAsType(source, R.id.txt_settings_nav_menu, "field 'txt_settings'", TextView.class);
    target.img_ico_settings = Utils.findRequiredViewAsType(source, R.id.img_ico_settings_nav_menu, "field 'img_ico_settings'", ImageView.class);
    target.lFav = Utils.findRequiredViewAsType(source, R.id.lFav_nav_menu, "field 'lFav'", LinearLayout.class);
    target.txt_faves = Utils.findRequiredViewAsType(source, R.id.txt_faves_nav_menu, "field 'txt_faves'", TextView.class);
    target.img_ico_faves = Utils.findRequiredViewAsType(source, R.id.img_ico_faves_nav_menu, "field 'img_ico_faves'", ImageView.class);
    target.lRate = Utils.findRequiredViewAsType(source, R.id.lRate_nav_menu, "field 'lRate'", LinearLayout.class);
    target.lPrivacy = Utils.findRequiredViewAsType(source, R.id.lPrivacy_nav_menu, "field 'lPrivacy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavMenuFrag target = this.target;
    // A second unbind call throws, because the first already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to these views.
    target.layout_nav_menu = null;
    target.lHome = null;
    target.txt_home = null;
    target.img_ico_home = null;
    target.lSearch = null;
    target.txt_search = null;
    target.img_ico_search = null;
    target.lSettings = null;
    target.txt_settings = null;
    target.img_ico_settings = null;
    target.lFav = null;
    target.txt_faves = null;
    target.img_ico_faves = null;
    target.lRate = null;
    target.lPrivacy = null;
  }
}
