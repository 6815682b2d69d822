/*
 * Digit keys of the level keypad: the clicked view's id selects the digit appended to the level's
 * input, and the display is refreshed on every click. Input is limited to three characters, which
 * keeps the answer parsed by AnswerSubmitListener within int range.
 */
package com.rb.tablas;

import android.view.View;

class NumberPadListener implements View.OnClickListener {
    final Nivel level;

    NumberPadListener(Nivel nivel) {
        this.level = nivel;
    }


    @Override
    public void onClick(View v) {
        // A view id that matches none of the ten digit keys changes nothing, but the display below
        // is still refreshed.
        switch (v.getId()) {
            case R.id.bt7:
                // Each case appends only while fewer than three digits are typed, so after "125" a
                // press of 7 leaves "125".
                if (level.input.length() < 3) {
                    level.input += "7";
                }
                break;
            case R.id.bt8:
                if (level.input.length() < 3) {
                    level.input += "8";
                }
                break;
            case R.id.bt9:
                if (level.input.length() < 3) {
                    level.input += "9";
                }
                break;
            case R.id.bt4:
                if (level.input.length() < 3) {
                    level.input += "4";
                }
                break;
            case R.id.bt5:
                if (level.input.length() < 3) {
                    level.input += "5";
                }
                break;
            case R.id.bt6:
                if (level.input.length() < 3) {
                    level.input += "6";
                }
                break;
            case R.id.bt1:
                if (level.input.length() < 3) {
                    level.input += "1";
                }
                break;
            case R.id.bt2:
                if (level.input.length() < 3) {
                    level.input += "2";
                }
                break;
            case R.id.bt3:
                if (level.input.length() < 3) {
                    level.input += "3";
                }
                break;
            case R.id.bt0:
                if (level.input.length() < 3) {
                    level.input += "0";
                }
                break;
        }
        level.inputView.setText(level.input);
    }
}
