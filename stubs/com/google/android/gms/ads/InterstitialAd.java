package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the mobile ads SDK's interstitial (stubs/: no ad network is reached). loadAd makes
 * a blank ad ready at once; show() shows nothing and, as if the ad were closed at once, posts
 * onAdClosed to the main thread.
 */
public class InterstitialAd {

	private AdListener mListener;
	private boolean mLoaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	/**
	 * The stub calls onAdLoaded synchronously inside loadAd, whereas the real SDK calls it later,
	 * after fetching an ad over the network.
	 */
	public void loadAd(AdRequest request) {
		mLoaded = true;
		if (mListener != null)
			mListener.onAdLoaded();
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void show() {
		mLoaded = false;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (mListener != null)
					mListener.onAdClosed();
			}
		});
	}
}
