/*
 * Lists the contents of one category, which arrives in the Intent as a serialized Category, and
 * pages in more rows from DatabaseAdapter as the list reaches its end. onCreate binds the views,
 * loads the first page and then attaches the scroll listener, and loadMoreData appends further
 * pages. Tapping an item stores its id and shows an interstitial with event 31, and
 * onShowInterstitialAd opens ContentActivtiy when that event returns. Favorite changes are pushed
 * to other open screens through their static instance fields.
 */
package com.fenralia.pregnant.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenralia.pregnant.Others.Utils;
import com.fenralia.pregnant.R;
import com.fenralia.pregnant.adapters.DatabaseAdapter;
import com.fenralia.pregnant.adapters.SubCatAdapter;
import com.fenralia.pregnant.entities.Category;
import com.fenralia.pregnant.entities.Content;
import com.fenralia.pregnant.interfaces.OnClickSubCat;
import com.pandora.Banner.ad;

import java.util.ArrayList;

public class SubCatActivity extends BaseActivity implements View.OnClickListener {

    private static String TAG = SubCatActivity.class.getSimpleName();
    /**
     * Static handle set in initialView so other screens can call update_fave here; it points at
     * the most recently created instance.
     */
    public static SubCatActivity subCatActivity;
    private static String ad_type="";
    @BindView(R.id.lMenuSubCat)
    LinearLayout lMenu;
    @BindView(R.id.txt_title_toolbar_sub_cat)
    TextView txt_title_toolbar;
    @BindView(R.id.lAdSubCat)
    LinearLayout lAd;
    @BindView(R.id.lBackSubCat)
    LinearLayout lBack;
    @BindView(R.id.sub_cats_recycler)
    RecyclerView sub_cats_recycler;
    private Category category = new Category();
    private DatabaseAdapter db;
    private LinearLayoutManager layoutManager;
    private ArrayList<Content> contents = new ArrayList<>();
    private SubCatAdapter adapter;
    /**
     * offset is the row offset of the last page read; limit is the page size, set to 10 in
     * initial_subCat_recycler.
     */
    private int offset;
    private int limit;
    private int visibleItemCount, totalItemCount, pastVisiblesItems;
    /**
     * Paging gate: cleared when a load starts and set again only if that page came back full, so a
     * short page stops further loads.
     */
    private boolean loading = true;
    /**
     * Id of the tapped item, held until the event-31 interstitial finishes and
     * startContentActivity sends it.
     */
    private int sub_cat_id;
    @BindView(R.id.standardBanner)
    RelativeLayout bannerContainer;
    @BindView(R.id.pandora_banner)
    ad pandora_banner;
    public static boolean flag_banner = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.layout_subcat, null, false);
        drawer.addView(view, 0);

        // Order matters: initialView reads the Category that the first query uses, and the scroll
        // listener relies on layoutManager, which initial_subCat_recycler creates.
        initialView();
        initial_subCat_recycler();
        sub_cats_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Zero is included, and RecyclerView also reports a zero scroll after layout, so a
                // first page that already fits on screen can trigger a load.
                if (dy > 0 || dy == 0) {

                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (loading) {
                        // The end counts as reached when first visible position plus visible count
                        // covers all items; for example, first visible 4 with 6 visible and 10
                        // items gives 10 >= 10.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {

                            loading = false;
                            loadMoreData();
                            Log.e(TAG, "Last Item Wow !" + visibleItemCount + " " + totalItemCount + " " + pastVisiblesItems);

                        }
                    }
                }
            }
        });
    }

    private void initialView() {
        subCatActivity=this;
        ButterKnife.bind(this);
        db = DatabaseAdapter.getInstance(this);
        ad_type=getResources().getString(R.string.ad_type);
        // The Intent must carry a Category under the key "Category"; without it, category is null
        // and the next line throws.
        category = (Category) getIntent().getSerializableExtra("Category");
        txt_title_toolbar.setText(category.getName());

        lMenu.setOnClickListener(this);
        lAd.setOnClickListener(this);
        lBack.setOnClickListener(this);
    }

    private void initial_subCat_recycler() {
        offset = 0;
        limit = 10;
        db.open();
        // First page: up to 10 rows from offset 0 for this category's id.
        contents = db.getSubCat(category.getId(), limit, offset);
        db.close();
        layoutManager = new LinearLayoutManager(this);
        adapter = new SubCatAdapter(contents, this, new OnClickSubCat() {
            @Override
            public void onClickSubCat(int id) {
                sub_cat_id = id;
                showSplashAd(31);
            }

            @Override
            public void onClickFave(Content content) {
                update_fave_other_activities(content);
            }
        });
        sub_cats_recycler.setNestedScrollingEnabled(false);

        sub_cats_recycler.setLayoutManager(layoutManager);
        sub_cats_recycler.setAdapter(adapter);
    }

    private void loadMoreData() {
        // Advances by 10, the same as limit, so the first call reads rows 10 to 19.
        offset += 10;
        db.open();
        ArrayList<Content> more_subCats = db.getSubCat(category.getId(), limit, offset);
        db.close();
        for (Content categoryMore : more_subCats) {
            contents.add(categoryMore);
            // Each appended row is announced on its own, so the adapter inserts at the end instead
            // of redrawing the list.
            adapter.notifyItemInserted(contents.size() - 1);
        }

        // A full page of 10 rows means more may follow and re-enables paging; fewer means the end
        // was reached and loading stays false.
        if (more_subCats.size() >= limit) {
            loading = true;
        } else {
            loading = false;
        }
    }

    @Override
    public void onShowInterstitialAd(int event_id) {
        super.onShowInterstitialAd(event_id);
        // Only event 31, raised when an item is tapped, continues to ContentActivtiy.
        if (event_id == 31) {
            startContentActivity();
        }
    }

    private void startContentActivity() {
        Intent intent = new Intent(this, ContentActivtiy.class);
        intent.putExtra("Content", sub_cat_id);
        startActivity(intent);
    }

    /**
     * Each other screen is reached through its static instance. One that is not open or that fails
     * is skipped silently, so the rest still get updated.
     */
    private void update_fave_other_activities(final Content content) {
        try {
            ContentActivtiy.contentActivtiy.update_fave(content);
        } catch (Exception e) {
        }
        try {
            FavoritesActivity.favoritesActivity.update_fave(content);
        } catch (Exception e) {
        }
        try {
            SearchActivity.searchActivity.update_fave(content);
        } catch (Exception e) {
        }

    }

    /**
     * Finds the first row with the same id, copies only its favorite value and redraws that row;
     * if no row matches, nothing changes.
     */
    public void update_fave(Content content) {
        try {
            for (int i = 0; i < contents.size(); i++) {
                if (content.getId() == contents.get(i).getId()) {
                    contents.get(i).setFavorite(content.getFavorite());
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        } catch (Exception e) {
        }
    }

    private void setup_banner() {
        // Same banner selection as SettingsActivity, but flag_banner is this class's own static
        // field, so each screen keeps its own fallback state.
        if (ad_type.toLowerCase().equalsIgnoreCase("tp")) {
            if (flag_banner) {
                Utils.setup_tp_banner(this, bannerContainer, flag -> {
                    flag_banner = flag;
                    if (flag) {
                        pandora_banner.setVisibility(View.VISIBLE);
                        bannerContainer.setVisibility(View.GONE);
                    } else {
                        pandora_banner.setVisibility(View.GONE);
                        bannerContainer.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                try {
                    bannerContainer.removeAllViews();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bannerContainer.setVisibility(View.GONE);
                pandora_banner.setVisibility(View.VISIBLE);
                flag_banner = true;
            }
        } else if (ad_type.toLowerCase().equalsIgnoreCase("t")) {
            pandora_banner.setVisibility(View.GONE);
            bannerContainer.setVisibility(View.VISIBLE);
            Utils.setup_t_banner(this, bannerContainer);
        } else if (ad_type.toLowerCase().equalsIgnoreCase("p")) {
            bannerContainer.setVisibility(View.GONE);
            pandora_banner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setup_banner();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lMenuSubCat:
                open_close_drawer();
                break;
            case R.id.lAdSubCat:
                showSplashBtnAd();
                break;
            case R.id.lBackSubCat:
                onBackPressed();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(Gravity.END))
            drawer.closeDrawer(Gravity.END);
        else
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Other screens call in through the static reference: it is let go unless a newer
        // instance already holds it.
        if (subCatActivity == this) subCatActivity = null;
        super.onDestroy();
    }
}
