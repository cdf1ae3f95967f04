/*
 * Finds the launcher activity from the manifest's launch intent and starts it as the platform
 * would. It then checks that the activity shows four tabs with the expected labels and icons and
 * that every raw sound can be played. The tab arrays are matched by index. Raw sounds are found by
 * reflection over R.raw, so a sound added later is covered with no change here.
 */
package com.dorvoro.catsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.widget.TabHost;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTabHost;

/**
 * Starts the launcher activity that the manifest names, as the README's start command does, and
 * prints what opened.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherOpensFourTabsAndLoadsAllSounds() throws Exception {
		CatApp app = (CatApp) RuntimeEnvironment.getApplication();
		// Robolectric resolves this from the manifest's launcher entry, so the test follows the
		// manifest rather than a class named here.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		// The name is printed before the asserts, so it shows in the output even when the checks
		// fail.
		System.out.println("Opened " + activity.getClass().getName());

		assertEquals(MainActivity.class, launcher);
		// The launcher is cast to TabActivity here; the assert on the line above has already
		// confirmed it is MainActivity.
		ShadowTabHost tabHost = shadowOf(((TabActivity) activity).getTabHost());
		String[] tags = {"meowingCats", "fightingCats", "purrCats", "angryCats"};
		String[] labels = {"Meowing", "Fighting", "Purr", "Angry"};
		int[] icons = {R.drawable.ic_tab_cat_meowing, R.drawable.ic_tab_cat_fighting,
				R.drawable.ic_tab_cat_purr, R.drawable.ic_tab_cat_angry};
		for (int i = 0; i < tags.length; i++) {
			TabHost.TabSpec spec = tabHost.getSpecByTag(tags[i]);
			System.out.println("Tab " + tags[i] + ": " + shadowOf(spec).getIndicatorLabel());
			assertEquals(labels[i], shadowOf(spec).getIndicatorLabel());
			// The icon is matched by the resource id its drawable was created from.
			assertEquals(icons[i], shadowOf(shadowOf(spec).getIndicatorIcon()).getCreatedFromResId());
		}
		// Each field of R.raw is a raw resource id whose name is the key that playSound takes, so
		// every bundled sound is played once.
		for (Field sound : R.raw.class.getFields()) {
			app.playSound(sound.getName());
			// The field name is the failure message, so a failure names the sound that did not
			// play.
			assertTrue(sound.getName(), shadowOf(app.getSoundPool()).wasResourcePlayed(sound.getInt(null)));
		}
	}
}
