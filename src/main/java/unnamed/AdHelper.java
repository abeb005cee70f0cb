/*
 * Builds ad containers for one screen and fills them in a second step. Each create call returns a
 * LinearLayout for the screen to add to its layout and remembers the view inside. The matching
 * load call, made after it, requests an ad into that remembered view. The banner and secondBanner
 * fields are filled in creation order, so the first AdMob container belongs to loadBanner or
 * loadAlternateBanner and the second to loadSecondBanner. All RevMob calls share the one session
 * in revMob. showInterstitial only requests the ad; InterstitialAdListener shows it later through
 * the interstitialAd field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.revmob.RevMob;

/**
 * Ad glue shared by the screens: AdMob banners and interstitials, and RevMob banners and full
 * screen ads. One helper serves one screen.
 */
public class AdHelper {

	public RevMob revMob;
	public InterstitialAd interstitialAd;
	// The unit ids are AdMob's documented test ids.
	public String interstitialAdUnitId = "ca-app-pub-3940256099942544/1033173712";
	String bannerAdUnitId = "ca-app-pub-3940256099942544/6300978111";
	String alternateBannerAdUnitId = "ca-app-pub-3940256099942544/9214589741";
	AdView banner, secondBanner;
	LinearLayout revMobLayout;

	/**
	 * Starts the RevMob session that the later RevMob calls use.
	 */
	public void initAds(Activity activity) {
		revMob = RevMob.start(activity);
	}

	/**
	 * The first banner created is loaded by loadBanner or loadAlternateBanner, a second one by
	 * loadSecondBanner.
	 */
	public LinearLayout createAdMobBanner(Context context) {
		AdView adView = new AdView(context);
		adView.setAdSize(AdSize.BANNER);
		if (banner == null) {
			banner = adView;
		} else {
			// Every create call after the first overwrites secondBanner, so only the newest of
			// those views can still be loaded.
			secondBanner = adView;
		}
		LinearLayout layout = new LinearLayout(context);
		layout.addView(adView);
		return layout;
	}

	public void loadBanner(Activity activity) {
		loadAd(banner, bannerAdUnitId);
	}

	public void loadAlternateBanner(Activity activity) {
		loadAd(banner, alternateBannerAdUnitId);
	}

	public void loadSecondBanner(Activity activity) {
		loadAd(secondBanner, bannerAdUnitId);
	}

	private void loadAd(AdView adView, String adUnitId) {
		// AdMob takes the unit id once, before the first load.
		adView.setAdUnitId(adUnitId);
		adView.loadAd(new AdRequest.Builder().build());
	}

	public LinearLayout createRevMobBanner(Context context) {
		revMobLayout = new LinearLayout(context);
		return revMobLayout;
	}

	/**
	 * Fills the layout from createRevMobBanner, starting a RevMob session if initAds did not.
	 */
	public void loadRevMobBanner(Activity activity) {
		if (revMob == null) {
			revMob = RevMob.start(activity);
		}
		// revMobLayout is set only by createRevMobBanner, which must run before this.
		revMobLayout.addView(revMob.createBanner(activity));
	}

	/**
	 * Requests an interstitial, which InterstitialAdListener shows once it has loaded.
	 */
	public void showInterstitial(Activity activity) {
		interstitialAd = new InterstitialAd(activity);
		interstitialAd.setAdUnitId(interstitialAdUnitId);
		interstitialAd.setAdListener(new InterstitialAdListener(this));
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}
}
