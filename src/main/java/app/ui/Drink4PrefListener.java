/*
 * Copies each accepted value into the preference's summary; returning true tells the preference to
 * accept and save the new value.
 */
package app.ui;

import android.preference.Preference;

import com.SoldaVel.semerochka.PrefActivity;

public class Drink4PrefListener implements Preference.OnPreferenceChangeListener {
    public Drink4PrefListener(PrefActivity prefActivity) {
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        preference.setSummary(newValue.toString());
        return true;
    }
}
