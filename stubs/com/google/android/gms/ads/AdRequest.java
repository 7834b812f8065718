package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's ad request (stubs/: no ad network is reached). It carries
 * nothing.
 */
public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
