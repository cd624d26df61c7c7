/*
 * Checks SelectActivity against seeded preferences. max_level decides which location buttons are
 * enabled, and each button shows the location text with its stored best. A click stores the
 * location and starts GameActivity.
 */
package ru.bellato.fighter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectActivityTest {

	@Test
	public void showsOpenLocationsWithTheirBestAndStartsTheFight() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		// With max_level 1, locations 0 and 1 are open and 2 is not; location 0 has no stored
		// best, so it shows 0.
		prefs.edit().putInt("max_level", 1).putLong("location_1_best", 12345).commit();
		SelectActivity select = Robolectric.buildActivity(SelectActivity.class).setup().get();
		Button first = (Button) select.findViewById(R.id.location_0);
		Button second = (Button) select.findViewById(R.id.location_1);
		assertEquals(select.getString(R.string.loc_0_text) + " 0 pts.", first.getText().toString());
		// 12345 is expected with a grouping comma, so this text assumes a default locale that
		// groups digits with commas.
		assertEquals(select.getString(R.string.loc_1_text) + " 12,345 pts.", second.getText().toString());
		assertTrue(second.isEnabled());
		assertFalse(select.findViewById(R.id.location_2).isEnabled());

		second.performClick();
		assertEquals(1, prefs.getInt("location", 0));
		assertEquals(GameActivity.class.getName(),
				shadowOf(select).getNextStartedActivity().getComponent().getClassName());
	}
}
