/*
 * Exit screen with a WebView app wall loaded when online, an AdMob banner, and rate and exit
 * buttons. On entry it may also show a rating dialog, depending on the saved "RATEME" preference.
 * The preference is read once in onCreate. Only the dialog's YES path writes it as false, and once
 * that happens the dialog stops appearing. Both rating paths open the store listing and then
 * finish this activity.
 */
package com.cyvevel.cricket.game.freedownload;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.widget.LinearLayout;

import unnamed.AdHelper;
import unnamed.HtmlDownloader;
import unnamed.NetworkHelper;

public class Exit extends Activity {

	SharedPreferences prefs;
	AdHelper adHelper;
	WebView webView;
	LinearLayout adView,adContainer;
	/**
	 * Holds the "RATEME" preference. It defaults to true, so a first run with no saved key shows
	 * the dialog.
	 */
	boolean rateMeShown= true;
	private AlphaAnimation fadeAnimation;
	
	public Exit(){
		adHelper = new AdHelper();			//Initializes the Ad Helper Class
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adHelper.initAds(this);
		setContentView(R.layout.exit);
		fadeAnimation = new AlphaAnimation(1.0f, 0.2f);
		
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		//Asks for a rating until the user has once agreed to rate
		rateMeShown = prefs.getBoolean("RATEME", true);
		if(rateMeShown){
			// Final so the anonymous click listeners below can dismiss it.
			final Dialog dialog = new Dialog(Exit.this);
			// Window features have to be requested before content is set on the dialog, so this
			// call comes before setContentView.
			dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialogbox);

			// NO only closes the dialog and leaves the preference unchanged, so the dialog appears
			// again on the next visit.
			dialog.findViewById(R.id.NO_button).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
					
				}
			});
			dialog.findViewById(R.id.YES_button).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					SharedPreferences.Editor editor = prefs.edit();
					editor.putBoolean("RATEME", false);
					// commit writes synchronously, so false is stored before the store opens and
					// this activity finishes.
					editor.commit();
					Intent linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.cyvevel.cricket.game.freedownload"));
					startActivity(linkIntent);
					finish();
					dialog.dismiss();
				}
			});
			// Back and touches outside the dialog cannot close it; only YES or NO can.
			dialog.setCancelable(false);
			dialog.show();
		}
		webView = (WebView)findViewById(R.id.webView);
		LinearLayout webViewLayout = (LinearLayout)findViewById(R.id.linearLayout1);
		NetworkHelper networkHelper = NetworkHelper.getInstance(this);
		if (networkHelper.isConnected()) {
			// Same flow as the start screen's wall, but with the "htmlexitappwall" key.
			String url = HtmlDownloader.getUrl("htmlexitappwall");
			HtmlDownloader.DownloadTask downloader= new HtmlDownloader.DownloadTask(webView); 
			downloader.execute(url);
		} else {
			//Hides the web app wall when offline
			webViewLayout.setVisibility(View.GONE);
		    webView.setVisibility(View.GONE);
		}
		adContainer = (LinearLayout)findViewById(R.id.AdMobAd);
		adView = adHelper.createAdMobBanner(this);
		adContainer.addView(adView);
		adHelper.loadBanner(this);
		findViewById(R.id.rateme).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				view.startAnimation(fadeAnimation);
				Intent linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.cyvevel.cricket.game.freedownload"));
				startActivity(linkIntent);
				// Finishing after the store intent starts takes the exit screen off the back
				// stack.
				finish();
				
			}
		});
		
		findViewById(R.id.exit).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				view.startAnimation(fadeAnimation);
				// finish closes only this activity.
				finish();
			}
		});
		
	}
	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	    // Back from the exit screen returns to DynamicAppWall. Because of the flags, an existing
	    // instance in the task is reused.
	    startActivity(new Intent(getApplicationContext(), DynamicAppWall.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
	    	    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}
	
}
