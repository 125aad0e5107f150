/*
 * Robolectric tests that drive the app's screens by clicking their views and then check saved
 * settings, view styling, started intents and dialog state. They cover the settings seek bars and
 * font dialog, drawer navigation, the rate and privacy links, and the exit dialog on the home
 * screen. Screens are opened through helpers in App and in other test classes, and each test
 * starts from a fresh database. Tests that depend on time advance the main looper by hand instead
 * of waiting.
 */
package com.fenralia.pregnant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.pregnant.Others.Shared;
import com.fenralia.pregnant.activities.BaseActivity;
import com.fenralia.pregnant.activities.ContentActivtiy;
import com.fenralia.pregnant.activities.SettingsActivity;
import com.fenralia.pregnant.activities.SubCatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

/** Settings and the font dialog, the drawer, rate and privacy, exit. */
@RunWith(RobolectricTestRunner.class)
public class SettingsDrawerExitTest {
    /**
     * Expected data string of the ACTION_VIEW intent that the rate rows and the exit dialog's rate
     * button start; the settings, drawer and exit tests all share it.
     */
    private static final String STORE_PAGE = "https://cafebazaar.ir/app/com.fenralia.pregnant";

    /**
     * Runs before each test so that a font, size or spacing saved by one test does not reach the
     * next; the defaults asserted in the settings test depend on this.
     */
    @Before
    public void setUp() throws Exception {
        App.freshDatabase();
    }

    /**
     * Reads the asset path the typeface was built from through its Robolectric shadow, because two
     * Typeface objects can't show which font file each one came from.
     */
    private static String fontOf(TextView view) {
        return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
    }

    /**
     * Takes the next started intent off the activity's shadow, so each call uses up exactly one
     * click's intent. If nothing was started, the intent is null and the test fails at getAction.
     */
    private static String url(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /**
     * Seek bar changes are saved at once and shown in the preview. Picking a font in the dialog
     * saves it, and a content screen opened afterwards uses the saved font, size and spacing.
     */
    @Test
    public void settingsSaveSizeSpacingAndFontAndAnItemShowsThem() {
        SettingsActivity settings = FavoritesSearchTest.fromDrawer(R.id.lSettings_nav_menu, SettingsActivity.class);
        TextView fontName = settings.findViewById(R.id.type_font_textview);
        TextView preview = settings.findViewById(R.id.txt_show_change_settings);
        SeekBar size = settings.findViewById(R.id.setting_sb_size);
        SeekBar space = settings.findViewById(R.id.setting_sb_space);
        assertEquals("ایران یکان", fontName.getText().toString());
        assertEquals("fonts/iran_yekan_medium.ttf", fontOf(fontName));
        assertEquals(16, size.getProgress());
        assertEquals(0, space.getProgress());

        // The values are read back through a new Shared instance, so they pass only if the seek
        // bar listeners saved them, not just held them in the activity.
        size.setProgress(22);
        space.setProgress(8);
        Shared shared = new Shared(settings);
        assertEquals(22, shared.getSizeFont());
        assertEquals(8, shared.getSpacelines());
        assertEquals(22f, preview.getTextSize(), 0.01);
        assertEquals(8f, preview.getLineSpacingExtra(), 0.01);

        settings.findViewById(R.id.lType_font_settings).performClick();
        App.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView fonts = dialog.findViewById(R.id.fontTypeRecycler);
        assertEquals(4, fonts.getAdapter().getItemCount());
        // Row 0 is the font currently in use, so only that row carries the highlight colour. Row
        // 2, which is tapped next, does not.
        int highlighted = settings.getColor(R.color.medium_white_font);
        assertEquals(highlighted, ((ColorDrawable) fonts.getChildAt(0).getBackground()).getColor());
        assertNotEquals(highlighted, ((ColorDrawable) fonts.getChildAt(2).getBackground()).getColor());
        App.tapRow(fonts, 2, R.id.txtFontTypeRow);
        assertFalse(dialog.isShowing());
        assertEquals("iran_yekan_bold.ttf", shared.getTypeFont());
        assertEquals("ایران یکان ضخیم", shared.getTypeFontName());
        assertEquals("ایران یکان ضخیم", fontName.getText().toString());
        assertEquals("fonts/iran_yekan_bold.ttf", fontOf(fontName));
        assertEquals("fonts/iran_yekan_bold.ttf", fontOf(preview));

        // The content screen is opened after the settings changed, so it must read them when it is
        // built.
        SubCatActivity subCat = ReadingPathTest.openFirstCategory();
        App.tapRow(subCat.findViewById(R.id.sub_cats_recycler), 0, R.id.rlayout_sub_cat_row);
        ContentActivtiy content = App.next(subCat, ContentActivtiy.class);
        for (int id : new int[]{R.id.txtDesc_content, R.id.txt_title_content}) {
            TextView view = content.findViewById(id);
            assertEquals("fonts/iran_yekan_bold.ttf", fontOf(view));
            assertEquals(8f, view.getLineSpacingExtra(), 0.01);
        }
        assertEquals(22f, ((TextView) content.findViewById(R.id.txtDesc_content)).getTextSize(), 0.01);
        // With a saved size of 22, the title is expected at 24 and the description at 22.
        assertEquals(24f, ((TextView) content.findViewById(R.id.txt_title_content)).getTextSize(), 0.01);
    }

    /**
     * The home button toggles the drawer on the END side. The current screen's icon is tinted with
     * the theme colour, and tapping it only closes the drawer. Back closes the drawer without
     * asking to exit, and a drawer entry opens another screen.
     */
    @Test
    public void drawerOpensClosesHighlightsAndOpensOtherScreens() {
        BaseActivity home = (BaseActivity) App.launch();
        int current = home.getColor(R.color.medium_theme_color);
        ImageView homeIcon = home.findViewById(R.id.img_ico_home_nav_menu);
        // An SRC_ATOP filter in the theme colour marks the icon of the screen being shown.
        assertEquals(new PorterDuffColorFilter(current, PorterDuff.Mode.SRC_ATOP), homeIcon.getColorFilter());

        home.findViewById(R.id.lMenuHome).performClick();
        App.finishSlide(home.drawer);
        assertTrue(home.drawer.isDrawerOpen(Gravity.END));
        home.findViewById(R.id.lMenuHome).performClick();
        App.finishSlide(home.drawer);
        assertFalse(home.drawer.isDrawerOpen(Gravity.END));

        home.findViewById(R.id.lMenuHome).performClick();
        App.finishSlide(home.drawer);
        home.findViewById(R.id.img_ico_home_nav_menu).performClick(); // the screen already shown
        App.finishSlide(home.drawer);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.drawer.isDrawerOpen(Gravity.END));

        home.findViewById(R.id.lMenuHome).performClick();
        App.finishSlide(home.drawer);
        home.onBackPressed(); // back closes the drawer first
        App.finishSlide(home.drawer);
        assertFalse(home.drawer.isDrawerOpen(Gravity.END));
        // No exit dialog appears, because the back press was used up by closing the drawer.
        assertNull(ShadowDialog.getLatestDialog());

        home.findViewById(R.id.lMenuHome).performClick();
        App.finishSlide(home.drawer);
        home.findViewById(R.id.txt_settings_nav_menu).performClick();
        App.finishSlide(home.drawer);
        assertFalse(home.drawer.isDrawerOpen(Gravity.END));
        // The settings screen tints its own icon and leaves the home icon untinted.
        SettingsActivity settings = App.next(home, SettingsActivity.class);
        assertEquals(new PorterDuffColorFilter(current, PorterDuff.Mode.SRC_ATOP),
                ((ImageView) settings.findViewById(R.id.img_ico_settings_nav_menu)).getColorFilter());
        assertNotEquals(new PorterDuffColorFilter(current, PorterDuff.Mode.SRC_ATOP),
                ((ImageView) settings.findViewById(R.id.img_ico_home_nav_menu)).getColorFilter());
        settings.findViewById(R.id.lHome_nav_menu).performClick();
        assertEquals(com.fenralia.pregnant.activities.HomeActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Both links are checked twice: once from the settings rows and once from the drawer rows on
     * the same screen.
     */
    @Test
    public void rateAndPrivacyFromSettingsAndDrawer() {
        SettingsActivity settings = FavoritesSearchTest.fromDrawer(R.id.lSettings_nav_menu, SettingsActivity.class);
        settings.findViewById(R.id.lRate_us_settings).performClick();
        assertEquals(STORE_PAGE, url(settings));
        settings.findViewById(R.id.lPrivacy_settings).performClick();
        String privacy = settings.getString(R.string.url_privacy_policy);
        assertEquals(privacy, url(settings));
        settings.findViewById(R.id.lRate_nav_menu).performClick();
        assertEquals(STORE_PAGE, url(settings));
        settings.findViewById(R.id.lPrivacy_nav_menu).performClick();
        assertEquals(privacy, url(settings));
    }

    /**
     * ShadowDialog keeps the dialog that was shown last, so callers can act on the exit dialog
     * that the back press opened.
     */
    private static Dialog backOnHome(Activity home) {
        home.onBackPressed();
        App.settle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Timeline: cancelling at 0 s arms a 5 s window. After 6 s the window has expired, so back
     * shows a new dialog. Cancelling again and waiting 4 s keeps the window open, so back finishes
     * home at once and shows no dialog.
     */
    @Test
    public void backOnHomeAsksToExitAndCancellingArmsFiveSeconds() {
        Activity home = App.launch();
        Dialog exit = backOnHome(home);
        assertTrue(exit.isShowing());
        assertEquals(home.getString(R.string.exit_title), ((TextView) exit.findViewById(R.id.txtTitleRateExitDialog)).getText().toString());
        assertEquals(home.getString(R.string.exit_desc), ((TextView) exit.findViewById(R.id.txtDescToRateDialog)).getText().toString());

        exit.onBackPressed(); // closes the dialog: for 5 s a back exits at once
        App.settle();
        assertFalse(home.isFinishing());
        // 6 s is more than the 5 s window, so the next back must ask again.
        shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS);
        Dialog again = backOnHome(home);
        assertNotSame(exit, again);
        again.onBackPressed();
        App.settle();
        // 4 s is still inside the new window.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        home.onBackPressed();
        assertTrue(home.isFinishing());
        // The latest dialog is still the second one, which shows that the final back opened no
        // dialog.
        assertEquals(again, ShadowDialog.getLatestDialog());
    }

    /**
     * Both dialog buttons finish home. lTxtCancelDialog starts nothing, while lTxtRateDialog also
     * opens the rating page.
     */
    @Test
    public void exitDialogButtonsEndHomeAndRateOpensTheStorePage() {
        Activity home = App.launch();
        backOnHome(home).findViewById(R.id.lTxtCancelDialog).performClick();
        assertTrue(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());

        // A new home is launched because the first one is already finishing.
        home = App.launch();
        backOnHome(home).findViewById(R.id.lTxtRateDialog).performClick();
        assertTrue(home.isFinishing());
        assertEquals(STORE_PAGE, url(home));
    }
}
