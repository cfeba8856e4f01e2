/*
 * Click handler for the real-draw switch that keeps the switch and the stored "realDraw" flag in
 * step. GameActivity reads that flag to choose between a shuffled 36-card deck and random draws.
 */
package app.ui;

import android.content.SharedPreferences;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import com.SoldaVel.semerochka.SettingsActivity;

public class RealDrawSwitchListener implements View.OnClickListener {
    public final SettingsActivity settingsActivity;
    public final SwitchCompat realDrawSwitch;

    public RealDrawSwitchListener(SettingsActivity settingsActivity, SwitchCompat realDrawSwitch) {
        this.settingsActivity = settingsActivity;
        this.realDrawSwitch = realDrawSwitch;
    }

    @Override
    public void onClick(View v) {
        // Clicks on any other view with this listener toggle the switch here; a click on the
        // switch itself has already toggled it.
        if (v.getId() != realDrawSwitch.getId()) {
            realDrawSwitch.setChecked(!realDrawSwitch.isChecked());
        }
        SharedPreferences.Editor editor = settingsActivity.preferences.edit();
        editor.putBoolean("realDraw", realDrawSwitch.isChecked()).commit();
    }
}
