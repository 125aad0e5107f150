/*
 * Declares a single no-argument callback, exitApp, for implementers.
 */
package com.fenralia.pregnant.interfaces;

public interface ExitApp {
    void exitApp();
}
