/*
 * Charts the saved answer times for each of the four operations, one plot per operation, from the
 * same shared preferences file the menu reads. For each operation the won-game count decides how
 * many levels to draw, and each level's '#'-separated time string becomes one series in seconds.
 */
package com.rb.tablas;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;

import com.androidplot.xy.LineAndPointFormatter;
import com.androidplot.xy.SimpleXYSeries;
import com.androidplot.xy.XYPlot;

import java.util.Arrays;

public class Graficas extends Activity {
	
	private XYPlot[]	plots = new XYPlot[4];
	private String[]	titles = new String[4];
	private int[] 		colors = new int[4];
	private int winCount = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_graficas);
		
		
		plots[0] = (XYPlot)findViewById(R.id.xyPlot01);
		plots[1] = (XYPlot)findViewById(R.id.xyPlot02);
		plots[2] = (XYPlot)findViewById(R.id.xyPlot03);
		plots[3] = (XYPlot)findViewById(R.id.xyPlot04);
		
		titles[0] = getString(R.string.sumas_nivel_tit);
		titles[1] = getString(R.string.restas_nivel_tit);
		titles[2] = getString(R.string.multiplicaciones_nivel_tit);
		titles[3] = getString(R.string.divisiones_nivel_tit);
		
		colors[0] = Color.rgb(69, 42, 187);
		colors[1] = Color.rgb(225, 34, 205);
		colors[2] = Color.rgb(170, 224, 20);
		colors[3] = Color.rgb(224, 79, 37);
		
		
		SharedPreferences settings = getSharedPreferences("estadoDelJuego", MODE_PRIVATE);	
		String wonGamesKey = "", key = "";
	    Double[] points;
		
		// op 1 to 4 picks the preference keys: 1 Suma, 2 Resta, 3 Multiplicacion, 4 Division, the
		// same numbering the menu and level screens use.
		for(int op = 1; op <= 4; op++){
			if( op == 1){
				key = "estadisticasSuma";
				wonGamesKey = "juegosGanadosSuma";
			}
			else if( op == 2){
				wonGamesKey = "juegosGanadosResta";
				key = "estadisticasResta";
			}
			
			if( op == 3 ){
				wonGamesKey = "juegosGanadosMultiplicacion";
				key = "estadisticasMultiplicacion";
			}

			if( op == 4 ){
				wonGamesKey = "juegosGanadosDivision";
				key = "estadisticasDivision";
			}
			
			winCount = settings.getInt( wonGamesKey, 0 );
			
			// Levels shown grow with wins in steps of ten, capped at four: 0 to 10 wins gives 1,
			// 15 gives 2, 25 gives 3, 31 or more gives 4. The cap keeps colors[nivel - 1] and
			// colors[4 - nivel] inside the four-entry array.
			int numNiveles = 1;
			if( winCount > 10 && winCount <= 20)
				numNiveles = 2;

			if( winCount > 20 && winCount <= 30)
				numNiveles = 3;

			if( winCount > 30)
				numNiveles = 4;
			
			// Default of twenty zero entries, for a level with no saved times.
			String tiemposString = "00000#00000#00000#00000#00000#00000#00000#00000#00000#00000#" +
					 			"00000#00000#00000#00000#00000#00000#00000#00000#00000#00000";
			
			for ( int nivel = 1; nivel <= numNiveles; nivel++){
			    // Times are stored per level under the key plus the level number, for example
			    // estadisticasSuma2; a missing key falls back to the default above.
			    String[] tiemposSeparados = settings.getString(key + String.valueOf(nivel), tiemposString).split("#");

			    points = new Double[tiemposSeparados.length];
			    
			    // Each entry is divided by 1000, so a stored 01234 plots as 1.234 on the seconds
			    // axis.
			    for (int i = 0; i < tiemposSeparados.length; i++)
			    	points[i] = Double.parseDouble(tiemposSeparados[i]) / 1000.0 ;
			    
			    SimpleXYSeries trazo1 = new SimpleXYSeries(
			    		Arrays.asList(points), 
						SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, 
						titles[op - 1] + " " + String.valueOf(nivel));
			    
			    // Level 1 draws its line in colors[0] and points in colors[3], level 4 the
			    // reverse, so series on one plot differ.
			    LineAndPointFormatter formatter1 = new LineAndPointFormatter(                        
                        colors[nivel - 1],
                        colors[4 - nivel],
                        0, null);
			    
			    plots[op - 1].addSeries( trazo1, formatter1);
			}
		
	        plots[op - 1].setTicksPerRangeLabel(3);
	        plots[op - 1].setMarkupEnabled(false);
	        // Alpha 0 makes the plot, widget and grid backgrounds transparent.
	        plots[op - 1].getBackgroundPaint().setAlpha(0);
	        plots[op - 1].getGraphWidget().getBackgroundPaint().setAlpha(0);
	        plots[op - 1].getGraphWidget().getGridBackgroundPaint().setAlpha(0);
	        plots[op - 1].setTitle("");
	        plots[op - 1].setRangeLabel("Segundos");
			
		}
        
	}
}
