package com.fenralia.pregnant.interfaces;

/**
 * Hands on the position of a favourites row whose favourite was removed.
 */
public interface OnClickFavoritesRow {
    void OnClickFave(int position);
}
