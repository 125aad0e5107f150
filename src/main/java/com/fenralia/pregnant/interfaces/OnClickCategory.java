/*
 * Callback that hands a Category to its listener through onClickCat.
 */
package com.fenralia.pregnant.interfaces;

import com.fenralia.pregnant.entities.Category;

public interface OnClickCategory {
    void onClickCat(Category category);
}
