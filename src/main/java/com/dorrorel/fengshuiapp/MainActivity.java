/*
 * Runs the start screen. The credit button opens Activity4. The set button checks that a gender is
 * chosen and that a year of 1900 or later is entered, then opens Activity1. It also saves the
 * gender, the zodiac index and a gender-specific value derived from the year to the private file
 * data.txt as "gender sign value". Back must be pressed twice within two seconds to leave.
 */
package com.dorrorel.fengshuiapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import java.io.IOException;
import java.io.OutputStreamWriter;

public class MainActivity extends Activity {

	/**
	 * Time of the last back press that showed the exit toast; it is 0 until then, so the first
	 * press never exits.
	 */
	private long mBackPressed;
	private static final int TIME_INTERVAL = 2000;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Button enter = ((Button) findViewById(R.id.btnSet));
		Button credit =  ((Button) findViewById(R.id.btnCredit));
		credit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intents = new Intent(MainActivity.this, Activity4.class);
				startActivityForResult(intents, 0);
			}
		});
		enter.setOnClickListener(new View.OnClickListener() {		
			@Override
			@SuppressLint("NewApi")
			public void onClick(View v) {
				final EditText yr = ((EditText) findViewById(R.id.txtfldYY));
				final CompoundButton btnMale = (CompoundButton) findViewById(R.id.radioMale);
				final CompoundButton btnFemale = (CompoundButton) findViewById(R.id.radioFemale);
				String sYear = yr.getText().toString();
				// Nothing is parsed or saved while either the gender or the year is missing.
				if(!(btnFemale.isChecked()||btnMale.isChecked()) || sYear.isEmpty()){
					AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
					builder.setMessage("Please complete your input!")
					       .setCancelable(false)
					       .setPositiveButton("OK", new DialogInterface.OnClickListener() {
					           public void onClick(DialogInterface dialog, int id) {
					        	   //dismiss dialog box	    
					           }
					       });
					AlertDialog alert = builder.create();
					alert.show();
				}
				else {
					// Integer.parseInt accepts only an optional sign and digits and throws
					// NumberFormatException on any other text.
					int year = Integer.parseInt(yr.getText().toString());
					if (year < 1900){
						AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
						builder.setMessage("Please input the correct year of birth")
						       .setCancelable(false)
						       .setPositiveButton("OK", new DialogInterface.OnClickListener() {
						           public void onClick(DialogInterface dialog, int id) {
						        	   //dismiss dialog box	    
						           }
						       });
						AlertDialog alert = builder.create();
						alert.show();
						}
					else {
						// Zodiac index from 0 to 11, counted from 1900; it is never negative
						// because year is at least 1900. For example, 1985 gives 85 % 12 = 1.
						int sign = (year - 1900) % 12;
						String gen = " ";
						Intent intent = new Intent(MainActivity.this, Activity1.class);
						if (btnMale.isChecked()){
							btnFemale.setChecked(false);
							gen = "M";
							// Male value from the last two digits: 1985 gives (100 - 85) % 9 = 6.
							// year is reused to hold this value, so the birth year is gone from
							// here on.
							year = ((100 - year % 100) % 9);
							// The started activity runs only after this click handler returns, so
							// writeToFile below has already written the file by then.
							startActivityForResult(intent, 0);
						}
						else if (btnFemale.isChecked()){
							btnMale.setChecked(false);
							gen = "F";
							// Female value from the last two digits: 1985 gives (85 + 5) % 9 = 0. Adding 5
							// is taking 4 away, modulo 9, without going below 0 for 1900 to 1903.
							year = ((year % 100 + 5) % 9);
							startActivityForResult(intent, 0);
						}
						// gen stays " " only if neither button is checked, which the check above
						// rules out.
						writeToFile(gen, sign, year);
					}
				}
			}
			private void writeToFile(String gen, int sign, int paTzu) {
				try {
					 // MODE_PRIVATE replaces any earlier contents, so the file holds only the
					 // latest entry, such as "M 1 6" for a man born in 1985.
					 OutputStreamWriter outputStreamWriter = new OutputStreamWriter(MainActivity.this.openFileOutput("data.txt", Context.MODE_PRIVATE));
					 outputStreamWriter.write(gen + " " + sign + " " + paTzu);
					 outputStreamWriter.close();
				}
				catch (IOException e) {
					// Leave no stale or partial data for the profile, which then closes, and say so.
					MainActivity.this.deleteFile("data.txt");
					Toast.makeText(MainActivity.this, "Your data could not be saved", Toast.LENGTH_SHORT).show();
				}
		 	}
		});
	}
	
	public void onBackPressed() {
        // Exits only if the previous press was less than TIME_INTERVAL ms ago; otherwise this
        // press starts a new two-second window.
        if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
            super.onBackPressed();
        } 
        else { 
        	Toast.makeText(getBaseContext(), "Tap back button again in order to exit", Toast.LENGTH_SHORT).show();
        	mBackPressed = System.currentTimeMillis();
        }
    }
	
}
