/*
 * Start-button handler: it rebuilds the player list from the visible name fields and opens the
 * game screen, passing the list and the player count as extras.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.SoldaVel.semerochka.GameActivity;
import com.SoldaVel.semerochka.MainActivity;
import com.SoldaVel.semerochka.R;

public class StartGameListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public StartGameListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        // Cleared first, so pressing start again after coming back does not append a second copy
        // of the players.
        mainActivity.players.clear();
        for (int i = 0; i < mainActivity.playerCount; i++) {
            // Child 1 of each name row is its EditText, and only the first playerCount rows are
            // read. Those are the rows MainActivity shows. A blank field is not skipped.
            EditText editName = (EditText) mainActivity.nameRows[i].getChildAt(1);
            String playerName = editName.getText().toString();
            Player p = new Player(playerName);
            mainActivity.players.add(p);
        }
        Intent intent = new Intent(mainActivity, GameActivity.class);
        // GameActivity reads this list back with getParcelableArrayListExtra under the same
        // "playerList" key.
        intent.putExtra("playerList", mainActivity.players);
        intent.putExtra("amountOfPlayers", mainActivity.playerCount);
        mainActivity.startActivity(intent);
        mainActivity.overridePendingTransition(R.anim.diagonal_translate, R.anim.alpha);
    }
}
