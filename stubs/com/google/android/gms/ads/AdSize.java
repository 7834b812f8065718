package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's banner size (stubs/: no ad network is reached).
 */
public class AdSize {

	/**
	 * Carries no dimensions, unlike the SDK's 320x50 BANNER.
	 */
	public static final AdSize BANNER = new AdSize();
}
