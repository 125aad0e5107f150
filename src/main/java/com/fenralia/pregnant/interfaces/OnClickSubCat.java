package com.fenralia.pregnant.interfaces;

import com.fenralia.pregnant.entities.Content;

/**
 * A tap on a list row hands on the item id; a tap on its heart hands on the changed item.
 */
public interface OnClickSubCat {
    void onClickSubCat(int id);

    void onClickFave(Content content);
}
