/*
 * Purr tab: four buttons play sounds by key through the shared CatApp. The check box sets the
 * app-wide loop count for sounds started afterwards, and the stop button ends every tracked
 * stream.
 */
package com.dorvoro.catsounds;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

public class PurrCatsActivity extends Activity implements View.OnClickListener{
	static final String TAG = "MeowingCatsActivity";
	private CatApp app;
	private CheckBox cb;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cats_purr);
        app = (CatApp) getApplication();
        cb = (CheckBox)findViewById(R.id.loopCheckBox);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	// Loop state is shared by every tab, so the box mirrors CatApp rather than its own saved
    	// state.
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
				// A loop change affects only later plays, so streams that are already looping are
				// stopped here.
				app.setLoopPlaying(0);
				app.stopPlayingSounds();
			}
			break;
        case R.id.stopPlayingBtn:
            app.stopPlayingSounds();
            break;
		case R.id.cat_btn_1:
			app.playSound("cats_purr_1");
			break;
		case R.id.cat_btn_2:
			app.playSound("cats_purr_2");
			break;
		case R.id.cat_btn_3:
			app.playSound("cats_purr_3");
			break;	
		case R.id.cat_btn_4:
			app.playSound("cats_purr_4");
			break;
		}
	}
}
