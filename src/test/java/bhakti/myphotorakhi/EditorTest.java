/*
 * Drives the photo editor AppFrbgSimpleActivity, together with the CropActivity,
 * ColorPickerDialog2 and HuntAppWall pieces it uses, under Robolectric with the ad classes from
 * stubs/. Static helpers open the editor through its real launcher intent and run the queued
 * main-thread work. They then reach into its fields (overlay list, active overlay, strips), so
 * each test can call a button handler directly and check what changed. TreeTest reuses launcher to
 * start Tree and drawnBy to check what a wallpaper engine paints.
 */
package bhakti.myphotorakhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.ktmt.vlcamera.custom.DraggableImageView;
import com.ktmt.vlcamera.model.DraggableBitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

	/** The manifest's launcher intent for that activity, which Android starts it with. */
	static Intent launcher(Class<?> activity) {
		// The package filter limits the query to this app, and the loop matches the class name. A
		// test therefore fails at once if the manifest stops listing the activity as a launcher.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(
				Intent.CATEGORY_LAUNCHER).setPackage("bhakti.myphotorakhi");
		for (ResolveInfo info : RuntimeEnvironment.getApplication()
				.getPackageManager().queryIntentActivities(main, 0))
			if (info.activityInfo.name.equals(activity.getName()))
				return main.setClassName(main.getPackage(), info.activityInfo.name);
		throw new AssertionError(activity + " is not a launcher activity");
	}

	static AppFrbgSimpleActivity open(Intent extras) {
		// setup() takes the activity through create, start and resume and makes it visible, so the
		// layout, banner and strips exist before any handler is called.
		AppFrbgSimpleActivity editor = Robolectric.buildActivity(AppFrbgSimpleActivity.class,
				launcher(AppFrbgSimpleActivity.class).putExtras(extras)).setup().get();
		// Runs whatever the editor posted to the main looper during start-up, so tests begin from
		// a settled state.
		ShadowLooper.idleMainLooper();
		return editor;
	}

	static AppFrbgSimpleActivity open() {
		return open(new Intent());
	}

	/** What the wallpaper's engine draws when Android hands it a surface. */
	static String drawnBy(Class<? extends KissWallpaper> wallpaper) {
		// This canvas's Robolectric shadow records every draw call as text, so the description
		// names the drawn bitmap's source, either a file path or a drawable name.
		Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
		// onSurfaceChanged is the engine's draw trigger. The fake holder returns the canvas above
		// from lockCanvas, so the engine paints into it, and the description can be read
		// afterwards.
		Robolectric.setupService(wallpaper).onCreateEngine()
				.onSurfaceChanged(new ShadowSurfaceView.FakeSurfaceHolder() {
					@Override
					public Canvas lockCanvas() {
						return canvas;
					}
				}, 0, 320, 480);
		return shadowOf(canvas).getDescription();
	}

	static int resId(Bitmap bitmap) {
		// The drawable id the bitmap was decoded from, as Robolectric records it.
		return shadowOf(bitmap).getCreatedFromResId();
	}

	static void touch(View view, int action, float x, float y) {
		// Event times and meta state are 0. Dispatching the event, rather than calling
		// onTouchEvent, sends it through the view's usual touch path.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	static List<DraggableBitmap> overlays(AppFrbgSimpleActivity editor) {
		return editor.getImageView().mOverlays;
	}

	static Dialog click(Dialog dialog, int id) {
		// getLatestDialog gives the most recently shown dialog. That is the one the click opened,
		// or the same dialog if the click opened none.
		dialog.findViewById(id).performClick();
		return ShadowDialog.getLatestDialog();
	}

	/** Taps the swatch of that colour in the colour picker that is showing. */
	static void pick(int color) {
		// The content frame holds the LinearLayout row built in ColorPickerDialog2.onCreate. Its
		// children are the swatches, each with a ColorDrawable background.
		ViewGroup swatches = ShadowDialog.getLatestDialog()
				.findViewById(android.R.id.content);
		swatches = (ViewGroup) swatches.getChildAt(0);
		// Clicks every swatch of that colour. COLORS has no duplicates, so at most one swatch is
		// clicked.
		for (int i = 0; i < swatches.getChildCount(); i++)
			if (((ColorDrawable) swatches.getChildAt(i).getBackground()).getColor() == color)
				swatches.getChildAt(i).performClick();
	}

	@Test
	public void opensWithTheChosenFrameThePictureAndTheStickerStrip() {
		// The extras ride on the launcher intent, so the editor reads "banner" from its starting
		// intent as it would from a real caller. Here 3 is expected to give the apphv210 frame.
		AppFrbgSimpleActivity editor = open(new Intent().putExtra("banner", 3));
		assertEquals(R.drawable.apphv210, shadowOf(editor.bannerImage
				.getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.appz_img1, resId(((BitmapDrawable) editor
				.getImageView().getDrawable()).getBitmap()));
		assertTrue(((ViewGroup) editor.findViewById(R.id.id_Wallpaper))
				.getChildAt(0) instanceof AdView);
		assertEquals(View.VISIBLE, editor.stickerScroll.getVisibility());
		assertEquals(View.INVISIBLE, editor.mTextOptionsScroll.getVisibility());
		assertEquals(View.INVISIBLE, editor.mWallpaperLayout.getVisibility());

		// No banner, or one outside 1..15, keeps the layout's frame.
		for (Intent extras : new Intent[] { new Intent(),
				new Intent().putExtra("banner", 16),
				new Intent().putExtra("banner", 0) })
			assertEquals(R.drawable.apphv20, shadowOf(open(extras).bannerImage
					.getBackground()).getCreatedFromResId());
	}

	@Test
	public void stickerHidesTheStripAndAddsItsDrawable() {
		AppFrbgSimpleActivity editor = open();
		// Sticker handlers are called with a null View, so they must not touch their argument.
		// Here st20 is expected to add drawable s21.
		editor.st20(null);
		assertEquals(View.INVISIBLE, editor.stickerScroll.getVisibility());
		assertEquals(1, overlays(editor).size());
		assertEquals(R.drawable.s21, resId(editor.getImageView().mActiveBitmap.mBitmap));
	}

	@Test
	public void touchPicksTheTopmostOverlayAndDragsIt() {
		AppFrbgSimpleActivity editor = open();
		DraggableImageView view = editor.getImageView();
		editor.st1(null);
		editor.st2(null);
		DraggableBitmap lower = overlays(editor).get(0);
		DraggableBitmap upper = overlays(editor).get(1);
		// x and y are 10 px inside the upper sticker's top-left corner. Both stickers start at the
		// same left edge, so the point lies over both, and the later one, added last, has to win.
		float x = upper.mLeft + 10, y = upper.mTop + 10;

		touch(view, MotionEvent.ACTION_DOWN, x, y);
		assertSame(upper, view.mActiveBitmap);
		// A move of (+30, -20) shifts only the active sticker: its left goes from x - 10 to x + 20
		// and its top from y - 10 to y - 30. The lower sticker keeps its left at x - 10.
		touch(view, MotionEvent.ACTION_MOVE, x + 30, y - 20);
		assertEquals(x + 20, upper.mLeft, 0.01);
		assertEquals(y - 30, upper.mTop, 0.01);
		assertEquals(x - 10, lower.mLeft, 0.01);

		// The lower one is still under the old place; nothing is under a far corner.
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		assertSame(lower, view.mActiveBitmap);
		touch(view, MotionEvent.ACTION_DOWN, view.getWidth() - 1, view.getHeight() - 1);
		assertNull(view.mActiveBitmap);

		// A disabled view ignores touches, as it does when the editor opens.
		view.setEnabled(false);
		touch(view, MotionEvent.ACTION_DOWN, x, y);
		assertNull(view.mActiveBitmap);
		assertFalse(open().getImageView().isEnabled());
	}

	@Test
	public void textDialogPreviewsFontsColoursAndAddsTheText() {
		AppFrbgSimpleActivity editor = open();
		editor.findViewById(R.id.btnFontColor).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		TextView preview = dialog.findViewById(R.id.imgTxtPreview);
		((EditText) dialog.findViewById(R.id.mytypeEditText)).setText("Rakhi");
		assertEquals("Rakhi", preview.getText().toString());

		// There are eighteen font labels. Label i (0-based) has to switch the preview to asset
		// font txt(i+1).ttf, so mBold gives txt1.ttf and mWriteIt gives txt18.ttf. Reordering
		// either list breaks the match.
		int[] labels = { R.id.mBold, R.id.mItalic, R.id.mA, R.id.myFieldFont,
				R.id.mF, R.id.mW, R.id.mAA, R.id.mCc, R.id.mS, R.id.mN, R.id.mT,
				R.id.mFont3, R.id.mPlease, R.id.mCgFont, R.id.mAnita, R.id.mWF,
				R.id.mFont1, R.id.mWriteIt };
		for (int i = 0; i < labels.length; i++) {
			dialog.findViewById(labels[i]).performClick();
			assertEquals("txt" + (i + 1) + ".ttf", shadowOf(preview.getTypeface())
					.getFontDescription().getFamilyName());
		}

		// The id btnFontColor exists both on the editor and in the text dialog. click searches the
		// dialog, so this opens ColorPickerDialog2 over the text dialog.
		Dialog picker = click(dialog, R.id.btnFontColor);
		pick(Color.RED);
		assertFalse(picker.isShowing());
		assertEquals(Color.RED, PreferenceManager.getDefaultSharedPreferences(
				editor).getInt("color", 0));
		assertEquals(Color.RED, preview.getCurrentTextColor());

		// The shadow colour goes only to the preview's shadow. The text colour, both in the
		// preview and in the static FontColor, stays red.
		click(dialog, R.id.btnShdColor);
		pick(Color.BLUE);
		assertEquals(Color.BLUE, preview.getShadowColor());
		assertEquals(Color.RED, preview.getCurrentTextColor());
		assertEquals(Color.RED, AppFrbgSimpleActivity.FontColor);

		// Done renders the text into a new 250x80 bitmap, which becomes the active overlay. It
		// keeps the text and the last chosen font in statics, which is txt18.ttf after the loop.
		dialog.findViewById(R.id.btnTxtDone).performClick();
		assertFalse(dialog.isShowing());
		Bitmap text = editor.getImageView().mActiveBitmap.mBitmap;
		assertEquals(250, text.getWidth());
		assertEquals(80, text.getHeight());
		assertEquals("Rakhi", AppFrbgSimpleActivity.TextToShow);
		assertEquals("txt18.ttf", shadowOf(AppFrbgSimpleActivity.tf)
				.getFontDescription().getFamilyName());

		// Closing a reopened dialog adds nothing, so the count stays at the one overlay that Done
		// made.
		editor.findViewById(R.id.btnFontColor).performClick();
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btnTxtClose).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(1, overlays(editor).size());
	}

	@Test
	public void textWithNoPickedColourIsMagenta() {
		// FontColor is static and outlives each editor, so it is reset here. Done treats 0 as no
		// colour picked and falls back to magenta.
		AppFrbgSimpleActivity.FontColor = 0;
		AppFrbgSimpleActivity editor = open();
		editor.customAlertdialog();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnTxtDone).performClick();
		assertEquals(Color.MAGENTA, AppFrbgSimpleActivity.FontColor);
		assertEquals(1, overlays(editor).size());
	}

	@Test
	public void templateResultOpensTheTextDialogWithItsText() {
		AppFrbgSimpleActivity editor = open();
		// The template's "hindi" extra pre-fills the dialog, and the preview shows it without any
		// typing.
		editor.onActivityResult(AppFrbgSimpleActivity.TEMPLATE_SELECTION, Activity.RESULT_OK,
				new Intent().putExtra("hindi", "Raksha Bandhan"));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Raksha Bandhan", ((TextView) dialog
				.findViewById(R.id.imgTxtPreview)).getText().toString());
	}

	@Test
	public void photoIsCroppedToASquareAndAdded() throws Exception {
		AppFrbgSimpleActivity editor = open();
		// addphotos starts CropActivity for a result. Its intent is reused below to build the crop
		// activity and as the key for receiveResult.
		editor.addphotos(null);
		Intent cropIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
		assertEquals(CropActivity.class.getName(), cropIntent.getComponent().getClassName());

		File picked = new File(editor.getCacheDir(), "picked.png");
		FileOutputStream out = new FileOutputStream(picked);
		// A blank 60x40 PNG in the cache directory is handed back as the picked image through a
		// file URI, which openInputStream can read.
		Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(
				Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		CropActivity crop = Robolectric.buildActivity(CropActivity.class,
				cropIntent).setup().get();
		Intent pick = shadowOf(crop).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(crop).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(picked)));
		assertTrue(crop.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
		String path = crop.getSharedPreferences("Score", Activity.MODE_PRIVATE)
				.getString("cpath", "");
		Bitmap square = BitmapFactory.decodeFile(path);
		// The 60x40 image crops to its 40-pixel height, as a 40x40 square starting at x = 10.
		assertEquals(40, square.getWidth());
		assertEquals(40, square.getHeight());

		// The result data is null, so the editor has to read the crop's path from "cpath" itself.
		shadowOf(editor).receiveResult(cropIntent, Activity.RESULT_OK, null);
		assertEquals(path, shadowOf(editor.getImageView().mActiveBitmap.mBitmap)
				.getCreatedFromPath());

		// A cancelled pick writes nothing; a path of 3 characters or fewer adds nothing.
		crop = Robolectric.buildActivity(CropActivity.class, cropIntent).setup().get();
		// "abc" is seeded first, so the test can tell that a cancelled crop leaves the preference
		// as it found it.
		crop.getSharedPreferences("Score", Activity.MODE_PRIVATE).edit()
				.putString("cpath", "abc").commit();
		shadowOf(crop).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
		assertEquals("abc", crop.getSharedPreferences("Score", Activity.MODE_PRIVATE)
				.getString("cpath", ""));
		shadowOf(editor).receiveResult(cropIntent, Activity.RESULT_OK, null);
		assertEquals(1, overlays(editor).size());
	}

	@Test
	public void flipMirrorsAndDeleteRemovesTheActiveOverlay() {
		AppFrbgSimpleActivity editor = open();
		editor.st1(null);
		editor.st2(null);
		DraggableBitmap upper = editor.getImageView().mActiveBitmap;
		// flip does not mirror in place. It swaps the active overlay for a new one built on a
		// mirrored copy of its bitmap, so the old object leaves the list and the count stays 2.
		editor.flip(null);
		assertEquals(2, overlays(editor).size());
		DraggableBitmap flipped = editor.getImageView().mActiveBitmap;
		assertNotSame(upper, flipped);
		assertFalse(overlays(editor).contains(upper));
		assertSame(upper.mBitmap, shadowOf(flipped.mBitmap).getCreatedFromBitmap());

		editor.delete(null);
		assertEquals(1, overlays(editor).size());
		assertNull(editor.getImageView().mActiveBitmap);

		// With none active, flip and delete leave the overlays as they are.
		DraggableBitmap lower = overlays(editor).get(0);
		editor.flip(null);
		editor.delete(null);
		assertEquals(1, overlays(editor).size());
		assertSame(lower, overlays(editor).get(0));
	}

	@Test
	public void setSavesThePictureAndPreviewsHuntAppWall() throws Exception {
		AppFrbgSimpleActivity editor = open();
		editor.st3(null);
		// set saves the composed picture, stores its path as "pathsownkiss" and switches the
		// bottom bar to the wallpaper layout before it starts the live-wallpaper preview.
		editor.set(null);
		assertEquals(View.VISIBLE, editor.mWallpaperLayout.getVisibility());
		assertEquals(View.INVISIBLE, editor.stickerScroll.getVisibility());
		String path = editor.getSharedPreferences("cube2settings", Activity.MODE_PRIVATE)
				.getString("pathsownkiss", "");
		assertEquals("paths", editor.getSharedPreferences("cube2settings", Activity.MODE_PRIVATE)
				.getString("set_background", ""));
		File saved = new File(path);
		assertTrue(saved.isFile());
		// The parent is the folder named by R.string.folder, under external storage.
		assertEquals(new File(Environment.getExternalStorageDirectory(),
				editor.getString(R.string.folder)), saved.getParentFile());
		Intent preview = shadowOf(editor).getNextStartedActivity();
		assertEquals(new ComponentName(editor, HuntAppWall.class), preview
				.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

		// HuntAppWall reads the same "pathsownkiss" preference, so its engine's drawing names the
		// saved file's path.
		assertTrue(drawnBy(HuntAppWall.class).contains(path));
	}

	@Test
	public void setwallShowsTheStickerStripAgain() {
		AppFrbgSimpleActivity editor = open();
		// This setwall is the editor's own handler. It undoes set()'s switch and brings the
		// sticker strip back.
		editor.set(null);
		editor.setwall(null);
		assertEquals(View.VISIBLE, editor.stickerScroll.getVisibility());
		assertEquals(View.INVISIBLE, editor.mWallpaperLayout.getVisibility());
		assertEquals(View.INVISIBLE, editor.mTextOptionsScroll.getVisibility());
	}

	@Test
	public void sharesOffersTheSavedPictureOnce() {
		AppFrbgSimpleActivity editor = open();
		// The share goes through a chooser that wraps the send intent. The picture file must
		// already exist when the chooser starts, and only that one activity is started.
		editor.shares(null);
		Intent chooser = shadowOf(editor).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Uri picture = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT))
				.getParcelableExtra(Intent.EXTRA_STREAM);
		assertTrue(new File(picture.getPath()).isFile());
		assertNull(shadowOf(editor).getNextStartedActivity());
	}

	@Test
	public void rateFinishes() {
		AppFrbgSimpleActivity editor = open();
		editor.rate(null);
		assertTrue(editor.isFinishing());
	}

	@Test
	public void searchonPlayOpensTheStorePage() {
		AppFrbgSimpleActivity editor = open();
		// With activity checks off, the market: URI is started without asking whether any app
		// handles it.
		editor.searchonPlay("some.app");
		assertEquals("market://details?id=some.app",
				shadowOf(editor).getNextStartedActivity().getDataString());

		// Once Robolectric checks that intents resolve, only the https page has a handler, so
		// searchonPlay has to fall back to it.
		shadowOf(editor.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=some.app"));
		shadowOf(editor.getPackageManager()).addResolveInfoForIntent(web,
				new ResolveInfo());
		editor.searchonPlay("some.app");
		assertEquals(web.getData(), shadowOf(editor).getNextStartedActivity().getData());
	}

	@Test
	public void getPathReadsTheDataColumn() {
		AppFrbgSimpleActivity editor = open();
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DISPLAY_NAME, "rakhi.jpg");
		values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
		Uri uri = editor.getContentResolver().insert(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		// getPath is expected to return the inserted row's file path, which the provider puts
		// under a Pictures folder.
		assertTrue(editor.getPath(uri, editor).contains("/Pictures/rakhi"));
	}

	@Test
	public void blurAveragesTheNeighboursInsideAFrameAndFlipMirrors() {
		int w = 5;
		int[] pixels = new int[w * w];
		for (int i = 0; i < pixels.length; i++)
			pixels[i] = Color.rgb(i * 37 % 256, i * 91 % 256, i * i % 256);
		Bitmap source = Bitmap.createBitmap(pixels, w, w, Bitmap.Config.ARGB_8888);
		int[] out = new int[w * w];
		open().blurfast(source, 1).getPixels(out, 0, w, 0, 0, w, w);
		// With radius 1, the outer ring (rows 0 and 4, columns 0 and 4 of the 5x5 grid) has to
		// come back unchanged.
		for (int i = 0; i < w * w; i++)
			if (i / w == 0 || i / w == w - 1 || i % w == 0 || i % w == w - 1)
				assertEquals(pixels[i], out[i]);
		// (1, 1) is the first pixel of the pass: the mean of its eight neighbours.
		int r = 0, g = 0, b = 0;
		for (int n : new int[] { 0, 1, 2, 5, 7, 10, 11, 12 }) {
			r += Color.red(pixels[n]);
			g += Color.green(pixels[n]);
			b += Color.blue(pixels[n]);
		}
		// Integer division per channel gives red 752 / 8 = 94, green 1040 / 8 = 130 and blue 444 /
		// 8 = 55 (from 55.5), so out[6] must be rgb(94, 130, 55). The centre pixel itself is left
		// out of the mean.
		assertEquals(Color.rgb(r / 8, g / 8, b / 8), out[6]);

		// flip is checked through the matrix it built. (2, 3) maps to (-2, 3), which fits a scale
		// of (-1, 1) with no shift. An unknown mode such as 3 gives null.
		Bitmap mirrored = AppFrbgSimpleActivity.flip(source,
				AppFrbgSimpleActivity.FLIP_HORIZONTAL);
		float[] corner = { 2, 3 };
		shadowOf(mirrored).getCreatedFromMatrix().mapPoints(corner);
		assertEquals(-2, corner[0], 0.01);
		assertEquals(3, corner[1], 0.01);
		assertNull(AppFrbgSimpleActivity.flip(source, 3));
	}
}
