/*
 * Application-wide sound and settings hub shared by the tab activities and the main activity. One
 * SoundPool plays sounds looked up by string key in a map that loadAllCatsSounds fills and
 * releaseAllSounds empties. Each play's stream ID is queued so that stopPlayingSounds can silence
 * them together. Settings are read from the default shared preferences at start and reread in full
 * whenever any preference changes. Rotation sounds play only when the rotation setting is on and
 * inCatsActivity has been called since the last release.
 */
package com.dorvoro.catsounds;

import android.app.Application;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.HashMap;
import java.util.LinkedList;

public class CatApp extends Application implements SharedPreferences.OnSharedPreferenceChangeListener {

	static final String TAG = "CatsAndDogsApp";
    private SharedPreferences pref;
	private SoundPool soundPool;
	/**
	 * Stream IDs of every play since the last stop; finished streams stay listed until
	 * stopPlayingSounds clears the list.
	 */
	private LinkedList<Integer> playingSoundsList; 
	/**
	 * Maps a sound key to the ID that SoundPool.load returned; keys match the raw resource names
	 * and the values stored in the rotation-sound preferences.
	 */
	private HashMap<String, Integer> loadedSoundsIDs;
	private int streamID;
	/**
	 * Loop count handed to SoundPool.play: 0 plays once and -1 repeats until stopped.
	 */
	private int loopPlaying = 0;
	
	private String catsRollLeft;
	private String catsRollRight;
	private String catsPitchFrom;
	private String catsPitchTo;

	/**
	 * Set by inCatsActivity and cleared by releaseAllSounds; gates the four rotation sounds.
	 */
	private boolean cats;
	private boolean useRotationSounds;
	private boolean screenLock;
	private Float phonePosition;
	private Float rotationPrecision;
    
    @Override
    public void onCreate() {
    	super.onCreate();
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        pref.registerOnSharedPreferenceChangeListener(this);
    	// At most five streams play at once on the music stream; beyond that SoundPool stops a
    	// stream to make room.
    	soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		playingSoundsList = new LinkedList<Integer>();
		loadedSoundsIDs = new HashMap<String, Integer>();
		loadPref();
    }
    
	public SoundPool getSoundPool(){
		return soundPool;
	}
	
	public void addPlayingSound(int sID){
		playingSoundsList.add(sID);
	}

	public void stopPlayingSounds(){
		for (int streamID : playingSoundsList) {
			soundPool.stop(streamID);
		}
		playingSoundsList.clear();
	}
	
	public int getLoopPlaying(){
		return loopPlaying;
	}
	
	public void setLoopPlaying(int loopPlaying){
		this.loopPlaying = loopPlaying;
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Every change rereads all settings, whatever its key.
		loadPref();
	}
	
	private void loadPref(){
		setUseRotationSounds(pref.getBoolean("use_rotation_sounds", false));
		catsRollLeft = pref.getString("cats_roll_left", "cats_meowing_1");
        catsRollRight = pref.getString("cats_roll_right", "cats_meowing_2");
        catsPitchTo = pref.getString("cats_pitch_to", "cats_meowing_3");
        catsPitchFrom = pref.getString("cats_pitch_from", "cats_meowing_4");
        // Both numeric settings are stored as strings, and text that isn't a number makes
        // Float.valueOf throw NumberFormatException.
        setPhonePosition(Float.valueOf(pref.getString("phone_position", "0.0")));
        setRotationPrecision(Float.valueOf(pref.getString("rotation_precision", "30.0")));
        setScreenLock(pref.getBoolean("screen_lock", true));
	}
	
	public void inCatsActivity(){
		cats = true;
	}
	
	public void playSound(String key){
    	// The key must be in the map: a missing key returns null, and unboxing it throws
    	// NullPointerException, for example after releaseAllSounds has cleared the map.
    	int soundID = loadedSoundsIDs.get(key);
    	if(soundID != 0){
			// Near-full volume on both channels (0.99), priority 0 and normal rate 1.0; the shared
			// loop count decides whether the stream repeats.
			streamID = soundPool.play(soundID, 0.99f, 0.99f, 0, getLoopPlaying(), 1.0f);
			Log.d(TAG, "soundID: "+soundID);
	        Log.d(TAG, "streamID: "+streamID);
	        addPlayingSound(streamID);
    	}
	}
	
	public void releaseAllSounds(){
		// Streams are stopped before their sounds are unloaded, and the flag is cleared so
		// rotation sounds stay off until inCatsActivity is called again.
		stopPlayingSounds();
		cats = false;
		for (int soundID : loadedSoundsIDs.values()) {
			soundPool.unload(soundID);
		}
		loadedSoundsIDs.clear();
	}
	
	/**
	 * Unloads and clears first so repeated calls replace the old sounds rather than add to them.
	 * Loading happens in the background, so a sound pressed too early may not play yet.
	 */
	public void loadAllCatsSounds(){
		for (int soundID : loadedSoundsIDs.values()) {
			soundPool.unload(soundID);
		}
		loadedSoundsIDs.clear();
		loadedSoundsIDs.put("cats_meowing_1", soundPool.load(this, R.raw.cats_meowing_1, 1));
		loadedSoundsIDs.put("cats_meowing_2", soundPool.load(this, R.raw.cats_meowing_2, 1));
		loadedSoundsIDs.put("cats_meowing_3", soundPool.load(this, R.raw.cats_meowing_3, 1));
		loadedSoundsIDs.put("cats_meowing_4", soundPool.load(this, R.raw.cats_meowing_4, 1));
		loadedSoundsIDs.put("cats_meowing_5", soundPool.load(this, R.raw.cats_meowing_5, 1));
		loadedSoundsIDs.put("cats_meowing_6", soundPool.load(this, R.raw.cats_meowing_6, 1));
		loadedSoundsIDs.put("cats_meowing_7", soundPool.load(this, R.raw.cats_meowing_7, 1));
		loadedSoundsIDs.put("cats_meowing_8", soundPool.load(this, R.raw.cats_meowing_8, 1));
		loadedSoundsIDs.put("cats_meowing_9", soundPool.load(this, R.raw.cats_meowing_9, 1));
		
		loadedSoundsIDs.put("cats_fighting_1", soundPool.load(this, R.raw.cats_fighting_1, 1));
		loadedSoundsIDs.put("cats_fighting_2", soundPool.load(this, R.raw.cats_fighting_2, 1));
		loadedSoundsIDs.put("cats_fighting_3", soundPool.load(this, R.raw.cats_fighting_3, 1));
		
		loadedSoundsIDs.put("cats_purr_1", soundPool.load(this, R.raw.cats_purr_1, 1));
		loadedSoundsIDs.put("cats_purr_2", soundPool.load(this, R.raw.cats_purr_2, 1));
		loadedSoundsIDs.put("cats_purr_3", soundPool.load(this, R.raw.cats_purr_3, 1));
		loadedSoundsIDs.put("cats_purr_4", soundPool.load(this, R.raw.cats_purr_4, 1));
		
		loadedSoundsIDs.put("cats_angry_1", soundPool.load(this, R.raw.cats_angry_1, 1));
		loadedSoundsIDs.put("cats_angry_2", soundPool.load(this, R.raw.cats_angry_2, 1));
		loadedSoundsIDs.put("cats_angry_3", soundPool.load(this, R.raw.cats_angry_3, 1));
		loadedSoundsIDs.put("cats_angry_4", soundPool.load(this, R.raw.cats_angry_4, 1));
		loadedSoundsIDs.put("cats_angry_5", soundPool.load(this, R.raw.cats_angry_5, 1));
		loadedSoundsIDs.put("cats_angry_6", soundPool.load(this, R.raw.cats_angry_6, 1));
	}
	
	public void playRollLeft() {
		// Each rotation sound needs both the preference and the cats flag; the key played is
		// whatever the matching preference holds, by default one of the first four meowing sounds.
		if(isUseRotationSounds() && cats)
			playSound(catsRollLeft);
	}

	public void playRollRight() {
		if(isUseRotationSounds() && cats)
			playSound(catsRollRight);
	}

	public void playPitchToUser() {
		if(isUseRotationSounds() && cats)
			playSound(catsPitchTo);
	}

	public void playPitchFromUser() {
		if(isUseRotationSounds() && cats)
			playSound(catsPitchFrom);
	}

	public boolean isUseRotationSounds() {
		return useRotationSounds;
	}

	public void setUseRotationSounds(boolean useRotationSounds) {
		this.useRotationSounds = useRotationSounds;
	}

	public boolean isScreenLock() {
		return screenLock;
	}

	public void setScreenLock(boolean screenLock) {
		this.screenLock = screenLock;
	}

	public Float getPhonePosition() {
		return phonePosition;
	}

	public void setPhonePosition(Float phonePosition) {
		this.phonePosition = phonePosition;
	}

	public Float getRotationPrecision() {
		return rotationPrecision;
	}

	public void setRotationPrecision(Float rotationPrecision) {
		this.rotationPrecision = rotationPrecision;
	}
}
