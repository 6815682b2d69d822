/*
 * Backspace key of the level keypad: it removes the last typed digit from the level's input and
 * shows the shorter text, and it leaves an empty input unchanged.
 */
package com.rb.tablas;

import android.view.View;

class BackspaceListener implements View.OnClickListener {
    final Nivel level;

    BackspaceListener(Nivel nivel) {
        this.level = nivel;
    }


    @Override
    public void onClick(View v) {
        if (level.input.length() > 0) {
            level.input = level.input.substring(0, level.input.length() - 1);
            level.inputView.setText(level.input);
        }
    }
}
