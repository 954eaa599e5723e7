/*
 * Shows the PaTzu tab in the same way as the zodiac tab. onCreate reads the text and two drawable
 * ids under the "p" keys set by TabsPageAdapter, and onCreateView inflates fragment_patzu.
 * onActivityCreated finds the title, body and both images through the activity, which works only
 * once the inflated view is attached. It then sets the shanghai.ttf font and fills them in.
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

public class PaTzuFragment extends Fragment {
	
	String patzuContent;
	int imgPatzu1;
	int imgPatzu2;
	TextView txtPatzuContent;
	TextView txtPatzuTitle;
	ImageView img1;
	ImageView img2;
	Typeface myFont;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		patzuContent = getArguments() != null ? getArguments().getString("pContent") : "";
		// Each id defaults to 0 when there are no arguments, and also when its key is absent.
		imgPatzu1 =  getArguments() != null ? getArguments().getInt("pImg1") : 0;
		imgPatzu2 =  getArguments() != null ? getArguments().getInt("pImg2") : 0;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_patzu, container, false);
        return rootView;
    }
	
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);	
		txtPatzuTitle = (TextView) getActivity().findViewById(R.id.tvPatzuTitle);
		myFont = Typeface.createFromAsset(getActivity().getAssets(), "shanghai.ttf");
		txtPatzuTitle.setTypeface(myFont);
		txtPatzuContent = (TextView) getActivity().findViewById(R.id.tvPatzuContent);
		txtPatzuContent.setText(patzuContent);
		BitmapDecoder bd = new BitmapDecoder(getActivity());
		img1 = ((ImageView) getActivity().findViewById(R.id.imgPatzu1));
		img2 = ((ImageView) getActivity().findViewById(R.id.imgPatzu2));
		// Both ids are decoded through BitmapDecoder with the same 50, 50 arguments as the other
		// image tabs.
		img1.setImageBitmap(bd.decodeSampledBitmapFromResource(this.getResources(), imgPatzu1, 50, 50));
		img2.setImageBitmap(bd.decodeSampledBitmapFromResource(this.getResources(), imgPatzu2, 50, 50));
	}
	
}
