/*
 * Provides a still picture through the live-wallpaper service. Each engine redraws when it becomes
 * visible or its surface changes: it locks the canvas, asks loadBitmap for the picture and
 * stretches it over the whole surface. loadBitmap is the one hook that subclasses override. It
 * runs on every draw, so a changed preference shows the next time the wallpaper becomes visible.
 * BACKGROUNDS is shared with ShutterActivity, which reads positions the same way.
 */
package bhakti.myphotorakhi;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * Live wallpaper that Tree's setwall() previews. Its engine fills the surface with the background
 * at the 1-based position stored as "bgImagePref6" in "cube2settings", and draws again when it
 * becomes visible or its surface changes.
 */
public class KissWallpaper extends WallpaperService {

	/**
	 * The backgrounds in the order Tree.right() shows them; position n is BACKGROUNDS[n - 1].
	 */
	static final int[] BACKGROUNDS = { R.drawable.bg31, R.drawable.bg32,
			R.drawable.bg33, R.drawable.bg34, R.drawable.bg35, R.drawable.bg36,
			R.drawable.bg37, R.drawable.bg37a, R.drawable.bg38,
			R.drawable.bg32a, R.drawable.bg33a, R.drawable.bg34a,
			R.drawable.bg35a, R.drawable.bg36a, R.drawable.bg32b,
			R.drawable.bg33b, R.drawable.bg34b, R.drawable.bg35b,
			R.drawable.bg36b, R.drawable.bg38b, R.drawable.bg37b };

	@Override
	public Engine onCreateEngine() {
		return new KissEngine();
	}

	/** The picture the engine draws. */
	Bitmap loadBitmap() {
		SharedPreferences sp = getSharedPreferences("cube2settings",
				MODE_PRIVATE);
		// The position is stored as a string and defaults to "1". For example, "3" selects
		// BACKGROUNDS[2], which is bg33.
		int position = Integer.parseInt(sp.getString("bgImagePref6", "1"));
		return BitmapFactory.decodeResource(getResources(),
				BACKGROUNDS[position - 1]);
	}

	class KissEngine extends Engine {

		@Override
		public void onVisibilityChanged(boolean visible) {
			if (visible)
				draw(getSurfaceHolder());
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format,
				int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			draw(holder);
		}

		void draw(SurfaceHolder holder) {
			// lockCanvas gives null while the surface is not ready, and then nothing is drawn.
			Canvas canvas = holder.lockCanvas();
			if (canvas == null)
				return;
			Bitmap bitmap = loadBitmap();
			if (bitmap != null)
				canvas.drawBitmap(bitmap, null, new Rect(0, 0,
						canvas.getWidth(), canvas.getHeight()), null);
			holder.unlockCanvasAndPost(canvas);
		}
	}
}
