/*
 * Follows the reading path from the home screen into a category, its paged item list, an item and
 * the items related to it, checking text, style, favourites and sharing. Each test starts on a
 * fresh copy of the bundled database; some tests change it first through App.database and only
 * then launch. query and titleOf read the app's database file directly, so assertions see what the
 * app wrote rather than what the screen shows. The other test classes also use openFirstCategory
 * and drawableOf.
 */
package com.fenralia.pregnant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.pregnant.Others.Shared;
import com.fenralia.pregnant.activities.ContentActivtiy;
import com.fenralia.pregnant.activities.SubCatActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** From the home screen to an item, its related items, favourites, share. */
@RunWith(RobolectricTestRunner.class)
public class ReadingPathTest {
    @Before
    public void setUp() throws Exception {
        App.freshDatabase();
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first column of the first row as an int; the SQL must yield at least one row.
     */
    static int query(String sql) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(App.DB, null, SQLiteDatabase.OPEN_READONLY);
        // The cursor and then the database are closed, so repeated calls leave no handle open.
        try (Cursor c = db.rawQuery(sql, null)) {
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            db.close();
        }
    }

    static SubCatActivity openFirstCategory() {
        Activity home = App.launch();
        App.tapRow(list(home, R.id.cats_recycler), 0, R.id.rlayout_cat_row);
        return App.next(home, SubCatActivity.class);
    }

    @Test
    public void categoryOpensWithItsItemsTenAtATime() {
        SubCatActivity subCat = openFirstCategory();
        assertEquals("هفته به هفته بارداری", text(subCat, R.id.txt_title_toolbar_sub_cat));
        RecyclerView items = list(subCat, R.id.sub_cats_recycler);
        // Items load ten at a time: 10, then 20, then 25, because the category holds 25 items.
        assertEquals(10, items.getAdapter().getItemCount());

        App.scrollToEnd(items);
        assertEquals(20, items.getAdapter().getItemCount());
        App.scrollToEnd(items);
        assertEquals(25, items.getAdapter().getItemCount());
        App.scrollToEnd(items); // the short page stopped the paging
        assertEquals(25, items.getAdapter().getItemCount());
        // The last loaded row opens the 25th item, which shows that appended pages keep their
        // positions.
        App.tapRow(items, 24, R.id.rlayout_sub_cat_row);
        assertEquals("هفته ۲۵ بارداری", text(App.next(subCat, ContentActivtiy.class), R.id.txt_title_content));
    }

    @Test
    public void homeWithOneCategoryShowsItsItemsDirectly() {
        SQLiteDatabase db = App.database();
        // With one category left and every item moved into it, the home screen skips the category
        // list. Its title becomes that category's name, and its list shows the items paged by ten.
        db.execSQL("DELETE FROM Categories WHERE id <> 2");
        db.execSQL("UPDATE Contents SET sub_id = 2");
        db.close();

        Activity home = App.launch();
        assertEquals("تغذیه در بارداری", text(home, R.id.txt_title_home));
        RecyclerView items = list(home, R.id.cats_recycler);
        assertEquals(10, items.getAdapter().getItemCount());
        App.scrollToEnd(items);
        assertEquals(20, items.getAdapter().getItemCount());

        // Row 12 is on the second page, and it opens the 13th item.
        App.tapRow(items, 12, R.id.rlayout_sub_cat_row);
        assertEquals("هفته ۱۳ بارداری", text(App.next(home, ContentActivtiy.class), R.id.txt_title_content));
    }

    @Test
    public void itemShowsTitleBodyInTheChosenStyleAndRelatedItemsReplaceIt() {
        // The text style is stored in Shared before launch, and the item screen reads it when it
        // opens.
        Shared shared = new Shared(RuntimeEnvironment.getApplication());
        shared.setTypeFont("iran_yekan_bold.ttf");
        shared.setSizeFont(20);
        shared.setSpacelines(6);
        SubCatActivity subCat = openFirstCategory();
        App.tapRow(list(subCat, R.id.sub_cats_recycler), 1, R.id.rlayout_sub_cat_row);
        ContentActivtiy content = App.next(subCat, ContentActivtiy.class);

        assertEquals("هفته ۲ بارداری", text(content, R.id.txt_title_toolbar_content));
        assertEquals("هفته ۲ بارداری", text(content, R.id.txt_title_content));
        TextView body = content.findViewById(R.id.txtDesc_content);
        assertTrue(body.getText().toString().startsWith("در هفته ۲ بارداری"));
        // The body uses the stored size 20 and spacing 6, while the title measures 22.
        assertEquals(20f, body.getTextSize(), 0.01);
        assertEquals(6f, body.getLineSpacingExtra(), 0.01);
        assertEquals(22f, ((TextView) content.findViewById(R.id.txt_title_content)).getTextSize(), 0.01);
        // The typeface is loaded from the fonts folder of the assets under the stored file name.
        assertEquals("fonts/iran_yekan_bold.ttf", shadowOf(body.getTypeface()).getFontDescription().getFamilyName());
        // Item 2 is a favourite in the bundled database, so the button shows the filled icon.
        assertEquals(R.drawable.ico_faved_2, drawableOf(content.findViewById(R.id.fab_fave_content)));

        RecyclerView related = list(content, R.id.related_content_recycler);
        assertEquals(10, related.getAdapter().getItemCount());
        App.tapRow(related, 0, R.id.rlayout_related_sub_cat_row);
        // Opening a related item finishes the current screen, so the new item replaces it rather
        // than stacking on it; the new item belongs to the same category, sub_id 1.
        assertTrue(content.isFinishing());
        ContentActivtiy next = App.next(content, ContentActivtiy.class);
        int id = next.getIntent().getIntExtra("Content", 0);
        assertEquals(1, query("SELECT sub_id FROM Contents WHERE id = " + id));
        assertEquals(text(next, R.id.txt_title_content), titleOf(id));
    }

    private static String titleOf(int id) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(App.DB, null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("SELECT title FROM Contents WHERE id = ?", new String[]{"" + id})) {
            c.moveToFirst();
            return c.getString(0);
        } finally {
            db.close();
        }
    }

    /**
     * Gives the resource id that a view's drawable was created from, so icons can be compared by
     * resource.
     */
    static int drawableOf(android.view.View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void heartOfARowAndTheContentButtonWriteTheFavouriteAndOtherScreensFollow() {
        SubCatActivity subCat = openFirstCategory();
        RecyclerView items = list(subCat, R.id.sub_cats_recycler);
        // The heart tap writes favorite 1 for item 1 at once and swaps the row's icon.
        App.tapRow(items, 0, R.id.lFave_sub_cat_row);
        assertEquals(1, query("SELECT favorite FROM Contents WHERE id = 1"));
        assertEquals(R.drawable.ico_faved, drawableOf(items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_fave_sub_cat_row)));

        App.tapRow(items, 0, R.id.rlayout_sub_cat_row);
        ContentActivtiy content = App.next(subCat, ContentActivtiy.class);
        FloatingActionButton fab = content.findViewById(R.id.fab_fave_content);
        assertEquals(R.drawable.ico_faved_2, drawableOf(fab));
        // Unmarking on the item screen writes 0 and also updates the row in the category list that
        // is still open.
        fab.performClick();
        App.settle();
        assertEquals(0, query("SELECT favorite FROM Contents WHERE id = 1"));
        assertEquals(R.drawable.ico_fave_2, drawableOf(fab));
        assertEquals(R.drawable.ico_fave, drawableOf(items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_fave_sub_cat_row)));
    }

    @Test
    public void shareSendsTitleStartOfBodyAndDownloadLink() throws Exception {
        SubCatActivity subCat = openFirstCategory();
        App.tapRow(list(subCat, R.id.sub_cats_recycler), 0, R.id.rlayout_sub_cat_row);
        ContentActivtiy content = App.next(subCat, ContentActivtiy.class);
        content.findViewById(R.id.lShareContent).performClick();
        Intent chooser = null;
        // The chooser is not started at once, so the test polls up to 100 times at 20 ms, about
        // two seconds.
        for (int i = 0; i < 100 && chooser == null; i++) {
            Thread.sleep(20);
            chooser = shadowOf(content).getNextStartedActivity();
        }
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(content.getString(R.string.share_title_text), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String body = "در هفته ۱ بارداری جنین رشد می‌کند و بدن مادر نیز تغییر می‌کند.\n"
                + "مراجعه منظم به پزشک، خواب کافی و آرامش در این هفته اهمیت زیادی دارد.\n";
        // The expected text is the title, a line break, then the body's first 100 characters with
        // their line breaks removed. After that come an ellipsis, a line break and the app's store
        // link.
        assertEquals("هفته ۱ بارداری\n" + body.substring(0, 100).replace("\n", "") + "...\n"
                + "https://cafebazaar.ir/app/com.fenralia.pregnant", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backAndMenuButtonsOfTheBars() {
        SubCatActivity subCat = openFirstCategory();
        subCat.findViewById(R.id.lMenuSubCat).performClick();
        App.finishSlide(subCat.drawer);
        // The drawer opens from the end side.
        assertTrue(subCat.drawer.isDrawerOpen(Gravity.END));
        subCat.findViewById(R.id.lBackSubCat).performClick(); // closes the drawer first
        App.finishSlide(subCat.drawer);
        assertFalse(subCat.drawer.isDrawerOpen(Gravity.END));
        assertFalse(subCat.isFinishing());
        // Once the drawer is closed, the same button finishes the screen.
        subCat.findViewById(R.id.lBackSubCat).performClick();
        assertTrue(subCat.isFinishing());
    }
}
