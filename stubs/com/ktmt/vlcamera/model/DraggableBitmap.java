package com.ktmt.vlcamera.model;

import android.graphics.Bitmap;

/**
 * Replacement for the editor library's overlay (stubs/): a bitmap and where its top left corner
 * stands in the view.
 */
public class DraggableBitmap {

	public Bitmap mBitmap;
	public float mLeft;
	public float mTop;

	public DraggableBitmap(Bitmap bitmap) {
		mBitmap = bitmap;
	}
}
