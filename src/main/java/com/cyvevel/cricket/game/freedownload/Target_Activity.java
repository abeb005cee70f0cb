/*
 * Shows the pre-match target screen in landscape with two ad banners. It reads the over count and
 * player name from the launching intent and draws a random opposing score sized to 5, 10 or 20
 * overs. It shows that score and the runs needed to win, which is one more. The OK handler passes
 * the score, overs and name on to the game screen, and Back returns to over selection.
 */
package com.cyvevel.cricket.game.freedownload;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Random;

import unnamed.AdHelper;

public class Target_Activity extends Activity
{	
	/**
	 * Stays 0 when the intent has no "overs" extra, so none of the three branches below runs and
	 * target stays 0.
	 */
	int overs;
	/**
	 * target is the drawn opposing score; randomTarget is the runs needed to win, always target +
	 * 1.
	 */
	int target,randomTarget;
	Random random;
	TextView randomTargetText;
	TextView oversText;
	TextView cpuScoreText;
	ImageButton okButton;
	String playerName;
	LinearLayout secondAdView;
	
	AdHelper adHelper = new AdHelper();
	
	/*****************Banner***********************/
	LinearLayout adMobLayout;
	LinearLayout adMobLayout2;
	LinearLayout adMobView;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	    setContentView(R.layout.target_activity);
	
	   // AdMob code	   
	    adMobLayout = (LinearLayout)findViewById(R.id.AdMobAd);
	    adMobView = adHelper.createAdMobBanner(this);
	    adMobLayout.addView(adMobView);
	    adHelper.loadBanner(this);  
	   
	    adMobLayout2 = (LinearLayout)findViewById(R.id.AdMobAd2);
	    secondAdView =  adHelper.createAdMobBanner(this);
	    adMobLayout2.addView(secondAdView);
	    adHelper.loadSecondBanner(this); 
	
	    randomTargetText=(TextView)findViewById(R.id.randomtarget);
	    oversText=(TextView)findViewById(R.id.overs);
	    cpuScoreText=(TextView)findViewById(R.id.cpuscore);        
	    okButton=(ImageButton)findViewById(R.id.ok);
	    random=new Random();
	    
	    // Both extras are read only when "overs" is present; playerName stays null otherwise.
	    if (getIntent().hasExtra("overs"))
		{
			 Bundle b=getIntent().getExtras();
			 overs=b.getInt("overs");
			 playerName=b.getString("name");
		}
	    
	    if (overs==5)
	    {
	    	oversText.setText(""+overs);
	    	// nextInt(20) yields 0..19, so target is 40..59; a draw of 7 gives 47, shown with 48
	    	// needed.
	    	target = random.nextInt(20)+40;
	    	cpuScoreText.setText(Integer.toString(target));
	    	randomTarget = target + 1;
	    	randomTargetText.setText(Integer.toString(randomTarget));
	    
	    }
	    
	    if (overs==10)
	    {
	    	 oversText.setText(""+overs);
	    	 // nextInt(50) yields 0..49, so target is 70..119.
	    	 target = random.nextInt(50)+70;
	    	 cpuScoreText.setText(Integer.toString(target));
	    	 randomTarget = target + 1;
	    	 randomTargetText.setText(Integer.toString(randomTarget));
	    	 
	    }
	    
	    if (overs==20)
	    {
	    	 oversText.setText(""+overs);
	    	 // nextInt(70) yields 0..69, so target is 130..199.
	    	 target = random.nextInt(70)+130;
	    	 cpuScoreText.setText(Integer.toString(target));
	    	 randomTarget = target + 1;
	    	 randomTargetText.setText(Integer.toString(randomTarget));
	    	 
	    }
	}
	 
	public void ok(View v)
	{
		okButton.setImageResource(R.drawable.clickonimage);
		Intent i = new Intent(this,T20MainGame.class);
		// CLEAR_TOP with SINGLE_TOP reuses an existing game instance in the task and removes
		// activities above it, delivering this intent through onNewIntent instead of creating a
		// new one.
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// The opposing score is sent, not randomTarget, under the keys "target", "over" and
		// "name".
		i.putExtra("target", target);
		i.putExtra("over", overs);
		i.putExtra("name", playerName);
		startActivity(i);
	}
	
///*********************Back Button*****************
	@Override
	public void onBackPressed()
	{
	    // The default handling finishes this screen before the over-selection screen is brought
	    // forward.
	    super.onBackPressed();
		Intent i = new Intent(getApplicationContext(),Select_Overs.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(i);
	}
}
