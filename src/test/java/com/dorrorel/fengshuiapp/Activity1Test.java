/*
 * Drives the profile screen that follows a saved birth entry. It checks the four sign lines and
 * images the screen shows, the values it passes to the compass screen, and how it behaves when
 * opened with nothing saved. Each profile is reached through Screens, which types a year, picks a
 * gender and follows the started intents, so every case also depends on the record the main screen
 * saves.
 */
package com.dorrorel.fengshuiapp;

import static com.dorrorel.fengshuiapp.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Activity1Test {

	/**
	 * Joins the four sign lines with commas, so one assertion checks head, element, trigram and
	 * animal together.
	 */
	private static String summary(Activity1 profile) {
		return text(profile, R.id.txtviewHead) + ", " + text(profile, R.id.txtviewElement) + ", "
				+ text(profile, R.id.txtviewTrigram) + ", " + text(profile, R.id.txtviewAnimal);
	}

	@Test
	public void profileShowsTheUsersSignsAndOpensTheCompass() {
		Activity1 profile = Screens.profile(1901, R.id.radioFemale);

		assertEquals("Western Life (Pa Tzu number: 6), Metal, Ch'ien, Ox", summary(profile));
		// Each of the four sign images must have been decoded 64 pixels wide.
		for (int id : new int[] { R.id.imageLife, R.id.imageElement, R.id.imageTrigram, R.id.imageAnimal })
			assertEquals(64, ((BitmapDrawable) ((ImageView) profile.findViewById(id)).getDrawable()).getBitmap().getWidth());

		profile.findViewById(R.id.btnCont).performClick();
		Intent compass = shadowOf(profile).getNextStartedActivity();
		assertEquals(Activity2.class.getName(), compass.getComponent().getClassName());
		assertEquals("Ch'ien", compass.getStringExtra("Trigram"));
		assertEquals("Ox", compass.getStringExtra("Animal"));
		// The Pa Tzu number travels under the key "Year", not a calendar year; 6 here matches the
		// head line.
		assertEquals(6, compass.getIntExtra("Year", 0));
		assertEquals("Metal", compass.getStringExtra("Element"));
	}

	@Test
	public void fiveBecomesEightForAWomanAndTwoForAManAndZeroBecomesNine() {
		// Saved values 5 (woman, 1900) and 0 (woman, 1985) are shown as 8 and 9, and a man born in
		// 1995 gets 2; the 1985 woman is the only Eastern case here.
		assertEquals("Western Life (Pa Tzu number: 8), Earth, Ken, Rat", summary(Screens.profile(1900, R.id.radioFemale)));
		assertEquals("Western Life (Pa Tzu number: 2), Earth, K'un, Pig", summary(Screens.profile(1995, R.id.radioMale)));
		assertEquals("Eastern Life (Pa Tzu number: 9), Fire, Li, Ox", summary(Screens.profile(1985, R.id.radioFemale)));
	}

	@Test
	public void withNoSavedDataTheProfileClosesInsteadOfCrashing() {
		// Building the profile directly skips the main screen, so nothing was saved, and the
		// screen must end up finishing instead of throwing.
		assertTrue(Robolectric.buildActivity(Activity1.class).setup().get().isFinishing());
	}
}
