/*
 * Looks up the content screen's views by id under a root view and stores each one in the matching
 * field of a ContentActivtiy, then clears those fields again on unbind. The constructor must run
 * after the layout is set, because every lookup goes through ButterKnife's findRequiredViewAsType.
 * That call fails when an id is absent or the view has another class, and the quoted field name
 * only labels that failure. unbind is the only other step, and it may run once per instance.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pandora.Banner.ad;

public class ContentActivtiy_ViewBinding implements Unbinder
{
    private ContentActivtiy target;

    public ContentActivtiy_ViewBinding(ContentActivtiy target) {
        // Searches from the window's decor view, so any view anywhere in the window can be found.
        this(target, target.getWindow().getDecorView());
    }

    public ContentActivtiy_ViewBinding(ContentActivtiy target, View source) {
        // Kept only so unbind knows whose fields to clear; once it is null the binding is spent.
        this.target = target;

        target.lMenu = Utils.findRequiredViewAsType(source, R.id.lMenuContent, "field 'lMenu'",
                LinearLayout.class);
        target.txt_title_toolbar = Utils.findRequiredViewAsType(source, R.id.txt_title_toolbar_content,
                "field 'txt_title_toolbar'",
                TextView.class);
        target.lShare =
                Utils.findRequiredViewAsType(source, R.id.lShareContent, "field 'lShare'",
                        LinearLayout.class);
        target.lAd = Utils.findRequiredViewAsType(source, R.id.lAdContent, "field 'lAd'",
                LinearLayout.class);
        target.lBack =
                Utils.findRequiredViewAsType(source, R.id.lBackContent, "field 'lBack'",
                        LinearLayout.class);

        target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc_content,
                "field 'txtDesc'", TextView.class);
        target.related_content_recycler = Utils.findRequiredViewAsType(source,
                R.id.related_content_recycler, "field 'related_content_recycler'", RecyclerView.class);
        target.fab_fave_content = Utils.findRequiredViewAsType(source,
                R.id.fab_fave_content, "field 'fab_fave_content'",
                FloatingActionButton.class);
        target.txt_title_content = Utils.findRequiredViewAsType(source,
                R.id.txt_title_content, "field 'txt_title_content'", TextView.class);
        // Ids standardBanner and pandora_banner are the same ones FavoritesActivity_ViewBinding
        // looks up, so both layouts must define them with these classes.
        target.bannerContainer = Utils.findRequiredViewAsType(source,
                R.id.standardBanner, "field 'bannerContainer'", RelativeLayout.class);

        target.pandora_banner = Utils.findRequiredViewAsType(source, R.id.pandora_banner,
                "field 'pandora_banner'", ad.class);

    }

    @Override
    public void unbind() {
        ContentActivtiy target = this.target;
        // A second call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be reclaimed even if the activity object
        // outlives its layout; any later use of a field would throw a NullPointerException.
        target.lMenu = null;
        target.txt_title_toolbar = null;
        target.lShare = null;
        target.lAd = null;
        target.lBack = null;

        target.txtDesc = null;
        target.related_content_recycler = null;

        target.fab_fave_content = null;
        target.txt_title_content = null;
        target.bannerContainer = null;

        target.pandora_banner = null;
    }
}
