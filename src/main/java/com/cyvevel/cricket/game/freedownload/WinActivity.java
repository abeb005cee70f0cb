/*
 * Shows the win screen in landscape. It plays a crowd sound once and shows AdMob and RevMob
 * banners. A background thread steps a cup animation by posting frame changes to the UI thread
 * through a Handler. OK goes to the score board and Back goes to the menu. Share writes the splash
 * image as a JPEG to external storage and offers it, with promotional text, through a system
 * chooser.
 */
package com.cyvevel.cricket.game.freedownload;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.AdHelper;

public class WinActivity extends Activity
{
	/**
	 * Loop counter of the animation thread, written only from that thread.
	 */
	int frame;
	/**
	 * Decoded once in onCreate and compressed again by share.
	 */
	private Bitmap splashBitmap;
	
		AdHelper adHelper = new AdHelper();
		
		/*******************Banner**********************/
		LinearLayout adMobLayout;
		LinearLayout adMobView;
		LinearLayout revMobLayout,revMobView;
		String storageDir;
		FileOutputStream fos;
		
		/**
		 * Splash image as JPEG bytes at quality 100, filled in onCreate.
		 */
		public byte[] img;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.winlayout);
		
		   storageDir = Environment.getExternalStorageDirectory().toString();
		 	splashBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.splash);

		   ByteArrayOutputStream baos = new ByteArrayOutputStream();  
		   splashBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		   img = baos.toByteArray();
		
		
		// Must be assigned before the animation thread starts, because its posted runnables set
		// this view's background.
		cupImage =(ImageView)findViewById(R.id.imageView1);
	    	
	    // AdMob code	   
	    adMobLayout = (LinearLayout)findViewById(R.id.AdMobAd);
		adMobView = adHelper.createAdMobBanner(this);
	    adMobLayout.addView(adMobView);
		
		
		// Plays the crowd sound once as the screen opens; the player releases itself when done.
		MediaPlayer crowdSound = MediaPlayer.create(getApplicationContext(),R.raw.crowd);
		// Releasing in the completion callback frees the player without keeping a field for it.
		crowdSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
			public void onCompletion(MediaPlayer player) {
				player.release();
			}
		});
		crowdSound.start();
		
		adHelper.loadBanner(this);
		
		revMobLayout = (LinearLayout) findViewById(R.id.RevMobAd);
		revMobView = adHelper.createRevMobBanner(this);
		revMobLayout.addView(revMobView);
		adHelper.loadRevMobBanner(this);
		
		// Created on the main thread, so it is bound to the main looper and runs posted work on
		// the UI thread.
		final Handler handler = new Handler();
	
		
		// Animates the cup image frame by frame from a background thread
		Thread background = new Thread (new Runnable(){
			
			public void run()
			{

				// Runs 15 steps 150 ms apart, about 2.25 s in all; only steps 1 to 4 change the
				// image, so the cup settles on cup4 after about 600 ms.
				for (frame = 1; frame <=15; frame++)
				{
					// A final copy is needed because the posted runnable runs later, when the
					// shared frame field may have moved on.
					final int currentFrame=frame;
					try
					{
						Thread.sleep(150);
					
					}
					
					catch (InterruptedException e) 
					{
						e.printStackTrace();
					}
					
					// View changes are posted because they must happen on the UI thread, not on
					// this worker.
					handler.post(new Runnable()
					{
						
						public void run() {
							if (currentFrame==1)
							{
								cupImage.setBackgroundResource(R.drawable.cup1);
							}
							else if (currentFrame==2)
							{
								cupImage.setBackgroundResource(R.drawable.cup2);
							}
							else if (currentFrame==3)
							{
								cupImage.setBackgroundResource(R.drawable.cup3);
							}
							else if (currentFrame==4)
							{
								cupImage.setBackgroundResource(R.drawable.cup4);
							}
						
						}
					});
				
					
					
				} //for loop	
				
			}// run
		});
		
		background.start();	
	}
	
	ImageView cupImage;

	

	/**
	 * Opens the score board, reusing an existing instance in the task and clearing activities
	 * above it.
	 */
	public void ok(View v)
	{
		
		Intent i = new Intent(getApplicationContext(),Score_Board.class );
			
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		
		startActivity(i);
	
	}
	
	public void share(View v)
	{
			final Intent intent=new Intent(android.content.Intent.ACTION_SEND);
			intent.setType("image/jpeg");
			
			 ByteArrayOutputStream imageByteStream = new ByteArrayOutputStream();
			 splashBitmap.compress(Bitmap.CompressFormat.JPEG, 100, imageByteStream);
			 // Writes to a fixed name in the external storage root, so each share replaces the
			 // previous image.
			 File f = new File(Environment.getExternalStorageDirectory()
			   + File.separator + "promotional_bottle_photo_frames.jpg");
			 
			 try {
			   // createNewFile returns false if the file exists; the stream opened next truncates
			   // and rewrites it either way.
			   f.createNewFile();
			   fos = new FileOutputStream(f);
			   fos.write(imageByteStream.toByteArray());
			   fos.close();
			   
			  }  catch (IOException e) {
				   e.printStackTrace();
			  }
			// The stream extra names the file by a fixed literal path, not by the path built
			// above.
			intent.putExtra(android.content.Intent.EXTRA_STREAM, Uri
					.parse("file:///sdcard/promotional_bottle_photo_frames.jpg"));
			 
			intent.putExtra(Intent.EXTRA_TITLE, "T20 Cricket Fever");
			intent.putExtra(Intent.EXTRA_SUBJECT, "T20 Cricket Fever");
			intent.putExtra(Intent.EXTRA_TEXT, "T20 Cricket Fever " + "\n"
					+ "Download this free application and enjoy" + "\n"
					+ "https://play.google.com/store/apps/details?id=com.cyvevel.cricket.game.freedownload");
			

			// The chooser lets the user pick a target app each time instead of using a default.
			startActivity(Intent.createChooser(intent, "share"));
	}
	
	
///*********************Back Button*****************
	@Override
	public void onBackPressed()
	{
	    // The default handling finishes this screen before the menu is brought forward.
	    super.onBackPressed();
		Intent i = new Intent(getApplicationContext(),Menu_Activity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(i);
		
	}
}
