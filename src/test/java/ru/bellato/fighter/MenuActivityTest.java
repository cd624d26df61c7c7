/*
 * Checks MenuActivity under Robolectric: its buttons and single ad banner, the screens its buttons
 * start, the click sound that follows sound_on, the vote dialog on exit, and the dashboard
 * opening. Two static helpers read private fields by reflection. played is also used by
 * GameActivityTest to ask whether a SoundPool played a raw resource.
 */
package ru.bellato.fighter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.SoundPool;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	/**
	 * getDeclaredField looks only at the object's own class, not its superclasses, and throws
	 * NoSuchFieldException when the field is absent there.
	 */
	static Object field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	/** Whether the owner's SoundManager, in its field "manager", played the raw sound. */
	static boolean played(Object owner, int raw) throws Exception {
		// Goes two fields deep, owner.manager.pool, and asks Robolectric's SoundPool shadow
		// whether that resource id was played.
		SoundPool pool = (SoundPool) field(field(owner, "manager"), "pool");
		return shadowOf(pool).wasResourcePlayed(raw);
	}

	@Test
	public void startsWithItsFourButtonsAndOneBanner() {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		for (int id : new int[] {R.id.play, R.id.options, R.id.exit, R.id.feint}) {
			assertTrue(menu.findViewById(id).isShown());
		}
		LinearLayout ads = (LinearLayout) menu.findViewById(R.id.adContainer1);
		assertEquals(1, ads.getChildCount());
		// The banner is found by its tag, so the view in the container must carry AD_MOB_TAG.
		assertNotNull(ads.findViewWithTag("AD_MOB_TAG"));
	}

	@Test
	public void playAndOptionsOpenTheirScreensWithAClickWhileSoundIsOn() throws Exception {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		menu.findViewById(R.id.play).performClick();
		assertEquals(SelectActivity.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		assertTrue(played(menu, R.raw.push));
		menu.findViewById(R.id.options).performClick();
		assertEquals(OptionsActivity.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void noClickWhileSoundIsOff() throws Exception {
		// sound_on is committed before the menu is built, so the menu starts with sound off.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("sound_on", false).commit();
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		menu.findViewById(R.id.play).performClick();
		assertFalse(played(menu, R.raw.push));
	}

	@Test
	public void exitAsksForAVoteAndOkOpensTheStore() {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		menu.findViewById(R.id.exit).performClick();
		Dialog vote = ShadowDialog.getLatestDialog();
		assertEquals(menu.getString(R.string.voteTitle), shadowOf(vote).getTitle().toString());
		vote.findViewById(R.id.voteOk).performClick();
		// The OK click stores VOTE_OFF, starts a VIEW intent for the game's store page, and
		// finishes the menu.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(menu).getBoolean("VOTE_OFF", false));
		Intent market = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=ru.bellato.fighter", market.getDataString());
		assertTrue(menu.isFinishing());
	}

	@Test
	public void openFeintButtonOpensTheDashboardForTheGame() throws Exception {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		menu.findViewById(R.id.feint).performClick();
		// Reading the field with a null owner shows that NAME_OPENFEINT is static; it is private,
		// so it is reached by reflection.
		Field name = MenuActivity.class.getDeclaredField("NAME_OPENFEINT");
		name.setAccessible(true);
		// Dashboard.open logs one info line tagged OpenFeint that ends with the name kept in the
		// settings passed to OpenFeint.initialize.
		ShadowLog.LogItem item = ShadowLog.getLogsForTag("OpenFeint").get(0);
		assertEquals(Log.INFO, item.type);
		assertTrue(item.msg.endsWith((String) name.get(null)));
	}
}
