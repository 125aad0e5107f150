/*
 * Home screen that places its layout in the base drawer and lists items read from the local
 * database through DatabaseAdapter. With several categories it shows a category list. With exactly
 * one category it shows that category's sub-items in pages of ten, and loads the next page when
 * scrolling reaches the end. Taps first request an interstitial through showSplashAd, and
 * navigation happens only when onShowInterstitialAd comes back with the matching request code.
 * Banner views are chosen on each resume from the ad_type string resource, and back presses pass
 * through a drawer check and an exit dialog.
 */
package com.fenralia.pregnant.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenralia.pregnant.Others.Utils;
import com.fenralia.pregnant.R;
import com.fenralia.pregnant.adapters.CatsAdapter;
import com.fenralia.pregnant.adapters.DatabaseAdapter;
import com.fenralia.pregnant.adapters.SubCatAdapter;
import com.fenralia.pregnant.entities.Category;
import com.fenralia.pregnant.entities.Content;
import com.fenralia.pregnant.fragments.ExitDialog;
import com.fenralia.pregnant.interfaces.OnClickSubCat;
import com.pandora.Banner.ad;
import com.pandora.Pandora;

import java.util.ArrayList;

public class HomeActivity extends BaseActivity implements View.OnClickListener {
    private static String TAG = HomeActivity.class.getSimpleName();
    @BindView(R.id.main_layout)
    LinearLayout rootLayoutHome;
    @BindView(R.id.lMenuHome)
    LinearLayout lMenu;
    @BindView(R.id.lAdHome)
    LinearLayout lAd;
    @BindView(R.id.cats_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.txt_title_home)
    TextView txt_title_home;
    @BindView(R.id.standardBanner)
    RelativeLayout bannerContainer;
    @BindView(R.id.pandora_banner)
    ad pandora_banner;

    private CatsAdapter adapter;
    private DatabaseAdapter db;
    private ArrayList<Category> categories = new ArrayList<>();
    /**
     * True for five seconds after the exit dialog is cancelled; while it is set, back exits
     * without asking again.
     */
    private boolean isExitEnable = false;
    private SubCatAdapter subCatAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Paging gate: cleared while a page loads or once a short page shows the end, and set again
     * only when a full page of ten comes back.
     */
    private boolean loading;
    private int pastVisiblesItems, visibleItemCount, totalItemCount;
    private Category category = new Category();
    /**
     * Row offset and page size for the single-category list; limit is 10 and offset grows by 10
     * per page.
     */
    private int offset, limit;
    private ArrayList<Content> contents = new ArrayList<>();
    private int sub_cat_id;
    /**
     * Static and re-read from the ad_type string resource in initial, so every instance sees the
     * same value.
     */
    private static String ad_type = "";
    /**
     * Shared by all HomeActivity instances and written by the banner callback; in "tp" mode it
     * decides whether the next resume builds the container banner or shows pandora_banner.
     */
    public static boolean flag_banner = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(HomeActivity.this).inflate(R.layout.layout_home, null, false);
        // The screen's layout becomes the drawer's first child.
        drawer.addView(contentView, 0);
        // Paging starts enabled so the first scroll to the end of a single-category list can fetch
        // page two.
        loading = true;
        setSelectedItem(1);
        // initial must run first because it binds the views and gets the database handle that
        // initial_cat_recycler uses.
        initial();
        initial_cat_recycler();

    }


    private void initial() {
        ButterKnife.bind(this);
        isExitEnable = false;
        db = DatabaseAdapter.getInstance(HomeActivity.this);


        ad_type = getResources().getString(R.string.ad_type);


        lMenu.setOnClickListener(this);
        lAd.setOnClickListener(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Returns only for upward scrolls (dy < 0); a dy of 0, which RecyclerView also
                // reports after a layout pass, still runs the end check.
                if (!(dy > 0 || dy == 0))
                    return;
                // Paging applies only in the single-category mode, which is the only branch that
                // creates layoutManager and subCatAdapter.
                if (categories != null && categories.size() == 1) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        // The end is reached when the first visible position plus the visible
                        // child count covers every item, e.g. 4 + 6 >= 10 on a ten-item first
                        // page. loading is cleared first so later scroll events do not fetch the
                        // same page again.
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


    private void initial_cat_recycler() {
        // The database is opened only around each query and closed straight after it.
        db.open();
        categories = db.getCategories();
        db.close();
        // More than one category gives a plain category list. A tap stores the category and
        // requests code 30, which onShowInterstitialAd turns into SubCatActivity. With null or no
        // categories, nothing is attached to the recycler.
        if (categories != null && categories.size() > 1) {
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new CatsAdapter(categories, this, category -> {
                this.category = category;
                showSplashAd(30);
            });
            recyclerView.setAdapter(adapter);
        } else if (categories != null && categories.size() == 1) {

            // Line breaks in the category name become spaces so the title stays on one line.
            if (!TextUtils.isEmpty(categories.get(0).getName()))
                txt_title_home.setText(categories.get(0).getName().replace("\n", " ").replace("\r", " "));
            // First page: rows 0 to 9 of the single category.
            offset = 0;
            limit = 10;

            db.open();
            contents = db.getSubCat(categories.get(0).getId(), limit, offset);
            db.close();

            layoutManager = new LinearLayoutManager(this);
            // A tap stores the sub-item id and requests code 31, which later opens
            // ContentActivtiy; a favourite toggle is passed on to the other screens that may show
            // the same item.
            subCatAdapter = new SubCatAdapter(contents, HomeActivity.this, new OnClickSubCat() {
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
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(subCatAdapter);
        }
    }

    /**
     * Fetches the ten rows after the current offset and appends them one by one with
     * notifyItemInserted. Example: after the first page, offset goes from 0 to 10 and rows 10 to
     * 19 are requested. Ten rows back turn loading on again, while seven leave it off, so
     * scrolling no longer fetches.
     */
    private void loadMoreData() {
        offset = offset + 10;
        db.open();
        ArrayList<Content> moreContents = db.getSubCat(categories.get(0).getId(), limit, offset);
        db.close();
        for (Content content : moreContents) {
            contents.add(content);
            subCatAdapter.notifyItemInserted(contents.size() - 1);
        }
        if (moreContents.size() >= 10) {
            loading = true;
        } else
            loading = false;

    }

    /**
     * Pushes a favourite change to other screens through their static references; each call has
     * its own try, so a failure in one, such as a null reference, does not skip the rest.
     */
    private void update_fave_other_activities(Content content) {
        try {
            ContentActivtiy.contentActivtiy.update_fave(content);
        } catch (Exception ignored) {
        }
        try {
            FavoritesActivity.favoritesActivity.update_fave(content);
        } catch (Exception ignored) {
        }
        try {
            SearchActivity.searchActivity.update_fave(content);
        } catch (Exception ignored) {
        }

    }


    /**
     * Called back with the code given to showSplashAd: 30 opens the chosen category, 31 the chosen
     * sub-item, and any other code only runs the base behaviour.
     */
    @Override
    public void onShowInterstitialAd(int requestCode) {
        super.onShowInterstitialAd(requestCode);

        if (requestCode == 30)
            startSubCatActivity();
        else if (requestCode == 31)
            startContentActivity();
    }


    private void startContentActivity() {
        Intent intent = new Intent(HomeActivity.this, ContentActivtiy.class);
        intent.putExtra("Content", sub_cat_id);
        startActivity(intent);
    }


    private void startSubCatActivity() {
        Intent intent = new Intent(HomeActivity.this, SubCatActivity.class);
        intent.putExtra("Category", category);
        startActivity(intent);
    }


    /**
     * Chooses which banner view is shown from ad_type, compared without case. In "tp" mode it
     * alternates: with flag_banner set, it builds the container banner and the callback's flag
     * decides which view shows. With the flag cleared, it empties the container, shows
     * pandora_banner and sets flag_banner again, so the next resume retries the container banner.
     * "t" shows only the container, "p" only pandora_banner, and other values change nothing.
     */
    private void setup_banner() {
        if (ad_type.toLowerCase().equalsIgnoreCase("tp")) {
            if (flag_banner)
                Utils.setup_tp_banner(HomeActivity.this, bannerContainer, flag -> {
                    flag_banner = flag;
                    if (flag) {
                        pandora_banner.setVisibility(View.VISIBLE);
                        bannerContainer.setVisibility(View.GONE);
                    } else {
                        pandora_banner.setVisibility(View.GONE);
                        bannerContainer.setVisibility(View.VISIBLE);
                    }
                });
            else {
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
            Utils.setup_t_banner(HomeActivity.this, bannerContainer);
        } else if (ad_type.toLowerCase().equalsIgnoreCase("p")) {
            bannerContainer.setVisibility(View.GONE);
            pandora_banner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Banner choice is redone on every resume, so a flag_banner value left by an earlier resume
     * takes effect when the screen returns.
     */
    @Override
    protected void onResume() {
        setup_banner();
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lMenuHome:
                open_close_drawer();
                break;
            case R.id.lAdHome:
                showSplashBtnAd();
                break;
        }
    }


    /**
     * An open end-side drawer is closed first. Otherwise back exits at once within five seconds of
     * a cancelled exit dialog, and shows the dialog at any other time.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        } else {
            if (isExitEnable) {
                exit();
            } else {
                showExitDialog();
            }
        }
    }

    private void showExitDialog() {
        ExitDialog dialog = new ExitDialog(this, this::exit);
        // A transparent window background means only the dialog's own layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelling the dialog lets a second back press exit for 5000 ms; the posted runnable
        // clears the flag again after that.
        dialog.setOnCancelListener(cancelledDialog -> {
            isExitEnable = true;
            new Handler().postDelayed(() -> isExitEnable = false, 5000);
        });
        dialog.show();
    }

    /**
     * Finishes through the base back handling, then shows the closing splash in "tp" or "p" mode;
     * "t" and other values exit without it.
     */
    private void exit() {
        super.onBackPressed();
        if (ad_type.toLowerCase().equalsIgnoreCase("tp"))
            Pandora.get().displayEndSplash();
        else if (ad_type.toLowerCase().equalsIgnoreCase("p"))
            Pandora.get().displayEndSplash();
    }
}
