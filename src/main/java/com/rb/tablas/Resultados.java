/*
 * Shows the text of the app's private file resultados.txt in a full-screen text view, with an up
 * button back to the parent screen.
 */
package com.rb.tablas;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class Resultados extends Activity {
	
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void enableHomeUp() {
    	// The action bar call is made only from API 11 on, where getActionBar exists.
    	if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ){

    		this.getActionBar().setDisplayHomeAsUpEnabled(true);
    	}
    }
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_resultados);
		
		enableHomeUp();

		final TextView contentView = (TextView)findViewById(R.id.fullscreen_content);
		contentView.setText("");

		try {
		    // openFileInput reads from this app's private storage.
		    BufferedReader input = new BufferedReader(new InputStreamReader(openFileInput("resultados.txt")));
		    String readString = "";
		    String line = "";

		    // Lines are joined back with a newline after each one, including the last.
		    while (( line = input.readLine()) != null) {
		    	readString += line + "\n";
		    }		

	        contentView.setText( readString );
		    input.close();
		    
		} catch (Exception e) {
		    // Any failure, such as the file not existing yet, shows a short toast and leaves the
		    // view empty.
		    Toast.makeText(this, getString(R.string.err_cargar), Toast.LENGTH_SHORT).show();
		}
		
	
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch( item.getItemId()){
		// The action-bar home arrow navigates up to the parent activity; other items go to the
		// default handling.
		case android.R.id.home:
			NavUtils.navigateUpFromSameTask(this);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
