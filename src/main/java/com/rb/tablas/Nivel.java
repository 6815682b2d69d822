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
import android.widget.TextView;

import com.rb.tablas.arithmetic.Problem;

/**
 * Screen for one level: ten problems of the operation and level passed in the extras, with a
 * running timer.
 */
public class Nivel extends Activity {
	
	TextView textN1, textN2;
	TextView opText;
	TextView totalText;
	TextView timeLabel;
	private ImageView opImage;
	
	private ImageButton btn0,btn1,btn2,btn3,btn4;
	private ImageButton btn5,btn6,btn7,btn8,btn9;
	
	ImageButton okBtn, cancelBtn;
    ImageButton againBtn, backBtn;
    
    public int problemCount = 10;
    public int currentIndex = 0;
    public String answer = "";
    int level = 1;
    int operation = 1;
    
    /**
     * This array is replaced by Problem.generate in onCreate, and its length follows problemCount.
     */
    public Problem[] problems = new Problem[10];
    
    public long 	startTime = System.currentTimeMillis();
    public long 	lastTime = System.currentTimeMillis();
    public long 	startUptime = System.currentTimeMillis();
    public Long 	elapsed = (long) 0;
    public Boolean 	finished = true;
    
    Handler handler = new Handler();
    
    ImageView[] progressImages = new ImageView[ 10 ];
    ImageView[] levelImages = new ImageView[ 10 ];
    
    private View.OnClickListener 	digitListener = new NumberPadListener(this);
	private View.OnClickListener 	okListener = new AnswerSubmitListener(this);
	private View.OnClickListener 	cancelListener = new BackspaceListener(this);
	private View.OnClickListener 	backListener = new CloseLevelListener(this);
	private View.OnClickListener	againListener = new LevelStartListener(this);
	
	Runnable timerRunnable = new TimerUpdater(this);
		
	
	@Override
	protected void onCreate( Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nivel);
		
		textN1 = (TextView) findViewById(R.id.textViewN1);
		textN2 = (TextView) findViewById(R.id.textViewN2);
		opText = (TextView) findViewById(R.id.textViewOp);
		totalText = (TextView) findViewById(R.id.textViewTotal);
		timeLabel = (TextView) findViewById(R.id.lblTiempo);

		opImage = (ImageView) findViewById(R.id.imageOp);
		
		progressImages[ 0 ] = (ImageView) findViewById(R.id.imgAvance01);
		progressImages[ 1 ] = (ImageView) findViewById(R.id.imgAvance02);
		progressImages[ 2 ] = (ImageView) findViewById(R.id.imgAvance03);
		progressImages[ 3 ] = (ImageView) findViewById(R.id.imgAvance04);
		progressImages[ 4 ] = (ImageView) findViewById(R.id.imgAvance05);
		progressImages[ 5 ] = (ImageView) findViewById(R.id.imgAvance06);
		progressImages[ 6 ] = (ImageView) findViewById(R.id.imgAvance07);
		progressImages[ 7 ] = (ImageView) findViewById(R.id.imgAvance08);
		progressImages[ 8 ] = (ImageView) findViewById(R.id.imgAvance09);
		progressImages[ 9 ] = (ImageView) findViewById(R.id.imgAvance10);
		
		levelImages[ 0 ] = (ImageView) findViewById(R.id.imgProgNivel01);
		levelImages[ 1 ] = (ImageView) findViewById(R.id.imgProgNivel02);
		levelImages[ 2 ] = (ImageView) findViewById(R.id.imgProgNivel03);
		levelImages[ 3 ] = (ImageView) findViewById(R.id.imgProgNivel04);
		levelImages[ 4 ] = (ImageView) findViewById(R.id.imgProgNivel05);
		levelImages[ 5 ] = (ImageView) findViewById(R.id.imgProgNivel06);
		levelImages[ 6 ] = (ImageView) findViewById(R.id.imgProgNivel07);
		levelImages[ 7 ] = (ImageView) findViewById(R.id.imgProgNivel08);
		levelImages[ 8 ] = (ImageView) findViewById(R.id.imgProgNivel09);
		levelImages[ 9 ] = (ImageView) findViewById(R.id.imgProgNivel10);
	
		for( int i = 0; i < 10; i++){
			progressImages[i].setImageResource(R.drawable.ic_avance_claro);	
			levelImages[i].setImageResource(R.drawable.ic_avance_nivel_claro);	
		}
		
		// Requires the "Operacion" and "Nivel" extras; a missing extras bundle throws here.
		Bundle bundle = this.getIntent().getExtras();
		operation = bundle.getInt("Operacion");
		level = bundle.getInt("Nivel");
		
		String tagOperacion = "";
		switch( operation ){
			case 1:	//	Suma
				tagOperacion = this.getString(R.string.sumas_nivel_tit);
				opText.setText(" + ");
				opImage.setImageResource(R.drawable.ic_action_sumar);
				break;
			case 2: // Resta
				tagOperacion = this.getString(R.string.restas_nivel_tit);
				opText.setText(" - ");
				opImage.setImageResource(R.drawable.ic_action_restar);
				break;
			case 3: // Multiplicación
				tagOperacion = this.getString(R.string.multiplicaciones_nivel_tit);
				opText.setText(" x ");
				opImage.setImageResource(R.drawable.ic_action_multiplicar);
				break;
			case 4: // División
				tagOperacion = this.getString(R.string.divisiones_nivel_tit);
				opText.setText(" ÷ ");
				opImage.setImageResource(R.drawable.ic_action_dividir);
				break;
		}
		
    	int progreso = 0;
    	SharedPreferences settings = getSharedPreferences("estadoDelJuego", 0);
    	
    	if( operation == 1)
    		progreso = settings.getInt("juegosGanadosSuma", 0);
    	else
    		if( operation == 2)
    			progreso = settings.getInt("juegosGanadosResta", 0);

    	// These are separate ifs rather than else-ifs, and the progreso default they pass is still
    	// 0.
    	if( operation == 3)
    		progreso = settings.getInt("juegosGanadosMultiplicacion", progreso);
    	if( operation == 4)
    		progreso = settings.getInt("juegosGanadosDivision", progreso);


    	// Turns the overall win count into wins within this level, capped at 10. For example, 25
    	// wins at level 3 gives 5, and 25 wins at level 2 gives 10.
    	if( (level == 1) && (progreso > 10) )
    		progreso = 10; 

    	if( level == 2) {
    		progreso -= 10;

    		if( progreso > 10)
    			progreso = 10;
    	}

    	if( level == 3){
    		progreso -= 20;

    		if( progreso > 10 )
    			progreso = 10; 

    	}
    	
    	if( level == 4 ){
    		progreso -= 30;
    		if( progreso > 10 )
    			progreso = 10;
    	}
    		
   		// Level 5 and above shows no progress; a level below its unlock range gives a negative
   		// count, so the loop below draws nothing.
   		if( level > 4 )
    		progreso = 0;
   		
		for( int i = 0; i < progreso; i++){
			levelImages[i].setImageResource(R.drawable.ic_avance_nivel);	
		}
		
		setTitle( tagOperacion + " " + String.valueOf(level));

		problems = Problem.generate(operation, problemCount, level);
		/*	Ajustar resolución de la pantalla */
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
	    display.getMetrics(metrics);
	    
	    // Each keypad button is a square one fifth of the shorter screen side; a 720x1280 screen
	    // gives 144 px.
	    int w = metrics.widthPixels;
	    int h = metrics.heightPixels;
	    int minWH = w;

	    if ( h < w )
	    	minWH = h;

	    minWH /= 5;
		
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

	    
		textN1.setText(problems[ currentIndex ].getLeft().toString() );
		textN2.setText(problems[ currentIndex ].getRight().toString() );

		totalText.setText("");
		
		// The timer starts only once the first problem is shown, so layout time is not counted.
		startTime = System.currentTimeMillis(); 
		startUptime = SystemClock.uptimeMillis();
		
		// A zero delay makes the first timer tick run on the next pass of the main loop.
		handler.postDelayed(timerRunnable, 0);		
				
	}
	
		
}
