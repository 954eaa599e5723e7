/*
 * Shows the yin yang tab. onCreate reads the text under "yContent", and onCreateView inflates
 * fragment_yingyang. onActivityCreated runs after that view is attached, finds the title and body
 * through the activity, sets the shanghai.ttf font on the title and shows the text.
 */
package com.dorrorel.fengshuiapp;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YinYangFragment extends Fragment {
	
	String yinyangContent;
	TextView txtYinyangContent;
	TextView txtYinyangTitle;
	Typeface myFont;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Gives the empty string when there are no arguments, and null if the key is missing.
		yinyangContent = getArguments() != null ? getArguments().getString("yContent") : "";
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_yingyang, container, false);
        return rootView;
    }
	
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		txtYinyangTitle = (TextView) getActivity().findViewById(R.id.tvYinyangTitle);
		myFont = Typeface.createFromAsset(getActivity().getAssets(), "shanghai.ttf");
		txtYinyangTitle.setTypeface(myFont);
		txtYinyangContent = (TextView) getActivity().findViewById(R.id.tvYinyangContent);	
		txtYinyangContent.setText(yinyangContent);
	}
	
}
