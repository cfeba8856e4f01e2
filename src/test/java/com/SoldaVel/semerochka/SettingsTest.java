/*
 * Covers two settings screens against the shared "settings" preferences. The first case opens
 * SettingsActivity from the main menu and turns realDraw and lear on by tapping their rows. It
 * then types four drinks, tears the activity down and checks that a fresh instance shows the saved
 * values, before turning both switches off again. The second case seeds the drinks, opens
 * PrefActivity, checks that each drink preference shows its value as summary, and checks that
 * editing one through its dialog stores it.
 */
package com.SoldaVel.semerochka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The same preferences file the game test seeds, so assertions here read what the screens
     * stored.
     */
    private final SharedPreferences settings =
            RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
    /**
     * Rows and edit fields are in drink1 to drink4 order, so index i pairs a row, a field and the
     * key drink(i+1).
     */
    private final int[] drinkRows = {R.id.settings_item3, R.id.settings_item4, R.id.settings_item5, R.id.settings_item6};
    private final int[] drinkEdits = {R.id.editText_drink1, R.id.editText_drink2, R.id.editText_drink3, R.id.editText_drink4};

    private void assertDrinkRows(SettingsActivity screen, int visibility) {
        for (int row : drinkRows) {
            assertEquals(visibility, screen.findViewById(row).getVisibility());
        }
    }

    @Test
    public void settingsAreToggledSavedAndShownAgain() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.button_Settings).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), open.getComponent().getClassName());

        ActivityController<SettingsActivity> first = Robolectric.buildActivity(SettingsActivity.class, open).setup();
        SettingsActivity screen = first.get();
        SwitchCompat lear = screen.findViewById(R.id.switch_Lear);
        assertFalse(lear.isChecked());
        assertDrinkRows(screen, View.GONE);
        // Tapping the realDraw label and the lear row, not the switches, checks that these
        // surrounding views toggle the settings too.
        screen.findViewById(R.id.textView_RealDraw).performClick();
        screen.findViewById(R.id.settings_item2).performClick();
        assertTrue(settings.getBoolean("realDraw", false));
        assertTrue(lear.isChecked());
        assertDrinkRows(screen, View.VISIBLE);
        String[] drinks = {"Beer", "Wine", "", "Rum"};
        for (int i = 0; i < 4; i++) {
            ((EditText) screen.findViewById(drinkEdits[i])).setText(drinks[i]);
        }
        // The typed drinks are checked only after pause, stop and destroy, so they must reach the
        // preferences during that teardown.
        first.pause().stop().destroy();

        // A new instance has no saved state, so what it shows must come from the preferences.
        SettingsActivity again = Robolectric.setupActivity(SettingsActivity.class);
        SwitchCompat draw = again.findViewById(R.id.switch_realDraw);
        assertTrue(draw.isChecked());
        assertTrue(((SwitchCompat) again.findViewById(R.id.switch_Lear)).isChecked());
        assertDrinkRows(again, View.VISIBLE);
        for (int i = 0; i < 4; i++) {
            // The empty third drink is stored and shown as empty too.
            assertEquals(drinks[i], settings.getString("drink" + (i + 1), null));
            assertEquals(drinks[i], ((EditText) again.findViewById(drinkEdits[i])).getText().toString());
        }
        // A tap on a switch itself toggles it once.
        draw.performClick();
        again.findViewById(R.id.switch_Lear).performClick();
        assertFalse(settings.getBoolean("realDraw", true));
        assertFalse(settings.getBoolean("lear", true));
        // Turning lear off hides the drink rows again.
        assertDrinkRows(again, View.GONE);
    }

    @Test
    public void preferenceScreenShowsAndEditsTheGamesDrinks() {
        settings.edit().putString("drink1", "Beer").putString("drink2", "Wine")
                .putString("drink3", "Cider").putString("drink4", "Rum").commit();
        PrefActivity screen = Robolectric.setupActivity(PrefActivity.class);
        String[] drinks = {"Beer", "Wine", "Cider", "Rum"};
        for (int i = 0; i < 4; i++) {
            assertEquals(drinks[i], screen.findPreference("drink" + (i + 1)).getSummary());
        }

        EditTextPreference drink2 = (EditTextPreference) screen.findPreference("drink2");
        // List item 1 is the second preference, drink2; clicking it opens its edit dialog.
        shadowOf(screen.getListView()).performItemClick(1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        drink2.getEditText().setText("Cola");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work queued by the OK click before the summary and the
        // stored value are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Cola", drink2.getSummary());
        assertEquals("Cola", settings.getString("drink2", null));
    }
}
