package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the mobile ads SDK's banner view (stubs/: no ad network is reached). It shows a
 * blank banner 50dp high, and loadAd tells its listener that an ad loaded.
 */
public class AdView extends View {

	private AdListener mListener;

	public AdView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
				(int) (50 * getResources().getDisplayMetrics().density));
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	/**
	 * Reports a load at once and in the same call, while the SDK fetches over the network and
	 * calls back later.
	 */
	public void loadAd(AdRequest request) {
		if (mListener != null)
			mListener.onAdLoaded();
	}

	/** Nothing refreshes in the stand-in, so there is nothing to pause or resume. */
	public void pause() {
	}

	public void resume() {
	}

	/** Lets go of the listener, and with it the activity that it holds. */
	public void destroy() {
		mListener = null;
	}
}
