package com.fenralia.pregnant.interfaces;

/**
 * Answer of Utils.setup_tp_banner: true when the pandora banner is to show, false when the
 * standard banner came and shows.
 */
public interface OnSetupBanner {
    void onSetupBanner(boolean flag);
}
