package com.dorvoro.catsounds;

import android.media.SoundPool;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Robolectric's SoundPool shadow, which records what played, that also records what was stopped
 * and unloaded.
 */
@Implements(SoundPool.class)
public class StoppingSoundPool extends ShadowSoundPool {
	/**
	 * Tests read these lists directly. Nothing here ever clears them, so they count from the
	 * creation of the shadowed pool.
	 */
	final List<Integer> stopped = new ArrayList<Integer>();
	final List<Integer> unloaded = new ArrayList<Integer>();

	@Implementation
	protected void stop(int streamID) {
		stopped.add(streamID);
	}

	@Implementation
	protected boolean unload(int soundID) {
		// List.add returns true, so every unload reports success.
		return unloaded.add(soundID);
	}
}
