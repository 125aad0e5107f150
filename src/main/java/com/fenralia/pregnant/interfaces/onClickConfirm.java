/*
 * Callback that hands an int position to its listener through OnClickSubmit.
 */
package com.fenralia.pregnant.interfaces;

public interface onClickConfirm {
    void OnClickSubmit(int position);
}
