/*
 * Game-over screen: it inflates its layout, applies the asset font to the menu button and the
 * title text, and wires the button to GameOverMenuListener, which returns to the main screen.
 */
package com.SoldaVel.semerochka;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import app.ui.GameOverMenuListener;

public class GameOverActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gameover);
        Button menuButton = findViewById(R.id.button_toMenu);
        Typeface nf = Typeface.createFromAsset(this.getAssets(), "fonts/newfont.ttf");
        menuButton.setTypeface(nf);
        menuButton.setOnClickListener(new GameOverMenuListener(this));

        TextView gameOver = findViewById(R.id.textView_GO);
        gameOver.setTypeface(nf);
    }
}
