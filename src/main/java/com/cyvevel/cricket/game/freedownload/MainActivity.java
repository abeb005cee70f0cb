/*
 * Splash screen that shows activity_main while a background thread waits about three seconds. It
 * then starts DynamicAppWall and finishes itself, so back never returns to the splash.
 */
package com.cyvevel.cricket.game.freedownload;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class MainActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Thread logoTimer = new DelayedStartThread();		//Starts a Delayed Thread
		logoTimer.start();
	}

	final class DelayedStartThread extends Thread {
		@Override
		public final void run() {
			try {
				sleep(3000);		//Sets Delay as 3 Seconds
			} catch (InterruptedException e) {
				e.printStackTrace();
			}finally{
				// Runs in finally, so the next screen starts whether the sleep completes or is
				// interrupted.
				startActivity(new Intent(MainActivity.this.getApplicationContext(),DynamicAppWall.class));
                MainActivity.this.finish();
			}
		}
	}
}
