/*
 * Boots the app under Robolectric from the launcher intent that the package manager reports, then
 * prints the home screen's title followed by one line of text for each attached row of the
 * category list. The activity class is looked up by name from that intent, so the program starts
 * whatever the manifest names as launcher.
 */
package com.fenralia.pregnant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, which stands in for the device: it launches the activity that
 * the manifest names as launcher and prints what the home screen shows.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(type, launcher).setup().get();
        // Runs what the main thread queued during setup, so the list has laid out its rows before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println(type.getSimpleName() + ": " + ((TextView) home.findViewById(R.id.txt_title_home)).getText());
        RecyclerView list = home.findViewById(R.id.cats_recycler);
        // Only the rows the RecyclerView has attached as children are printed, which may be fewer
        // than its adapter holds.
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder("  ");
            collectText(list.getChildAt(i), row);
            System.out.println(row);
        }
    }

    /**
     * Walks the view tree depth first, appending each TextView's text and two spaces; views that
     * are neither TextView nor ViewGroup add nothing.
     */
    private static void collectText(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append("  ");
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectText(group.getChildAt(i), out);
        }
    }
}
