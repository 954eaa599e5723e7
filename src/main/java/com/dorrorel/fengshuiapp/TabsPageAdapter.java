/*
 * Supplies the five tab fragments to a FragmentPagerAdapter. The constructor stores every text and
 * drawable id once. getItem copies the values a tab needs into a fresh Bundle under the keys that
 * tab's onCreate reads. A key renamed on only one side leaves that tab with null text or 0 ids.
 */
package com.dorrorel.fengshuiapp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class TabsPageAdapter extends FragmentPagerAdapter {
	
	String directionContent;
	String yinyangContent;
	String patzuContent;
	int imgPatzu1;
	int imgPatzu2;
	String zodiacContent;
	int imgZodiac1;
	int imgZodiac2;
	String elementContent;
	int imgElement;
	/**
	 * Callers pass the values in tab order: direction, yin yang, PaTzu text and two ids, zodiac
	 * text and two ids, element text and one id.
	 */
	public TabsPageAdapter(FragmentManager fm, String directionContent, String yinyangContent, String patzuContent, int imgPatzu1, int imgPatzu2, String zodiacContent, int imgZodiac1, int imgZodiac2, String elementContent, int imgElement) {
		super(fm);
		this.directionContent = directionContent;
		this.yinyangContent = yinyangContent;
		this.patzuContent = patzuContent;
		this.imgPatzu1 = imgPatzu1;
		this.imgPatzu2 = imgPatzu2;
		this.zodiacContent = zodiacContent;
		this.imgZodiac1 = imgZodiac1;
		this.imgZodiac2 = imgZodiac2;
		this.elementContent = elementContent;
		this.imgElement = imgElement;
	}
	
	@Override
	public Fragment getItem(int index) {
		// Indices outside 0 to 4 match no case and return null without arguments; getCount keeps
		// the pager from asking for them.
		Fragment f = null;
		Bundle args = new Bundle();
		switch(index){
		case 0:
			f = new DirectionFragment();
			args.putString("dContent", this.directionContent);
			break;
		case 1: 
			f = new YinYangFragment();
			args.putString("yContent", this.yinyangContent);
			break;
		case 2:
			f = new PaTzuFragment();
			args.putString("pContent", this.patzuContent);
			args.putInt("pImg1", this.imgPatzu1);
			args.putInt("pImg2", this.imgPatzu2);
			break;
		case 3:
			f = new ChineseZodiacFragment();
			args.putString("zContent", this.zodiacContent);
			args.putInt("zImg1", this.imgZodiac1);
			args.putInt("zImg2", this.imgZodiac2);
			break;
		case 4:
			f = new ElementFragment();
			args.putString("eContent", this.elementContent);
			args.putInt("eImg1", this.imgElement);
			break;
		}
		if (f != null)
			f.setArguments(args);
		return f;
	}

	@Override
	public int getCount() {
		// Equals the number of cases in getItem.
		return 5;
	}
	
}
