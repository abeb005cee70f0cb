/*
 * Landscape screen where the player enters a name before choosing overs. It shows an AdMob banner
 * and a RevMob banner, each added to its own container before it loads. When the ok handler runs,
 * it starts loading an AdMob interstitial on the helper. It then passes the trimmed name to
 * Select_Overs as the "name" extra.
 */
package com.cyvevel.cricket.game.freedownload;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import unnamed.AdHelper;
import unnamed.InterstitialAdListener;

public class Input_PlayerName extends Activity {

	String playerName;
	EditText nameField;
	ImageButton okButton;
	LinearLayout adView, adMobContainer, revMobAdView, revMobContainer;
	AdHelper adHelper;
	
	public Input_PlayerName(){
		adHelper = new AdHelper();			//Initializes the Ad Helper Class
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.input_playername);
		adMobContainer = (LinearLayout)findViewById(R.id.AdMobAd);
		adView = adHelper.createAdMobBanner(this);
		adMobContainer.addView(adView);
		adHelper.loadBanner(this);
		revMobContainer = (LinearLayout)findViewById(R.id.RevMobAd);
		revMobAdView = adHelper.createRevMobBanner(this);
		revMobContainer.addView(revMobAdView);
		adHelper.loadRevMobBanner(this);
		okButton = (ImageButton)findViewById(R.id.ok);
		// Stored in fields so ok can read the typed text and change the button image.
		nameField = (EditText)findViewById(R.id.name);
	}
	
	public void ok(View v){
		okButton.setImageResource(R.drawable.clickonimage);
		// Leading and trailing spaces are removed. An empty field gives an empty string, which is
		// still passed on.
		playerName = nameField.getText().toString().trim();
		
		Intent intent=new Intent(this,Select_Overs.class);
		//Loads an AdMob interstitial
		adHelper.interstitialAd = new InterstitialAd(this);
		adHelper.interstitialAd.setAdUnitId(adHelper.interstitialAdUnitId);
		AdRequest request = new AdRequest.Builder().build();
		adHelper.interstitialAd.loadAd(request);
		adHelper.interstitialAd.setAdListener(new InterstitialAdListener(adHelper));
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// Select_Overs reads this "name" extra in its onCreate, only when the extra is present.
		intent.putExtra("name", playerName);
		startActivity(intent);
	}
	
	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	    startActivity(new Intent(getApplicationContext(), Menu_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
	    	    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}
}
