/*
 * Shows the game-rule and hand-type choices as radio groups, preselected from the values the
 * starting Intent carries, and returns the final choices as a result when OK is pressed. onCreate
 * reads the extras, checks the matching buttons, attaches the group listeners, then copies the
 * incoming values into the outgoing fields. Each listener later overwrites one outgoing field and
 * plays a click. The mute button toggles the static Menu.soundOn flag, which Menu and this screen
 * share, and sets the click player's volume to match.
 */
package com.jalletra.lavou.bjstrategyguide;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import custom.font.helper.FontsOverride;

public class AllSettings extends AppCompatActivity {

	/**
	 * Incoming values from the extras. Deck counts are "1", "2" or "4+", surrender and
	 * double-after-split are "Allowed" or "Not Allowed", and the soft 17 rule is "Stands" or
	 * "Hits".
	 */
	private String deckSetting;
	private String surrenderSetting;
	private String doubleAfterSplitSetting;
	private String soft17Setting;
	/**
	 * Hand type code: 0 is all, 1 hard, 2 soft and 3 split, matching the button checks below and
	 * the handGroup listener.
	 */
	private int initialHand;
	
	private RadioGroup decksGroup = null;
	private RadioGroup surrenderGroup = null;
	private RadioGroup doubleSplitGroup = null;
	private RadioGroup dealerRuleGroup = null;
	private RadioGroup handGroup = null;
	
	private RadioButton allHandsButton = null;
	private RadioButton softHandsButton = null;
	private RadioButton hardHandsButton = null;
	private RadioButton splitHandsButton = null;
	
	private RadioButton oneDeckButton = null;
	private RadioButton twoDeckButton = null;
	private RadioButton fourPlusDeckButton = null;
	
	private RadioButton surrenderAllButton = null;
	private RadioButton surrenderNotAllButton = null;
	
	private RadioButton standsButton = null;
	private RadioButton hitsButton = null;
	
	private RadioButton doubleAllButton = null;
	private RadioButton doubleNotAllButton = null;
	
	/**
	 * Outgoing values put into the result Intent; they start as the incoming ones and change when
	 * the user picks another button.
	 */
	protected String decksValue;
	protected String surrenderValue;
	protected String doubleValue;
	protected String dealerRuleValue;
	/**
	 * Each flag is reset to false in onCreate and set true by its group's listener on the first
	 * selection change.
	 */
	protected Boolean doubleChanged;
	protected Boolean surrenderChanged;
	protected Boolean decksChanged;
	protected Boolean dealerChanged;
	protected Boolean handChanged;
	
	
	private int handSelection;
	
	
	private Button okButton = null;
	
	Button muteButton;
	
	MediaPlayer clickPlayer;	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// requestWindowFeature must run before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		this.setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	
		
		setContentView(R.layout.activity_all_set);
		
		FontsOverride fontsOverride = new FontsOverride(this);
        fontsOverride.setDefaultFont(this, "fonts/RobotoSlab-Regular.ttf");
        
        
        // MediaPlayer.create returns null when the sound cannot be prepared, hence the null checks
        // before each use of clickPlayer.
        this.clickPlayer = MediaPlayer.create(getApplicationContext(), R.raw.click);
		
		muteButton = (Button) findViewById(R.id.mute);
		
		// Menu.soundOn is static, so a mute state chosen on either screen carries over while the
		// process lives. Muting sets the volume to 0 rather than skipping playback.
		if (!Menu.soundOn)
		{
			muteButton.setBackgroundResource(R.drawable.soundoff);
			if (clickPlayer!= null)
				clickPlayer.setVolume(0.0f, 0.0f);
		}
		else
		{
			muteButton.setBackgroundResource(R.drawable.soundon);
			if (clickPlayer!= null)
				clickPlayer.setVolume(1.0f, 1.0f);
		}
		
		muteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) 
            {
            	// Flips the shared flag, then updates this screen's icon and volume to the new
            	// state.
            	Menu.soundOn = !Menu.soundOn;
            	
            	if (Menu.soundOn)
            	{
            		muteButton.setBackgroundResource(R.drawable.soundon);
            		if (clickPlayer!= null)
            			clickPlayer.setVolume(1.0f, 1.0f);
            	}
            	else
            	{
            		muteButton.setBackgroundResource(R.drawable.soundoff);
            		if (clickPlayer!= null)
            			clickPlayer.setVolume(0.0f, 0.0f);
            	}     
            }
        }); 
		
        
        doubleChanged = false;
        decksChanged = false;
        surrenderChanged = false;
        dealerChanged = false;
        handChanged = false;
        
		Bundle extras = getIntent().getExtras();
		
		if (extras != null)
		{
			// getInt returns 0 when the key is absent, which selects all hands; the string keys
			// return null when absent.
			initialHand = extras.getInt("hand_selected");
			
			deckSetting = extras.getString("deckNo");
			
			soft17Setting = extras.getString("dlsrSoft17");
			
			doubleAfterSplitSetting = extras.getString("dblAfterSplit");
			
			surrenderSetting = extras.getString("surrender");
		}
		
		
		oneDeckButton = (RadioButton) findViewById(R.id.enadeck);
		twoDeckButton = (RadioButton) findViewById(R.id.dyodeck);
		fourPlusDeckButton = (RadioButton) findViewById(R.id.polladeck);
		
		surrenderAllButton = (RadioButton) findViewById(R.id.srndAll);
		surrenderNotAllButton = (RadioButton) findViewById(R.id.srndNotAll);
		
		doubleAllButton = (RadioButton) findViewById(R.id.dblAll);
		doubleNotAllButton = (RadioButton) findViewById(R.id.dblNotAll);
		
		standsButton = (RadioButton) findViewById(R.id.stands);
		hitsButton = (RadioButton) findViewById(R.id.hits);
		
		allHandsButton = (RadioButton) findViewById(R.id.allh);
		hardHandsButton = (RadioButton) findViewById(R.id.hardh);
		softHandsButton = (RadioButton) findViewById(R.id.softh);
		splitHandsButton = (RadioButton) findViewById(R.id.splith);
		
		
		// A code outside 0 to 3 leaves every hand button unchecked.
		if (initialHand == 0)
			allHandsButton.setChecked(true);
		else if (initialHand == 1)
			hardHandsButton.setChecked(true);
		else if (initialHand == 2)
			softHandsButton.setChecked(true);
		else if (initialHand == 3)
			splitHandsButton.setChecked(true);
		
		
		
		// The buttons are checked before any listener is attached, so these calls neither set the
		// changed flags nor play the click. A string that matches no branch leaves that group with
		// nothing checked.
		if (deckSetting.equals("1"))
			oneDeckButton.setChecked(true);
		else if (deckSetting.equals("2"))
			twoDeckButton.setChecked(true);
		else if (deckSetting.equals("4+"))
			fourPlusDeckButton.setChecked(true);
		if (surrenderSetting.equals("Allowed"))
			surrenderAllButton.setChecked(true);
		else if(surrenderSetting.equals("Not Allowed"))
			surrenderNotAllButton.setChecked(true);
		if (doubleAfterSplitSetting.equals("Allowed"))
			doubleAllButton.setChecked(true);
		else if(doubleAfterSplitSetting.equals("Not Allowed"))
			doubleNotAllButton.setChecked(true);
		if(soft17Setting.equals("Stands"))
			standsButton.setChecked(true);
		else if (soft17Setting.equals("Hits"))
			hitsButton.setChecked(true);		
			
		decksGroup = (RadioGroup)findViewById(R.id.decksGroup);
		decksGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				
				decksChanged = true;
				
				if (clickPlayer != null)
					clickPlayer.start();
				
				// Maps the chosen button id to the deck string that the result carries under the
				// key decks.
				if (checkedId == R.id.enadeck) {
					decksValue = "1";
				} else if (checkedId == R.id.dyodeck) {
					decksValue = "2";
				} else if (checkedId == R.id.polladeck) {
					decksValue = "4+";
				}
			}
		});		
		

		surrenderGroup = (RadioGroup)findViewById(R.id.srndGroup);
		surrenderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				
				surrenderChanged = true;
				
				if (clickPlayer != null)
					clickPlayer.start();
				
				// Same mapping pattern as the decks group; the value goes back under the key surr.
				if(checkedId == R.id.srndAll) {
					surrenderValue = "Allowed";
				} else if (checkedId == R.id.srndNotAll) {
					surrenderValue = "Not Allowed";
				}
			}
		});		
		

		doubleSplitGroup = (RadioGroup)findViewById(R.id.dblspltGroup);
		doubleSplitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				
				doubleChanged = true;
				
				if (clickPlayer != null)
					clickPlayer.start();
				
				if(checkedId == R.id.dblAll) {
					doubleValue = "Allowed";
				} else if(checkedId == R.id.dblNotAll) {
					doubleValue = "Not Allowed";
				}
			}
		});		
		
		
		dealerRuleGroup = (RadioGroup)findViewById(R.id.sftGroup);
		dealerRuleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				
				dealerChanged = true;
				
				if (clickPlayer != null)
					clickPlayer.start();
				
				if (checkedId == R.id.hits)				
					dealerRuleValue = "Hits";
				else if (checkedId == R.id.stands)				
					dealerRuleValue = "Stands";
			}
		});
		
		
		
		handGroup = (RadioGroup)findViewById(R.id.hndGrp);
		handGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				
				if (clickPlayer != null)
					clickPlayer.start();
				
				handChanged = true;
				
				// Button ids map back to the same 0 to 3 codes used for initialHand, so the value
				// round-trips with the hand_selected extra.
				if (checkedId == R.id.allh)				
					handSelection = 0;
				else if (checkedId == R.id.hardh)				
					handSelection = 1;
				else if (checkedId == R.id.softh)				
					handSelection = 2;
				else if (checkedId == R.id.splith)				
					handSelection = 3;
			}
		});
		
		
		
		
		// These run before the user can touch any button, so the flags are still false and each
		// outgoing field takes the incoming value. An OK with no changes therefore returns the
		// settings it was given.
		if (decksChanged == false)
			decksValue = deckSetting;
		if (dealerChanged == false)
			dealerRuleValue = soft17Setting;
		if (surrenderChanged == false)
			surrenderValue = surrenderSetting;
		if (doubleChanged == false)
			doubleValue = doubleAfterSplitSetting;	
		if (handChanged == false)
			handSelection = initialHand;
		
		
		okButton = (Button) findViewById(R.id.buttonOK);
		
		okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) 
            {
            	if (clickPlayer != null)
    				clickPlayer.start();
            	
				// The result keys differ from the extras keys read above: hand_selected becomes
				// handSelection, deckNo becomes decks, dlsrSoft17 becomes dlr17, surrender becomes
				// surr and dblAfterSplit becomes dblAfter.
				Intent returnIntent = new Intent();
				returnIntent.putExtra("handSelection", handSelection);
				returnIntent.putExtra("decks", decksValue);
				
				returnIntent.putExtra("dlr17", dealerRuleValue);
				returnIntent.putExtra("surr", surrenderValue);
				returnIntent.putExtra("dblAfter", doubleValue);
				// RESULT_OK with this Intent is delivered to the activity that started this one
				// for a result. Leaving with Back instead finishes without setting a result, so
				// the caller sees RESULT_CANCELED.
				setResult(RESULT_OK, returnIntent);

				System.gc();
				finish();
            }
        });    
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the player's resources; the null check covers a failed create.
		if (clickPlayer != null) clickPlayer.release();
	}
}
