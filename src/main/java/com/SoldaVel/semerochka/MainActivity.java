/*
 * Start screen. The player count is chosen on a seek bar where progress 0 means 3 players, and up
 * to 15 name rows are shown or hidden to match. The label updates on every progress change, but
 * playerCount and row visibility change only when a drag ends. StartGameListener later reads
 * playerCount and the first playerCount rows; SettingsButtonListener handles the settings button.
 */
package com.SoldaVel.semerochka;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ui.Player;
import app.ui.SettingsButtonListener;
import app.ui.StartGameListener;

import java.util.ArrayList;

public class MainActivity extends Activity implements SeekBar.OnSeekBarChangeListener {
    public SeekBar playerCountBar;
    public TextView selectCountText;
    /**
     * Starts at 3 to match a seek bar at progress 0, and is updated only in onStopTrackingTouch.
     */
    public int playerCount = 3;
    /**
     * Filled by StartGameListener and passed on to the game screen.
     */
    public ArrayList<Player> players = new ArrayList<Player>();
    /**
     * Fixed at 15 rows, so progress + 3 must not exceed 15, or onStopTrackingTouch indexes past
     * the array.
     */
    public LinearLayout[] nameRows = new LinearLayout[15];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //Set portrait orientation
        Typeface nf = Typeface.createFromAsset(this.getAssets(), "fonts/newfont.ttf");

        TextView title = findViewById(R.id.TextView_Title);
        TextView pNames = findViewById(R.id.TextView_Pnames);
        title.setTypeface(nf);
        pNames.setTypeface(nf);

        nameRows[0] = findViewById(R.id.LA_Name1);
        nameRows[1] = findViewById(R.id.LA_Name2);
        nameRows[2] = findViewById(R.id.LA_Name3);
        nameRows[3] = findViewById(R.id.LA_Name4);
        nameRows[4] = findViewById(R.id.LA_Name5);
        nameRows[5] = findViewById(R.id.LA_Name6);
        nameRows[6] = findViewById(R.id.LA_Name7);
        nameRows[7] = findViewById(R.id.LA_Name8);
        nameRows[8] = findViewById(R.id.LA_Name9);
        nameRows[9] = findViewById(R.id.LA_Name10);
        nameRows[10] = findViewById(R.id.LA_Name11);
        nameRows[11] = findViewById(R.id.LA_Name12);
        nameRows[12] = findViewById(R.id.LA_Name13);
        nameRows[13] = findViewById(R.id.LA_Name14);
        nameRows[14] = findViewById(R.id.LA_Name15);
        selectCountText = findViewById(R.id.TextView_SelectCount);
        selectCountText.setTypeface(nf);
        // Each row holds a label at child 0 and the name field at child 1; StartGameListener
        // relies on the same order.
        for (int i = 0; i<nameRows.length; i++) {
            ((EditText)nameRows[i].getChildAt(1)).setTypeface(nf);
            ((TextView)nameRows[i].getChildAt(0)).setTypeface(nf);
        }


        playerCountBar = findViewById(R.id.seekBar1);
        playerCountBar.setOnSeekBarChangeListener(this);
        Button startToGame = findViewById(R.id.startButton);
        startToGame.setTypeface(nf);
        Button settings = findViewById(R.id.button_Settings);
        settings.setTypeface(nf);
        startToGame.setOnClickListener(new StartGameListener(this));
        settings.setOnClickListener(new SettingsButtonListener(this));
        playerCount = 3;
        String defSelectCountText = getString(R.string.selectCount);
        // The label shows progress + 3: progress 0 reads 3 players, and progress 4 reads 7.
        defSelectCountText = defSelectCountText + String.valueOf(playerCountBar.getProgress()+3);
        selectCountText.setText(defSelectCountText);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Updates the label only; playerCount and the rows are left to onStopTrackingTouch.
        String defSelectCountText = getString(R.string.selectCount);
        defSelectCountText = defSelectCountText + String.valueOf(seekBar.getProgress()+3);
        selectCountText.setText(defSelectCountText);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Example: progress 2 gives 5 players, so rows 0..4 become visible and rows 5..14 become
        // GONE.
        playerCount = seekBar.getProgress() + 3;
        for (int i = 0; i<playerCount; i++)
        {
            nameRows[i].setVisibility(View.VISIBLE);
        }
        for (int i = playerCount; i<nameRows.length; i++)
        {
            nameRows[i].setVisibility(View.GONE);
        }
    }
}
