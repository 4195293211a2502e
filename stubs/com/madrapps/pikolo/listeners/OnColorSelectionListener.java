/*
 * Stand-in for the pikolo colour picker (com.madrapps.pikolo), which no registry serves: written
 * here from how this app uses it. See README.md.
 */
package com.madrapps.pikolo.listeners;

public interface OnColorSelectionListener {
    void onColorSelected(int color);

    void onColorSelectionStart(int color);

    void onColorSelectionEnd(int color);
}
