/*
 * A settings screen with two on/off options and four editable text fields, all backed by the
 * private "settings" SharedPreferences. onCreate inflates the layout and applies a bundled font.
 * It then routes taps on each option's label, description, switch and enclosing row to one shared
 * listener, and restores the saved switch states and texts. onPause writes the four texts back.
 * The listeners are given this activity, which is why the preferences and edit fields are public.
 */
package com.SoldaVel.semerochka;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.LearSwitchListener;
import app.ui.RealDrawSwitchListener;

public class SettingsActivity extends Activity {

    /**
     * Opened in onCreate, so it is null before onCreate runs and onPause depends on that order.
     */
    public SharedPreferences preferences;
    private ConstraintLayout drinkRow1;
    private ConstraintLayout drinkRow2;
    private ConstraintLayout drinkRow3;
    private ConstraintLayout drinkRow4;
    private TextView realDraw;
    private TextView realDrawDesc;
    private TextView lear;
    private TextView learDesc;
    private TextView drink1;
    private TextView drink2;
    private TextView drink3;
    private TextView drink4;
    public EditText drink1Edit;
    public EditText drink2Edit;
    public EditText drink3Edit;
    public EditText drink4Edit;
    private SwitchCompat drawSwitch;
    private SwitchCompat learSwitch;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // The font is loaded from assets on every creation and set on the labels and edit fields
        // but not on the two switches.
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/newfont.ttf");

        preferences = getSharedPreferences("settings", MODE_PRIVATE);

        ViewGroup item1 = findViewById(R.id.settings_item1);
        ViewGroup item2 = findViewById(R.id.settings_item2);

        realDraw = findViewById(R.id.textView_RealDraw);
        realDrawDesc = findViewById(R.id.textView_RealDraw_Description);
        lear = findViewById(R.id.textView_Lear);
        learDesc = findViewById(R.id.textView_Lear_Desc);
        drink1 = findViewById(R.id.drink1);
        drink2 = findViewById(R.id.drink2);
        drink3 = findViewById(R.id.drink3);
        drink4 = findViewById(R.id.drink4);
        drink1Edit = findViewById(R.id.editText_drink1);
        drink2Edit = findViewById(R.id.editText_drink2);
        drink3Edit = findViewById(R.id.editText_drink3);
        drink4Edit = findViewById(R.id.editText_drink4);
        drawSwitch = findViewById(R.id.switch_realDraw);
        learSwitch = findViewById(R.id.switch_Lear);

        drinkRow1 = findViewById(R.id.settings_item3);
        drinkRow2 = findViewById(R.id.settings_item4);
        drinkRow3 = findViewById(R.id.settings_item5);
        drinkRow4 = findViewById(R.id.settings_item6);

        realDraw.setTypeface(face);
        lear.setTypeface(face);
        realDrawDesc.setTypeface(face);
        learDesc.setTypeface(face);
        drink1.setTypeface(face);
        drink2.setTypeface(face);
        drink3.setTypeface(face);
        drink4.setTypeface(face);

        drink1Edit.setTypeface(face);
        drink2Edit.setTypeface(face);
        drink3Edit.setTypeface(face);
        drink4Edit.setTypeface(face);

        // One listener instance per option handles taps from four views, so tapping the label,
        // description, switch or whole row all reach the same handler. The second listener also
        // receives the four drink rows it can show or hide.
        RealDrawSwitchListener clickDraw = new RealDrawSwitchListener(this, drawSwitch);
        LearSwitchListener clickLear = new LearSwitchListener(this, learSwitch, drinkRow1, drinkRow2,drinkRow3, drinkRow4);

        realDraw.setOnClickListener(clickDraw);
        realDrawDesc.setOnClickListener(clickDraw);
        drawSwitch.setOnClickListener(clickDraw);
        item1.setOnClickListener(clickDraw);

        lear.setOnClickListener(clickLear);
        learDesc.setOnClickListener(clickLear);
        learSwitch.setOnClickListener(clickLear);
        item2.setOnClickListener(clickLear);

        // A switch is restored only when its key exists; on first launch it keeps the checked
        // state declared in the layout.
        if (preferences.contains("realDraw"))
            drawSwitch.setChecked(preferences.getBoolean("realDraw", false));
        // When "lear" has never been saved, this block is skipped and all four drink rows keep
        // their layout visibility.
        if (preferences.contains("lear")) {
            learSwitch.setChecked(preferences.getBoolean("lear", false));
            // This reads the switch right after setting it, so it mirrors the stored boolean: true
            // shows the rows, false removes them from layout with GONE.
            if (learSwitch.isChecked()) {
                drinkRow1.setVisibility(View.VISIBLE);
                drinkRow2.setVisibility(View.VISIBLE);
            } else {
                drinkRow1.setVisibility(View.GONE);
                drinkRow2.setVisibility(View.GONE);
            }
            // Drink rows 3 and 4 copy the visibility just set on row 1, so all four drink rows
            // always show or hide together.
            drinkRow3.setVisibility(drinkRow1.getVisibility());
            drinkRow4.setVisibility(drinkRow1.getVisibility());
        }

        // A missing key yields an empty string, so the fields start blank until something is
        // saved.
        drink1Edit.setText(preferences.getString("drink1", ""));
        drink2Edit.setText(preferences.getString("drink2", ""));
        drink3Edit.setText(preferences.getString("drink3", ""));
        drink4Edit.setText(preferences.getString("drink4", ""));
    }

    @Override
    public void onPause() {
        super.onPause();

        // Only the four texts are written here; nothing in this method stores the switch states.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("drink1", drink1Edit.getText().toString());
        editor.putString("drink2", drink2Edit.getText().toString());
        editor.putString("drink3", drink3Edit.getText().toString());
        editor.putString("drink4", drink4Edit.getText().toString());
        // commit writes synchronously before returning, so the texts are on disk by the time
        // onPause finishes.
        editor.commit();
    }
}
