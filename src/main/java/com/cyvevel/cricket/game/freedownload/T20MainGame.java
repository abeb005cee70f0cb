/*
 * Runs a landscape single-batsman cricket chase in one Android activity: a custom view redraws
 * itself continuously, and each onDraw pass advances timers, animations and ball physics before
 * painting. A delivery moves through gameState 0 (a 3000 ms wait), 3 (bowler run-up) and 1 (ball
 * travelling left toward the batsman and bouncing off the pitch). If the swing connects, it moves
 * to 2, where the struck ball flies right until it crosses the scoring line and is scored by its
 * height. Touch input and the pause dialog work by setting shared fields such as swinging, phase
 * and pauseState, which the next draw reads. When wickets or balls run out, or the target is
 * passed, an outcome code is written to a local SQLite table and a win or loss activity replaces
 * this one.
 */
package com.cyvevel.cricket.game.freedownload;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

public class T20MainGame extends Activity {
	/**
	 * Umpire call being animated: 1, 2, 3, 4 and 6 for runs scored, 7 for a dismissal, 0 when no
	 * call is showing. A non-zero value also keeps a struck delivery open, since updateBall ends
	 * state 2 only once this is back to 0.
	 */
	int umpireSignal;
	/**
	 * 1 while a swing plays after a tap on the hit button, 0 otherwise; onDraw clears it on the
	 * second 200 ms swing tick.
	 */
	int swinging;
	int screenHeight;
	int screenWidth;
	/**
	 * Screen stage: 0 until onDraw has measured the canvas and reset the layout, 1 while the demo
	 * overlay waits for a first tap, 2 once play has started.
	 */
	int phase;
	/**
	 * 0 lets onDraw advance the game. 1 (paused) and 10 (match over) both make onDraw paint a
	 * frozen frame. The touch toggle acts only on 0 and 1, so 10 is never resumed from there.
	 */
	int pauseState;
	int hitX;
	int hitY;
	int hitWidth;
	int hitHeight;
	int runs;
	/**
	 * Run total when the last struck ball left the screen. While it equals runs, the scoring line
	 * may still score the current shot. Once a shot scores, the two differ, so that shot cannot
	 * score twice.
	 */
	int lastRuns;
	/**
	 * Deliveries counted so far; incremented only where a delivery ends in updateBall.
	 */
	int ballsBowled;
	/**
	 * Balls allowed in the chase, six per over from the intent extra.
	 */
	int maxBalls;
	/**
	 * Runs needed to win: the intent's target plus one, because the win check is runs >=
	 * targetRuns.
	 */
	int targetRuns;
	/**
	 * Dismissals so far; ten end the match as a loss once the walk-off animation finishes.
	 */
	int wickets;
	int pauseButtonX;
	int pauseButtonY;
	int pauseButtonWidth;
	int pauseButtonHeight;
	int bowlerX;
	int bowlerWidth;
	int bowlerHeight;
	int bowlerFrame;
	int batsmanX;
	int batsmanY;
	int batsmanWidth;
	int batsmanHeight;
	int batsmanFrame;
	int wicketX;
	int wicketY;
	int wicketWidth;
	int wicketHeight;
	/**
	 * Vertical shift applied to a struck ball's aim point, derived from where on the batsman's
	 * height the ball met the bat.
	 */
	float hitDistance;
	int ballStartY;
	/**
	 * Outcome code that saveScore stores: 0 after layout, 1 when the match is lost, 2 when it is
	 * won.
	 */
	int result;
	/**
	 * 1 from the ball touching the batsman's wicket until the six-step walk-off animation
	 * finishes; while set, a delivery cannot end at the left edge and no second wicket is counted.
	 */
	int isOut;
	int outFrame;
	int umpireX;
	int umpireY;
	int umpireFrame;
	int umpireWidth;
	int umpireHeight;
	float ballX;
	float ballY;
	float ballWidth;
	float ballHeight;
	/**
	 * Per-step delivery speed: ballDx is subtracted from ballX, so the ball moves left, and ballDy
	 * is added to ballY until a bounce flips its sign.
	 */
	float ballDx;
	float ballDy;
	Bitmap batsmanBitmap;
	Bitmap backgroundBitmap;
	Bitmap pitchBitmap;
	Bitmap hitBitmap;
	Bitmap pauseButtonBitmap;
	Bitmap bowlerBitmap;
	Bitmap ballBitmap;
	Bitmap wicketBitmap;
	Bitmap bowledBitmap;
	Rect batsmanRect;
	Rect backgroundRect;
	Rect pitchRect;
	Rect ballRect;
	Rect hitRect;
	Rect pauseButtonRect;
	Rect bowlerRect;
	Rect wicketRect;
	Rect secondWicketRect;
	Rect scoreStripRect;
	Rect bottomStripRect;
	Rect overRect;
	Rect runsRect;
	Rect umpireRect;
	Bitmap bottomStripBitmap;
	Bitmap scoreStripBitmap;
	Bitmap overBitmap;
	Bitmap runsBitmap;
	Bitmap umpireBitmap;
	Bitmap demoBitmap;
	Rect demoRect;
	long currentTime;
	/**
	 * Start of the current timed wait. gameState 0 waits 3000 ms from it, and the end of each
	 * umpire call re-stamps it, so the next delivery comes 3 s after the call.
	 */
	long stateStartTime;
	/**
	 * Shared caption paint; drawHud changes its colour, size and bold flag every frame, and those
	 * settings carry over to later draws.
	 */
	Paint textPaint;
	Paint targetPaint;
	long umpireTime;
	long umpireNow;
	long batsmanTime;
	long batsmanNow;
	long bowlerTime;
	long bowlerNow;
	long outTime;
	long lastOutTime;
	String playerName;
	/**
	 * True while the incoming ball may bounce and while the gravity past mid-screen applies. It is
	 * cleared at the bounce and set again once the ball climbs back above half the screen height.
	 */
	boolean canBounce;
	/**
	 * Set by tapping the hit button; while true, the HUD draws the score strip. It is cleared when
	 * a shot scores, during an OUT call, and when a ball leaves on its release step.
	 */
	boolean shotPlayed;
	MediaPlayer crowdSound;
	MediaPlayer hitSound;
	/**
	 * Extra downward speed of a struck ball. It grows 0.5 per frame so the flight curves down, and
	 * is reset to 0 when the delivery ends.
	 */
	float lobSpeed;
	/**
	 * Per-frame velocity of a struck ball, set once at contact.
	 */
	float hitDx;
	float hitDy;
	float hitOffset;
	float pitchProgress;
	/**
	 * Gravity added to the incoming ball left of mid-screen. It grows 0.3 per step and is reset at
	 * the bounce and when a delivery ends.
	 */
	float fallSpeed;
	/**
	 * Delivery state held as a float and compared with whole numbers: 0 wait, 3 run-up, 1 ball
	 * incoming, 2 ball struck.
	 */
	float gameState;
	/**
	 * Five aim points, one per fifth of the batsman's height from top to bottom. The top fifth
	 * aims at 3/5 of the width at the top edge; the lower fifths aim further right or lower.
	 */
	float stumpXs[];
	float stumpYs[];
	Random random;
	SQLiteDatabase database;
	/**
	 * IF NOT EXISTS lets saveScore run this on every save without failing once the table is there.
	 */
	final String createTableSql = "CREATE TABLE IF NOT EXISTS CirckeFever( ID INTEGER PRIMARY KEY AUTOINCREMENT,NAME TEXT,SCORE INTEGER);";

	public T20MainGame() {
		canBounce = true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout in onDraw is computed from the canvas size, so it adapts to whatever size
		// this orientation gives.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		// The view only reads targetRuns and maxBalls while drawing, which happens after onCreate
		// returns, so reading the extras after creating it still takes effect.
		this.setContentView(new GameView(this));

		// Without a target extra, targetRuns and maxBalls keep their default 0 and playerName
		// stays null.
		if (getIntent().hasExtra("target")) {
			Bundle b = getIntent().getExtras();
			this.playerName = b.getString("name");
			this.targetRuns = b.getInt("target");
			this.maxBalls = b.getInt("over");
			// Overs become balls; for example, 2 overs give maxBalls 12.
			this.maxBalls = 6 * this.maxBalls;
			// A target of 120 becomes 121, so the chase must pass the given total.
			this.targetRuns = 1 + this.targetRuns;
		}
		// This runs after the GameView constructor, so this player replaces the crowdSound that
		// constructor assigned.
		this.crowdSound = MediaPlayer.create(this.getApplicationContext(),
				R.raw.crowd);
	}

	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		// The hit sound starts for every touch event the activity receives, moves and lifts
		// included, not only presses.
		hitSound.start();
		float touchX = motionEvent.getX();
		float touchY = motionEvent.getY();
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			// The first tap dismisses the demo overlay: phase 2 stops onDraw from drawing it, and
			// pauseState 0 starts live play in the between-ball wait.
			if (phase == 1) {
				phase = 2;
				gameState = 0;
				pauseState = 0;
			}
			// A tap inside the hit button starts a swing; onDraw decides on a later tick whether
			// the bat met the ball. At 800x480 the area starts at x 640, y 384 and is 133 px wide.
			if (touchX > hitX && touchX < hitX + hitWidth
					&& touchY > this.hitY && touchY < this.hitY + hitHeight) {
				swinging = 1;
				shotPlayed = true;
				batsmanFrame = 0;
				// The pressed button image stays until the swing ends, when onDraw restores the
				// normal one.
				hitBitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.unhit);
			}
			// The bottom-left tenth of the screen (x below 80, y above 432 at 800x480) toggles
			// pause. pauseState 10 matches neither branch, so taps here do nothing after the match
			// ends.
			if (touchX > 0
					&& touchX < (screenWidth * 1) / 10
					&& touchY > (screenHeight * 9) / 10
					&& touchY < screenHeight) {
				if (pauseState == 0) {
					pauseState = 1;
					pauseButtonBitmap = BitmapFactory.decodeResource(
							getResources(), R.drawable.playbtn);
					showPauseDialog();
				} else if (pauseState == 1) {
					pauseState = 0;
					pauseButtonBitmap = BitmapFactory.decodeResource(
							getResources(), R.drawable.pause);
				}
			}
		}
		return super.onTouchEvent(motionEvent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any key opens the pause dialog; the key is then passed on to the default Activity
		// handling.
		showPauseDialog();
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Opens or creates the private database, ensures the table exists, inserts one row with
	 * playerName and result, and closes the database. SCORE receives the outcome code (1 lost, 2
	 * won), not the run total. It is called from onDraw and updateBall on the UI thread, just
	 * before the result screen starts.
	 */
	public final void saveScore() {

		database = this.openOrCreateDatabase("CirckeFeverData", MODE_PRIVATE,
				null);
		database.execSQL(createTableSql);
		ContentValues values = new ContentValues();

		values.put("NAME", playerName);
		values.put("SCORE", result);

		database.insert("CirckeFever", null, values);

		database.close();
	}

	/**
	 * Owns the game loop: each onDraw ends with invalidate(), so the view keeps redrawing, and all
	 * timing comes from System.currentTimeMillis() comparisons made during those draws.
	 */
	public final class GameView extends View {
		/**
		 * Positions are not set here because the canvas size is not known yet; phase 0 makes the
		 * first draw compute them.
		 */
		public GameView(Context context) {
			super(context);
			phase = 0;
			backgroundBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.background);
			batsmanBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.player_rest1);
			pitchBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.pitch);
			hitBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.hit);

			pauseButtonBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.pause);

			ballBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.ball01);
			wicketBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.wicket);
			bowledBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.wicketbowled);
			scoreStripBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.score_strip);
			bottomStripBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.bottom_strip_play_page);
			umpireBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.umpire61);
			bowlerBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.bowler1);
			overBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.over);
			runsBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.runsbtn);
			demoBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.demo);
			gameState = 0;
			shotPlayed = false;
			random = new Random();
			hitSound = MediaPlayer.create(getApplicationContext(), R.raw.hit);
			crowdSound = MediaPlayer.create(getApplicationContext(),
					R.raw.crowd);
		}

		@Override
		protected final void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			// One-time layout and match reset. Restart reaches it again by setting phase back to
			// 0. All sizes are fractions of the canvas; the examples assume 800x480.
			if (phase == 0) {
				screenHeight = canvas.getHeight();
				screenWidth = canvas.getWidth();
				result = 0;
				phase = 1;
				// Keeps the game frozen behind the demo overlay until the first tap sets
				// pauseState to 0.
				pauseState = 1;

				backgroundRect = new Rect(0, 0, screenWidth, screenHeight);
				scoreStripRect = new Rect((screenWidth * 19) / 20, 0,
						screenWidth, screenHeight);
				// At 800x480 the batsman box sits at x 26, y 192, and is 192 tall and 230 wide
				// (1.2 times the height).
				batsmanX = (screenWidth * 1) / 30;
				batsmanY = (screenHeight * 4) / 10;
				batsmanHeight = (screenHeight * 4) / 10;
				batsmanWidth = (int) (1.2f * batsmanHeight);
				batsmanRect = new Rect(batsmanX, batsmanY, batsmanX + batsmanWidth,
						batsmanY + batsmanHeight);
				batsmanFrame = 0;
				batsmanTime = System.currentTimeMillis();
				batsmanNow = batsmanTime;
				swinging = 0;
				bowlerX = (screenWidth * 8) / 10;
				// Deliveries start 1/20 of the screen height below the batsman's top, at y 216
				// when the screen is 480 high; the bowler box hangs from the same line.
				ballStartY = batsmanY + screenHeight / 20;
				bowlerWidth = (screenWidth * 3) / 10;
				bowlerHeight = batsmanHeight;
				bowlerRect = new Rect(bowlerX, ballStartY, bowlerX + bowlerWidth,
						ballStartY + bowlerHeight);
				bowlerFrame = 0;
				pitchRect = new Rect(0, (screenHeight * 7) / 10, screenWidth,
						(screenHeight * 9) / 10);
				hitX = (screenWidth * 16) / 20;
				hitY = (screenHeight * 16) / 20;
				hitWidth = screenWidth / 6;
				hitHeight = screenHeight;
				// The drawn button runs from hitY down to the screen bottom, because its bottom
				// edge is hitHeight, which equals the screen height.
				hitRect = new Rect(hitX, hitY, hitX + hitWidth, hitHeight);
				pauseButtonX = (screenWidth * 1) / 50;
				pauseButtonY = (screenHeight * 18) / 20;
				pauseButtonWidth = screenWidth / 15;
				pauseButtonHeight = (pauseButtonWidth * 7) / 10;
				pauseButtonRect = new Rect(pauseButtonX, pauseButtonY, pauseButtonX
						+ pauseButtonWidth, pauseButtonY + pauseButtonHeight);
				ballX = screenWidth;
				ballY = ballStartY;
				ballWidth = screenWidth / 50.0f;
				ballHeight = ballWidth;
				// Random.nextInt needs a positive bound, so this step requires at least 200 pixels
				// in both directions. updateBall replaces these speeds before every delivery.
				ballDx = screenWidth / 200 + random.nextInt(screenWidth / 200);
				ballDy = screenHeight / 200
						+ random.nextInt(screenHeight / 200);
				stateStartTime = System.currentTimeMillis();
				currentTime = stateStartTime;
				ballRect = new Rect((int) ballX, (int) ballY,
						(int) (ballX + ballWidth), (int) (ballY + ballHeight));
				canBounce = true;
				fallSpeed = 0;
				wicketX = (screenWidth * 1) / 40;
				wicketY = (screenHeight * 6) / 10;
				wicketWidth = (screenWidth * 2) / 40;
				wicketHeight = (screenHeight * 2) / 9;
				wicketRect = new Rect(wicketX, wicketY, wicketX + wicketWidth,
						wicketY + wicketHeight);
				// Wicket at the bowler's end, half as wide; it is drawn but never tested against
				// the ball.
				secondWicketRect = new Rect((screenWidth * 9) / 10, wicketY,
						(screenWidth * 9) / 10 + wicketWidth / 2, wicketY
								+ wicketHeight);
				demoRect = new Rect(0, 0, screenWidth, screenHeight);
				isOut = 0;
				outFrame = 0;
				lastOutTime = 0;
				outTime = 0;
				textPaint = new Paint();
				textPaint.setColor(Color.CYAN);
				textPaint.setTextSize(screenHeight / 25);
				targetPaint = new Paint();
				targetPaint.setColor(Color.BLUE);
				targetPaint.setTextSize(screenHeight / 20);
				// Aim points indexed by the fifth of the batsman's height that met the ball; at
				// 800x480 they are (480,0), (640,0), (800,80), (800,160) and (800,240).
				stumpYs = new float[5];
				stumpYs[0] = 0;
				stumpYs[1] = 0;
				stumpYs[2] = (screenHeight * 1) / 6;
				stumpYs[3] = (screenHeight * 2) / 6;
				stumpYs[4] = (screenHeight * 3) / 6;

				stumpXs = new float[5];
				stumpXs[0] = (screenWidth * 3) / 5;
				stumpXs[1] = (screenWidth * 4) / 5;
				stumpXs[2] = screenWidth;
				stumpXs[3] = screenWidth;
				stumpXs[4] = screenWidth;
				hitDx = 0;
				hitDy = 0;
				lobSpeed = 0;
				runs = 0;
				lastRuns = 0;
				ballsBowled = 0;
				wickets = 0;
				bottomStripRect = new Rect(0, (screenHeight * 18) / 20,
						screenWidth, (screenHeight * 39) / 40);
				umpireX = (screenWidth * 71) / 80;
				umpireY = batsmanY;
				umpireWidth = (int) (screenWidth * 1.5f / 10);
				umpireHeight = batsmanHeight;
				umpireRect = new Rect(umpireX, umpireY, umpireX + umpireWidth,
						umpireY + umpireHeight);
				// Icon boxes inside the bottom strip; drawHud prints runs/wickets and overs just
				// to the right of them.
				runsRect = new Rect((screenWidth * 1) / 10, (screenHeight * 18)
						/ 20 + screenHeight / 100, (screenWidth * 2) / 10,
						(screenHeight * 39) / 40 - screenHeight / 100);
				overRect = new Rect((screenWidth * 3) / 10, (screenHeight * 18)
						/ 20 + screenHeight / 100, (screenWidth * 4) / 10,
						(screenHeight * 39) / 40 - screenHeight / 100);
			}

			// Live frame: animations and the ball advance only here. Any other pauseState repaints
			// the current picture unchanged.
			if (pauseState == 0) {
				drawBackground(canvas);
				drawWickets(canvas);
				// Walk-off: every 300 ms the batsman moves right by 1/20 of the width (40 px at
				// 800 wide). outFrame is incremented before the checks, so the steps show out2 to
				// out6, then out1 on the sixth, after which the standing layout is restored.
				if (isOut == 1) {
					outTime = System.currentTimeMillis();
					if (outTime - lastOutTime > 300) {
						lastOutTime = outTime;
						outFrame++;
						if (outFrame == 0) {
							batsmanX = batsmanX + screenWidth / 20;
							batsmanRect = new Rect(batsmanX, batsmanY, batsmanX
									+ batsmanWidth, batsmanY + batsmanHeight);
							batsmanBitmap = BitmapFactory.decodeResource(
									getResources(), R.drawable.out1);
						} else if (outFrame == 1) {
							batsmanX = batsmanX + screenWidth / 20;
							batsmanRect = new Rect(batsmanX, batsmanY, batsmanX
									+ batsmanWidth, batsmanY + batsmanHeight);
							batsmanBitmap = BitmapFactory.decodeResource(
									getResources(), R.drawable.out2);
						} else if (outFrame == 2) {
							batsmanX = batsmanX + screenWidth / 20;
							batsmanRect = new Rect(batsmanX, batsmanY, batsmanX
									+ batsmanWidth, batsmanY + batsmanHeight);
							batsmanBitmap = BitmapFactory.decodeResource(
									getResources(), R.drawable.out3);
						} else if (outFrame == 3) {
							batsmanX = batsmanX + screenWidth / 20;
							batsmanRect = new Rect(batsmanX, batsmanY, batsmanX
									+ batsmanWidth, batsmanY + batsmanHeight);
							batsmanBitmap = BitmapFactory.decodeResource(
									getResources(), R.drawable.out4);
						} else if (outFrame == 4) {
							batsmanX = batsmanX + screenWidth / 20;
							batsmanRect = new Rect(batsmanX, batsmanY, batsmanX
									+ batsmanWidth, batsmanY + batsmanHeight);
							batsmanBitmap = BitmapFactory.decodeResource(
									getResources(), R.drawable.out5);
						} else if (outFrame == 5) {
							batsmanX = batsmanX + screenWidth / 20;
							batsmanRect = new Rect(batsmanX, batsmanY, batsmanX
									+ batsmanWidth, batsmanY + batsmanHeight);
							batsmanBitmap = BitmapFactory.decodeResource(
									getResources(), R.drawable.out6);
						} else {
							batsmanX = batsmanX + screenWidth / 20;
							batsmanRect = new Rect(batsmanX, batsmanY, batsmanX
									+ batsmanWidth, batsmanY + batsmanHeight);
							batsmanBitmap = BitmapFactory.decodeResource(
									getResources(), R.drawable.out1);
						}
						if (outFrame >= 6) {
							batsmanX = (screenWidth * 1) / 30;
							batsmanY = (screenHeight * 4) / 10;
							batsmanHeight = (screenHeight * 4) / 10;
							batsmanWidth = (int) (1.2f * batsmanHeight);
							batsmanRect = new Rect(batsmanX, batsmanY, batsmanX
									+ batsmanWidth, batsmanY + batsmanHeight);
							outFrame = 0;
							batsmanBitmap = BitmapFactory.decodeResource(
									getResources(), R.drawable.player_rest1);
							isOut = 0;
							// Ten wickets end the chase as a loss; pauseState 10 stops further
							// updates while the loss screen starts.
							if (wickets >= 10) {
								pauseState = 10;
								result = 1;
								saveScore();
								startActivity(new Intent(T20MainGame.this,
										LostTheMatchActivity.class));
								finish();
							}
						}
					}

				} else if (swinging == 0) {
					// Idle stance: the two rest images alternate every 500 ms.
					batsmanRect = new Rect(batsmanX, batsmanY, batsmanX
							+ batsmanWidth, batsmanY + batsmanHeight);
					batsmanNow = System.currentTimeMillis();
					if (batsmanNow - batsmanTime > 500) {
						batsmanTime = batsmanNow;
						if (batsmanFrame == 0) {
							batsmanFrame = 1;
							batsmanBitmap = BitmapFactory.decodeResource(
									getResources(), R.drawable.player_rest2);
						} else {
							batsmanFrame = 0;
							batsmanBitmap = BitmapFactory.decodeResource(
									getResources(), R.drawable.player_rest1);
						}
					}
				} else {
					// Swing ticks come every 200 ms, measured from batsmanTime. The contact test
					// runs only on the tick that makes batsmanFrame 1, so a tap too early or too
					// late misses.
					batsmanRect = new Rect(batsmanX, batsmanY, batsmanX
							+ batsmanWidth, batsmanY + batsmanHeight);
					batsmanNow = System.currentTimeMillis();
					if (batsmanNow - batsmanTime > 200) {
						batsmanTime = batsmanNow;
						batsmanFrame++;
						if (batsmanFrame == 0) {
							batsmanBitmap = BitmapFactory.decodeResource(
									getResources(), R.drawable.player_5);
						} else if (batsmanFrame == 1) {
							batsmanBitmap = BitmapFactory.decodeResource(
									getResources(), R.drawable.player_7);
							// Contact needs the ball's top-left corner within the middle half of
							// the batsman's width and inside his height.
							if (ballX > batsmanX + (batsmanWidth * 1) / 4
									&& ballX < batsmanX + (batsmanWidth * 3) / 4
									&& ballY > batsmanY
									&& ballY < batsmanY + batsmanHeight) {
								// Example at 800x480, ballY 220, ballX 100: hitOffset = 288 - 220
								// = 68; hitDistance = 68*100/192/2 = 17.7, then *240/100 = 42.5;
								// aimY = 0 - 42.5; hitDy = (-42.5 - 220)/(480 - 100) = -0.69,
								// scaled by 800/40 to about -13.8 per frame against hitDx 20.
								if (ballY >= batsmanY
										&& ballY <= batsmanY + (batsmanHeight * 1) / 5) {
									// Positive above the batsman's vertical middle and negative
									// below it, where it moves the aim point down instead of up.
									hitOffset = (batsmanY + batsmanHeight / 2)
											- ballY;
									// Together with the next line this equals hitOffset *
									// screenHeight / (4 * batsmanHeight), about 0.625 * hitOffset
									// while batsmanHeight is 4/10 of the screen.
									hitDistance = hitOffset * 100.0f / batsmanHeight / 2.0f;
									hitDistance = hitDistance * (screenHeight / 2.0f) / 100.0f;
									// Each band aims at its own point moved up by hitDistance, and
									// the points themselves stay as the layout in onDraw set them.
									float aimY = stumpYs[0] - hitDistance;
									// Slope from the ball to the aim point, scaled so the ball
									// reaches the aim line as x grows. At 800x480 contact x is at
									// most 198, left of every aim x, so the denominator stays
									// positive.
									hitDy = (aimY - ballY) / (stumpXs[0] - ballX);
									hitDx = 1.0f;
									hitDy = hitDy * screenWidth / 40.0f;
									hitDx = hitDx * screenWidth / 40.0f;
									// Hands the ball to the struck-flight branch of updateBall.
									gameState = 2;
								} else if (ballY >= batsmanY
										+ (batsmanHeight * 1) / 5
										&& ballY <= batsmanY
												+ (batsmanHeight * 2) / 5) {
									// A ball exactly on a band edge takes the upper band, because
									// that band is tested first.
									hitOffset = (batsmanY + batsmanHeight / 2)
											- ballY;
									hitDistance = hitOffset * 100.0f / batsmanHeight / 2.0f;
									hitDistance = hitDistance * (screenHeight / 2.0f) / 100.0f;
									float aimY = stumpYs[1] - hitDistance;
									hitDy = (aimY - ballY) / (stumpXs[1] - ballX);
									hitDx = 1.0f;
									hitDy = hitDy * screenWidth / 40.0f;
									hitDx = hitDx * screenWidth / 40.0f;
									gameState = 2;

								} else if (ballY >= batsmanY
										+ (batsmanHeight * 2) / 5
										&& ballY <= batsmanY
												+ (batsmanHeight * 3) / 5) {
									hitOffset = (batsmanY + batsmanHeight / 2)
											- ballY;
									hitDistance = hitOffset * 100.0f / batsmanHeight / 2.0f;
									hitDistance = hitDistance * (screenHeight / 2.0f) / 100.0f;
									float aimY = stumpYs[2] - hitDistance;
									hitDy = (aimY - ballY) / (stumpXs[2] - ballX);
									hitDx = 1.0f;
									hitDy = hitDy * screenWidth / 40.0f;
									hitDx = hitDx * screenWidth / 40.0f;
									gameState = 2;

								} else if (ballY >= batsmanY
										+ (batsmanHeight * 3) / 5
										&& ballY <= batsmanY
												+ (batsmanHeight * 4) / 5) {
									hitOffset = (batsmanY + batsmanHeight / 2)
											- ballY;
									hitDistance = hitOffset * 100.0f / batsmanHeight / 2.0f;
									hitDistance = hitDistance * (screenHeight / 2.0f) / 100.0f;
									float aimY = stumpYs[3] - hitDistance;
									hitDy = (aimY - ballY) / (stumpXs[3] - ballX);
									hitDx = 1.0f;
									hitDy = hitDy * screenWidth / 40.0f;
									hitDx = hitDx * screenWidth / 40.0f;
									gameState = 2;

								} else if (ballY >= batsmanY
										+ (batsmanHeight * 4) / 5
										&& ballY <= batsmanY + batsmanHeight) {
									hitOffset = (batsmanY + batsmanHeight / 2)
											- ballY;
									hitDistance = hitOffset * 100.0f / batsmanHeight / 2.0f;
									hitDistance = hitDistance * (screenHeight / 2.0f) / 100.0f;
									float aimY = stumpYs[4] - hitDistance;
									hitDy = (aimY - ballY) / (stumpXs[4] - ballX);
									hitDx = 1.0f;
									hitDy = hitDy * screenWidth / 40.0f;
									hitDx = hitDx * screenWidth / 40.0f;
									gameState = 2;

								}
							}
						} else {
							// The follow-through image on the second tick; the check below then
							// ends the swing.
							batsmanBitmap = BitmapFactory.decodeResource(
									getResources(), R.drawable.player_rest2);
						}
						if (batsmanFrame >= 2) {

							swinging = 0;
							batsmanFrame = 0;
							hitBitmap = BitmapFactory.decodeResource(
									getResources(), R.drawable.hit);
						}
					}
				}

				canvas.drawBitmap(batsmanBitmap, null, batsmanRect, null);
				updateBall(canvas);
				// The umpire call advances one step every 500 ms. FOUR alternates two images and
				// ends on step 5, SIXER ends on step 4, OUT on step 5, and 1 to 3 runs on step 2.
				// A single therefore shows about 1 s and a four about 2.5 s.
				if (umpireSignal != 0) {
					umpireNow = System.currentTimeMillis();
					if (umpireNow - umpireTime > 500) {

						umpireTime = umpireNow;
						umpireFrame++;
						if (umpireSignal == 4) {
							if (umpireFrame == 1) {
								umpireBitmap = BitmapFactory.decodeResource(
										getResources(), R.drawable.umpire42);
							} else if (umpireFrame == 2) {
								umpireBitmap = BitmapFactory.decodeResource(
										getResources(), R.drawable.umpire41);
							} else if (umpireFrame == 3) {
								umpireBitmap = BitmapFactory.decodeResource(
										getResources(), R.drawable.umpire42);
							} else if (umpireFrame == 4) {
								umpireBitmap = BitmapFactory.decodeResource(
										getResources(), R.drawable.umpire41);
							} else if (umpireFrame >= 5) {
								// Ending any call re-stamps stateStartTime, so the 3000 ms wait
								// before the next delivery counts from this moment.
								umpireSignal = 0;
								umpireFrame = 0;
								umpireBitmap = BitmapFactory.decodeResource(
										getResources(), R.drawable.umpirestanding);
								stateStartTime = System.currentTimeMillis();
							}
						} else if (umpireSignal == 6) {
							if (umpireFrame == 1) {
								umpireBitmap = BitmapFactory.decodeResource(
										getResources(), R.drawable.umpire62);
							} else if (umpireFrame >= 4) {
								umpireSignal = 0;
								umpireFrame = 0;
								umpireBitmap = BitmapFactory.decodeResource(
										getResources(), R.drawable.umpirestanding);
								stateStartTime = System.currentTimeMillis();
							}
						} else if (umpireSignal == 1) {
							if (umpireFrame >= 2) {
								umpireSignal = 0;
								umpireFrame = 0;
								umpireBitmap = BitmapFactory.decodeResource(
										getResources(), R.drawable.umpirestanding);
								stateStartTime = System.currentTimeMillis();
							}
						} else if (umpireSignal == 2) {
							if (umpireFrame >= 2) {
								umpireSignal = 0;
								umpireFrame = 0;
								umpireBitmap = BitmapFactory.decodeResource(
										getResources(), R.drawable.umpirestanding);
								stateStartTime = System.currentTimeMillis();
							}
						} else if (umpireSignal == 3) {
							if (umpireFrame >= 2) {
								umpireSignal = 0;
								umpireFrame = 0;
								umpireBitmap = BitmapFactory.decodeResource(
										getResources(), R.drawable.umpirestanding);
								stateStartTime = System.currentTimeMillis();
							}
						} else if (umpireSignal == 7) {
							// shotPlayed is cleared on every OUT step, hiding the score strip.
							shotPlayed = false;
							if (umpireFrame == 1) {
								umpireBitmap = BitmapFactory.decodeResource(
										getResources(), R.drawable.umpireout);
							} else if (umpireFrame >= 5) {
								umpireSignal = 0;
								umpireFrame = 0;
								umpireBitmap = BitmapFactory.decodeResource(
										getResources(), R.drawable.umpirestanding);
								stateStartTime = System.currentTimeMillis();
							}
						}
					}
					if (umpireSignal == 4) {
						canvas.drawText("FOUR", (screenWidth * 9) / 20,
								(screenHeight * 9) / 40, textPaint);
					} else if (umpireSignal == 6) {
						canvas.drawText("SIXER", (screenWidth * 9) / 20,
								(screenHeight * 9) / 40, textPaint);
					} else if (umpireSignal == 3) {
						canvas.drawText("3 Runs", (screenWidth * 9) / 20,
								(screenHeight * 9) / 40, textPaint);
					} else if (umpireSignal == 2) {
						canvas.drawText("2 Runs", (screenWidth * 9) / 20,
								(screenHeight * 9) / 40, textPaint);
					} else if (umpireSignal == 1) {
						canvas.drawText("1 Run", (screenWidth * 9) / 20,
								(screenHeight * 9) / 40, textPaint);
					} else if (umpireSignal == 7) {
						canvas.drawText("OUT", (screenWidth * 9) / 20,
								(screenHeight * 9) / 40, textPaint);
					}
					canvas.drawBitmap(umpireBitmap, null, umpireRect, null);
				}
				drawHud(canvas);
			} else {
				// Frozen frame (paused, demo or match over): the same layers as a live frame but
				// nothing moves; the bowler appears only if a run-up was in progress.
				drawBackground(canvas);
				drawWickets(canvas);
				canvas.drawBitmap(batsmanBitmap, null, batsmanRect, null);
				canvas.drawBitmap(ballBitmap, null, ballRect, null);
				if (umpireSignal != 0) {
					canvas.drawBitmap(umpireBitmap, null, umpireRect, null);
					if (umpireSignal == 4) {
						canvas.drawText("FOUR", (screenWidth * 9) / 20,
								(screenHeight * 9) / 40, textPaint);
					} else if (umpireSignal == 6) {
						canvas.drawText("SIXER", (screenWidth * 9) / 20,
								(screenHeight * 9) / 40, textPaint);
					} else if (umpireSignal == 3) {
						canvas.drawText("3 Runs", (screenWidth * 9) / 20,
								(screenHeight * 9) / 40, textPaint);
					} else if (umpireSignal == 2) {
						canvas.drawText("2 Runs", (screenWidth * 9) / 20,
								(screenHeight * 9) / 40, textPaint);
					} else if (umpireSignal == 1) {
						canvas.drawText("1 Run", (screenWidth * 9) / 20,
								(screenHeight * 9) / 40, textPaint);
					} else if (umpireSignal == 7) {
						canvas.drawText("OUT", (screenWidth * 9) / 20,
								(screenHeight * 9) / 40, textPaint);
					}
				}
				if (gameState == 3) {
					canvas.drawBitmap(bowlerBitmap, null, bowlerRect, null);
				}
				drawHud(canvas);
				if (shotPlayed) {
					canvas.drawBitmap(scoreStripBitmap, null, scoreStripRect, null);
				}

			}
			// The demo overlay covers the whole screen until the first tap moves phase to 2.
			if (phase == 1) {
				canvas.drawBitmap(demoBitmap, null, demoRect, null);
			}
			// Requests the next frame, which keeps the loop running for as long as the view is
			// shown.
			invalidate();
		}

		private void drawBackground(Canvas canvas) {
			canvas.drawBitmap(backgroundBitmap, null, backgroundRect, null);
			canvas.drawBitmap(pitchBitmap, null, pitchRect, null);
		}

		/**
		 * Tests the ball against the batsman's wicket on every draw, live or frozen, then draws
		 * both wickets. Rect.intersect shrinks ballRect to the overlap when it returns true; in a
		 * live frame, updateBall rebuilds ballRect before the ball is drawn. isOut == 0 stops one
		 * delivery from counting several wickets while the ball overlaps.
		 */
		private void drawWickets(Canvas canvas) {
			if (ballRect.intersect(wicketRect) && isOut == 0) {
				isOut = 1; // You are out
				crowdSound.start();
				wickets++;
				batsmanBitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.out1);
				outFrame = 0;
				lastOutTime = System.currentTimeMillis();
				// The dismissal pose uses a narrower, shorter box; the walk-off in onDraw moves it
				// right and then restores the standing layout.
				batsmanX = (screenWidth * 1) / 10;
				batsmanY = (int) (screenHeight * 4.5f / 10);
				batsmanHeight = (int) (screenHeight * 3.5f / 10);
				batsmanWidth = (screenWidth * 1) / 10;
				batsmanRect = new Rect(batsmanX, batsmanY, batsmanX + batsmanWidth,
						batsmanY + batsmanHeight);
				umpireSignal = 7;
			}
			// The bowled image shows while isOut is set, except during the between-ball wait.
			if (isOut == 1 && gameState != 0) {
				canvas.drawBitmap(bowledBitmap, null, wicketRect, null);
			} else {
				canvas.drawBitmap(wicketBitmap, null, wicketRect, null);
			}
			canvas.drawBitmap(wicketBitmap, null, secondWicketRect, null);

		}

		/**
		 * Moves the ball one step for the current gameState, handles state changes, counts balls
		 * and runs, and draws the ball, plus the bowler during the run-up.
		 */
		private void updateBall(Canvas canvas) {
			if (gameState == 0) {
				// Every counted delivery, struck, missed or taking a wicket, ends in this wait, so
				// the match is lost here once its balls are used up short of the target.
				if (ballsBowled >= maxBalls && runs < targetRuns) {
					pauseState = 10;
					result = 1;
					saveScore();
					startActivity(new Intent(T20MainGame.this,
							LostTheMatchActivity.class));
					finish();
				}
				// After 3 s the run-up starts. At 800x480 the next delivery gets ballDx 6.67 plus
				// 0 to 4 px, and ballDy 3.2 plus 0 to 1.2 px, per step.
				currentTime = System.currentTimeMillis();
				if (currentTime - stateStartTime > 3000) {
					gameState = 3;
					stateStartTime = currentTime;
					ballX = screenWidth;
					ballY = ballStartY;
					ballDx = screenWidth / 120.0f
							+ (random.nextInt(screenWidth) / 200.0f);
					ballDy = screenHeight / 150.0f
							+ (random.nextInt(screenHeight) / 400.0f);
					canBounce = true;
					bowlerTime = System.currentTimeMillis();
					bowlerFrame = 0;
					bowlerBitmap = BitmapFactory.decodeResource(getResources(),
							R.drawable.bowler1);
				}
			} else if (gameState == 2) {
				// Struck flight: positions are truncated to whole pixels each frame, and lobSpeed
				// adds 0.5 more downward speed per frame so the path bends down.
				ballX = (int) (ballX + hitDx);
				ballY = (int) (ballY + hitDy + lobSpeed);
				lobSpeed = lobSpeed + 0.5f;

				// Scoring line at 9/10 of the width. Runs depend on the ball's height in sixths of
				// the screen: top sixth 6, then 4, 3 and 2, and 1 for anything lower. At 480 high,
				// y below 80 is a six and 80 to 160 a four.
				if (ballX + ballWidth >= (screenWidth * 9) / 10
						&& lastRuns == runs && umpireSignal == 0) {
					shotPlayed = false;
					if (ballY < (screenHeight * 1) / 6) {
						crowdSound.start();
						umpireSignal = 6;
						runs = runs + 6;
						umpireBitmap = BitmapFactory.decodeResource(
								getResources(), R.drawable.umpire61);
					} else if (ballY >= (screenHeight * 1) / 6
							&& ballY < (screenHeight * 2) / 6) {
						umpireSignal = 4;
						crowdSound.start();
						runs = runs + 4;
						umpireBitmap = BitmapFactory.decodeResource(
								getResources(), R.drawable.umpire41);
					} else if (ballY >= (screenHeight * 2) / 6
							&& ballY < (screenHeight * 3) / 6) {
						umpireSignal = 3;
						runs = runs + 3;
					} else if (ballY >= (screenHeight * 3) / 6
							&& ballY < (screenHeight * 4) / 6) {
						umpireSignal = 2;
						runs = runs + 2;
					} else if (ballY >= (screenHeight * 4) / 6) {
						runs++;
						umpireSignal = 1;
					}
					umpireFrame = 0;
					umpireTime = System.currentTimeMillis();
				}
				// The delivery ends only once the ball has left the right edge and the umpire call
				// has finished. The win is checked here, after the ball is counted.
				if (ballX > screenWidth && umpireSignal == 0) {
					gameState = 0;
					lobSpeed = 0;
					lastRuns = runs;
					ballsBowled++;
					if (runs >= targetRuns) {
						pauseState = 10;
						result = 2;
						saveScore();
						startActivity(new Intent(T20MainGame.this,
								WinActivity.class));
						finish();
					}
				}
			} else if (gameState == 1) {
				// Incoming ball: the 50 ms gate is measured from stateStartTime, which this branch
				// never re-stamps, so once past it the ball moves one step per drawn frame.
				currentTime = System.currentTimeMillis();
				if (currentTime - stateStartTime > 50) {
					ballX -= ballDx;
					ballY += ballDy;
					// The ball bounces once it passes 8/10 of the height; clearing canBounce
					// prevents another flip until it climbs back above half the height.
					if (ballY > screenHeight * 8 / 10 && canBounce) {
						ballDy *= -1;
						canBounce = false;
						fallSpeed = 0;
					} else if (ballY < screenHeight * 5 / 10 && !canBounce) {
						canBounce = true;
					}
					// Left of the middle, gravity grows by 0.3 per step while canBounce is true,
					// pulling the ball down toward the batsman.
					if (ballX < screenWidth / 2 && canBounce) {

						fallSpeed = fallSpeed + 0.3f;
						ballY += fallSpeed;
					}
					// A ball past the left edge ends the delivery and counts as bowled; during a
					// dismissal it waits until the walk-off resets isOut.
					if (ballX < -ballWidth && isOut == 0) {
						gameState = 0;
						fallSpeed = 0;
						ballsBowled++;
					}
				}
			} else if (gameState == 3) {
				bowlerNow = System.currentTimeMillis();
				// Run-up in 50 ms steps: step 1 shows bowler1, later steps bowler3.
				if (bowlerNow - bowlerTime > 50) {
					bowlerTime = bowlerNow;
					bowlerFrame++;
					if (bowlerFrame == 1) {
						bowlerBitmap = BitmapFactory.decodeResource(
								getResources(), R.drawable.bowler1);
					} else {
						bowlerBitmap = BitmapFactory.decodeResource(
								getResources(), R.drawable.bowler3);
					}
					// Release on step 4: the ball starts at the bowler's horizontal centre on
					// ballStartY and takes its first step at once, under the same rules as state
					// 1.
					if (bowlerFrame == 4) {
						gameState = 1;
						pitchProgress = 0;
						ballX = bowlerX + bowlerWidth / 2;
						ballY = ballStartY;
						ballX -= ballDx;
						ballY += ballDy;
						if (ballY > screenHeight * 8 / 10 && canBounce) {
							ballDy *= -1;
							canBounce = false;
							fallSpeed = 0;
						} else if (ballY < screenHeight * 5 / 10 && !canBounce) {
							canBounce = true;
						}
						if (ballX < screenWidth / 2 && canBounce) {
							fallSpeed = fallSpeed + 0.3f;
							ballY += fallSpeed;
						}
						if (ballX < -ballWidth && isOut == 0) {
							shotPlayed = false;
							gameState = 0;
							fallSpeed = 0;
							ballsBowled++;
						}

					}
				}
				canvas.drawBitmap(bowlerBitmap, null, bowlerRect, null);
			}
			// Rebuilt from the float position each frame, which also replaces any rectangle that
			// the intersect test in drawWickets shrank.
			ballRect = new Rect((int) ballX, (int) ballY, (int) (ballX + ballWidth),
					(int) (ballY + ballHeight));
			canvas.drawBitmap(ballBitmap, null, ballRect, null);
		}

		/**
		 * Labels and numbers share one x position and are lined up by leading spaces. Overs show
		 * ballsBowled / 6 and % 6, so 14 balls read 2.2. The need line shows targetRuns - runs and
		 * maxBalls - ballsBowled.
		 */
		private void drawHud(Canvas canvas) {

			canvas.drawBitmap(bottomStripBitmap, null, bottomStripRect, null);
			canvas.drawBitmap(hitBitmap, null, hitRect, null);
			canvas.drawBitmap(pauseButtonBitmap, null, pauseButtonRect, null);
			if (shotPlayed) {
				canvas.drawBitmap(scoreStripBitmap, null, scoreStripRect, null);
			}
			// Colour, bold and size set on textPaint here persist, so from the second frame on,
			// the umpire captions drawn before this method use red bold text at this size.
			textPaint.setColor(Color.YELLOW);
			canvas.drawText("Target: " + targetRuns, (screenWidth * 9) / 20,
					(screenHeight * 3) / 20, targetPaint);
			canvas.drawBitmap(overBitmap, null, overRect, null);
			canvas.drawText(" " + ballsBowled / 6 + "." + ballsBowled % 6, overRect.right,
					(screenHeight * 19) / 20, textPaint);

			textPaint.setColor(Color.RED);
			canvas.drawText("  Need", (screenWidth * 9) / 20,
					(screenHeight * 19) / 20, textPaint);
			canvas.drawText("                                       Balls",
					(screenWidth * 9) / 20, (screenHeight * 19) / 20, textPaint);
			canvas.drawText("                   Runs in", (screenWidth * 9) / 20,
					(screenHeight * 19) / 20, textPaint);
			canvas.drawBitmap(runsBitmap, null, runsRect, null);
			canvas.drawText(" " + runs + " /" + wickets, runsRect.right,
					(screenHeight * 19) / 20, textPaint);
			textPaint.setFakeBoldText(true);
			textPaint.setAntiAlias(true);
			// 2/70 of the width, about 22.9 px at 800 wide; this replaces the screenHeight / 25
			// size set at layout.
			textPaint.setTextSize((screenWidth * 2) / 70.0f);
			canvas.drawText("             "
					+ (targetRuns - runs), (screenWidth * 9) / 20,
					(screenHeight * 19) / 20, textPaint);
			canvas.drawText("                                 "
					+ (maxBalls - ballsBowled), (screenWidth * 9) / 20,
					(screenHeight * 19) / 20, textPaint);
		}

	}

	/**
	 * Freezes the game by setting pauseState to 1 and shows a modal dialog; setCancelable(false)
	 * leaves its three buttons as the only way to close it.
	 */
	private void showPauseDialog() {
		pauseState = 1;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("T20 CRICKET GAME");
		builder.setPositiveButton("Resume", new ResumeListener());
		builder.setNegativeButton("Restart", new RestartListener());
		builder.setNeutralButton("Quit", new QuitListener());
		builder.setCancelable(false);
		builder.show();
	}

	/**
	 * Returns to live play and restores the pause icon.
	 */
	final class ResumeListener implements
			DialogInterface.OnClickListener {
		@Override
		public final void onClick(
				DialogInterface dialog, int which) {
			pauseState = 0;
			pauseButtonBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.pause);
		}
	}

	/**
	 * Setting phase to 0 makes the next onDraw redo the layout and reset runs, wickets and balls.
	 * That layout sets pauseState back to 1 and shows the demo overlay until a tap, overriding the
	 * pauseState 0 set here.
	 */
	final class RestartListener implements
			DialogInterface.OnClickListener {
		@Override
		public final void onClick(
				DialogInterface dialog, int which) {
			phase = 0;
			pauseState = 0;
			pauseButtonBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.pause);
		}
	}

	/**
	 * Ends the whole process with status 1 instead of finishing the activity; no score row is
	 * saved on this path.
	 */
	final class QuitListener implements
			DialogInterface.OnClickListener {
		@Override
		public final void onClick(
				DialogInterface dialog, int which) {
			System.exit(1);
		}
	}

}
