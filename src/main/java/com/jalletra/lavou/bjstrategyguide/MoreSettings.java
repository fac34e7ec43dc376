/*
 * Screen that lets the player choose deck count, surrender, double after split and the dealer's
 * soft-17 rule, then hands those four choices back to the activity that started it as a result.
 * onCreate wires one radio-group listener per rule, and each listener writes a String field. It
 * then fills every field with its default. On OK it packs the fields under the keys deckNo,
 * dlrSoft17, surrender and dblAfterSplit and finishes. The shared Menu.soundOn flag drives the
 * mute icon and click volume, and an interstitial ad is loaded, with a random coin flip deciding
 * whether OK shows it.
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
import android.widget.Spinner;

import com.google.android.gms.ads.AdRequest;

import java.util.Random;

import custom.font.helper.FontsOverride;

public class MoreSettings extends AppCompatActivity {

    /**
     * Click played on each radio change and on OK. MediaPlayer.create returns null on failure, so
     * every use is null-checked, and the player is released in onDestroy.
     */
    MediaPlayer clickSound;
    Button muteButton;

	private Spinner spinnerDeck = null;
	private Spinner spinnerSurrender = null;
	private Spinner spinnerDoubleAfterSplit = null;
	private Spinner spinnerSoftHit = null;
	private Button okButton = null;
	protected String deckNo;
	protected String dlrSoft17;
	protected String surrender;
	protected String dblAfterSplit;
	/**
	 * Each is set true by its radio listener, but they are read only in onCreate, before any
	 * listener can run, so those checks always see false.
	 */
	protected Boolean deckSelected;
	protected Boolean softHandSelected;
	protected Boolean surrenderSelected;
	protected Boolean doubleSelected;
	private String defaultDeck;
	private String defaultHitRule;
	private String defaultDoubleAfterSplit;
	private String defaultSurrender;
	private RadioGroup deckGroup = null;
	private RadioGroup surrenderGroup = null;
	private RadioGroup doubleSplitGroup = null;
	private RadioGroup softHitGroup = null;

	private com.google.android.gms.ads.InterstitialAd interstitialAd;
	/**
	 * Coin flip made after each ad load, each ad close and each OK press that skips the ad; OK
	 * shows the ad only when this is true and the ad has loaded.
	 */
	public boolean showInterstitial;
	private Random random;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_more_set);
		
		com.google.android.gms.ads.MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
		
		interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		interstitialAd.loadAd(adRequest);
	
		// Each load and each close re-rolls showInterstitial, and closing also requests a new ad
		// so that a later OK press can show one.
		interstitialAd
				.setAdListener(new com.google.android.gms.ads.AdListener() {
					@Override
					public final void onAdLoaded() {
						random = new Random();
						showInterstitial = random.nextBoolean();
					}

					@Override
					public final void onAdClosed() {
						interstitialAd
								.loadAd(new AdRequest.Builder().build());
						random = new Random();
						showInterstitial = random.nextBoolean();
					}
				});

		new FontsOverride(this).setDefaultFont(this, "fonts/RobotoSlab-Regular.ttf");
		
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
				// Flips the shared sound flag, then mirrors it in the icon and click volume.
				// Volume 0 silences the click without skipping the later start calls.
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
		// An unmatched id, such as -1 when the group is cleared, leaves deckNo as it was.
		deckGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				deckSelected = true;
				if (clickSound != null) clickSound.start();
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
				if (checkedId == R.id.srndAll) {
					surrender = "Allowed";
				} else if (checkedId == R.id.srndNotAll) {
					surrender = "Not Allowed";
				}
			}
		});
		
		doubleSplitGroup = (RadioGroup) findViewById(R.id.dblspltGroup);
		doubleSplitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				doubleSelected = true;
				if (clickSound != null) clickSound.start();
				if (checkedId == R.id.dblAll) {
					dblAfterSplit = "Allowed";
				} else if (checkedId == R.id.dblNotAll) {
					dblAfterSplit = "Not Allowed";
				}
			}
		});
		
		softHitGroup = (RadioGroup) findViewById(R.id.sftGroup);
		softHitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				softHandSelected = true;
				if (clickSound != null) clickSound.start();
				if (checkedId == R.id.hits) {
					dlrSoft17 = "Hits";
				} else if (checkedId == R.id.stands) {
					dlrSoft17 = "Stands";
				}
			}
		});
		
		//if the user didn't make a choice for a selection
		//then the default rules are used
		if (deckSelected == false) {
			// No listener has fired yet at this point, so all four fields start at the defaults: 1
			// deck, dealer stands, surrender allowed and double after split allowed. A later tap
			// overwrites only its own field.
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

				// Shows the ad only if it has loaded and the last flip was true; otherwise it
				// flips again for the next press. In both cases the result is still returned
				// below.
				if (interstitialAd.isLoaded() && showInterstitial) interstitialAd.show();
				else {
					random = new Random();
					showInterstitial = random.nextBoolean();
				}

				//create an intent object
				Intent iResult = new Intent();
				//create a bundle object
				Bundle b = new Bundle();
				b.putString("deckNo", deckNo);
				b.putString("dlrSoft17", dlrSoft17);
				b.putString("surrender", surrender);
				b.putString("dblAfterSplit", dblAfterSplit);
				iResult.putExtras(b);
				// RESULT_OK with the four strings is what PracticeSettings.onActivityResult checks
				// before reading them, and finish hands control back to the caller.
				setResult(RESULT_OK, iResult);

				System.gc();
				finish();
			}
		});
        
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the player's native resources; the null check covers a failed create.
		if (clickSound != null) clickSound.release();
	}
}
