/*
 * Each test starts from newGame, which registers both sounds the game plays and opens a five over
 * match, 30 balls, chasing 50 as Ann. play then leaves the demo, and the helpers set gameState,
 * the ball's position and its hit speeds directly, skipping the bowl. The canvas records every
 * drawText string into texts, and draw clears the list first, so text checks see a single frame.
 * The checks read the game's public fields and the intents it starts.
 */
package com.cyvevel.cricket.game.freedownload;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** A match on an 800x480 screen, driven by draws and touches; the time fields are set back instead of waiting. */
@RunWith(RobolectricTestRunner.class)
public class T20MainGameTest {

	T20MainGame game;
	View view;
	List<String> texts = new ArrayList<>();
	Canvas canvas = new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888)) {
		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			texts.add(text);
		}
	};

	@Before
	public void newGame() {
		// Both sounds must be registered before the activity creates its players.
		ScreensTest.sound(R.raw.crowd);
		ScreensTest.sound(R.raw.hit);
		game = Robolectric.buildActivity(T20MainGame.class,
				new Intent().putExtra("target", 50).putExtra("over", 5).putExtra("name", "Ann")).setup().get();
		view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
	}

	void draw() {
		texts.clear();
		view.draw(canvas);
	}

	void press(float x, float y) {
		// A down event at the given point, sent through the activity so it reaches whichever view
		// handles touches.
		game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	/** Lays out, leaves the demo with a press in the middle, and draws once in play. */
	void play() {
		draw();
		// A press in the middle leaves the demo.
		press(400, 200);
		draw();
	}

	/** A swing at a ball in front of the bat, at the given height. */
	void swingAt(float ballY) {
		// gameState 1 is a bowled ball on its way to the bat. The press at the lower right swings,
		// and moving batsmanTime back 300 makes the bat's timed step due at the next draw.
		game.gameState = 1;
		game.ballX = 150;
		game.ballY = ballY;
		press(700, 450);
		game.batsmanTime -= 300;
		draw();
	}

	/** Draws, with each wait passed, until the umpire's signal has cleared. */
	void untilSignalClears() {
		// At most 10 rounds, each moving umpireTime back 600 before drawing.
		for (int i = 0; i < 10 && game.umpireSignal != 0; i++) {
			game.umpireTime -= 600;
			draw();
		}
	}

	@Test
	public void demoWaitsForAPressThenTheBowlerBowls() {
		draw();
		draw();
		// Two draws lay out the demo: phase 1 with the ball parked at x 800, the right edge.
		assertEquals(1, game.phase);
		assertEquals(800, game.ballX, 0);
		press(400, 200);
		assertEquals(2, game.phase);
		assertTrue(game.hitSound.isPlaying());
		draw();
		assertEquals(0, game.gameState, 0);
		// Moving the start back 4000 ends the wait, and gameState 3, the bowler's run, begins.
		game.stateStartTime -= 4000;
		draw();
		assertEquals(3, game.gameState, 0);
		// Four 100 ms bowler steps end in the release, gameState 1.
		for (int i = 0; i < 4; i++) {
			game.bowlerTime -= 100;
			draw();
		}
		assertEquals(1, game.gameState, 0);
		float released = game.ballX;
		game.stateStartTime -= 100;
		draw();
		// Once released, the ball moves left, towards the bat.
		assertTrue(game.ballX < released);
	}

	/** Draws until the struck ball crosses 9/10 of the width, then until it has left the screen; returns the signal. */
	int playOut() {
		// At most 60 frames for a signal, then at most 20 more while the ball is still in play,
		// gameState 2.
		for (int frame = 0; frame < 60 && game.umpireSignal == 0; frame++) {
			draw();
		}
		int signal = game.umpireSignal;
		untilSignalClears();
		for (int frame = 0; frame < 20 && game.gameState == 2; frame++) {
			draw();
		}
		return signal;
	}

	/** A ball struck straight on from the far side at the given height. */
	void strike(float ballY) {
		// The ball starts at x 700, moving right by 20 a step, level and with no lob.
		game.gameState = 2;
		game.ballX = 700;
		game.ballY = ballY;
		game.hitDx = 20;
		game.hitDy = 0;
		game.lobSpeed = 0;
	}

	@Test
	public void aSwingMeetsTheBallAndItsHeightSetsTheRuns() {
		play();
		swingAt(200);
		assertEquals(2, game.gameState, 0);
		assertTrue(game.hitDx > 0);
		assertEquals(6, playOut());
		assertEquals(6, game.runs);
		assertEquals(1, game.ballsBowled);
		float[] heights = {120, 200, 280, 400};
		int[] runs = {4, 3, 2, 1};
		// A struck ball's height sets the runs: 120 gives 4, 200 gives 3, 280 gives 2 and 400
		// gives 1. With the swing's 6 that makes 16 runs from five balls.
		for (int i = 0; i < 4; i++) {
			strike(heights[i]);
			assertEquals(runs[i], playOut());
		}
		assertEquals(16, game.runs);
		assertEquals(5, game.ballsBowled);
		swingAt(250);
		// The swing aims the ball at a point hitDistance above stumpYs[1]: from x 150 and height
		// 250, hitDy is (stumpYs[1] - hitDistance - 250) / (stumpXs[1] - 150) * 20, for a step of
		// 20 in x.
		assertEquals((game.stumpYs[1] - game.hitDistance - 250) / (game.stumpXs[1] - 150) * 20, game.hitDy, 0.001);
		assertEquals(0, game.stumpYs[0], 0);
	}

	/** A bowled ball just in front of the stumps, drawn on until it has hit them. */
	void bowlAtTheStumps() {
		// The ball starts at x 30, height 300; three draws take it into the stumps.
		game.gameState = 1;
		game.ballX = 30;
		game.ballY = 300;
		draw();
		draw();
		draw();
	}

	/** The six steps of the out animation, each after its wait. */
	void outAnimation() {
		for (int i = 0; i < 6; i++) {
			game.lastOutTime -= 400;
			draw();
		}
	}

	@Test
	public void aBallOnTheStumpsTakesOneWicket() {
		play();
		bowlAtTheStumps();
		assertEquals(1, game.isOut);
		assertEquals(1, game.wickets);
		// Signal 7 is the one the game raises for an out.
		assertEquals(7, game.umpireSignal);
		outAnimation();
		assertEquals(0, game.isOut);
		assertEquals(1, game.wickets);
		// After the animation the batsman is reset to x 800 / 30 = 26, using integer division, and
		// to a height of 480 * 4 / 10 = 192.
		assertEquals(800 / 30, game.batsmanX);
		assertEquals(480 * 4 / 10, game.batsmanHeight);
	}

	void assertResult(Class<?> screen, String result) {
		// The game starts the result screen and finishes, and its saved score shows as the newest
		// entry on the board.
		ScreensTest.started(game, screen);
		assertTrue(game.isFinishing());
		Score_Board board = ScreensTest.open(Score_Board.class);
		assertEquals("Ann " + result, ScreensTest.text(board, R.id.name1) + " " + ScreensTest.text(board, R.id.score1));
	}

	@Test
	public void reachingTheTargetWins() {
		play();
		// At 50 the target is only matched; the single from a strike at height 400 takes the runs
		// to 51 and wins.
		game.runs = game.lastRuns = 50;
		strike(400);
		playOut();
		assertEquals(51, game.runs);
		assertResult(WinActivity.class, "WON");
	}

	@Test
	public void theLastBallShortOfTheTargetOrTheTenthWicketLoses() {
		play();
		// Ball 30 of 30 gives 1 run here, far short of 50, so the match is lost.
		game.ballsBowled = 29;
		strike(400);
		playOut();
		draw();
		assertResult(LostTheMatchActivity.class, "LOST");
		// newGame rebuilds the activity, so one test can play several matches.
		newGame();
		play();
		game.ballsBowled = 29;
		game.gameState = 1;
		// The ball sits just past the left edge, still moving, so the next draw counts it as
		// bowled without a hit.
		game.ballX = -game.ballWidth;
		game.ballDx = 1;
		game.stateStartTime -= 100;
		draw();
		assertEquals(30, game.ballsBowled);
		draw();
		assertResult(LostTheMatchActivity.class, "LOST");
		newGame();
		play();
		// The tenth wicket ends the match once its out animation has played.
		game.wickets = 9;
		bowlAtTheStumps();
		assertEquals(10, game.wickets);
		outAnimation();
		assertResult(LostTheMatchActivity.class, "LOST");
	}

	@Test
	public void pauseOffersResumeAndRestart() {
		play();
		// The press at the lower left, or the P key below, pauses. The dialog's positive button
		// resumes, its neutral button quits, and its negative button restarts.
		press(40, 460);
		assertEquals(1, game.pauseState);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Quit", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, game.pauseState);
		game.runs = 12;
		game.wickets = 2;
		game.ballsBowled = 7;
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_P));
		assertEquals(1, game.pauseState);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		draw();
		assertEquals(1, game.phase);
		// A restart returns the game to the demo with runs, wickets and balls all at zero.
		assertEquals(0, game.runs + game.wickets + game.ballsBowled);
	}

	@Test
	public void theHudShowsTargetOversAndScore() {
		play();
		game.runs = 12;
		game.wickets = 2;
		game.ballsBowled = 14;
		draw();
		assertTrue(texts.toString(), texts.contains("Target: 51"));
		// The HUD shows the target plus one; 14 balls show as 2.2, meaning two overs and two
		// balls, and the score shows as runs /wickets.
		assertTrue(texts.contains(" 2.2"));
		assertTrue(texts.contains(" 12 /2"));
	}
}
