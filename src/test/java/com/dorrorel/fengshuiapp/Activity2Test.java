/*
 * Exercises the compass screen: the ring images it decodes, how long its sensor listener lives,
 * the heading it derives from simulated accelerometer and magnetometer events, and the reading
 * intent it starts when choose is pressed. Sensors exist only in tests that call
 * Screens.addCompassSensors. Without them the screen shows an alert but stays open, and choose
 * still works from a heading set directly. The profile used is 1985, where a man is Pa Tzu 6
 * (Western) and a woman 9 (Eastern), so the same heading gives each of them the opposite luck.
 */
package com.dorrorel.fengshuiapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.SensorManager;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import androidx.test.platform.app.InstrumentationRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Activity2Test {

	private static int bitmapWidth(Activity2 compass, int id) {
		ImageView image = (ImageView) compass.findViewById(id);
		// The design view carries its bitmap as its background, while the two compass rings carry
		// theirs as image content.
		BitmapDrawable drawable = (BitmapDrawable) (id == R.id.design ? image.getBackground() : image.getDrawable());
		return drawable.getBitmap().getWidth();
	}

	/** Presses choose with the heading as the sensors left it and returns what it hands on. */
	private static Intent choose(Activity2 compass, float heading) {
		// Writes the heading field directly, so sector tests need no sensor events.
		compass.chooseDegree = heading;
		compass.findViewById(R.id.choose).performClick();
		return shadowOf(compass).getNextStartedActivity();
	}

	private static String sector(Intent reading) {
		return reading.getStringExtra("Animal2") + " " + reading.getStringExtra("Trigram2");
	}

	@Test
	public void compassShowsItsRingsAndTurnsWithTheSensors() {
		Screens.addCompassSensors();
		Activity2 compass = Screens.compass(1985, R.id.radioMale);
		SensorManager sensors = (SensorManager) compass.getSystemService(Context.SENSOR_SERVICE);

		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Both rings decode 128 pixels wide and the design 64.
		assertEquals(128, bitmapWidth(compass, R.id.imageViewCompass));
		assertEquals(128, bitmapWidth(compass, R.id.imageViewCompass2));
		assertEquals(64, bitmapWidth(compass, R.id.design));
		assertTrue(shadowOf(sensors).hasListener(compass));

		// A flat device facing 45° must set chooseDegree to 45 and start a rotation animation on
		// the outer ring.
		Screens.face(compass, 45);
		assertEquals(45f, compass.chooseDegree, 0.01f);
		assertTrue(compass.findViewById(R.id.imageViewCompass).getAnimation() instanceof RotateAnimation);

		// Pausing must remove the listener that setup registered.
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(compass);
		assertFalse(shadowOf(sensors).hasListener(compass));
	}

	@Test
	public void deviceWithoutCompassSensorsIsTold() {
		Activity2 compass = Screens.compass(1985, R.id.radioMale);

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Your Device does not Support Magnetic Compass!", shadowOf(dialog).getMessage().toString());
		// The missing-sensor alert leaves the activity open.
		assertFalse(compass.isFinishing());
	}

	@Test
	public void choosingADirectionOpensItsReading() {
		Screens.addCompassSensors();
		Activity2 compass = Screens.compass(1985, R.id.radioMale);
		Screens.face(compass, 45);
		compass.findViewById(R.id.choose).performClick();

		Intent reading = shadowOf(compass).getNextStartedActivity();
		assertEquals(InterpretationActivity.class.getName(), reading.getComponent().getClassName());
		// At 45° a 1985 man gets the Tiger sector with trigram Ken, and his own Ox and Ch'ien
		// travel alongside it.
		assertEquals("Tiger Ken", sector(reading));
		assertEquals("Good fortune", reading.getStringExtra("Lucky"));
		assertEquals("Ox Ch'ien", reading.getStringExtra("Animal") + " " + reading.getStringExtra("Trigram"));
		assertEquals("Metal", reading.getStringExtra("Element"));
	}

	@Test
	public void sectorsIncludeTheirUpperEdge() {
		Activity2 compass = Screens.compass(1985, R.id.radioMale);

		// Exactly 30° still reads Ox K'an while 30.1° reads Tiger Ken, so each sector keeps its
		// upper edge; a full 360° reads Rat K'an.
		assertEquals("Ox K'an", sector(choose(compass, 30f)));
		assertEquals("Tiger Ken", sector(choose(compass, 30.1f)));
		assertEquals("Rat K'an", sector(choose(compass, 360f)));
	}

	@Test
	public void headingWrapsFromANegativeAzimuth() {
		Screens.addCompassSensors();
		Activity2 compass = Screens.compass(1985, R.id.radioMale);
		// Past 180° an azimuth given in the range −180 to 180 would read −105 here; the assertion
		// expects it wrapped back to 255.
		Screens.face(compass, 255);

		assertEquals(255f, compass.chooseDegree, 0.01f);
	}

	@Test
	public void luckDependsOnTheLifeGroup() {
		// Pa Tzu 6 is Western: lucky to the west, unlucky to the east; Pa Tzu 9 the other way.
		Activity2 west = Screens.compass(1985, R.id.radioMale);
		// 255° and 75° lie opposite each other, and the expected Vitality and Loss swap when only
		// the gender, and with it the Pa Tzu, changes.
		assertEquals("Vitality", choose(west, 255f).getStringExtra("Lucky"));
		assertEquals("Loss", choose(west, 75f).getStringExtra("Lucky"));

		Activity2 east = Screens.compass(1985, R.id.radioFemale);
		assertEquals("Loss", choose(east, 255f).getStringExtra("Lucky"));
		assertEquals("Vitality", choose(east, 75f).getStringExtra("Lucky"));
	}
}
