package com.dorrorel.fengshuiapp;

import android.app.Activity;
import android.os.Bundle;

//Activity 4: This activity shows the credits of the app.
public class Activity4 extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_activity4);
	}
}
