/*
 * Drives each screen through Robolectric and checks, through the shadows, the intents it starts.
 * open builds a screen, started and viewed each take the next started intent and match it to a
 * screen class or a VIEW URL, and click and clickChild press views by id or by position. The other
 * test classes reuse open, started, text and sound. Each check consumes one intent, so the steps
 * in a test must follow the order in which the screen starts activities.
 */
package com.cyvevel.cricket.game.freedownload;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	static final String STORE = "https://play.google.com/store/apps/details?id=com.cyvevel.cricket.game.freedownload";

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		// setup runs create, start, postCreate, resume and visible, so the layout and onCreate
		// work are done when this returns.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static <T extends Activity> T open(Class<T> screen) {
		return open(screen, null);
	}

	static Intent started(Activity activity, Class<?> screen) {
		// This takes the oldest started intent not yet read; if none is left it is null, and the
		// next line throws.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	static void viewed(Activity activity, String url) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// Uri equality compares the whole string, so Sample+Studio and Sample%20Studio count as
		// different links.
		assertEquals(Uri.parse(url), intent.getData());
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	static void sound(int id) {
		Context context = RuntimeEnvironment.getApplication();
		// The one second entry, keyed by the resource's android.resource URI, lets
		// ShadowMediaPlayer prepare a player for that sound; with no entry the shadow rejects the
		// data source.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse("android.resource://"
				+ context.getPackageName() + "/" + id)), new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** The buttons of a layout that have no id, in their order. */
	static void clickChild(Activity activity, int index) {
		// The index counts every child of the screen's root layout, so index 2 means its third
		// child.
		ViewGroup content = activity.findViewById(android.R.id.content);
		((ViewGroup) content.getChildAt(0)).getChildAt(index).performClick();
	}

	/** The container holds the helper's layout, and that holds the banner view. */
	static void holdsBanner(Activity activity, int container) {
		ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(container)).getChildAt(0);
		// Exactly one child means the ad view is in place; a RevMob layout whose load never ran is
		// empty and fails here, with the screen's name as the message.
		assertEquals(activity.getClass().getName(), 1, layout.getChildCount());
	}

	@Test
	public void everyScreenHoldsItsBanners() {
		// WinActivity, one of the screens below, plays the crowd sound when it opens, so that
		// sound's entry must exist first.
		sound(R.raw.crowd);
		for (Class<? extends Activity> screen : Arrays.asList(DynamicAppWall.class, Menu_Activity.class,
				Help_Activity.class, Input_PlayerName.class, Select_Overs.class, Target_Activity.class,
				Score_Board.class, WinActivity.class, LostTheMatchActivity.class, Exit.class)) {
			holdsBanner(open(screen), R.id.AdMobAd);
		}
		// Only these screens have a second AdMob container or a RevMob one.
		holdsBanner(open(Target_Activity.class), R.id.AdMobAd2);
		holdsBanner(open(Input_PlayerName.class), R.id.RevMobAd);
		holdsBanner(open(WinActivity.class), R.id.RevMobAd);
	}

	@Test
	public void appWallLeadsToMenuStoreAndExit() {
		DynamicAppWall wall = open(DynamicAppWall.class);
		click(wall, R.id.Enter_button);
		// Idling first lets a start that the Enter button posts to the main looper arrive before
		// started reads it.
		shadowOf(Looper.getMainLooper()).idle();
		started(wall, Menu_Activity.class);
		click(wall, R.id.action_bar_rateme);
		viewed(wall, STORE);
		click(wall, R.id.action_bar_moreapps);
		viewed(wall, "https://play.google.com/store/apps/developer?id=Sample+Studio");
		wall.onBackPressed();
		started(wall, Exit.class);
		assertTrue(wall.isFinishing());
	}

	@Test
	public void menuOpensEachScreen() {
		Menu_Activity menu = open(Menu_Activity.class);
		// A positive height shows the layout gave the button room; the stub banners measure 0 by
		// 0.
		assertTrue(menu.findViewById(R.id.play).getHeight() > 0);
		click(menu, R.id.play);
		started(menu, Input_PlayerName.class);
		// Checked after the click: pressing has switched the button's image to clickonimage.
		assertEquals(R.drawable.clickonimage,
				shadowOf(((ImageButton) menu.findViewById(R.id.play)).getDrawable()).getCreatedFromResId());
		click(menu, R.id.help);
		started(menu, Help_Activity.class);
		click(menu, R.id.score);
		started(menu, Score_Board.class);
		click(menu, R.id.exit);
		started(menu, Exit.class);
		click(menu, R.id.moreapps);
		// The menu's link encodes the space as %20, while the app wall's uses +.
		viewed(menu, "https://play.google.com/store/apps/developer?id=Sample%20Studio");
		menu.onBackPressed();
		started(menu, DynamicAppWall.class);
		Help_Activity help = open(Help_Activity.class);
		help.onBackPressed();
		started(help, Menu_Activity.class);
	}

	String enterName(String typed) {
		Input_PlayerName screen = open(Input_PlayerName.class);
		((EditText) screen.findViewById(R.id.name)).setText(typed);
		click(screen, R.id.ok);
		shadowOf(Looper.getMainLooper()).idle();
		// Each call opens a fresh screen and returns the name extra that it hands on to
		// Select_Overs.
		return started(screen, Select_Overs.class).getStringExtra("name");
	}

	@Test
	public void nameIsTrimmedAndPassedOn() {
		assertEquals("Ann", enterName("  Ann "));
		// An empty name is passed on as an empty string, not rejected.
		assertEquals("", enterName(""));
	}

	@Test
	public void oversButtonsSendNameAndOvers() {
		Select_Overs screen = open(Select_Overs.class, new Intent().putExtra("name", "Ann"));
		int[] overs = {5, 10, 20};
		for (int i = 0; i < 3; i++) {
			// The root's children 2, 3 and 4 are the overs buttons, giving 5, 10 and 20 in that
			// order.
			clickChild(screen, 2 + i);
			Intent intent = started(screen, Target_Activity.class);
			assertEquals("Ann", intent.getStringExtra("name"));
			assertEquals(overs[i], intent.getIntExtra("overs", -1));
		}
	}

	@Test
	public void targetIsDrawnForTheOversAndPassedToTheGame() {
		// Each row holds the overs and the lowest and highest computer score allowed; for 10 overs
		// the score must lie between 70 and 119.
		int[][] ranges = {{5, 40, 59}, {10, 70, 119}, {20, 130, 199}};
		for (int[] range : ranges) {
			Target_Activity screen = open(Target_Activity.class,
					new Intent().putExtra("overs", range[0]).putExtra("name", "Ann"));
			int cpu = Integer.parseInt(((TextView) screen.findViewById(R.id.cpuscore)).getText().toString());
			assertTrue(cpu >= range[1] && cpu <= range[2]);
			// The shown target is the computer score plus one, so a score of 45 shows 46.
			assertEquals("" + (cpu + 1), ((TextView) screen.findViewById(R.id.randomtarget)).getText().toString());
			click(screen, R.id.ok);
			Intent game = started(screen, T20MainGame.class);
			// The game receives the computer score itself, not the shown target, as its target
			// extra.
			assertEquals(cpu, game.getIntExtra("target", -1));
			assertEquals(range[0], game.getIntExtra("over", -1));
			assertEquals("Ann", game.getStringExtra("name"));
		}
		Target_Activity bare = open(Target_Activity.class);
		assertEquals("", ((TextView) bare.findViewById(R.id.randomtarget)).getText().toString());
		click(bare, R.id.ok);
		// Without extras the target text stays empty and the game is still sent an over extra of
		// 0, not the missing-value default of -1.
		assertEquals(0, started(bare, T20MainGame.class).getIntExtra("over", -1));
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void scoreBoardShowsTheNewestThreeResults() {
		Score_Board empty = open(Score_Board.class);
		// An empty board shows empty strings, not placeholders.
		assertEquals("", text(empty, R.id.name1) + text(empty, R.id.score1) + text(empty, R.id.name3));
		T20MainGame game = Robolectric.buildActivity(T20MainGame.class).create().get();
		String[] names = {"Ann", "Bob", "Cid", "Dee"};
		for (int i = 0; i < 4; i++) {
			game.playerName = names[i];
			// This gives Ann to Dee the results 1, 2, 1, 2. The board lists the newest three first
			// and shows 2 as WON and 1 as LOST, so Ann, the oldest, drops off.
			game.result = 1 + i % 2;
			game.saveScore();
		}
		Score_Board board = open(Score_Board.class);
		assertEquals("Dee WON Cid LOST Bob WON", text(board, R.id.name1) + " " + text(board, R.id.score1) + " "
				+ text(board, R.id.name2) + " " + text(board, R.id.score2) + " "
				+ text(board, R.id.name3) + " " + text(board, R.id.score3));
	}

	static void shares(Activity activity, int button) {
		File image = new File(Environment.getExternalStorageDirectory(), "promotional_bottle_photo_frames.jpg");
		// Deleting the file first means a positive length proves that the share button wrote it
		// anew.
		image.delete();
		clickChild(activity, button);
		assertTrue(image.length() > 0);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the SEND intent as EXTRA_INTENT, and its text must hold the store
		// link.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(STORE));
	}

	@Test
	public void winScreenCheersAnimatesAndShares() throws Exception {
		sound(R.raw.crowd);
		List<MediaPlayer> players = new ArrayList<>();
		// Every player the screen creates is recorded, so players.get(0) is the first one, the
		// crowd sound started on opening.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		WinActivity win = open(WinActivity.class);
		assertTrue(players.get(0).isPlaying());
		// At most 30 real waits of 150 ms, about 4.5 seconds, each followed by a looper drain; the
		// loop stops once frame passes 15, and the check needs it to be exactly 16.
		for (int tick = 0; tick < 30 && win.frame <= 15; tick++) {
			Thread.sleep(150);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(16, win.frame);
		assertNotNull(win.findViewById(R.id.imageView1).getBackground());
		// On the win screen child 3 opens the score board and child 4 shares; on the lost screen
		// child 2 is the score board, child 3 shares and child 4 goes back to Select_Overs.
		clickChild(win, 3);
		started(win, Score_Board.class);
		shares(win, 4);
		win.onBackPressed();
		started(win, Menu_Activity.class);
	}

	@Test
	public void lostScreenLeadsOnAndShares() {
		LostTheMatchActivity lost = open(LostTheMatchActivity.class);
		clickChild(lost, 2);
		started(lost, Score_Board.class);
		clickChild(lost, 4);
		started(lost, Select_Overs.class);
		shares(lost, 3);
		lost.onBackPressed();
		started(lost, Menu_Activity.class);
	}

	@Test
	public void exitAsksForARatingUntilTheUserAgrees() {
		open(Exit.class);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.NO_button).performClick();
		// NO only dismisses the dialog; the next Exit asks again.
		assertFalse(dialog.isShowing());
		Exit exit = open(Exit.class);
		dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.YES_button).performClick();
		// YES stores RATEME as false in the default preferences, opens the store page and finishes
		// the screen.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(exit).getBoolean("RATEME", true));
		viewed(exit, STORE);
		assertTrue(exit.isFinishing());
		exit = open(Exit.class);
		// The latest dialog is the dismissed one from before, so this Exit showed no new dialog.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		click(exit, R.id.exit);
		assertTrue(exit.isFinishing());
		exit = open(Exit.class);
		exit.onBackPressed();
		// Back from Exit leads to the app wall, not out of the app.
		started(exit, DynamicAppWall.class);
	}
}
