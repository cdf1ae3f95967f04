/*
 * Changes every setting on the preferences screen and checks that CatApp sees each change at once,
 * with no restart in between. MainActivity is built first so that the app has set itself up before
 * the screen is shown. Each list preference is walked through all of its entry values. Every value
 * must come back as the same float from the matching getter, and every tilt sound offered must be
 * one that playSound accepts.
 */
package com.dorvoro.catsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.CheckBoxPreference;
import android.preference.ListPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsActivityTest {

	@Test
	public void everyChoiceOnTheScreenReachesCatApp() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		CatApp app = (CatApp) main.getApplication();
		PrefsActivity prefs = Robolectric.buildActivity(PrefsActivity.class).setup().get();

		((CheckBoxPreference) prefs.findPreference("use_rotation_sounds")).setChecked(true);
		// The getter is checked right after the setter, so the change has to reach CatApp while
		// the screen is still open.
		assertTrue(app.isUseRotationSounds());
		((CheckBoxPreference) prefs.findPreference("screen_lock")).setChecked(false);
		assertFalse(app.isScreenLock());
		ListPreference position = (ListPreference) prefs.findPreference("phone_position");
		// Every entry value is parsed as a float and compared: choosing "45.0", for example, must
		// make getPhonePosition return 45.0f.
		for (CharSequence value : position.getEntryValues()) {
			position.setValue(value.toString());
			assertEquals(Float.valueOf(value.toString()), app.getPhonePosition());
		}
		ListPreference precision = (ListPreference) prefs.findPreference("rotation_precision");
		for (CharSequence value : precision.getEntryValues()) {
			precision.setValue(value.toString());
			assertEquals(Float.valueOf(value.toString()), app.getRotationPrecision());
		}
		// Each tilt sound offered is one that CatApp has loaded; an unknown key would throw.
		for (String key : new String[] {"cats_roll_left", "cats_roll_right", "cats_pitch_to", "cats_pitch_from"}) {
			for (CharSequence sound : ((ListPreference) prefs.findPreference(key)).getEntryValues()) {
				app.playSound(sound.toString());
			}
		}
	}
}
