/*
 * Runs one round of arithmetic problems for the operation and level passed in the launching
 * intent. onCreate reads those extras, picks the operator symbol and title, fills the level's
 * progress icons from the won-game count in preferences, generates the problems, sizes the keypad
 * to the screen and shows the first problem. Answer entry, checking and the running timer live in
 * listener and Runnable objects that each hold this activity and work on its package-visible
 * fields.
 */
package com.rb.tablas;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rb.tablas.arithmetic.Problem;

public class Nivel extends Activity {
	
	TextView leftOperandView, rightOperandView;
	TextView operatorView;
	TextView inputView;
	TextView timerView;
	private ImageView opImage;
	LinearLayout questionPanel, keypadPanel, resultPanel, restartPanel;
	
	private ImageButton btn0,btn1,btn2,btn3,btn4;
	private ImageButton btn5,btn6,btn7,btn8,btn9;
	
	ImageButton okBtn, cancelBtn;
    ImageButton againBtn, backBtn;
    
    /**
     * Number of problems per round; it sizes the initial problems array and is passed to
     * Problem.generate.
     */
    public int problemCount = 10;
    public int currentProblem = 0;
    public String input = "";
    int levelNumber = 1;
    /**
     * operation 1 to 4 and levelNumber come from the intent; these defaults are overwritten in
     * onCreate.
     */
    int operation = 1;
    
    /**
     * Replaced in onCreate by Problem.generate; index 0 is read right after, so the result must
     * hold at least one problem.
     */
    public Problem[] problems = new Problem[problemCount];
    
    /**
     * Answer times use the wall clock, while timerStartTime is reset to SystemClock.uptimeMillis
     * in onCreate, so the two kinds must not be subtracted from each other.
     */
    public long 	answerStartTime = System.currentTimeMillis();
    public long 	answerEndTime = System.currentTimeMillis();
    public long 	timerStartTime = System.currentTimeMillis();
    public Long 	elapsedTime = 0L;
    public Boolean 	finished = true;
    
    /**
     * Created with the activity on the UI thread, so timerTask runs there.
     */
    Handler handler = new Handler();
    
    /**
     * Ten slots each; answerIcons start light here, levelIcons show up to ten of the level's wins.
     */
    ImageView[] answerIcons = new ImageView[ 10 ];
    ImageView[] levelIcons = new ImageView[ 10 ];
    
    /**
     * Each listener and timerTask is built with this activity at construction, before onCreate
     * runs, and is attached to its button in onCreate.
     */
    private View.OnClickListener 	digitListener = new NumberPadListener(this);
	private View.OnClickListener 	okListener = new AnswerSubmitListener(this);
	private View.OnClickListener 	cancelListener = new BackspaceListener(this);
	private View.OnClickListener 	backListener = new CloseLevelListener(this);
	private View.OnClickListener	againListener = new LevelStartListener(this);
	
	Runnable timerTask = new TimerUpdater(this);
		
	
	@Override
	protected void onCreate( Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nivel);
		
		leftOperandView = (TextView) findViewById(R.id.textViewN1);
		rightOperandView = (TextView) findViewById(R.id.textViewN2);
		operatorView = (TextView) findViewById(R.id.textViewOp);
		inputView = (TextView) findViewById(R.id.textViewTotal);
		timerView = (TextView) findViewById(R.id.lblTiempo);
		questionPanel = (LinearLayout) findViewById(R.id.questionPanel);
		keypadPanel = (LinearLayout) findViewById(R.id.keypadPanel);
		resultPanel = (LinearLayout) findViewById(R.id.resultPanel);
		restartPanel = (LinearLayout) findViewById(R.id.restartPanel);

		opImage = (ImageView) findViewById(R.id.imageOp);
		
		answerIcons[ 0 ] = (ImageView) findViewById(R.id.imgAvance01);
		answerIcons[ 1 ] = (ImageView) findViewById(R.id.imgAvance02);
		answerIcons[ 2 ] = (ImageView) findViewById(R.id.imgAvance03);
		answerIcons[ 3 ] = (ImageView) findViewById(R.id.imgAvance04);
		answerIcons[ 4 ] = (ImageView) findViewById(R.id.imgAvance05);
		answerIcons[ 5 ] = (ImageView) findViewById(R.id.imgAvance06);
		answerIcons[ 6 ] = (ImageView) findViewById(R.id.imgAvance07);
		answerIcons[ 7 ] = (ImageView) findViewById(R.id.imgAvance08);
		answerIcons[ 8 ] = (ImageView) findViewById(R.id.imgAvance09);
		answerIcons[ 9 ] = (ImageView) findViewById(R.id.imgAvance10);
		
		levelIcons[ 0 ] = (ImageView) findViewById(R.id.imgProgNivel01);
		levelIcons[ 1 ] = (ImageView) findViewById(R.id.imgProgNivel02);
		levelIcons[ 2 ] = (ImageView) findViewById(R.id.imgProgNivel03);
		levelIcons[ 3 ] = (ImageView) findViewById(R.id.imgProgNivel04);
		levelIcons[ 4 ] = (ImageView) findViewById(R.id.imgProgNivel05);
		levelIcons[ 5 ] = (ImageView) findViewById(R.id.imgProgNivel06);
		levelIcons[ 6 ] = (ImageView) findViewById(R.id.imgProgNivel07);
		levelIcons[ 7 ] = (ImageView) findViewById(R.id.imgProgNivel08);
		levelIcons[ 8 ] = (ImageView) findViewById(R.id.imgProgNivel09);
		levelIcons[ 9 ] = (ImageView) findViewById(R.id.imgProgNivel10);
	
		// All twenty icons reset to their light image before progress is drawn.
		for( int i = 0; i < 10; i++){
			answerIcons[i].setImageResource(R.drawable.ic_avance_claro);	
			levelIcons[i].setImageResource(R.drawable.ic_avance_nivel_claro);	
		}
		
		// Must be launched with extras, as MenuLevelClickListener does. A missing key reads as 0,
		// and an operation outside 1 to 4 matches no case below, leaving the title prefix empty
		// and the operator text unchanged.
		Bundle bundle = this.getIntent().getExtras();
		operation = bundle.getInt("Operacion");
		levelNumber = bundle.getInt("Nivel");
		
		String tagOperacion = "";
		switch( operation ){
			case 1:	//	Suma
				tagOperacion = this.getString(R.string.sumas_nivel_tit);
				operatorView.setText(" + ");
				opImage.setImageResource(R.drawable.ic_action_sumar);
				break;
			case 2: // Resta
				tagOperacion = this.getString(R.string.restas_nivel_tit);
				operatorView.setText(" - ");
				opImage.setImageResource(R.drawable.ic_action_restar);
				break;
			case 3: // Multiplicación
				tagOperacion = this.getString(R.string.multiplicaciones_nivel_tit);
				operatorView.setText(" x ");
				opImage.setImageResource(R.drawable.ic_action_multiplicar);
				break;
			case 4: // División
				tagOperacion = this.getString(R.string.divisiones_nivel_tit);
				operatorView.setText(" ÷ ");
				opImage.setImageResource(R.drawable.ic_action_dividir);
				break;
		}
		
    	int progreso = 0;
    	SharedPreferences settings = getSharedPreferences("estadoDelJuego", MODE_PRIVATE);
    	
    	// Same key lookup as MenuActivity.countUnlockedLevels: operations 3 and 4 default to the 0
    	// already held, so missing keys read as no wins.
    	if( operation == 1)
    		progreso = settings.getInt("juegosGanadosSuma", 0);
    	else
    		if( operation == 2)
    			progreso = settings.getInt("juegosGanadosResta", 0);

    	if( operation == 3)
    		progreso = settings.getInt("juegosGanadosMultiplicacion", progreso);
    	if( operation == 4)
    		progreso = settings.getInt("juegosGanadosDivision", progreso);


    	// Wins are cut into blocks of ten per level: with 25 wins, level 1 shows 10, level 2 shows
    	// 10 (15 capped), level 3 shows 5, and level 4 gets -5, which draws nothing.
    	if( (levelNumber == 1) && (progreso > 10) )
    		progreso = 10; 

    	if( levelNumber == 2) {
    		progreso -= 10;

    		if( progreso > 10)
    			progreso = 10;
    	}

    	if( levelNumber == 3){
    		progreso -= 20;

    		if( progreso > 10 )
    			progreso = 10; 

    	}
    	
    	if( levelNumber == 4 ){
    		progreso -= 30;
    		if( progreso > 10 )
    			progreso = 10;
    	}
    		
   		// Level 5 and above always show empty progress.
   		if( levelNumber > 4 )
    		progreso = 0;
   		
		// Clamping to at most 10 keeps the index within the ten levelIcons.
		for( int i = 0; i < progreso; i++){
			levelIcons[i].setImageResource(R.drawable.ic_avance_nivel);	
		}
		
		setTitle( tagOperacion + " " + String.valueOf(levelNumber));

		// Problems are generated from operation, count and level once per onCreate.
		problems = Problem.generate(operation, problemCount, levelNumber);
		/*	Ajustar resolución de la pantalla */
		Display display = getWindowManager().getDefaultDisplay();
		// Keypad keys are square, a fifth of the shorter screen side: a 1080 by 1920 display gives
		// 216 pixels.
		DisplayMetrics metrics = new DisplayMetrics();
	    display.getMetrics(metrics);
	    
	    int w = metrics.widthPixels;
	    int h = metrics.heightPixels;
	    int minWH = w;

	    if ( h < w )
	    	minWH = h;

	    minWH /= 5;
		
		// All ten digit keys share one listener, and each is resized through its existing layout
		// params before the first layout pass.
		btn0 = (ImageButton) findViewById(R.id.bt0);
		btn0.setOnClickListener( digitListener );
        btn0.getLayoutParams().height = minWH;
        btn0.getLayoutParams().width = minWH;
		btn1 = (ImageButton) findViewById(R.id.bt1);
		btn1.setOnClickListener( digitListener );
        btn1.getLayoutParams().height = minWH;
        btn1.getLayoutParams().width = minWH;
		btn2 = (ImageButton) findViewById(R.id.bt2);
		btn2.setOnClickListener( digitListener );
        btn2.getLayoutParams().height = minWH;
        btn2.getLayoutParams().width = minWH;
		btn3 = (ImageButton) findViewById(R.id.bt3);
		btn3.setOnClickListener( digitListener );
        btn3.getLayoutParams().height = minWH;
        btn3.getLayoutParams().width = minWH;
        btn4 = (ImageButton) findViewById(R.id.bt4);
        btn4.setOnClickListener( digitListener );
        btn4.getLayoutParams().height = minWH;
        btn4.getLayoutParams().width = minWH;
        btn5 = (ImageButton) findViewById(R.id.bt5);
        btn5.setOnClickListener( digitListener );
        btn5.getLayoutParams().height = minWH;
        btn5.getLayoutParams().width = minWH;
        btn6 = (ImageButton) findViewById(R.id.bt6);
        btn6.setOnClickListener( digitListener );
        btn6.getLayoutParams().height = minWH;
        btn6.getLayoutParams().width = minWH;
        btn7 = (ImageButton) findViewById(R.id.bt7);
        btn7.setOnClickListener( digitListener );
        btn7.getLayoutParams().height = minWH;
        btn7.getLayoutParams().width = minWH;
        btn8 = (ImageButton) findViewById(R.id.bt8);
        btn8.setOnClickListener( digitListener );
        btn8.getLayoutParams().height = minWH;
        btn8.getLayoutParams().width = minWH;
        btn9 = (ImageButton) findViewById(R.id.bt9);
        btn9.setOnClickListener( digitListener );
        btn9.getLayoutParams().height = minWH;
        btn9.getLayoutParams().width = minWH;
		
		
		// OK, cancel, again and back use their own listeners but the same square size.
		okBtn = (ImageButton) findViewById(R.id.btOk);
		okBtn.setEnabled(true);
		okBtn.setOnClickListener( okListener );
        okBtn.getLayoutParams().height = minWH;
        okBtn.getLayoutParams().width = minWH;

		cancelBtn = (ImageButton) findViewById(R.id.btCancel);
		cancelBtn.setOnClickListener( cancelListener );
		cancelBtn.getLayoutParams().height = minWH;
		cancelBtn.getLayoutParams().width = minWH;
		
		againBtn = (ImageButton) findViewById(R.id.btOtraVez);
		againBtn.setOnClickListener( againListener );
		againBtn.getLayoutParams().height = minWH;
		againBtn.getLayoutParams().width = minWH;

		backBtn = (ImageButton) findViewById(R.id.btRegresar);
		backBtn.setOnClickListener( backListener );
		backBtn.getLayoutParams().height = minWH;
		backBtn.getLayoutParams().width = minWH;

	    
		// Shows problem 0, since currentProblem starts at 0, with an empty input display.
		leftOperandView.setText(problems[ currentProblem ].getLeft().toString() );
		rightOperandView.setText(problems[ currentProblem ].getRight().toString() );

		inputView.setText("");
		
		// Timing starts only after the views are ready; posting timerTask with zero delay queues
		// its first run right after onCreate returns.
		answerStartTime = System.currentTimeMillis(); 
		timerStartTime = SystemClock.uptimeMillis();
		
		handler.postDelayed(timerTask, 0);		
				
	}
	
		
}
