/*
 * Settings screen that shows the font, text size and line spacing preferences, saves each change
 * straight to Shared, and previews it on a sample text. onCreate inflates the layout into the
 * drawer inherited from BaseActivity. initialViews then binds the views, loads the stored values
 * and wires the listeners. onResume picks which banner view to show every time the screen returns.
 * The seek bars and the font dialog both write through to Shared and update
 * txt_show_change_settings.
 */
package com.fenralia.pregnant.activities;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenralia.pregnant.Others.Shared;
import com.fenralia.pregnant.Others.Utils;
import com.fenralia.pregnant.R;
import com.fenralia.pregnant.entities.Font;
import com.fenralia.pregnant.fragments.SelectFontType;
import com.fenralia.pregnant.interfaces.OnClickFontSettings;
import com.pandora.Banner.ad;

public class SettingsActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Banner mode, read from R.string.ad_type in initialViews; it is static, so every instance of
     * this class shares it.
     */
    private static String ad_type = "";
    /**
     * Static and set from the setup_tp_banner callback. While it is true, setup_banner requests a
     * banner into bannerContainer. When it is false, the next resume clears bannerContainer, shows
     * pandora_banner and sets it back to true, so the two modes alternate across resumes.
     */
    public static boolean flag_banner = true;
    @BindView(R.id.lMenuSettings)
    LinearLayout lMenu;
    @BindView(R.id.lAdSettings)
    LinearLayout lAd;
    @BindView(R.id.lBackSettings)
    LinearLayout lBack;
    @BindView(R.id.lRate_us_settings)
    LinearLayout lRate_us;
    @BindView(R.id.lPrivacy_settings)
    LinearLayout lPrivacy;
    @BindView(R.id.lType_font_settings)
    LinearLayout lType_font;
    @BindView(R.id.lSize_font_settings)
    LinearLayout lSize_font;
    @BindView(R.id.lDistance_lines_settings)
    LinearLayout lDistance_lines;
    @BindView(R.id.type_font_textview)
    TextView type_font;
    @BindView(R.id.setting_sb_size)
    SeekBar setting_sb_size;
    @BindView(R.id.setting_sb_space)
    SeekBar setting_sb_space;
    @BindView(R.id.txt_show_change_settings)
    TextView txt_show_change_settings;
    @BindView(R.id.standardBanner)
    RelativeLayout bannerContainer;
    @BindView(R.id.pandora_banner)
    ad pandora_banner;
    private Shared shared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.layout_settings, null, false);
        // DrawerLayout expects the main content as its first child, so the inflated screen goes in
        // at index 0.
        drawer.addView(view, 0);
        setSelectedItem(3);
        // Must follow addView, because ButterKnife.bind in initialViews searches the decor view,
        // which holds the settings layout only after insertion.
        initialViews();
    }


    private void initialViews() {
        ButterKnife.bind(this);
        shared = new Shared(this);

        ad_type=getResources().getString(R.string.ad_type);
        lMenu.setOnClickListener(this);
        lAd.setOnClickListener(this);
        lBack.setOnClickListener(this);
        lRate_us.setOnClickListener(this);
        lPrivacy.setOnClickListener(this);
        lType_font.setOnClickListener(this);


        type_font.setText(shared.getTypeFontName());
        txt_show_change_settings.setTextSize(shared.getSizeFont());
        // The stored spacing is passed as extra pixels per line with multiplier 1, matching what
        // onProgressChanged applies.
        txt_show_change_settings.setLineSpacing(shared.getSpacelines(), 1);
        // Fonts load from the assets folder "fonts/" by the stored file name; createFromAsset
        // throws if that file is absent.
        type_font.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + shared.getTypeFont()));
        txt_show_change_settings.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + shared.getTypeFont()));
        // The sliders are positioned before their listener is attached, so these setProgress calls
        // do not write back to Shared.
        setting_sb_size.setProgress(shared.getSizeFont());
        setting_sb_space.setProgress(shared.getSpacelines());

        setting_sb_size.setOnSeekBarChangeListener(this);
        setting_sb_space.setOnSeekBarChangeListener(this);
    }

    private void setup_banner() {
        // Only the resource value decides the branch; a value other than the three compared here
        // leaves both banner views as the layout defined them.
        if (ad_type.toLowerCase().equalsIgnoreCase("tp")) {
            if (flag_banner) {
                // The callback's flag picks the view (true shows pandora_banner, false shows
                // bannerContainer) and is kept for the next resume.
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
            case R.id.lMenuSettings:
                open_close_drawer();
                break;
            case R.id.lAdSettings:
                showSplashBtnAd();
                break;
            case R.id.lBackSettings:
                onBackPressed();
                break;
            case R.id.lRate_us_settings:
                Utils.openAppRating(SettingsActivity.this);
                break;
            case R.id.lPrivacy_settings:
                Utils.privacyPolicy(SettingsActivity.this);
                break;
            case R.id.lType_font_settings:
                showFontTypeDialog();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open end-side drawer; only when the drawer is closed does the
        // default handling run.
        if (drawer.isDrawerOpen(Gravity.END))
            drawer.closeDrawer(Gravity.END);
        else
            super.onBackPressed();

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Both seek bars share this listener, so the id picks which setting to update. Every
        // change, from the user or from code, is saved at once.
        if (seekBar.getId() == R.id.setting_sb_size) {
            shared.setSizeFont(progress);
            txt_show_change_settings.setTextSize(progress);
        } else if (seekBar.getId() == R.id.setting_sb_space) {
            shared.setSpacelines(progress);
            txt_show_change_settings.setLineSpacing(progress, 1);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    private void showFontTypeDialog() {
        // The dialog reports the chosen font through this callback. Both the file name and the
        // display name are stored, because initialViews needs the file to load the typeface and
        // the name for the label.
        SelectFontType selectFontType = new SelectFontType(this, new OnClickFontSettings() {
            @Override
            public void onClickFontType(Font font) {
                shared.setTypeFont(font.getRegularName());
                shared.setTypeFontName(font.getName());
                type_font.setText(font.getName());
                type_font.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + font.getRegularName()));
                txt_show_change_settings.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + font.getRegularName()));
            }
        });
        selectFontType.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        selectFontType.show();
    }
}
