/*
 * Angry-cats tab: each of six buttons plays one sound by key through the shared CatApp. A check
 * box switches endless looping on or off for every tab at once, and a stop button silences all
 * tracked streams.
 */
package com.dorvoro.catsounds;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

public class AngryCatsActivity extends Activity implements View.OnClickListener{
	static final String TAG = "AngryCatsActivity";
	private CatApp app;
	private CheckBox cb;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cats_angry);
        app = (CatApp) getApplication();
        cb = (CheckBox)findViewById(R.id.loopCheckBox);
        // Volume keys then adjust the music stream, the same stream the app's SoundPool plays on.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	// Loop state lives in CatApp and is shared by all tabs, so the box is re-synced each time
    	// this tab returns.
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
				// Zero means play once, and stopping here ends any stream that was started with
				// the endless loop count.
				app.setLoopPlaying(0);
				app.stopPlayingSounds();
			}
			break;
        case R.id.stopPlayingBtn:
            app.stopPlayingSounds();
            break;
		case R.id.cat_btn_1:
			app.playSound("cats_angry_1");
			break;
		case R.id.cat_btn_2:
			app.playSound("cats_angry_2");
			break;
		case R.id.cat_btn_3:
			app.playSound("cats_angry_3");
			break;	
		case R.id.cat_btn_4:
			app.playSound("cats_angry_4");
			break;
		case R.id.cat_btn_5:
			app.playSound("cats_angry_5");
			break;
		case R.id.cat_btn_6:
			app.playSound("cats_angry_6");
			break;
		}
	}
}
