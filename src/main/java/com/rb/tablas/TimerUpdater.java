/*
 * Stopwatch tick for a level. It recomputes elapsed time from the level's uptime start and shows
 * it as m:ss.mmm, for example 83456 ms as 1:23.456. It reposts itself every 100 ms until five
 * minutes have passed, and then it closes the level.
 */
package com.rb.tablas;

import android.os.SystemClock;

class TimerUpdater implements Runnable {
    final Nivel level;

    TimerUpdater(Nivel nivel) {
        this.level = nivel;
    }


    /** Used to update the cronometer */
    @Override
    public void run() {
        level.elapsedTime = SystemClock.uptimeMillis() - level.timerStartTime;
        int seconds = (int) (level.elapsedTime / 1000);
        int minutes = seconds / 60;
        seconds = seconds % 60;
        int milliseconds = (int)(level.elapsedTime % 1000);
        level.timerView.setText("" + minutes + ":" + String.format("%02d", seconds) + "." + String.format("%03d", milliseconds));

        // At five minutes the level closes without writing results. AnswerSubmitListener ends a
        // finished round earlier by removing this callback.
        if (minutes >= 5) {
            level.finish();
        } else {
            level.handler.postDelayed(this, 100);
        }
    }
}
