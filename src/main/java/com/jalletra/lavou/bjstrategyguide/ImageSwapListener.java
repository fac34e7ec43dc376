package com.jalletra.lavou.bjstrategyguide;

import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * Animation listener that, once an animation ends, passes the flip direction and both images to
 * CardFlipRunnable.
 */
public final class ImageSwapListener implements Animation.AnimationListener {

	private boolean showFirst;
	ImageView firstImage;
	ImageView secondImage;

	public ImageSwapListener(boolean showFirst, ImageView firstImage,
			ImageView secondImage) {
		this.showFirst = showFirst;
		this.firstImage = firstImage;
		this.secondImage = secondImage;
	}

	/*
	 * This method needs to be defined since it is part of the interface but is
	 * intentionally left empty.
	 */
	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
		/*
		 * This method needs to be defined since it is part of the interface but
		 * is intentionally left empty.
		 */
	}

	/**
	 * When the animation finishes, posts the runnable that carries on the
	 * card flip with both images.
	 */
	@Override
	public final void onAnimationEnd(Animation animation) {
		// Posting to the view's queue runs the runnable on the UI thread after this callback
		// returns, not inside the animation's own callback.
		firstImage.post(
				new CardFlipRunnable(showFirst, firstImage, secondImage));
		
	}
}
