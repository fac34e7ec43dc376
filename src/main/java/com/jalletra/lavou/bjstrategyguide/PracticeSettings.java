/*
 * Practice setup screen: the player picks which hand type to drill and may open MoreSettings for
 * table rules, then OK starts Test with those choices. Table rules start at fixed defaults in
 * onCreate. They are replaced by the MoreSettings result through onActivityResult, which checks
 * the same request code 1 used to launch it. The hand choice comes from a radio group as an int
 * from 0 to 3. Back returns to Menu, and the mute button shares the Menu.soundOn flag.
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

public class PracticeSettings extends AppCompatActivity {

    MediaPlayer clickSound;
    Button muteButton;

	/**
	 * Table rule strings, set to defaults in onCreate and overwritten only by a RESULT_OK reply
	 * from MoreSettings.
	 */
	String deckNo;
	String dlrSoft17;
	String surrender;
	String dblAfterSplit;
	private boolean handSelected;
	/**
	 * 0 all hands, 1 hard, 2 soft, 3 split, as set by the radio listener; it stays 0 until a
	 * choice is made.
	 */
	private int handChoice;
	private int handDefault;
	private Button allHandsButton = null;
	private Button hardHandsButton = null;
	private Button softHandsButton = null;
	private Button splitHandsButton = null;
	private Button moreSettingsButton = null;
	private Button okButton = null;
	private Button backButton = null;
	private RadioGroup handGroup;
	
	Boolean moreSettingsVisited;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other result, such as leaving MoreSettings with Back, keeps the rules already held.
		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
			//store the information provided by more settings
			deckNo = data.getExtras().getString("deckNo");
			dlrSoft17 = data.getExtras().getString("dlrSoft17");
			surrender = data.getExtras().getString("surrender");
			dblAfterSplit = data.getExtras().getString("dblAfterSplit");
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_set_pract);
		
		new FontsOverride(this).setDefaultFont(this, "fonts/RobotoSlab-Regular.ttf");

		//communicate back to menu
		backButton = (Button) findViewById(R.id.back_button);
		
		OnClickListener backListener = new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Back opens a new Menu and closes this screen rather than returning to an earlier
				// one.
				Intent iMenu = new Intent(v.getContext(), Menu.class);
				startActivity(iMenu);
				System.gc();
				finish();
			}
		};
		
		backButton.setOnClickListener(backListener);
		
		clickSound = MediaPlayer.create(getApplicationContext(), R.raw.click);

		muteButton = (Button) findViewById(R.id.mute);
		
		if (Menu.soundOn == false) {
			muteButton.setBackgroundResource(R.drawable.soundoff);
			if (clickSound != null) clickSound.setVolume(0, 0);
		} else {
			muteButton.setBackgroundResource(R.drawable.soundon);
			if (clickSound != null) clickSound.setVolume(1, 1);
		}
		
		OnClickListener buttonListener = new OnClickListener() {

			public void onClick(View v) {
				// Toggles the flag shared with the other screens, then sets the icon and click
				// volume to match.
				Menu.soundOn = (Menu.soundOn ? false : true);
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

		handDefault = 0;
		handSelected = false;
		
		handGroup = (RadioGroup) findViewById(R.id.pract_hand);
		handGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				handSelected = true;
				// An unmatched id leaves handChoice unchanged.
				if (checkedId == R.id.allhands) handChoice = 0;
				else if (checkedId == R.id.hardhands) handChoice = 1;
				else if (checkedId == R.id.softhands) handChoice = 2;
				else if (checkedId == R.id.splithands) handChoice = 3;
				if (clickSound != null) clickSound.start();
			}
		});
		
		moreSettingsVisited = false;
		moreSettingsButton = (Button) findViewById(R.id.moresett);
		moreSettingsButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (clickSound != null) clickSound.start();
				Intent iMoreSet = new Intent(getApplicationContext(), MoreSettings.class);
				// Request code 1 is the value onActivityResult checks. The visited flag is set
				// after launch, but it is read only earlier in onCreate.
				startActivityForResult(iMoreSet, 1);
				moreSettingsVisited = true;
			}
		});
		
		// moreSettingsVisited is always false here, because the button listener cannot have run
		// yet, so these defaults always apply on creation.
		if (moreSettingsVisited == false) {
			deckNo = "1";
			dlrSoft17 = "Stands";
			dblAfterSplit = "Allowed";
			surrender = "Allowed";
		}
		
		//player didn't make a choice
		//use default
		if (handSelected == false) {
			// handSelected is likewise still false, so this sets handChoice to 0, meaning all
			// hands.
			handChoice = handDefault;
		}
		
		//communicate to the next activity okButton is pressed
		okButton = (Button) findViewById(R.id.buttonOK);
		okButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (clickSound != null) clickSound.start();
				//create an intent with the details of the next activity you want to start
				Intent iTest = new Intent(getApplicationContext(), Test.class);
				//create a bundle object to attach values
				Bundle b = new Bundle();
				//store hand selected value in the bundle object
				b.putInt("hand_selected", handChoice);
				//store the values of more settings
				b.putString("deckNo", deckNo);
				b.putString("dlsrSoft17", dlrSoft17);
				b.putString("surrender", surrender);
				b.putString("dblAfterSplit", dblAfterSplit);
				//attach the bundle object to the intent
				iTest.putExtras(b);
				//start the intent
				startActivity(iTest);
				// Finishing after the launch leaves Test without this screen beneath it.
				System.gc();
				finish();
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (clickSound != null) clickSound.release();
	}
}
