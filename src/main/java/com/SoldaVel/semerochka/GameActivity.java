/*
 * Runs one game. onCreate reads the players and their count from the Intent. It reads the realDraw
 * and lear flags and four drink names from the "settings" preferences, optionally shuffles a
 * 36-card deck, and deals the first card. Each later nextTurn call, triggered by NextTurnListener,
 * shows whose turn it is and draws a card, either from the shuffled deck or at random. It then
 * passes rank and suit to showCard and moves currentPlayerIndex on in a cycle. When the deck is
 * exhausted, it starts GameOverActivity and sets gameOver, which NextTurnListener checks.
 */
package com.SoldaVel.semerochka;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.NextTurnListener;
import app.ui.Player;

import java.util.ArrayList;
import java.util.Random;

public class GameActivity extends Activity {
    public Animation cardAnimation;
    public ArrayList<Player> players = new ArrayList<Player>();
    /**
     * Index of the player whose name nextTurn shows. It advances after each card and wraps to 0
     * after playerAmount - 1.
     */
    public int currentPlayerIndex = 0;
    public TextView drinkText;
    public TextView cardDescriptionText;
    public TextView currentTurnText;
    public ImageView cardImage;
    /**
     * When true, cards come from the shuffled deck without repeats and the game ends after 36
     * cards. When false, suit and rank are random each turn, cards can repeat and gameOver is
     * never set.
     */
    public boolean realDraw;
    public boolean drinkMode;
    /**
     * Drink name per suit 0..3. It is filled only in drink mode, so it is read only when drinkMode
     * is true.
     */
    public String[] drinks;
    /**
     * Set when the deck runs out; NextTurnListener then sends the next click to the main screen.
     */
    public boolean gameOver = false;
    /**
     * Player count from the Intent. The turn cycle uses it rather than players.size(), so it must
     * not exceed the list size, or players.get fails.
     */
    public int playerAmount;

    /**
     * The current player's name is shown before the index advances, so the text names the player
     * who receives this card.
     */
    public final void nextTurn(){
        String turnText = getString(R.string.currentTurn) + " " + players.get(currentPlayerIndex).name;
        currentTurnText.setText(turnText);

        if (realDraw) {
            // The deck covers 36 calls; the 37th call opens the game-over screen instead of
            // drawing.
            if (cardIndex < deck.length) {
                // card is 0..35 and card / 9 is its suit 0..3. Rank uses the raw value: deck value
                // 10 gives card 9, suit 1, rank 10 % 9 + 6 = 7. Each block of nine values still
                // covers ranks 6..14 exactly once.
                int card = deck[cardIndex] - 1;
                int suit = card / 9;
                int rank = deck[cardIndex] % 9 + 6;
                showCard(rank, suit);
                if (drinkMode) {
                    // This local shadows the field, hence this.drinkText on the next line.
                    String drinkText = getString(R.string.Current_drink) + " " + drinks[suit];
                    this.drinkText.setText(drinkText);
                }
            } else {
                Intent intent = new Intent(this, GameOverActivity.class);
                startActivity(intent);
                gameOver = true;
            }
            // Runs after the last card too, so cardIndex moves past deck.length and any further
            // call stays on the game-over branch.
            cardIndex++;
        }

        // Not an else, but realDraw is fixed after onCreate, so exactly one of the two draw
        // branches runs per turn.
        if (!realDraw) {
            Random rand = new Random();
            int suit = rand.nextInt(4);               // 0,1,2,3
            int rank = rand.nextInt(9) + 6;           // 6,7,8,9,10,11,12,13,14
            showCard(rank, suit);
            if (drinkMode) {
                String drinkText = getString(R.string.Current_drink) + " " + drinks[suit];
                this.drinkText.setText(drinkText);
            }
        }

        // With playerAmount 3, the index runs 0, 1, 2, 0 and so on.
        if (currentPlayerIndex < playerAmount - 1) {
            currentPlayerIndex++;
        } else {
            currentPlayerIndex = 0;
        }
    }

    /**
     * Card values 1..36 in shuffled order when realDraw is on; left all zero and unused otherwise.
     */
    public int[] deck = new int[36];
    /**
     * Position of the next card to draw from deck.
     */
    public int cardIndex = 0;

    /**
     * rank must be 6..14 and suit 0..3; any other value leaves the previous picture and text
     * but still replays the animation.
     */
    public void showCard(int rank, int suit) {
        // The outer switch on rank sets the description string and the inner switch on suit sets
        // the picture: 0 ace_, 1 brick_, 2 cross_, 3 pick_. Example: rank 12, suit 2 shows
        // cross_12 with TwelveCard.
        switch (rank){
            case 14:
                switch (suit){
                    case 0:
                        cardImage.setImageResource(R.drawable.ace_14);
                        break;
                    case 1:
                        cardImage.setImageResource(R.drawable.brick_14);
                        break;
                    case 2:
                        cardImage.setImageResource(R.drawable.cross_14);
                        break;
                    case 3:
                        cardImage.setImageResource(R.drawable.pick_14);
                        break;
                } cardDescriptionText.setText(R.string.FourteenCard);
                break;
            case 13:
                switch (suit){
                    case 0:
                        cardImage.setImageResource(R.drawable.ace_13);
                        break;
                    case 1:
                        cardImage.setImageResource(R.drawable.brick_13);
                        break;
                    case 2:
                        cardImage.setImageResource(R.drawable.cross_13);
                        break;
                    case 3:
                        cardImage.setImageResource(R.drawable.pick_13);
                        break;
                } cardDescriptionText.setText(R.string.ThirteenCard);
                break;
            case 12:
                switch (suit){
                    case 0:
                        cardImage.setImageResource(R.drawable.ace_12);
                        break;
                    case 1:
                        cardImage.setImageResource(R.drawable.brick_12);
                        break;
                    case 2:
                        cardImage.setImageResource(R.drawable.cross_12);
                        break;
                    case 3:
                        cardImage.setImageResource(R.drawable.pick_12);
                        break;
                } cardDescriptionText.setText(R.string.TwelveCard);
                break;
            case 11:
                switch (suit){
                    case 0:
                        cardImage.setImageResource(R.drawable.ace_11);
                        break;
                    case 1:
                        cardImage.setImageResource(R.drawable.brick_11);
                        break;
                    case 2:
                        cardImage.setImageResource(R.drawable.cross_11);
                        break;
                    case 3:
                        cardImage.setImageResource(R.drawable.pick_11);
                        break;
                } cardDescriptionText.setText(R.string.ElevenCard);
                break;
            case 10:
                switch (suit){
                    case 0:
                        cardImage.setImageResource(R.drawable.ace_10);
                        break;
                    case 1:
                        cardImage.setImageResource(R.drawable.brick_10);
                        break;
                    case 2:
                        cardImage.setImageResource(R.drawable.cross_10);
                        break;
                    case 3:
                        cardImage.setImageResource(R.drawable.pick_10);
                        break;
                } cardDescriptionText.setText(R.string.TenCard);
                break;
            case 9:
                switch (suit){
                    case 0:
                        cardImage.setImageResource(R.drawable.ace_9);
                        break;
                    case 1:
                        cardImage.setImageResource(R.drawable.brick_9);
                        break;
                    case 2:
                        cardImage.setImageResource(R.drawable.cross_9);
                        break;
                    case 3:
                        cardImage.setImageResource(R.drawable.pick_9);
                        break;} cardDescriptionText.setText(R.string.NineCard);
                break;
            case 8:
                switch (suit){
                    case 0:
                        cardImage.setImageResource(R.drawable.ace_8);
                        break;
                    case 1:
                        cardImage.setImageResource(R.drawable.brick_8);
                        break;
                    case 2:
                        cardImage.setImageResource(R.drawable.cross_8);
                        break;
                    case 3:
                        cardImage.setImageResource(R.drawable.pick_8);
                        break;
                } cardDescriptionText.setText(R.string.EightCard);
                break;
            case 7:
                switch (suit) {
                    case 0:
                        cardImage.setImageResource(R.drawable.ace_7);
                        break;
                    case 1:
                        cardImage.setImageResource(R.drawable.brick_7);
                        break;
                    case 2:
                        cardImage.setImageResource(R.drawable.cross_7);
                        break;
                    case 3:
                        cardImage.setImageResource(R.drawable.pick_7);
                        break;
                }
                cardDescriptionText.setText(R.string.SevenCard);
                break;
            case 6:
                switch (suit){
                    case 0:
                        cardImage.setImageResource(R.drawable.ace_6);
                        break;
                    case 1:
                        cardImage.setImageResource(R.drawable.brick_6);
                        break;
                    case 2:
                        cardImage.setImageResource(R.drawable.cross_6);
                        break;
                    case 3:
                        cardImage.setImageResource(R.drawable.pick_6);
                        break;
                } cardDescriptionText.setText(R.string.SixCard);
                break;
        }
        // cardAnimation is loaded in onCreate before its nextTurn call, so it is already set on
        // every call that reaches here.
        cardImage.startAnimation(cardAnimation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below can find their views.
        setContentView(R.layout.activity_game);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //Set portrait orientation
        // One font from assets, applied to the button and all three text views.
        Typeface nf = Typeface.createFromAsset(this.getAssets(), "fonts/newfont.ttf");

        Button nextTurnButton = findViewById(R.id.button_NextTurn);
        nextTurnButton.setTypeface(nf);
        currentTurnText = findViewById(R.id.textView_CurrentTurn);
        currentTurnText.setTypeface(nf);
        cardDescriptionText = findViewById(R.id.textView_CardDescription);
        cardDescriptionText.setTypeface(nf);
        drinkText = findViewById(R.id.TV_Current_drink);
        drinkText.setTypeface(nf);
        cardImage = findViewById(R.id.imageView_Card);
        cardAnimation = AnimationUtils.loadAnimation(this, R.anim.test);
        nextTurnButton.setOnClickListener(new NextTurnListener(this));

        Intent intent = getIntent();
        // Reads the list StartGameListener stored under "playerList"; the key and type must match
        // on both sides.
        players = intent.getParcelableArrayListExtra("playerList");
        // Defaults to 3, the smallest count MainActivity's seek bar gives, if the extra is absent.
        playerAmount = intent.getIntExtra("amountOfPlayers",3);

        // The same preferences file that PrefActivity points its drink entries at.
        SharedPreferences preferences = getSharedPreferences("settings", MODE_PRIVATE);
        realDraw = preferences.getBoolean("realDraw", false);
        drinkMode = preferences.getBoolean("lear", false);

        if (drinkMode) {
            drinkText.setVisibility(View.VISIBLE);
            drinks = new String[4];
            // "error" appears as the drink for any name that was never saved.
            drinks[0] = preferences.getString("drink1", "error");
            drinks[1] = preferences.getString("drink2", "error");
            drinks[2] = preferences.getString("drink3", "error");
            drinks[3] = preferences.getString("drink4", "error");
            // The nextTurn call at the end of onCreate replaces this straight away with the label
            // plus the drink for the drawn suit.
            drinkText.setText(drinks[0]);
        }

        if (realDraw) {
            // Generate array with numbers from 1 to 36
            Random random = new Random();
            // Rejection sampling: each try draws a value from 1..36 and keeps it only if no
            // earlier slot holds it, so the loop ends with a permutation of 1..36. Late slots need
            // many tries; for the last slot, each try succeeds with chance 1/36.
            int idx = 0;
            while (idx < deck.length) {
                int new_rand = random.nextInt(deck.length) + 1; // values from 1 to 36
                int k = 0;
                while (k < idx && deck[k] != new_rand) k++;
                // k reaching idx means the scan found no duplicate.
                if (k == idx) {
                    deck[idx++] = new_rand;
                }
            }
        }
        // Deals the first card at once, so the screen opens on player 0's turn with a card already
        // shown.
        nextTurn();
    }
}
