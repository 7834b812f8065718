/*
 * Drives Tree, the background browser, under Robolectric. Each test opens Tree through its
 * launcher intent and reaches a position by calling right() position - 1 times. It then calls one
 * handler and checks the shown background, the "cube2settings" preferences and the started
 * activity. lock and setwall show their effect only after the main looper is idled.
 * ShutterActivity and KissWallpaper are then built to check that they read back the stored
 * position.
 */
package bhakti.myphotorakhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TreeTest {

	static Tree open() {
		Tree tree = Robolectric.buildActivity(Tree.class,
				EditorTest.launcher(Tree.class)).setup().get();
		ShadowLooper.idleMainLooper();
		return tree;
	}

	static int shown(Tree tree) {
		// The resource id behind linear3's background, which is the view the current background is
		// painted on.
		return shadowOf(tree.findViewById(R.id.linear3).getBackground())
				.getCreatedFromResId();
	}

	static SharedPreferences settings(Tree tree) {
		return tree.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
	}

	static Tree openAt(int position) {
		Tree tree = open();
		// Tree opens on position 1, so position n takes n - 1 steps. For example, openAt(8) shows
		// bg37a.
		for (int i = 1; i < position; i++)
			tree.right(null);
		return tree;
	}

	@Test
	public void opensOnTheFirstBackgroundWithAdsReady() {
		Tree tree = open();
		assertEquals(R.drawable.bg31, shown(tree));
		assertTrue(((ViewGroup) tree.findViewById(R.id.grid_cel2)).getChildAt(0) instanceof AdView);
		// The interstitial is already loaded when start-up ends.
		assertTrue(tree.mInterstitial.isLoaded());
	}

	@Test
	public void rightStepsThroughTheOrderAndWraps() {
		// The order that ShutterActivity and KissWallpaper read positions in.
		int[] order = KissWallpaper.BACKGROUNDS;
		Tree tree = open();
		// After i steps the shown entry is order[i % 21], so the 21st step wraps back to bg31 and
		// switchwall ends at 0.
		for (int i = 1; i <= order.length; i++) {
			tree.right(null);
			assertEquals(order[i % order.length], shown(tree));
		}
		assertEquals(21, order.length);
		assertEquals(R.drawable.bg37b, order[20]);
		assertEquals(0, tree.switchwall);
	}

	@Test
	public void lockRunsWhenTheAdClosesAndShowsTheChosenBackground() {
		Tree tree = openAt(8);
		// Nothing happens during the call itself. The preference and the ShutterActivity start
		// wait until the looper runs.
		tree.lock(null);
		assertNull(shadowOf(tree).getNextStartedActivity());
		assertNull(settings(tree).getString("bgImagePref66", null));

		ShadowLooper.idleMainLooper();
		// The position is stored as a string, so "8" rather than 8.
		assertEquals("8", settings(tree).getString("bgImagePref66", null));
		assertEquals("bg38", settings(tree).getString("set_background", null));
		Intent shutter = shadowOf(tree).getNextStartedActivity();
		assertEquals(ShutterActivity.class.getName(), shutter.getComponent().getClassName());

		ShutterActivity screen = Robolectric.buildActivity(ShutterActivity.class,
				shutter).setup().get();
		ImageView shown = (ImageView) ((ViewGroup) screen.findViewById(android.R.id.content))
				.getChildAt(0);
		// ShutterActivity reads "8" back as BACKGROUNDS[7], which is the picture Tree showed at
		// that position.
		assertEquals(R.drawable.bg37a, shadowOf(shown.getDrawable()).getCreatedFromResId());
		shown.performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void setwallPreviewsKissWallpaperWhenTheAdCloses() {
		Tree tree = openAt(3);
		tree.setwall(null);
		assertNull(shadowOf(tree).getNextStartedActivity());

		ShadowLooper.idleMainLooper();
		// KissWallpaper reads the stored "3" as BACKGROUNDS[2], so its engine must draw bg33.
		assertEquals("3", settings(tree).getString("bgImagePref6", null));
		assertEquals(new ComponentName(tree, KissWallpaper.class), shadowOf(tree)
				.getNextStartedActivity().getParcelableExtra(
						WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

		assertTrue(EditorTest.drawnBy(KissWallpaper.class).contains("drawable/bg33"));
	}

	@Test
	public void sendSharesTheShownBackgroundWithTheSubject() {
		// Position 21 is the last one, bg37b. The share's stream must be a URI whose type the
		// content resolver knows.
		Tree tree = openAt(21);
		tree.send(null);
		Intent share = shadowOf(tree).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(tree.getString(R.string.subject),
				share.getStringExtra(Intent.EXTRA_SUBJECT));
		Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
		assertNotNull(tree.getContentResolver().getType(picture));
	}

	@Test
	public void leftAndRight2OpenThisAppsStorePage() {
		Tree tree = open();
		tree.left(null);
		tree.right2(null);
		// left and right2 each started one activity. Both must open this app's own store page.
		for (int i = 0; i < 2; i++)
			assertEquals("market://details?id=bhakti.myphotorakhi",
					shadowOf(tree).getNextStartedActivity().getDataString());

		// Once resolution is checked and only the web URL resolves, left falls back to the https
		// page.
		shadowOf(tree.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(
				"https://play.google.com/store/apps/details?id=bhakti.myphotorakhi"));
		shadowOf(tree.getPackageManager()).addResolveInfoForIntent(web,
				new android.content.pm.ResolveInfo());
		tree.left(null);
		assertEquals(web.getData(), shadowOf(tree).getNextStartedActivity().getData());
	}

	@Test
	public void top3AsksForANewInterstitial() {
		Tree tree = open();
		// lock uses up the loaded interstitial, and top3 is what requests the next one.
		tree.lock(null);
		assertFalse(tree.mInterstitial.isLoaded());
		tree.top3(null);
		assertTrue(tree.mInterstitial.isLoaded());
	}

	@Test
	public void backClosesTheScreenAndNoAdShowsAfterIt() {
		Tree tree = open();
		tree.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN,
				KeyEvent.KEYCODE_BACK));
		assertTrue(tree.isFinishing());
		// After back, setwall neither shows the ad, which stays loaded, nor starts the preview.
		tree.setwall(null);
		ShadowLooper.idleMainLooper();
		assertTrue(tree.mInterstitial.isLoaded());
		assertNull(shadowOf(tree).getNextStartedActivity());
	}

	@Test
	public void creamStoresTheFlag() {
		Tree tree = open();
		// The cream button stores the string "1", not a boolean, under key "cam" in a preferences
		// file that is also named "cam".
		tree.findViewById(R.id.cream).performClick();
		assertEquals("1", tree.getSharedPreferences("cam", Context.MODE_PRIVATE)
				.getString("cam", null));
	}
}
