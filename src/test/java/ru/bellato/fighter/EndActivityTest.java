/*
 * Drives EndActivity under Robolectric. Each test seeds the default shared preferences with the
 * location and progress, then builds the activity with the score in the "SCORE" extra. It then
 * checks the total text, the stored best and max_level, the delayed back and post buttons, and
 * posting to the in-memory leaderboard.
 */
package ru.bellato.fighter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EndActivityTest {

	private SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	/**
	 * The location is committed first, so it is already in the preferences when setup() takes the
	 * activity through create, start and resume.
	 */
	private EndActivity end(int location, long score) {
		prefs.edit().putInt("location", location).commit();
		return Robolectric.buildActivity(EndActivity.class, new Intent().putExtra("SCORE", score)).setup().get();
	}

	private String total(EndActivity end) {
		return ((TextView) end.findViewById(R.id.total)).getText().toString();
	}

	/** Clicks the button once the screen's 1.5 s delay has passed, and runs the main looper. */
	private void clickWhenReady(EndActivity end, int button) throws InterruptedException {
		// 1600 ms is 100 ms past the 1.5 s delay, so the click lands after it; the second test
		// shows that an earlier click is ignored.
		Thread.sleep(1600);
		end.findViewById(button).performClick();
		// Score callbacks are posted to the main looper, so it must be idled before their effects
		// can be checked.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aHighScoreAtTheLimitOpensTheNextLocation() {
		// With max_level 1 and a best of 5000 at location 1, a score of 18000 beats the best; as
		// asserted, it is stored, max_level goes to 2 and the level_open line is added.
		prefs.edit().putInt("max_level", 1).putLong("location_1_best", 5000).commit();
		EndActivity end = end(1, 18000);
		assertEquals(end.getString(R.string.high_score) + " 18000\n" + end.getString(R.string.level_open), total(end));
		assertEquals(18000, prefs.getLong("location_1_best", 0));
		assertEquals(2, prefs.getInt("max_level", 0));
	}

	@Test
	public void replayingALowerLocationRaisesNothingAndBackWaitsForTheDelay() throws Exception {
		// Location 0 is below max_level 2 and 12000 is below its best of 20000, so only the plain
		// total is shown and neither stored value changes.
		prefs.edit().putInt("max_level", 2).putLong("location_0_best", 20000).commit();
		EndActivity end = end(0, 12000);
		assertEquals(end.getString(R.string.total) + " 12000", total(end));
		assertEquals(20000, prefs.getLong("location_0_best", 0));
		assertEquals(2, prefs.getInt("max_level", 0));

		// This click comes before the delay, so the screen must not finish yet.
		end.findViewById(R.id.back_to_menu).performClick();
		assertFalse(end.isFinishing());
		clickWhenReady(end, R.id.back_to_menu);
		assertTrue(end.isFinishing());
	}

	@Test
	public void postSendsTheScoreToTheLocationsBoardAndFinishes() throws Exception {
		EndActivity end = end(2, 700);
		clickWhenReady(end, R.id.post);
		assertTrue(end.isFinishing());
		// The board of location 2 now holds 700, so the same score is no new high score there.
		final boolean[] higher = {true};
		// Score keeps the best per leaderboard id in a static map, so a second submit of 700 is
		// not above the stored value and reports false.
		new Score(700, null).submitTo(new Leaderboard("1169997"), new Score.SubmitToCB() {
			public void onSuccess(boolean newHighScore) {
				higher[0] = newHighScore;
			}
			public void onFailure(String errorMessage) {
			}
		});
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(higher[0]);
	}

	@Test
	public void postWithoutALeaderboardShowsTheErrorAndEnablesPostAgain() throws Exception {
		// For location 7 the post fails; the failure message is expected inside the toast's
		// parentheses.
		EndActivity end = end(7, 700);
		clickWhenReady(end, R.id.post);
		assertTrue(ShadowToast.getTextOfLatestToast().matches("Error \\(.+\\) posting score"));
		assertTrue(end.findViewById(R.id.post).isEnabled());
		assertFalse(end.isFinishing());
	}
}
