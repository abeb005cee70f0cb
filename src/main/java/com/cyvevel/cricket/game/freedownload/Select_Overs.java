/*
 * Landscape screen for choosing the match length. It reads the optional "name" extra into
 * playerName. Each of the three handlers starts Target_Activity with that name and an "overs" int
 * extra. Back leads to DynamicAppWall.
 */
package com.cyvevel.cricket.game.freedownload;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.AdHelper;

public class Select_Overs extends Activity {

	String playerName;
	
	AdHelper adHelper;
	LinearLayout adView,adContainer;
	
	public Select_Overs(){
		adHelper = new AdHelper();			//Initializes the Ad Helper Class
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adHelper.initAds(this);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.select_over);
		adContainer = (LinearLayout)findViewById(R.id.AdMobAd);
		adView = adHelper.createAdMobBanner(this);
		adContainer.addView(adView);
		adHelper.loadAlternateBanner(this);
		// Without the extra, playerName stays null and null is passed on as "name".
		if (getIntent().hasExtra("name")){
			Bundle b=getIntent().getExtras();
			playerName = b.getString("name");
		}
	}
	public void overs5(View v){
		Intent intent = new Intent(this,Target_Activity.class);
		// With CLEAR_TOP and SINGLE_TOP, an existing Target_Activity in the task receives this
		// intent and anything above it is cleared, instead of a new instance being stacked.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("name", playerName);
		// "overs" is stored as an int; overs5 sends 5 and overs10 sends 10.
		intent.putExtra("overs", 5);
		startActivity(intent);
	}
	
	public void overs10(View v){
		Intent intent = new Intent(this,Target_Activity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("overs", 10);
		intent.putExtra("name", playerName);
		startActivity(intent);
	}
	public void overs15(View v){
		Intent intent = new Intent(this,Target_Activity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("overs", 20);
		intent.putExtra("name", playerName);
		startActivity(intent);
	}
	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	    startActivity(new Intent(getApplicationContext(), DynamicAppWall.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
	    	    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}
	
}
