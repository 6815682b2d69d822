/*
 * Turns a level button click into a Nivel screen launch: the button's id is decoded twice, once
 * into the operation number and once into the level number, and both travel in the intent extras.
 */
package com.rb.tablas;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class MenuLevelClickListener implements View.OnClickListener {

	final MenuActivity menu;
	
	MenuLevelClickListener(MenuActivity menu){
		this.menu = menu;
	}
	
	@Override
	public void onClick(View view) {
		// The row decides the operation: suma 1, resta 2, multi 3, div 4, the same numbering
		// MenuActivity and Nivel use for preference keys and operator symbols.
		int operacion;
	    switch(view.getId()){            
	        case R.id.bt_suma1:operacion = 1;
	        	break;
	        case R.id.bt_suma2:operacion = 1;
	        	break;
	        case R.id.bt_suma3:operacion = 1;
	        	break;
	        case R.id.bt_suma4:operacion = 1;
	        	break;
	        case R.id.bt_suma5:operacion = 1;
	        	break;
	        	
	        case R.id.bt_multi1:operacion = 3;
	        	break;
	        case R.id.bt_multi2:operacion = 3;
	        	break;
	        case R.id.bt_multi3:operacion = 3;
	        	break;
	        case R.id.bt_multi4:operacion = 3;
	        	break;
	        case R.id.bt_multi5:operacion = 3;
	        	break;
        	
	        case R.id.bt_resta1:operacion = 2;
	        	break;
	        case R.id.bt_resta2:operacion = 2;
	        	break;
	        case R.id.bt_resta3:operacion = 2;
	        	break;
	        case R.id.bt_resta4:operacion = 2;
	        	break;
	        case R.id.bt_resta5:operacion = 2;
    	        break;
    	        
	        case R.id.bt_div1:operacion = 4;
	        	break;
	        case R.id.bt_div2:operacion = 4;
	        	break;
	        case R.id.bt_div3:operacion = 4;
	        	break;
	        case R.id.bt_div4:operacion = 4;
	        	break;
	        case R.id.bt_div5:operacion = 4;
	        	break;
        	
	        // Any other view id falls back to addition.
	        default:operacion = 1;
	        	break;
	    }
    	
	    // The trailing digit of the id gives the level, so bt_multi3 yields operation 3, level 3;
	    // bt_suma5 yields level 5 even though the menu keeps that button disabled.
	    int nivel;
	    switch(view.getId()){            
	        case R.id.bt_suma1:nivel = 1;
	        	break;
	        case R.id.bt_suma2:nivel = 2;
	        	break;
	        case R.id.bt_suma3:nivel = 3;
	        	break;
	        case R.id.bt_suma4:nivel = 4;
	        	break;
	        case R.id.bt_suma5:nivel = 5;
	        	break;
	        	
	        case R.id.bt_multi1:nivel = 1;
	        	break;
	        case R.id.bt_multi2:nivel = 2;
	        	break;
	        case R.id.bt_multi3:nivel = 3;
	        	break;
	        case R.id.bt_multi4:nivel = 4;
	        	break;
	        case R.id.bt_multi5:nivel = 5;
	        	break;
	        	
	        case R.id.bt_resta1:nivel = 1;
	        	break;
	        case R.id.bt_resta2:nivel = 2;
	        	break;
	        case R.id.bt_resta3:nivel = 3;
	        	break;
	        case R.id.bt_resta4:nivel = 4;
	        	break;
	        case R.id.bt_resta5:nivel = 5;
    	        break;
    	        
	        case R.id.bt_div1:nivel = 1;
	        	break;
	        case R.id.bt_div2:nivel = 2;
	        	break;
	        case R.id.bt_div3:nivel = 3;
	        	break;
	        case R.id.bt_div4:nivel = 4;
	        	break;
	        case R.id.bt_div5:nivel = 5;
	        	break;
	        	
	        // Unknown ids fall back to level 1, so an unmatched view opens addition level 1.
	        default:nivel = 1;
	        	break;
	    }
    	   
		Intent i = new Intent(menu, Nivel.class);            		

		// Keys Operacion and Nivel must match what Nivel.onCreate reads; a missing key there reads
		// as 0.
		Bundle b = new Bundle();
	    b.putInt("Operacion", operacion);
	    b.putInt("Nivel", nivel); 

	    i.putExtras(b); 

	    // Each click starts a new Nivel activity over the menu; the menu refreshes its buttons in
	    // onRestart and onStart when it shows again.
	    menu.startActivity(i);   
	}
}
