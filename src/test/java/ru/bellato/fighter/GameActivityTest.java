/*
 * Plays GameActivity's fight without a real surface. start() builds the activity for location 0
 * and a separate GameManager over the view's GameState. The tests advance frames by calling
 * refreshCanvas on an off-screen 480×800 canvas, and taps reach the view as touch events. They
 * check scoring, combo, achievements stored in preferences, the end of the round, the back dialog,
 * and that the surface callbacks start and stop the render thread.
 */
package ru.bellato.fighter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	/**
	 * tap computes its coordinates from the same WIDTH and HEIGHT as the canvas, so the two stay
	 * in step.
	 */
	private static final int WIDTH = 480, HEIGHT = 800;

	private SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	private Canvas canvas = new Canvas(Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888));
	private GameActivity game;
	private GameView view;
	private GameState state;
	private GameManager frames;

	private void start() {
		prefs.edit().putInt("location", 0).commit();
		game = Robolectric.buildActivity(GameActivity.class).setup().get();
		view = (GameView) game.findViewById(R.id.gameFrame);
		state = view.state;
		// This GameManager is never started; it only draws frames on the test's own thread.
		frames = new GameManager(view.getHolder(), state);
	}

	/** Draws frames, as the render thread does, until done holds; ten seconds at most. */
	private void drawUntil(Callable<Boolean> done) throws Exception {
		// When the state never changes, the deadline fails the test with an assertion instead of
		// letting it hang.
		long end = System.currentTimeMillis() + 10000;
		while (!done.call()) {
			assertTrue(System.currentTimeMillis() < end);
			frames.refreshCanvas(canvas);
			Thread.sleep(5);
		}
	}

	/** Starts a round and plays it up to the end of the 3-2-1-FIGHT! countdown. */
	private void fight() throws Exception {
		start();
		drawUntil(() -> state.loaded);
		drawUntil(() -> state.block.state == 4);
	}

	/** Touches the middle of a zone, numbered as the blocks are, and draws the next frame. */
	private void tap(int zone) {
		int top = (int) (HEIGHT * ResourcesLoader.HERO_TOP_COEF);
		int height = (int) (HEIGHT * ResourcesLoader.BTN_HEIGHT_COEF);
		int width = WIDTH / 3;
		// Zones 1 to 9 run row by row across three columns of 160 px. Zone 5 gives column (5-1)%3
		// = 1 and row (5-1)/3 = 1, so x = 160 + 80 = 240 and y is the hero top plus one and a half
		// button heights.
		float x = (zone - 1) % 3 * width + width / 2;
		float y = top + (zone - 1) / 3 * height + height / 2;
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		frames.refreshCanvas(canvas);
	}

	/** Hits the block shown, shown ago milliseconds before, and gives the points scored. */
	private long hit(long ago) {
		long before = state.counter.score;
		// Back-dating showTime sets how long the block appears to have been shown, and so the
		// speed part of the points.
		state.block.showTime = System.currentTimeMillis() - ago;
		tap(state.block.current);
		return state.counter.score - before;
	}

	@Test
	public void aRoundLoadsScoresHitsResetsOnMissesAndEndsInTheResult() throws Exception {
		fight();
		tap(state.block.current);
		assertTrue(state.counter.score > 0);
		assertEquals(1, state.combo.counter);
		long score = state.counter.score;
		// current % 9 + 1 is always a different zone in 1..9 (block 9 gives 1, block 4 gives 5),
		// so this tap is a miss.
		tap(state.block.current % 9 + 1);
		assertEquals(0, state.combo.counter);
		assertEquals(score, state.counter.score);

		// Cutting the timer down lets the round end within drawUntil's ten-second limit.
		state.timer.timer = 1000;
		drawUntil(() -> state.timer.timer == 0);
		assertTrue(MenuActivityTest.played(state.timer, R.raw.beep));
		// The main looper is idled before the started intent is read, so work posted there at the
		// end of the round has run.
		shadowOf(Looper.getMainLooper()).idle();
		Intent result = shadowOf(game).getNextStartedActivity();
		assertEquals(EndActivity.class.getName(), result.getComponent().getClassName());
		assertEquals(score, result.getLongExtra("SCORE", -1));
		assertTrue(game.isFinishing());
	}

	@Test
	public void pointsFollowSpeedComboBangAndTheSequenceEnd() throws Exception {
		fight();
		// The asserted sums give a speed part of 40, 20 and 10 for hits after 0, 400 and 1000 ms.
		// Each hit after the first also adds 10 for the running combo, and the hit that ends the
		// sequence adds 100 more.
		assertEquals(40, hit(0));
		assertEquals(40 + 10 + 10, hit(0));
		assertEquals(20 + 10, hit(400));
		// The loop stops once the next hit would end the combo sequence, so only the hit after it
		// earns the extra 100.
		while (!state.block.isEndOfCombo()) {
			assertEquals(10 + 10, hit(1000));
		}
		assertEquals(10 + 10 + 100, hit(1000));
	}

	@Test
	public void passingTheThresholdsStoresTheAchievements() throws Exception {
		fight();
		// Each counter is set just below a value and then pushed past it by one hit: three combo
		// values and four score values, for the seven ACH_n_OPEN flags checked below.
		for (int combo : new int[] {20, 40, 80}) {
			state.combo.counter = combo;
			hit(1000);
		}
		for (long score : new long[] {9990, 14990, 19990, 24990}) {
			state.counter.score = score;
			hit(1000);
		}
		// Achievement.unlock answers through the main looper, so it is idled before the
		// preferences are read.
		shadowOf(Looper.getMainLooper()).idle();
		for (int n = 1; n <= 7; n++) {
			assertTrue(prefs.getBoolean("ACH_" + n + "_OPEN", false));
		}
	}

	@Test
	public void backPausesAndAsksNoResumesYesFinishes() {
		start();
		// Negative comes first and resumes the game, so the second back press starts from an
		// unpaused state; positive then finishes the activity.
		for (int button : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
			game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			assertTrue(state.gamePaused);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(game.getString(R.string.exit_confirm), shadowOf(dialog).getMessage().toString());
			dialog.getButton(button).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(button == DialogInterface.BUTTON_NEGATIVE, !state.gamePaused);
			assertEquals(button == DialogInterface.BUTTON_POSITIVE, game.isFinishing());
		}
	}

	private static boolean renderThreadRuns() {
		// Thread.getAllStackTraces lists only live threads, so this is true while any GameManager
		// is running.
		return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t instanceof GameManager);
	}

	@Test
	public void theSurfaceCallbacksStartAndStopTheRenderThread() {
		start();
		SurfaceHolder holder = view.getHolder();
		// The fake holder's callbacks include the GameView itself, which registered in its
		// constructor.
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		assertTrue(renderThreadRuns());
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceDestroyed(holder);
		}
		// This holds right away only because surfaceDestroyed joins the thread before it returns.
		assertFalse(renderThreadRuns());
	}
}
