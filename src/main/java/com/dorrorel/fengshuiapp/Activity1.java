/*
 * Shows a person's Pa Tzu reading from "data.txt" in the app's private storage. The file holds a
 * gender character, then an animal sign index, then a Pa Tzu number. The number is remapped for 5
 * and 0, then looked up to fill the element, trigram, life group and animal text and images. The
 * continue button passes the four results to Activity2, which reads the number under the key
 * "Year". If the file is missing, the screen closes at once.
 */
package com.dorrorel.fengshuiapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Scanner;

//Activity 1: This activity is used to display the user's Pa Tzu number, life group, element, trigram and animal sign.
public class Activity1 extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// The layout must be set before any findViewById call below, or those lookups find no
		// views.
		setContentView(R.layout.activity_activity1);
		
		FileInputStream fisStream = null;
		
		try 
		{
			// openFileInput looks only in this app's private files directory and throws
			// FileNotFoundException when the file is absent.
			fisStream = openFileInput("data.txt");
		} 
		catch (FileNotFoundException e1) 
		{
			// No data has been written yet: go back to the entry screen.
			finish();
			// finish() does not stop onCreate, so this return is needed; without it a Scanner
			// would be built over a null stream and throw.
			return;
		}
		
		//Read input from textfile.
		Scanner userData = new Scanner(fisStream);

		// The file order is fixed: one character first, then two whitespace-separated integers.
		// For the text "F 3 5", findInLine(".") yields "F", so gnd is 'F', animalSign is 3 and
		// paTzu is 5.
		char gnd = userData.findInLine(".").charAt(0);
		// nextInt throws InputMismatchException if the next token is not an integer, and
		// NoSuchElementException if the input has run out.
		int animalSign = userData.nextInt();
		int paTzu = userData.nextInt();
		
		// Closing the Scanner also closes the FileInputStream it wraps.
		userData.close();
		
		//Relating TextViews from xml to objects
		final TextView displayHead = (TextView) findViewById(R.id.txtviewHead);

		final TextView displayElement = (TextView) findViewById(R.id.txtviewElement);
		
		final TextView displayTrigram = (TextView) findViewById(R.id.txtviewTrigram);
		
		final TextView displayAnimal = (TextView) findViewById(R.id.txtviewAnimal);
		
		final ImageView animalImage = (ImageView) findViewById(R.id.imageAnimal);
		
		final ImageView lifeImage = (ImageView) findViewById(R.id.imageLife);
		
		final ImageView trigramImage = (ImageView) findViewById(R.id.imageTrigram);
		
		final ImageView elementImage = (ImageView) findViewById(R.id.imageElement);
		
		//Initialize BitmapDecoder class 
		final BitmapDecoder bitmapDecoder = new BitmapDecoder(Activity1.this);
	
		// These stay empty when no branch below matches, so the text views then show blank values.
		String element = "";
		String trigram = "";
		String animal = "";
		String head = "";
		
		//Checking sex input
		if(paTzu == 5 && gnd == 'F')
		{
			// Pa Tzu 5 is split by gender: 'F' becomes 8 (Ken, Earth) and 'M' becomes 2 (K'un,
			// Earth). Any other gender character leaves 5, which matches no element branch but
			// still counts as Western Life below.
			paTzu = 8;
		}
		else if(paTzu == 5 && gnd == 'M')
		{
			paTzu = 2;
		}
		else if(paTzu == 0)
		{
			// A Pa Tzu number of 0 is treated as 9, so it shows Fire and Li.
			paTzu = 9;
		}
		
		//END Checking sex input
		
		//Setting zodiac element and trigram.
		if(paTzu == 1)
		{
			// Each number from 1 to 9, except 5, has its own trigram. Elements repeat: 3 and 4 are
			// both Wood, 6 and 7 both Metal, and 2 and 8 both Earth.
			element = "Water";
			trigram = "K'an";
			trigramImage.setImageBitmap( bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.kan, 50, 50) );
			elementImage.setImageBitmap( bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.water, 50, 50) );
		}
		else if(paTzu == 2)
		{
			element = "Earth";
			trigram = "K'un";
			trigramImage.setImageBitmap( bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.kun, 50, 50) );
			elementImage.setImageBitmap( bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.earth, 50, 50) );
		}
		else if(paTzu == 3)
		{
			element = "Wood";
			trigram = "Chen";
			trigramImage.setImageBitmap( bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.chen, 50, 50) );
			elementImage.setImageBitmap( bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.wood, 50, 50) );
		}
		else if(paTzu == 4)
		{
			element = "Wood";
			trigram = "Sun";
			trigramImage.setImageBitmap( bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.sun, 50, 50) );
			elementImage.setImageBitmap( bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.wood, 50, 50) );
		}
		else if(paTzu == 6)
		{
			element = "Metal";
			trigram = "Ch'ien";
			trigramImage.setImageBitmap( bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.chien, 50, 50) );
			elementImage.setImageBitmap( bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.metal, 50, 50) );
		}
		else if(paTzu == 7)
		{
			element = "Metal";
			trigram = "Tui";
			trigramImage.setImageBitmap( bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.tui, 50, 50) );
			elementImage.setImageBitmap( bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.metal, 50, 50) );
		}
		else if(paTzu == 8)
		{
			element = "Earth";
			trigram = "Ken";
			trigramImage.setImageBitmap( bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.ken, 50, 50) );
			elementImage.setImageBitmap( bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.earth, 50, 50) );
		}
		else if(paTzu == 9)
		{
			element = "Fire";
			trigram = "Li";
			trigramImage.setImageBitmap( bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.li, 50, 50) );
			elementImage.setImageBitmap( bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.fire, 50, 50) );
		}
		//END Setting zodiac element and trigram.
		
		//Setting which life the user is living
		if(paTzu == 2 || paTzu == 5 || paTzu == 7 || paTzu == 6 || paTzu == 8)
		{
			// This group (2, 6, 7, 8, and an unmapped 5) matches the directions where Activity2
			// gives Life, Good fortune, Vitality and Longevity in NE, SW, W and NW.
			head = "Western Life";	
			lifeImage.setImageBitmap( bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.west, 50, 50) );
		}
		else if(paTzu == 1 || paTzu == 4 || paTzu == 3 || paTzu == 9)
		{
			// A number outside 1 to 9 matches neither group, so head stays empty and the header
			// reads just " (Pa Tzu number: 12)" for 12.
			head = "Eastern Life";
			lifeImage.setImageBitmap( bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.east, 50, 50) );
		}
		//END Setting which life the user is living
		
		//Setting animal sign
		if(animalSign == 0)
		{
			// animalSign is a zero-based index in this fixed order, Rat through Pig. A value
			// outside 0 to 11 leaves the animal text empty and the image unset.
			animal = "Rat";
			animalImage.setImageBitmap( bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.rat, 50, 50) );
		}
		else if(animalSign == 1)
		{
			animal = "Ox";
			animalImage.setImageBitmap( bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.ox, 50, 50) );
		}
		else if(animalSign == 2)
		{
			animal = "Tiger";
			animalImage.setImageBitmap( bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.tiger, 50, 50) );
		}
		else if(animalSign == 3)
		{
			animal = "Rabbit";
			animalImage.setImageBitmap( bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.rabbit, 50, 50) );
		}
		else if(animalSign == 4)
		{
			animal = "Dragon";
			animalImage.setImageBitmap( bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.dragon, 50, 50) );
		}
		else if(animalSign == 5)
		{
			animal = "Snake";
			animalImage.setImageBitmap( bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.snake, 50, 50) );
		}
		else if(animalSign == 6)
		{
			animal = "Horse";
			animalImage.setImageBitmap( bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.horse, 50, 50) );
		}
		else if(animalSign == 7)
		{
			animal = "Ram";
			animalImage.setImageBitmap( bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.ram, 50, 50) );
		}
		else if(animalSign == 8)
		{
			animal = "Monkey";
			animalImage.setImageBitmap( bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.monkey, 50, 50) );
		}
		else if(animalSign == 9)
		{
			animal = "Rooster";
			animalImage.setImageBitmap( bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.rooster, 50, 50) );
		}
		else if(animalSign == 10)
		{
			animal = "Dog";
			animalImage.setImageBitmap( bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.dog, 50, 50) );
		}
		else if(animalSign == 11)
		{
			animal = "Pig";
			animalImage.setImageBitmap( bitmapDecoder.decodeSampledBitmapFromResource(getResources(), R.drawable.pig, 50, 50) );
		}
		//END Setting animal sign
		
		//UI display of user's details.
		displayHead.setText(head + " (Pa Tzu number: " + paTzu + ")");

		displayElement.setText(element);

		displayTrigram.setText(trigram);

		displayAnimal.setText(animal);
		//END UI display of user's details.
		final String TRIGRAM = trigram;
		// These final copies exist because the click listener below is an anonymous class and can
		// only capture final locals; element, trigram, animal and paTzu are reassigned above, so
		// they cannot be captured directly.
		final String ANIMAL = animal;
		// PA_TZU carries the remapped number, so Activity2 receives 8 or 2 instead of 5, and 9
		// instead of 0.
		final int PA_TZU = paTzu;
		final String ELEMENT = element;
		
		//Move to next activity
		Button enter = (Button) findViewById(R.id.btnCont);

		enter.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// v.getContext() is this activity, since the button lives in its layout.
				Intent intent = new Intent(v.getContext(), Activity2.class);//going to second activity, the compass.
				intent.putExtra("Trigram", TRIGRAM);		//user's trigram.
				intent.putExtra("Animal", ANIMAL);			//user's animal sign
				// The number travels under the key "Year"; Activity2 reads it with getIntExtra and
				// falls back to 1 if the key is absent.
				intent.putExtra("Year", PA_TZU);				//paTzu number of person.
				intent.putExtra("Element", ELEMENT);		//user's element
				// The request code 0 is passed along with the intent.
				startActivityForResult(intent, 0);
			}
		});
		//Move to next activity END
	}
}
