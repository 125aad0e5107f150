/*
 * Drives the favourites and search screens as a user would, opening each from the home screen's
 * drawer and checking the lists against the bundled database. Removing a favourite goes through a
 * confirm dialog. Cancel must leave both the list and the favorite column of Contents as they
 * were; submit must clear the flag and drop the row. Some tests first set favorite on every row,
 * or on none, by writing to the database before launch; this checks paging by twenty, the empty
 * text, and that the list follows changes made on other screens. Search tests type text and wait
 * for the delayed query, then check results, paging and odd characters.
 */
package com.fenralia.pregnant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.pregnant.activities.BaseActivity;
import com.fenralia.pregnant.activities.ContentActivtiy;
import com.fenralia.pregnant.activities.FavoritesActivity;
import com.fenralia.pregnant.activities.SearchActivity;
import com.fenralia.pregnant.activities.SubCatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The favourites screen with its confirm dialog, and search; both from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesSearchTest {
    @Before
    public void setUp() throws Exception {
        App.freshDatabase();
    }

    /** Opens a screen from the home screen's drawer, as a user does. */
    static <T extends Activity> T fromDrawer(int item, Class<T> screen) {
        // The menu button starts the drawer, but it only finishes sliding once App.finishSlide
        // runs, so the item can then be clicked.
        BaseActivity home = (BaseActivity) App.launch();
        home.findViewById(R.id.lMenuHome).performClick();
        App.finishSlide(home.drawer);
        home.findViewById(item).performClick();
        return App.next(home, screen);
    }

    /**
     * Reads only the rows currently attached to the list, so for a long list it reflects the
     * visible part, not the adapter count.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_title_sub_cat_row)).getText().toString());
        }
        return titles;
    }

    /**
     * Taps a row's heart and answers the dialog with the given button. It then idles a further
     * second so that delayed list updates finish.
     */
    private static void unfavourite(RecyclerView list, int position, int button) {
        App.tapRow(list, position, R.id.lFave_sub_cat_row);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(button).performClick();
        App.settle();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    @Test
    public void favouritesListAndRemoveFirstMiddleAndLastWithTheConfirmDialog() {
        FavoritesActivity favorites = fromDrawer(R.id.lFav_nav_menu, FavoritesActivity.class);
        RecyclerView list = favorites.findViewById(R.id.favorites_recycler);
        // Three items are marked favourite in the bundled database, and they are listed in this
        // order.
        assertEquals(List.of("هفته ۲ بارداری", "میوه‌های مفید", "یوگای بارداری"), titles(list));

        // Cancelling on the middle row, item 27, keeps all three rows and leaves the item marked.
        unfavourite(list, 1, R.id.lCancel_confirm_dialog);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(1, ReadingPathTest.query("SELECT favorite FROM Contents WHERE id = 27"));

        unfavourite(list, 1, R.id.lSubmit_confirm_dialog);
        assertEquals(0, ReadingPathTest.query("SELECT favorite FROM Contents WHERE id = 27"));
        assertEquals(List.of("هفته ۲ بارداری", "یوگای بارداری"), titles(list));
        unfavourite(list, 1, R.id.lSubmit_confirm_dialog);
        assertEquals(List.of("هفته ۲ بارداری"), titles(list));
        // With one row left the empty text stays hidden; it shows only after the last row goes.
        assertEquals(View.GONE, favorites.findViewById(R.id.txtEmptyList).getVisibility());
        unfavourite(list, 0, R.id.lSubmit_confirm_dialog);
        assertEquals(List.of(), titles(list));
        assertEquals(0, ReadingPathTest.query("SELECT count(*) FROM Contents WHERE favorite = 1"));
        assertEquals(View.VISIBLE, favorites.findViewById(R.id.txtEmptyList).getVisibility());
    }

    @Test
    public void favouritesPageByTwentyAndKeepEveryRowWhenAScrolledRowGoes() {
        SQLiteDatabase db = App.database();
        // Marking every item as favourite gives more rows than one page holds, so the list starts
        // with 20.
        db.execSQL("UPDATE Contents SET favorite = 1");
        db.close();
        // The text of the menu entry opens the same screen as its layout does.
        FavoritesActivity favorites = fromDrawer(R.id.txt_faves_nav_menu, FavoritesActivity.class);
        RecyclerView list = favorites.findViewById(R.id.favorites_recycler);
        assertEquals(20, list.getAdapter().getItemCount());

        list.scrollBy(0, 300); // not yet at the end of the first page
        App.settle();
        // Row 12 is removed before the list reaches the end of its first page, which tests paging
        // after a removal.
        unfavourite(list, 12, R.id.lSubmit_confirm_dialog);
        assertEquals(0, ReadingPathTest.query("SELECT favorite FROM Contents WHERE id = 13"));
        App.scrollToEnd(list);
        App.scrollToEnd(list);
        // The two scrolls load the rest: 35 items in all, minus the one removed, gives 34, so the
        // removal made paging skip or repeat no row.
        assertEquals(34, list.getAdapter().getItemCount());
        // The last row, at position 33, still opens the right item, showing that positions match
        // the data after the removal.
        App.tapRow(list, 33, R.id.rlayout_sub_cat_row);
        ContentActivtiy content = App.next(favorites, ContentActivtiy.class);
        assertEquals("خواب راحت", ((TextView) content.findViewById(R.id.txt_title_content)).getText().toString());
    }

    @Test
    public void favouritesShowEmptyTextAndFollowOtherScreens() throws Exception {
        SQLiteDatabase db = App.database();
        db.execSQL("UPDATE Contents SET favorite = 0");
        db.close();
        FavoritesActivity favorites = fromDrawer(R.id.lFav_nav_menu, FavoritesActivity.class);
        RecyclerView list = favorites.findViewById(R.id.favorites_recycler);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, favorites.findViewById(R.id.txtEmptyList).getVisibility());

        // openFirstCategory launches a new home screen and category screen. The favourites screen
        // stays alive and must update from the heart taps made there.
        SubCatActivity subCat = ReadingPathTest.openFirstCategory();
        RecyclerView items = subCat.findViewById(R.id.sub_cats_recycler);
        // Row 3 of the first category becomes the only favourite and appears in the still open
        // favourites list.
        App.tapRow(items, 3, R.id.lFave_sub_cat_row);
        assertEquals(List.of("هفته ۴ بارداری"), titles(list));
        assertEquals(View.GONE, favorites.findViewById(R.id.txtEmptyList).getVisibility());
        // Tapping the same heart again unmarks the item, and the favourites list empties without
        // being reopened.
        App.tapRow(items, 3, R.id.lFave_sub_cat_row);
        App.settle();
        assertEquals(List.of(), titles(list));
    }

    /**
     * The progress bar must show as soon as there is text and stay hidden for empty text. Three
     * seconds then let the delayed search run.
     */
    private static void type(SearchActivity search, String text) {
        ((EditText) search.findViewById(R.id.edtSearch)).setText(text);
        assertEquals(!text.isEmpty() ? View.VISIBLE : View.GONE,
                search.findViewById(R.id.progress_search_result).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        App.settle();
    }

    @Test
    public void searchFindsTitlesAndBodiesPagesAndOpensAResult() {
        SearchActivity search = fromDrawer(R.id.lSearch_nav_menu, SearchActivity.class);
        RecyclerView results = search.findViewById(R.id.search_result_recycler);

        type(search, "ویتامین"); // in one title and in one body
        assertEquals(List.of("ویتامین‌های ضروری بارداری", "میوه‌های مفید"), titles(results));
        assertEquals(View.GONE, search.findViewById(R.id.progress_search_result).getVisibility());

        type(search, "هفته");
        // The word matches 25 items, so the first page shows 20, and scrolling to the end loads
        // the last 5.
        assertEquals(20, results.getAdapter().getItemCount());
        App.scrollToEnd(results);
        assertEquals(25, results.getAdapter().getItemCount());
        App.tapRow(results, 0, R.id.rlayout_sub_cat_row);
        assertEquals("هفته ۱ بارداری", ((TextView) App.next(search, ContentActivtiy.class).findViewById(R.id.txt_title_content)).getText().toString());

        // Clearing the text empties the results rather than listing everything.
        type(search, "");
        assertEquals(0, results.getAdapter().getItemCount());
    }

    @Test
    public void searchWithNothingFoundAndWithQuotesOrPercent() {
        SearchActivity search = fromDrawer(R.id.lSearch_nav_menu, SearchActivity.class);
        RecyclerView results = search.findViewById(R.id.search_result_recycler);
        // Text with a quote or a percent sign must find nothing and show the not-found text,
        // rather than fail or match everything.
        type(search, "it's 100");
        assertEquals(0, results.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.txt_no_item_found).getVisibility());
        type(search, "50% '");
        assertEquals(0, results.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.txt_no_item_found).getVisibility());
    }
}
