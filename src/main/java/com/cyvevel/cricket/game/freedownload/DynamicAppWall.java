/*
 * Startup screen that shows an AdMob banner, an app wall page loaded into a WebView in the
 * background when the device is online, and three buttons. Two buttons open store pages and the
 * third leads to the game menu. onCreate sets these up in order: ad helper, layout, banner, web
 * content, then click handlers that share one fade animation. Pressing back leads to the Exit
 * screen.
 */
package com.cyvevel.cricket.game.freedownload;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.widget.LinearLayout;

import unnamed.AdHelper;
import unnamed.HtmlDownloader;
import unnamed.NetworkHelper;

public class DynamicAppWall extends Activity{
	
	/**
	 * Created in the constructor, so it already exists when onCreate calls initAds on it.
	 */
	AdHelper adHelper;			
	WebView webView;
	private AlphaAnimation fadeAnimation;
	LinearLayout adView,adContainer;
	
	public DynamicAppWall(){
		adHelper = new AdHelper();			//Initializes the Ad Helper Class
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// initAds receives this activity before any banner or interstitial call is made on the
		// helper in this screen.
		adHelper.initAds(this);
		setContentView(R.layout.activity_dynamic_app_wall);
		adContainer = (LinearLayout)findViewById(R.id.AdMobAd);
		adView = adHelper.createAdMobBanner(this);
		// The banner view goes into the AdMob container before loadBanner is called.
		adContainer.addView(adView);
		adHelper.loadBanner(this);
		webView = (WebView)findViewById(R.id.webView);
		LinearLayout webViewLayout = (LinearLayout)findViewById(R.id.linearLayout1);
		NetworkHelper networkHelper = NetworkHelper.getInstance(this);
		// The wall page is fetched only when NetworkHelper reports a connection. The DownloadTask
		// is given the WebView and runs with the url that getUrl returns for the
		// "htmlstartappwall" key.
		if (networkHelper.isConnected()) {
			String url = HtmlDownloader.getUrl("htmlstartappwall");
			HtmlDownloader.DownloadTask downloader= new HtmlDownloader.DownloadTask(webView); 
			downloader.execute(url);
		} else {
			//Hides the web app wall when offline
			webViewLayout.setVisibility(View.GONE);
		    webView.setVisibility(View.GONE);
		}
		// All three buttons share one animation that fades from full opacity to 0.2. Each click
		// restarts it on the view that was tapped.
		fadeAnimation = new AlphaAnimation(1.0f, 0.2f);
		LinearLayout rateme  = (LinearLayout)findViewById(R.id.action_bar_rateme);
		rateme.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(fadeAnimation);
				Intent linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.cyvevel.cricket.game.freedownload"));	//Redirects User to Google Play
				startActivity(linkIntent);
			}
		});
		LinearLayout moreapps  = (LinearLayout)findViewById(R.id.action_bar_moreapps);
		moreapps.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				v.startAnimation(fadeAnimation);
				Intent linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));	//Redirects User to Google Play
				startActivity(linkIntent);				
			}
		});
		findViewById(R.id.Enter_button).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				view.startAnimation(fadeAnimation);
				// The interstitial is requested before the menu is started.
				adHelper.showInterstitial(DynamicAppWall.this);
				// With CLEAR_TOP and SINGLE_TOP together, an existing Menu_Activity in the task
				// gets this intent and the activities above it are removed, instead of a second
				// copy being stacked on top.
				startActivity(new Intent(getApplicationContext(), Menu_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
			    		.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
			}
		});
		
	}

	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	    // After the default back handling finishes this screen, Exit is started, so back from here
	    // leads to the exit prompt.
	    startActivity(new Intent(getApplicationContext(), Exit.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
	    	    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}
	
	
}
