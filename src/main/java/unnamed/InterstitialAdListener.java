/*
 * Reads the helper's interstitialAd field when the load callback arrives, so it shows whichever ad
 * the latest showInterstitial stored.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the helper's interstitial as soon as it has loaded.
 */
public class InterstitialAdListener extends AdListener {

	AdHelper adHelper;

	public InterstitialAdListener(AdHelper adHelper) {
		this.adHelper = adHelper;
	}

	@Override
	public void onAdLoaded() {
		adHelper.interstitialAd.show();
	}
}
