/*
 * Lists the user's favorite contents in pages of 20 read from DatabaseAdapter and loads the next
 * page when scrolling reaches the last row. It keeps that list in step when items are unfaved here
 * or when faves change on other screens. onCreate inflates the layout into the drawer, binds the
 * views, loads the first page and only then attaches the scroll listener. The loading flag and
 * offset are shared by the scroll listener, loadMoreData, handlingFaveList and update_fave, which
 * together decide whether a next page is fetched and where it starts. Tapping a row stores its id
 * and requests a splash ad with code 32, and the content screen opens when that code comes back.
 */
package com.fenralia.pregnant.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenralia.pregnant.Others.Utils;
import com.fenralia.pregnant.R;
import com.fenralia.pregnant.adapters.DatabaseAdapter;
import com.fenralia.pregnant.adapters.FavoritesAdapter;
import com.fenralia.pregnant.entities.Content;
import com.fenralia.pregnant.interfaces.OnClickSubCat;
import com.pandora.Banner.ad;

import java.util.ArrayList;

public class FavoritesActivity extends BaseActivity implements View.OnClickListener
{
    @BindView(R.id.lMenuFavorites)
    LinearLayout lMenu;
    @BindView(R.id.lAdFavorites)
    LinearLayout lAd;
    @BindView(R.id.lBackFavorites)
    LinearLayout lBack;
    @BindView(R.id.favorites_recycler)
    RecyclerView favorites_recycler;
    @BindView(R.id.progress_favorites)
    ProgressBar progress_favorites;
    @BindView(R.id.txtEmptyList)
    TextView txtEmptyList;
    @BindView(R.id.standardBanner)
    RelativeLayout bannerContainer;
    @BindView(R.id.pandora_banner)
    ad pandora_banner;

    private static String TAG = FavoritesActivity.class.getSimpleName();
    private DatabaseAdapter db;
    private ArrayList<Content> favorites = new ArrayList<>();
    private ArrayList<Content> moreData = new ArrayList<>();
    private FavoritesAdapter adapter;

    private LinearLayoutManager layoutManager;
    /**
     * Scroll metrics refreshed on each downward scroll; together they tell whether the last row is
     * on screen.
     */
    private int visibleItemCount;
    private int pastVisiblesItems;
    private int totalItemCount;
    /**
     * Read from resources in initialViews and compared in setup_banner; it is static, so every
     * instance shares the last value read.
     */
    private static String ad_type = "";
    /**
     * Public and static, so the result of one banner callback carries over to later resumes and to
     * other instances.
     */
    public static boolean flag_banner = true;
    /**
     * limit is the page size passed to getFavorites; offset is the row index at which the last
     * requested page starts.
     */
    private int limit = 20;
    private int offset = 0;
    /**
     * True while the last page came back full and no fetch is pending; false stops any further
     * page loads.
     */
    private boolean loading = true;

    /**
     * Sub-category id picked in the list, held until the ad callback with code 32 opens the
     * content screen.
     */
    private int sub_cat_id = 0;
    /**
     * Set in initialViews so other screens can reach this instance, and cleared in onDestroy.
     */
    public static FavoritesActivity favoritesActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(this);
        View v =
                inflater.inflate(R.layout.layout_favorites, null, false);
        // Index 0 puts the favorites layout ahead of the drawer's other children.
        drawer.addView(v, 0);

        setSelectedItem(4);

        // Order matters: views must be inflated before binding, and the first page needs the bound
        // recycler and the db handle from initialViews.
        initialViews();
        initial_favorites_recycler();

        favorites_recycler.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls (positive dy) can reach the end, so upward ones skip the
                // check.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (loading)
                    {
                        // True once the last row is visible. Example: 5 rows shown, first visible
                        // index 15 and 20 rows in total give 5 + 15 >= 20, so the page at offset
                        // 20 is requested.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount)
                        {
                            // Cleared before the fetch so later scroll events cannot request the
                            // same page again; loadMoreData decides whether to set it back.
                            loading = false;

                            progress_favorites.setVisibility(View.VISIBLE);

                            offset = offset + 20;

                            loadMoreData(offset);
                            Log.e(TAG, "Last Item Wow !" + offset + " " + visibleItemCount + " " + totalItemCount + " " + pastVisiblesItems);
                        }
                        else
                        {
                            Log.e(TAG, "Last Item Wow ! \npageIndex: " + offset + "\nvisibleItemCount: " + visibleItemCount + "\ntotalItemCount: " + totalItemCount + "\npastVisiblesItems: " + pastVisiblesItems);
                        }
                    }
                }
            }
        });

    }

    private void initialViews()
    {
        favoritesActivity = this;
        // Must follow the inflation in onCreate, since the views are looked up in the window.
        ButterKnife.bind(this);
        db = DatabaseAdapter.getInstance(this);

        ad_type = getResources().getString(R.string.ad_type);

        lMenu.setOnClickListener(this);
        lAd.setOnClickListener(this);
        lBack.setOnClickListener(this);
    }


    private void initial_favorites_recycler()
    {
        // Resets paging so the first page holds rows 0 to 19.
        limit = 20;
        offset = 0;
        // The database is open only for the query. The returned list becomes the adapter's backing
        // list, so later adds and removes on favorites change what the adapter shows.
        db.open();
        favorites = db.getFavorites(limit, offset);
        db.close();

        // Row taps and fave changes arrive through OnClickSubCat, while the lambda gets a position
        // and removes that row.
        adapter = new FavoritesAdapter(favorites, this, new OnClickSubCat()
        {
            @Override
            public void onClickSubCat(int sub_cat_id)
            {
                FavoritesActivity.this.sub_cat_id = sub_cat_id;
                showSplashAd(32);
            }

            @Override
            public void onClickFave(Content content)
            {
                update_Fave(content);
            }
        }, i ->
        {
            onClick_fav(i);
        });

        layoutManager = new LinearLayoutManager(this);
        favorites_recycler.setLayoutManager(layoutManager);
        favorites_recycler.setNestedScrollingEnabled(true);
        favorites_recycler.setAdapter(adapter);

        // The empty-list label shows only when the first page came back with no rows.
        if (favorites.size() == 0)
            txtEmptyList.setVisibility(View.VISIBLE);
        else txtEmptyList.setVisibility(View.GONE);

        progress_favorites.setVisibility(View.GONE);
    }

    private void loadMoreData(int offset)
    {
        moreData.clear();
        db.open();
        moreData = db.getFavorites(limit, offset);
        db.close();

        // A short page means nothing lies beyond it, so loading stays false and scrolling asks for
        // no more. A full page of 20 keeps paging on. Example: 7 rows back sets loading to false.
        if (moreData.size() < 20)
        {
            loading = false;
        }
        else
        {
            loading = true;
        }

        if (moreData.size() > 0)
        {
            // Rows are appended one at a time, each announced at the new last position, so the
            // adapter inserts them instead of redrawing the whole list.
            for (Content content : moreData)
            {
                favorites.add(content);
                adapter.notifyItemInserted(favorites.size() - 1);
            }
        }

        // Hides the spinner shown by the scroll listener, even when the page came back empty.
        progress_favorites.setVisibility(View.GONE);
    }

    private void removeContent(int position)
    {
        favorites.remove(position);
        adapter.notifyItemRemoved(position);
        // Rebinds the rows from the removed position onward so the positions they pass to click
        // callbacks match the shifted list.
        adapter.notifyItemRangeChanged(position, favorites.size());
    }

    private void onClick_fav(int position)
    {
        try
        {
            // An out-of-range position throws from the list and lands in the catch below, where it
            // is only logged.
            removeContent(position);

            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

            if (favorites.size() > 0)
            {
                // Rebinds every row now on screen so each one shows the data at its new position.
                for (int i = firstVisibleItem; i <= lastVisibleItem; i++)
                {
                    adapter.notifyItemChanged(i);
                }
            }

            Log.e(TAG, "firstVisibleItem: " + firstVisibleItem + "\nlastVisibleItem: " + lastVisibleItem + "\nsize of faveContents: " + favorites.size());

            // May pull the next page, then refreshes the empty label.
            handlingFaveList();
        }
        catch (Exception e)
        {
            if (!TextUtils.isEmpty(e.getMessage()))
            {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Called by other screens through favoritesActivity when a content's favorite value changes. A
     * value of 1 appends the content, 0 removes the first row with the same id, and any other
     * value is ignored.
     */
    public void update_fave(Content content)
    {
        try
        {
            /// the content was faved: add it to the list
            if (content.getFavorite() == 1)
            {
                // contains goes by Content's equals, while removal below matches by getId.
                if (!favorites.contains(content))
                {
                    favorites.add(content);
                    adapter.notifyItemInserted(favorites.size() - 1);
                }
                if (favorites.size() > 0)
                    txtEmptyList.setVisibility(View.GONE);
            }

            /// the content was unfaved: remove it from the list
            else if (content.getFavorite() == 0)
            {
                for (int i = 0; i < favorites.size(); i++)
                {
                    if (content.getId() == favorites.get(i).getId())
                    {
                        removeContent(i);
                        // One loaded row left the database, so the next page starts one row
                        // earlier.
                        offset--;
                        // The label reappears only when this removal empties the list.
                        if (favorites.size() == 0)
                            txtEmptyList.setVisibility(View.VISIBLE);
                        // Stops at the first match, so only one row leaves per call.
                        break;
                    }
                }
            }
        }
        catch (Exception e)
        {
            Log.e(TAG, e.getMessage());
        }
    }

    private void start_content_activity()
    {
        // sub_cat_id was stored by the row tap before the ad request.
        Intent intent = new Intent(FavoritesActivity.this, ContentActivtiy.class);
        // The id travels as an int extra under the key "Content".
        intent.putExtra("Content", sub_cat_id);
        startActivity(intent);
    }

    /// Passes a fave change on to the other activities that list contents,
    /// so each of them can update its own list
    private void update_Fave(Content content)
    {
        // Each forward has its own try, so a screen whose static instance is null throws here
        // without stopping the other screens from being told.
        try
        {
            ContentActivtiy.contentActivtiy.update_fave(content);
        }
        catch (Exception e)
        {
        }

        try
        {
            SubCatActivity.subCatActivity.update_fave(content);
        }
        catch (Exception e)
        {

        }

        try
        {
            SearchActivity.searchActivity.update_fave(content);
        }
        catch (Exception e)
        {

        }

    }

    public void handlingFaveList()
    {
        // Runs only when the last page was full, so more rows may exist. The offset moves by 19,
        // one less than the page size of 20, to match the row just removed; for example, offset 0
        // becomes 19.
        if (loading)
        {
            loading = false;
            offset = offset + 19;
            loadMoreData(offset);
            Log.e(TAG, "LoadMoreData() called in onClickFave function!" + favorites.size());
        }
        // The label is refreshed after half a second; the Handler posts to the looper of the
        // calling thread.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (favorites.size() == 0)
                {
                    txtEmptyList.setVisibility(View.VISIBLE);
                }
                else
                {
                    txtEmptyList.setVisibility(View.GONE);
                }
            }
        }, 500);
    }


    private void setup_banner()
    {
        // For "tp", the tp banner is tried while flag_banner holds. Its callback shows
        // pandora_banner on true and the container on false, and stores the result for the next
        // resume.
        if (ad_type.toLowerCase().equalsIgnoreCase("tp"))
        {
            if (flag_banner)
            {
                Utils.setup_tp_banner(this, bannerContainer, flag ->
                {
                    flag_banner = flag;
                    if (flag)
                    {
                        pandora_banner.setVisibility(View.VISIBLE);
                        bannerContainer.setVisibility(View.GONE);
                    }
                    else
                    {
                        pandora_banner.setVisibility(View.GONE);
                        bannerContainer.setVisibility(View.VISIBLE);
                    }
                });
            }
            else
            {
                // After a false result, the next resume clears the container, shows pandora_banner
                // and resets flag_banner, so the resume after that tries the tp banner again.
                try
                {
                    bannerContainer.removeAllViews();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                bannerContainer.setVisibility(View.GONE);
                pandora_banner.setVisibility(View.VISIBLE);
                flag_banner = true;
            }
        }
        else if (ad_type.toLowerCase().equalsIgnoreCase("t"))
        {
            // "t" shows and fills only the container, and "p" shows only pandora_banner. Any other
            // ad_type leaves visibility as the layout sets it.
            pandora_banner.setVisibility(View.GONE);
            bannerContainer.setVisibility(View.VISIBLE);
            Utils.setup_t_banner(this, bannerContainer);
        }
        else if (ad_type.toLowerCase().equalsIgnoreCase("p"))
        {
            bannerContainer.setVisibility(View.GONE);
            pandora_banner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onShowInterstitialAd(int request_code)
    {
        super.onShowInterstitialAd(request_code);
        // Only code 32, the one sent by a row tap, is handled; other codes end after the base
        // call.
        switch (request_code)
        {
            case 32:
                start_content_activity();
                break;
        }
    }

    @Override
    public void onClick(View v)
    {
        // Dispatches on the clicked view's id among the three header buttons registered in
        // initialViews.
        switch (v.getId())
        {
            case R.id.lMenuFavorites:
                open_close_drawer();
                break;
            case R.id.lBackFavorites:
                onBackPressed();
                break;

            case R.id.lAdFavorites:
                showSplashBtnAd();
                break;
        }
    }

    @Override
    protected void onResume()
    {
        // The banner choice runs before super.onResume, every time the screen comes back.
        setup_banner();
        super.onResume();
    }

    @Override
    public void onBackPressed()
    {
        // With the end drawer open, Back only closes it; otherwise the activity handles Back as
        // usual.
        if (drawer.isDrawerOpen(GravityCompat.END))
        {
            drawer.closeDrawer(GravityCompat.END);
        }
        else super.onBackPressed();
    }

    @Override
    protected void onDestroy()
    {
        // Other screens call in through the static reference: it is let go unless a newer
        // instance already holds it.
        if (favoritesActivity == this) favoritesActivity = null;
        super.onDestroy();
    }
}
