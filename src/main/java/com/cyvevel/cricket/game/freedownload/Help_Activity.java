/*
 * Landscape help screen with an AdMob banner filled by the helper's alternate banner call.
 * Pressing back returns to the menu; an existing Menu_Activity is reused and anything above it in
 * the task is cleared.
 */
package com.cyvevel.cricket.game.freedownload;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.LinearLayout;

import unnamed.AdHelper;

public class Help_Activity extends Activity {

	AdHelper adHelper;
	LinearLayout adView;
	LinearLayout adContainer;
	
	public Help_Activity(){
		adHelper = new AdHelper();			//Initializes the Ad Helper Class
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.help_activity);
		adContainer = (LinearLayout)findViewById(R.id.AdMobAd);
		adView = adHelper.createAdMobBanner(this);
		adContainer.addView(adView);
		// Uses loadAlternateBanner where most screens call loadBanner.
		adHelper.loadAlternateBanner(this);
	}
	
	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	    Intent intent = new Intent(this,Menu_Activity.class);
   	 	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
   	 	intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	    
	}
}
