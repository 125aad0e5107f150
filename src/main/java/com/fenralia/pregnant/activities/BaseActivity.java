/*
 * Base screen that puts a drawer with a NavMenuFrag around each subclass's content and runs the
 * interstitial ad flow. showSplashAd and showSplashBtnAd choose a branch from the ad_type string
 * resource. The "inner" branches use the counter saved in Shared to try an ad only on every second
 * call. The button branches try one on every press. A static flag, shared by all screens, switches
 * between the Tapsell and Pandora calls. Every branch ends by calling onShowInterstitialAd(key),
 * an empty hook that subclasses override to go on after the ad.
 */
package com.fenralia.pregnant.activities;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fenralia.pregnant.Others.Shared;
import com.fenralia.pregnant.Others.TapsellManager;
import com.fenralia.pregnant.R;
import com.fenralia.pregnant.fragments.NavMenuFrag;
import com.pandora.Pandora;

public class BaseActivity extends AppCompatActivity {
    /**
     * This field is static, so all activities share one TapsellManager. It is created by whichever
     * activity runs onCreate first.
     */
    public static TapsellManager tapsellManager;
    public static String TAG = BaseActivity.class.getSimpleName();
    public DrawerLayout drawer;
    private NavMenuFrag navMenuFrag;
    private Shared shared;
    /**
     * This flag is static, so its value carries over between screens. In the tp branches, true
     * means the next ad goes to Tapsell. Closing a Tapsell ad sets it to false, so the next
     * qualifying call goes to Pandora and sets it back to true. In the p branches it switches
     * between displayEndSplash and displayAppList.
     */
    private static boolean flag = true;
    private String ad_type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_base);

        // setStatusBarColor exists only from API 21. It also needs
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set for the color to show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.medium_status_bar));
        }

        drawer = findViewById(R.id.drawer);
        // The fragment is declared in layout_base, so it must be present there. Otherwise the
        // set_drawer call below throws NullPointerException.
        navMenuFrag = (NavMenuFrag) getSupportFragmentManager().findFragmentById(R.id.nav_menu_frag);
        navMenuFrag.set_drawer(drawer);
        shared = new Shared(this);
        // This resource chooses the ad branch. It is compared without regard to case against "tp",
        // "t" and "p". Any other value skips ads and calls onShowInterstitialAd straight away.
        ad_type = getResources().getString(R.string.ad_type);
        if (tapsellManager == null) {
            tapsellManager = TapsellManager.getInstance(this);
        }
    }


    /**
     * The key is not read by the ad code; it is handed unchanged to onShowInterstitialAd once the
     * ad flow ends.
     */
    public void showSplashAd(final int key) {
        if (ad_type.toLowerCase().equalsIgnoreCase("tp")) {
            show_tp_inner_ad(key);
        } else if (ad_type.toLowerCase().equalsIgnoreCase("t")) {
            show_t_inner_ad(key);
        } else if (ad_type.toLowerCase().equalsIgnoreCase("p")) {
            show_p_inner_ad(key);
        } else {
            onShowInterstitialAd(key);
        }
    }

    /**
     * The button flow has no key of its own, so it passes -1 to the hook.
     */
    public void showSplashBtnAd() {
        if (ad_type.toLowerCase().equalsIgnoreCase("tp")) {
            show_tp_btn_ad(-1);
        } else if (ad_type.toLowerCase().equalsIgnoreCase("t")) {
            show_t_btn_ad(-1);
        } else if (ad_type.toLowerCase().equalsIgnoreCase("p")) {
            show_p_btn_ad(-1);
        } else {
            onShowInterstitialAd(-1);
        }
    }

    //inner ad
    private void show_tp_inner_ad( final int key) {
        // For example, a stored 0 becomes 1, which is below 2, so 1 is saved and no ad is shown.
        // On the next call, 1 becomes 2, which takes the ad path and resets the stored value to 0.
        int counter = shared.getCounterShowInterstial() + 1;
        if (counter >= 2) {
            if (flag) {
                // Here the hook runs only later, from the ad callback, not before this method
                // returns.
                tapsellManager.showTapsellAd(this, new TapsellManager.IInterstitialListener() {
                    @Override
                    public void onAdClosed() {
                        flag = false;
                        onShowInterstitialAd(key);
                    }

                    @Override
                    public void onAdNotLoaded() {
                        onShowInterstitialAd(key);
                        Pandora.get().displayAppList();
                    }
                });
            } else {
                flag = true;
                onShowInterstitialAd(key);
                Pandora.get().displayAppList();
            }
            // The counter is reset as soon as the ad path is taken, before the ad's callback runs,
            // whatever the outcome.
            shared.setCounterShowInterstial(0);
        } else {
            shared.setCounterShowInterstial(counter);
            onShowInterstitialAd(key);
        }
    }

    //btn ad
    private void show_tp_btn_ad( final int key){
        // This follows the same Tapsell/Pandora switching as the tp inner branch but has no
        // counter, so it acts on every press.
        if (flag) {
            tapsellManager.showTapsellAd(this, new TapsellManager.IInterstitialListener() {
                @Override
                public void onAdClosed() {
                    flag = false;

                    onShowInterstitialAd(key);
                }

                @Override
                public void onAdNotLoaded() {
                    onShowInterstitialAd(key);
                    Pandora.get().displayAppList();
                }
            });
        } else {
            flag = true;
            onShowInterstitialAd(key);
            Pandora.get().displayAppList();
        }
    }

    //inner ad
    private void show_t_inner_ad(final int key) {
        // In this branch the counter is reset only when an ad closes. If the show fails, the
        // stored value stays where it was. For example, a stored 1 gives 2, the show fails, 1 is
        // kept, and the next call tries again.
        int counter = shared.getCounterShowInterstial() + 1;
        if (counter >= 2) {
            tapsellManager.showTapsellAd(this, new TapsellManager.IInterstitialListener() {
                @Override
                public void onAdClosed() {
                    shared.setCounterShowInterstial(0);
                    onShowInterstitialAd(key);
                    Log.e(TAG, "tapsell_inner_ad, onAdClosed!");
                }

                @Override
                public void onAdNotLoaded() {
                    onShowInterstitialAd(key);
                    Log.e(TAG, "tapsell_inner_ad, onAdNotLoaded!");
                }
            });
        } else {
            shared.setCounterShowInterstial(counter);
            onShowInterstitialAd(key);
            Log.e(TAG, "showTapsellSplashAd:not showww ");
        }
    }

    //btn ad
    private void show_t_btn_ad(final int key) {
        // Every press tries a Tapsell ad, and the hook runs from whichever callback fires.
        tapsellManager.showTapsellAd(this, new TapsellManager.IInterstitialListener() {
            @Override
            public void onAdClosed() {
                onShowInterstitialAd(key);
                Log.e(TAG, "tapsell_inner_ad, onAdClosed!");
            }

            @Override
            public void onAdNotLoaded() {
                onShowInterstitialAd(key);
                Log.e(TAG, "tapsell_inner_ad, onAdNotLoaded!");
            }
        });
    }
    //inner ad
    private void show_p_inner_ad(final int key) {
        int counter = shared.getCounterShowInterstial() + 1;
        if (counter >= 2) {
            // In the p branches the hook runs first and the Pandora call comes after it, with no
            // callback to wait for.
            onShowInterstitialAd(key);
            if (flag) {
                Pandora.get().displayEndSplash();
            } else {
                Pandora.get().displayAppList();
            }
            // The flag is flipped after each call, so displayEndSplash and displayAppList take
            // turns across qualifying calls.
            flag = !flag;
            shared.setCounterShowInterstial(0);
        } else {
            shared.setCounterShowInterstial(counter);
            onShowInterstitialAd(key);
            Log.e(TAG, "showTapsellSplashAd:not showww ");
        }
    }
    //btn ad
    private void show_p_btn_ad(final int key) {
        onShowInterstitialAd(key);
        if (flag) {
            Pandora.get().displayEndSplash();
        } else {
            Pandora.get().displayAppList();
        }
        flag = !flag;
    }

    /**
     * This is empty by default. A subclass overrides it to go on after the ad flow, receiving -1
     * from the button path or the caller's key from the inner path.
     */
    public void onShowInterstitialAd( int key) {
    }

    /**
     * The drawer opens from the END side; calling this toggles it between open and closed.
     */
    public void open_close_drawer() {
        if (!drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.openDrawer(GravityCompat.END);
        } else if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        }
    }

    /**
     * This passes the position to the nav menu fragment, which highlights that entry.
     */
    public void setSelectedItem(int position) {
        navMenuFrag.setSelectedItem(position);
    }

}
