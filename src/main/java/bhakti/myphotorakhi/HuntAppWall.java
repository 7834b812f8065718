/*
 * Only the picture source differs from the parent. A missing or unreadable file decodes to null,
 * and the engine then draws nothing.
 */
package bhakti.myphotorakhi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Live wallpaper that the editor's set() previews: KissWallpaper's engine, drawing the picture
 * file whose path set() stored as "pathsownkiss" in "cube2settings".
 */
public class HuntAppWall extends KissWallpaper {

	@Override
	Bitmap loadBitmap() {
		return BitmapFactory.decodeFile(getSharedPreferences("cube2settings",
				MODE_PRIVATE).getString("pathsownkiss", ""));
	}
}
