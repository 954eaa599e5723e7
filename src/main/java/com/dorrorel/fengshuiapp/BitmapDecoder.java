package com.dorrorel.fengshuiapp;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes drawable resources scaled down by a power of two, so that large images take no more
 * memory than the size they are shown at needs.
 */
public class BitmapDecoder {
	
	public BitmapDecoder(Context context) {
		// Decoding needs only the Resources handed to decodeSampledBitmapFromResource.
	}
	
	/**
	 * Reads the image's bounds first, then decodes it with the largest power-of-two sample size
	 * that keeps both sides no smaller than reqWidth and reqHeight.
	 */
	public Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, resId, options);
		
		int inSampleSize = 1;
		while (options.outWidth / (inSampleSize * 2) >= reqWidth
				&& options.outHeight / (inSampleSize * 2) >= reqHeight) {
			inSampleSize *= 2;
		}
		options.inSampleSize = inSampleSize;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(res, resId, options);
	}
}
