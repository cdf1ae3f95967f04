/*
 * Hosts the four cat tabs and turns phone tilts into sounds. onCreate builds the tabs and loads
 * every sound into CatApp, and onDestroy releases them. onResume and onPause pair the optional
 * wake lock with sensor registration. Accelerometer and magnetic readings are combined into pitch
 * and roll. Once a tilt passes the configured angle, a sound plays through CatApp; further sounds
 * wait at least one second, and a triggered direction stays latched until the phone returns near
 * level.
 */
package com.dorvoro.catsounds;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TabHost;

public class MainActivity extends TabActivity implements SensorEventListener{
	static final String TAG = "CatsTabHost";
	/**
	 * Minimum gap in milliseconds between two rotation sounds.
	 */
	private static final long TIME_THRESHOLD = 1000L;
	private CatApp app;
	private PowerManager.WakeLock wakeLock;
	/**
	 * Bits 0x01 and 0x02 mark that both sensors have delivered readings; the orientation math runs
	 * only at 0x03, and the bits are never cleared.
	 */
	private int ready = 0;
	private float[] accelValues = new float[3];
	private float[] compassValues = new float[3];
	private float[] inR = new float[9];
	private float[] inclineMatrix = new float[9];
	private float[] prefValues = new float[3];
	private SensorManager sensorManager;
	private Sensor accelSensor;
	private Sensor compassSensor;
	/**
	 * Latches for each direction: a set flag blocks repeats of that sound until all four are
	 * cleared together.
	 */
	private boolean rolledLeft = false;
	private boolean rolledRight = false;
	private boolean pitchedFrom = false;
	private boolean pitchedTo = false;
	
	/**
	 * Captured in onResume and used in onPause so that the release always matches the acquire,
	 * even if the setting changes in between.
	 */
	private boolean screenLock;
	
	private double mInclination;
	/**
	 * Starts at 0, so the first tilt always passes the time check.
	 */
	private long lastTime;
	private long now;
	private long timeDiff;
	
	private float phonePosition;
	private float phonePositionRadians;
	private float rollAngleDegrees;
	private float rollAngleRadians;
	private float pitchAngleDegrees;
	private float pitchAngleRadians;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (CatApp)getApplication();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// A full wake lock keeps the screen and CPU on while it is held.
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,TAG);
        setContentView(R.layout.tabhost);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        compassSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        
        Resources res = getResources(); // Resource object to get Drawables
	    TabHost tabHost = getTabHost();  // The activity TabHost
	    TabHost.TabSpec spec;  // Resusable TabSpec for each tab
	    Intent intent;  // Reusable Intent for each tab
	    
        // Create an Intent to launch an Activity for the tab (to be reused)
	    intent = new Intent().setClass(this, MeowingCatsActivity.class);
	    
	    // Initialize a TabSpec for each tab and add it to the TabHost
	    spec = tabHost.newTabSpec("meowingCats").setIndicator(res.getString(R.string.tab_name_cats_meowing),
	                      res.getDrawable(R.drawable.ic_tab_cat_meowing))
	                  .setContent(intent);
	    tabHost.addTab(spec);
	    
	    // Do the same for the other tabs
	    intent = new Intent().setClass(this, FightingCatsActivity.class);
	    spec = tabHost.newTabSpec("fightingCats").setIndicator(res.getString(R.string.tab_name_cats_fighting),
	                      res.getDrawable(R.drawable.ic_tab_cat_fighting))
	                  .setContent(intent);
	    tabHost.addTab(spec);
	    
	    // Do the same for the other tabs
	    intent = new Intent().setClass(this, PurrCatsActivity.class);
	    spec = tabHost.newTabSpec("purrCats").setIndicator(res.getString(R.string.tab_name_cats_purr),
	                      res.getDrawable(R.drawable.ic_tab_cat_purr))
	                  .setContent(intent);
	    tabHost.addTab(spec);
	    
	    // Do the same for the other tabs
	    intent = new Intent().setClass(this, AngryCatsActivity.class);
	    spec = tabHost.newTabSpec("angryCats").setIndicator(res.getString(R.string.tab_name_cats_angry),
	                      res.getDrawable(R.drawable.ic_tab_cat_angry))
	                  .setContent(intent);
	    tabHost.addTab(spec);
	    
	    tabHost.setCurrentTab(0);
	    // Every sound is loaded here, once per creation; the tab activities only play by key.
	    app.loadAllCatsSounds();
		if(BuildConfig.DEBUG) Log.d(TAG, "onCreate");
        
    }
    
    @Override
    protected void onStop() {
    	super.onStop();
    	if(BuildConfig.DEBUG) Log.d(TAG, "onStop");
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	screenLock = app.isScreenLock();
		// Held only while this activity is in the foreground.
		if(screenLock)
    		wakeLock.acquire();
    	
		// Roll and pitch share one threshold; for example, a precision of 30 degrees gives about
		// 0.524 radians.
		rollAngleDegrees = app.getRotationPrecision();
		rollAngleRadians = (float) Math.toRadians(rollAngleDegrees);
		
		pitchAngleDegrees = app.getRotationPrecision();
		pitchAngleRadians = (float) Math.toRadians(pitchAngleDegrees);
		
		phonePosition = app.getPhonePosition();
		// Offset added to pitch so that a tilted resting position counts as level.
		phonePositionRadians = (float) Math.toRadians(phonePosition);
		
    	// Sensors run only with rotation sounds on and both sensors present; inCatsActivity then
    	// lets CatApp play the rotation sounds.
    	if(app.isUseRotationSounds() && accelSensor != null && compassSensor != null){
    		registerSensorListener();
    		app.inCatsActivity();
    	}
		if(BuildConfig.DEBUG) Log.d(TAG, "onResume");
    }
    
    @Override
    protected void onPause() {
    	super.onPause();
		if(screenLock)
    		wakeLock.release();
    	unregisterSensorListener();
		if(BuildConfig.DEBUG) Log.d(TAG, "onPause");
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Stops and unloads every sound and clears CatApp's rotation flag.
    	app.releaseAllSounds();
		if(BuildConfig.DEBUG) Log.d(TAG, "onDestroy");
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if(BuildConfig.DEBUG) Log.d(TAG, "onOptionsItemSelected");
		switch(item.getItemId()) {
			case R.id.menuRateApp:
				String appPackageName = getPackageName();
				Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
				// The store page is kept out of the back stack; if no app can open the market
				// link, the exception is swallowed and the item still counts as handled.
				rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY|Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);				
				try {
					startActivity(rateIntent);
				} catch (Exception e) {
				}
				return true;
			case R.id.menuPrefsItem:
				startActivity(new Intent(this, PrefsActivity.class));
				return true;
			default:
				// Returning false leaves unknown items to other handlers.
				return false;
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater menuInflater = getMenuInflater();
	    menuInflater.inflate(R.menu.menu, menu);
	    return true;
	}
	    
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
	
	@Override
	public void onSensorChanged(SensorEvent event) {

	    switch(event.sensor.getType()) {
	        case Sensor.TYPE_MAGNETIC_FIELD:
	            // Values are copied because the system may reuse the event's array.
	            for(int i =0; i < 3; i++){
	                compassValues[i] = event.values[i];
	            }
	            // This bit is set only once the other sensor has produced a nonzero value.
	            if(accelValues[2] != 0)
	                ready |= 0x02;

	            break;
	        case Sensor.TYPE_ACCELEROMETER:
	            for(int i =0; i < 3; i++){
	                accelValues[i] = event.values[i];
	            }
	            if(compassValues[0] != 0)
	                ready |= 0x01;

	            break;
	    }

	    if(ready == 0x03){
	        // getRotationMatrix returns false when no valid matrix can be formed, such as in free
	        // fall, and the event is then skipped.
	        if (SensorManager.getRotationMatrix(inR, inclineMatrix, accelValues, compassValues)){
	        	mInclination = SensorManager.getInclination(inclineMatrix);
	            // Fills azimuth, pitch and roll in radians; only pitch [1] and roll [2] are used
	            // below.
	            SensorManager.getOrientation(inR, prefValues);
	            now = System.currentTimeMillis();
	    	    timeDiff = now - lastTime;
	    	    
	    	    prefValues[1] = prefValues[1] + phonePositionRadians;
	    	    
	    	    // Once any direction has triggered and both angles are back within the threshold,
	    	    // all latches reset. Example with 30 degrees and no offset: a pitch of 0.7 rad
	    	    // fires the pitch-from sound, and a later pitch of 0.2 rad with a roll of 0.1 rad
	    	    // clears the flags.
	    	    if((pitchedFrom || pitchedTo || rolledLeft || rolledRight) && (prefValues[1] <= pitchAngleRadians && prefValues[1] >= -pitchAngleRadians) && (prefValues[2] <= rollAngleRadians && prefValues[2] >= -rollAngleRadians)){
	    	    	pitchedFrom = false;
	    	    	pitchedTo = false;
	    	    	rolledLeft = false;
	    	    	rolledRight = false;
	    	    }
	    	    else if(!pitchedFrom && (timeDiff > TIME_THRESHOLD) && (prefValues[1] > pitchAngleRadians)){
	    	    	pitchedFrom = true;
	    	    	app.playPitchFromUser();
	    	    	lastTime = now;
	    	    }
	    	    else if(!pitchedTo && (timeDiff > TIME_THRESHOLD) && (prefValues[1] < -pitchAngleRadians)){
	    	    	pitchedTo = true;
	    	    	app.playPitchToUser();
	    	    	lastTime = now;
	    	    }
	    	    else if(!rolledLeft && (timeDiff > TIME_THRESHOLD) && (prefValues[2] < -rollAngleRadians)){
	    	    	rolledLeft = true;
	    	    	app.playRollLeft();
	    	    	lastTime = now;
	    	    }
	    	    else if(!rolledRight && (timeDiff > TIME_THRESHOLD) && (prefValues[2] > rollAngleRadians)){
	    	    	rolledRight = true;
	    	    	app.playRollRight();
	    	    	lastTime = now;
	    	    } 

	        }

	    }

	}
	
	protected void registerSensorListener(){
		sensorManager.registerListener(this, accelSensor, SensorManager.SENSOR_DELAY_NORMAL);
		sensorManager.registerListener(this, compassSensor, SensorManager.SENSOR_DELAY_NORMAL);
		if(BuildConfig.DEBUG) Log.d(TAG, "registerSensorListener");
	}
	
	protected void unregisterSensorListener() {
		// Removes this listener from both sensors at once.
		sensorManager.unregisterListener(this);
		if(BuildConfig.DEBUG) Log.d(TAG, "unRegisterSensorListener");
	}
}
