/*
 * Callback that hands a Font to its listener through onClickFontType.
 */
package com.fenralia.pregnant.interfaces;

import com.fenralia.pregnant.entities.Font;

public interface OnClickFontSettings {
    void onClickFontType(Font font);
}
