/*
 * Lets the player pick two cards and the dealer's up card from three spinners, then shows the
 * recommended blackjack move under the table rules passed in the launching intent. Each pick
 * stores the card label and spinner position, loads a random picture for that rank into the hidden
 * one of two stacked image views, and starts a quarter turn on the visible one. Per-slot flags
 * record which view is showing, so the next pick for that slot uses the other view. The next-move
 * button sends the stored cards to the pair, soft-hand or hard-hand strategy object, shows the
 * returned move as a toast, flashes the matching move image and plays its sound. The sound players
 * are muted or unmuted together through the static flag held by Menu, and they are released when
 * the activity is destroyed.
 */
package com.jalletra.lavou.bjstrategyguide;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import custom.font.helper.FontsOverride;

import java.util.Random;

public class RealTime extends AppCompatActivity {

    private Button nextMoveButton = null;
    private Button backButton = null;
    private Spinner card1Spinner = null;
    private Spinner card2Spinner = null;
    private Spinner cardDSpinner = null;
    /**
     * Strategy objects are created once with the activity and reused for every next-move request.
     * The hard-hand one handles every hand that is neither a pair nor a soft hand that passes the
     * test in the next-move handler.
     */
    public HardHandStrategy generalStrategy = new HardHandStrategy();
    private SoftHandStrategy softHandStrategy = new SoftHandStrategy();
    public SplitStrategy pairStrategy = new SplitStrategy();
    /**
     * Last move string returned by a strategy. The next-move handler compares it with fixed labels
     * to choose the image to flash and the sound to play.
     */
    private String moveResult;
    /**
     * Label of the non-ace card in a soft hand, written each time the soft-hand branch runs.
     */
    private String pendingCard;
    /**
     * Card labels as shown by the spinners. The next-move handler rewrites ten-valued player
     * labels to "D", and the next spinner pick for that slot overwrites the field with the newly
     * picked label.
     */
    private String firstCard;
    private String secondCard;
    private String dealerCard;
    /**
     * Which player slot holds the ace in a soft hand. Both flags are reset before every soft-hand
     * decision.
     */
    boolean aceIsFirstCard = false;
    boolean aceIsSecondCard = false;
    /**
     * Set on the first non-placeholder pick of each spinner and never cleared, so once all three
     * are true, every press of the next-move button computes a move.
     */
    boolean card1Selected = false;
    boolean card2Selected = false;
    boolean dealerCardSelected = false;
    /**
     * Value table indexed by spinner position. Index 0, the placeholder position, gives 1; indices
     * 1 to 8 give 2 to 9; indices 9 to 12 give 10; index 13 gives 11. The soft-hand test compares
     * these values with 9, and the strategies receive this table together with the selected
     * indices.
     */
    private static final int[] cardValues = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 10, 10, 10, 11};
    /**
     * Spinner positions of the player's cards, used as indices into cardValues. They stay 0 until
     * a card is picked, but the next-move handler reads them only after both cards are selected.
     */
    int selectedCard1Index;
    int selectedCard2Index;
    private Button howToButton;
    ImageView hitMoveImage;
    ImageView standMoveImage;
    ImageView doubleMoveImage;
    ImageView splitMoveImage;
    private ImageView surrenderMoveImage;
    /**
     * Working pair for the flip being started: the front and back image views of one slot, copied
     * from that slot's fields before each animation.
     */
    private ImageView currentCardView;
    /**
     * Each slot has two stacked image views. The one that is not on screen receives the newly
     * chosen picture before a flip begins.
     */
    private ImageView firstCardImage;
    private ImageView secondCardImage;
    private ImageView dealerCardImage;
    private ImageView currentCardBackView;
    private ImageView firstCardBackImage;
    private ImageView secondCardBackImage;
    private ImageView dealerCardBackImage;
    /**
     * Face flag of the slot being flipped, copied from that slot's own flag. It decides which of
     * the two views is animated.
     */
    private boolean showingFrontFace = true;
    /**
     * Per-slot face flags. Each is true while the front view of its slot is the visible one, and
     * each flip toggles it.
     */
    private boolean firstCardFrontFace = true;
    private boolean secondCardFrontFace = true;
    private boolean dealerCardFrontFace = true;
    /**
     * Slot most recently picked: 1 for the first card, 2 for the second card, 3 for the dealer
     * card, 0 before any pick.
     */
    int lastSelectedSlot = 0;
    /**
     * Guards the one-time lookup of the first slot's two image views.
     */
    private boolean firstCardInitialized = false;
    /**
     * Within a slot the primary and secondary flags are always opposite. Primary means the next
     * picture goes into the back view; secondary means it goes into the front view. They start on
     * primary and both toggle on every pick.
     */
    private boolean firstCardOnPrimaryView = true;
    private boolean firstCardOnSecondaryView = false;
    private boolean secondCardInitialized = false;
    private boolean secondCardOnPrimaryView = true;
    private boolean secondCardOnSecondaryView = false;
    private boolean dealerCardInitialized = false;
    private boolean dealerCardOnPrimaryView = true;
    private boolean dealerCardOnSecondaryView = false;
    /**
     * Players are created in onCreate. MediaPlayer.create returns null when a player cannot be
     * made, which is why the volume code and the card-slide sounds check for null.
     */
    MediaPlayer hitSound;
    MediaPlayer standSound;
    MediaPlayer doubleHitSound;
    MediaPlayer doubleStandSound;
    MediaPlayer splitSound;
    MediaPlayer surrenderSound;
    MediaPlayer clickSound;
    MediaPlayer cardSlideSound1;
    MediaPlayer cardSlideSound2;
    MediaPlayer cardSlideSound3;
    /**
     * Its background shows the current sound state, and a click toggles the shared flag in Menu.
     */
    public Button muteButton;
    /**
     * Loaded once from the rotate animation resource and replayed on a spinner after each pick.
     */
    Animation rotateAnimation;


    /**
     * Builds the whole screen: window and ad setup, the four rule strings read from the intent
     * extras, the help, back and mute buttons, the three card spinners and the next-move button.
     * All listeners capture the rule strings and the shared fade animation created here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be requested before setContentView, because window features cannot change once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_realtime);

        AdView adView = new AdView(this);
        AdView mAdView = findViewById(R.id.adView);
        // Loads an ad into the banner view declared in the layout.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Apply the custom font from assets
        new FontsOverride(this).setDefaultFont(this, "fonts/RobotoSlab-Regular.ttf");

        // The four rule strings are passed unchanged to every strategy call. getExtras returns
        // null when the launching intent carries no extras, so this screen must be started with
        // them set.
        Bundle extras = getIntent().getExtras();
        String deckNo = extras.getString("deckNo");
        String dlrSoft17 = extras.getString("dlrSoft17");
        String surrender = extras.getString("surrender");
        String dblAfterSplit = extras.getString("dblAfterSplit");

        // Logs the rule values received, for debugging.
        Log.e("decks:", deckNo);
        Log.e("surrender:", surrender);
        Log.e("double after split:", dblAfterSplit);
        Log.e("soft 17 dealer", dlrSoft17);

        howToButton = findViewById(R.id.how_to);
        howToButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens the help screen on top of this one. This activity stays on the back stack.
                Intent i = new Intent(v.getContext(), RThowto.class);
                startActivity(i);
            }
        });

        backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Returns to the menu and finishes this activity, so it is not left on the back
                // stack.
                Intent i = new Intent(v.getContext(), Menu.class);
                startActivity(i);
                System.gc(); //invoke garbage collector
                RealTime.this.finish();
            } //end of onClick function
        });

        // One player per move sound, plus a click and three card-slide sounds, one for each
        // spinner.
        hitSound = MediaPlayer.create(getApplicationContext(), R.raw.hittt);
        standSound = MediaPlayer.create(getApplicationContext(), R.raw.standd);
        doubleHitSound = MediaPlayer.create(getApplicationContext(), R.raw.dh);
        doubleStandSound = MediaPlayer.create(getApplicationContext(), R.raw.ds);
        splitSound = MediaPlayer.create(getApplicationContext(), R.raw.splt);
        surrenderSound = MediaPlayer.create(getApplicationContext(), R.raw.surrender);
        clickSound = MediaPlayer.create(getApplicationContext(), R.raw.click);
        cardSlideSound1 = MediaPlayer.create(getApplicationContext(), R.raw.cardslide1);
        cardSlideSound2 = MediaPlayer.create(getApplicationContext(), R.raw.cardslide6);
        cardSlideSound3 = MediaPlayer.create(getApplicationContext(), R.raw.cardslide4);

        muteButton = findViewById(R.id.mute);

        // Start with volumes that match the shared flag, so the mute choice carries across screens
        // through Menu.soundOn. A volume of 0 silences a player and 1 is full volume. Players that
        // failed to create are skipped.
        if (!Menu.soundOn) {
            muteButton.setBackgroundResource(R.drawable.soundoff);
            if (hitSound != null) {
                hitSound.setVolume(0, 0);
            }
            if (standSound != null) {
                standSound.setVolume(0, 0);
            }
            if (doubleHitSound != null) {
                doubleHitSound.setVolume(0, 0);
            }
            if (doubleStandSound != null) {
                doubleStandSound.setVolume(0, 0);
            }
            if (splitSound != null) {
                splitSound.setVolume(0, 0);
            }
            if (surrenderSound != null) {
                surrenderSound.setVolume(0, 0);
            }

            if (clickSound != null) {
                clickSound.setVolume(0, 0);
            }

            if (cardSlideSound1 != null) {
                cardSlideSound1.setVolume(0, 0);
            }

            if (cardSlideSound2 != null) {
                cardSlideSound2.setVolume(0, 0);
            }

            if (cardSlideSound3 != null) {
                cardSlideSound3.setVolume(0, 0);
            }

        } else {
            muteButton.setBackgroundResource(R.drawable.soundon);
            if (hitSound != null) {
                hitSound.setVolume(1, 1);
            }
            if (standSound != null) {
                standSound.setVolume(1, 1);
            }
            if (doubleHitSound != null) {
                doubleHitSound.setVolume(1, 1);
            }
            if (doubleStandSound != null) {
                doubleStandSound.setVolume(1, 1);
            }
            if (splitSound != null) {
                splitSound.setVolume(1, 1);
            }
            if (surrenderSound != null) {
                surrenderSound.setVolume(1, 1);
            }
            if (clickSound != null) {
                clickSound.setVolume(1, 1);
            }

            if (cardSlideSound1 != null) {
                cardSlideSound1.setVolume(1, 1);
            }

            if (cardSlideSound2 != null) {
                cardSlideSound2.setVolume(1, 1);
            }

            if (cardSlideSound3 != null) {
                cardSlideSound3.setVolume(1, 1);
            }
        }

        // Flips the shared flag first, then applies the same volume rule as at start-up. The
        // button image and all ten players therefore always follow the new flag value.
        muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Menu.soundOn = !Menu.soundOn;
                if (!Menu.soundOn) {
                    muteButton.setBackgroundResource(R.drawable.soundoff);
                    if (hitSound != null) {
                        hitSound.setVolume(0, 0);
                    }
                    if (standSound != null) {
                        standSound.setVolume(0, 0);
                    }
                    if (doubleHitSound != null) {
                        doubleHitSound.setVolume(0, 0);
                    }
                    if (doubleStandSound != null) {
                        doubleStandSound.setVolume(0, 0);
                    }
                    if (splitSound != null) {
                        splitSound.setVolume(0, 0);
                    }
                    if (surrenderSound != null) {
                        surrenderSound.setVolume(0, 0);
                    }
                    if (clickSound != null) {
                        clickSound.setVolume(0, 0);
                    }

                    if (cardSlideSound1 != null) {
                        cardSlideSound1.setVolume(0, 0);
                    }

                    if (cardSlideSound2 != null) {
                        cardSlideSound2.setVolume(0, 0);
                    }

                    if (cardSlideSound3 != null) {
                        cardSlideSound3.setVolume(0, 0);
                    }

                } else {
                    muteButton.setBackgroundResource(R.drawable.soundon);
                    if (hitSound != null) {
                        hitSound.setVolume(1, 1);
                    }
                    if (standSound != null) {
                        standSound.setVolume(1, 1);
                    }
                    if (doubleHitSound != null) {
                        doubleHitSound.setVolume(1, 1);
                    }
                    if (doubleStandSound != null) {
                        doubleStandSound.setVolume(1, 1);
                    }
                    if (splitSound != null) {
                        splitSound.setVolume(1, 1);
                    }
                    if (surrenderSound != null) {
                        surrenderSound.setVolume(1, 1);
                    }
                    if (clickSound != null) {
                        clickSound.setVolume(1, 1);
                    }

                    if (cardSlideSound1 != null) {
                        cardSlideSound1.setVolume(1, 1);
                    }

                    if (cardSlideSound2 != null) {
                        cardSlideSound2.setVolume(1, 1);
                    }

                    if (cardSlideSound3 != null) {
                        cardSlideSound3.setVolume(1, 1);
                    }
                }
            }
        });

        // Replayed on a spinner after each of its picks.
        rotateAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);

        // Shared pulse: alpha goes from 1 to 0.2 over 250 ms, then repeats 7 more times with the
        // direction reversing each run. That makes 8 runs, or 4 dim-and-brighten cycles over 2000
        // ms, ending at full opacity. The same object is started on the spinners here and on the
        // move images later.
        Animation fadeAnimation = new AlphaAnimation(1, 0.2f);
        fadeAnimation.setDuration(250);
        fadeAnimation.setRepeatCount(7);
        fadeAnimation.setRepeatMode(Animation.REVERSE);

        //spinners to select the player's cards and the dealer's card
        card1Spinner = findViewById(R.id.card1_spinner);
        card2Spinner = findViewById(R.id.card2_spinner);
        cardDSpinner = findViewById(R.id.cardD_spinner);
        // Pulses the three spinners once when the screen opens.
        card1Spinner.startAnimation(fadeAnimation);
        card2Spinner.startAnimation(fadeAnimation);
        cardDSpinner.startAnimation(fadeAnimation);

        // Both player spinners use the same card list, so cardValues indexing is the same for card
        // 1 and card 2. The dealer spinner uses its own list.
        ArrayAdapter<CharSequence> card1Adapter = ArrayAdapter.createFromResource(this, R.array.spinnerCards, android.R.layout.simple_spinner_item);
        card1Spinner.setAdapter(card1Adapter);
        card1Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Records the first card and flips its slot to a new picture. Android also calls this
            // for the initial placeholder selection at position 0; that call only restyles the
            // shown text.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                ((TextView) parent.getChildAt(0)).setTextSize(8);

                // position 0 is the placeholder entry
                if (position != 0) {
                    // Kept for the value lookup in cardValues when the next move is computed.
                    selectedCard1Index = position;
                    firstCard = ((TextView) view).getText().toString();
                    card1Selected = true;
                    // Load the new picture into the hidden view of the pair. On a primary turn the
                    // back view gets it; on a secondary turn the front view does. GONE keeps that
                    // view off screen while the visible view turns.
                    if (firstCardOnPrimaryView) {
                        if (!firstCardInitialized) {
                            firstCardImage = findViewById(R.id.view_card1);
                            firstCardInitialized = true;
                            firstCardBackImage = findViewById(R.id.view_card);
                        }
                        // cardToResourceId picks one of several pictures for the rank at random,
                        // so repeated picks of the same rank can show different images.
                        firstCardBackImage.setImageResource(cardToResourceId(firstCard));
                        firstCardBackImage.setVisibility(View.GONE);
                    } else if (firstCardOnSecondaryView) {
                        firstCardImage.setImageResource(cardToResourceId(firstCard));
                        firstCardImage.setVisibility(View.GONE);
                    }
                    // Marks this slot as the one being flipped; the chooser below reads it.
                    lastSelectedSlot = 1;
                    //switching between front and back views
                    float firstCardToRotation = 90f;
                    if (!firstCardFrontFace) {
                        firstCardToRotation = -90f;
                    }

                    // lastSelectedSlot was just set to 1, so this takes the first slot's views.
                    // Each spinner listener repeats the same chooser with its own slot number.
                    if (lastSelectedSlot == 1) {
                        currentCardView = firstCardImage;
                        currentCardBackView = firstCardBackImage;
                        showingFrontFace = firstCardFrontFace;
                    } else if (lastSelectedSlot == 2) {
                        currentCardView = secondCardImage;
                        currentCardBackView = secondCardBackImage;
                        showingFrontFace = secondCardFrontFace;
                    } else {
                        currentCardView = dealerCardImage;
                        currentCardBackView = dealerCardBackImage;
                        showingFrontFace = dealerCardFrontFace;
                    }

                    // Pivot at the view's centre. Width and height are 0 if the view has not been
                    // laid out yet.
                    final float centerX = currentCardView.getWidth() / 2.0f;
                    final float centerY = currentCardView.getHeight() / 2.0f;

                    // A quarter turn from 0 to ±90 degrees about the centre, lasting 500 ms.
                    // fillAfter holds the end position once the animation finishes. The listener
                    // receives the face flag from before the flip and both views of the pair.
                    Rotate3dAnimation rotation = new Rotate3dAnimation(0, firstCardToRotation, centerX, centerY);
                    rotation.setDuration(500);
                    rotation.setFillAfter(true);
                    rotation.setInterpolator(new AccelerateInterpolator());
                    rotation.setAnimationListener(new ImageSwapListener(showingFrontFace, currentCardView, currentCardBackView));

                    // Animate whichever view is currently on screen: the front view while the
                    // front face shows, otherwise the back view.
                    View cardToAnimate1 = showingFrontFace ? currentCardView : currentCardBackView;
                    cardToAnimate1.startAnimation(rotation);

                    // Toggle only after starting the flip, so the next pick for this slot loads
                    // the other view and turns the other way. Trace: the first pick loads the back
                    // view and turns the front view by +90, leaving frontFace false and secondary
                    // true. The second pick then loads the front view and turns the back view by
                    // -90.
                    firstCardFrontFace = !firstCardFrontFace;
                    firstCardOnPrimaryView = !firstCardOnPrimaryView;
                    firstCardOnSecondaryView = !firstCardOnSecondaryView;

                    // Each spinner has its own slide sound; a player that failed to create is
                    // skipped.
                    if (cardSlideSound1 != null) {
                        cardSlideSound1.start();
                    }

                    // Replays the shared rotate animation on the spinner itself.
                    card1Spinner.setVisibility(View.VISIBLE);
                    card1Spinner.startAnimation(rotateAnimation);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        ArrayAdapter<CharSequence> card2Adapter = ArrayAdapter.createFromResource(this, R.array.spinnerCards, android.R.layout.simple_spinner_item);
        card2Spinner.setAdapter(card2Adapter);
        card2Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Same flip sequence as the first-card listener, for slot 2, using its own face and
            // view flags and the second slide sound.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                ((TextView) parent.getChildAt(0)).setTextSize(8);

                // position 0 is the placeholder entry
                if (position != 0) {
                    selectedCard2Index = position;
                    secondCard = ((TextView) view).getText().toString();
                    card2Selected = true;
                    // On primary turns the slot's two views are looked up before the back view is
                    // loaded.
                    if (secondCardOnPrimaryView) {
                        if (!secondCardInitialized) {
                            secondCardImage = findViewById(R.id.view_card3);
                            secondCardBackImage = findViewById(R.id.view_card4);
                        }
                        secondCardBackImage.setImageResource(cardToResourceId(secondCard));
                        secondCardBackImage.setVisibility(View.GONE);
                    } else if (secondCardOnSecondaryView) {
                        secondCardImage.setImageResource(cardToResourceId(secondCard));
                        secondCardImage.setVisibility(View.GONE);
                    }
                    // Selects the second slot's views in the chooser below.
                    lastSelectedSlot = 2;
                    //switching between front and back views
                    float secondCardToRotation = 90f;
                    if (!secondCardFrontFace) {
                        secondCardToRotation = -90f;
                    }

                    if (lastSelectedSlot == 1) {
                        currentCardView = firstCardImage;
                        currentCardBackView = firstCardBackImage;
                        showingFrontFace = firstCardFrontFace;
                    } else if (lastSelectedSlot == 2) {
                        currentCardView = secondCardImage;
                        currentCardBackView = secondCardBackImage;
                        showingFrontFace = secondCardFrontFace;
                    } else {
                        currentCardView = dealerCardImage;
                        currentCardBackView = dealerCardBackImage;
                        showingFrontFace = dealerCardFrontFace;
                    }

                    final float centerX = currentCardView.getWidth() / 2.0f;
                    final float centerY = currentCardView.getHeight() / 2.0f;

                    Rotate3dAnimation rotation = new Rotate3dAnimation(0, secondCardToRotation, centerX, centerY);
                    rotation.setDuration(500);
                    rotation.setFillAfter(true);
                    rotation.setInterpolator(new AccelerateInterpolator());
                    rotation.setAnimationListener(new ImageSwapListener(showingFrontFace, currentCardView, currentCardBackView));

                    View cardToAnimate2 = showingFrontFace ? currentCardView : currentCardBackView;
                    cardToAnimate2.startAnimation(rotation);

                    // Same toggling as for the first card, so this slot's next pick uses the other
                    // view and the opposite turn.
                    secondCardFrontFace = !secondCardFrontFace;
                    secondCardOnPrimaryView = !secondCardOnPrimaryView;
                    secondCardOnSecondaryView = !secondCardOnSecondaryView;

                    if (cardSlideSound2 != null) {
                        cardSlideSound2.start();
                    }

                    card2Spinner.setVisibility(View.VISIBLE);
                    card2Spinner.startAnimation(rotateAnimation);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // The dealer spinner has its own card list. Its position is not stored, because the
        // strategies take the dealer card only as a label.
        ArrayAdapter<CharSequence> cardDAdapter = ArrayAdapter.createFromResource(this, R.array.spinnerCardsD, android.R.layout.simple_spinner_item);
        cardDSpinner.setAdapter(cardDAdapter);
        cardDSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Stores the dealer label, then runs the same flip for slot 3 with the third slide
            // sound.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                ((TextView) parent.getChildAt(0)).setTextSize(8);

                // position 0 is the placeholder entry
                if (position != 0) {
                    dealerCard = ((TextView) view).getText().toString();
                    dealerCardSelected = true;
                    if (dealerCardOnPrimaryView) {
                        if (!dealerCardInitialized) {
                            dealerCardImage = findViewById(R.id.view_card5);
                            dealerCardBackImage = findViewById(R.id.view_card6);
                        }
                        dealerCardBackImage.setImageResource(cardToResourceId(dealerCard));
                        dealerCardBackImage.setVisibility(View.GONE);
                    } else if (dealerCardOnSecondaryView) {
                        dealerCardImage.setImageResource(cardToResourceId(dealerCard));
                        dealerCardImage.setVisibility(View.GONE);
                    }
                    // The chooser below falls through to its last branch for slot 3, which selects
                    // the dealer views.
                    lastSelectedSlot = 3;
                    //switching between front and back views
                    float dealerCardToRotation = 90f;
                    if (!dealerCardFrontFace) {
                        dealerCardToRotation = -90f;
                    }

                    if (lastSelectedSlot == 1) {
                        currentCardView = firstCardImage;
                        currentCardBackView = firstCardBackImage;
                        showingFrontFace = firstCardFrontFace;
                    } else if (lastSelectedSlot == 2) {
                        currentCardView = secondCardImage;
                        currentCardBackView = secondCardBackImage;
                        showingFrontFace = secondCardFrontFace;
                    } else {
                        currentCardView = dealerCardImage;
                        currentCardBackView = dealerCardBackImage;
                        showingFrontFace = dealerCardFrontFace;
                    }

                    final float centerX = currentCardView.getWidth() / 2.0f;
                    final float centerY = currentCardView.getHeight() / 2.0f;

                    Rotate3dAnimation rotation = new Rotate3dAnimation(0, dealerCardToRotation, centerX, centerY);
                    rotation.setDuration(500);
                    rotation.setFillAfter(true);
                    rotation.setInterpolator(new AccelerateInterpolator());
                    rotation.setAnimationListener(new ImageSwapListener(showingFrontFace, currentCardView, currentCardBackView));

                    View cardToAnimate3 = showingFrontFace ? currentCardView : currentCardBackView;
                    cardToAnimate3.startAnimation(rotation);

                    // Toggled after the flip starts, as for the player slots.
                    dealerCardFrontFace = !dealerCardFrontFace;
                    dealerCardOnPrimaryView = !dealerCardOnPrimaryView;
                    dealerCardOnSecondaryView = !dealerCardOnSecondaryView;

                    if (cardSlideSound3 != null) {
                        cardSlideSound3.start();
                    }

                    cardDSpinner.setVisibility(View.VISIBLE);
                    cardDSpinner.startAnimation(rotateAnimation);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Move images that the next-move handler flashes with the shared pulse.
        hitMoveImage = findViewById(R.id.defaultMoveHit);
        standMoveImage = findViewById(R.id.defaultMoveStand);
        doubleMoveImage = findViewById(R.id.defaultMoveDouble);
        splitMoveImage = findViewById(R.id.defaultMoveSplit);
        surrenderMoveImage = findViewById(R.id.defaultMoveSurrender);
        // Exact comparison with the surrender extra. Any other value, including a different
        // spelling, shows the enabled surrender image.
        if (surrender.equals("Not Allowed")) {
            surrenderMoveImage.setImageResource(R.drawable.surrdisabled);
        } else {
            surrenderMoveImage.setImageResource(R.drawable.surren);
        }

        nextMoveButton = findViewById(R.id.nextmove_button);
        nextMoveButton.setOnClickListener(new View.OnClickListener() {
            // Computes a move only when all three cards have been picked; otherwise it names the
            // first missing pick.
            public void onClick(View v) {
                if (card1Selected && card2Selected && dealerCardSelected) {

                    // Collapse 10, J, Q and K into one label so that any two ten-valued cards
                    // compare equal below. For example, K and 10 both become D and take the pair
                    // branch. The field stays D until this spinner is picked again.
                    if ("10".equals(firstCard) || "J".equals(firstCard) || "Q".equals(firstCard) || "K".equals(firstCard)) {
                        firstCard = "D";
                        Log.e("card1Done", firstCard);
                    }
                    if ("10".equals(secondCard) || "J".equals(secondCard) || "Q".equals(secondCard) || "K".equals(secondCard)) {
                        secondCard = "D";
                        Log.e("card2Done", secondCard);
                    }

                    // Pairs are checked first, so two identical labels, two aces included, never
                    // reach the soft-hand branch. The soft branch also needs at least one card
                    // whose cardValues entry is 9 or less; a hand whose two indices both map to 10
                    // or 11 goes to the hard-hand strategy instead.
                    if (firstCard != null && firstCard.equals(secondCard)) {
                        moveResult = pairStrategy.getAction(firstCard, dealerCard, deckNo, dlrSoft17, surrender, dblAfterSplit);
                    } else if ((firstCard != null) && (firstCard.equals("A") || secondCard.equals("A")) && ((cardValues[selectedCard1Index] <= 9) || (cardValues[selectedCard2Index] <= 9))) {
                        // the ace may sit in a different slot than on the previous hand
                        aceIsFirstCard = false;
                        aceIsSecondCard = false;
                        // The branch condition guarantees an ace, so if the first card is not "A",
                        // the second one is.
                        if (firstCard.equals("A")) {
                            aceIsFirstCard = true;
                        } else if (secondCard.equals("A")) {
                            aceIsSecondCard = true;
                        }
                        // The soft-hand strategy receives only the other card's index, since the
                        // ace is implied. For example, an ace first and a second card at index 5
                        // passes 5, which cardValues maps to 6.
                        if (aceIsFirstCard) {
                            pendingCard = secondCard;
                            moveResult = softHandStrategy.getAction(cardValues, selectedCard2Index, dealerCard, deckNo, dlrSoft17, surrender, dblAfterSplit);
                        } else if (aceIsSecondCard) {
                            pendingCard = firstCard;
                            moveResult = softHandStrategy.getAction(cardValues, selectedCard1Index, dealerCard, deckNo, dlrSoft17, surrender, dblAfterSplit);
                        }
                    } else {
                        // The hard-hand strategy receives both indices and reads the card values
                        // from the table itself.
                        moveResult = generalStrategy.getAction(cardValues, selectedCard1Index, selectedCard2Index, dealerCard, deckNo, dlrSoft17, surrender, dblAfterSplit);
                    }

                    // The toast shows the raw move string, whether or not it matches a label
                    // below.
                    Toast.makeText(getApplicationContext(), moveResult, Toast.LENGTH_SHORT).show();

                    // Matches the exact strings returned by the strategies. A double result
                    // flashes two images together and plays its own combined sound. A string that
                    // matches none of these only produces the toast.
                    if (moveResult.equals("Hit")) {
                        hitMoveImage.startAnimation(fadeAnimation);
                        hitSound.start();
                    } else if (moveResult.equals("Stand")) {
                        standMoveImage.startAnimation(fadeAnimation);
                        standSound.start();
                    } else if (moveResult.equals("Double (if possible) / Hit")) {
                        doubleMoveImage.startAnimation(fadeAnimation);
                        hitMoveImage.startAnimation(fadeAnimation);
                        doubleHitSound.start();
                    } else if (moveResult.equals("Double (if possible) / Stand")) {
                        doubleMoveImage.startAnimation(fadeAnimation);
                        standMoveImage.startAnimation(fadeAnimation);
                        doubleStandSound.start();
                    } else if (moveResult.equals("Split")) {
                        splitMoveImage.startAnimation(fadeAnimation);
                        splitSound.start();
                    } else if (moveResult.equals("Surrender")) {
                        surrenderMoveImage.startAnimation(fadeAnimation);
                        surrenderSound.start();
                    }
                } else {
                    // Checks run in slot order, so only the first missing pick is reported per
                    // press.
                    if (!card1Selected) {
                        Toast.makeText(getApplicationContext(), "Please select your first card", Toast.LENGTH_SHORT).show();
                    } else if (!card2Selected) {
                        Toast.makeText(getApplicationContext(), "Please select your second card", Toast.LENGTH_SHORT).show();
                    } else if (!dealerCardSelected) {
                        Toast.makeText(getApplicationContext(), "Please select dealer's card", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    //method to select images for cards
    public final int cardToResourceId(String card) {
        // Looks up the typed array of pictures for a rank label, picks one entry uniformly at
        // random and returns its drawable id. A label outside A, 2 to 10, J, Q and K, such as D,
        // returns 0 without reading any resources.
        TypedArray images;
        Random random;

        // The card must be non-null, because a switch on a null String throws a
        // NullPointerException.
        switch (card) {
            case "A":
                images = this.getResources().obtainTypedArray(R.array.assoi);
                random = new Random();
                break;
            case "K":
                images = this.getResources().obtainTypedArray(R.array.kapa);
                random = new Random();
                break;
            case "Q":
                images = this.getResources().obtainTypedArray(R.array.ntames);
                random = new Random();
                break;
            case "J":
                images = this.getResources().obtainTypedArray(R.array.valedes);
                random = new Random();
                break;
            case "10":
                images = this.getResources().obtainTypedArray(R.array.deka);
                random = new Random();
                break;
            case "9":
                images = this.getResources().obtainTypedArray(R.array.ennia);
                random = new Random();
                break;
            case "8":
                images = this.getResources().obtainTypedArray(R.array.oxtw);
                random = new Random();
                break;
            case "7":
                images = this.getResources().obtainTypedArray(R.array.efta);
                random = new Random();
                break;
            case "6":
                images = this.getResources().obtainTypedArray(R.array.exi);
                random = new Random();
                break;
            case "5":
                images = this.getResources().obtainTypedArray(R.array.pente);
                random = new Random();
                break;
            case "4":
                images = this.getResources().obtainTypedArray(R.array.tessera);
                random = new Random();
                break;
            case "3":
                images = this.getResources().obtainTypedArray(R.array.tria);
                random = new Random();
                break;
            case "2":
                images = this.getResources().obtainTypedArray(R.array.dyo);
                random = new Random();
                break;
            default:
                return 0;
        }

        // nextInt needs a positive bound, so each listed array must hold at least one entry. An
        // entry that is not a resource reference yields the default id 0.
        int imageId = images.getResourceId(random.nextInt(images.length()), 0);
        // Returns the typed array to the resource system after reading it, as TypedArray requires.
        // The id read before this call stays valid.
        images.recycle();
        return imageId;
    }

    /**
     * Releases the players when the activity is destroyed, after which they must not be started
     * again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Players that were never created are null and are skipped.
        for (MediaPlayer player : new MediaPlayer[] {hitSound, standSound, doubleHitSound, doubleStandSound, splitSound,
                surrenderSound, clickSound, cardSlideSound1, cardSlideSound2, cardSlideSound3}) {
            if (player != null) {
                player.release();
            }
        }
    }
}
