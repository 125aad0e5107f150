/*
 * Search screen that queries the local database as the user types and lists the matching items
 * with paging. Each non-empty edit waits three seconds, reads the trimmed field and runs a fresh
 * search of twenty rows, rebuilding the adapter and layout manager. Scrolling down to the end
 * appends the next twenty rows. Taps request an interstitial with code 33 and open ContentActivtiy
 * once it returns. Favourite changes go to other screens through their static references, while
 * update_fave lets those screens push changes back here; banners are chosen on each resume from
 * the ad_type resource.
 */
package com.fenralia.pregnant.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenralia.pregnant.Others.Utils;
import com.fenralia.pregnant.R;
import com.fenralia.pregnant.adapters.DatabaseAdapter;
import com.fenralia.pregnant.adapters.SubCatAdapter;
import com.fenralia.pregnant.entities.Content;
import com.fenralia.pregnant.interfaces.OnClickSubCat;
import com.pandora.Banner.ad;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in initialViews and let go in onDestroy.
     */
    public static SearchActivity searchActivity;
    private static String TAG = SearchActivity.class.getSimpleName();
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.search_result_recycler)
    RecyclerView search_result_recycler;
    @BindView(R.id.lAd_search)
    LinearLayout lAd;
    @BindView(R.id.txt_no_item_found)
    TextView txt_no_item_found;
    @BindView(R.id.progress_search_result)
    ProgressBar progress_search_result;
    @BindView(R.id.lIco_search)
    LinearLayout lIco_search;
    @BindView(R.id.standardBanner)
    RelativeLayout bannerContainer;
    @BindView(R.id.pandora_banner)
    ad pandora_banner;
    private SubCatAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Paging gate: reset by each new search, cleared while a page loads, and left off when a page
     * returns fewer than ten rows.
     */
    private boolean loading = true;
    private int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * searchRequest sets this to 20 before any query runs, so the starting 10 is never used for a
     * fetch.
     */
    private int limit = 10;
    private int offset = 0;
    private DatabaseAdapter db;
    private ArrayList<Content> resultSerch = new ArrayList<>();
    /**
     * Query text captured when the delayed search runs; loadMoreData reuses it so later pages
     * match the first.
     */
    private String edtVaue = "";
    private int sub_cat_id = 0;
    private static String ad_type = "";
    /**
     * Shared by all SearchActivity instances, and separate from HomeActivity's field of the same
     * name.
     */
    public static boolean flag_banner = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(SearchActivity.this).inflate(R.layout.layout_search, null, false);
        drawer.addView(contentView, 0);
        // The drawer is locked closed, so it cannot be opened by a swipe on this screen.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // initialViews binds the views before the listeners below use them.
        initialViews();
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each non-empty change posts its own delayed search. Each runnable reads the
                // field when it runs, not when the change happened.
                if (charSequence.length() != 0) {
                    txt_no_item_found.setVisibility(View.GONE);
                    progress_search_result.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            edtVaue = edtSearch.getText().toString().trim();
                            searchRequest();

                        }
                    }, 3000);
                } else {
                    // Emptying the field clears the results. adapter is null until the first
                    // search has run, and the catch covers that case.
                    resultSerch.clear();
                    progress_search_result.setVisibility(View.GONE);
                    try {
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        if (!TextUtils.isEmpty(e.getMessage()))
                            Log.e(TAG, e.getMessage() + " *** ");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    Log.e(TAG, "filed is empty!");
                }
            }
        });
        search_result_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls trigger paging here.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    if (loading) {
                        // Example of the end test: first visible position 12 plus 8 visible
                        // children reaches 20 items. The next page is then loaded, and loading
                        // stays off until that page's size is known.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loading = false;
                            progress_search_result.setVisibility(View.VISIBLE);
                            loadMoreData();
                            Log.e(TAG, "Last Item Wow !" + offset + " " + visibleItemCount + " " + totalItemCount + " " + pastVisiblesItems);
                        } else
                            Log.e(TAG, "Last Item Wow ! \n"
                                    + "pageIndex: " + offset + "\n"
                                    + "visibleItemCount: " + visibleItemCount + "\n"
                                    + "totalItemCount: " + totalItemCount + "\n"
                                    + "pastVisiblesItems: " + pastVisiblesItems);

                    }

                }

            }
        });
    }


    private void initialViews() {
        searchActivity = this;
        ButterKnife.bind(this);
        db = DatabaseAdapter.getInstance(SearchActivity.this);

        ad_type = getResources().getString(R.string.ad_type);


        lIco_search.setOnClickListener(this);
        lAd.setOnClickListener(this);


    }


    private void setup_banner() {
        if (ad_type.toLowerCase().equalsIgnoreCase("tp")) {
            if (flag_banner)
                Utils.setup_tp_banner(SearchActivity.this, bannerContainer, flag -> {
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
            Utils.setup_t_banner(SearchActivity.this, bannerContainer);
        } else if (ad_type.toLowerCase().equalsIgnoreCase("p")) {
            bannerContainer.setVisibility(View.GONE);
            pandora_banner.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Starts a new search at offset 0 with pages of 20 rows, using the text captured in edtVaue;
     * with an empty field it only logs.
     */
    private void searchRequest() {
        limit = 20;
        offset = 0;

        if (edtSearch.getText().length() > 0) {

            // A new query turns paging on again, even if the previous query reached its end.
            loading = true;

            // The keyboard is hidden while the field still has focus, then the focus is cleared.
            resultSerch.clear();
            if (getCurrentFocus() != null) {
                hideSoftKeyBoard();
            }
            edtSearch.clearFocus();


            db.open();
            // resultSerch now refers to the new list, so setSearchResult builds a new adapter
            // instead of notifying the old one.
            resultSerch = db.searchRequest(edtVaue, limit, offset);
            db.close();

            setSearchResult();

        } else {
            Log.e(TAG, "عبارت مورد نظر برای جستجو را وارد کنید!");
        }


    }

    /**
     * Attaches a fresh layout manager and adapter for the new list. The scroll listener reads
     * layoutManager, so it is replaced together with the adapter. The no-item text shows when the
     * search returned nothing.
     */
    private void setSearchResult() {

        layoutManager = new LinearLayoutManager(SearchActivity.this);

        search_result_recycler.setHasFixedSize(true);
        search_result_recycler.setNestedScrollingEnabled(false);
        search_result_recycler.setLayoutManager(layoutManager);
        adapter = new SubCatAdapter(resultSerch, SearchActivity.this, new OnClickSubCat() {
            @Override
            public void onClickSubCat(int id) {
                sub_cat_id = id;
                showSplashAd(33);
            }

            @Override
            public void onClickFave(Content content) {
                update_fave_other_activites(content);
            }
        });
        search_result_recycler.setAdapter(adapter);
        progress_search_result.setVisibility(View.GONE);
        if (resultSerch.size() == 0)
            txt_no_item_found.setVisibility(View.VISIBLE);
        else
            txt_no_item_found.setVisibility(View.GONE);


    }

    /**
     * Moves on by one page of 20 and appends the rows. Example: after the first search, offset
     * goes from 0 to 20 and rows 20 to 39 are fetched; 15 rows back keep loading on, while 6 rows
     * turn it off. The progress bar shown by the scroll listener is hidden whatever the result.
     */
    private void loadMoreData() {
        ArrayList<Content> result;

        offset = offset + 20;
        db.open();
        result = db.searchRequest(edtVaue, limit, offset);
        db.close();

        if (result.size() < 10)
            loading = false;
        else
            loading = true;


        if (result.size() > 0) {
            for (Content content : result) {
                resultSerch.add(content);
            }
            adapter.notifyDataSetChanged();
        }

        progress_search_result.setVisibility(View.GONE);

    }

    /**
     * Called by other screens when an item's favourite changes. The first result with the same id
     * takes the new value and only that row is redrawn. Ids not in the list change nothing, and
     * any exception is only logged.
     */
    public void update_fave(Content content) {
        try {
            for (int i = 0; i < resultSerch.size(); i++) {
                if (content.getId() == resultSerch.get(i).getId()) {
                    resultSerch.get(i).setFavorite(content.getFavorite());
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        } catch (Exception e) {
            if (!TextUtils.isEmpty(e.getMessage()))
                Log.e(TAG, e.getMessage());
        }

    }

    /**
     * Only code 33, requested by a tap on a result, leads on to the content screen.
     */
    @Override
    public void onShowInterstitialAd(int requestCode) {
        super.onShowInterstitialAd(requestCode);
        if (requestCode == 33)
            start_content_activity();
    }

    private void start_content_activity() {
        Intent intent = new Intent(SearchActivity.this, ContentActivtiy.class);
        intent.putExtra("Content", sub_cat_id);
        startActivity(intent);
    }

    /**
     * Passes a favourite change to ContentActivtiy, SubCatActivity and FavoritesActivity; each
     * call has its own try, so one failure does not skip the rest.
     */
    private void update_fave_other_activites(Content content) {
        try {
            ContentActivtiy.contentActivtiy.update_fave(content);
        } catch (Exception ignored) {
        }
        try {
            SubCatActivity.subCatActivity.update_fave(content);
        } catch (Exception ignored) {
        }
        try {
            FavoritesActivity.favoritesActivity.update_fave(content);
        } catch (Exception ignored) {
        }
    }

    private void hideSoftKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hides the keyboard using the search field's window token.
        imm.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
    }

    @Override
    protected void onResume() {
        // Banner views are chosen again on every resume, using this class's own flag_banner in
        // "tp" mode.
        setup_banner();
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.lAd_search:
                showSplashBtnAd();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Other screens call in through the static reference: it is let go unless a newer
        // instance already holds it.
        if (searchActivity == this) searchActivity = null;
        super.onDestroy();
    }
}
