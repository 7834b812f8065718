package com.ktmt.vlcamera.custom;

import android.app.Activity;

/**
 * Replacement for the editor library's base activity (stubs/): an Activity that hands out its
 * overlay view.
 */
public abstract class BaseActivity extends Activity {

	public abstract DraggableImageView getImageView();
}
