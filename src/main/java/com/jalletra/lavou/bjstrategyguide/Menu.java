/*
 * Runs the start screen: it goes fullscreen, applies the app fonts and shows a thank-you popup
 * once on first launch. It also wires a navigation drawer, a feedback mail button and two buttons
 * that open the real-time and practice settings screens. Drawer items either inflate a popup in
 * place (the description, or rules text read from a raw resource) or hand off to other apps
 * through Intents (a web page, the share sheet, the store listing). The public static soundOn flag
 * holds the mute state that other screens read and toggle.
 */
package com.jalletra.lavou.bjstrategyguide;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Random;

import custom.font.helper.FontsOverride;

public class Menu extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener 
{	
	
	/**
	 * Loaded once in onCreate from the assets and applied by hand to the drawer header and popup
	 * text views.
	 */
	Typeface regularTypeface;
	Typeface boldTypeface;
	
	TextView headerTitleView;
	TextView headerTextView;
	
	private Random random;
	private int randomCount;
	
	TextView rulesView;
    String rulesLine;
    StringBuffer rulesBuffer;
    InputStream rulesStream;
    BufferedReader rulesReader;
	
	private Button spareButton = null;
	private Button realtimeButton = null;
	private Button testButton = null;
	
    ImageView logoView = null;

    int spareCount = 0;
    /**
     * delayCount counts runs of the first-launch Runnable; 0 means it has not waited yet.
     */
    int delayCount = 0;
    
    /**
     * Process-wide mute flag starting as true; AllSettings reads and flips it directly.
     */
    public static boolean soundOn = true;
    
    /**
     * Activity-private preferences from getPreferences, used in this class only for the first-run
     * marker.
     */
    private SharedPreferences prefs;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
    	
    	super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		this.setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Hides the navigation bar; IMMERSIVE_STICKY lets a swipe show it briefly before it hides
		// again.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		
        setContentView(R.layout.activity_menu);      
        
        FontsOverride fontsOverride = new FontsOverride(this);
        fontsOverride.setDefaultFont(this, "fonts/RobotoSlab-Regular.ttf");
        
        regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/RobotoSlab-Regular.ttf");
        boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/RobotoSlab-Bold.ttf");      
        
        
        prefs = getPreferences(Context.MODE_PRIVATE);
        
        // A missing FIRST_RUN key reads as 0, so the popup is shown on the first launch only. The
        // marker is written with apply before the popup shows, so a launch that ends before the
        // popup appears will not show it later.
        if (prefs.getInt("FIRST_RUN", 0) == 0)
        {
        	Editor firstrunEditor = prefs.edit();
        	firstrunEditor.putInt("FIRST_RUN", 1);
        	firstrunEditor.apply();
        	
        	final Handler handler = new Handler();
        	
        	// The Runnable posts itself once more. On the first run delayCount is 0, so it reposts
        	// with a 1200 ms delay and increments the count; on the second run it shows the popup,
        	// about 1.2 seconds after onCreate.
        	handler.post(new Runnable() {
        		
        		@Override
        		public void run()
        		{
        			if (delayCount == 0)
        			{
        				handler.postDelayed(this, 1200);
        				delayCount++;
        			}
        			else
        			{
        				
        				View popupView = getLayoutInflater().inflate(R.layout.thanks_popup, null);
            			// The last argument makes the popup focusable, so it takes touches and
            			// Back presses until it is dismissed.
            			final PopupWindow popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            			
            			popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);

            			popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);		
            			
            			TextView titleTextView = (TextView) popupView.findViewById(R.id.thanksTitle);
            			titleTextView.setTypeface(boldTypeface);
            			
            			TextView bodyTextView = (TextView) popupView.findViewById(R.id.thanksMessage);
            			bodyTextView.setTypeface(regularTypeface);
            			
            			TextView luckTextView = (TextView) popupView.findViewById(R.id.goodluck);
            			luckTextView.setTypeface(boldTypeface);
        			
            			Button exitButton;
            			exitButton = (Button)popupView.findViewById(R.id.butExt);
                		
                		exitButton.setOnClickListener(new View.OnClickListener() {
                		
                			@Override
                			public void onClick(View v) {
              				
                			popupWindow.dismiss();
                			}
                		});
                		
                		handler.removeCallbacksAndMessages(this);
        			}
        		}
        	});
        	
        	
        }
        	
        
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);       
        fab.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View view) 
            {
            	Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            	 
                emailIntent.setType("text/plain");
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{ "support@developer.example" });
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "BlackJack Strategy Guide");
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
                
                startActivity(Intent.createChooser(emailIntent, "Contact us by e-mail"));     
            }
        });
        

//////////////////////// Drawer //////////////////////////////////////////////////////        

        
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);       
        
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        
        // ARGB color with alpha 0x33 of 0xFF, about 20 percent black, dimming the content behind
        // an open drawer.
        drawer.setScrimColor(Color.parseColor("#33000000"));
        
        // The toggle links the toolbar's home button to the drawer. addDrawerListener keeps its
        // icon in step as the drawer slides, and syncState sets the icon for the current open
        // state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
  
                 
        // Both variables hold header 0, the same view, so both text views are looked up in one
        // header.
        View titleHeaderView = navigationView.getHeaderView(0);
        
        View textHeaderView = navigationView.getHeaderView(0);
        
        headerTitleView = (TextView) titleHeaderView.findViewById(R.id.headerTitle);
        headerTitleView.setTypeface(regularTypeface);
        
        headerTextView = (TextView) textHeaderView.findViewById(R.id.headerText);
        headerTextView.setTypeface(boldTypeface);
        
        navigationView.setNavigationItemSelectedListener(this);
        // Marks the description item as selected when the screen opens.
        navigationView.setCheckedItem(R.id.whatDrawer);
        
   
        random = new Random();
		int min = 2;
		// nextInt(2) yields 0 or 1, so randomCount is 2 or 3.
		randomCount = (random.nextInt(2) + min);
		

        realtimeButton = (Button) findViewById(R.id.realtime_button);
        realtimeButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Context context = v.getContext();
                // Opens the real-time settings screen with no extras; the view's context is this
                // activity.
                Intent intent = new Intent(context, Settings.class);
               startActivity(intent);
            }
        });
        
        
        testButton = (Button) findViewById(R.id.test_button);
        testButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Context context = v.getContext();
                // Opens the practice settings screen, also with no extras.
                Intent intent = new Intent(context, PracticeSettings.class);
               startActivity(intent);
               
            }
        });
        
        
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		
		int id = item.getItemId();
		
		 // Each handled item returns true right away, which shows that item as the selected one in
		 // the drawer.
		 if (id == R.id.whatDrawer) 
		 {
     		
     		
    		// The popup is built anew from what_popup on each selection, and its texts and
    		// typefaces are set here in code.
    		View popupView = getLayoutInflater().inflate(R.layout.what_popup, null);
    		final PopupWindow popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
    		
        	
        	popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);

        	popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);		

		
        	
        	TextView titleTextView = (TextView) popupView.findViewById(R.id.whatIsIt);
        	titleTextView.setText("What is BlackJack Strategy Guide");
    		titleTextView.setTypeface(regularTypeface);
    		
    		TextView realType = (TextView) popupView.findViewById(R.id.realT);
    		realType.setText("Real Time");
    		realType.setTypeface(regularTypeface);
    		
    		TextView practType = (TextView) popupView.findViewById(R.id.practT);
    		practType.setText("Practice");
    		practType.setTypeface(regularTypeface);
    		
    		TextView introTextView = (TextView) popupView.findViewById(R.id.description);
        	introTextView.setText("BJ Strategy Guide is not a typical blackjack game. It is a guide based on basic BJ strategy, in order to help you practice on it and suggest you on a real-time game. Anytime you can check the strategy table with the existing rules.\n");	
        	introTextView.setTypeface(regularTypeface);
    		
        	TextView realTextView = (TextView) popupView.findViewById(R.id.realDescrip);
        	realTextView.setText("While you are playing a BJ game (for example on-line), click on the casino chips to insert the dealt cards (both yours and dealer\u2019s) and watch what the guide suggests you to do, based on the basic strategy.\n");	
        	realTextView.setTypeface(regularTypeface);
        	
        	TextView practTextView = (TextView) popupView.findViewById(R.id.practDescrip);
        	practTextView.setText("Here, it deals hands and lets you practice choosing the best strategy. You can choose to practice on a specific kind or on all of the hands.\n");
        	practTextView.setTypeface(regularTypeface);
        	        		
    		Button exitButton;
    		exitButton = (Button)popupView.findViewById(R.id.exit);
    		
    		exitButton.setOnClickListener(new View.OnClickListener() {
    		
    			@Override
    			public void onClick(View v) {
		      			
    			popupWindow.dismiss();
    			}
    		});
    		
    		return true;
     	
    	} 
		else if (id == R.id.howplayDrawer)
		{			
			View popupView = getLayoutInflater().inflate(R.layout.rules_popup, null);
			final PopupWindow popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
			
		
			popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
			
			popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
	
			rulesView = (TextView) popupView.findViewById(R.id.txtRules);	
    
    		rulesLine="";		
    		rulesBuffer = new StringBuffer();
			// Reads the raw rules text line by line and appends a newline after each line, since
			// readLine strips line endings. Any read error is printed and leaves the text view
			// unchanged.
			rulesStream = getResources().openRawResource(R.raw.rulestext);      
			rulesReader = new BufferedReader(new InputStreamReader(rulesStream));
  
			if (rulesStream != null) {
				try  
				{	
						while ((rulesLine = rulesReader.readLine()) != null) {	
		        		rulesBuffer.append(rulesLine + "\n");
		       }
				rulesView.setText(rulesBuffer);
				rulesView.setTypeface(regularTypeface);
        		rulesStream.close();	
				}
				catch (Exception e) {
					e.printStackTrace();
					} 
			}
			
			Button exitButton;
			exitButton = (Button)popupView.findViewById(R.id.exitButton);
		    		
		    exitButton.setOnClickListener(new View.OnClickListener() {
		    		
		    	@Override
		    	public void onClick(View v) {      			
		    	popupWindow.dismiss();
		    	}
		    });		 
    	
    		return true;
			
		} 
		else if (id == R.id.moreDrawer) {
			Intent intent = null;
			
			
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wizardofodds.com/games/blackjack/"));
			startActivity(intent);
			return true;
		
		} 
		else if (id == R.id.nav_share) 
		{
			// Shares a fixed store link through the system chooser; the link goes into both the
			// subject and the text extras.
			Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
			       sendIntent.setType("text/plain");      
			       sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"https://play.google.com/store/apps/details?id=com.jalletra.lavou.bjstrategyguide");
			       sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, "BlackJack Strategy Guide! Practice your strategy! https://play.google.com/store/apps/details?id=com.jalletra.lavou.bjstrategyguide");
			       startActivity(Intent.createChooser(sendIntent,"Share"));
			       return true;
			       
		}  
		else if(id == R.id.nav_rate)
		 {

		       // Tries the store app's market scheme first. If no installed app handles it,
		       // startActivity throws ActivityNotFoundException and the same listing opens as a
		       // web URL instead.
		       try{
		           startActivity(buildMarketIntent("market://details"));
		       }catch(ActivityNotFoundException e){
		          
		           startActivity(buildMarketIntent("https://play.google.com/store/apps/details"));

		       }

		       return true;
		}

		// Reached only by item ids that none of the branches above handle; it closes the drawer
		// and still reports the item as selected.
		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawer.closeDrawer(Gravity.START);
		return true;
	}

		
    
    /**
     * Appends ?id= and the package name to marketUrl through String.format, so both store
     * addresses point at this app's own listing.
     */
    private Intent buildMarketIntent(String marketUrl) 
    {
		Intent marketIntent = new Intent(
		    Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", marketUrl, getPackageName())));
		
		// NO_HISTORY keeps the store screen off the back stack once the user leaves it.
		// NEW_DOCUMENT with MULTIPLE_TASK opens it in a task of its own rather than inside this
		// app's task.
		marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
		
		return marketIntent;
    }	
    
    
	@Override
	public void onBackPressed() {
	  DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
	  // Back first closes an open drawer. Only when the drawer is already closed does it fall
	  // through to the default behavior, which finishes the activity.
	  if (drawer.isDrawerOpen(Gravity.START)) {
	    drawer.closeDrawer(Gravity.START);
	  } else {
	    super.onBackPressed();
	  }
	}
}
