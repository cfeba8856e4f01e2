/*
 * Drives GameActivity under Robolectric and reads its views back. Each case first calls start,
 * which seeds the "settings" preferences with realDraw, lear and four drinks and opens the game
 * with three players; it then taps the next-turn button. shownCard turns the card image's resource
 * name into a suit and rank and checks the description text against it. The cases cover turn order
 * with random draws, a full 36-card deal that ends in the game-over screen, and the drink line
 * tied to each card's suit.
 */
package com.SoldaVel.semerochka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ui.Player;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    /**
     * Suits are listed in drink1 to drink4 order, so a suit's index picks its drink.
     */
    private static final List<String> SUITS = Arrays.asList("ace", "brick", "cross", "pick");
    /**
     * Index 0 is rank 6, so a resource such as pick_14 gives rank 14, index 8 and "Ace".
     */
    private static final List<String> RANKS = Arrays.asList(
            "Six", "Seven", "Eight", "Nine", "Ten", "Jack", "Queen", "King", "Ace");

    private GameActivity game;

    private void start(boolean realDraw, boolean lear) {
        // drink3 is stored empty, so the drink test also covers a blank drink name.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putBoolean("realDraw", realDraw).putBoolean("lear", lear)
                .putString("drink1", "Beer").putString("drink2", "Wine")
                .putString("drink3", "").putString("drink4", "Rum").commit();
        ArrayList<Player> players = new ArrayList<>();
        for (String name : new String[] {"Ann", "Bob", "Cid"}) {
            players.add(new Player(name));
        }
        Intent intent = new Intent().putExtra("playerList", players).putExtra("amountOfPlayers", 3);
        // setup() runs create, start and resume, so the first turn and card are on screen before
        // any tap.
        game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
    }

    /** The shown card's image name, checked against the description below it. */
    private String shownCard() {
        int id = shadowOf(game.cardImage.getDrawable()).getCreatedFromResId();
        String card = game.getResources().getResourceEntryName(id);
        int rank = Integer.parseInt(card.substring(card.indexOf('_') + 1));
        assertEquals(card, RANKS.get(rank - 6), game.cardDescriptionText.getText().toString());
        return card;
    }

    private void tap() {
        game.findViewById(R.id.button_NextTurn).performClick();
    }

    @Test
    public void randomDrawShowsACardForEachPlayerInTurn() {
        start(false, false);
        String[] turns = {"Ann", "Bob", "Cid", "Ann", "Bob"};
        for (String name : turns) {
            assertEquals("Turn: " + name, game.currentTurnText.getText().toString());
            shownCard();
            tap();
        }
        assertEquals(View.GONE, game.drinkText.getVisibility());
        // With random draws, five taps start no other activity, so the game keeps going.
        assertEquals(null, shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void realDrawDealsEachCardOnceThenGameOverLeadsToTheMenu() {
        start(true, false);
        Set<String> dealt = new HashSet<>();
        // 36 taps cover four suits times nine ranks, and the set reaches 36 only if no card
        // repeats.
        for (int i = 0; i < 36; i++) {
            dealt.add(shownCard());
            tap();
        }
        assertEquals(36, dealt.size());
        Intent gameOver = shadowOf(game).getNextStartedActivity();
        assertEquals(GameOverActivity.class.getName(), gameOver.getComponent().getClassName());

        // Once the deck is used up, one more tap goes back to the menu and finishes the game.
        tap();
        assertEquals(MainActivity.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertTrue(game.isFinishing());

        Activity over = Robolectric.buildActivity(GameOverActivity.class, gameOver).setup().get();
        over.findViewById(R.id.button_toMenu).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(over).getNextStartedActivity().getComponent().getClassName());
        assertTrue(over.isFinishing());
    }

    @Test
    public void drinkModeNamesTheDrinkOfTheShownSuit() {
        start(false, true);
        String[] drinks = {"Beer", "Wine", "", "Rum"};
        assertEquals(View.VISIBLE, game.drinkText.getVisibility());
        for (int i = 0; i < 20; i++) {
            String card = shownCard();
            // The part before '_' is the suit, so brick_9 gives index 1 and the expected "Drink:
            // Wine".
            int suit = SUITS.indexOf(card.substring(0, card.indexOf('_')));
            assertEquals(card, "Drink: " + drinks[suit], game.drinkText.getText().toString());
            tap();
        }
    }
}
