/*
 * Shows the direction tab. onCreate keeps the text passed under "dContent", and onCreateView
 * inflates fragment_direction. onActivityCreated runs once that view is attached, looks up the
 * title and body through the activity, sets the shanghai.ttf font on the title and puts the text
 * in the body.
 */
package com.dorrorel.fengshuiapp;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class DirectionFragment extends Fragment {
	
	String directionContent;
	TextView txtDirContent;
	TextView txtDirTitle;
	Typeface myFont;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no arguments the body text is the empty string.
		directionContent= getArguments() != null ? getArguments().getString("dContent") : "";
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_direction, container, false);
        return rootView;
    }
	
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		txtDirTitle = (TextView) getActivity().findViewById(R.id.tvDirTitle);
		myFont = Typeface.createFromAsset(getActivity().getAssets(), "shanghai.ttf");
		txtDirTitle.setTypeface(myFont);		
		txtDirContent = (TextView) getActivity().findViewById(R.id.tvDirContent);
		txtDirContent.setText(directionContent);
	}
	
}
