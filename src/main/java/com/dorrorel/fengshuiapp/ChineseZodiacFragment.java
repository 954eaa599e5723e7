/*
 * Displays the Chinese zodiac tab. onCreate copies the text and two drawable ids out of the
 * arguments set by TabsPageAdapter, and onCreateView inflates the layout. onActivityCreated runs
 * after that view is attached, so it can find the views through the activity; it applies the
 * shanghai.ttf asset font to the title and fills in the text and images.
 */
package com.dorrorel.fengshuiapp;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Chinese zodiac tab: shows the zodiac text under a title in the bundled font, plus two images
 * given as resource ids.
 */
public class ChineseZodiacFragment extends Fragment {
	
	String zodiacContent;
	int imgZodiac1;
	int imgZodiac2;
	TextView txtZodiacContent;
	TextView txtZodiacTitle;
	ImageView img1;
	ImageView img2;
	Typeface myFont;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments the text is empty and both ids are 0; a Bundle missing a key gives
		// null for the text and 0 for an id.
		zodiacContent = getArguments() != null ? getArguments().getString("zContent") : "";
		imgZodiac1 =  getArguments() != null ? getArguments().getInt("zImg1") : 0;
		imgZodiac2 =  getArguments() != null ? getArguments().getInt("zImg2") : 0;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_chinesezodiac, container, false);
        return rootView;
    }
	
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);	
		txtZodiacTitle = (TextView) getActivity().findViewById(R.id.tvZodiacTitle);
		myFont = Typeface.createFromAsset(getActivity().getAssets(), "shanghai.ttf");
		txtZodiacTitle.setTypeface(myFont);
		txtZodiacContent = (TextView) getActivity().findViewById(R.id.tvZodiacContent);
		txtZodiacContent.setText(zodiacContent);
		BitmapDecoder bd = new BitmapDecoder(getActivity());
		img1 = ((ImageView) getActivity().findViewById(R.id.elem1));
		img2 = ((ImageView) getActivity().findViewById(R.id.elem2));
		// Both images are decoded through BitmapDecoder with the same 50, 50 arguments that the
		// other image tabs use.
		img1.setImageBitmap(bd.decodeSampledBitmapFromResource(this.getResources(), imgZodiac1, 50, 50));
		img2.setImageBitmap(bd.decodeSampledBitmapFromResource(this.getResources(), imgZodiac2, 50, 50));
	}
	
}
