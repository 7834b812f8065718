package com.ktmt.vlcamera.activities.helper;

import android.app.Activity;
import android.graphics.Bitmap;

import com.ktmt.vlcamera.custom.BaseActivity;

/**
 * Replacement for the editor library's helper (stubs/): it shows a picture under the overlays of
 * an activity's overlay view.
 */
public class GestureEditActivityHelper {

	public interface popupTextEditListener {
		void onApplyClick(CharSequence text);

		void onCancelClick();

		void onDeleteClick(CharSequence text);

		void onDisplay(CharSequence text);
	}

	public GestureEditActivityHelper(Activity activity) {
	}

	/** The first argument is unused; its only caller passes null. */
	public void displayPreviewImagebg(Object unused, Activity activity, Bitmap bitmap) {
		((BaseActivity) activity).getImageView().setImageBitmap(bitmap);
	}
}
