/*
 * Shows the element tab. The text and one drawable id arrive as arguments from TabsPageAdapter and
 * are read in onCreate, and the layout is inflated in onCreateView. onActivityCreated runs after
 * the view is in the activity's hierarchy, so it can find the views through the activity; it gives
 * the title the shanghai.ttf font and fills in the text and image.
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

public class ElementFragment extends Fragment {
	
	String elementContent;
	int imgElement;
	TextView txtElementContent;
	TextView txtElementTitle;
	ImageView img1;
	Typeface myFont;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		elementContent = getArguments() != null ? getArguments().getString("eContent") : "";
		// Falls back to 0 when there are no arguments, and getInt also returns 0 when the key is
		// absent.
		imgElement =  getArguments() != null ? getArguments().getInt("eImg1") : 0;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_element, container, false);
        return rootView;
    }
	
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);	
		txtElementTitle = (TextView) getActivity().findViewById(R.id.tvElementTitle);
		myFont = Typeface.createFromAsset(getActivity().getAssets(), "shanghai.ttf");
		txtElementTitle.setTypeface(myFont);
		txtElementContent = (TextView) getActivity().findViewById(R.id.tvElementContent);	
		txtElementContent.setText(elementContent);
		BitmapDecoder bd = new BitmapDecoder(getActivity());
		img1 = ((ImageView) getActivity().findViewById(R.id.elem));
		img1.setImageBitmap(bd.decodeSampledBitmapFromResource(this.getResources(), imgElement, 50, 50));
	}
	
}
