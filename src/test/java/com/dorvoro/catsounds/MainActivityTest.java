/*
 * Drives MainActivity under Robolectric against the application object, CatApp, and checks its
 * options menu, tilt sounds, wake lock and sound release. Tests that need preferences write them
 * before building the activity, so the values are in place when it starts. Sensor readings go
 * through the shadow SensorManager to every registered listener. Plays, stopped streams and
 * unloaded sounds are counted through StoppingSoundPool, the SoundPool shadow named in @Config.
 */
package com.dorvoro.catsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.Menu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = StoppingSoundPool.class)
public class MainActivityTest {
	private static final float G = SensorManager.GRAVITY_EARTH;
	/**
	 * Gravity split evenly over two axes gives a 45 degree tilt of full size G: 9.81 times sin 45,
	 * about 6.93 on each axis.
	 */
	private static final float TILT = G * (float) Math.sin(Math.toRadians(45));
	private CatApp app;
	private StoppingSoundPool soundPool;
	private ShadowSensorManager sensors;
	private Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
	private Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);

	@Before
	public void setUp() {
		app = (CatApp) RuntimeEnvironment.getApplication();
		// This shadow is a StoppingSoundPool because of @Config, so its stopped and unloaded lists
		// can be read.
		soundPool = Shadow.extract(app.getSoundPool());
		sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
		// The sensors must be registered before the activity is built, or it finds none to listen
		// to.
		sensors.addSensor(accelerometer);
		sensors.addSensor(magnetometer);
	}

	private void setPrefs(boolean rotationSounds, String phonePosition) {
		// The write is committed synchronously so the activity reads these values at setup, and
		// each test knows that pitching from level plays cats_purr_2 and rolling left plays
		// cats_angry_3.
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putBoolean("use_rotation_sounds", rotationSounds)
				.putString("phone_position", phonePosition)
				.putString("cats_pitch_from", "cats_purr_2")
				.putString("cats_roll_left", "cats_angry_3").commit();
	}

	private void accelerate(float x, float y, float z) {
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {x, y, z}).build());
	}

	/** Gives both sensors a first reading, with the phone pitched by gravity y and z. */
	private void readSensors(float y, float z) {
		float[] field = {5f, 20f, -40f};
		// The field is sent both before and after gravity, so each sensor has reported both before
		// and after the other.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, field).build());
		accelerate(0f, y, z);
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, field).build());
	}

	private int plays(int sound) {
		return soundPool.getResourcePlaybacks(sound).size();
	}

	@Test
	public void menuOpensPreferencesAndRatePage() {
		// The options menu is inflated into a RoboMenu by hand, so the real titles and selection
		// handling can be checked without a window.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Menu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		assertEquals("Preferences", menu.findItem(R.id.menuPrefsItem).getTitle());
		assertEquals("Rate app", menu.findItem(R.id.menuRateApp).getTitle());

		assertTrue(main.onOptionsItemSelected(menu.findItem(R.id.menuPrefsItem)));
		assertEquals(PrefsActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.onOptionsItemSelected(menu.findItem(R.id.menuRateApp)));
		assertEquals(Uri.parse("market://details?id=com.dorvoro.catsounds"),
				shadowOf(main).getNextStartedActivity().getData());
	}

	@Test
	public void rateAppWithNoStoreStillReturns() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// With activity checking on, Robolectric throws when no activity resolves an intent, as on
		// a device with no store app. The test expects the click still to be handled and nothing
		// to be started.
		shadowOf(app).checkActivities(true);
		assertTrue(shadowOf(main).clickMenuItem(R.id.menuRateApp));
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void tiltPlaysChosenSoundOncePerTiltAndSecond() throws Exception {
		setPrefs(true, "0.0");
		Robolectric.buildActivity(MainActivity.class).setup();
		// The phone starts flat, with all of gravity on z.
		readSensors(0f, G);

		// A 45 degree pitch plays the pitch_from sound once. Repeating the same tilt is expected
		// to play nothing more.
		accelerate(0f, -TILT, TILT);
		assertEquals(1, plays(R.raw.cats_purr_2));
		accelerate(0f, -TILT, TILT);
		assertEquals(1, plays(R.raw.cats_purr_2));

		// After a return to level, a left roll 500 ms later is expected not to play, while one
		// about 1100 ms after the last play does.
		accelerate(0f, 0f, G);
		Thread.sleep(500);
		accelerate(TILT, 0f, TILT);
		assertEquals(0, plays(R.raw.cats_angry_3));
		Thread.sleep(600);
		accelerate(TILT, 0f, TILT);
		assertEquals(1, plays(R.raw.cats_angry_3));
	}

	@Test
	public void phonePositionCountsAsLevel() {
		setPrefs(true, "45.0");
		Robolectric.buildActivity(MainActivity.class).setup();
		// The phone starts tilted 45 degrees, matching the chosen position, so that tilt counts as
		// level and plays nothing. Going flat is then a 45 degree change that plays the pitch_from
		// sound.
		readSensors(TILT, TILT);
		assertEquals(0, plays(R.raw.cats_meowing_3));
		accelerate(0f, 0f, G);
		assertEquals(1, plays(R.raw.cats_purr_2));
	}

	@Test
	public void noTiltSoundsWhenTurnedOff() {
		// With rotation sounds off, the same tilt as in the test above must play nothing.
		setPrefs(false, "0.0");
		Robolectric.buildActivity(MainActivity.class).setup();
		readSensors(0f, G);
		accelerate(0f, -TILT, TILT);
		assertEquals(0, plays(R.raw.cats_purr_2));
	}

	@Test
	public void wakeLockHeldWhileResumedWithScreenLock() {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		// The activity is expected to hold this lock while resumed with the default screen_lock
		// setting, and to release it on pause.
		PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(wakeLock.isHeld());
		main.pause();
		assertFalse(wakeLock.isHeld());

		// After screen_lock is cleared, a resume must leave the lock released.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("screen_lock", false).commit();
		main.resume();
		assertFalse(wakeLock.isHeld());
	}

	@Test
	public void leavingReleasesAllSounds() {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		app.playSound("cats_meowing_1");
		// Destroying the activity is expected to stop the one stream that was playing. After that,
		// CatApp has no sounds left to play, so playSound throws.
		main.pause().stop().destroy();
		assertEquals(1, soundPool.stopped.size());
		assertThrows(NullPointerException.class, () -> app.playSound("cats_meowing_1"));
	}

	@Test
	public void loadingAgainUnloadsTheOldSounds() {
		Robolectric.buildActivity(MainActivity.class).setup();
		// A second activity is built and recreated, so sounds are loaded several times in a row.
		// The test expects 44 unload calls in total.
		Robolectric.buildActivity(MainActivity.class).setup().recreate();
		assertEquals(44, soundPool.unloaded.size());
	}
}
