// Stand-in for the Google Mobile Ads SDK's banner view, which no registry here serves. It shows
// nothing and loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	// Shows nothing, so it takes no room from the screen's own views.
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Requests nothing and never calls back; the SDK's AdView fetches an ad here.
	 */
	public void loadAd(AdRequest request) {
	}
}
