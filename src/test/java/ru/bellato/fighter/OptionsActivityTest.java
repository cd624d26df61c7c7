/*
 * Checks that OptionsActivity's sound and vibro views flip the sound_on and vibro_on preferences
 * and swap their on and off backgrounds. It also checks that a freshly built activity shows the
 * stored state.
 */
package ru.bellato.fighter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsActivityTest {

	static int background(View view) {
		// Robolectric's drawable shadow reports the resource id the background was created from,
		// so the drawable can be compared by id.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void clicksFlipTheStoredSettingsAndTheirBackgrounds() {
		OptionsActivity options = Robolectric.buildActivity(OptionsActivity.class).setup().get();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(options);
		View sound = options.findViewById(R.id.sound);
		View vibro = options.findViewById(R.id.vibro);
		sound.performClick();
		vibro.performClick();
		assertFalse(prefs.getBoolean("sound_on", true));
		assertFalse(prefs.getBoolean("vibro_on", true));
		assertEquals(R.drawable.sound_off, background(sound));
		assertEquals(R.drawable.vibro_off, background(vibro));
		// A second click turns sound back on while vibro stays off, so the new activity below must
		// rebuild mixed states from the preferences.
		sound.performClick();
		assertTrue(prefs.getBoolean("sound_on", false));
		assertEquals(R.drawable.sound_on, background(sound));

		OptionsActivity again = Robolectric.buildActivity(OptionsActivity.class).setup().get();
		assertEquals(R.drawable.sound_on, background(again.findViewById(R.id.sound)));
		assertEquals(R.drawable.vibro_off, background(again.findViewById(R.id.vibro)));
	}
}
