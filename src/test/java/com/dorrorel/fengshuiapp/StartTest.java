package com.dorrorel.fengshuiapp;

import static org.junit.Assert.assertEquals;

import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's start: the manifest's launcher opens the main screen with the app's resources. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherOpensTheMainScreen() {
		MainActivity main = Screens.start();

		for (int id : new int[] { R.id.txtfldYY, R.id.radioMale, R.id.radioFemale, R.id.btnSet, R.id.btnCredit })
			assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
		System.out.println("MainActivity started: " + Screens.text(main, R.id.btnSet) + " / " + Screens.text(main, R.id.btnCredit));
	}
}
