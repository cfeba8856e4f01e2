/*
 * Click handler for the drink-mode switch on the settings screen. It keeps three things in step:
 * the switch state, the visibility of four drink rows, and the stored "lear" flag. GameActivity
 * reads that flag as drinkMode.
 */
package app.ui;

import android.content.SharedPreferences;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import com.SoldaVel.semerochka.SettingsActivity;

public class LearSwitchListener implements View.OnClickListener {
    public final SettingsActivity settingsActivity;
    public final SwitchCompat learSwitch;
    public final ConstraintLayout drinkRow1;
    public final ConstraintLayout drinkRow2;
    public final ConstraintLayout drinkRow3;
    public final ConstraintLayout drinkRow4;

    public LearSwitchListener(SettingsActivity settingsActivity, SwitchCompat learSwitch, ConstraintLayout drinkRow1, ConstraintLayout drinkRow2, ConstraintLayout drinkRow3, ConstraintLayout drinkRow4) {
        this.settingsActivity = settingsActivity;
        this.learSwitch = learSwitch;
        this.drinkRow1 = drinkRow1;
        this.drinkRow2 = drinkRow2;
        this.drinkRow3 = drinkRow3;
        this.drinkRow4 = drinkRow4;
    }

    @Override
    public void onClick(View v) {
        // A click on the switch itself has already toggled it. A click on any other view that
        // carries this listener toggles it here, so both routes end in the same state.
        if (v.getId() != learSwitch.getId()) {
            learSwitch.setChecked(!learSwitch.isChecked());
        }
        if (learSwitch.isChecked()) {
            drinkRow1.setVisibility(View.VISIBLE);
            drinkRow2.setVisibility(View.VISIBLE);
            drinkRow3.setVisibility(View.VISIBLE);
            drinkRow4.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden rows take no layout space.
            drinkRow1.setVisibility(View.GONE);
            drinkRow2.setVisibility(View.GONE);
            drinkRow3.setVisibility(View.GONE);
            drinkRow4.setVisibility(View.GONE);
        }
        SharedPreferences.Editor editor = settingsActivity.preferences.edit();
        // commit writes synchronously, so the flag is stored before the handler returns. The key
        // "lear" must match the one GameActivity reads.
        editor.putBoolean("lear", learSwitch.isChecked()).commit();
    }
}
