/*
 * Finishes the menu activity on click, also calling finalize on it and on itself; any throwable is
 * printed and the menu is finished again.
 */
package com.rb.tablas;

import android.view.View;

class ExitClickListener implements View.OnClickListener {

	final MenuActivity menu;
	
	ExitClickListener(MenuActivity menu){
		this.menu = menu;
	}
	
	@Override
	public void onClick(View view) {
		
		try {
            this.menu.finish();
            this.menu.finalize();            
            this.menu.finish();
            this.finalize();
        } catch (Throwable e) {
            e.printStackTrace();
            this.menu.finish();
        }
	}
}
