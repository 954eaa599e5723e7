/*
 * Tests the main screen: entering a year and gender, the line it saves to the private file
 * data.txt, the alerts for bad input, opening the credits, and the two-press exit. A valid entry
 * writes one line holding a gender letter, a sign index and a second number, then starts the
 * profile screen, which reads that line back.
 */
package com.dorrorel.fengshuiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.Scanner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static String saved(MainActivity main) throws Exception {
		// Only the first line of the saved file is compared.
		try (Scanner in = new Scanner(main.openFileInput("data.txt"))) {
			return in.nextLine();
		}
	}

	private static void assertDialogSays(String message, MainActivity main) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(message, shadowOf(dialog).getMessage().toString());
		// A refused entry must not start the profile screen.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void birthEntrySavesSignAndPaTzuThenOpensTheProfile() throws Exception {
		MainActivity main = Screens.enter("1985", R.id.radioMale);

		// For 1985 the sign index is 1, which the profile shows as Ox, and a man's last value of 6
		// is shown as Pa Tzu 6.
		assertEquals("M 1 6", saved(main));
		assertEquals(Activity1.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void femaleValueStaysWithinZeroToEightFromNineteenHundred() throws Exception {
		// In these cases the middle value fits (year − 1900) mod 12 and a woman's last value fits
		// (year − 1900 + 5) mod 9: for 1985 that is 85 mod 12 = 1 and 90 mod 9 = 0.
		assertEquals("F 0 5", saved(Screens.enter("1900", R.id.radioFemale)));
		assertEquals("F 3 8", saved(Screens.enter("1903", R.id.radioFemale)));
		assertEquals("F 1 0", saved(Screens.enter("1985", R.id.radioFemale)));
	}

	@Test
	public void incompleteInputIsRefused() {
		assertDialogSays("Please complete your input!", Screens.enter("", R.id.radioMale));
		// null leaves both radio buttons unchecked.
		assertDialogSays("Please complete your input!", Screens.enter("1985", null));
	}

	@Test
	public void yearBeforeNineteenHundredIsRefused() {
		// 1899 is one year below the earliest year accepted.
		assertDialogSays("Please input the correct year of birth", Screens.enter("1899", R.id.radioFemale));
	}

	@Test
	public void creditsOpenFromTheMainScreen() {
		MainActivity main = Screens.start();
		main.findViewById(R.id.btnCredit).performClick();
		// The credit screen's root holds a TextView whose text starts with the app title and names
		// the font file.
		Activity4 credits = Screens.next(main, Activity4.class);

		ViewGroup content = (ViewGroup) credits.findViewById(android.R.id.content);
		String text = ((TextView) content.getChildAt(0)).getText().toString();
		assertTrue(text, text.startsWith("Feng Shui app"));
		assertTrue(text, text.contains("shanghai.ttf"));
	}

	@Test
	public void secondBackPressWithinTwoSecondsExits() {
		MainActivity main = Screens.start();

		main.onBackPressed();
		// The first press only shows a toast and keeps the screen open.
		assertEquals("Tap back button again in order to exit", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());

		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void backPressAfterTwoSecondsOnlyWarnsAgain() throws InterruptedException {
		MainActivity main = Screens.start();

		main.onBackPressed();
		Thread.sleep(2100); // the window is measured on the wall clock
		// 2100 ms is past the two-second window, so this press counts as a new first press and
		// warns again.
		main.onBackPressed();

		assertFalse(main.isFinishing());
		assertEquals(2, ShadowToast.shownToastCount());
	}
}
