/*
 * Runnable that makes the menu activity's ad view load using that activity's stored ad request.
 */
package com.rb.tablas;

class AdLoadTask implements Runnable {
    final MenuActivity activity;

    AdLoadTask(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adView.loadAd(activity.adRequest);
    }
}
