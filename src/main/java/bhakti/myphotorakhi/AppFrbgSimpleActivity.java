/*
 * Runs a photo-frame editing screen: a banner frame picked by an Intent extra sits over a default
 * background, and the user adds stickers, cropped photos and text as draggable overlays on a
 * DraggableImageView. Text is typed and styled in a dialog, then rendered into a bitmap and added
 * as one more overlay. saveFramedPicture draws the whole frame layout to a JPEG and sets fileName,
 * which set and shares then read, so each of them saves before using that name. The static fields
 * TextToShow, tf and FontColor carry the text, font and color from the dialog to createAText.
 * Three panels (stickers, wallpaper options, text options) have their visibility switched by the
 * handlers, and onCreate must run before any of them because it finds every view they touch.
 */
package bhakti.myphotorakhi;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GestureImageView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ktmt.vlcamera.activities.helper.GestureEditActivityHelper;
import com.ktmt.vlcamera.custom.BaseActivity;
import com.ktmt.vlcamera.custom.DraggableImageView;
import com.ktmt.vlcamera.model.DraggableBitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Implements ColorPickerDialog2.OnColorChangedListener so that colorChanged receives each color
 * chosen in the pickers the text dialog opens.
 */
public class AppFrbgSimpleActivity extends BaseActivity implements
		OnClickListener, ColorPickerDialog2.OnColorChangedListener {

	GestureEditActivityHelper gestureEditHelper = null;
	/**
	 * These three panels share one strip of the screen. The handlers below show at most one of
	 * them at a time and hide the others by setting them INVISIBLE.
	 */
	HorizontalScrollView mTextOptionsScroll;
	HorizontalScrollView stickerScroll;
	LinearLayout mWallpaperLayout;

	private int mCurrentTextColor;
	private Bitmap mRawBitmap;
	AdView adView;
	/**
	 * Holds only the bare file name, with no folder. It is null until saveFramedPicture first
	 * runs, and each later save replaces it with a new name.
	 */
	String fileName;

	/* Activity request codes */
	private static final int SELECT_PICTURE = 1;

	/* Shared Preferences */
	private static final String COLOR_PREFERENCE_KEY = "color";
	/* Type Face */
	public static Typeface tf;

	Button button5;
	FrameLayout frameLayout;
	ImageView bannerImage;
	/* Font settings */
	public static int bordercolor;

	/**
	 * @return the mCurrentTextColor
	 */
	public int getCurrentTextColor() {
		return mCurrentTextColor;
	}

	/**
	 * @param mCurrentTextColor
	 *            the mCurrentTextColor to set
	 */
	public void setCurrentTextColor(int mCurrentTextColor) {
		this.mCurrentTextColor = mCurrentTextColor;
	}

	/**
	 * @return the mRawBitmap
	 */
	public Bitmap getRawBitmap() {
		return mRawBitmap;
	}

	private static final String APP_ID = "33333333";
	private static final String TOKEN = "access_token";
	private static final String EXPIRES = "expires_in";
	private static final String KEY = "facebook-credentials";
	private static final String TAG = "GestureImageActivity";
	private static int RESULT_LOAD_CROP = 6;
	private static int RESULT_LOAD_IMAGE = 1;
	private static int RESULT_LOAD_CAMERA = 111;
	private static int RESULT_LOAD_IMAGE1 = 2;

	private int offset_x = 0;
	private int offset_y = 0;

	String language = "Hindi";

	private static final String[] PERMISSIONS =

	new String[] { "publish_stream" };

	/**
	 * @param mRawBitmap
	 *            the mRawBitmap to set
	 */
	public void setRawBitmap(Bitmap mRawBitmap) {
		this.mRawBitmap = mRawBitmap;
	}

	int textStyle = 0;
	/* Font size */

	public static int FontSize = 18;

	/* Main content of layout */
	private GestureImageView mImage;

	/**
	 * Static, so it is shared across instances and keeps its value while the process lives. A
	 * value of 0 means no color has been picked, and createAText turns it into magenta.
	 */
	public static int FontColor = 0;
	DraggableImageView mImageView;

	/* Text to display in the ImageView */
	public static String TextToShow;

	/**
	 * Type codes for flip(Bitmap, int). Any other value makes flip return null.
	 */
	final public static int FLIP_VERTICAL = 1;
	final public static int FLIP_HORIZONTAL = 2;

	public FrameLayout createTextFrameLayout;

	public LinearLayout pictureLayout;

	public static double border = 0.01;

	Uri sourceUri;
	Uri imageUri;
	// Text preview in create text dialog
	TextView textPreview;
	LinearLayout dialogLayout;

	GestureEditActivityHelper.popupTextEditListener Listener = new GestureEditActivityHelper.popupTextEditListener() {
		@Override
		public void onApplyClick(CharSequence text) {
		}

		@Override
		public void onCancelClick() {
		}

		@Override
		public void onDeleteClick(CharSequence text) {
		}

		@Override
		public void onDisplay(CharSequence text) {
		}
	};
	String folderName = "appztrends";
	String packageName = "appztrends";

	private String mPath;

	private Bitmap mBitmap = null;
	/* function for perform blur effect to an image (bitmap) */

	final Bitmap blurfast(Bitmap bitmap, int radius) {
		// Blurs by setting each inner pixel to the average of its 8 neighbours at distance r, with
		// the center pixel left out. It repeats this with r halving each pass, so radius 5 runs
		// passes at r = 5, 2 and 1. A radius of 0 or less runs no pass and returns an unchanged
		// copy.
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();

		// One int per pixel in ARGB order. A 1000x1000 bitmap needs 1,000,000 ints, which is about
		// 4 MB in addition to both bitmaps.
		int[] pix = new int[w * h];
		bitmap.getPixels(pix, 0, w, 0, 0, w, h);

		// Pixels within r of any edge are never written in that pass, so a border of width radius
		// keeps its original colors.
		for (int r = radius; r >= 1; r /= 2) {
			for (int i = r; i < h - r; i++) {
				for (int j = r; j < w - r; j++) {
					// Neighbours are read from the same array the loop writes into. Pixels above
					// and to the left were already averaged in this pass, so they feed later
					// pixels.
					int tl = pix[(i - r) * w + j - r];
					int tr = pix[(i - r) * w + j + r];
					int tc = pix[(i - r) * w + j];
					int bl = pix[(i + r) * w + j - r];
					int br = pix[(i + r) * w + j + r];
					int bc = pix[(i + r) * w + j];
					int cl = pix[(i) * w + j - r];
					int cr = pix[(i) * w + j + r];

					// Each channel is summed over the 8 neighbours, shifted right by 3 (divided by
					// 8) and masked back into place, and alpha is forced to opaque. For example,
					// blue bytes of 0x10 in seven neighbours and 0x90 in one give (7*16 + 144) >>
					// 3 = 32, which is 0x20. The largest red sum, 8 * 0xFF0000, still fits in an
					// int.
					pix[(i) * w + j] = 0xFF000000
							| (((tl & 0xFF) + (tr & 0xFF) + (tc & 0xFF)
									+ (bl & 0xFF) + (br & 0xFF) + (bc & 0xFF)
									+ (cl & 0xFF) + (cr & 0xFF)) >> 3 & 0xFF)
							| (((tl & 0xFF00) + (tr & 0xFF00) + (tc & 0xFF00)
									+ (bl & 0xFF00) + (br & 0xFF00)
									+ (bc & 0xFF00) + (cl & 0xFF00) + (cr & 0xFF00)) >> 3 & 0xFF00)
							| (((tl & 0xFF0000) + (tr & 0xFF0000)
									+ (tc & 0xFF0000) + (bl & 0xFF0000)
									+ (br & 0xFF0000) + (bc & 0xFF0000)
									+ (cl & 0xFF0000) + (cr & 0xFF0000)) >> 3 & 0xFF0000);
				}
			}
		}

		// The result is a new bitmap with the source's size and config. The input bitmap is only
		// read, never changed.
		Bitmap b = Bitmap.createBitmap(w, h,
				bitmap.getConfig());
		b.setPixels(pix, 0, w, 0, 0, w, h);
		pix = null;

		return b;

	}

	/* function for perform flip effect to an image (bitmap) */

	public static Bitmap flip(Bitmap src, int type) {
		// create new matrix for transformation
		Matrix matrix = new Matrix();
		// if vertical
		if (type == FLIP_VERTICAL) {
			// A y scale of -1 mirrors top to bottom. createBitmap below also translates the
			// result, so it still starts at (0, 0).
			matrix.preScale(1.0f, -1.0f);
		}
		// if horizontal
		else if (type == FLIP_HORIZONTAL) {
			// An x scale of -1 mirrors left to right. This is the only type flip(View) passes in.
			matrix.preScale(-1.0f, 1.0f);
			// unknown type
		} else {
			// No bitmap is made for an unknown type, so callers must handle a null result.
			return null;
		}

		// return transformed image
		return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(),
				matrix, true);
	}

	private String getRealPathFromURI(Uri contentUri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(sourceUri, proj, null, null, null);
		if (cursor != null) {
			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			return cursor.getString(column_index);
		} else
			return null;
	}

	Bitmap previewBitmap = null;

	private void setImage() {
		// getPath needs imageUri to resolve through the media provider to a row with a DATA
		// column. Otherwise it throws before any decoding starts.
		String filePath = getPath(imageUri, this);
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, bounds);

		int imageWidth = bounds.outWidth;
		int imageHeight = bounds.outHeight;
		bounds.inJustDecodeBounds = false;
		bounds.inDither = false; // Disable Dithering mode
		// A sample size of 2 halves each dimension. A 4000x3000 photo decodes to 2000x1500, which
		// at ARGB_8888 (4 bytes per pixel) is 12,000,000 bytes instead of 48,000,000.
		bounds.inSampleSize = 2;
		bounds.inScaled=false;
		bounds.inPreferredConfig = Bitmap.Config.ARGB_8888;

		previewBitmap = BitmapFactory.decodeFile(filePath, bounds);
		mImage = findViewById(R.id.ivContent);
		mImage.setImageBitmap(previewBitmap);
	}
	private int CAMERA_REQUEST1 = 1;

	private void showToast(String message) {
		Toast t = Toast.makeText(getApplicationContext(), message,
				Toast.LENGTH_SHORT);
		t.show();
	}

	Matrix scaleMatrix = new Matrix();
	Matrix rotateMatrix = new Matrix();
	int touchMode = 0;
	PointF startPoint = new PointF();
	PointF endPoint = new PointF();
	float zoom = 1f;

	/**
	 * Stores every pick under "color" in the default preferences. commit writes synchronously on
	 * the calling thread. textStyle, set by whichever dialog button opened the picker, decides the
	 * target: 0 sets FontColor and the preview's text color. Any other value sets the preview's
	 * shadow (radius 1, offset 1,1), and only the preview carries that shadow color.
	 */
	@Override
	public void colorChanged(int color) {
		// Set the selected color in the PreferenceManager
		PreferenceManager.getDefaultSharedPreferences(this).edit()
				.putInt(COLOR_PREFERENCE_KEY, color).commit();
		/*
		 * Set the font color, or only the shadow, to selected color
		 */
		if (textStyle == 0) {
			// FontColor is static, so a color picked here also stays as the starting color for
			// later dialogs and later createAText calls.
			FontColor = color;
			textPreview.setTextColor(FontColor);
		} else
			textPreview.setShadowLayer(1, 1, 1, color);
	}

	private float curScale = 1f;
	private float curRotate = 0;

	/**
	 * Holds the activity itself and not the application context, because the text dialog needs a
	 * window token to show.
	 */
	final Context activityContext = this;

	/**
	 * Opens CropActivity with request code RESULT_LOAD_CROP. onActivityResult then reads the
	 * cropped image's path from preferences and adds it as an overlay.
	 */
	public void addphotos(View v) {
		mImageView.setEnabled(true);
		Intent cropIntent = new Intent(AppFrbgSimpleActivity.this,
				CropActivity.class);

		startActivityForResult(cropIntent, RESULT_LOAD_CROP);

	}

	public DraggableImageView getImageView() {
		return mImageView;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The returned "hindi" extra becomes the preview's starting text, and the text dialog
		// opens again.
		if (resultCode == RESULT_OK && requestCode == TEMPLATE_SELECTION) {

			// Needs a non-null result Intent with extras. The "hindi" string may be null, and the
			// preview then starts empty.
			language = data.getExtras().getString("hindi");
			customAlertdialog();
		}

		if (RESULT_LOAD_CROP == 6) {
			// The cropped picture's path comes from the "Score" preferences under "cpath", not
			// from the result Intent.
			if (resultCode == RESULT_OK && requestCode == RESULT_LOAD_CROP) {
				SharedPreferences photosp = getSharedPreferences("Score",
						Activity.MODE_PRIVATE);

				// The default "3" has length 1, so when no path is stored the length check below
				// skips the overlay.
				String selectedImagePath = photosp.getString("cpath", "3");

				// Any stored value of 3 characters or fewer counts as no picture. A real absolute
				// path is always longer.
				if (selectedImagePath.length() > 3) {
					// Decodes at full size with no sampling. BitmapFactory.decodeFile returns null
					// when the file is missing or cannot be decoded.
					Bitmap bitmap = BitmapFactory.decodeFile(selectedImagePath);

					mImageView.setEnabled(true);
					// Hides the wallpaper and text-option panels so the new overlay can be moved
					// without them in the way. The sticker strip keeps its current visibility.
					mWallpaperLayout.setVisibility(View.INVISIBLE);
					mTextOptionsScroll.setVisibility(View.INVISIBLE);

					DraggableBitmap draggableBitmap = new DraggableBitmap(
							bitmap);

					getImageView().addOverlayBitmap(draggableBitmap, 1);
					getImageView().invalidate();

				}

			}
		}
	}

	/**
	 * managedQuery ties the cursor to this activity's lifecycle, so it is not closed here.
	 * getColumnIndexOrThrow throws IllegalArgumentException if the DATA column is absent.
	 */
	public String getPath(Uri uri, Activity activity) {
		String[] projection = { MediaStore.MediaColumns.DATA };
		Cursor cursor = activity.managedQuery(uri, projection, null, null,
				null);
		int column_index = cursor
				.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
		// Only the first row is read. If the query returns no rows, getString fails.
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	public void set(View v) {
		// Saves first so that fileName names the picture just drawn. The preferences below build
		// their path from it.
		saveFramedPicture();
		mImageView.setEnabled(true);
		stickerScroll.setVisibility(View.INVISIBLE);
		mWallpaperLayout.setVisibility(View.VISIBLE);
		mTextOptionsScroll.setVisibility(View.INVISIBLE);

		SharedPreferences.Editor editor = getSharedPreferences("cube2settings",
				MODE_PRIVATE).edit();
		// Written to the separate "cube2settings" preferences, which HuntAppWall or other code can
		// read. commit below writes all three values in one go.
		editor.putBoolean("is", false);

		editor.putString("set_background", "paths");

		// Built from the same storage root, folderName and fileName that saveFramedPicture used,
		// so it points at the JPEG just written.
		editor.putString(
				"pathsownkiss",
				Environment.getExternalStorageDirectory() + "/" + folderName
						+ "/" + fileName);

		editor.commit();

		/* to set the wallpaper */

		Intent i = new Intent();
		// Any exception from starting the wallpaper screens is swallowed, so on failure the tap
		// only saves the picture and stores its path.
		try {
			// From API 16 (Jelly Bean) the live-wallpaper preview can open directly on one
			// component. Older versions only get the general chooser and a toast.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				i.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
				i.putExtra(
						WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
						new ComponentName(AppFrbgSimpleActivity.class
								.getPackage().getName(), HuntAppWall.class
								.getCanonicalName()));
				// Request code 0 matches neither branch of onActivityResult, so the preview's
				// result is ignored.
				startActivityForResult(i, 0);
				i.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			} else {
				try {
					final Intent intent = new Intent();
					// The chooser lists every installed live wallpaper. The user must pick this
					// app's wallpaper by hand, and the toast prompts for that.
					intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
					startActivity(intent);

					Toast.makeText(getApplicationContext(),
							"Set Live Wallpaper", Toast.LENGTH_SHORT).show();
				} catch (ActivityNotFoundException e) {
				}
			}

		} catch (Exception e) {

		}
	}

	/**
	 * Brings the sticker strip back and hides the other two panels. It does not change any
	 * overlay.
	 */
	public void setwall(View v) {
		mImageView.setEnabled(true);
		stickerScroll.setVisibility(View.VISIBLE);
		mWallpaperLayout.setVisibility(View.INVISIBLE);
		mTextOptionsScroll.setVisibility(View.INVISIBLE);
	}

	/**
	 * Removes only the overlay DraggableImageView treats as active, then redraws so it disappears
	 * at once.
	 */
	public void delete(View v) {

		getImageView().deleteActiveBitmap();
		getImageView().invalidate();

	}

	/**
	 * Draws frameLayout (the frame, the picture and the overlays) into a JPEG file in folderName on
	 * external storage, and sets fileName to that file's name.
	 */
	private void saveFramedPicture() {
		// frameLayout must already be laid out. A width or height of 0 makes createBitmap throw
		// IllegalArgumentException.
		Bitmap bitmap = Bitmap.createBitmap(frameLayout.getWidth(),
				frameLayout.getHeight(), Bitmap.Config.ARGB_8888);
		// Draws frameLayout and all its children, which are the banner, the background and the
		// overlays. The saved image matches what the screen shows.
		frameLayout.draw(new Canvas(bitmap));
		File folder = new File(Environment.getExternalStorageDirectory(),
				folderName);
		// The return value is ignored. An existing folder is fine, and if creation fails the
		// FileOutputStream below throws.
		folder.mkdirs();
		// The name is "frame" plus the current time in milliseconds, so each save makes a new file
		// and none is overwritten. fileName changes even when the write below fails, because that
		// error is only logged.
		fileName = "frame" + System.currentTimeMillis() + ".jpg";
		try {
			FileOutputStream out = new FileOutputStream(new File(folder,
					fileName));
			// JPEG quality 100 keeps the most detail, but the format drops the alpha channel, so
			// any transparent pixels lose their transparency.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
		} catch (IOException e) {
			Log.e(TAG, "saving the picture failed", e);
		}
	}

	/**
	 * Saves a new JPEG on every tap, then offers it through the system share chooser. Any
	 * exception from building or starting the Intent is swallowed.
	 */
	public void shares(View v) {
		saveFramedPicture();
		try {

			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("image/jpg");
			shareIntent.putExtra(Intent.EXTRA_EMAIL,
					"https://play.google.com/store/search?q=" + getPackageName());
			shareIntent.putExtra(Intent.EXTRA_SUBJECT,
					"Greetings Photo Frames camera & More apps by Sample Studio");
			shareIntent.putExtra(Intent.EXTRA_TEXT, "Thanks");
			// Rebuilds the path of the file saveFramedPicture just wrote from folderName and
			// fileName.
			File file = new File(Environment.getExternalStorageDirectory()
					+ "/" + folderName + "/", fileName);
			Log.d("imageopen", "" + fileName);
			Uri uri = Uri.fromFile(file);
			shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
			// The chooser lets the user choose among all apps that accept an image stream.
			startActivity(Intent.createChooser(shareIntent, "Send Email"));

		} catch (Exception e) {

		}
	}

	/**
	 * Tries the store app first through a market: URI. If starting it throws, for example
	 * ActivityNotFoundException when nothing handles that scheme, it opens the web page instead.
	 */
	public void searchonPlay(String packageName) {
		try {
			String url = "market://details?id=" + packageName;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		} catch (Exception e) {
			// The fallback call is not guarded, so an exception here reaches the caller.
			String url = "https://play.google.com/store/apps/details?id="
					+ packageName;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
		}
	}

	/**
	 * Only closes this screen. It opens nothing.
	 */
	public void rate(View v) {
		finish();
	}

	/**
	 * Builds a new dialog on each call. textPreview and dialogLayout are fields that are
	 * overwritten, so colorChanged and the font listeners always act on the preview of the dialog
	 * opened most recently.
	 */
	public void customAlertdialog() {

		// Theme_Light is a full-screen theme, so the dialog covers the editor. The title bar is
		// removed before setContentView, which the call order requires.
		final Dialog dialog = new Dialog(activityContext, android.R.style.Theme_Light);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.textstyle);
		dialogLayout = dialog
				.findViewById(R.id.polaroidLinLayout);
		textPreview = dialog.findViewById(R.id.imgTxtPreview);

		// Starts from language, which is "Hindi" until a template result replaces it.
		textPreview.setText(language);

		// The EditText is not seeded with the preview text. The first keystroke replaces the
		// starting preview text entirely.
		EditText editText = dialog.findViewById(R.id.mytypeEditText);
		editText.setHint("Type text here...");

		Button btnFontColor = dialog.findViewById(R.id.btnFontColor);
		btnFontColor.setText("Set a Font Color");
		btnFontColor.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				// Set before the picker opens so colorChanged colors the text. Both pickers start
				// at FontColor.
				textStyle = 0;
				new ColorPickerDialog2(AppFrbgSimpleActivity.this,
						AppFrbgSimpleActivity.this, FontColor).show();

			}
		});

		Button btnShdColor = dialog.findViewById(R.id.btnShdColor);
		btnShdColor.setText("Select Shadow Color");
		btnShdColor.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				// Value 1 sends the next pick to the shadow instead of the text color.
				textStyle = 1;
				new ColorPickerDialog2(AppFrbgSimpleActivity.this,
						AppFrbgSimpleActivity.this, FontColor).show();
			}
		});

		ImageView btnDone = dialog.findViewById(R.id.btnTxtDone);

		ImageView btnClose = dialog.findViewById(R.id.btnTxtClose);

		TextView mBold = dialog.findViewById(R.id.mBold);
		// Each label is shown in the font it applies, and its listener sets the same asset
		// (txt1.ttf through txt18.ttf) on the preview. Every call here and every click loads the
		// font from assets again.
		Typeface typeface = Typeface.createFromAsset(this.getAssets(),
				"txt1.ttf");
		mBold.setTypeface(typeface);
		mBold.setOnClickListener(boldListener);

		TextView mItalic = dialog.findViewById(R.id.mItalic);
		Typeface typeface1 = Typeface.createFromAsset(this.getAssets(),
				"txt2.ttf");
		mItalic.setTypeface(typeface1);
		mItalic.setOnClickListener(ItalicListener);

		TextView mA = dialog.findViewById(R.id.mA);
		Typeface typeface2 = Typeface.createFromAsset(this.getAssets(),
				"txt3.ttf");
		mA.setTypeface(typeface2);
		mA.setOnClickListener(aListener);

		TextView myField = dialog.findViewById(R.id.myFieldFont);
		Typeface typeface3 = Typeface.createFromAsset(this.getAssets(),
				"txt4.ttf");
		myField.setTypeface(typeface3);
		myField.setOnClickListener(myFldListener);

		TextView mF = dialog.findViewById(R.id.mF);
		Typeface typeface4 = Typeface.createFromAsset(this.getAssets(),
				"txt5.ttf");
		mF.setTypeface(typeface4);
		mF.setOnClickListener(fListener);

		TextView mW = dialog.findViewById(R.id.mW);
		Typeface typeface5 = Typeface.createFromAsset(this.getAssets(),
				"txt6.ttf");
		mW.setTypeface(typeface5);
		mW.setOnClickListener(wListener);

		TextView mAA = dialog.findViewById(R.id.mAA);
		Typeface typeface6 = Typeface.createFromAsset(this.getAssets(),
				"txt7.ttf");
		mAA.setTypeface(typeface6);
		mAA.setOnClickListener(aaListener);

		TextView mCc = dialog.findViewById(R.id.mCc);

		Typeface typeface7 = Typeface.createFromAsset(this.getAssets(),
				"txt8.ttf");
		mCc.setTypeface(typeface7);
		mCc.setOnClickListener(ccListener);

		TextView mS = dialog.findViewById(R.id.mS);
		Typeface typeface8 = Typeface.createFromAsset(this.getAssets(),
				"txt9.ttf");
		mS.setTypeface(typeface8);
		mS.setOnClickListener(sListener);

		TextView mN = dialog.findViewById(R.id.mN);
		Typeface typeface9 = Typeface.createFromAsset(this.getAssets(),
				"txt10.ttf");
		mN.setTypeface(typeface9);
		mN.setOnClickListener(nListener);

		TextView mT = dialog.findViewById(R.id.mT);
		Typeface typeface10 = Typeface.createFromAsset(this.getAssets(),
				"txt11.ttf");
		mT.setTypeface(typeface10);
		mT.setOnClickListener(tListener);

		TextView mFont3 = dialog.findViewById(R.id.mFont3);
		Typeface typeface11 = Typeface.createFromAsset(this.getAssets(),
				"txt12.ttf");
		mFont3.setTypeface(typeface11);
		mFont3.setOnClickListener(font3Listener);

		TextView mPlease = dialog.findViewById(R.id.mPlease);
		Typeface typeface12 = Typeface.createFromAsset(this.getAssets(),
				"txt13.ttf");
		mPlease.setTypeface(typeface12);
		mPlease.setOnClickListener(pleaseListener);

		TextView mCgFont = dialog.findViewById(R.id.mCgFont);
		Typeface typeface13 = Typeface.createFromAsset(this.getAssets(),
				"txt14.ttf");
		mCgFont.setTypeface(typeface13);
		mCgFont.setOnClickListener(cgListener);

		TextView mAnita = dialog.findViewById(R.id.mAnita);
		Typeface typeface14 = Typeface.createFromAsset(this.getAssets(),
				"txt15.ttf");
		mAnita.setTypeface(typeface14);
		mAnita.setOnClickListener(anListener);

		TextView mWF = dialog.findViewById(R.id.mWF);
		Typeface typeface15 = Typeface.createFromAsset(this.getAssets(),
				"txt16.ttf");
		mWF.setTypeface(typeface15);
		mWF.setOnClickListener(wfListener);

		TextView mFont1 = dialog.findViewById(R.id.mFont1);
		Typeface typeface16 = Typeface.createFromAsset(this.getAssets(),
				"txt17.ttf");
		mFont1.setTypeface(typeface16);
		mFont1.setOnClickListener(font1Listener);

		TextView mWriteIt = dialog.findViewById(R.id.mWriteIt);
		Typeface typeface17 = Typeface.createFromAsset(this.getAssets(),
				"txt18.ttf");
		mWriteIt.setTypeface(typeface17);
		mWriteIt.setOnClickListener(itListener);

		// Copies the preview's text and typeface into the static fields before createAText reads
		// them. The dialog is dismissed only after the overlay has been added.
		btnDone.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Takes the text and the font from the preview, not from the EditText. The
				// preview mirrors every edit through the watcher below.
				TextToShow = textPreview.getText().toString();
				tf = textPreview.getTypeface();
				createAText();
				dialog.dismiss();

			}
		});

		// Dismisses without touching TextToShow, tf or the overlays, so any typing and font or
		// text-color choices remain only in the dropped preview. FontColor keeps any color picked,
		// because colorChanged sets it at once.
		btnClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Copies the whole current text, not only the changed span, so the preview always
				// matches the field.
				textPreview.setText(s);
			}
		});

		// The dialog does not block, so this method returns as soon as the dialog is shown.
		dialog.show();
	}

	// Font family and styles Listeners
	OnClickListener boldListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Reads the textPreview field when clicked, not when the listener is created, so every
			// font listener needs customAlertdialog to have run first.
			textPreview.setTypeface(Typeface.createFromAsset(getAssets(),
					"txt1.ttf"));
		}
	};

	// Click Listeners of the Dialogue
	OnClickListener ItalicListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			textPreview.setTypeface(Typeface.createFromAsset(getAssets(),
					"txt2.ttf"));
		}
	};

	OnClickListener aListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			textPreview.setTypeface(Typeface.createFromAsset(getAssets(),
					"txt3.ttf"));
		}
	};

	OnClickListener myFldListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			textPreview.setTypeface(Typeface.createFromAsset(getAssets(),
					"txt4.ttf"));
		}
	};
	OnClickListener fListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			textPreview.setTypeface(Typeface.createFromAsset(getAssets(),
					"txt5.ttf"));
		}
	};

	OnClickListener wListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			textPreview.setTypeface(Typeface.createFromAsset(getAssets(),
					"txt6.ttf"));
		}
	};

	OnClickListener aaListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			textPreview.setTypeface(Typeface.createFromAsset(getAssets(),
					"txt7.ttf"));
		}
	};
	OnClickListener ccListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			textPreview.setTypeface(Typeface.createFromAsset(getAssets(),
					"txt8.ttf"));
		}
	};

	OnClickListener sListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			textPreview.setTypeface(Typeface.createFromAsset(getAssets(),
					"txt9.ttf"));
		}
	};

	OnClickListener nListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			textPreview.setTypeface(Typeface.createFromAsset(getAssets(),
					"txt10.ttf"));
		}
	};

	OnClickListener tListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			textPreview.setTypeface(Typeface.createFromAsset(getAssets(),
					"txt11.ttf"));
		}
	};

	OnClickListener font3Listener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			textPreview.setTypeface(Typeface.createFromAsset(getAssets(),
					"txt12.ttf"));
		}
	};

	OnClickListener pleaseListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			textPreview.setTypeface(Typeface.createFromAsset(getAssets(),
					"txt13.ttf"));
		}
	};

	OnClickListener cgListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			textPreview.setTypeface(Typeface.createFromAsset(getAssets(),
					"txt14.ttf"));
		}
	};

	OnClickListener anListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			textPreview.setTypeface(Typeface.createFromAsset(getAssets(),
					"txt15.ttf"));
		}
	};

	OnClickListener wfListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			textPreview.setTypeface(Typeface.createFromAsset(getAssets(),
					"txt16.ttf"));
		}
	};

	OnClickListener font1Listener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			textPreview.setTypeface(Typeface.createFromAsset(getAssets(),
					"txt17.ttf"));
		}
	};

	OnClickListener itListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			textPreview.setTypeface(Typeface.createFromAsset(getAssets(),
					"txt18.ttf"));
		}
	};
	int itemIndex = 0;

	/**
	 * Renders TextToShow into a fixed 250x80 bitmap and adds it as one overlay. The result is an
	 * image, not an editable text view, so later changes to the text need a new overlay.
	 */
	public void createAText() {
		Log.v("create start", TextToShow + "");
		Log.v("text", FontColor + "" + FontSize);
		// The TextView is never attached to a window. It is used only to draw once onto the canvas
		// below.
		TextView tv2 = new TextView(getApplicationContext());
		Log.v("tv2", FontColor + "" + FontSize);

		tv2.setGravity(Gravity.TOP);
		tv2.setText(TextToShow);
		// The size is 30 scaled pixels, since setTextSize(float) uses sp.
		tv2.setTextSize(30.0f);
		// Color 0 is also fully transparent black, so a pick of exactly 0 comes out as magenta.
		// Because FontColor is static, the magenta stays for later calls too.
		if (FontColor == 0)
			FontColor = Color.MAGENTA;

		tv2.setTextColor(FontColor);
		// tf is static and shared by all instances; Done sets it to the preview's font. When it is
		// null, the platform default typeface is used.
		tv2.setTypeface(tf);

		Log.e("values", "height" + tv2.getHeight() + "width" + tv2.getWidth());
		// The box is fixed at 250x80 whatever the text length, so text beyond it is cut off. It
		// wraps inside the 250 px width.
		Bitmap b = Bitmap.createBitmap(250, 80, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(b);
		// layout gives the view its bounds by hand so that draw has a size to paint into, without
		// a measure pass.
		tv2.layout(0, 0, 250, 80);
		tv2.draw(canvas);
		// Enables the image view, which onCreate disables until the first overlay arrives.
		mImageView.setEnabled(true);

		DraggableBitmap draggableBitmap = new DraggableBitmap(b);
		getImageView().addOverlayBitmap(draggableBitmap, 1);
		getImageView().invalidate();
	}

	public static Bitmap changedbitmap;
	public static Bitmap refresh;
	public static Bitmap refreshbmp;
	/**
	 * Request code of a template pick; onActivityResult opens the text dialog with its text.
	 */
	final public static int TEMPLATE_SELECTION = 12;
	public static int ii = 0;
	private ArrayAdapter adapterScale;
	public Bitmap defaultBitmap;

	/**
	 * Sets up the window, the ad banner, the banner frame from the Intent, the default background
	 * and the starting panel state. Every view field the handlers use is filled here.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Must come before setContentView, or the platform throws AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.appfrbgnew);

		gestureEditHelper = new GestureEditActivityHelper(this);

		mImageView = findViewById(R.id.ivDefaultBg);

		// The banner is built in code, with its ad unit id taken from resources, and loaded at
		// once. onPause, onResume and onDestroy forward the lifecycle to it.
		adView = new AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
		adView.setAdSize(AdSize.BANNER);

		adView.setAdListener(new ToastAdListener(this));
		// Add the AdView to the view hierarchy.
		LinearLayout mWallPaper = findViewById(R.id.id_Wallpaper);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		mWallPaper.addView(adView, params);

		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		adView.loadAd(adRequest);
		button5 = findViewById(R.id.button5);
		this.mTextViews = new SparseArray<TextView>();

		// Replaces the "appztrends" default with the folder name from resources, before
		// saveFramedPicture can use it.
		folderName = getString(R.string.folder);
		packageName = getPackageName();
		frameLayout = findViewById(R.id.frmLayImages);
		bannerImage = findViewById(R.id.bannerImage);
		// Disabled until a sticker, photo, text or delete action enables it.
		mImageView.setEnabled(false);

		// Banner selection from intent
		Bundle extras = getIntent().getExtras();
		if (extras != null) {

			// getInt returns 0 when "banner" is absent. Any value outside 1 to 15, including that
			// 0, leaves the banner's background as set in the layout.
			int value = extras.getInt("banner");
			if (value == 1) {
				bannerImage.setBackgroundResource(R.drawable.apphv20);
			} else if (value == 2) {
				bannerImage.setBackgroundResource(R.drawable.apphv29);
			} else if (value == 3) {
				bannerImage.setBackgroundResource(R.drawable.apphv210);
			} else if (value == 4) {
				bannerImage.setBackgroundResource(R.drawable.apphv211);
			} else if (value == 5) {
				bannerImage.setBackgroundResource(R.drawable.apphv212);
			} else if (value == 6) {
				bannerImage.setBackgroundResource(R.drawable.apphv213);
			} else if (value == 7) {
				bannerImage.setBackgroundResource(R.drawable.apphv214);
			} else if (value == 8) {
				bannerImage.setBackgroundResource(R.drawable.apphv215);
			} else if (value == 9) {
				bannerImage.setBackgroundResource(R.drawable.apphv216);
			} else if (value == 10) {
				bannerImage.setBackgroundResource(R.drawable.apphv21);
			} else if (value == 11) {
				bannerImage.setBackgroundResource(R.drawable.apphv22);
			} else if (value == 12) {
				bannerImage.setBackgroundResource(R.drawable.apphv23);
			} else if (value == 13) {
				bannerImage.setBackgroundResource(R.drawable.apphv24);
			} else if (value == 14) {
				bannerImage.setBackgroundResource(R.drawable.apphv25);
			} else if (value == 15) {
				bannerImage.setBackgroundResource(R.drawable.apphv26);
			}
		}

		Bitmap bmp = BitmapFactory.decodeResource(getResources(),
				R.drawable.appz_img1);

		// The default background comes from a bundled drawable and is handed to the helper, which
		// draws it behind the overlays.
		gestureEditHelper.displayPreviewImagebg(null, this, bmp);

		/** Get the different layouts from activity interface */

		mTextOptionsScroll = findViewById(R.id.scrbg);
		stickerScroll = findViewById(R.id.scrollStickers);
		mWallpaperLayout = findViewById(R.id.frmWall);
		// The screen starts with only the sticker strip visible.
		mWallpaperLayout.setVisibility(View.INVISIBLE);
		stickerScroll.setVisibility(View.VISIBLE);
		mTextOptionsScroll.setVisibility(View.INVISIBLE);
		// This is the same view as frameLayout. Saving and text placement work on the one
		// container.
		createTextFrameLayout = findViewById(R.id.frmLayImages);

		/** opens text options */

		Button textButton = findViewById(R.id.btnFontColor);

		// The activity layout's font-color button opens the text dialog. It does not open a color
		// picker.
		textButton.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {

				customAlertdialog();
			}
		});

		button5.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {

			}
		});
	}

	/**
	 * Pauses the ad view before the activity itself pauses.
	 */
	@Override
	protected void onPause() {
		adView.pause();
		super.onPause();
	}

	/**
	 * Resumes the ad view after the activity has resumed.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		adView.resume();
	}

	/**
	 * Destroys the ad view before the activity is torn down, which releases its resources.
	 */
	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	private String messageToPost;

	public void postToWall(String message, Bitmap bitmap) {
		Log.e("image upload bitmap", String.valueOf(bitmap));

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		Log.e("image upload bitmap", String.valueOf(bitmap));

		byte[] byteArray = baos.toByteArray();

		Log.e("image upload11111111", String.valueOf(byteArray));

		Bundle params = new Bundle();
		params.putString("message", "hi..");

		params.putByteArray("picture", byteArray);
		Log.e("Test picture", "got response: " + "picture " + byteArray);

	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Every stN handler works the same way: it hides the sticker strip, enables the image view,
	 * decodes one bundled drawable at its resource density and adds it as a new overlay. Tapping
	 * the same sticker twice adds two separate copies.
	 */
	public void st1(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);
		mImageView.setEnabled(true);

		Bitmap bmp = BitmapFactory
				.decodeResource(getResources(), R.drawable.s1);
		DraggableBitmap draggableBitmap = new DraggableBitmap(bmp);
		getImageView().addOverlayBitmap(draggableBitmap, 1);
		getImageView().invalidate();
	}

	public void st2(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);

		mImageView.setEnabled(true);

		Bitmap bmp = BitmapFactory
				.decodeResource(getResources(), R.drawable.s2);
		DraggableBitmap draggableBitmap = new DraggableBitmap(bmp);
		getImageView().addOverlayBitmap(draggableBitmap, 1);
		getImageView().invalidate();
	}

	public void st3(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);

		mImageView.setEnabled(true);

		Bitmap bmp = BitmapFactory
				.decodeResource(getResources(), R.drawable.s3);
		DraggableBitmap draggableBitmap = new DraggableBitmap(bmp);
		getImageView().addOverlayBitmap(draggableBitmap, 1);
		getImageView().invalidate();
	}

	public void st4(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);

		mImageView.setEnabled(true);

		Bitmap bmp = BitmapFactory
				.decodeResource(getResources(), R.drawable.s4);
		DraggableBitmap draggableBitmap = new DraggableBitmap(bmp);
		getImageView().addOverlayBitmap(draggableBitmap, 1);
		getImageView().invalidate();
	}

	public void st5(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);

		mImageView.setEnabled(true);

		Bitmap bmp = BitmapFactory
				.decodeResource(getResources(), R.drawable.s5);
		DraggableBitmap draggableBitmap = new DraggableBitmap(bmp);
		getImageView().addOverlayBitmap(draggableBitmap, 1);
		getImageView().invalidate();
	}

	public void st6(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);

		mImageView.setEnabled(true);

		Bitmap bmp = BitmapFactory
				.decodeResource(getResources(), R.drawable.s6);
		DraggableBitmap draggableBitmap = new DraggableBitmap(bmp);
		getImageView().addOverlayBitmap(draggableBitmap, 1);
		getImageView().invalidate();
	}

	public void st7(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);

		mImageView.setEnabled(true);

		Bitmap bmp = BitmapFactory
				.decodeResource(getResources(), R.drawable.s7);
		DraggableBitmap draggableBitmap = new DraggableBitmap(bmp);
		getImageView().addOverlayBitmap(draggableBitmap, 1);
		getImageView().invalidate();
	}

	public void st8(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);

		mImageView.setEnabled(true);

		Bitmap bmp = BitmapFactory
				.decodeResource(getResources(), R.drawable.s8);
		DraggableBitmap draggableBitmap = new DraggableBitmap(bmp);
		getImageView().addOverlayBitmap(draggableBitmap, 1);
		getImageView().invalidate();
	}

	public void st9(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);

		mImageView.setEnabled(true);

		Bitmap bmp = BitmapFactory
				.decodeResource(getResources(), R.drawable.s9);
		DraggableBitmap draggableBitmap = new DraggableBitmap(bmp);
		getImageView().addOverlayBitmap(draggableBitmap, 1);
		getImageView().invalidate();
	}

	public void st10(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);

		mImageView.setEnabled(true);

		Bitmap bmp = BitmapFactory
				.decodeResource(getResources(), R.drawable.s10);
		DraggableBitmap draggableBitmap = new DraggableBitmap(bmp);
		getImageView().addOverlayBitmap(draggableBitmap, 1);
		getImageView().invalidate();
	}

	public void st11(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);

		mImageView.setEnabled(true);

		Bitmap bmp = BitmapFactory
				.decodeResource(getResources(), R.drawable.s11);
		DraggableBitmap draggableBitmap = new DraggableBitmap(bmp);
		getImageView().addOverlayBitmap(draggableBitmap, 1);
		getImageView().invalidate();
	}

	public void st12(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);

		mImageView.setEnabled(true);

		Bitmap bmp = BitmapFactory
				.decodeResource(getResources(), R.drawable.s12);
		DraggableBitmap draggableBitmap = new DraggableBitmap(bmp);
		getImageView().addOverlayBitmap(draggableBitmap, 1);
		getImageView().invalidate();
	}

	public void st13(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);

		mImageView.setEnabled(true);

		Bitmap bmp = BitmapFactory
				.decodeResource(getResources(), R.drawable.s13);
		DraggableBitmap draggableBitmap = new DraggableBitmap(bmp);
		getImageView().addOverlayBitmap(draggableBitmap, 1);
		getImageView().invalidate();
	}

	public void st14(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);

		mImageView.setEnabled(true);

		Bitmap bmp = BitmapFactory
				.decodeResource(getResources(), R.drawable.s14);
		DraggableBitmap draggableBitmap = new DraggableBitmap(bmp);
		getImageView().addOverlayBitmap(draggableBitmap, 1);
		getImageView().invalidate();
	}

	public void st15(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);

		mImageView.setEnabled(true);

		Bitmap bmp = BitmapFactory
				.decodeResource(getResources(), R.drawable.s15);
		DraggableBitmap draggableBitmap = new DraggableBitmap(bmp);
		getImageView()
				.addOverlayBitmap(draggableBitmap, 1);
		getImageView().invalidate();
	}

	public void st16(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);

		mImageView.setEnabled(true);

		Bitmap bmp = BitmapFactory
				.decodeResource(getResources(), R.drawable.s16);
		DraggableBitmap draggableBitmap = new DraggableBitmap(bmp);
		getImageView().addOverlayBitmap(draggableBitmap, 1);
		getImageView().invalidate();
	}

	public void st17(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);

		mImageView.setEnabled(true);

		Bitmap bmp = BitmapFactory
				.decodeResource(getResources(), R.drawable.s17);
		DraggableBitmap draggableBitmap = new DraggableBitmap(bmp);
		getImageView().addOverlayBitmap(draggableBitmap, 1);
		getImageView().invalidate();
	}

	public void st18(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);

		mImageView.setEnabled(true);

		Bitmap bmp = BitmapFactory
				.decodeResource(getResources(), R.drawable.s18);
		DraggableBitmap draggableBitmap = new DraggableBitmap(bmp);
		getImageView().addOverlayBitmap(draggableBitmap, 1);
		getImageView().invalidate();
	}

	public void st19(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);

		mImageView.setEnabled(true);

		Bitmap bmp = BitmapFactory
				.decodeResource(getResources(), R.drawable.s19);
		DraggableBitmap draggableBitmap = new DraggableBitmap(bmp);
		getImageView().addOverlayBitmap(draggableBitmap, 1);
		getImageView().invalidate();
	}

	/**
	 * From st20 on, the drawable number is one higher than the method number: st20 loads s21 and
	 * st28 loads s29.
	 */
	public void st20(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);

		mImageView.setEnabled(true);

		Bitmap bmp = BitmapFactory
				.decodeResource(getResources(), R.drawable.s21);
		DraggableBitmap draggableBitmap = new DraggableBitmap(bmp);
		getImageView().addOverlayBitmap(draggableBitmap, 1);
		getImageView().invalidate();
	}

	public void st21(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);

		mImageView.setEnabled(true);

		Bitmap bmp = BitmapFactory
				.decodeResource(getResources(), R.drawable.s22);
		DraggableBitmap draggableBitmap = new DraggableBitmap(bmp);
		getImageView().addOverlayBitmap(draggableBitmap, 1);
		getImageView().invalidate();
	}

	public void st22(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);

		mImageView.setEnabled(true);

		Bitmap bmp = BitmapFactory
				.decodeResource(getResources(), R.drawable.s23);
		DraggableBitmap draggableBitmap = new DraggableBitmap(bmp);
		getImageView().addOverlayBitmap(draggableBitmap, 1);
		getImageView().invalidate();
	}

	public void st23(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);

		mImageView.setEnabled(true);

		Bitmap bmp = BitmapFactory
				.decodeResource(getResources(), R.drawable.s24);
		DraggableBitmap draggableBitmap = new DraggableBitmap(bmp);
		getImageView().addOverlayBitmap(draggableBitmap, 1);
		getImageView().invalidate();
	}

	public void st24(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);

		mImageView.setEnabled(true);

		Bitmap bmp = BitmapFactory
				.decodeResource(getResources(), R.drawable.s25);
		DraggableBitmap draggableBitmap = new DraggableBitmap(bmp);
		getImageView().addOverlayBitmap(draggableBitmap, 1);
		getImageView().invalidate();
	}

	public void st25(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);

		mImageView.setEnabled(true);

		Bitmap bmp = BitmapFactory
				.decodeResource(getResources(), R.drawable.s26);
		DraggableBitmap draggableBitmap = new DraggableBitmap(bmp);
		getImageView().addOverlayBitmap(draggableBitmap, 1);
		getImageView().invalidate();
	}

	public void st26(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);

		mImageView.setEnabled(true);

		Bitmap bmp = BitmapFactory
				.decodeResource(getResources(), R.drawable.s27);
		DraggableBitmap draggableBitmap = new DraggableBitmap(bmp);
		getImageView().addOverlayBitmap(draggableBitmap, 1);
		getImageView().invalidate();
	}

	public void st27(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);

		mImageView.setEnabled(true);

		Bitmap bmp = BitmapFactory
				.decodeResource(getResources(), R.drawable.s28);
		DraggableBitmap draggableBitmap = new DraggableBitmap(bmp);
		getImageView().addOverlayBitmap(draggableBitmap, 1);
		getImageView().invalidate();
	}

	public void st28(View v) {
		stickerScroll.setVisibility(View.INVISIBLE);

		mImageView.setEnabled(true);

		Bitmap bmp = BitmapFactory
				.decodeResource(getResources(), R.drawable.s29);
		DraggableBitmap draggableBitmap = new DraggableBitmap(bmp);
		getImageView().addOverlayBitmap(draggableBitmap, 1);
		getImageView().invalidate();
	}

	/**
	 * Replaces the active overlay with a horizontally mirrored copy that is added as a new
	 * overlay. Any exception is swallowed, so the tap then does nothing more.
	 */
	public void flip(View v) {
		try {
			// Flipping before deleting means that if the flip throws, the original overlay is
			// still in place.
			Bitmap bmpflip = flip(getImageView().mActiveBitmap.mBitmap,
					FLIP_HORIZONTAL);

			// The mirrored copy is added as a new DraggableBitmap, so it does not keep the
			// original's position, scale or rotation.
			getImageView().deleteActiveBitmap();
			getImageView().invalidate();
			DraggableBitmap draggableBitmap = new DraggableBitmap(bmpflip);

			getImageView().addOverlayBitmap(draggableBitmap, 1);

			getImageView().invalidate();

		} catch (Exception e) {
		}
	}

	private SparseArray<TextView> mTextViews;

}
