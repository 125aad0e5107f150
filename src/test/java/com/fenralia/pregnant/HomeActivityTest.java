/*
 * Launches the app on a fresh copy of the bundled database and checks that the home list shows the
 * three categories in order, each with its item count. It reads the adapter's item count and each
 * row's title and count views.
 */
package com.fenralia.pregnant;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.pregnant.activities.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Before
    public void setUp() throws Exception {
        App.freshDatabase();
    }

    @Test
    public void homeListsEveryCategoryOfTheBundledDatabase() {
        Activity home = App.launch();
        assertEquals(HomeActivity.class, home.getClass());

        RecyclerView cats = home.findViewById(R.id.cats_recycler);
        // The counts 25, 6 and 4 add up to the 35 items of the database.
        String[][] expected = {{"هفته به هفته بارداری", "25"}, {"تغذیه در بارداری", "6"}, {"ورزش و سلامت مادر", "4"}};
        assertEquals(expected.length, cats.getAdapter().getItemCount());
        for (int i = 0; i < expected.length; i++) {
            android.view.View row = cats.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(expected[i][0], ((TextView) row.findViewById(R.id.txt_title_cat)).getText().toString());
            assertEquals(expected[i][1], ((TextView) row.findViewById(R.id.txt_count_sub_cat)).getText().toString());
        }
    }
}
