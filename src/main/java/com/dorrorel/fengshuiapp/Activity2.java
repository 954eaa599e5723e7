package com.dorrorel.fengshuiapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;

//Activity 2: This activity is used for user to position the compass in order to get corresponding results.
public class Activity2 extends Activity implements SensorEventListener, View.OnClickListener
{
	// define the display assembly compass picture
	private ImageView compassImage;
	private ImageView compassImage2; 
	private ImageView designImage;
	
	private SensorManager mSensorManager;
	/**
	 * End angle of the last rotation, stored as the negated heading so the next animation starts
	 * where the previous one stopped.
	 */
	private float currentDegree = 0f;
	float[] mGravity;
	float[] mGeomagnetic;
	/**
	 * Requested decode size for both compass rings. 800 stays when the screen size class is
	 * undefined.
	 */
	int imgDp1 = 800;
	int imgDp2 = 800;
	String outerAnimal;
	String outerTrigram;
	int paTzu;
	String element;
	/**
	 * Latest heading in degrees, 0 to 360. It stays 0 until both sensors have reported, and
	 * onClick reads it.
	 */
	float chooseDegree = 0f;
	Button choose;
	
	BitmapDecoder bitmapDecoder;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_activity2);
		
		int resId = R.drawable.inner_circle3_mini;
		
		DisplayMetrics metrics = new DisplayMetrics();
        int height = 0;
        int width = 0;
        int dpi=0;
        
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        dpi = metrics.densityDpi;

        Log.i("dpi", dpi + "");
        
        // Pixels are converted to dp against the 160 dpi baseline, truncated by integer division.
        // For example, 1080 px at 480 dpi gives 360 dp.
        int dpWidth = width * 160 / dpi; 
        int dpHeight = height * 160 / dpi;
        
        //Get screen size
        int layout = this.getResources().getConfiguration().screenLayout;
        // The mask keeps only the size bits of screenLayout so the switch can compare them against
        // the size constants.
        layout &= Configuration.SCREENLAYOUT_SIZE_MASK;

        // Small and large screens keep inner_circle3_mini, while normal and xlarge switch to
        // inner_circle_mini.
        switch (layout)
        {
        case Configuration.SCREENLAYOUT_SIZE_SMALL:
        	imgDp1 = 500;
        	imgDp2 = 500;
            break;
        case Configuration.SCREENLAYOUT_SIZE_NORMAL:
        	imgDp1 = 800;
        	imgDp2 = 800;
        	resId = R.drawable.inner_circle_mini;
            break;
        case Configuration.SCREENLAYOUT_SIZE_LARGE:
        	imgDp1 = 900;
        	imgDp2 = 900;
            break;
        case Configuration.SCREENLAYOUT_SIZE_XLARGE:
        	imgDp1 = 1200;
        	imgDp2 = 1200;
        	resId = R.drawable.inner_circle_mini;
            break;
        default:
        	break;
        }
        
        //Decode and create the Bitmap image
        bitmapDecoder = new BitmapDecoder(Activity2.this);
        compassImage = (ImageView) findViewById(R.id.imageViewCompass);
        compassImage.setImageBitmap(bitmapDecoder.decodeSampledBitmapFromResource(getResources(), resId, imgDp1, imgDp1));
        compassImage2=(ImageView)findViewById(R.id.imageViewCompass2);
        designImage=(ImageView)findViewById(R.id.design); //loading design graphic as inner border
        
        //decode the design graphic resampled to the screen size in dp
        Bitmap tempImage = bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.design, dpWidth, dpHeight);
        Drawable bg = new BitmapDrawable(getResources(), tempImage);
        designImage.setBackgroundDrawable(bg);
        
        Intent intent = getIntent();
        outerAnimal = intent.getStringExtra("Animal");
        outerTrigram = intent.getStringExtra("Trigram");  //get the trigram and animal sign from the first activity
        // Falls back to 1 when the extra is missing.
        paTzu = intent.getIntExtra("Year", 1);
        element = intent.getStringExtra("Element");
        
        // This must run after outerAnimal, compassImage2 and bitmapDecoder are set. An animal name
        // outside the twelve listed leaves the outer ring image as laid out.
        initializeOuterCompassImage(); // load outer compass image according to the user's zodiac animal
        
        // initialize your android device sensor capabilities
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor sensorAccel=mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor sensorMgnt=mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // The dialog only informs; its OK button just dismisses it and the activity stays open.
        if (sensorAccel == null || sensorMgnt == null)
        {
        	AlertDialog.Builder builder = new AlertDialog.Builder(this);
        	builder.setMessage("Your Device does not Support Magnetic Compass!")
              .setCancelable(false).setPositiveButton("OK",new DialogInterface.OnClickListener() {
              	@Override
              	public void onClick(DialogInterface dialog, int id)
              	{
              	}
              });
        	AlertDialog alert = builder.create();
        	alert.show();  //when there's no accelerometer or magnetometer, display this alert box
        }
        
        Button choose = (Button)findViewById(R.id.choose);
        choose.setOnClickListener(this);
		
	}
	
	//initializing the outer compass image for the user's animal sign
	private void initializeOuterCompassImage()
	{
			if("Rat".equals(outerAnimal)){
				compassImage2.setImageBitmap(bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.ratc, imgDp2, imgDp2));
			}
			else if("Dog".equals(outerAnimal)){
				compassImage2.setImageBitmap(bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.dogc, imgDp2, imgDp2));
			}
			else if("Pig".equals(outerAnimal)){
				compassImage2.setImageBitmap(bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.pigc, imgDp2, imgDp2));
			}
			else if("Ox".equals(outerAnimal)){
				compassImage2.setImageBitmap(bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.oxc, imgDp2, imgDp2));
			}
			else if("Tiger".equals(outerAnimal)){
				compassImage2.setImageBitmap(bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.tigerc, imgDp2, imgDp2));
			}
			else if("Rabbit".equals(outerAnimal)){
				compassImage2.setImageBitmap(bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.rabbitc, imgDp2, imgDp2));
			}
			else if("Dragon".equals(outerAnimal)){
				compassImage2.setImageBitmap(bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.dragonc, imgDp2, imgDp2));
			}
			else if("Snake".equals(outerAnimal)){
				compassImage2.setImageBitmap(bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.snakec, imgDp2, imgDp2));
			}
			else if("Horse".equals(outerAnimal)){
				compassImage2.setImageBitmap(bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.horsec, imgDp2, imgDp2));
			}
			else if("Ram".equals(outerAnimal)){
				compassImage2.setImageBitmap(bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.ramc, imgDp2, imgDp2));
			}
			else if("Monkey".equals(outerAnimal)){
				compassImage2.setImageBitmap(bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.monkeyc, imgDp2, imgDp2));
			}
			else if("Rooster".equals(outerAnimal)){
				compassImage2.setImageBitmap(bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.roosterc, imgDp2, imgDp2));
			}
	}
	
	//register the accelerometer and magnetometer listeners when the activity resumes
	@Override
	protected void onResume() 
	{
		super.onResume();
		System.gc();
		mSensorManager.registerListener(Activity2.this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
		mSensorManager.registerListener(Activity2.this, mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),SensorManager.SENSOR_DELAY_NORMAL);
	}
	
	//always remove (unregister) the sensor listener when the application pauses
	//don't listen to the sensor changed
	@Override
	protected void onPause() 
	{
		super.onPause();
		
		// Removes this listener from every sensor it was registered for, both accelerometer and
		// magnetometer.
		mSensorManager.unregisterListener(this);
		
		System.gc();
	}
	
	//to notify the compass picture to change while the magnetic field of sensor detected changing. 
	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) 
		{
			mGravity = event.values; //gravity vector along the x, y and z axes
		}
		
		if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) 
		{
			mGeomagnetic = event.values; //geomagnetic field along the x, y and z axes
		}

		// compute the heading once both readings are available
		if (mGravity != null && mGeomagnetic != null) {
			float R[] = new float[9]; //receives the rotation matrix
			float I[] = new float[9]; //receives the inclination matrix
			// getRotationMatrix returns false when the readings give no usable matrix, and
			// chooseDegree then keeps its last value.
			boolean success = SensorManager.getRotationMatrix(R, I, mGravity,mGeomagnetic);
			if (success)
			{
				float orientation[] = new float[3];
				SensorManager.getOrientation(R, orientation);
				// at this point, orientation contains the azimuth(direction),
				// pitch and roll values.
				float azimut = orientation[0];
				// Azimuth comes in radians from -π to π, relative to magnetic north. After
				// conversion, negatives are shifted up, so -90 becomes 270 and the heading stays
				// within 0 to 360.
				float degree = (float) Math.toDegrees(azimut); //converting radians to degrees
				if (degree < 0) {
					degree += 360;
				}
				chooseDegree = degree;
			}
		}
		
		// The pivot is the image centre, and rotating to the negated heading turns the dial
		// against the device's turn.
		RotateAnimation ra = new RotateAnimation(
				currentDegree,
				-chooseDegree,
				Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF,
				0.5f); //rotate by the negative heading so the compass image keeps pointing north
		
		ra.setDuration(210); 	//duration of the rotation in milliseconds
		ra.setFillAfter(true);	// keep the rotation effect after the animation is over.
		
		// Only the inner dial rotates; the outer ring and the design border stay fixed.
		compassImage.startAnimation(ra); 	// apply the animation to compass image
		currentDegree = -chooseDegree;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) 
	{
	}

	@Override
	public void onClick(View v)
	{
		String innerAnimal = "";
		String innerTrigram = "";
		String Lucky = "";
		String direction = "";
		
		// The circle is cut into twelve 30 degree sectors, one per animal, with each upper edge
		// inclusive: 30.0 is N and Ox, 30.1 is NE and Tiger. N, E, S and W each span two sectors,
		// while NE, SE, SW and NW span one each.
		if(chooseDegree >= 0 && chooseDegree <= 30) //N
		{
			innerAnimal = "Ox";
			innerTrigram = "K'an";
			direction = "N";
		}
		else if(chooseDegree > 30 && chooseDegree <= 60) //NE
		{
			innerAnimal = "Tiger";
			innerTrigram = "Ken";
			direction = "NE";
		}
		else if(chooseDegree > 60 && chooseDegree <= 90) //E
		{
			innerAnimal = "Rabbit";
			innerTrigram = "Chen";
			direction = "E";
		}
		else if(chooseDegree > 90 && chooseDegree <= 120) //E
		{
			innerAnimal = "Dragon";
			innerTrigram = "Chen";
			direction = "E";
		}
		else if(chooseDegree > 120 && chooseDegree <= 150) //SE
		{
			innerAnimal = "Snake";
			innerTrigram = "Sun";
			direction = "SE";
		}
		else if(chooseDegree > 150 && chooseDegree <= 180) //S
		{
			innerAnimal = "Horse";
			innerTrigram = "Li";
			direction = "S";
		}
		else if(chooseDegree > 180 && chooseDegree <= 210) //S
		{
			innerAnimal = "Ram";
			innerTrigram = "Li";
			direction = "S";
		}
		else if(chooseDegree > 210 && chooseDegree <= 240) //SW
		{
			innerAnimal = "Monkey";
			innerTrigram = "K'un";
			direction = "SW";
		}
		else if(chooseDegree > 240 && chooseDegree <= 270) //W
		{
			innerAnimal = "Rooster";
			innerTrigram = "Tui";
			direction = "W";
		}
		else if(chooseDegree > 270 && chooseDegree <= 300) //W
		{
			innerAnimal = "Dog";
			innerTrigram = "Tui";
			direction = "W";
		}
		else if(chooseDegree > 300 && chooseDegree <= 330) //NW
		{
			innerAnimal = "Pig";
			innerTrigram = "Ch'ien";
			direction = "NW";
		}
		else if(chooseDegree > 330 && chooseDegree <= 360) //N
		{
			innerAnimal = "Rat";
			innerTrigram = "K'an";
			direction = "N";
		}
		
		// Readings depend on direction and the Pa Tzu number, and for each number the eight
		// directions give eight distinct readings. Numbers 1, 3, 4 and 9 get Life, Good fortune,
		// Vitality and Longevity in N, E, SE and S. Numbers 2, 6, 7 and 8 get them in NE, SW, W
		// and NW, matching the Eastern and Western groups of Activity1. A number outside 1 to 4
		// and 6 to 9 leaves Lucky empty.
		if("N".equals(direction))
		{
			if(paTzu == 1)
			{
				Lucky = "Life";
			}
			if(paTzu == 2)
			{
				Lucky = "Illness";
			}
			if(paTzu == 3)
			{
				Lucky = "Good fortune";
			}
			if(paTzu == 4)
			{
				Lucky = "Vitality";
			}
			if(paTzu == 6)
			{
				Lucky = "Indecision";
			}
			if(paTzu == 7)
			{
				Lucky = "Disagreement";
			}
			if(paTzu == 8)
			{
				Lucky = "Loss";
			}
			if(paTzu == 9)
			{
				Lucky = "Longevity";
			}
		}
		
		if("NE".equals(direction))
		{
			if(paTzu == 1)
			{
				Lucky = "Loss";
			}
			if(paTzu == 2)
			{
				Lucky = "Vitality";
			}
			if(paTzu == 3)
			{
				Lucky = "Indecision";
			}
			if(paTzu == 4)
			{
				Lucky = "Illness";
			}
			if(paTzu == 6)
			{
				Lucky = "Good fortune";
			}
			if(paTzu == 7)
			{
				Lucky = "Longevity";
			}
			if(paTzu == 8)
			{
				Lucky = "Life";
			}
			if(paTzu == 9)
			{
				Lucky = "Disagreement";
			}
		}
		
		if("E".equals(direction))
		{
			if(paTzu == 1)
			{
				Lucky = "Good fortune";
			}
			if(paTzu == 2)
			{
				Lucky = "Disagreement";
			}
			if(paTzu == 3)
			{
				Lucky = "Life";
			}
			if(paTzu == 4)
			{
				Lucky = "Longevity";
			}
			if(paTzu == 6)
			{
				Lucky = "Loss";
			}
			if(paTzu == 7)
			{
				Lucky = "Illness";
			}
			if(paTzu == 8)
			{
				Lucky = "Indecision";
			}
			if(paTzu == 9)
			{
				Lucky = "Vitality";
			}
		}
		
		if("SE".equals(direction))
		{
			if(paTzu == 1)
			{
				Lucky = "Vitality";
			}
			if(paTzu == 2)
			{
				Lucky = "Loss";
			}
			if(paTzu == 3)
			{
				Lucky = "Longevity";
			}
			if(paTzu == 4)
			{
				Lucky = "Life";
			}
			if(paTzu == 6)
			{
				Lucky = "Disagreement";
			}
			if(paTzu == 7)
			{
				Lucky = "Indecision";
			}
			if(paTzu == 8)
			{
				Lucky = "Illness";
			}
			if(paTzu == 9)
			{
				Lucky = "Good fortune";
			}
		}
		
		if("S".equals(direction))
		{
			if(paTzu == 1)
			{
				Lucky = "Longevity";
			}
			if(paTzu == 2)
			{
				Lucky = "Indecision";
			}
			if(paTzu == 3)
			{
				Lucky = "Vitality";
			}
			if(paTzu == 4)
			{
				Lucky = "Good fortune";
			}
			if(paTzu == 6)
			{
				Lucky = "Illness";
			}
			if(paTzu == 7)
			{
				Lucky = "Loss";
			}
			if(paTzu == 8)
			{
				Lucky = "Disagreement";
			}
			if(paTzu == 9)
			{
				Lucky = "Life";
			}
		}
		
		if("SW".equals(direction))
		{
			if(paTzu == 1)
			{
				Lucky = "Illness";
			}
			if(paTzu == 2)
			{
				Lucky = "Life";
			}
			if(paTzu == 3)
			{
				Lucky = "Disagreement";
			}
			if(paTzu == 4)
			{
				Lucky = "Loss";
			}
			if(paTzu == 6)
			{
				Lucky = "Longevity";
			}
			if(paTzu == 7)
			{
				Lucky = "Good fortune";
			}
			if(paTzu == 8)
			{
				Lucky = "Vitality";
			}
			if(paTzu == 9)
			{
				Lucky = "Indecision";
			}
		}
		
		if("W".equals(direction))
		{
			if(paTzu == 1)
			{
				Lucky = "Disagreement";
			}
			if(paTzu == 2)
			{
				Lucky = "Good fortune";
			}
			if(paTzu == 3)
			{
				Lucky = "Illness";
			}
			if(paTzu == 4)
			{
				Lucky = "Indecision";
			}
			if(paTzu == 6)
			{
				Lucky = "Vitality";
			}
			if(paTzu == 7)
			{
				Lucky = "Life";
			}
			if(paTzu == 8)
			{
				Lucky = "Longevity";
			}
			if(paTzu == 9)
			{
				Lucky = "Loss";
			}
		}
		
		if("NW".equals(direction))
		{
			if(paTzu == 1)
			{
				Lucky = "Indecision";
			}
			if(paTzu == 2)
			{
				Lucky = "Longevity";
			}
			if(paTzu == 3)
			{
				Lucky = "Loss";
			}
			if(paTzu == 4)
			{
				Lucky = "Disagreement";
			}
			if(paTzu == 6)
			{
				Lucky = "Life";
			}
			if(paTzu == 7)
			{
				Lucky = "Vitality";
			}
			if(paTzu == 8)
			{
				Lucky = "Good fortune";
			}
			if(paTzu == 9)
			{
				Lucky = "Illness";
			}
		}
		
		Intent intent = new Intent(this, InterpretationActivity.class);
		
		// "Trigram" and "Animal" are the user's own from Activity1, while "Trigram2" and "Animal2"
		// belong to the sector the device faced when the button was pressed. The Pa Tzu number
		// itself is not passed on.
		intent.putExtra("Trigram", outerTrigram); //pass the trigram as key to the next actvity
		intent.putExtra("Trigram2", innerTrigram);
		intent.putExtra("Animal", outerAnimal); 
		intent.putExtra("Animal2", innerAnimal);
		intent.putExtra("Lucky", Lucky);
		intent.putExtra("Element", element);
		
		startActivity(intent);
	}
}
