/*
 * Only a plain ImageView: it has no gesture zoom.
 */
package android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the gesture image view library (stubs/): a plain ImageView.
 */
public class GestureImageView extends ImageView {

	public GestureImageView(Context context) {
		super(context);
	}

	public GestureImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
