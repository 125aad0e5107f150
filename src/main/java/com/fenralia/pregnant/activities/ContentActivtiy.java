/*
 * Shows one stored item, whose id comes from the "Content" intent extra. The screen also offers a
 * horizontal list of related items, a favorite toggle, sharing and a banner ad. onCreate inflates
 * layout_content into the base drawer, binds the views with ButterKnife, loads the item and its
 * related items from DatabaseAdapter, and sets up the banner. onResume sets up the banner again
 * and applies the font settings saved in Shared. A static self-reference lets other screens push
 * favorite changes here through update_fave, and toggling the favorite here pushes the change to
 * the SubCat, Favorites and Search screens through their own static references.
 */
package com.fenralia.pregnant.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenralia.pregnant.Others.Shared;
import com.fenralia.pregnant.Others.Utils;
import com.fenralia.pregnant.R;
import com.fenralia.pregnant.adapters.DatabaseAdapter;
import com.fenralia.pregnant.adapters.RelatedSubCatAdapter;
import com.fenralia.pregnant.entities.Content;
import com.fenralia.pregnant.interfaces.OnClickSubCat;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pandora.Banner.ad;

import java.util.ArrayList;

public class ContentActivtiy extends BaseActivity implements View.OnClickListener {
    /**
     * Set in initialViews and cleared in onDestroy, so other screens can reach the live instance
     * or find null.
     */
    public static ContentActivtiy contentActivtiy;
    private static String TAG = ContentActivtiy.class.getSimpleName();
    /**
     * If the "Content" extra is missing, this stays 0 and that id is looked up.
     */
    private int sub_id = 0;
    private DatabaseAdapter db;
    private Shared shared;
    private Content content = new Content();
    private ArrayList<Content> relatedContents = new ArrayList<>();
    private RelatedSubCatAdapter adapter;
    /**
     * These three values are read once in initialViews and compared against Shared in onResume to
     * decide whether to restyle the text.
     */
    private int size_font;
    private int spacing_lines;
    private String type_font_name;

    @BindView(R.id.related_content_recycler)
    RecyclerView related_content_recycler;
    @BindView(R.id.standardBanner)
    RelativeLayout bannerContainer;
    private static String ad_type = "";
    /**
     * This field is static, so its state carries over between instances. In tp mode, true means
     * the next setup tries the tp banner, and false makes the next setup show the Pandora banner
     * once and set it back to true.
     */
    public static boolean flag_banner = true;
    @BindView(R.id.pandora_banner)
    ad pandora_banner;

    //bottom bar
    @BindView(R.id.lMenuContent)
    LinearLayout lMenu;
    @BindView(R.id.lShareContent)
    LinearLayout lShare;
    @BindView(R.id.lAdContent)
    LinearLayout lAd;
    @BindView(R.id.lBackContent)
    LinearLayout lBack;

    @BindView(R.id.txt_title_toolbar_content)
    TextView txt_title_toolbar;
    @BindView(R.id.txt_title_content)
    TextView txt_title_content;

    @BindView(R.id.fab_fave_content)
    FloatingActionButton fab_fave_content;

    @BindView(R.id.txtDesc_content)
    TextView txtDesc;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inserting at index 0 makes this the first child of the DrawerLayout. DrawerLayout needs
        // the main content as its first child, ahead of the drawer view.
        drawer.addView(LayoutInflater.from(this).inflate(R.layout.layout_content, null, false), 0);

        // initialViews must run first, because the related list is looked up by the sub_id of the
        // content it loads.
        initialViews();
        initial_related_content_recycler();
        setup_banner();

    }

    private void initialViews() {
        contentActivtiy = this;
        shared = new Shared(this);
        db = DatabaseAdapter.getInstance(this);
        ad_type = getResources().getString(R.string.ad_type);
        // Binding has to come after the inflate at the top of onCreate, so that the views exist,
        // and before the listeners below use them.
        ButterKnife.bind(this);
        lMenu.setOnClickListener(this);
        lShare.setOnClickListener(this);
        lAd.setOnClickListener(this);
        lBack.setOnClickListener(this);

        fab_fave_content.setOnClickListener(this);

        sub_id = getIntent().getIntExtra("Content", 0);
        // The database is opened just for this query and closed right after, as with every other
        // query in this class.
        db.open();
        content = db.getSubCatById(sub_id);
        db.close();

        txt_title_toolbar.setText(content.getTitle());
        txt_title_content.setText(content.getTitle());
        txtDesc.setText(content.getContent());

        // A favorite value of 0 shows the empty icon; any other value shows the filled one.
        if (content.getFavorite() == 0) {
            fab_fave_content.setImageResource(R.drawable.ico_fave_2);

        } else {
            fab_fave_content.setImageResource(R.drawable.ico_faved_2);
        }
        type_font_name = shared.getTypeFontName();
        size_font = shared.getSizeFont();
        spacing_lines = shared.getSpacelines();
    }

    private void initial_related_content_recycler() {
        db.open();
        relatedContents = db.getRelatedSubCat(content.getSub_id());
        db.close();

        adapter = new RelatedSubCatAdapter(relatedContents, this, new OnClickSubCat() {
            @Override
            public void onClickSubCat(int id) {
                start_content_activity(id);

            }

            @Override
            public void onClickFave(Content fave) {

            }
        });

        // reverseLayout is true, so items are laid out starting from the end side of the
        // horizontal list.
        related_content_recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, true));
        related_content_recycler.setHasFixedSize(true);
        related_content_recycler.setNestedScrollingEnabled(false);
        related_content_recycler.setAdapter(adapter);
    }

    private void start_content_activity(int id) {
        Intent i = new Intent(this, ContentActivtiy.class);
        // The related item's id goes in the "Content" extra; this screen is replaced rather than
        // stacked.
        i.putExtra("Content", id);
        startActivity(i);
        finish();
    }


    /**
     * Called from other screens. It acts only when the ids match and the favorite value differs,
     * and then updates the stored copy and the icon. Any exception is caught and logged.
     */
    public void update_fave(Content fave) {
        try {
            if (fave.getId() == content.getId()) {
                if (fave.getFavorite() != content.getFavorite()) {
                    content.setFavorite(fave.getFavorite());
                    if (fave.getFavorite() == 0) {
                        fab_fave_content.setImageResource(R.drawable.ico_fave_2);
                    } else {
                        fab_fave_content.setImageResource(R.drawable.ico_faved_2);
                    }
                }

            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_fave_content:
                event_fab_fave();
                break;
            case R.id.lAdContent:
                // This ends in onShowInterstitialAd(-1). This class does not override the hook, so
                // the base's empty version runs.
                showSplashBtnAd();
                break;
            case R.id.lBackContent:
                onBackPressed();
                break;
            case R.id.lMenuContent:
                open_close_drawer();
                break;
            case R.id.lShareContent:
                ShareContent();
                break;
        }
    }

    private void event_fab_fave() {
        // The value is flipped in memory and on the icon first, then saved, and then sent to the
        // other screens.
        if (content.getFavorite() == 0) {
            content.setFavorite(1);
            fab_fave_content.setImageResource(R.drawable.ico_faved_2);
        } else {
            content.setFavorite(0);
            fab_fave_content.setImageResource(R.drawable.ico_fave_2);
        }
        db.open();
        db.update_sub_cat(content.getFavorite(), content.getId());
        db.close();

        // Each of these static references is null when its screen is not alive. The resulting
        // exception is caught, so screens that are not alive are skipped.
        try {
            SubCatActivity.subCatActivity.update_fave(content);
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

    private void ShareContent() {
        // Takes at most the first 100 characters. For example, a 250-character text gives its
        // first 100, and a 40-character text is used whole. Newlines are then removed, and "...",
        // the download text and the package name are appended.
        String contentSub = content.getContent().substring(0, Math.min(content.getContent().length(), 100));

        String textSub = content.getTitle() + "\n" + contentSub.replace("\n", "")
                + "..." + "\n" +
                getResources().getString(R.string.url_download_app) + getPackageName();

        new Thread(() -> shareData(this, textSub, getString(R.string.share_title_text))).start();
    }

    /**
     * Sends the text as plain text through a chooser titled with the given title.
     */
    public static void shareData(Context mContext, String data, String title) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, data);
        shareIntent.setType("text/plain");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(Intent.createChooser(shareIntent, title));
    }

    private void setup_banner() {
        // With flag_banner true, the tp banner is attempted. If its callback reports true, the
        // Pandora banner is shown; if it reports false, the container is shown and flag_banner
        // becomes false. The next setup then clears the container, shows the Pandora banner, and
        // sets flag_banner back to true.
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
        // The banner setup runs on every resume as well as in onCreate, so on first display it
        // runs twice.
        setup_banner();
        try {
            // The text is restyled when the saved font, size or spacing differs from the values
            // read in initialViews. The title is drawn 2 larger than the body. setLineSpacing adds
            // the saved value as extra spacing, with a multiplier of 1.
            if (!type_font_name.equalsIgnoreCase(shared.getTypeFont())
                    || size_font != shared.getSizeFont()
                    || spacing_lines != shared.getSpacelines()) {
                txtDesc.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + shared.getTypeFont()));
                txtDesc.setTextSize(shared.getSizeFont());
                txtDesc.setLineSpacing(shared.getSpacelines(), 1);
                txt_title_content.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + shared.getTypeFont()));
                txt_title_content.setTextSize(shared.getSizeFont() + 2);
                txt_title_content.setLineSpacing(shared.getSpacelines(), 1);
            }
        } catch (Exception e) {
            // Failures such as a font file missing from assets are caught, and logged only when
            // they carry a message.
            if (!TextUtils.isEmpty(e.getMessage())) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only a second press leaves the screen.
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onDestroy() {
        // Other screens call in through the static reference: it is let go unless a newer
        // instance already holds it.
        if (contentActivtiy == this) contentActivtiy = null;
        super.onDestroy();
    }
}
