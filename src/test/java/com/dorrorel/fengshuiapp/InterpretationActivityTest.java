/*
 * Checks the reading screen, which is reached by walking through the main, profile and compass
 * screens and pressing choose at a given heading. The screen holds five pages in a pager linked to
 * action-bar tabs: selecting a tab must move the pager, and moving the pager must select the tab.
 * The tests check each page's text, title typeface and images, how the trigram pair is ordered,
 * how the two animals' Yin and Yang are read, and what the back and start-again buttons do.
 */
package com.dorrorel.fengshuiapp;

import static com.dorrorel.fengshuiapp.Screens.idle;
import static com.dorrorel.fengshuiapp.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.widget.ImageView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class InterpretationActivityTest {

	/**
	 * TITLES and CONTENTS are indexed by tab position, from 0 for Direction to 4 for Element.
	 */
	private static final int[] TITLES = { R.id.tvDirTitle, R.id.tvYinyangTitle, R.id.tvPatzuTitle, R.id.tvZodiacTitle, R.id.tvElementTitle };
	private static final int[] CONTENTS = { R.id.tvDirContent, R.id.tvYinyangContent, R.id.tvPatzuContent, R.id.tvZodiacContent, R.id.tvElementContent };

	/** Picks the tab at index, as a user taps it, and returns the text of its page. */
	private static String page(InterpretationActivity reading, int index) {
		reading.getSupportActionBar().setSelectedNavigationItem(index);
		// Drains the main looper so the page change caused by selecting the tab has settled before
		// its text is read.
		idle();
		return text(reading, CONTENTS[index]);
	}

	private static AlertDialog startAgain(InterpretationActivity reading) {
		reading.findViewById(R.id.btnNew).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Every use expects this confirmation message before either button is pressed.
		assertEquals("Start Again?", shadowOf(dialog).getMessage().toString());
		return dialog;
	}

	@Test
	public void readingShowsFivePagesUnderTabs() {
		// A woman born in 1901: Pa Tzu 6 (Ch'ien, Metal), Ox, facing north-east (Ken, Tiger).
		InterpretationActivity reading = Screens.reading(1901, R.id.radioFemale, 45);
		ActionBar bar = reading.getSupportActionBar();
		ViewPager pager = (ViewPager) reading.findViewById(R.id.pager);
		String[] tabs = { "Direction", "Yin Yang", "Pa Tzu", "Chinese Zodiac", "Element" };
		// Each expected string is only the start of its page and is matched with startsWith, so
		// the page text may go on freely after it.
		String[] pages = { " Good Direction! Good fortune - ", " One sign is Yin and the other Yang: ",
				"Ch'ien and Ken:  Hexagram 33, Tun (Retreat): ", " Ox and Tiger: an average match.",
				"\tBased on your element Metal,  metal objects, " };
		// Ids of the images each page must show with a decoded bitmap; the Direction and Yin Yang
		// pages have none.
		int[][] images = { {}, {}, { R.id.imgPatzu1, R.id.imgPatzu2 }, { R.id.elem1, R.id.elem2 }, { R.id.elem } };

		assertEquals(5, bar.getTabCount());
		for (int i = 0; i < 5; i++) {
			assertEquals(tabs[i], bar.getTabAt(i).getText());
			String text = page(reading, i);
			assertTrue(text, text.startsWith(pages[i]));
			assertEquals(i, pager.getCurrentItem());
			TextView title = (TextView) reading.findViewById(TITLES[i]);
			assertEquals(tabs[i], title.getText().toString());
			// Every title must use the typeface loaded from shanghai.ttf.
			assertEquals("shanghai.ttf", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
			for (int id : images[i])
				assertNotNull(((BitmapDrawable) ((ImageView) reading.findViewById(id)).getDrawable()).getBitmap());
		}

		// Moving the pager directly must update the selected tab, the reverse of what page() does.
		pager.setCurrentItem(1);
		assertEquals(1, bar.getSelectedNavigationIndex());
	}

	@Test
	public void trigramPairIsReadInOrder() {
		// Ch'ien facing east (Chen) is hexagram 25; Chen facing north-west (Ch'ien) is 34.
		assertTrue(page(Screens.reading(1985, R.id.radioMale, 75), 2).startsWith("Ch'ien and Chen:  Hexagram 25,"));
		assertTrue(page(Screens.reading(1988, R.id.radioMale, 315), 2).startsWith("Chen and Ch'ien:  Hexagram 34,"));
	}

	@Test
	public void yinAndYangOfTheTwoAnimals() {
		// Ox facing north (Ox) is Yin with Yin; Dragon facing north-east (Tiger) is Yang with Yang.
		assertTrue(page(Screens.reading(1985, R.id.radioMale, 15), 1).startsWith(" Both signs are Yin:"));
		assertTrue(page(Screens.reading(1988, R.id.radioMale, 45), 1).startsWith(" Both signs are Yang:"));
	}

	@Test
	public void backClosesTheReadingAndStartAgainReturnsToTheStart() {
		InterpretationActivity reading = Screens.reading(1985, R.id.radioMale, 45);

		reading.findViewById(R.id.btnBack).performClick();
		// Back only marks the reading as finishing; its views remain usable, so start again is
		// then tried on the same instance.
		assertTrue(reading.isFinishing());

		startAgain(reading).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent start = shadowOf(reading).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
		// The flags must be exactly these two: CLEAR_TOP removes the activities above an existing
		// main screen, and NEW_TASK is the other flag required.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, start.getFlags());
	}

	@Test
	public void noOnlyClosesTheStartAgainDialog() {
		InterpretationActivity reading = Screens.reading(1985, R.id.radioMale, 45);
		AlertDialog dialog = startAgain(reading);

		// No must dismiss the dialog without starting anything or finishing the reading.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(reading).getNextStartedActivity());
		assertFalse(reading.isFinishing());
	}
}
