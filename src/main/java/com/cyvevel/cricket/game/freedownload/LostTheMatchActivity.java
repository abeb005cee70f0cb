/*
 * Landscape screen shown after a lost match, with an AdMob banner and an interstitial shown on
 * entry. onCreate decodes the splash drawable once into splashBitmap and also keeps its JPEG
 * bytes. share encodes that bitmap again, writes it to a file in external storage and sends it
 * with promotional text through the system chooser. ok leads to Score_Board and retry to
 * Select_Overs, both with flags that reuse an existing instance.
 */
package com.cyvevel.cricket.game.freedownload;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.AdHelper;

public class LostTheMatchActivity extends Activity {

	/**
	 * JPEG bytes of the splash image at quality 100, filled in during onCreate.
	 */
	public byte[] imageBytes;

	/**
	 * Opened anew on each share call and closed after the write.
	 */
	FileOutputStream imageStream;
	String storageDir;
	private Bitmap splashBitmap;
	AdHelper adHelper;
	LinearLayout adView,adContainer;
	
	public LostTheMatchActivity(){
		adHelper = new AdHelper();			//Initializes the Ad Helper Class
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adHelper.initAds(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.lostlayout);
      
        // Root path of external storage, read once during creation.
        storageDir = Environment.getExternalStorageDirectory().toString();
        splashBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.splash);
        ByteArrayOutputStream imageByteStream = new ByteArrayOutputStream();
        // 100 is the highest JPEG quality setting, which means the least compression.
        splashBitmap.compress(Bitmap.CompressFormat.JPEG, 100, imageByteStream);
        imageBytes = imageByteStream.toByteArray();
        adContainer = (LinearLayout)findViewById(R.id.AdMobAd);
        adView = adHelper.createAdMobBanner(this);
        adContainer.addView(adView);
        adHelper.loadBanner(this);
        // The interstitial is requested after the banner has started loading.
        adHelper.showInterstitial(this);
        
    }
    
    public void ok(View v){
    	
    	Intent intent=new Intent(this,Score_Board.class);
    	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    	startActivity(intent);
    	
    }
    public void share(View v){
    	
    	Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/jpeg");
		ByteArrayOutputStream imageByteStream = new ByteArrayOutputStream();
		// Each share encodes the bitmap into a new stream, so the same image bytes are written
		// every time.
		splashBitmap.compress(Bitmap.CompressFormat.JPEG, 100, imageByteStream);
		//Writes the image to external storage so it can be attached to the share
		File myFile = new File(Environment.getExternalStorageDirectory() + File.separator + "promotional_bottle_photo_frames.jpg");
		try {
			// createNewFile does nothing if the file already exists; the FileOutputStream that
			// follows replaces its contents anyway.
			myFile.createNewFile();
			imageStream = new FileOutputStream(myFile);
			imageStream.write(imageByteStream.toByteArray());
			imageStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///sdcard/promotional_bottle_photo_frames.jpg"));
		intent.putExtra(android.content.Intent.EXTRA_TITLE, "T20 Cricket Fever");
		intent.putExtra(Intent.EXTRA_SUBJECT,"T20 Cricket Fever");
		intent.putExtra(Intent.EXTRA_TEXT, "T20 Cricket Fever \nDownload this free application and enjoy\nhttps://play.google.com/store/apps/details?id=com.cyvevel.cricket.game.freedownload");
		// createChooser shows an app picker titled "share" on every call, even if the user has a
		// default app for this type.
		startActivity(Intent.createChooser(intent, "share"));
    }
    
    public void retry(View v){
    	
    	// No "name" extra is sent here. An existing Select_Overs receives the intent without
    	// re-running onCreate, so it keeps its playerName; a newly created one has playerName
    	// null.
    	Intent intent=new Intent(this,Select_Overs.class);
    	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    	startActivity(intent);
    	
    }

    @Override
    public void onBackPressed() {
    	super.onBackPressed();
    	// Back leaves this screen for the menu, reusing an existing Menu_Activity through the
    	// flags.
    	startActivity(new Intent(getApplicationContext(), Menu_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    	    	    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
