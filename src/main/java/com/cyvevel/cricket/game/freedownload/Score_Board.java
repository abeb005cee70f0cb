/*
 * Landscape scoreboard. It opens or creates the private "CirckeFeverData" SQLite database, makes
 * sure the CirckeFever table exists, and fills three name/result rows from the last three records
 * the query returns. The cursor walks backward from the last row, and each step is guarded, so
 * when there are fewer than three records the remaining rows keep their layout text. The cursor
 * and the database are both closed before onCreate returns.
 */
package com.cyvevel.cricket.game.freedownload;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.AdHelper;

public class Score_Board extends Activity {
	
	AdHelper adHelper;
	LinearLayout adView,adContainer;
	TextView nameView1,scoreView1,nameView2,scoreView2,nameView3,scoreView3;
	SQLiteDatabase database;
	Cursor cursor;
	String lastName;
	int lastScore;
	/**
	 * The columns are ID, NAME and SCORE in that order. Because the query selects every column,
	 * NAME is read at index 1 and SCORE at index 2.
	 */
	final String createTableSql = "CREATE TABLE IF NOT EXISTS CirckeFever( ID INTEGER PRIMARY KEY AUTOINCREMENT," + "NAME TEXT," + "SCORE INTEGER);";
	
	public Score_Board(){
		adHelper = new AdHelper();			//Initializes the Ad Helper Class
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.score_board);
		adContainer = (LinearLayout)findViewById(R.id.AdMobAd);
		adView = adHelper.createAdMobBanner(this);
		adContainer.addView(adView);    
		adHelper.loadBanner(this);
		nameView1 = (TextView)findViewById(R.id.name1);
		nameView2 = (TextView)findViewById(R.id.name2);
		nameView3 = (TextView)findViewById(R.id.name3);
		scoreView1 = (TextView)findViewById(R.id.score1);
		scoreView2 = (TextView)findViewById(R.id.score2);
		scoreView3 = (TextView)findViewById(R.id.score3);
		
		 database = openOrCreateDatabase("CirckeFeverData", MODE_PRIVATE, null);
	     // IF NOT EXISTS lets this run on every launch without error once the table exists.
	     database.execSQL(createTableSql);
		 // Every column and every row, with no ORDER BY, so the rows come back in whatever order
		 // SQLite returns them. For example, records A (win), B (loss) and C (win) returned in
		 // that order show C WON, then B LOST, then A WON.
		 cursor = database.query("CirckeFever", null, null, null, null, null, null);
		 
		 //Shows the last three results, newest first; a score of 1 is a loss and 2 a win
		 if(cursor.moveToLast()){
		 lastName = cursor.getString(1); 
		 // A score other than 1 or 2 sets no text, so the layout's default stays.
		 lastScore = cursor.getInt(2);
		 nameView1.setText(cursor.getString(1));
		 if (lastScore == 1) {
		 scoreView1.setText("LOST");
		 }else if (lastScore == 2) {
		 scoreView1.setText("WON");
		 }
		 }
		 // With only one record, moveToPrevious returns false here and rows two and three stay
		 // unchanged. With two records, only row three is skipped. With an empty table, every
		 // guard fails.
		 if(cursor.moveToPrevious()){
			 nameView2.setText(cursor.getString(1));
			 lastScore = cursor.getInt(2);
			 if (lastScore == 1) {
				 scoreView2.setText("LOST");
			 }else if (lastScore == 2) {
				 scoreView2.setText("WON");
			 }			 
		 }
		 if(cursor.moveToPrevious()){
			 nameView3.setText(cursor.getString(1));
			 lastScore = cursor.getInt(2);
			 if (lastScore == 1) {
				 scoreView3.setText("LOST");
			 }else if (lastScore == 2) {
				 scoreView3.setText("WON");
			 }					 
		 }

		 // Both are closed here, so nothing later in this activity can read from them.
		 cursor.close(); 
		 database.close();

	}
	@Override
	protected void onStart() {
		super.onStart();
		
	}
	
	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	    startActivity(new Intent(getApplicationContext(), Menu_Activity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
	    	    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}
}
