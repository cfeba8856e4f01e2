/*
 * Preference screen for the four drink names. It points the preference manager at the "settings"
 * file and inflates the entries from the pref resource. It then shows each stored name as its
 * summary and attaches one listener per entry to keep the summary in step with edits.
 */
package com.SoldaVel.semerochka;

import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.PreferenceActivity;
import android.widget.TextView;

import app.ui.Drink1PrefListener;
import app.ui.Drink2PrefListener;
import app.ui.Drink3PrefListener;
import app.ui.Drink4PrefListener;

public class PrefActivity extends PreferenceActivity {

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The game and the settings screen read the drinks from the "settings" preferences.
        getPreferenceManager().setSharedPreferencesName("settings");
        // Must follow setSharedPreferencesName, so the inflated entries read and write the
        // "settings" file.
        addPreferencesFromResource(R.xml.pref);

        EditTextPreference drink1 = (EditTextPreference) this.findPreference("drink1");
        Typeface nf = Typeface.createFromAsset(this.getAssets(), "fonts/newfont.ttf");
        EditTextPreference drink2 = (EditTextPreference) this.findPreference("drink2");
        EditTextPreference drink3 = (EditTextPreference) this.findPreference("drink3");
        EditTextPreference drink4 = (EditTextPreference) this.findPreference("drink4");

        // Summaries are set once here from the stored text; later edits update them through the
        // listeners.
        drink1.setSummary(drink1.getText());
        drink2.setSummary(drink2.getText());
        drink3.setSummary(drink3.getText());
        drink4.setSummary(drink4.getText());

        TextView settingsTitle = findViewById(R.id.title);

        drink1.setOnPreferenceChangeListener(new Drink1PrefListener(this));
        drink2.setOnPreferenceChangeListener(new Drink2PrefListener(this));
        drink3.setOnPreferenceChangeListener(new Drink3PrefListener(this));
        drink4.setOnPreferenceChangeListener(new Drink4PrefListener(this));
    }
}
