/*
 * Opens each of MainActivity's tabs as its own activity, built from the intent in the tab spec,
 * and clicks its buttons. Sounds must match by name: button i on a tab plays the raw sound made of
 * the tab's prefix and i. Plays and stops are read through StoppingSoundPool. The loop checkbox
 * and the set of started streams must be shared across tabs and kept up to date.
 */
package com.dorvoro.catsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

/**
 * Each tab started from its intent in MainActivity's tab host, as the app starts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StoppingSoundPool.class)
public class TabsTest {
	/**
	 * Button i on a tab maps to index i - 1, so a tab with n sounds uses the first n entries.
	 */
	private static final int[] BUTTONS = {R.id.cat_btn_1, R.id.cat_btn_2, R.id.cat_btn_3,
			R.id.cat_btn_4, R.id.cat_btn_5, R.id.cat_btn_6, R.id.cat_btn_7, R.id.cat_btn_8,
			R.id.cat_btn_9};
	private MainActivity main;
	private StoppingSoundPool soundPool;

	@Before
	public void startMain() {
		// MainActivity is built first, so CatApp has its sounds loaded before any tab activity
		// plays one.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		soundPool = Shadow.extract(((CatApp) main.getApplication()).getSoundPool());
	}

	private ActivityController<? extends Activity> openTab(String tag) throws Exception {
		// The tab's activity is started directly from the intent that its spec holds, with the
		// same component and extras the tab host would use.
		Intent intent = shadowOf(shadowOf(main.getTabHost()).getSpecByTag(tag)).getContentAsIntent();
		Class<? extends Activity> tab =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(tab, intent).setup();
	}

	private void assertButtonsPlay(String tag, String sounds, int count) throws Exception {
		Activity tab = openTab(tag).get();
		for (int i = 1; i <= count; i++) {
			// The played list is cleared before each click, so a count of 1 means this click
			// played its sound exactly once.
			soundPool.clearPlayed();
			tab.findViewById(BUTTONS[i - 1]).performClick();
			// The expected sound is found by name: for prefix "cats_purr_" and i = 2, it is the
			// R.raw field cats_purr_2.
			int sound = R.raw.class.getField(sounds + i).getInt(null);
			assertEquals(sounds + i, 1, soundPool.getResourcePlaybacks(sound).size());
		}
	}

	@Test
	public void meowingButtonsPlayTheirSounds() throws Exception {
		assertButtonsPlay("meowingCats", "cats_meowing_", 9);
	}

	@Test
	public void fightingButtonsPlayTheirSounds() throws Exception {
		assertButtonsPlay("fightingCats", "cats_fighting_", 3);
	}

	@Test
	public void purrButtonsPlayTheirSounds() throws Exception {
		assertButtonsPlay("purrCats", "cats_purr_", 4);
	}

	@Test
	public void angryButtonsPlayTheirSounds() throws Exception {
		assertButtonsPlay("angryCats", "cats_angry_", 6);
	}

	@Test
	public void loopBoxIsSharedAndUncheckingStopsStreams() throws Exception {
		// The fighting tab is opened before the loop box is checked on the meowing tab, so it can
		// only show the new state if it reads the shared setting again.
		ActivityController<? extends Activity> fighting = openTab("fightingCats");
		Activity meowing = openTab("meowingCats").get();
		meowing.findViewById(R.id.loopCheckBox).performClick();
		meowing.findViewById(R.id.cat_btn_1).performClick();
		// A SoundPool loop count of -1 means the sound repeats until it is stopped.
		assertEquals(-1, soundPool.getResourcePlaybacks(R.raw.cats_meowing_1).get(0).loop);

		// The fighting tab's box is expected to show checked after a pause and resume, even though
		// it was ticked on the other tab.
		CheckBox fightingLoop = fighting.pause().resume().get().findViewById(R.id.loopCheckBox);
		assertTrue(fightingLoop.isChecked());
		fightingLoop.performClick();
		// Unchecking the box must stop the one looping stream that the meowing tab started.
		assertEquals(1, soundPool.stopped.size());
		fighting.get().findViewById(R.id.cat_btn_1).performClick();
		// With looping off, the next play uses a loop count of 0 and plays once.
		assertEquals(0, soundPool.getResourcePlaybacks(R.raw.cats_fighting_1).get(0).loop);
	}

	@Test
	public void stopButtonStopsEveryStartedStream() throws Exception {
		Activity purr = openTab("purrCats").get();
		purr.findViewById(R.id.cat_btn_1).performClick();
		purr.findViewById(R.id.cat_btn_2).performClick();
		purr.findViewById(R.id.stopPlayingBtn).performClick();
		// Both started streams are stopped. A second press must stop nothing more, so the list of
		// started streams has to be cleared after a stop.
		assertEquals(2, soundPool.stopped.size());
		purr.findViewById(R.id.stopPlayingBtn).performClick();
		assertEquals(2, soundPool.stopped.size());
	}
}
