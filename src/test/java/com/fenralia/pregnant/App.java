package com.fenralia.pregnant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.pregnant.adapters.DatabaseAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/**
 * Test helpers: start the app as the launcher does, follow the screens it opens, and give every
 * test a fresh copy of the bundled database (the adapter is a process-wide singleton).
 */
public final class App {
    public static final String DB = "/data/data/com.fenralia.pregnant/databases/db_publicInfo.db";

    public static void freshDatabase() throws Exception {
        new File(DB).delete();
        Field instance = DatabaseAdapter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The app's copy of the bundled database, made by the app's own adapter, open for writing. */
    public static SQLiteDatabase database() {
        DatabaseAdapter.getInstance(RuntimeEnvironment.getApplication());
        return SQLiteDatabase.openDatabase(DB, null, SQLiteDatabase.OPEN_READWRITE);
    }

    /** Starts the activity that the manifest names as launcher, with the launcher's intent. */
    public static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(intent);
    }

    /** Starts the screen that {@code from} asked for last, checking that it is {@code expected}. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return (T) start(intent);
    }

    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs what the main thread has queued, the next frame's layout included. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
    }

    /** Taps the view {@code id} of the row at {@code position} of a list. */
    public static void tapRow(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        settle();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        settle();
    }

    /**
     * Lets the drawer finish its slide: without drawing, as here, its animation moves only when
     * computeScroll is called.
     */
    public static void finishSlide(DrawerLayout drawer) {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        drawer.computeScroll();
        settle();
    }

    /** Scrolls a list down from its top to its last row, as a user does to load the next page. */
    public static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(0);
        settle();
        list.scrollBy(0, 100000);
        settle();
    }
}
