/*
 * Opens the charts screen, Graficas, from the menu when its statistics button is clicked.
 */
package com.rb.tablas;

import android.content.Intent;
import android.view.View;

class StatsClickListener implements View.OnClickListener {

	final MenuActivity menu;
	
	StatsClickListener(MenuActivity menu){
		this.menu = menu;
	}
	
	@Override
	public void onClick(View view) {
		Intent i = new Intent(menu, Graficas.class);            		
		menu.startActivity(i);   
	}
}
