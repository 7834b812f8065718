/*
 * Runs a single pick-and-crop round. onCreate asks the gallery for an image. onActivityResult then
 * decodes it, cuts the centred square, saves it as crop.png in the app's files directory, records
 * that path in the preferences and finishes. The caller learns only success or failure from the
 * result code, and finds the file through the preference.
 */
package bhakti.myphotorakhi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Asks Android for a picture, crops it to its centred square and writes that as a PNG file. The
 * file's path goes to "cpath" in the "Score" preferences, where the editor reads it.
 */
public class CropActivity extends Activity {

	private static final int PICK_IMAGE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Skipped when the activity is re-created, so a rotation does not open a second picker.
		if (savedInstanceState == null)
			startActivityForResult(new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled is the default, so a cancelled pick or an IOException reports RESULT_CANCELED
		// and leaves the old "cpath" as it was.
		setResult(RESULT_CANCELED);
		if (requestCode == PICK_IMAGE && resultCode == RESULT_OK
				&& data != null && data.getData() != null) {
			try {
				InputStream in = getContentResolver().openInputStream(
						data.getData());
				Bitmap picture = BitmapFactory.decodeStream(in);
				in.close();
				// A 60x40 picture gives side 40 and offsets (10, 0), which keeps the middle 40x40
				// block.
				int side = Math.min(picture.getWidth(), picture.getHeight());
				Bitmap square = Bitmap.createBitmap(picture,
						(picture.getWidth() - side) / 2,
						(picture.getHeight() - side) / 2, side, side);
				File file = new File(getFilesDir(), "crop.png");
				FileOutputStream out = new FileOutputStream(file);
				square.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.close();
				getSharedPreferences("Score", MODE_PRIVATE).edit()
						.putString("cpath", file.getAbsolutePath()).commit();
				setResult(RESULT_OK);
			} catch (IOException e) {
			}
		}
		finish();
	}
}
