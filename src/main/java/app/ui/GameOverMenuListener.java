/*
 * Click handler for the game-over screen's menu button: it opens the main screen, closes the
 * game-over screen and plays the slide and fade transition.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.SoldaVel.semerochka.GameOverActivity;
import com.SoldaVel.semerochka.MainActivity;
import com.SoldaVel.semerochka.R;

public class GameOverMenuListener implements View.OnClickListener {
    public final GameOverActivity gameOverActivity;

    public GameOverMenuListener(GameOverActivity gameOverActivity) {
        this.gameOverActivity = gameOverActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(gameOverActivity, MainActivity.class);
        gameOverActivity.startActivity(intent);
        gameOverActivity.finish();
        // overridePendingTransition has to follow startActivity and finish directly to apply to
        // this switch of screens.
        gameOverActivity.overridePendingTransition(R.anim.diagonal_translate, R.anim.alpha);
    }
}
