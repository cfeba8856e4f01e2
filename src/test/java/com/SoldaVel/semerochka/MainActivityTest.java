/*
 * Exercises the main menu: a seek bar picks the player count, name rows show from the top to match
 * it, and the start button sends the filled names to GameActivity. drag taps the track at the
 * pixel for a progress value. visibleRows counts the visible rows and checks that none is skipped.
 */
package com.SoldaVel.semerochka;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);

    /** Drags the seek bar to the given progress with a real touch, as a user would. */
    private void drag(int progress) {
        SeekBar bar = main.findViewById(R.id.seekBar1);
        // The usable track is the width minus padding, split into 12 steps; progress 2 lands two
        // twelfths along, and the label then reads 5 players because the count is progress plus 3.
        float x = bar.getPaddingLeft()
                + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * progress / 12f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point act as a tap on that spot of the track.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
    }

    private int visibleRows() {
        int visible = 0;
        for (int i = 0; i < 15; i++) {
            if (main.nameRows[i].getVisibility() == View.VISIBLE) {
                // Each visible row's index must equal the count seen so far, so a hidden row above
                // a visible one fails.
                assertEquals("rows show from the top", visible, i);
                visible++;
            }
        }
        return visible;
    }

    @Test
    public void seekBarPicksThreeToFifteenPlayers() {
        TextView label = main.findViewById(R.id.TextView_SelectCount);
        assertEquals("Players: 3", label.getText().toString());
        assertEquals(3, visibleRows());
        drag(2);
        assertEquals("Players: 5", label.getText().toString());
        assertEquals(5, visibleRows());
        drag(12);
        assertEquals(15, visibleRows());
        drag(0);
        assertEquals("Players: 3", label.getText().toString());
        assertEquals(3, visibleRows());
    }

    @Test
    public void startSendsTheVisibleNamesToTheGame() {
        drag(2);
        // Going to 5 and back to 4 leaves five filled fields with only four rows shown, so the
        // hidden fifth name must stay out of the turn order.
        drag(1);
        String[] names = {"Ann", "Bob", "Cid", "Dan", "Eve"};
        for (int i = 0; i < 5; i++) {
            ((EditText) main.nameRows[i].getChildAt(1)).setText(names[i]);
        }
        main.findViewById(R.id.startButton).performClick();

        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), sent.getComponent().getClassName());
        // Across activities the intent travels as a parcel.
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        GameActivity game = Robolectric.buildActivity(GameActivity.class, received).setup().get();
        assertEquals(4, game.playerAmount);
        for (String name : new String[] {"Ann", "Bob", "Cid", "Dan", "Ann"}) {
            assertEquals("Turn: " + name, game.currentTurnText.getText().toString());
            game.findViewById(R.id.button_NextTurn).performClick();
        }
    }
}
