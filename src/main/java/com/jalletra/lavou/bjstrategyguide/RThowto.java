/*
 * Three-page how-to screen for real-time mode: the layout supplies the first page, and each Next
 * tap increments pageIndex to show the second and third images in turn, closing the activity on
 * the third tap.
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

public class RThowto extends AppCompatActivity {

    private int pageIndex;
    private ImageView pageImage;
	private Button nextButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_rthowto);
		
		pageImage = (ImageView) findViewById(R.id.howRT);
		pageIndex = 0;

		nextButton = (Button) findViewById(R.id.next);
		nextButton.setOnClickListener(new OnClickListener() {
				
			@Override
			public void onClick(View v) {
					// Counts taps: 1 shows realt2, 2 shows realt3 and 3 closes. pageIndex starts
					// at 0 for the layout's own first image.
					pageIndex++;
					if (pageIndex == 1) {
						pageImage.setImageResource(R.drawable.realt2);
					} else if (pageIndex == 2) {
						pageImage.setImageResource(R.drawable.realt3);
					} else if (pageIndex == 3) {
						System.gc();
						finish();
					}
					
			}
		});
	}
}
