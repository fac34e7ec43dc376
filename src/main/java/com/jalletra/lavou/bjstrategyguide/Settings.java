/*
 * Real-time play setup screen: the player picks deck count, surrender, double after split and the
 * dealer's soft-17 rule, and OK starts RealTime with those four strings. onCreate binds one
 * radio-group listener per rule, and each listener writes its String field and plays a click. It
 * then fills every field with its default, so OK always has values. Back returns to Menu, and the
 * mute button toggles the Menu.soundOn flag shared with the other screens.
 */
package com.jalletra.lavou.bjstrategyguide;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioGroup;

import custom.font.helper.FontsOverride;

public class Settings extends AppCompatActivity {

    /**
     * May be null if creation fails, hence the check before each use; released in onDestroy.
     */
    MediaPlayer clickSound;
    Button muteButton;

	private RadioGroup deckGroup = null;
	private RadioGroup surrenderGroup = null;
	private RadioGroup doubleSplitGroup = null;
	private RadioGroup softHitGroup = null;
	private Button okButton = null;
	private Button backButton = null;
	protected String deckNo;
	protected String dlrSoft17;
	protected String surrender;
	protected String dblAfterSplit;
	/**
	 * Set by the radio listeners but read only in onCreate, before any of them can fire.
	 */
	protected Boolean deckSelected;
	protected Boolean softHandSelected;
	protected Boolean surrenderSelected;
	protected Boolean doubleSelected;
	private String defaultDeck;
	private String defaultHitRule;
	private String defaultDoubleAfterSplit;
	private String defaultSurrender;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requested before setContentView, as Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_set);
		
		new FontsOverride(this).setDefaultFont(this, "fonts/RobotoSlab-Regular.ttf");
		
		backButton = (Button) findViewById(R.id.back_button);
		
		OnClickListener backListener = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens a fresh Menu and closes this screen.
				Intent iMenu = new Intent(v.getContext(), Menu.class);
				startActivity(iMenu);
				System.gc();
				finish();
			}
		};
		
		backButton.setOnClickListener(backListener);
		
		muteButton = (Button) findViewById(R.id.mute);
		
		clickSound = MediaPlayer.create(getApplicationContext(), R.raw.click);
		
		if (Menu.soundOn == false) {
			muteButton.setBackgroundResource(R.drawable.soundoff);
			if (clickSound != null) clickSound.setVolume(0, 0);
		} else {
			muteButton.setBackgroundResource(R.drawable.soundon);
			if (clickSound != null) clickSound.setVolume(1, 1);
		}
		
		OnClickListener buttonListener = new OnClickListener() {

			public void onClick(View v) {
				// Flips the shared flag. Setting the volume to 0 keeps later start calls silent
				// rather than skipping them.
				Menu.soundOn = Menu.soundOn ? false : true;
				if (Menu.soundOn == false) {
					muteButton.setBackgroundResource(R.drawable.soundoff);
					if (clickSound != null) clickSound.setVolume(0, 0);
				} else {
					muteButton.setBackgroundResource(R.drawable.soundon);
					if (clickSound != null) clickSound.setVolume(1, 1);
				}
			}
		};
		
		muteButton.setOnClickListener(buttonListener);
		
		//intitialize the variables
		doubleSelected = false;
		deckSelected = false;
		softHandSelected = false;
		surrenderSelected = false;
		defaultDeck = "1";
		defaultHitRule = "Stands";
		defaultDoubleAfterSplit = "Allowed";
		defaultSurrender = "Allowed";
		
		deckGroup = (RadioGroup) findViewById(R.id.decksGroup);
		deckGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				deckSelected = true;
				if (clickSound != null) clickSound.start();
				// An unmatched id, such as -1 when the group is cleared, leaves deckNo unchanged,
				// unlike the other three groups.
				if (checkedId == R.id.enadeck) {
					deckNo = "1";
				} else if (checkedId == R.id.dyodeck) {
					deckNo = "2";
				} else if (checkedId == R.id.polladeck) {
					deckNo = "4+";
				}
			}			
		});
		
		surrenderGroup = (RadioGroup) findViewById(R.id.srndGroup);
		surrenderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				surrenderSelected = true;
				if (clickSound != null) clickSound.start();
				// Any id other than the Not Allowed button, including a cleared group's -1, maps
				// to Allowed.
				if (checkedId == R.id.srndNotAll) {
					surrender = "Not Allowed";
				} else {
					surrender = "Allowed";
				}
			}
		});
		
		doubleSplitGroup = (RadioGroup) findViewById(R.id.dblspltGroup);
		doubleSplitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				doubleSelected = true;
				if (clickSound != null) clickSound.start();
				if (checkedId == R.id.dblNotAll) {
					dblAfterSplit = "Not Allowed";
				} else {
					dblAfterSplit = "Allowed";
				}
			}
		});
		
		softHitGroup = (RadioGroup) findViewById(R.id.sftGroup);
		softHitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				softHandSelected = true;
				if (clickSound != null) clickSound.start();
				// Only the Stands button gives Stands; every other id gives Hits.
				if (checkedId == R.id.stands) {
					dlrSoft17 = "Stands";
				} else {
					dlrSoft17 = "Hits";
				}
			}
		});
		
		//if the user didn't make a choice for a selection
		//then the default rules are used
		if (deckSelected == false) {
			// All four selected flags are false at this point, so every rule starts at its
			// default: 1 deck, dealer stands, surrender allowed and double after split allowed.
			deckNo = defaultDeck;
		}
		
		if (softHandSelected == false) {
			dlrSoft17 = defaultHitRule;
		}
		
		if (surrenderSelected == false) {
			surrender = defaultSurrender;
		}
		
		if (doubleSelected == false) {
			dblAfterSplit = defaultDoubleAfterSplit;
		}
		
		okButton = (Button)findViewById(R.id.buttonOK);
		okButton.setOnClickListener(new OnClickListener() {
						
			@Override
			public void onClick(View v) {
				if (clickSound != null) clickSound.start();
				Bundle b = new Bundle();
				//create an intent with the details of the next activity you want to start
				Intent iRT = new Intent(getApplicationContext(), RealTime.class);
				//add selections values to bundle object
				b.putString("deckNo", deckNo);
				// RealTime receives the rules under deckNo, dlrSoft17, surrender and
				// dblAfterSplit, the same keys MoreSettings returns.
				b.putString("dlrSoft17", dlrSoft17);
				b.putString("surrender", surrender);
				b.putString("dblAfterSplit", dblAfterSplit);
				//attach bundle object to intent object
				iRT.putExtras(b);
				//request android system to start next activity
				startActivity(iRT);
				System.gc();
				// Finishing after startActivity leaves RealTime without this screen beneath it.
				finish();
			}
		});
        
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the player's native resources when the screen is destroyed.
		if (clickSound != null) clickSound.release();
	}
}
