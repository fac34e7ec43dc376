/*
 * Two-page how-to screen for practice mode: the layout shows the first page, and each Next tap
 * advances pageIndex, swapping in the second image on the first tap and closing the activity on
 * the second.
 */
package com.jalletra.lavou.bjstrategyguide;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

public class PRCThowto extends AppCompatActivity {

    private int pageIndex;
    private ImageView pageImage;
	private Button nextButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_prcthowto);
		
		pageImage = (ImageView) findViewById(R.id.howPRCT);
		pageIndex = 0;

		nextButton = (Button) findViewById(R.id.next);
		nextButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// pageIndex 0 is the layout's own image, 1 shows prct2 and 2 closes the screen.
				pageIndex++;
				if (pageIndex == 1) {
					pageImage.setImageResource(R.drawable.prct2);
				} else if (pageIndex == 2) {
					System.gc();
					finish();
				}
				
			}
		});
	}
}
