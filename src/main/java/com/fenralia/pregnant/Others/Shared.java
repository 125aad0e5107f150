/*
 * Stores and reads the app's display and ad settings in one private SharedPreferences file:
 * database version, font file, font display name, font size, line spacing and an interstitial
 * counter. Every setter writes through a single Editor created in the constructor and commits with
 * apply(), and every getter returns a fixed default when its key has never been written.
 */
package com.fenralia.pregnant.Others;

import android.content.Context;
import android.content.SharedPreferences;

public class Shared {

    private static final String shared_name = "shared_public_info";

    private static final String key_db_version = "dbVersion";
    private static final String key_type_font = "typeFont";
    private static final String key_type_font_name = "typeFontName";
    private static final String key_type_size_font = "sizeFont";
    private static final String key_space_lines = "spaceLines";
    private SharedPreferences pref;
    /**
     * One Editor is reused by every setter. apply() updates the in-memory preferences at once and
     * writes to disk in the background, so a getter called right after a setter already sees the
     * new value.
     */
    private SharedPreferences.Editor editor;
    private static final String key_counter_show_interstial = "counterShowInterstial";
    private Context context;

    public Shared(Context context) {
        pref = context.getSharedPreferences(shared_name, Context.MODE_PRIVATE);

        // The editor is built once here, so all later setters share it instead of opening a new
        // one per call.
        editor = pref.edit();

        this.context = context;
    }

    public void setDbVersion(int dbVersion) {
        editor.putInt(key_db_version, dbVersion);
        editor.apply();

    }

    public int getDbVersion() {
        // This returns 0 until setDbVersion has been called once.
        return pref.getInt(key_db_version, 0);
    }


    public void setTypeFont(String typeFont) {
        editor.putString(key_type_font, typeFont);
        editor.apply();

    }

    public String getTypeFont() {
        return pref.getString(key_type_font, "iran_yekan_medium.ttf");
    }

    public void setTypeFontName(String typeFontName) {
        editor.putString(key_type_font_name, typeFontName);
        editor.apply();

    }

    public String getTypeFontName() {
        return pref.getString(key_type_font_name, "ایران یکان");
    }


    public void setSizeFont(int sizeFont) {
        editor.putInt(key_type_size_font, sizeFont);
        editor.apply();

    }

    public int getSizeFont() {
        // A font size of 16 is used until one is saved.
        return pref.getInt(key_type_size_font, 16);
    }

    public void setSpacelines(int spaceLines) {
        editor.putInt(key_space_lines, spaceLines);
        editor.apply();

    }

    public int getSpacelines() {
        // A line spacing of 0 is used until one is saved; ContentActivtiy passes this value to
        // setLineSpacing as extra spacing.
        return pref.getInt(key_space_lines, 0);
    }

    public void setCounterShowInterstial(int counter) {
        editor.putInt(key_counter_show_interstial, counter);
        editor.apply();

    }

    public int getCounterShowInterstial() {
        // BaseActivity adds 1 to this value on each "inner" ad request. Starting from the default
        // 0, the first request gives 1 and shows no ad, and the second gives 2 and takes the ad
        // path.
        return pref.getInt(key_counter_show_interstial, 0);
    }

}
