/*
 * Click handler that closes the level screen by finishing its Nivel activity.
 */
package com.rb.tablas;

import android.view.View;

class CloseLevelListener implements View.OnClickListener {
    final Nivel level;

    CloseLevelListener(Nivel nivel) {
        this.level = nivel;
    }


    @Override
    public void onClick(View v) {
        level.finish();
    }
}
