/*
 * Binds the favorites screen's views into FavoritesActivity's @BindView fields and clears them
 * again on unbind. These are the menu, ad and back buttons, the list, the progress bar, the
 * empty-list label and both banner holders. Binding can only succeed after the layout sits in the
 * drawer, since each lookup fails when an id is missing or has another class.
 */
package com.fenralia.pregnant.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenralia.pregnant.R;
import com.pandora.Banner.ad;

public class FavoritesActivity_ViewBinding implements Unbinder
{
    private FavoritesActivity target;

    public FavoritesActivity_ViewBinding(FavoritesActivity target) {
        // Uses the decor view, so views inflated into the drawer are reachable too.
        this(target, target.getWindow().getDecorView());
    }

    public FavoritesActivity_ViewBinding(FavoritesActivity target, View source) {
        // Kept only for unbind; once it is null the fields have already been cleared.
        this.target = target;

        target.lMenu =
                Utils.findRequiredViewAsType(source, R.id.lMenuFavorites, "field 'lMenu'",
                        LinearLayout.class);
        target.lAd = Utils.findRequiredViewAsType(source, R.id.lAdFavorites, "field 'lAd'",
                LinearLayout.class);
        target.lBack = Utils.findRequiredViewAsType(source, R.id.lBackFavorites, "field 'lBack'",
                LinearLayout.class);
        target.favorites_recycler = Utils.findRequiredViewAsType(source, R.id.favorites_recycler,
                "field 'favorites_recycler'", RecyclerView.class);

        target.progress_favorites = Utils.findRequiredViewAsType(source, R.id.progress_favorites,
                "field 'progress_favorites'", ProgressBar.class);

        target.txtEmptyList = Utils.findRequiredViewAsType(source,
                R.id.txtEmptyList, "field 'txtEmptyList'", TextView.class);

        target.bannerContainer = Utils.findRequiredViewAsType(source,
                R.id.standardBanner, "field 'bannerContainer'", RelativeLayout.class);

        target.pandora_banner = Utils.findRequiredViewAsType(source, R.id.pandora_banner,
                "field 'pandora_banner'", ad.class);
    }

    @Override
    public void unbind() {
        FavoritesActivity target = this.target;
        // Guards against a second unbind, which throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the views for collection; any later use of them in the
        // activity would throw a NullPointerException.
        target.lMenu = null;
        target.lAd = null;
        target.lBack = null;
        target.favorites_recycler = null;
        target.progress_favorites = null;
        target.txtEmptyList = null;
        target.bannerContainer = null;
        target.pandora_banner = null;
    }
}
