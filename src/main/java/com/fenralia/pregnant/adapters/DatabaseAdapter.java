/*
 * Serves the app's data from a prebuilt SQLite file that ships in assets and is copied to a fixed
 * path under the app's databases directory. The constructor makes the copy when the version saved
 * through Shared is below db_version or the file is missing, then saves the version. Callers take
 * the shared instance from getInstance, call open before any query, and call close afterwards, as
 * FavoritesAdapter does; every query method uses the db field that open sets. Query methods map
 * cursor rows from the Categories and Contents tables into Category and Content objects, and the
 * paged ones take a limit and an optional offset.
 */
package com.fenralia.pregnant.adapters;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.fenralia.pregnant.Others.Shared;
import com.fenralia.pregnant.entities.Category;
import com.fenralia.pregnant.entities.Content;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DatabaseAdapter extends SQLiteOpenHelper {

    /**
     * Created lazily by getInstance and kept for the process, so all callers share one helper and
     * one db handle.
     */
    private static DatabaseAdapter instance = null;
    private static final int db_version = 1;
    private static final String db_location = "/data/data/com.fenralia.pregnant/databases/";
    private static final String db_name = "db_publicInfo.db";
    private static final String key_id = "id";
    private static final String key_name = "name";
    private static final String key_count = "count";
    private static final String key_title = "title";
    private static final String key_content = "content";
    private static final String key_favorite = "favorite";
    private static final String key_sub_id = "sub_id";
    private static final String tbl_categories = "Categories";
    private static final String tbl_contents = "Contents";
    private static String TAG = DatabaseAdapter.class.getSimpleName();
    private SQLiteDatabase db;
    private Context context;
    private Shared shared;

    public static DatabaseAdapter getInstance(Context context) {
        // The application context is stored, so the long-lived singleton does not hold on to the
        // Activity that first asked for it.
        if (instance == null)
            instance = new DatabaseAdapter(context.getApplicationContext());
        return instance;
    }

    public DatabaseAdapter(Context context) {
        super(context, db_name, null, db_version);
        this.context = context;

        shared = new Shared(context);

        // The copy is made only after a version bump or when the file is absent. An existing,
        // current file is kept, along with any favorite flags already written to it.
        if (shared.getDbVersion() < db_version || !db_exists()) {
            check_database();
            // The version is saved after the copy, so later constructions skip copying for as long
            // as the file exists.
            shared.setDbVersion(db_version);
        }
    }

    /*Checking database file is exists on /data/data/..../name*/
    private boolean db_exists() {
        boolean db_exists = false;
        try {
            // This is the same path that open() reads, built from db_location and db_name.
            db_exists = new File(db_location + db_name).exists();

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        return db_exists;
    }

    /* Replaces the database file in /data/data/..../name with a fresh copy
     * from the assets folder, deleting any old one first.
     * */

    private void check_database() {
        try {
            File dir = new File(db_location);
            // mkdir creates only the last directory in the path, so its parent must already exist.
            if (!dir.exists()) dir.mkdir();

            // The same File is first deleted and then used as the copy destination, so the new
            // file replaces the old one in place.
            File oldFile = new File(db_location + db_name);
            if (oldFile.exists()) {
                oldFile.delete();
            }

            // The asset has the same name as the target file, and copy_db closes both streams when
            // it finishes.
            InputStream inputReader = context.getAssets().open(db_name);
            FileOutputStream outputWriter = new FileOutputStream(oldFile);
            copy_db(inputReader, outputWriter);
        } catch (Exception e) {
        }
    }

    private void copy_db(InputStream input, OutputStream output) {
        try {
            byte[] buffer = new byte[1024];
            int length;

            // The copy runs in 1 KB chunks; read returns -1 at the end of the stream, and that
            // ends the loop.
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }

            output.flush();
            output.close();
            input.close();
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }
    }

    public void open() {
        // The file is opened directly by path instead of through SQLiteOpenHelper. A new handle is
        // made only when there is none or the old one is closed, so calling open twice reuses the
        // first handle.
        if (db == null || !db.isOpen())
            db = SQLiteDatabase.openDatabase(db_location + db_name, null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public void close() {
        // After close, the field still holds the closed handle. The next open() replaces it
        // because isOpen() returns false.
        if (db != null)
            db.close();
    }

    /*
     *  Get categories ...
     */
    public ArrayList<Category> getCategories() {
        ArrayList<Category> categories = new ArrayList<>();
        // Returns every category in id order. The count column is read as a string.
        String query = "SELECT * FROM " + tbl_categories + " ORDER BY id";
        Cursor c = db.rawQuery(query, null);
        if (c.moveToFirst()) {
            do {
                Category category = new Category();
                category.setId(c.getInt(c.getColumnIndex(key_id)));
                category.setName(c.getString(c.getColumnIndex(key_name)));
                category.setCount(c.getString(c.getColumnIndex(key_count)));
                categories.add(category);
            } while (c.moveToNext());
        }
        c.close();
        return categories;
    }

    public ArrayList<Content> getSubCat(int cat_id, int limit, int offset) {
        ArrayList<Content> contents = new ArrayList<>();
        // Selects contents whose sub_id equals the category id and reads only the list columns id,
        // title and favorite. The body text is loaded separately by getSubCatById. With limit 20
        // and offset 40 the query ends in LIMIT 20 OFFSET 40, which is the third page. An offset
        // of 0 leaves the clause out, which gives the same first page.
        String query = "SELECT id,title,favorite from " + tbl_contents + " WHERE sub_id = " + cat_id + " ORDER BY id LIMIT " + limit;

        if (offset != 0) {
            query += " OFFSET  " + offset;
        }
        Cursor c = db.rawQuery(query, null);

        if (c.moveToFirst()) {
            do {
                Content content = new Content();
                content.setId(c.getInt(c.getColumnIndex(key_id)));
                content.setTitle(c.getString(c.getColumnIndex(key_title)));
                content.setFavorite(c.getInt(c.getColumnIndex(key_favorite)));
                contents.add(content);
            } while (c.moveToNext());
        }
        c.close();

        return contents;
    }

    public void update_sub_cat(int favorite, int sub_id) {

        // Sets the favorite flag on one content row, chosen by id. rawQuery is lazy, so the
        // statement only runs once the cursor is moved; moveToFirst is what makes the update take
        // effect.
        String query = "UPDATE " + tbl_contents + " SET favorite = " + favorite + " WHERE id = " + sub_id;
        Cursor c = db.rawQuery(query, null);
        if (c.moveToFirst()) {
            while (c.moveToNext()) {

            }
        }
        c.close();
    }

    public Content getSubCatById(int id) {
        String query = "SELECT * FROM " + tbl_contents + " WHERE id = " + id;
        Cursor c = db.rawQuery(query, null);
        // When no row has this id, the method returns a new Content with nothing set, not null.
        // With a unique id the loop runs once.
        Content content = new Content();
        if (c.moveToFirst()) {
            do {
                content.setId(c.getInt(c.getColumnIndex(key_id)));
                content.setTitle(c.getString(c.getColumnIndex(key_title)));
                content.setContent(c.getString(c.getColumnIndex(key_content)));
                content.setFavorite(c.getInt(c.getColumnIndex(key_favorite)));
                content.setSub_id(c.getInt(c.getColumnIndex(key_sub_id)));
            } while (c.moveToNext());
        }
        c.close();
        return content;
    }

    public ArrayList<Content> getRelatedSubCat(int sub_cat) {
        // Picks up to 10 random rows with the same sub_id, so each call can return a different set
        // in a different order.
        String query = "SELECT id,title FROM " + tbl_contents + " WHERE sub_id = " + sub_cat + " ORDER BY RANDOM() limit 10";
        ArrayList<Content> contents = new ArrayList<>();
        Cursor c = db.rawQuery(query, null);
        if (c.moveToFirst()) {
            do {
                Content content = new Content();
                content.setId(c.getInt(c.getColumnIndex(key_id)));
                content.setTitle(c.getString(c.getColumnIndex(key_title)));
                contents.add(content);
            } while (c.moveToNext());
        }
        c.close();
        return contents;
    }

    public ArrayList<Content> searchRequest(String key, int limit, int offset) {

        // The search text is bound as a parameter for both LIKE clauses, while limit and offset
        // are ints appended to the query.
        String query = "SELECT id,title,favorite from " + tbl_contents + " WHERE (title like ?" + " OR " + key_content + " like ?)" + " ORDER BY id LIMIT " + limit;

        if (offset != 0) {

            query += " OFFSET " + offset;
        }
        // The % on each side matches the key anywhere in the title or the content. SQLite's LIKE
        // ignores ASCII case, so "Iron" also matches "iron". A % or _ inside key also acts as a
        // wildcard.
        String pattern = "%" + key + "%";
        Cursor c = db.rawQuery(query, new String[]{pattern, pattern});
        ArrayList<Content> contents = new ArrayList<>();
        if (c.moveToFirst()) {
            do {
                Content content = new Content();
                content.setId(c.getInt(c.getColumnIndex(key_id)));
                content.setTitle(c.getString(c.getColumnIndex(key_title)));
                content.setFavorite(c.getInt(c.getColumnIndex(key_favorite)));
                contents.add(content);
            } while (c.moveToNext());
        }
        c.close();
        return contents;
    }

    public ArrayList<Content> getFavorites(int limit, int offset) {

        // Favorites are the rows whose flag is exactly 1, the value event_click_fave writes when
        // an item is marked.
        String query = "SELECT id,title,favorite from " + tbl_contents + " WHERE favorite = 1 ORDER BY id LIMIT " + limit;

        if (offset != 0) {

            query += " OFFSET " + offset;
        }
        Cursor c = db.rawQuery(query, null);
        ArrayList<Content> favorites = new ArrayList<>();
        if (c.moveToFirst()) {
            do {
                Content content = new Content();
                content.setId(c.getInt(c.getColumnIndex(key_id)));
                content.setTitle(c.getString(c.getColumnIndex(key_title)));
                content.setFavorite(c.getInt(c.getColumnIndex(key_favorite)));
                favorites.add(content);
            } while (c.moveToNext());
        }
        c.close();
        return favorites;
    }


    /**
     * Both callbacks are empty: the schema comes from the copied asset, and the version is tracked
     * through Shared, not by the helper.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
    }
}
