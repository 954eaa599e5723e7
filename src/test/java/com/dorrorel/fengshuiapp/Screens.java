package com.dorrorel.fengshuiapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Walks the app from its launcher the way a user does, one screen at a time. */
final class Screens {

	static MainActivity start() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	/** Types the year, picks the gender (null for none) and presses btnSet. */
	static MainActivity enter(String year, Integer genderId) {
		MainActivity main = start();
		((EditText) main.findViewById(R.id.txtfldYY)).setText(year);
		if (genderId != null)
			main.findViewById(genderId).performClick();
		main.findViewById(R.id.btnSet).performClick();
		return main;
	}

	/** Opens the activity that the given one started last, which must be of the given class. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}

	static Activity1 profile(int year, int genderId) {
		return next(enter(String.valueOf(year), genderId), Activity1.class);
	}

	static Activity2 compass(int year, int genderId) {
		Activity1 profile = profile(year, genderId);
		profile.findViewById(R.id.btnCont).performClick();
		return next(profile, Activity2.class);
	}

	/** Gives the device an accelerometer and a magnetometer, as the compass screen needs. */
	static void addCompassSensors() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
	}

	/** Lays the device flat with its top turned the given degrees clockwise from magnetic north. */
	static void face(Activity2 compass, double degrees) {
		SensorManager sensors = (SensorManager) compass.getSystemService(Context.SENSOR_SERVICE);
		double turn = Math.toRadians(degrees);
		send(sensors, Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f);
		send(sensors, Sensor.TYPE_MAGNETIC_FIELD, (float) (-30 * Math.sin(turn)), (float) (30 * Math.cos(turn)), -40f);
	}

	private static void send(SensorManager sensors, int type, float... values) {
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(sensors.getDefaultSensor(type), values).setTimestamp(1).build());
	}

	/** The reading that a user of the given year and gender gets facing the given heading. */
	static InterpretationActivity reading(int year, int genderId, double degrees) {
		addCompassSensors();
		Activity2 compass = compass(year, genderId);
		face(compass, degrees);
		compass.findViewById(R.id.choose).performClick();
		return next(compass, InterpretationActivity.class);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
