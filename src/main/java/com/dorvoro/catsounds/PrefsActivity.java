package com.dorvoro.catsounds;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Preferences screen opened from the options menu; it edits the keys that CatApp.loadPref reads.
 */
public class PrefsActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Values from this screen go to the default SharedPreferences, so each preference key must
		// match the one CatApp reads.
		addPreferencesFromResource(R.xml.prefs);
	}
}
