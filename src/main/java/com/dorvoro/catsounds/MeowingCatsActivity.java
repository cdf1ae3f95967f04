/*
 * Meowing-cats tab: nine buttons each play one sound by key through the shared CatApp. A check box
 * turns endless looping on or off for every tab, and a stop button ends all streams the app has
 * tracked.
 */
package com.dorvoro.catsounds;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

public class MeowingCatsActivity extends Activity implements View.OnClickListener{
	static final String TAG = "MeowingCatsActivity";
	private CatApp app;
	private CheckBox cb;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cats_meowing);
        app = (CatApp) getApplication();
        cb = (CheckBox)findViewById(R.id.loopCheckBox);
        // Routes the hardware volume keys to the music stream that the app's SoundPool uses.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	// -1 is SoundPool's loop-forever count; reading it back from CatApp keeps the box true to
    	// a choice made on another tab.
    	if(app.getLoopPlaying() == -1){
    		cb.setChecked(true);
    	}else{
    		cb.setChecked(false);
    	}
    }

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.loopCheckBox:
			CheckBox cb = (CheckBox) v;
			if(cb.isChecked())
				app.setLoopPlaying(-1);
			else{
				// Turning looping off also stops all tracked streams, since sounds started with -1
				// would otherwise repeat forever.
				app.setLoopPlaying(0);
				app.stopPlayingSounds();
			}
			break;
        case R.id.stopPlayingBtn:
            app.stopPlayingSounds();
            break;
		case R.id.cat_btn_1:
			app.playSound("cats_meowing_1");
			break;
		case R.id.cat_btn_2:
			app.playSound("cats_meowing_2");
			break;
		case R.id.cat_btn_3:
			app.playSound("cats_meowing_3");
			break;	
		case R.id.cat_btn_4:
			app.playSound("cats_meowing_4");
			break;
		case R.id.cat_btn_5:
			app.playSound("cats_meowing_5");
			break;
		case R.id.cat_btn_6:
			app.playSound("cats_meowing_6");
			break;
		case R.id.cat_btn_7:
			app.playSound("cats_meowing_7");
			break;
		case R.id.cat_btn_8:
			app.playSound("cats_meowing_8");
			break;
		case R.id.cat_btn_9:
			app.playSound("cats_meowing_9");
			break;
		}
	}
}
