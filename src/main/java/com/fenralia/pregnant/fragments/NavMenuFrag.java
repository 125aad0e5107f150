/*
 * Builds a side navigation drawer panel whose rows open the home, search, settings and favorites
 * screens, or start app rating and the privacy policy. onCreateView inflates the layout, binds the
 * view fields, narrows the panel and makes this fragment the one click listener for every row,
 * label and icon. The host must pass its DrawerLayout through set_drawer before any navigation row
 * is tapped, because onClick closes that drawer. setSelectedItem recolors the icons and swaps
 * label fonts to mark which screen is current.
 */
package com.fenralia.pregnant.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenralia.pregnant.Others.Utils;
import com.fenralia.pregnant.R;
import com.fenralia.pregnant.activities.FavoritesActivity;
import com.fenralia.pregnant.activities.HomeActivity;
import com.fenralia.pregnant.activities.SearchActivity;
import com.fenralia.pregnant.activities.SettingsActivity;

public class NavMenuFrag extends Fragment implements View.OnClickListener {
    /**
     * Drawer that holds this panel; it stays null until set_drawer is called, and the four
     * navigation cases in onClick call closeDrawer on it.
     */
    private DrawerLayout _drawer;

    /**
     * Each navigation item binds its row, label and icon so that a tap on any of the three reaches
     * the same onClick case; the rate and privacy rows are bound alone.
     */
    @BindView(R.id.layout_nav_menu)     LinearLayout layout_nav_menu;
    @BindView(R.id.lHome_nav_menu)      LinearLayout lHome;
    @BindView(R.id.txt_home_nav_menu)   TextView txt_home;
    @BindView(R.id.img_ico_home_nav_menu)   ImageView img_ico_home;
    @BindView(R.id.lSearch_nav_menu)    LinearLayout lSearch;
    @BindView(R.id.txt_search_nav_menu) TextView txt_search;
    @BindView(R.id.img_ico_search_nav_menu) ImageView img_ico_search;
    @BindView(R.id.lSettings_nav_menu)  LinearLayout lSettings;
    @BindView(R.id.txt_settings_nav_menu)   TextView txt_settings;
    @BindView(R.id.img_ico_settings_nav_menu)   ImageView img_ico_settings;
    @BindView(R.id.lFav_nav_menu)      LinearLayout lFav;
    @BindView(R.id.txt_faves_nav_menu)     TextView txt_faves;
    @BindView(R.id.img_ico_faves_nav_menu)        ImageView img_ico_faves;
    @BindView(R.id.lRate_nav_menu)      LinearLayout lRate;
    @BindView(R.id.lPrivacy_nav_menu)   LinearLayout lPrivacy;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes container only for layout params, with attachToRoot false, because the fragment
        // manager adds the returned view itself.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_nav_menu,container,false);
        // Binding must run before set_width_size and setViewClickListener, since both read the
        // bound fields.
        ButterKnife.bind(this,v);
        set_width_size();
        setViewClickListener();
        return v;
    }

    /**
     * Fixes the panel width to 84% of the width from Utils.getWidthDevice, e.g. 1080 gives (int)
     * 907.2 = 907, with full height and a layout weight of 1.
     */
    private void set_width_size() {
        LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(
                (int) ( Utils.getWidthDevice(getActivity()) * .84 ),
                ViewGroup.LayoutParams.MATCH_PARENT,1
        );
        layout_nav_menu.setLayoutParams(params);
    }

    /**
     * Registers each item's container, label and icon, all routed to onClick, so the item reacts
     * wherever inside it the tap lands.
     */
    private void setViewClickListener(){
        lHome.setOnClickListener(this);
        txt_home.setOnClickListener(this);
        img_ico_home.setOnClickListener(this);

        lSearch.setOnClickListener(this);
        txt_search.setOnClickListener(this);
        img_ico_search.setOnClickListener(this);

        lSettings.setOnClickListener(this);
        txt_settings.setOnClickListener(this);
        img_ico_settings.setOnClickListener(this);

        lFav.setOnClickListener(this);
        txt_faves.setOnClickListener(this);
        img_ico_faves.setOnClickListener(this);

        lRate.setOnClickListener(this);
        lPrivacy.setOnClickListener(this);
    }

    /**
     * Must be called with the drawer that contains this panel before any home, search, settings or
     * favorites tap.
     */
    public void set_drawer(DrawerLayout drawer){
        _drawer=drawer;
    }

    @Override
    public void onClick(View v) {
        Log.e("test", getActivity().getClass().getSimpleName());
        // Ids that belong to the same item share one case through fallthrough.
        switch (v.getId()){
            case R.id.lHome_nav_menu:
            case R.id.txt_home_nav_menu:
            case R.id.img_ico_home_nav_menu:
                // Compares the current activity's simple class name, ignoring case, so tapping the
                // item for the screen already shown starts nothing and only closes the drawer at
                // the END edge.
                if (!getActivity().getClass().getSimpleName().equalsIgnoreCase(HomeActivity.class.getSimpleName()))
                startActivity(new Intent(getActivity(), HomeActivity.class));
                _drawer.closeDrawer(Gravity.END);
                break;
            case R.id.lSearch_nav_menu:
            case R.id.txt_search_nav_menu:
            case R.id.img_ico_search_nav_menu:
                if (!getActivity().getClass().getSimpleName().equalsIgnoreCase(SearchActivity.class.getSimpleName()))
                startActivity(new Intent(getActivity(),SearchActivity.class));
                _drawer.closeDrawer(Gravity.END);
                break;
            case R.id.lSettings_nav_menu:
            case R.id.txt_settings_nav_menu:
            case R.id.img_ico_settings_nav_menu:
                if (!getActivity().getClass().getSimpleName().equalsIgnoreCase(SettingsActivity.class.getSimpleName()))
                startActivity(new Intent(getActivity(),SettingsActivity.class));
                _drawer.closeDrawer(Gravity.END);
                break;
            // lFave_sub_cat_row shares the favorites handling and opens the favorites screen just
            // as the menu row does.
            case R.id.lFave_sub_cat_row:
            case R.id.lFav_nav_menu:
            case R.id.txt_faves_nav_menu:
            case R.id.img_ico_faves_nav_menu:
                if (!getActivity().getClass().getSimpleName().equalsIgnoreCase(FavoritesActivity.class.getSimpleName()))
                startActivity(new Intent(getActivity(), FavoritesActivity.class));
                _drawer.closeDrawer(Gravity.END);
                break;
            // Rating and privacy hand off to Utils and leave the drawer open, unlike the
            // navigation cases.
            case R.id.lRate_nav_menu:
                Utils.openAppRating(getContext());
                break;
            case R.id.lPrivacy_nav_menu:
                Utils.privacyPolicy(getContext());
                break;
        }
    }

    /**
     * Highlights one item: first resets all four icons to medium_dark_font and all labels to the
     * regular font, then for index 1 home, 2 search, 3 settings or 4 favorites applies
     * medium_theme_color and the bold font. Any other index, such as 0, leaves every item neutral.
     */
    public void setSelectedItem(int item_index) {
        img_ico_home.setColorFilter(ContextCompat.getColor(getContext(),R.color.medium_dark_font));
        img_ico_search.setColorFilter(ContextCompat.getColor(getContext(),R.color.medium_dark_font));
        img_ico_settings.setColorFilter(ContextCompat.getColor(getContext(),R.color.medium_dark_font));
        img_ico_faves.setColorFilter(ContextCompat.getColor(getContext(),R.color.medium_dark_font));

        // A new Typeface is created from the asset for each label on every call.
        txt_home.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/iran_yekan.ttf"));
        txt_search.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/iran_yekan.ttf"));
        txt_settings.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/iran_yekan.ttf"));
        txt_faves.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/iran_yekan.ttf"));

        if(item_index==1){
            img_ico_home.setColorFilter(ContextCompat.getColor(getContext(),R.color.medium_theme_color));
            txt_home.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/iran_yekan_bold.ttf"));
        }
        else if(item_index==2){
            img_ico_search.setColorFilter(ContextCompat.getColor(getContext(),R.color.medium_theme_color));
            txt_search.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/iran_yekan_bold.ttf"));
        }
        else if(item_index==3){
            img_ico_settings.setColorFilter(ContextCompat.getColor(getContext(),R.color.medium_theme_color));
            txt_settings.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/iran_yekan_bold.ttf"));
        }
        else if(item_index==4){
            img_ico_faves.setColorFilter(ContextCompat.getColor(getContext(),R.color.medium_theme_color));
            txt_faves.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/iran_yekan_bold.ttf"));
        }
    }
}
