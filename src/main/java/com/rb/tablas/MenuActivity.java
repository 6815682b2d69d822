/*
 * Main menu: a grid of five level buttons for each of addition, subtraction, multiplication and
 * division, plus exit and statistics buttons. Each row's buttons are enabled from that operation's
 * won-game count in the preferences file, ten wins per level, and the states are recomputed on
 * every start so games just played show up. An ad request is built on a separate thread while the
 * layout is wired.
 */
package com.rb.tablas;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MenuActivity extends Activity {
	
	/**
	 * Five level buttons per operation; button n opens level n, as decoded by
	 * MenuLevelClickListener.
	 */
	private ImageButton sumaBtn1, sumaBtn2, sumaBtn3, sumaBtn4, sumaBtn5;
	private ImageButton multiBtn1, multiBtn2, multiBtn3, multiBtn4, multiBtn5;
	private ImageButton divBtn1, divBtn2, divBtn3, divBtn4, divBtn5;
	private ImageButton restaBtn1, restaBtn2, restaBtn3, restaBtn4, restaBtn5;
	
	private ImageButton studyBtn, statsBtn, optionBtn, exitBtn, shareBtn;
	
	/**
	 * Each listener keeps this activity to start other screens or finish it; one level listener
	 * serves all twenty level buttons.
	 */
	private View.OnClickListener levelClickListener = new MenuLevelClickListener(this);
	private View.OnClickListener statsClickListener = new StatsClickListener(this);
	private View.OnClickListener exitClickListener = new ExitClickListener(this);
	
	/**
	 * Maps an operation (1 addition, 2 subtraction, 3 multiplication, 4 division) to its won-game
	 * counter and turns that into a count of playable levels, 1 to 4.
	 */
	private int countUnlockedLevels(int operation){
		int levelsUnlocked = 0;
    	int wonGames = 0;
    	SharedPreferences settings = getSharedPreferences("estadoDelJuego", MODE_PRIVATE);
    	
    	if( operation == 1)
    		wonGames = settings.getInt("juegosGanadosSuma", 0);
    	else
    		if( operation == 2)
    			wonGames = settings.getInt("juegosGanadosResta", 0);
    	// For 3 and 4 the default is the zero already in wonGames, so a missing key or an unknown
    	// operation reads as 0 wins and one level.
    	if( operation == 3)
    		wonGames = settings.getInt("juegosGanadosMultiplicacion", wonGames);
    	if( operation == 4)
    		wonGames = settings.getInt("juegosGanadosDivision", wonGames);
    			
    				
		// Thresholds step by ten: 10 wins gives 1 level, 11 gives 2, 25 gives 3, and anything
		// above 30 gives 4, since the last two branches both yield 4.
		if( wonGames <= 10 ){	// Sin niveles ganados
			levelsUnlocked = 1;
		}
		else
		{		   
		    if( wonGames <= 20 ){	// Un nivel ganado
		    	levelsUnlocked = 2;
		    }else 
		    if( wonGames <= 30){	// Dos niveles ganados
		        levelsUnlocked = 3;
		    }else 
		    if( wonGames <= 40){	// Tres niveles ganados
		        levelsUnlocked = 4;
		    }
		    else if( wonGames > 40 ){
		    	levelsUnlocked = 4;
		    }
		}
  		
    	return levelsUnlocked;
	}
	
	/**
	 * Needs the buttons looked up in onCreate first; it reads preferences anew on each call, so
	 * results of a finished level show when the menu returns.
	 */
	private void updateButtonStates(){
		
		// Study, share and option buttons are always hidden and disabled here.
		studyBtn.setEnabled(false);        	
    	shareBtn.setEnabled(false);        	
    	optionBtn.setEnabled(false);
    	
    	studyBtn.setVisibility(View.INVISIBLE);        	
    	shareBtn.setVisibility(View.INVISIBLE);        	
    	optionBtn.setVisibility(View.INVISIBLE);
    	
    	int unlockedLevels = this.countUnlockedLevels(1);
		
    	// Level 1 is always open, level n opens once more than n - 1 levels are unlocked, and
    	// level 5 stays closed for every operation.
    	sumaBtn1.setEnabled(true);
		sumaBtn2.setEnabled(unlockedLevels > 1);
		sumaBtn3.setEnabled(unlockedLevels > 2);
		sumaBtn4.setEnabled(unlockedLevels > 3);
		sumaBtn5.setEnabled(false);
		
		unlockedLevels = this.countUnlockedLevels(2);

		restaBtn1.setEnabled(true);
		restaBtn2.setEnabled(unlockedLevels > 1);
		restaBtn3.setEnabled(unlockedLevels > 2);
		restaBtn4.setEnabled(unlockedLevels > 3);
		restaBtn5.setEnabled(false);
		
		unlockedLevels = this.countUnlockedLevels(3);

		multiBtn1.setEnabled(true);
		multiBtn2.setEnabled(unlockedLevels > 1);
		multiBtn3.setEnabled(unlockedLevels > 2);
		multiBtn4.setEnabled(unlockedLevels > 3);
		multiBtn5.setEnabled(false);

		unlockedLevels = this.countUnlockedLevels(4);

		divBtn1.setEnabled(true);
		divBtn2.setEnabled(unlockedLevels > 1);
		divBtn3.setEnabled(unlockedLevels > 2);
		divBtn4.setEnabled(unlockedLevels > 3);
		divBtn5.setEnabled(false);
		
	}
	
	/**
	 * Package-visible so AdLoaderThread can store the built request in adRequest from its own
	 * thread before posting AdLoadTask to the UI thread.
	 */
	AdView adView;
	AdRequest adRequest;

	@Override
	protected void onCreate( Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);
		
		adView = (AdView) this.findViewById(R.id.adView3);
		// Started before the buttons are found; the thread only sets adRequest and hands the rest
		// back through runOnUiThread.
		new AdLoaderThread(this).start();
		
		sumaBtn1 = (ImageButton) findViewById(R.id.bt_suma1);
		sumaBtn2 = (ImageButton) findViewById(R.id.bt_suma2);
		sumaBtn3 = (ImageButton) findViewById(R.id.bt_suma3);
		sumaBtn4 = (ImageButton) findViewById(R.id.bt_suma4);
		sumaBtn5 = (ImageButton) findViewById(R.id.bt_suma5);

		restaBtn1 = (ImageButton) findViewById(R.id.bt_resta1);
		restaBtn2 = (ImageButton) findViewById(R.id.bt_resta2);
		restaBtn3 = (ImageButton) findViewById(R.id.bt_resta3);
		restaBtn4 = (ImageButton) findViewById(R.id.bt_resta4);
		restaBtn5 = (ImageButton) findViewById(R.id.bt_resta5);

		multiBtn1 = (ImageButton) findViewById(R.id.bt_multi1);
		multiBtn2 = (ImageButton) findViewById(R.id.bt_multi2);
		multiBtn3 = (ImageButton) findViewById(R.id.bt_multi3);
		multiBtn4 = (ImageButton) findViewById(R.id.bt_multi4);
		multiBtn5 = (ImageButton) findViewById(R.id.bt_multi5);

		divBtn1 = (ImageButton) findViewById(R.id.bt_div1);
		divBtn2 = (ImageButton) findViewById(R.id.bt_div2);
		divBtn3 = (ImageButton) findViewById(R.id.bt_div3);
		divBtn4 = (ImageButton) findViewById(R.id.bt_div4);
		divBtn5 = (ImageButton) findViewById(R.id.bt_div5);
		
		
		exitBtn = (ImageButton) findViewById(R.id.bt_salir);
        studyBtn = (ImageButton) findViewById(R.id.bt_estudiar);        	
        statsBtn = (ImageButton) findViewById(R.id.bt_estadisticas);
        shareBtn = (ImageButton) findViewById(R.id.bt_compartir);
        optionBtn = (ImageButton) findViewById(R.id.bt_opcion);        	

		exitBtn.setOnClickListener( exitClickListener );        	
        statsBtn.setOnClickListener( statsClickListener);

		sumaBtn1.setOnClickListener(levelClickListener);
		sumaBtn2.setOnClickListener(levelClickListener);
		sumaBtn3.setOnClickListener(levelClickListener);
		sumaBtn4.setOnClickListener(levelClickListener);
		sumaBtn5.setOnClickListener(levelClickListener);
				
		restaBtn1.setOnClickListener(levelClickListener);
		restaBtn2.setOnClickListener(levelClickListener);
		restaBtn3.setOnClickListener(levelClickListener);
		restaBtn4.setOnClickListener(levelClickListener);
		restaBtn5.setOnClickListener(levelClickListener);
				
		multiBtn1.setOnClickListener(levelClickListener);
		multiBtn2.setOnClickListener(levelClickListener);
		multiBtn3.setOnClickListener(levelClickListener);
		multiBtn4.setOnClickListener(levelClickListener);
		multiBtn5.setOnClickListener(levelClickListener);
		
		divBtn1.setOnClickListener(levelClickListener);
		divBtn2.setOnClickListener(levelClickListener);
		divBtn3.setOnClickListener(levelClickListener);
		divBtn4.setOnClickListener(levelClickListener);
		divBtn5.setOnClickListener(levelClickListener);
		
		// onStart also runs right after onCreate, so on first launch the states are computed
		// twice.
		updateButtonStates();
    	
	}
	
		
	/**
	 * onRestart is followed by onStart, so returning to the menu refreshes the buttons twice from
	 * the same preferences.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		updateButtonStates();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		updateButtonStates();
	}
	
	// Redeclared here so the exit listener in this package can call it
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
	}

}
