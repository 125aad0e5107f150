// Stand-in for the Pandora ad service, which is not rebuilt here: there is no ad network, so a
// display only logs that it was asked.
package com.pandora;

import android.util.Log;

public class Pandora {
    private static final String TAG = "Pandora";
    private static Pandora instance;

    public static Pandora get() {
        if (instance == null) instance = new Pandora();
        return instance;
    }

    public void displayAppList() {
        Log.i(TAG, "displayAppList asked; no ad network");
    }

    public void displayEndSplash() {
        Log.i(TAG, "displayEndSplash asked; no ad network");
    }
}
