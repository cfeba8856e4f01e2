/*
 * Click handler for the next-turn button: while the game runs it advances a turn, and once
 * GameActivity has set gameOver it returns to the main screen instead.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.SoldaVel.semerochka.GameActivity;
import com.SoldaVel.semerochka.MainActivity;
import com.SoldaVel.semerochka.R;

public class NextTurnListener implements View.OnClickListener {
    public final GameActivity gameActivity;

    public NextTurnListener(GameActivity gameActivity) {
        this.gameActivity = gameActivity;
    }

    @Override
    public void onClick(View v) {
        // gameOver is set only when the shuffled deck runs out, so the click after the last card
        // leaves the game.
        if (gameActivity.gameOver) {
            Intent intent = new Intent(gameActivity, MainActivity.class);
            gameActivity.startActivity(intent);
            gameActivity.finish();
            gameActivity.overridePendingTransition(R.anim.diagonal_translate, R.anim.alpha);
        } else {
            gameActivity.nextTurn();
        }
    }
}
