/*
 * Turns the ad SDK's load callbacks into short toasts on the given context, and leaves onAdClosed
 * as the parent has it. The context is held for as long as the listener lives.
 */
package bhakti.myphotorakhi;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener that tells the user in a short Toast when an ad has loaded or failed to load.
 */
public class ToastAdListener extends AdListener {

	private final Context mContext;

	public ToastAdListener(Context context) {
		this.mContext = context;
	}

	@Override
	public void onAdLoaded() {
		Toast.makeText(mContext, "Ad loaded", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		Toast.makeText(mContext, "Ad failed to load: " + errorCode,
				Toast.LENGTH_SHORT).show();
	}
}
