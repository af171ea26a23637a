/*
 * Shows the Settings screen from the preferences XML resource; the framework saves its values in
 * the default shared preferences.
 */
package com.ixlerel.dev731058.app882580;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The Settings screen: the notification switches.
 */
public class AndromoPreferencesActivity extends PreferenceActivity {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
