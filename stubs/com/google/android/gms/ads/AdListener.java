/*
 * Has fewer callbacks than the SDK's listener.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's listener (stubs/: no ad network is reached). Every callback is
 * empty.
 */
public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}
