/*
 * Landscape main menu with an AdMob banner filled by the alternate banner call. play, help, score
 * and exit change their button image to the clicked image and start the matching screen with flags
 * that reuse an existing instance. moreapps opens the developer's store page instead. play also
 * starts a RevMob session and shows a full-screen ad before moving on. Back leads to
 * DynamicAppWall.
 */
package com.cyvevel.cricket.game.freedownload;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.revmob.RevMob;

import unnamed.AdHelper;

public class Menu_Activity extends Activity {

	/**
	 * Kept in fields so the click handlers can swap their images.
	 */
	ImageButton playButton,scoreButton,helpButton,exitButton,moreAppsButton;
	AdHelper adHelper;
	LinearLayout adView,adContainer;
	
	public Menu_Activity(){
		adHelper = new AdHelper();			//Initializes the Ad Helper Class
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adHelper.initAds(this);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.menu_activity);
		adContainer = (LinearLayout)findViewById(R.id.AdMobAd);
		adView = adHelper.createAdMobBanner(this);
		adContainer.addView(adView);
		adHelper.loadAlternateBanner(this);
		playButton = (ImageButton)findViewById(R.id.play);
		scoreButton = (ImageButton)findViewById(R.id.score);
		helpButton = (ImageButton)findViewById(R.id.help);
		exitButton = (ImageButton)findViewById(R.id.exit);
		moreAppsButton = (ImageButton)findViewById(R.id.moreapps);
		
	}
	
	public void play(View v){
		playButton.setImageResource(R.drawable.clickonimage);

		//Shows a RevMob full screen ad
		adHelper.revMob = RevMob.start(this);
		adHelper.revMob.showFullscreen(this);
		startActivity(new Intent(getApplicationContext(), Input_PlayerName.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
											    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}
	public void help(View v){
		helpButton.setImageResource(R.drawable.clickonimage);
		startActivity(new Intent(getApplicationContext(), Help_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
			    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}
	public void moreapps(View v){
		// Sent without flags; whichever app handles the view intent opens the page.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Studio")));
	}

	public void score(View v){
		scoreButton.setImageResource(R.drawable.clickonimage);
		startActivity(new Intent(getApplicationContext(), Score_Board.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
			    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
		

	}
	public void exit(View v){
		exitButton.setImageResource(R.drawable.clickonimage);
		// The exit button goes to the Exit screen rather than closing the app directly.
		startActivity(new Intent(getApplicationContext(), Exit.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
			    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Back from the menu returns to DynamicAppWall rather than leaving the app.
		startActivity(new Intent(getApplicationContext(), DynamicAppWall.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
			    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}
	

}
