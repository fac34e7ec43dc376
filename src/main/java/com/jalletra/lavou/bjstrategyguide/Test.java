/*
 * Runs a blackjack strategy drill. Each round deals two player cards and one dealer card from the
 * card-name array, works out the expected move with the hard, soft or pair strategy objects, and
 * waits for Hit, Stand, Double, Split or Surrender. onCreate reads the table rules from the
 * launching intent, wires the buttons and deals the first hand. Every answer button calls
 * recordAnswer, which scores the choice against recommendedAction and adds a history row, then
 * posts dealHand again after a short delay. dealHand and recordAnswer share the dealt cards,
 * recommendedAction, secondaryAction and doubleRecommended, so a hand must be dealt before its
 * answer is recorded. Rule changes come back from the settings screen through onActivityResult,
 * which redeals at once.
 */
package com.jalletra.lavou.bjstrategyguide;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Random;

import custom.font.helper.FontsOverride;

public class Test extends AppCompatActivity {
    /**
     * Blackjack point value for each position in the card-name array. dealHand treats position 0
     * as the ace, counted 1 here, and positions 9 to 12 as ten-valued. The whole array goes to the
     * hard and soft strategy objects along with card positions; for example, position 6 gives 7.
     */
    private static final int[] cardValues = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 10, 10, 10};
    String action;
    int handsPlayed;
    int win;
    int loses;
    /**
     * Hand filter from settings: 0 all hands, 1 hard, 2 soft, 3 pairs, matching the names put into
     * handTypeName. dealHand uses it both to reject draws and to choose which strategy answers the
     * hand.
     */
    int handType;
    String handTypeText;
    String handTypeName;
    Button muteBtn;
    MediaPlayer shuffleNoise;
    MediaPlayer winNoise;
    MediaPlayer loseNoise;
    String previousAction;
    /**
     * Result of the latest recordAnswer. Each answer button reads it right after calling
     * recordAnswer to choose between the 1500 ms and the 1800 ms redeal delay. It stays null until
     * the first answer.
     */
    Boolean answerStatus;
    TextView previousText;
    public String[] cardNames;
    ImageView TableImage;
    TextView decksDescr;
    TextView dealerDescr;
    private String strategyCard;
    private Button back_button;
    private Button stay;
    private Button dblDwn;
    private Button split;
    private Button hit;
    private Button surrend;
    /**
     * Table rules kept as strings from the launching intent or the settings result, and passed
     * unchanged to every strategy lookup. surrender is compared with "Allowed" and "Not Allowed",
     * deckCount with "1", "2" and "4+", and dealerHitsSoftB with "Stands" and "Hits".
     */
    private String deckCount, dealerHitsSoftB, surrender, doubleAfter;
    /**
     * Whether Surrender may be pressed. It is passed to dealHand, which enables or disables the
     * surrender button from it on every deal.
     */
    private Boolean surrOk;
    private Button moreSett;
    private Button howToclick;
    private InterstitialAd ad;
    private Random random;
    LinearLayout previousLayout;
    Typeface typeface;
    /**
     * Redrawn at random whenever the interstitial loads or closes, and whenever a popup closes
     * without showing it. A popup close shows the ad only when this is true and an ad is loaded.
     */
    public boolean showAd;
    ScrollView scroller;
    View reminderView;
    /**
     * Counts wrong answers since the last chart reminder. The fourth one triggers the reminder
     * toast and sets the count back to 0.
     */
    int adCounter;
    /**
     * Three card slots, each a pair of image views: card1 and card2 for the first player card,
     * card3 and card4 for the second, card5 and card6 for the dealer card. currentCardFront and
     * currentCardBack point at the pair used by the flip runnable that ran last.
     */
    ImageView currentCardFront, card1, card3, card5;
    ImageView currentCardBack, card2, card4, card6;
    String playerCard1, playerCard2, dealerCard;
    /**
     * Positions of the two player cards in the card-name array. They index cardValues and are
     * passed to the hard and soft strategies.
     */
    int playerCard1Index, playerCard2Index;
    /**
     * Answer expected for the current hand. When the strategy returns a combined double string,
     * this holds "Double" and secondaryAction holds the other accepted move.
     */
    protected String recommendedAction;
    protected String secondaryAction;
    /**
     * Copy of the slot's RotateUp flag taken by the last flip. It is handed to ImageSwapListener
     * together with both views of the slot.
     */
    boolean frontShown = true;
    /**
     * For each slot, RotateUp sets the flip direction (true turns to 90 degrees, false to -90) and
     * which view is rotated (true the front view). It flips after every deal of that slot.
     */
    boolean card1RotateUp = true;
    boolean card2RotateUp = true;
    boolean card3RotateUp = true;
    /**
     * Set once the first slot's views have been looked up, so later deals reuse card1 and card2.
     */
    boolean card1Loaded = false;
    /**
     * ShowingFirst and ShowingSecond start opposite and are toggled together, so one of them is
     * always true. ShowingFirst sends the new image to the back view of the slot, and
     * ShowingSecond sends it to the front view.
     */
    boolean card1ShowingFirst = true;
    boolean card1ShowingSecond = false;
    boolean card2Loaded = false;
    boolean card2ShowingFirst = true;
    boolean card2ShowingSecond = false;
    boolean card3Loaded = false;
    boolean card3ShowingFirst = true;
    boolean card3ShowingSecond = false;
    boolean card1Dealt = false;
    boolean card2Dealt = false;
    boolean card3Dealt = false;
    public HardHandStrategy hardHandStrategy = new HardHandStrategy();
    private SoftHandStrategy softHandStrategy = new SoftHandStrategy();
    public SplitStrategy pairStrategy = new SplitStrategy();
    boolean playerCard1IsAce = false;
    boolean playerCard2IsAce = false;
    /**
     * True while the current hand accepts either Double or secondaryAction. recordAnswer clears it
     * after scoring, and dealHand clears it before setting up a new answer.
     */
    boolean doubleRecommended = false;
    boolean playerCard1High = false;
    boolean playerCard2High = false;
    /**
     * Loop flag for dealHand's inner redraw loop. It is reset to false at the start and at the end
     * of every deal.
     */
    boolean validDeal = false;
    boolean hitPressed = false;
    boolean stayPressed = false;
    boolean doublePressed = false;
    boolean splitPressed = false;
    private TextView wins = null;
    private TextView defeats = null;
    /**
     * Slot that the running flip runnable works on: 1 for the first player card, 2 for the second,
     * 3 for the dealer card.
     */
    int lastCardSlot = 0;

    //returns the respective resource from arrays in strings
    public final int getImageResource(String card) {
        // Maps a card name to an image resource by choosing the typed array for its rank. The
        // picture within that rank is picked at random.
        switch (card) {
            case "2":
                return getImageId(R.array.dyo);
            case "3":
                return getImageId(R.array.tria);
            case "4":
                return getImageId(R.array.tessera);
            case "5":
                return getImageId(R.array.pente);
            case "6":
                return getImageId(R.array.exi);
            case "7":
                return getImageId(R.array.efta);
            case "8":
                return getImageId(R.array.oxtw);
            case "9":
                return getImageId(R.array.ennia);
            case "10":
                return getImageId(R.array.deka);
            case "J":
                return getImageId(R.array.valedes);
            case "Q":
                return getImageId(R.array.ntames);
            case "K":
                return getImageId(R.array.kapa);
            case "A":
                return getImageId(R.array.assoi);
            // Names other than "2" to "10", "J", "Q", "K" and "A" get 0 instead of an exception.
            default:
                return 0;
        }
    }

    //gets a random source image from the typed array
    private int getImageId(int arrayId) {
        // Picks a random entry, so the same rank can show different artwork from one deal to the
        // next. The array must hold at least one entry, because nextInt(0) throws. getResourceId
        // returns the default 0 if the chosen entry is not a resource reference.
        TypedArray array = getResources().obtainTypedArray(arrayId);
        int imageId = array.getResourceId(new Random().nextInt(array.length()), 0);
        // TypedArray objects are pooled by the framework, so recycle hands this one back once the
        // id has been read.
        array.recycle();
        return imageId;
    }

    //checks answer provided and displays result
    public final void recordAnswer(String correctAnswer, String playerAnswer) {
        // Updates the correct and wrong counters and plays the matching sound, then inserts a
        // coloured row describing the hand at the top of the history list. The row reads the dealt
        // cards from the fields, so this must run before the next dealHand overwrites them.
        previousLayout = (LinearLayout) findViewById(R.id.previous);
        // These four answer buttons stay disabled until the next dealHand enables them, so the
        // same hand cannot be scored twice through them.
        hit.setEnabled(false);
        stay.setEnabled(false);
        dblDwn.setEnabled(false);
        split.setEnabled(false);

        // With a combined double recommendation, either Double or the other accepted move counts
        // as correct. For example, recommendedAction "Double" with secondaryAction "Hit" accepts
        // both Hit and Double. The flag is cleared afterwards so the next hand starts with a
        // single answer.
        if (doubleRecommended) {

            if ((correctAnswer.equals(playerAnswer)) || (secondaryAction.equals(playerAnswer))) {
                win++;
                answerStatus = true;
                // MediaPlayer.create returns null when a sound cannot be prepared, hence the null
                // check before every start.
                if (winNoise != null) {
                    winNoise.start();

                }

            } else {
                loses++;
                answerStatus = false;
                if (loseNoise != null) {
                    loseNoise.start();
                }

            }
            doubleRecommended = false;
        } else {
            if (correctAnswer.equals(playerAnswer)) {
                win++;
                answerStatus = true;
                if (winNoise != null) {
                    winNoise.start();

                }
            } else {
                loses++;
                answerStatus = false;
                if (loseNoise != null) {
                    loseNoise.start();
                }
            }
        }

        wins.setText("Correct answers: " + win);
        defeats.setText("Wrong answers: " + loses);
        previousAction = playerAnswer;
        LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.row, null);
        TextView previousOut = (TextView) v.findViewById(R.id.previousOut);
        scroller = (ScrollView) findViewById(R.id.SCROLLER_ID);
        previousOut.setTypeface(typeface);
        previousOut.setMovementMethod(new ScrollingMovementMethod());

        // A wrong row adds a "You should do" line naming correctAnswer. For a combined double hand
        // that line reads "Double", even though the other move would also have scored. A correct
        // row reads, for example, "Dealer: 6 / You: A-7 / You did: Stand".
        String pinakas;
        if (answerStatus) {
            previousOut.setTextColor(getResources().getColor(R.color.correctAnsCol));
            pinakas = "CORRECT!" + System.getProperty("line.separator") + "Dealer: " + dealerCard + " / You: " + playerCard1 + "-" + playerCard2 + System.getProperty("line.separator") + "You did: " + previousAction + System.getProperty("line.separator");
        } else {
            previousOut.setTextColor(getResources().getColor(R.color.wrongAnsCol));
            pinakas = "WRONG!" + System.getProperty("line.separator") + "Dealer: " + dealerCard + " / You: " + playerCard1 + "-" + playerCard2 + System.getProperty("line.separator") + "You did: " + previousAction + System.getProperty("line.separator") + "You should do: " + correctAnswer + System.getProperty("line.separator");
        }
        previousOut.setText(pinakas);
        // Index 0 places the newest answer above all older ones.
        previousLayout.addView(v, 0);
        LayoutTransition transition = new LayoutTransition();

        // The transition is attached after this row is added, so it animates the container's later
        // changes rather than this insertion.
        previousLayout.setLayoutTransition(transition);


    }


    //pick two corresponding cards either random or forced from Arrays strings XML and play animations
    public final void dealHand(final String[] allCards, final boolean surrOk) {

        // Draws cards until they fit handType, posts three card flips that run 150 ms later, picks
        // the strategy that answers the hand, and re-enables the answer buttons. The label lets
        // continue deal throw away a rejected draw and start over. The break at the end leaves
        // after one accepted deal.
        deal:
        while (true) {
            validDeal = false;
            //re-deal until the cards fit the selected hand type
            while (!validDeal) {
                playerCard1IsAce = false;
                playerCard2IsAce = false;
                playerCard1High = false;
                playerCard2High = false;
                // Each card is drawn independently, with replacement, so the two player cards and
                // the dealer card can share a rank.
                playerCard1 = allCards[new Random().nextInt(allCards.length)];

                playerCard2 = allCards[new Random().nextInt(allCards.length)];

                dealerCard = allCards[new Random().nextInt(allCards.length)];

                // Finds the first position holding the drawn name. Position 0 marks an ace and
                // positions 9 and above mark a ten-valued card; the flags are cleared above so
                // that a previous draw cannot leak into this one.
                for (int i = 0; i <= allCards.length; i++) {
                    if (playerCard1.equals(allCards[i])) {
                        playerCard1Index = i;
                        if (playerCard1Index == 0) {
                            playerCard1IsAce = true;
                        } else if (i >= 9) {
                            playerCard1High = true;
                        }
                        break;
                    }
                }
                for (int j = 0; j <= allCards.length; j++) {
                    if (playerCard2.equals(allCards[j])) {
                        playerCard2Index = j;
                        if (playerCard2Index == 0) {
                            playerCard2IsAce = true;
                        } else if (playerCard2Index >= 9) {
                            playerCard2High = true;
                        }
                        break;
                    }
                }
                // All hands: only a natural, an ace with a ten-valued card, is redrawn.
                if (handType == 0) {
                    if ((playerCard1IsAce && playerCard2High) || (playerCard1High && playerCard2IsAce)) {
                        continue deal;
                    }
                } else if (handType == 1) {
                    if ((playerCard1IsAce && playerCard2Index < 9 && !playerCard2IsAce) || (!playerCard1IsAce && playerCard1Index < 9 && playerCard2IsAce) ||
                            (playerCard1.equals(playerCard2))
                            || (playerCard1IsAce && playerCard2High) || (playerCard1High && playerCard2IsAce)) {
                        continue deal;
                    }
                } else if (handType == 2) {
                    // Soft hands: a draw is kept only when exactly one card is an ace and the
                    // other sits below position 9, that is 2 through 9. Trace A and 7: card one is
                    // an ace, and position 6 is below 9 and not an ace, so the first group is
                    // false and the hand is kept. A with A makes both groups true and is redrawn.
                    if ((!playerCard1IsAce || playerCard2Index >= 9 || playerCard2IsAce) && (playerCard1IsAce || playerCard1Index >= 9 || !playerCard2IsAce)) {
                        continue deal;
                    }
                } else if (handType == 3) {
                    // Pairs: the names must be equal, so 10 with J or K is not treated as a pair.
                    if ((!playerCard1.equals(playerCard2))) {
                        continue deal;
                    }
                } else {
                    // Any other handType goes back to the top of the inner loop to draw again.
                    continue;
                }

                validDeal = true;

            }

            handTypeText = handType + "";
            Log.e("selection", handTypeText);


            // The names are copied into finals so each posted runnable shows this deal's cards,
            // even if the fields change before it runs.
            final String finalPlay1 = playerCard1;


            // After 150 ms this runnable loads the first player card into the slot's view that
            // will not rotate and hides that view with GONE. It then rotates the view on screen
            // and hands both views to ImageSwapListener.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The first, third and later odd deals of this slot load card2; the even deals
                    // load card1. This keeps the loaded view opposite to the one card1RotateUp
                    // selects for rotation.
                    if (card1ShowingFirst) {
                        if (!card1Loaded) {
                            card1 = (ImageView) findViewById(R.id.view_card1);
                            card1Loaded = true;
                            card2 = (ImageView) findViewById(R.id.view_card);


                        }

                        card2.setImageResource(getImageResource(finalPlay1));
                        card2.setVisibility(View.GONE);
                    } else if (card1ShowingSecond) {
                        card1.setImageResource(getImageResource(finalPlay1));

                        card1.setVisibility(View.GONE);
                    }


                    // Setting the slot just before the branch below makes that branch pick card1,
                    // card2 and card1RotateUp.
                    lastCardSlot = 1;

                    float rotationDegrees;

                    // The direction alternates with every deal of the slot, so one flip turns to
                    // 90 degrees and the next to -90.
                    if (card1RotateUp) {
                        rotationDegrees = 90.0f;
                    } else {
                        rotationDegrees = -90.0f;
                    }

                    //pick the front and back views of the card in the current slot
                    boolean showFront;
                    if (lastCardSlot == 1) {
                        currentCardFront = card1;
                        currentCardBack = card2;
                        showFront = card1RotateUp;
                    } else if (lastCardSlot == 2) {
                        currentCardFront = card3;
                        currentCardBack = card4;
                        showFront = card2RotateUp;
                    } else {
                        currentCardFront = card5;
                        currentCardBack = card6;
                        showFront = card3RotateUp;
                    }

                    frontShown = showFront;
                    // The pivot is the view's centre, measured when the runnable runs rather than
                    // when dealHand was called.
                    float centerX = currentCardFront.getWidth() / 2.0f;
                    float centerY = currentCardFront.getHeight() / 2.0f;
                    // Rotates from 0 to the chosen angle over 500 ms, speeding up as it goes.
                    // fillAfter keeps the end angle applied after the animation finishes.
                    Rotate3dAnimation flip = new Rotate3dAnimation(0.0f, rotationDegrees, centerX, centerY);
                    flip.setDuration(500L);
                    flip.setFillAfter(true);


                    flip.setInterpolator(new AccelerateInterpolator());
                    flip.setAnimationListener(new ImageSwapListener(frontShown, currentCardFront, currentCardBack));
                    ImageView visibleCard;
                    // The view currently selected as showing is the one that turns away.
                    if (frontShown) {
                        visibleCard = currentCardFront;
                    } else {
                        visibleCard = currentCardBack;


                    }

                    visibleCard.startAnimation(flip);
                    // All three flags of the slot flip together, so the next deal of this slot
                    // loads the other view and turns the opposite way.
                    card1RotateUp = !card1RotateUp;
                    card1ShowingFirst = !card1ShowingFirst;
                    card1ShowingSecond = !card1ShowingSecond;
                    card1Dealt = true;

                }
            }, 150);
            final String finalPlay2 = playerCard2;
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // Same steps as the first slot, here for the second player card, using card3,
                    // card4 and the card2 flags.
                    if (card2ShowingFirst) {
                        if (!card2Loaded) {
                            card3 = (ImageView) findViewById(R.id.view_card3);
                            card4 = (ImageView) findViewById(R.id.view_card4);
                        }
                        card4.setImageResource(getImageResource(finalPlay2));
                        card4.setVisibility(View.GONE);
                    } else if (card2ShowingSecond) {
                        card3.setImageResource(getImageResource(finalPlay2));
                        card3.setVisibility(View.GONE);

                    }
                    lastCardSlot = 2;

                    float rotationDegrees;

                    if (card2RotateUp) {
                        rotationDegrees = 90.0f;
                    } else {
                        rotationDegrees = -90.0f;
                    }
                    boolean showFront;
                    if (lastCardSlot == 1) {
                        currentCardFront = card1;
                        currentCardBack = card2;
                        showFront = card1RotateUp;
                    } else if (lastCardSlot == 2) {
                        currentCardFront = card3;
                        currentCardBack = card4;
                        showFront = card2RotateUp;
                    } else {
                        currentCardFront = card5;
                        currentCardBack = card6;
                        showFront = card3RotateUp;
                    }

                    frontShown = showFront;
                    float centerX = currentCardFront.getWidth() / 2.0f;
                    float centerY = currentCardFront.getHeight() / 2.0f;
                    Rotate3dAnimation flip = new Rotate3dAnimation(0.0f, rotationDegrees, centerX, centerY);
                    flip.setDuration(500L);
                    flip.setFillAfter(true);


                    flip.setInterpolator(new AccelerateInterpolator());
                    flip.setAnimationListener(new ImageSwapListener(frontShown, currentCardFront, currentCardBack));
                    ImageView visibleCard;
                    if (frontShown) {
                        visibleCard = currentCardFront;
                    } else {
                        visibleCard = currentCardBack;


                    }

                    visibleCard.startAnimation(flip);
                    card2RotateUp = !card2RotateUp;
                    card2ShowingFirst = !card2ShowingFirst;
                    card2ShowingSecond = !card2ShowingSecond;
                    card2Dealt = true;
                }


            }, 150);
            final String finalDealer = dealerCard;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Same steps for the dealer card, using card5, card6 and the card3 flags.
                    if (card3ShowingFirst) {
                        if (!card3Loaded) {
                            card5 = (ImageView) findViewById(R.id.view_card5);
                            card6 = (ImageView) findViewById(R.id.view_card6);
                        }
                        card6.setImageResource(getImageResource(finalDealer));
                        card6.setVisibility(View.GONE);

                    } else if (card3ShowingSecond) {
                        card5.setImageResource(getImageResource(finalDealer));
                        card5.setVisibility(View.GONE);

                    }
                    lastCardSlot = 3;

                    float rotationDegrees;

                    if (card3RotateUp) {
                        rotationDegrees = 90.0f;
                    } else {
                        rotationDegrees = -90.0f;
                    }

                    boolean showFront;
                    if (lastCardSlot == 1) {
                        currentCardFront = card1;
                        currentCardBack = card2;
                        showFront = card1RotateUp;
                    } else if (lastCardSlot == 2) {
                        currentCardFront = card3;
                        currentCardBack = card4;
                        showFront = card2RotateUp;
                    } else {
                        currentCardFront = card5;
                        currentCardBack = card6;
                        showFront = card3RotateUp;
                    }

                    frontShown = showFront;
                    float centerX = currentCardFront.getWidth() / 2.0f;
                    float centerY = currentCardFront.getHeight() / 2.0f;
                    Rotate3dAnimation flip = new Rotate3dAnimation(0.0f, rotationDegrees, centerX, centerY);
                    flip.setDuration(500L);
                    flip.setFillAfter(true);


                    flip.setInterpolator(new AccelerateInterpolator());
                    flip.setAnimationListener(new ImageSwapListener(frontShown, currentCardFront, currentCardBack));
                    ImageView visibleCard;
                    if (frontShown) {
                        visibleCard = currentCardFront;
                    } else {
                        visibleCard = currentCardBack;
                    }

                    visibleCard.startAnimation(flip);
                    card3RotateUp = !card3RotateUp;
                    card3ShowingFirst = !card3ShowingFirst;
                    card3ShowingSecond = !card3ShowingSecond;
                    card3Dealt = true;

                }
            }, 150);

            // The shuffle sound starts at once, while the flips wait 150 ms.
            if (shuffleNoise != null) {
                shuffleNoise.start();
            }
            String action;
            // All hands: a pair goes to the pair strategy first, so A-A is answered as a pair
            // before the soft test. An ace with a card worth 9 or less uses the soft strategy;
            // everything else is hard. For example, A-6 passes softCardIndex 5, and 10-6 reaches
            // the hard strategy with positions 9 and 5.
            if (handType == 0) {

                if (playerCard1.equals(playerCard2))

                {
                    action = pairStrategy.getAction(playerCard1, dealerCard, deckCount, dealerHitsSoftB, surrender, doubleAfter);
                } else if (
                        (playerCard1IsAce && cardValues[playerCard2Index] <= 9) || (playerCard2IsAce && cardValues[playerCard1Index] <= 9)) {
                    int softCardIndex;
                    // The soft strategy receives only the position of the card that is not the
                    // ace.
                    if (playerCard1IsAce && cardValues[playerCard2Index] <= 9) {
                        softCardIndex = playerCard2Index;
                        strategyCard = playerCard2;
                    } else {
                        softCardIndex = playerCard1Index;
                        strategyCard = playerCard1;
                    }
                    //soft strategy here
                    action = softHandStrategy.getAction(cardValues, softCardIndex, dealerCard, deckCount, dealerHitsSoftB, surrender, doubleAfter);
                } else {
                    //hard strategy here
                    action = hardHandStrategy.getAction(cardValues, playerCard1Index, playerCard2Index, dealerCard, deckCount, dealerHitsSoftB, surrender, doubleAfter);
                }
            } else if (handType == 1) {

                //hard strategy here
                action = hardHandStrategy.getAction(cardValues, playerCard1Index, playerCard2Index, dealerCard, deckCount, dealerHitsSoftB, surrender, doubleAfter);
            } else if (handType == 2) {

                if ((playerCard1IsAce && cardValues[playerCard2Index] <= 9) || (playerCard2IsAce && cardValues[playerCard1Index] <= 9)) {
                    int softCardIndex;
                    if (playerCard1IsAce && cardValues[playerCard2Index] <= 9) {
                        softCardIndex = playerCard2Index;
                        strategyCard = playerCard2;
                    } else {
                        softCardIndex = playerCard1Index;
                        strategyCard = playerCard1;
                    }

                    //soft strategy here
                    action = softHandStrategy.getAction(cardValues, softCardIndex, dealerCard, deckCount, dealerHitsSoftB, surrender, doubleAfter);


                } else {
                    //not a soft hand: the previous recommendation stays
                    action = recommendedAction;
                }
            } else if (handType == 3) {
                //pair strategy here
                action = pairStrategy.getAction(playerCard1, dealerCard, deckCount, dealerHitsSoftB, surrender, doubleAfter);
            } else {
                action = recommendedAction;
            }

            // Kept in a field because the answer buttons compare against it later, when they call
            // recordAnswer.
            recommendedAction = action;
            Log.e(recommendedAction, "kinhsh");
            Log.e(playerCard1, "CARD1");
            Log.e(playerCard2, "CARD2");
            Log.e(dealerCard, "CARD3");

            // The combined answer becomes Double as the primary action, with X kept in
            // secondaryAction. recordAnswer then accepts either one while doubleRecommended is
            // set. A hand left unanswered must not pass its flag on to this one.
            doubleRecommended = false;
            if (recommendedAction.equals("Double (if possible) / Hit")) {
                doubleRecommended = true;
                recommendedAction = "Double";
                secondaryAction = "Hit";


            }

            if (recommendedAction.equals("Double (if possible) / Stand")) {
                doubleRecommended = true;
                recommendedAction = "Double";
                secondaryAction = "Stand";


            }
            validDeal = false;
            // The four answer buttons are enabled for the new hand. Surrender follows the surrOk
            // parameter, which hides the field of the same name.
            hit.setEnabled(true);
            stay.setEnabled(true);
            dblDwn.setEnabled(true);
            split.setEnabled(true);
            if (surrOk) {
                surrend.setEnabled(true);
            } else {
                surrend.setEnabled(false);
            }

            Log.e("i", handTypeText);
            // Leaves the labelled loop after one accepted deal.
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a confirmed result for request code 1, the settings screen, changes the rules. Any
        // other result leaves the current hand on screen untouched.
        if (resultCode == RESULT_OK) {//result confirmation from allSettings class


            if (requestCode == 1) {

                //retrieve  from allSettings
                handType = data.getExtras().getInt("handSelection");
                deckCount = data.getExtras().getString("decks");
                dealerHitsSoftB = data.getExtras().getString("dlr17");
                surrender = data.getExtras().getString("surr");
                doubleAfter = data.getExtras().getString("dblAfter");
                Log.e("hand_selected", handType + "");
                Log.e("deckNo", deckCount);
                Log.e("dlsrSoft17", dealerHitsSoftB);
                Log.e("surrender", surrender);
                Log.e("dblAfterSplit", doubleAfter);
                if (handType == 0) {
                    handTypeName = "All Hands";
                } else if (handType == 1) {
                    handTypeName = "Hard Hands";
                } else if (handType == 2) {
                    handTypeName = "Soft Hands";
                } else if (handType == 3) {
                    handTypeName = "Split Hands";
                }

                // If surrender matches neither string, surrOk and the button keep their previous
                // state.
                if (surrender.equals("Allowed")) {
                    surrOk = true;

                    surrend = (Button) findViewById(R.id.srdrBtn);
                    surrend.setBackgroundResource(R.drawable.surrenderpr);
                } else if (surrender.equals("Not Allowed")) {
                    surrend = (Button) findViewById(R.id.srdrBtn);
                    surrend.setBackgroundResource(R.drawable.surrdisabledpr);
                    surrOk = false;
                }

                // Redeals at once so the new rules apply to a fresh hand. The hand on screen is
                // dropped without being scored.
                dealHand(cardNames, surrOk);
            }

        }


    }

    //deal the hands as initialized
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up the full-screen layout, ads, fonts, sounds, rules and buttons, then deals the
        // first hand and attaches the answer handlers. The answer buttons, the counter views and
        // cardNames must all be assigned before the dealHand call below, because dealHand and
        // recordAnswer use them.
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which follows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //setting content view
        setContentView(R.layout.activity_test);

        //admob
        final AdView adView = new AdView(this);
        // The banner in the layout loads right away. The interstitial is loaded separately and is
        // only shown when a popup closes.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        MobileAds.initialize(this, "ADMOB_APP_ID_PLACEHOLDER");
        ad = new InterstitialAd(this);
        ad.setAdUnitId("ADMOB_AD_UNIT_ID_PLACEHOLDER");
        ad.loadAd(new AdRequest.Builder().build());
        ad.setAdListener(new AdListener()

        {
            @Override
            public void onAdLoaded() {
                // Each time an ad finishes loading, a fresh coin toss decides whether the next
                // popup close may show it.
                random = new Random();
                showAd = random.nextBoolean();

            }

            @Override
            public void onAdClosed() {
                // Requests the next interstitial as soon as this one closes, so a later popup
                // close has one ready.
                ad.loadAd(new AdRequest.Builder().build());
                random = new Random();
                showAd = random.nextBoolean();
            }
        });

        FontsOverride customApp = new FontsOverride(this);
        customApp.setDefaultFont(this, "fonts/RobotoSlab-Regular.ttf");

        typeface = Typeface.createFromAsset(getAssets(), "fonts/RobotoSlab-Regular.ttf");
        // Inflated once here and reused as the custom view of every chart reminder toast.
        reminderView = getLayoutInflater().inflate(R.layout.chart_reminder,
                (ViewGroup) findViewById(R.id.custom_reminder));
        adCounter = 0;


        //howtoPlay presentation
        howToclick = (Button) findViewById(R.id.how);
        howToclick.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              Intent i = new Intent(v.getContext(),
                                                      PRCThowto.class);
                                              startActivity(i);
                                          }
                                      }
        );


        back_button = (Button) findViewById(R.id.back_button);
        back_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens Menu with CLEAR_TOP, which removes activities above it in the task, then
                // finishes this one.
                Intent gameActivityBack = new Intent(v.getContext(),
                        Menu.class);
                gameActivityBack.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(gameActivityBack);
                Runtime.getRuntime().gc();

                finish();
            }
        });


        previousText = (TextView) findViewById(R.id.previousTxt);
        shuffleNoise = MediaPlayer
                .create(getApplicationContext(), R.raw.shuffle);
        winNoise = MediaPlayer.create(getApplicationContext(), R.raw.correct);
        loseNoise = MediaPlayer.create(getApplicationContext(), R.raw.wrong);


        muteBtn = (Button) findViewById(R.id.mute);


        // Menu.soundOn false means sound off: the button shows soundoff and all three players are
        // set to volume 0.
        if (!Menu.soundOn) {
            muteBtn.setBackgroundResource(R.drawable.soundoff);

            if (shuffleNoise != null) {
                shuffleNoise.setVolume(0.0f, 0.0f);
            }
            if (winNoise != null) {
                winNoise.setVolume(0.0f, 0.0f);
            }
            if (loseNoise != null) {
                loseNoise.setVolume(0.0f, 0.0f);
            }
        } else {
            muteBtn.setBackgroundResource(R.drawable.soundon);

            if (shuffleNoise != null) {
                shuffleNoise.setVolume(1.0f, 1.0f);
            }
            if (winNoise != null) {
                winNoise.setVolume(1.0f, 1.0f);
            }
            if (loseNoise != null) {
                loseNoise.setVolume(1.0f, 1.0f);
            }
        }

        muteBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // The flag is a static on Menu, so the choice outlives this activity. The branches
                // below then apply it to the button image and to all three players.
                Menu.soundOn = !Menu.soundOn;

                if (!Menu.soundOn) {
                    muteBtn.setBackgroundResource(R.drawable.soundoff);

                    if (shuffleNoise != null) {
                        shuffleNoise.setVolume(0.0f, 0.0f);
                    }
                    if (winNoise != null) {
                        winNoise.setVolume(0.0f, 0.0f);
                    }
                    if (loseNoise != null) {
                        loseNoise.setVolume(0.0f, 0.0f);
                    }



                } else {
                    muteBtn.setBackgroundResource(R.drawable.soundon);

                    if (shuffleNoise != null) {
                        shuffleNoise.setVolume(1.0f, 1.0f);
                    }
                    if (winNoise != null) {
                        winNoise.setVolume(1.0f, 1.0f);
                    }
                    if (loseNoise != null) {
                        loseNoise.setVolume(1.0f, 1.0f);
                    }


                }
            }
        });


        // Rules arrive as extras under these keys. The same keys go out to AllSettings when the
        // player asks to change the rules.
        Bundle b = getIntent().getExtras();
        handType = b.getInt("hand_selected");
        deckCount = b.getString("deckNo");
        dealerHitsSoftB = b.getString("dlsrSoft17");
        surrender = b.getString("surrender");
        doubleAfter = b.getString("dblAfterSplit");

        Log.e("selection", handType + "");
        Log.e("deckNo", deckCount);
        Log.e("dlrSft17", dealerHitsSoftB);
        Log.e("srnder", surrender);
        Log.e("dblAfterSplit", doubleAfter);

        if (handType == 0) {
            handTypeName = "All Hands";
        } else if (handType == 1) {
            handTypeName = "Hard Hands";
        } else if (handType == 2) {
            handTypeName = "Soft Hands";
        } else if (handType == 3) {
            handTypeName = "Split Hands";
        }

        surrend = (Button) findViewById(R.id.srdrBtn);
        if (surrender.equals("Allowed")) {
            surrOk = true;
            surrend.setBackgroundResource(R.drawable.surrenderpr);
        } else if (surrender.equals("Not Allowed")) {
            surrend.setBackgroundResource(R.drawable.surrdisabledpr);
            surrOk = false;
        }


        moreSett = (Button) findViewById(R.id.moresett);
        moreSett.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //Creating the instance of PopupMenu
                PopupMenu popup = new PopupMenu(Test.this, moreSett);
                //Inflating the Popup using xml file
                popup.getMenuInflater().inflate(R.menu.sett_menu, popup.getMenu());

                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        int id = item.getItemId();
                        switch (id) {
                            case R.id.change_sett:
                                Intent i2 =new Intent(getApplicationContext(), AllSettings.class);
                                i2.putExtra("hand_selected", handType);
                                i2.putExtra("deckNo", deckCount);
                                i2.putExtra("dlsrSoft17", dealerHitsSoftB);
                                i2.putExtra("surrender", surrender);
                                i2.putExtra("dblAfterSplit", doubleAfter);
                                // Request code 1 is what onActivityResult checks before it applies
                                // the returned rules.
                                startActivityForResult(i2, 1);
                                break;

                            case R.id.curr_sett:

                                View settingsView = getLayoutInflater().inflate(R.layout.popup, null);
                                final PopupWindow popupX = new PopupWindow(settingsView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
                                popupX.setAnimationStyle(android.R.style.Animation_Dialog);
                                popupX.showAtLocation(settingsView, Gravity.CENTER, 0, 0);

                                TextView handTxtX = (TextView) settingsView.findViewById(R.id.handTagB);
                                handTxtX.setTypeface(typeface);
                                handTxtX.setText(handTypeName);

                                TextView deckTxtX = (TextView) settingsView.findViewById(R.id.deckTagB);
                                deckTxtX.setTypeface(typeface);
                                deckTxtX.setText(deckCount);
                                TextView surTxtX = (TextView) settingsView.findViewById(R.id.surTagB);
                                surTxtX.setTypeface(typeface);
                                surTxtX.setText(surrender);
                                TextView softTxtX = (TextView) settingsView.findViewById(R.id.softTagB);
                                softTxtX.setTypeface(typeface);
                                softTxtX.setText(dealerHitsSoftB);
                                TextView dblTxtX = (TextView) settingsView.findViewById(R.id.doubleTagB);
                                dblTxtX.setTypeface(typeface);
                                dblTxtX.setText(doubleAfter);
                                final Button backX = (Button) settingsView.findViewById(R.id.back);
                                backX.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        popupX.dismiss();

                                        // Closing the popup shows the interstitial only if one is
                                        // loaded and the coin toss allowed it. Otherwise the toss
                                        // is redrawn for the next close.
                                        if (ad.isLoaded() && showAd) {
                                            ad.show();
                                        } else {
                                            random = new Random();
                                            showAd = random.nextBoolean();
                                        }

                                    }
                                });
                                break;
                            case R.id.show_chart:
                                View tableView = getLayoutInflater().inflate(
                                        R.layout.tables_popup, null);
                                decksDescr = (TextView) tableView.findViewById(R.id.decks);
                                dealerDescr = (TextView) tableView.findViewById(R.id.Dlr);
                                TableImage = (ImageView) tableView.findViewById(R.id.table);

                                decksDescr.setTypeface(typeface);
                                dealerDescr.setTypeface(typeface);

                                // The chart image is chosen by deck count and soft-17 rule. Values
                                // outside these strings leave the texts and the image as inflated.
                                if (deckCount.equals("1")) {
                                    decksDescr.setText("Single Deck | ");
                                    if (dealerHitsSoftB.equals("Stands")) {
                                        dealerDescr.setText("Dealer Stands on Soft 17");
                                        TableImage.setImageResource(R.drawable.d1stand);
                                    } else if (dealerHitsSoftB.equals("Hits")) {
                                        dealerDescr.setText("Dealer Hits on Soft 17");
                                        TableImage.setImageResource(R.drawable.d1hit);
                                    }
                                } else if (deckCount.equals("2")) {
                                    decksDescr.setText("2 Decks | ");
                                    if (dealerHitsSoftB.equals("Stands")) {
                                        dealerDescr.setText("Dealer Stands on Soft 17");
                                        TableImage.setImageResource(R.drawable.d2stands);
                                    } else if (dealerHitsSoftB.equals("Hits")) {
                                        dealerDescr.setText("Dealer Hits on Soft 17");
                                        TableImage.setImageResource(R.drawable.d2hit);
                                    }
                                } else if (deckCount.equals("4+")) {
                                    decksDescr.setText("4+ Decks | ");
                                    if (dealerHitsSoftB.equals("Stands")) {
                                        dealerDescr.setText("Dealer Stands on Soft 17");
                                        TableImage.setImageResource(R.drawable.d4stand);
                                    } else if (dealerHitsSoftB.equals("Hits")) {
                                        dealerDescr.setText("Dealer Hits on Soft 17");
                                        TableImage.setImageResource(R.drawable.d4hits);
                                    }
                                }


                                final PopupWindow pW = new PopupWindow(tableView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
                                pW.setAnimationStyle(android.R.style.Animation_Dialog);
                                pW.showAtLocation(tableView, Gravity.CENTER, 0, 0);


                                final Button backx = (Button) tableView.findViewById(R.id.exitPop);

                                backx.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        pW.dismiss();
                                        if (ad.isLoaded() && showAd) {
                                            ad.show();
                                        } else {
                                            random = new Random();
                                            showAd = random.nextBoolean();
                                        }

                                    }
                                });
                                break;
                            default:
                                break;
                        }
                        // Returning true marks the menu click as handled for every entry,
                        // including unknown ones.
                        return true;
                    }
                });

                popup.show();

            }
        });


        hit = (Button) findViewById(R.id.hitBtn);
        stay = (Button) findViewById(R.id.stBtn);
        dblDwn = (Button) findViewById(R.id.dblBtn);
        split = (Button) findViewById(R.id.splBtn);
        surrend = (Button) findViewById(R.id.srdrBtn);

        // This last check treats any value other than "Allowed" as not allowed, so surrOk is set
        // before the first deal whatever the string holds.
        if (surrender.equals("Allowed")) {
            surrOk = true;
            surrend = (Button) findViewById(R.id.srdrBtn);
            surrend.setBackgroundResource(R.drawable.surrenderpr);
        } else {
            surrend.setBackgroundResource(R.drawable.surrdisabledpr);
            surrOk = false;

        }


        // The buttons stay off until dealHand has set recommendedAction for the first hand;
        // dealHand turns them back on.
        hit.setEnabled(false);
        stay.setEnabled(false);
        dblDwn.setEnabled(false);
        split.setEnabled(false);
        surrend.setEnabled(false);


        handsPlayed = 0;
        win = 0;
        loses = 0;
        wins = (TextView) findViewById(R.id.wins);
        defeats = (TextView) findViewById(R.id.defeats);
        wins.setTypeface(typeface);
        defeats.setTypeface(typeface);

        // Card names in the order dealHand relies on: position 0 is taken as the ace and positions
        // 9 upward as ten-valued.
        cardNames = getResources().getStringArray(R.array.cards);

        // First deal. Its flips are posted and run 150 ms later, after onCreate has returned.
        dealHand(cardNames, surrOk);

        hitPressed = false;
        stayPressed = false;
        doublePressed = false;
        splitPressed = false;
        action = null;

        wins.setText("Correct answers: " + win);
        defeats.setText("Wrong answers: " + loses);


        //interactions with clickable elements

        hit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Scores Hit, then redeals after 1.5 s on a correct answer or 1.8 s on a wrong
                // one. Stand, Double, Split and Surrender follow the same pattern with their own
                // action strings.
                hitPressed = true;
                action = "Hit";

                recordAnswer(recommendedAction, action);
                if (answerStatus) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dealHand(cardNames, surrOk);

                        }
                    }, 1500);


                } else {
                    adCounter++;
                    //every fourth wrong answer, show the chart reminder next to the settings button
                    if (adCounter == 4) {
                        Rect chartLocation = new Rect();
                        // Height of the settings button's parent. Subtracting it below shifts the
                        // toast up by that amount.
                        int yHeightAvoidedd = ((View)moreSett.getParent()).getHeight();

                        int globalOffsetX=0, globalOffsetY=0;



                        // Runs only when the settings button is at least partly visible. The
                        // rectangle is filled in screen coordinates.
                        if (moreSett.getGlobalVisibleRect(chartLocation)) {
                            View rootView = moreSett.getRootView();

                            // Gravity.CENTER offsets are measured from the screen centre, and both
                            // branches below reduce to button centre minus screen centre, with Y
                            // also reduced by the parent's height. Example: a root of 1080 by 1920
                            // gives a centre of 540, 960. A button spanning x 900-1060 and y
                            // 40-140 has its centre at 980, 90. With a parent 150 high, the
                            // offsets are x 440 and y -870 - 150 = -1020.
                            int exW = rootView.getRight() / 2;
                            int exH = rootView.getBottom() / 2;
                            int rectCenterX = (chartLocation.right - chartLocation.left) / 2
                                    + chartLocation.left;
                            int rectCenterY = (chartLocation.bottom - chartLocation.top) / 2
                                    + chartLocation.top;
                            if (rectCenterY <= exH) {

                                globalOffsetY = -(exH - rectCenterY) - yHeightAvoidedd;
                            } else {

                                globalOffsetY= rectCenterY - exH - yHeightAvoidedd;
                            }
                            if (rectCenterX >= exW) {
                                globalOffsetX = rectCenterX - exW;
                            } else if (rectCenterX < exW) {
                                int diff = exW - rectCenterX;

                                globalOffsetX = -diff;

                            }

                            // The text given here does not appear, because setView replaces the
                            // toast's default view with the reminder layout.
                            Toast toast = Toast.makeText(getApplicationContext(),
                                    "Toast:" + "Gravity.TOP", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, globalOffsetX, globalOffsetY);


                            toast.setView(reminderView);

                            toast.show();
                        }



                        // The count resets whether or not the toast could be shown.
                        adCounter=0;
                    }
                    // Wrong answers wait 1.8 s before the next deal, 300 ms longer than correct
                    // ones.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dealHand(cardNames, surrOk);

                        }
                    }, 1800);


                }


            }
        });

        stay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                stayPressed = true;
                // Same scoring and redeal steps as Hit, using "Stand".
                action = "Stand";
                recordAnswer(recommendedAction, action);
                if (answerStatus) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dealHand(cardNames, surrOk);

                        }
                    }, 1500);


                } else {
                    adCounter++;
                    // The reminder counter is the same field the other buttons use, so wrong
                    // answers from any button add up toward the fourth.
                    if (adCounter == 4) {
                        Rect chartLocation = new Rect();
                        int yHeightAvoidedd = ((View)moreSett.getParent()).getHeight();

                        int globalOffsetX=0, globalOffsetY=0;



                        if (moreSett.getGlobalVisibleRect(chartLocation)) {
                            View rootView = moreSett.getRootView();

                            int exW = rootView.getRight() / 2;
                            int exH = rootView.getBottom() / 2;
                            int rectCenterX = (chartLocation.right - chartLocation.left) / 2
                                    + chartLocation.left;
                            int rectCenterY = (chartLocation.bottom - chartLocation.top) / 2
                                    + chartLocation.top;
                            if (rectCenterY <= exH) {

                                globalOffsetY = -(exH - rectCenterY) - yHeightAvoidedd;
                            } else {

                                globalOffsetY= rectCenterY - exH - yHeightAvoidedd;
                            }
                            if (rectCenterX >= exW) {
                                globalOffsetX = rectCenterX - exW;
                            } else if (rectCenterX < exW) {
                                int diff = exW - rectCenterX;

                                globalOffsetX = -diff;

                            }

                            Toast toast = Toast.makeText(getApplicationContext(),
                                    "Toast:" + "Gravity.TOP", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, globalOffsetX, globalOffsetY);


                            toast.setView(reminderView);

                            toast.show();
                        }



                        adCounter=0;
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dealHand(cardNames, surrOk);

                        }
                    }, 1800);


                }


            }
        });

        dblDwn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                doublePressed = true;
                // Under a combined double recommendation this matches recommendedAction directly;
                // the other accepted move is checked through secondaryAction.
                action = "Double";


                recordAnswer(recommendedAction, action);
                if (answerStatus) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dealHand(cardNames, surrOk);

                        }
                    }, 1500);


                } else {
                    adCounter++;
                    if (adCounter == 4) {
                        Rect chartLocation = new Rect();
                        int yHeightAvoidedd = ((View)moreSett.getParent()).getHeight();

                        int globalOffsetX=0, globalOffsetY=0;



                        if (moreSett.getGlobalVisibleRect(chartLocation)) {
                            View rootView = moreSett.getRootView();

                            int exW = rootView.getRight() / 2;
                            int exH = rootView.getBottom() / 2;
                            int rectCenterX = (chartLocation.right - chartLocation.left) / 2
                                    + chartLocation.left;
                            int rectCenterY = (chartLocation.bottom - chartLocation.top) / 2
                                    + chartLocation.top;
                            if (rectCenterY <= exH) {

                                globalOffsetY = -(exH - rectCenterY) - yHeightAvoidedd;
                            } else {

                                globalOffsetY= rectCenterY - exH - yHeightAvoidedd;
                            }
                            if (rectCenterX >= exW) {
                                globalOffsetX = rectCenterX - exW;
                            } else if (rectCenterX < exW) {
                                int diff = exW - rectCenterX;

                                globalOffsetX = -diff;

                            }

                            Toast toast = Toast.makeText(getApplicationContext(),
                                    "Toast:" + "Gravity.TOP", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, globalOffsetX, globalOffsetY);


                            toast.setView(reminderView);

                            toast.show();
                        }



                        adCounter=0;
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dealHand(cardNames, surrOk);

                        }
                    }, 1800);


                }


            }
        });

        split.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                splitPressed = true;
                // Same steps with "Split"; a pair hand answered by the pair strategy is where this
                // can match.
                action = "Split";
                recordAnswer(recommendedAction, action);
                if (answerStatus) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dealHand(cardNames, surrOk);

                        }
                    }, 1500);


                } else {
                    adCounter++;
                    if (adCounter == 4) {
                        Rect chartLocation = new Rect();
                        int yHeightAvoidedd = ((View)moreSett.getParent()).getHeight();

                        int globalOffsetX=0, globalOffsetY=0;



                        if (moreSett.getGlobalVisibleRect(chartLocation)) {
                            View rootView = moreSett.getRootView();

                            int exW = rootView.getRight() / 2;
                            int exH = rootView.getBottom() / 2;
                            int rectCenterX = (chartLocation.right - chartLocation.left) / 2
                                    + chartLocation.left;
                            int rectCenterY = (chartLocation.bottom - chartLocation.top) / 2
                                    + chartLocation.top;
                            if (rectCenterY <= exH) {

                                globalOffsetY = -(exH - rectCenterY) - yHeightAvoidedd;
                            } else {

                                globalOffsetY= rectCenterY - exH - yHeightAvoidedd;
                            }
                            if (rectCenterX >= exW) {
                                globalOffsetX = rectCenterX - exW;
                            } else if (rectCenterX < exW) {
                                int diff = exW - rectCenterX;

                                globalOffsetX = -diff;

                            }

                            Toast toast = Toast.makeText(getApplicationContext(),
                                    "Toast:" + "Gravity.TOP", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, globalOffsetX, globalOffsetY);


                            toast.setView(reminderView);

                            toast.show();
                        }



                        adCounter=0;
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dealHand(cardNames, surrOk);

                        }
                    }, 1800);


                }


            }
        });
        // dealHand has already set the enabled state from surrOk; this only turns the button on
        // again when surrender is allowed.
        if (surrOk) {
            surrend.setEnabled(true);
        }
            surrend.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Surrender is scored like the other answers. recordAnswer does not disable
                    // this button, and dealHand sets its state again for the next deal from the
                    // rules.
                    action = "Surrender";
                    recordAnswer(recommendedAction, action);
                    if (answerStatus) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dealHand(cardNames, surrOk);

                            }
                        }, 1500);


                    } else {
                        adCounter++;
                        if (adCounter == 4) {
                            Rect chartLocation = new Rect();
                            int yHeightAvoidedd = ((View) moreSett.getParent()).getHeight();

                            int globalOffsetX = 0, globalOffsetY = 0;


                            if (moreSett.getGlobalVisibleRect(chartLocation)) {
                                View rootView = moreSett.getRootView();

                                int exW = rootView.getRight() / 2;
                                int exH = rootView.getBottom() / 2;
                                int rectCenterX = (chartLocation.right - chartLocation.left) / 2
                                        + chartLocation.left;
                                int rectCenterY = (chartLocation.bottom - chartLocation.top) / 2
                                        + chartLocation.top;
                                if (rectCenterY <= exH) {

                                    globalOffsetY = -(exH - rectCenterY) - yHeightAvoidedd;
                                } else {

                                    globalOffsetY = rectCenterY - exH - yHeightAvoidedd;
                                }
                                if (rectCenterX >= exW) {
                                    globalOffsetX = rectCenterX - exW;
                                } else if (rectCenterX < exW) {
                                    int diff = exW - rectCenterX;

                                    globalOffsetX = -diff;

                                }

                                Toast toast = Toast.makeText(getApplicationContext(),
                                        "Toast:" + "Gravity.TOP", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, globalOffsetX, globalOffsetY);


                                toast.setView(reminderView);

                                toast.show();
                            }


                            adCounter = 0;
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dealHand(cardNames, surrOk);

                            }
                        }, 1800);


                    }


                }


            });

        handsPlayed++;


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each player that was created is released when the activity is destroyed.
        for (MediaPlayer player : new MediaPlayer[] {shuffleNoise, winNoise, loseNoise}) {
            if (player != null) {
                player.release();
            }
        }
        // A deal posted after the last answer may still run, and it skips a null shuffleNoise.
        shuffleNoise = null;
    }
}
