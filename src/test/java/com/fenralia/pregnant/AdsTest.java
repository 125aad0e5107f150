/*
 * Checks ads by reading, in order, the messages that the app's ad calls logged under the tags
 * TapsellPlus and Pandora. Before each test, setUp gives the test a fresh database and clears the
 * cached TapsellManager in two places, the BaseActivity field and the singleton's private
 * mInstance, so ad state does not carry over from one test to the next. The tests cover the
 * interstitial that every second item open goes through and opening a category under another ad
 * type. They also cover the ad button of every screen, and banner requests on resume and in the
 * exit dialog.
 */
package com.fenralia.pregnant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.pregnant.Others.Shared;
import com.fenralia.pregnant.Others.TapsellManager;
import com.fenralia.pregnant.activities.BaseActivity;
import com.fenralia.pregnant.activities.ContentActivtiy;
import com.fenralia.pregnant.activities.FavoritesActivity;
import com.fenralia.pregnant.activities.HomeActivity;
import com.fenralia.pregnant.activities.SearchActivity;
import com.fenralia.pregnant.activities.SettingsActivity;
import com.fenralia.pregnant.activities.SubCatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

/** Ads through the stand-ins of the two ad services. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void setUp() throws Exception {
        App.freshDatabase();
        BaseActivity.tapsellManager = null;
        // The singleton field is private, so it is cleared through reflection; without this, a
        // manager made in an earlier test would be reused.
        Field instance = TapsellManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** What the ad services were asked, in order. */
    private static List<String> asked(String service) {
        // Each logged message for the tag becomes one list entry, so tests can compare exact
        // sequences or count the matching entries.
        return ShadowLog.getLogsForTag(service).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static String zone(Activity activity, int id) {
        return activity.getString(id);
    }

    @Test
    public void everySecondOpenGoesThroughTheInterstitialAndReachesTheItem() {
        Activity home = App.launch();
        String interstitial = zone(home, R.string.tapsell_interstitial_banner);
        // Launching asks for the interstitial once, before any tap; only messages starting with
        // "request" are compared.
        assertEquals(List.of("requestInterstitial " + interstitial), asked("TapsellPlus").stream()
                .filter(m -> m.startsWith("request")).collect(Collectors.toList()));
        Shared shared = new Shared(home);

        App.tapRow(home.findViewById(R.id.cats_recycler), 0, R.id.rlayout_cat_row);
        SubCatActivity subCat = App.next(home, SubCatActivity.class);
        // The first open raises the shared counter to 1, and no interstitial is shown yet.
        assertEquals(1, shared.getCounterShowInterstial());
        assertFalse(asked("TapsellPlus").contains("showAd " + interstitial));

        RecyclerView items = subCat.findViewById(R.id.sub_cats_recycler);
        App.tapRow(items, 0, R.id.rlayout_sub_cat_row);
        App.next(subCat, ContentActivtiy.class);
        // On the second open the counter returns to 0 and the interstitial shows once; the Pandora
        // tag also logs one app-list request.
        assertEquals(0, shared.getCounterShowInterstial());
        assertEquals(1, asked("TapsellPlus").stream().filter(("showAd " + interstitial)::equals).count());
        assertEquals(List.of("displayAppList asked; no ad network"), asked("Pandora"));

        App.tapRow(items, 1, R.id.rlayout_sub_cat_row);
        App.next(subCat, ContentActivtiy.class);
        // The third open counts back to 1 without another showAd, so the ad falls on every second
        // open: 1, then 0 with the ad, then 1.
        assertEquals(1, shared.getCounterShowInterstial());
        assertEquals(1, asked("TapsellPlus").stream().filter(("showAd " + interstitial)::equals).count());
    }

    @Test
    public void withAnotherAdTypeAnItemStillOpens() throws Exception {
        Activity home = App.launch();
        // ad_type is private on BaseActivity; App.next fails unless SubCatActivity was started,
        // which proves the category still opens under another value.
        Field adType = BaseActivity.class.getDeclaredField("ad_type");
        adType.setAccessible(true);
        adType.set(home, "none");
        App.tapRow(home.findViewById(R.id.cats_recycler), 0, R.id.rlayout_cat_row);
        App.next(home, SubCatActivity.class);
    }

    /**
     * Compares counts before and after two clicks. Each click must add one interstitial showAd and
     * one Pandora message, start no screen and leave the screen open.
     */
    private static void pressAdTwice(Activity screen, int button) {
        String show = "showAd " + zone(screen, R.string.tapsell_interstitial_banner);
        long tapsell = asked("TapsellPlus").stream().filter(show::equals).count();
        int pandora = asked("Pandora").size();
        screen.findViewById(button).performClick();
        screen.findViewById(button).performClick();
        assertEquals(tapsell + 2, asked("TapsellPlus").stream().filter(show::equals).count());
        assertEquals(pandora + 2, asked("Pandora").size());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theAdButtonOfEveryScreenShowsAnAdAndStaysThere() {
        Activity home = App.launch();
        pressAdTwice(home, R.id.lAdHome);
        SubCatActivity subCat = ReadingPathTest.openFirstCategory();
        pressAdTwice(subCat, R.id.lAdSubCat);
        App.tapRow(subCat.findViewById(R.id.sub_cats_recycler), 0, R.id.rlayout_sub_cat_row);
        pressAdTwice(App.next(subCat, ContentActivtiy.class), R.id.lAdContent);
        pressAdTwice(FavoritesSearchTest.fromDrawer(R.id.lFav_nav_menu, FavoritesActivity.class), R.id.lAdFavorites);
        pressAdTwice(FavoritesSearchTest.fromDrawer(R.id.lSearch_nav_menu, SearchActivity.class), R.id.lAd_search);
        pressAdTwice(FavoritesSearchTest.fromDrawer(R.id.lSettings_nav_menu, SettingsActivity.class), R.id.lAdSettings);
    }

    @Test
    public void bannersAreAskedOnEachResumeAndTheExitShowsTheEndSplash() {
        // Built directly rather than through App.launch, so the controller can later pause and
        // resume the activity.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        Activity home = controller.get();
        String banner = "showBannerAd " + zone(home, R.string.tapsell_standard_banner);
        assertEquals(1, asked("TapsellPlus").stream().filter(banner::equals).count());
        // After the first banner request, the pandora banner is visible and the standard banner
        // container is hidden.
        assertEquals(View.VISIBLE, home.findViewById(R.id.pandora_banner).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.standardBanner).getVisibility());
        // Each resume asks for the banner again, which raises the count from 1 to 2.
        controller.pause().resume();
        assertEquals(2, asked("TapsellPlus").stream().filter(banner::equals).count());

        // Back on the home screen opens the exit dialog, and the dialog's own banner request makes
        // the third.
        home.onBackPressed();
        App.settle();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals(3, asked("TapsellPlus").stream().filter(banner::equals).count());
        assertEquals(View.VISIBLE, exit.findViewById(R.id.rlRateBanner).getVisibility());
        assertEquals(View.GONE, exit.findViewById(R.id.exitDialogBannerProgress).getVisibility());
        // Cancelling the exit dialog leads to one end-splash request, the only Pandora message in
        // this test.
        exit.findViewById(R.id.lTxtCancelDialog).performClick();
        assertEquals(List.of("displayEndSplash asked; no ad network"), asked("Pandora"));
    }
}
