/*
 * Shows a reading built from extras of the launching Intent: two trigram names, two zodiac animal
 * names, a luck label and an element name. onCreate turns these into drawable ids, yin/yang labels
 * and integer keys. It then fetches one line of text per key from raw resource files through a
 * shared scan: skip a line, read a leading integer, repeat until it equals the key, and return the
 * rest of that line. The texts and images go to a TabsPageAdapter behind a ViewPager whose pages
 * and five action-bar tabs select each other. Back finishes the screen; New asks for confirmation,
 * then returns to MainActivity.
 */
package com.dorrorel.fengshuiapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;

import java.util.Scanner;

/**
 * Acts as its own page-change, tab and click listener, so the pager, the action-bar tabs and both
 * buttons all call back into this one instance.
 */
public class InterpretationActivity extends ActionBarActivity implements
		ViewPager.OnPageChangeListener, ActionBar.TabListener, View.OnClickListener {

	/**
	 * Assigned in onCreate before any tab is added, so onTabSelected, which the action bar can
	 * call as soon as tabs exist, already has a pager to move.
	 */
	private ViewPager viewPager;
	private TabsPageAdapter mAdapter;
	/**
	 * Support action bar in tab navigation mode. onPageSelected uses it to mirror swipes onto the
	 * tabs, and its five tabs take their titles from the array below.
	 */
	private ActionBar actionBar;
	// Tab titles
	private String[] tabs = { "Direction", "Yin Yang", "Pa Tzu", "Chinese Zodiac",
			"Element" };
	/**
	 * Bound to R.id.btnBack and R.id.btnNew in onCreate; onClick tells them apart by view id.
	 */
	Button btnBack, btnNew;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.interpretation_layout);
		// Drawable ids default to 0 and the yin/yang labels to a single space, so an extra that
		// matches no known name leaves a 0 id and a label that readYY does not recognise.
		int t1 = 0, t2 = 0, a1 = 0, a2 = 0, e = 0, hexagram;
		String yy1 = " ", yy2 = " ";
		String trigram1, trigram2, bookans, elemans, animalstr1, animalstr2, elstr, animalans, luckresult, yyresult, paans;
		// An absent extra comes back null; every comparison below puts the constant first, so a
		// null value falls through all branches instead of throwing.
		Intent newintent = getIntent();
		animalstr1 = newintent.getStringExtra("Animal");
		animalstr2 = newintent.getStringExtra("Animal2");
		trigram1 = newintent.getStringExtra("Trigram");
		trigram2 = newintent.getStringExtra("Trigram2");
		luckresult = newintent.getStringExtra("Lucky");
		elstr = newintent.getStringExtra("Element");

		// Maps the first trigram name to its image; names must match exactly, including the
		// apostrophe in Ch'ien, K'an and K'un.
		if ("Ch'ien".equals(trigram1))
		{
			t1 = R.drawable.chien;
		} else if ("Chen".equals(trigram1)) {
			t1 = R.drawable.chen;
		} else if ("K'an".equals(trigram1)) {
			t1 = R.drawable.kan;
		} else if ("Ken".equals(trigram1)) {
			t1 = R.drawable.ken;
		} else if ("K'un".equals(trigram1)) {
			t1 = R.drawable.kun;
		} else if ("Sun".equals(trigram1)) {
			t1 = R.drawable.sun;
		} else if ("Li".equals(trigram1)) {
			t1 = R.drawable.li;
		} else if ("Tui".equals(trigram1)) {
			t1 = R.drawable.tui;
		}

		// Same table for the second trigram, stored in t2.
		if ("Ch'ien".equals(trigram2))
		{
			t2 = R.drawable.chien;
		} else if ("Chen".equals(trigram2)) {
			t2 = R.drawable.chen;
		} else if ("K'an".equals(trigram2)) {
			t2 = R.drawable.kan;
		} else if ("Ken".equals(trigram2)) {
			t2 = R.drawable.ken;
		} else if ("K'un".equals(trigram2)) {
			t2 = R.drawable.kun;
		} else if ("Sun".equals(trigram2)) {
			t2 = R.drawable.sun;
		} else if ("Li".equals(trigram2)) {
			t2 = R.drawable.li;
		} else if ("Tui".equals(trigram2)) {
			t2 = R.drawable.tui;
		}

		// Besides the image, each animal gets a fixed Yin or Yang label, alternating from Rabbit
		// (Yin) to Tiger (Yang); only these labels feed the yin/yang tab.
		if ("Rabbit".equals(animalstr1))
		{
			a1 = R.drawable.rabbit;
			yy1 = "Yin";
		} else if ("Dragon".equals(animalstr1)) {
			a1 = R.drawable.dragon;
			yy1 = "Yang";
		} else if ("Snake".equals(animalstr1)) {
			a1 = R.drawable.snake;
			yy1 = "Yin";
		} else if ("Horse".equals(animalstr1)) {
			a1 = R.drawable.horse;
			yy1 = "Yang";
		} else if ("Ram".equals(animalstr1)) {
			a1 = R.drawable.ram;
			yy1 = "Yin";
		} else if ("Monkey".equals(animalstr1)) {
			a1 = R.drawable.monkey;
			yy1 = "Yang";
		} else if ("Rooster".equals(animalstr1)) {
			a1 = R.drawable.rooster;
			yy1 = "Yin";
		} else if ("Dog".equals(animalstr1)) {
			a1 = R.drawable.dog;
			yy1 = "Yang";
		} else if ("Pig".equals(animalstr1)) {
			a1 = R.drawable.pig;
			yy1 = "Yin";
		} else if ("Rat".equals(animalstr1)) {
			a1 = R.drawable.rat;
			yy1 = "Yang";
		} else if ("Ox".equals(animalstr1)) {
			a1 = R.drawable.ox;
			yy1 = "Yin";
		} else if ("Tiger".equals(animalstr1)) {
			a1 = R.drawable.tiger;
			yy1 = "Yang";
		}
		// Repeats the table for the second animal into a2 and yy2.
		if ("Rabbit".equals(animalstr2))
		{
			a2 = R.drawable.rabbit;
			yy2 = "Yin";
		} else if ("Dragon".equals(animalstr2)) {
			a2 = R.drawable.dragon;
			yy2 = "Yang";
		} else if ("Snake".equals(animalstr2)) {
			a2 = R.drawable.snake;
			yy2 = "Yin";
		} else if ("Horse".equals(animalstr2)) {
			a2 = R.drawable.horse;
			yy2 = "Yang";
		} else if ("Ram".equals(animalstr2)) {
			a2 = R.drawable.ram;
			yy2 = "Yin";
		} else if ("Monkey".equals(animalstr2)) {
			a2 = R.drawable.monkey;
			yy2 = "Yang";
		} else if ("Rooster".equals(animalstr2)) {
			a2 = R.drawable.rooster;
			yy2 = "Yin";
		} else if ("Dog".equals(animalstr2)) {
			a2 = R.drawable.dog;
			yy2 = "Yang";
		} else if ("Pig".equals(animalstr2)) {
			a2 = R.drawable.pig;
			yy2 = "Yin";
		} else if ("Rat".equals(animalstr2)) {
			a2 = R.drawable.rat;
			yy2 = "Yang";
		} else if ("Ox".equals(animalstr2)) {
			a2 = R.drawable.ox;
			yy2 = "Yin";
		} else if ("Tiger".equals(animalstr2)) {
			a2 = R.drawable.tiger;
			yy2 = "Yang";
		}

		// Element image; an unknown or null element leaves e at 0.
		if ("Wood".equals(elstr))
		{
			e = R.drawable.wood;
		} else if ("Fire".equals(elstr)) {
			e = R.drawable.fire;
		} else if ("Earth".equals(elstr)) {
			e = R.drawable.earth;
		} else if ("Metal".equals(elstr)) {
			e = R.drawable.metal;
		} else if ("Water".equals(elstr)) {
			e = R.drawable.water;
		}

		// Hexagram number 1 to 64 from the ordered trigram pair, so swapping the trigrams changes
		// the result: Ch'ien then Chen gives 25, but Chen then Ch'ien gives 34, and K'an then Li
		// gives 63. If either name is unknown the value stays 0, which readFromFile(int) then
		// searches for.
		hexagram = 0;
		if ("Ch'ien".equals(trigram1)) {
			if ("Ch'ien".equals(trigram2))
				hexagram = 1;
			if ("Chen".equals(trigram2))
				hexagram = 25;
			if ("K'an".equals(trigram2))
				hexagram = 6;
			if ("Ken".equals(trigram2))
				hexagram = 33;
			if ("K'un".equals(trigram2))
				hexagram = 12;
			if ("Sun".equals(trigram2))
				hexagram = 44;
			if ("Li".equals(trigram2))
				hexagram = 13;
			if ("Tui".equals(trigram2))
				hexagram = 10;

		} else if ("Chen".equals(trigram1)) {
			if ("Ch'ien".equals(trigram2))
				hexagram = 34;
			if ("Chen".equals(trigram2))
				hexagram = 51;
			if ("K'an".equals(trigram2))
				hexagram = 40;
			if ("Ken".equals(trigram2))
				hexagram = 62;
			if ("K'un".equals(trigram2))
				hexagram = 16;
			if ("Sun".equals(trigram2))
				hexagram = 32;
			if ("Li".equals(trigram2))
				hexagram = 55;
			if ("Tui".equals(trigram2))
				hexagram = 54;
		} else if ("K'an".equals(trigram1)) {
			if ("Ch'ien".equals(trigram2))
				hexagram = 5;
			if ("Chen".equals(trigram2))
				hexagram = 3;
			if ("K'an".equals(trigram2))
				hexagram = 29;
			if ("Ken".equals(trigram2))
				hexagram = 39;
			if ("K'un".equals(trigram2))
				hexagram = 8;
			if ("Sun".equals(trigram2))
				hexagram = 48;
			if ("Li".equals(trigram2))
				hexagram = 63;
			if ("Tui".equals(trigram2))
				hexagram = 60;
		} else if ("Ken".equals(trigram1)) {
			if ("Ch'ien".equals(trigram2))
				hexagram = 26;
			if ("Chen".equals(trigram2))
				hexagram = 27;
			if ("K'an".equals(trigram2))
				hexagram = 4;
			if ("Ken".equals(trigram2))
				hexagram = 52;
			if ("K'un".equals(trigram2))
				hexagram = 23;
			if ("Sun".equals(trigram2))
				hexagram = 18;
			if ("Li".equals(trigram2))
				hexagram = 22;
			if ("Tui".equals(trigram2))
				hexagram = 41;
		} else if ("K'un".equals(trigram1)) {
			if ("Ch'ien".equals(trigram2))
				hexagram = 11;
			if ("Chen".equals(trigram2))
				hexagram = 24;
			if ("K'an".equals(trigram2))
				hexagram = 7;
			if ("Ken".equals(trigram2))
				hexagram = 15;
			if ("K'un".equals(trigram2))
				hexagram = 2;
			if ("Sun".equals(trigram2))
				hexagram = 46;
			if ("Li".equals(trigram2))
				hexagram = 36;
			if ("Tui".equals(trigram2))
				hexagram = 19;
		} else if ("Sun".equals(trigram1)) {
			if ("Ch'ien".equals(trigram2))
				hexagram = 9;
			if ("Chen".equals(trigram2))
				hexagram = 42;
			if ("K'an".equals(trigram2))
				hexagram = 59;
			if ("Ken".equals(trigram2))
				hexagram = 53;
			if ("K'un".equals(trigram2))
				hexagram = 20;
			if ("Sun".equals(trigram2))
				hexagram = 57;
			if ("Li".equals(trigram2))
				hexagram = 37;
			if ("Tui".equals(trigram2))
				hexagram = 61;
		} else if ("Li".equals(trigram1)) {
			if ("Ch'ien".equals(trigram2))
				hexagram = 14;
			if ("Chen".equals(trigram2))
				hexagram = 21;
			if ("K'an".equals(trigram2))
				hexagram = 64;
			if ("Ken".equals(trigram2))
				hexagram = 56;
			if ("K'un".equals(trigram2))
				hexagram = 35;
			if ("Sun".equals(trigram2))
				hexagram = 50;
			if ("Li".equals(trigram2))
				hexagram = 30;
			if ("Tui".equals(trigram2))
				hexagram = 38;
		} else if ("Tui".equals(trigram1)) {
			if ("Ch'ien".equals(trigram2))
				hexagram = 43;
			if ("Chen".equals(trigram2))
				hexagram = 17;
			if ("K'an".equals(trigram2))
				hexagram = 47;
			if ("Ken".equals(trigram2))
				hexagram = 31;
			if ("K'un".equals(trigram2))
				hexagram = 45;
			if ("Sun".equals(trigram2))
				hexagram = 28;
			if ("Li".equals(trigram2))
				hexagram = 49;
			if ("Tui".equals(trigram2))
				hexagram = 58;
		}
		// Each lookup reads its raw file on its own, and a failing lookup returns its fallback
		// text rather than throwing, so the screen still opens.
		elemans = readElemFile(elstr);

		bookans = readFromFile(hexagram);

		// The order of the two animals does not change this text, since the pair table is
		// symmetric.
		animalans = readFromFile(animalstr1, animalstr2);

		// luckresult is reused: it comes in as the luck label from the Intent and leaves as the
		// text line for that label.
		luckresult = readFile(luckresult);

		// Uses only the yin/yang labels set above, not the animal names themselves.
		yyresult = readYY(yy1, yy2);

		// A null trigram extra would appear here as the word null, per Java string concatenation.
		paans = trigram1 + " and " + trigram2 + ": " + bookans;
		// Prefixes a tab character and the element name to the element text.
		elemans = "\tBased on your element " + elstr + ", " + elemans;

		// Initilization
		viewPager = (ViewPager) findViewById(R.id.pager);
		// All results are computed before the adapter is built, so it receives finished strings
		// and drawable ids, with 0 for any image that was not matched.
		mAdapter = new TabsPageAdapter(getSupportFragmentManager(),	luckresult, yyresult, paans, t1, t2, animalans, a1, a2, elemans, e);

		viewPager.setAdapter(mAdapter);
		// Together with onTabSelected this keeps both directions in step: a swipe selects the tab,
		// and a tab tap moves the pager.
		viewPager.setOnPageChangeListener(this);
		actionBar = getSupportActionBar();
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		// Dark red (RGB 139, 0, 0) background for the stacked tab bar.
		actionBar.setStackedBackgroundDrawable(new ColorDrawable(Color.rgb(139,
				0, 0)));
		// Adding Tabs

		for (String tab_name : tabs) {
			// onTabSelected uses tab index i as pager page i, so the order of these titles must
			// follow the order of the adapter's pages.
			actionBar.addTab(actionBar.newTab().setText(tab_name)
					.setTabListener(this));
		}

		btnBack = (Button) findViewById(R.id.btnBack);
		btnNew = (Button) findViewById(R.id.btnNew);
		btnBack.setOnClickListener(this);
		btnNew.setOnClickListener(this);

	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Mirrors the settled pager position onto the tab bar.
		actionBar.setSelectedNavigationItem(position);

	}

	/**
	 * Returns the text for a hexagram number from R.raw.interpret. The loop first skips a whole
	 * line, so the file's first line is never a candidate, then reads the leading integer of the
	 * next line; on a mismatch the next nextLine() consumes the rest of that line. On a match the
	 * final nextLine() returns whatever follows the number, including any separator. For 0, or a
	 * number not in the file, the scan runs off the end or hits a non-integer, the Scanner throws,
	 * and the error text is returned.
	 */
	private String readFromFile(int result) {
		String retStr = "";
		Scanner inScan = null;
		try {
			inScan = new Scanner(getResources().openRawResource(
					R.raw.interpret));

			int question = 0;

			do {
				inScan.nextLine();
				question = inScan.nextInt();
			} while (result != question);

			retStr = inScan.nextLine();

		} catch (Exception ex) {
			retStr = "Error: can't show file.";
		} finally {
			// Closed in finally so the resource stream is released on both the found path and the
			// error path.
			if (inScan != null)
				inScan.close();
		}
		return retStr;
	}

	/**
	 * Maps an element to a key in R.raw.luck (Wood 9 through Water 13) and scans with the same
	 * loop as readFromFile(int). An unknown or null element keeps the default 9, so it reads the
	 * Wood line.
	 */
	private String readElemFile(String result) {
		String retStr = "";
		int num = 9;
		if ("Wood".equals(result))
			num = 9;
		else if ("Fire".equals(result))
			num = 10;
		else if ("Earth".equals(result))
			num = 11;
		else if ("Metal".equals(result))
			num = 12;
		else if ("Water".equals(result))
			num = 13;
		try {
			Scanner inScan = new Scanner(getResources().openRawResource(
					R.raw.luck));

			int number = 0;

			do {
				inScan.nextLine();
				number = inScan.nextInt();
			} while (num != number);

			retStr = inScan.nextLine();
			inScan.close();

		} catch (Exception ex) {
			retStr = "Error: can't show file.";
		}
		return retStr;
	}

	/**
	 * Combines two yin/yang labels into a key in R.raw.luck: both Yin gives 14, one of each gives
	 * 15 in either order, and both Yang gives 16. If either label is anything else, such as the
	 * single-space default from onCreate, num stays 9.
	 */
	private String readYY(String anim1, String anim2) {
		int num = 9;
		if ("Yin".equals(anim1) && "Yin".equals(anim2))
			num = 14;
		else if ("Yin".equals(anim1) && "Yang".equals(anim2)
				|| "Yang".equals(anim1) && "Yin".equals(anim2))
			num = 15;
		else if ("Yang".equals(anim1) && "Yang".equals(anim2))
			num = 16;

		String retStr = "";
		try {
			Scanner inScan = new Scanner(getResources().openRawResource(
					R.raw.luck));

			int question = 0;

			do {
				inScan.nextLine();
				question = inScan.nextInt();
			} while (num != question);

			retStr = inScan.nextLine();
			inScan.close();

		} catch (Exception ex) {
			retStr = "Error: can't show file.";
		}
		return retStr;
	}

	/**
	 * Maps eight luck labels to keys 1 to 8 in R.raw.luck, which therefore holds luck (1 to 8),
	 * element (9 to 13) and yin/yang (14 to 16) entries in one numbered list. An unknown or null
	 * label keeps 1, the key that Life maps to.
	 */
	private String readFile(String result) {
		int num = 1;
		String retStr = "";

		if ("Life".equals(result))
			num = 1;
		else if ("Good fortune".equals(result))
			num = 2;
		else if ("Vitality".equals(result))
			num = 3;
		else if ("Longevity".equals(result))
			num = 4;
		else if ("Loss".equals(result))
			num = 5;
		else if ("Illness".equals(result))
			num = 6;
		else if ("Disagreement".equals(result))
			num = 7;
		else if ("Indecision".equals(result))
			num = 8;

		try {
			Scanner inScan = new Scanner(getResources().openRawResource(
					R.raw.luck));

			int question = 0;

			do {
				inScan.nextLine();
				question = inScan.nextInt();
			} while (num != question);

			retStr = inScan.nextLine();
			inScan.close();

		} catch (Exception ex) {
			// Unlike the other readers, a failure here yields a fixed Life text rather than an
			// error message.
			retStr = "Good Direction! Life - covers prosperity in relation to your family and career.";
		}
		return retStr;
	}

	/**
	 * Turns an unordered pair of the twelve animals into one of 78 keys in R.raw.animalint: 12
	 * same-animal pairs plus 66 mixed pairs. The table is symmetric, so Rabbit with Dragon and
	 * Dragon with Rabbit both give 2. Numbering runs row by row over the upper triangle: Rabbit's
	 * row is 1 to 12, Dragon's starts at 13 with Dragon itself, and Tiger with Tiger is 78. Any
	 * unknown name leaves 0.
	 */
	private String readFromFile(String anim1, String anim2) {

		int num = 0;
		String retStr = "";

		if ("Rabbit".equals(anim1)) {
			if ("Rabbit".equals(anim2))
				num = 1;
			if ("Dragon".equals(anim2))
				num = 2;
			if ("Snake".equals(anim2))
				num = 3;
			if ("Horse".equals(anim2))
				num = 4;
			if ("Ram".equals(anim2))
				num = 5;
			if ("Monkey".equals(anim2))
				num = 6;
			if ("Rooster".equals(anim2))
				num = 7;
			if ("Dog".equals(anim2))
				num = 8;
			if ("Pig".equals(anim2))
				num = 9;
			if ("Rat".equals(anim2))
				num = 10;
			if ("Ox".equals(anim2))
				num = 11;
			if ("Tiger".equals(anim2))
				num = 12;
		} else if ("Dragon".equals(anim1)) {
			if ("Rabbit".equals(anim2))
				num = 2;
			if ("Dragon".equals(anim2))
				num = 13;
			if ("Snake".equals(anim2))
				num = 14;
			if ("Horse".equals(anim2))
				num = 15;
			if ("Ram".equals(anim2))
				num = 16;
			if ("Monkey".equals(anim2))
				num = 17;
			if ("Rooster".equals(anim2))
				num = 18;
			if ("Dog".equals(anim2))
				num = 19;
			if ("Pig".equals(anim2))
				num = 20;
			if ("Rat".equals(anim2))
				num = 21;
			if ("Ox".equals(anim2))
				num = 22;
			if ("Tiger".equals(anim2))
				num = 23;
		} else if ("Snake".equals(anim1)) {
			if ("Rabbit".equals(anim2))
				num = 3;
			if ("Dragon".equals(anim2))
				num = 14;
			if ("Snake".equals(anim2))
				num = 24;
			if ("Horse".equals(anim2))
				num = 25;
			if ("Ram".equals(anim2))
				num = 26;
			if ("Monkey".equals(anim2))
				num = 27;
			if ("Rooster".equals(anim2))
				num = 28;
			if ("Dog".equals(anim2))
				num = 29;
			if ("Pig".equals(anim2))
				num = 30;
			if ("Rat".equals(anim2))
				num = 31;
			if ("Ox".equals(anim2))
				num = 32;
			if ("Tiger".equals(anim2))
				num = 33;
		} else if ("Horse".equals(anim1)) {
			if ("Rabbit".equals(anim2))
				num = 4;
			if ("Dragon".equals(anim2))
				num = 15;
			if ("Snake".equals(anim2))
				num = 25;
			if ("Horse".equals(anim2))
				num = 34;
			if ("Ram".equals(anim2))
				num = 35;
			if ("Monkey".equals(anim2))
				num = 36;
			if ("Rooster".equals(anim2))
				num = 37;
			if ("Dog".equals(anim2))
				num = 38;
			if ("Pig".equals(anim2))
				num = 39;
			if ("Rat".equals(anim2))
				num = 40;
			if ("Ox".equals(anim2))
				num = 41;
			if ("Tiger".equals(anim2))
				num = 42;
		} else if ("Ram".equals(anim1)) {
			if ("Rabbit".equals(anim2))
				num = 5;
			if ("Dragon".equals(anim2))
				num = 16;
			if ("Snake".equals(anim2))
				num = 26;
			if ("Horse".equals(anim2))
				num = 35;
			if ("Ram".equals(anim2))
				num = 43;
			if ("Monkey".equals(anim2))
				num = 44;
			if ("Rooster".equals(anim2))
				num = 45;
			if ("Dog".equals(anim2))
				num = 46;
			if ("Pig".equals(anim2))
				num = 47;
			if ("Rat".equals(anim2))
				num = 48;
			if ("Ox".equals(anim2))
				num = 49;
			if ("Tiger".equals(anim2))
				num = 50;
		} else if ("Monkey".equals(anim1)) {
			if ("Rabbit".equals(anim2))
				num = 6;
			if ("Dragon".equals(anim2))
				num = 17;
			if ("Snake".equals(anim2))
				num = 27;
			if ("Horse".equals(anim2))
				num = 36;
			if ("Ram".equals(anim2))
				num = 44;
			if ("Monkey".equals(anim2))
				num = 51;
			if ("Rooster".equals(anim2))
				num = 52;
			if ("Dog".equals(anim2))
				num = 53;
			if ("Pig".equals(anim2))
				num = 54;
			if ("Rat".equals(anim2))
				num = 55;
			if ("Ox".equals(anim2))
				num = 56;
			if ("Tiger".equals(anim2))
				num = 57;
		} else if ("Rooster".equals(anim1)) {
			if ("Rabbit".equals(anim2))
				num = 7;
			if ("Dragon".equals(anim2))
				num = 18;
			if ("Snake".equals(anim2))
				num = 28;
			if ("Horse".equals(anim2))
				num = 37;
			if ("Ram".equals(anim2))
				num = 45;
			if ("Monkey".equals(anim2))
				num = 52;
			if ("Rooster".equals(anim2))
				num = 58;
			if ("Dog".equals(anim2))
				num = 59;
			if ("Pig".equals(anim2))
				num = 60;
			if ("Rat".equals(anim2))
				num = 61;
			if ("Ox".equals(anim2))
				num = 62;
			if ("Tiger".equals(anim2))
				num = 63;
		} else if ("Dog".equals(anim1)) {
			if ("Rabbit".equals(anim2))
				num = 8;
			if ("Dragon".equals(anim2))
				num = 19;
			if ("Snake".equals(anim2))
				num = 29;
			if ("Horse".equals(anim2))
				num = 38;
			if ("Ram".equals(anim2))
				num = 46;
			if ("Monkey".equals(anim2))
				num = 53;
			if ("Rooster".equals(anim2))
				num = 59;
			if ("Dog".equals(anim2))
				num = 64;
			if ("Pig".equals(anim2))
				num = 65;
			if ("Rat".equals(anim2))
				num = 66;
			if ("Ox".equals(anim2))
				num = 67;
			if ("Tiger".equals(anim2))
				num = 68;
		} else if ("Pig".equals(anim1)) {
			if ("Rabbit".equals(anim2))
				num = 9;
			if ("Dragon".equals(anim2))
				num = 20;
			if ("Snake".equals(anim2))
				num = 30;
			if ("Horse".equals(anim2))
				num = 39;
			if ("Ram".equals(anim2))
				num = 47;
			if ("Monkey".equals(anim2))
				num = 54;
			if ("Rooster".equals(anim2))
				num = 60;
			if ("Dog".equals(anim2))
				num = 65;
			if ("Pig".equals(anim2))
				num = 69;
			if ("Rat".equals(anim2))
				num = 70;
			if ("Ox".equals(anim2))
				num = 71;
			if ("Tiger".equals(anim2))
				num = 72;
		} else if ("Rat".equals(anim1)) {
			if ("Rabbit".equals(anim2))
				num = 10;
			if ("Dragon".equals(anim2))
				num = 21;
			if ("Snake".equals(anim2))
				num = 31;
			if ("Horse".equals(anim2))
				num = 40;
			if ("Ram".equals(anim2))
				num = 48;
			if ("Monkey".equals(anim2))
				num = 55;
			if ("Rooster".equals(anim2))
				num = 61;
			if ("Dog".equals(anim2))
				num = 66;
			if ("Pig".equals(anim2))
				num = 70;
			if ("Rat".equals(anim2))
				num = 73;
			if ("Ox".equals(anim2))
				num = 74;
			if ("Tiger".equals(anim2))
				num = 75;
		} else if ("Ox".equals(anim1)) {
			if ("Rabbit".equals(anim2))
				num = 11;
			if ("Dragon".equals(anim2))
				num = 22;
			if ("Snake".equals(anim2))
				num = 32;
			if ("Horse".equals(anim2))
				num = 41;
			if ("Ram".equals(anim2))
				num = 49;
			if ("Monkey".equals(anim2))
				num = 56;
			if ("Rooster".equals(anim2))
				num = 62;
			if ("Dog".equals(anim2))
				num = 67;
			if ("Pig".equals(anim2))
				num = 71;
			if ("Rat".equals(anim2))
				num = 74;
			if ("Ox".equals(anim2))
				num = 76;
			if ("Tiger".equals(anim2))
				num = 77;
		} else if ("Tiger".equals(anim1)) {
			if ("Rabbit".equals(anim2))
				num = 12;
			if ("Dragon".equals(anim2))
				num = 23;
			if ("Snake".equals(anim2))
				num = 33;
			if ("Horse".equals(anim2))
				num = 42;
			if ("Ram".equals(anim2))
				num = 50;
			if ("Monkey".equals(anim2))
				num = 57;
			if ("Rooster".equals(anim2))
				num = 63;
			if ("Dog".equals(anim2))
				num = 68;
			if ("Pig".equals(anim2))
				num = 72;
			if ("Rat".equals(anim2))
				num = 75;
			if ("Ox".equals(anim2))
				num = 77;
			if ("Tiger".equals(anim2))
				num = 78;
		}

		// Same line-and-number scan as the other readers; a key of 0, or one not in the file, ends
		// in the error text.
		Scanner inScan = null;
		try {
			inScan = new Scanner(getResources().openRawResource(
					R.raw.animalint));

			int question = 0;

			do {
				inScan.nextLine();
				question = inScan.nextInt();
			} while (num != question);

			retStr = inScan.nextLine();

		} catch (Exception ex) {
			retStr = "Error: can't show file.";
		} finally {
			if (inScan != null)
				inScan.close();
		}
		return retStr;
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab,
			FragmentTransaction ft) {
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab,
			FragmentTransaction ft) {
		// Tab position is used directly as the page index.
		viewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab,
			FragmentTransaction ft) {
	}

	@Override
	public void onClick(View v) {
		// Dispatches on view id because both buttons share this listener.
		switch (v.getId()) {

		case R.id.btnBack:
			// Closes this screen, returning to the activity below it in the back stack.
			finish();
			break;
		case R.id.btnNew:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// Not cancelable, so only Yes or No closes the dialog, not the back key or a tap
			// outside it.
			builder.setMessage("Start Again?")
					.setCancelable(false)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									Intent intents = new Intent(
											InterpretationActivity.this,
											MainActivity.class);
									// CLEAR_TOP brings an existing MainActivity in the task to the
									// front and removes the activities above it, including this
									// one.
									intents.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
									startActivityForResult(intents, 0);
								}
							})
					.setNegativeButton("No",
							new DialogInterface.OnClickListener() {
								// No only dismisses the dialog and leaves the reading on screen.
								public void onClick(DialogInterface dialog,
										int which) {
								}
							});
			AlertDialog alert = builder.create();
			alert.show();
			break;
		}
	}
}
