/*
 * Builds its one full-screen view in code: an ImageView that crops the chosen background to fill
 * the screen, and whose tap closes the activity. The position is read once at creation, with the
 * same 1-based BACKGROUNDS order as KissWallpaper.
 */
package bhakti.myphotorakhi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * Lock screen that Tree's lock() opens. It shows, full screen, the background at the 1-based
 * position stored as "bgImagePref66" in "cube2settings"; a tap opens the shutter and closes it.
 */
public class ShutterActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title has to be removed before setContentView at the end of this method.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		int position = Integer.parseInt(getSharedPreferences("cube2settings",
				MODE_PRIVATE).getString("bgImagePref66", "1"));
		ImageView shutter = new ImageView(this);
		shutter.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// For example, a stored "8" shows BACKGROUNDS[7], which is bg37a.
		shutter.setImageResource(KissWallpaper.BACKGROUNDS[position - 1]);
		shutter.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		setContentView(shutter);
	}
}
