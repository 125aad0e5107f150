/*
 * Attaches SettingsActivity's bound fields to views found by id and detaches them again under
 * ButterKnife's Unbinder contract. The two-argument constructor does every lookup in the given
 * root view, and the one-argument form uses the window's decor view. unbind nulls each field it
 * filled, so the views are no longer referenced once the activity is gone.
 */
package com.fenralia.pregnant.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenralia.pregnant.R;
import com.pandora.Banner.ad;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses it to reject a second
   * call.
   */
  private SettingsActivity target;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // The activity's content must already be in the window, since all lookups start from the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws, with the quoted
    // field name in the message.
    target.lMenu = Utils.findRequiredViewAsType(source, R.id.lMenuSettings, "field 'lMenu'", LinearLayout.class);
    target.lAd = Utils.findRequiredViewAsType(source, R.id.lAdSettings, "field 'lAd'", LinearLayout.class);
    target.lBack = Utils.findRequiredViewAsType(source, R.id.lBackSettings, "field 'lBack'", LinearLayout.class);
    target.lRate_us = Utils.findRequiredViewAsType(source, R.id.lRate_us_settings, "field 'lRate_us'", LinearLayout.class);
    target.lPrivacy = Utils.findRequiredViewAsType(source, R.id.lPrivacy_settings, "field 'lPrivacy'", LinearLayout.class);
    target.lType_font = Utils.findRequiredViewAsType(source, R.id.lType_font_settings, "field 'lType_font'", LinearLayout.class);
    target.lSize_font = Utils.findRequiredViewAsType(source, R.id.lSize_font_settings, "field 'lSize_font'", LinearLayout.class);
    target.lDistance_lines = Utils.findRequiredViewAsType(source, R.id.lDistance_lines_settings, "field 'lDistance_lines'", LinearLayout.class);
    target.type_font = Utils.findRequiredViewAsType(source, R.id.type_font_textview, "field 'type_font'", TextView.class);
    target.setting_sb_size = Utils.findRequiredViewAsType(source, R.id.setting_sb_size, "field 'setting_sb_size'", SeekBar.class);
    target.setting_sb_space = Utils.findRequiredViewAsType(source, R.id.setting_sb_space, "field 'setting_sb_space'", SeekBar.class);
    target.txt_show_change_settings = Utils.findRequiredViewAsType(source, R.id.txt_show_change_settings, "field 'txt_show_change_settings'", TextView.class);
    // standardBanner and pandora_banner are bound here for setup_banner, which toggles their
    // visibility on each resume.
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.standardBanner, "field 'bannerContainer'", RelativeLayout.class);
    target.pandora_banner = Utils.findRequiredViewAsType(source, R.id.pandora_banner, "field 'pandora_banner'", ad.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // The local copy is taken before this.target is cleared, so the fields below can still be
    // reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lMenu = null;
    target.lAd = null;
    target.lBack = null;
    target.lRate_us = null;
    target.lPrivacy = null;
    target.lType_font = null;
    target.lSize_font = null;
    target.lDistance_lines = null;
    target.type_font = null;
    target.setting_sb_size = null;
    target.setting_sb_space = null;
    target.txt_show_change_settings = null;
    target.bannerContainer = null;
    target.pandora_banner = null;
  }
}
