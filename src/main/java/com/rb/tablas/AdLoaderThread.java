package com.rb.tablas;

import com.google.android.gms.ads.AdRequest;

/**
 * Builds the ad request off the UI thread, then hands loading to the UI thread.
 */
class AdLoaderThread extends Thread {

	final MenuActivity menu;
	
	AdLoaderThread(MenuActivity menu){
		this.menu = menu;
	}
	
	@Override
	public void run() {
		
		menu.adRequest = new AdRequest.Builder().build();
 		
		// Start loading the ad in the background.
		menu.runOnUiThread( new AdLoadTask(menu) );
	}
}
