/*
 * Shows a modal row of nine fixed colour swatches and hands the tapped colour to the caller's
 * listener, then dismisses itself. The constructor only stores the listener and the initial
 * colour, and onCreate builds the row from them, so both are fixed before the dialog first shows.
 */
package bhakti.myphotorakhi;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

/**
 * Dialog with a row of colour swatches; the initial colour's swatch is drawn larger. A tap on a
 * swatch reports its colour to the listener and closes the dialog.
 */
public class ColorPickerDialog2 extends Dialog {

	public interface OnColorChangedListener {
		void colorChanged(int color);
	}

	private static final int[] COLORS = { Color.BLACK, Color.WHITE,
			Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE,
			Color.MAGENTA, Color.GRAY };

	private final OnColorChangedListener mListener;
	private final int mInitialColor;

	public ColorPickerDialog2(Context context, OnColorChangedListener listener,
			int initialColor) {
		super(context);
		mListener = listener;
		mInitialColor = initialColor;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features have to be requested before setContentView at the end of this method.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout row = new LinearLayout(getContext());
		float density = getContext().getResources().getDisplayMetrics().density;
		for (final int color : COLORS) {
			View swatch = new View(getContext());
			swatch.setBackgroundColor(color);
			// Sizes are in dp. At density 2 the initial colour's swatch is 80 px and the others
			// are 56 px. An initial colour that is not in COLORS leaves every swatch small. The
			// margins below stay raw pixels.
			int size = (int) ((color == mInitialColor ? 40 : 28) * density);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					size, size);
			params.setMargins(4, 4, 4, 4);
			swatch.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					mListener.colorChanged(color);
					dismiss();
				}
			});
			row.addView(swatch, params);
		}
		setContentView(row);
	}
}
