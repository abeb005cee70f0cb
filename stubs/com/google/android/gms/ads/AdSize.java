// Stand-in for the Google Mobile Ads SDK's banner size.
package com.google.android.gms.ads;

public final class AdSize {

	/**
	 * This BANNER carries no size, unlike the SDK's 320 by 50 banner.
	 */
	public static final AdSize BANNER = new AdSize();
}
