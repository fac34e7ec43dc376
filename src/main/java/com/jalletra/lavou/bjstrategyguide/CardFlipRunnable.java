package com.jalletra.lavou.bjstrategyguide;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

/**
 * Swaps two card images and turns the shown one in from edge on to flat over 500 ms.
 */
public final class CardFlipRunnable implements Runnable {
    //ta dyo ImageView poy antallasoyntai sto flip
    ImageView frontView ;
    ImageView backView;

    //an einai true deixnoyme to backView, alliws to frontView
    private boolean showFront;

    //constructor
    public CardFlipRunnable(boolean showfront,ImageView imageViewFront,ImageView ImageViewBack){
        showFront=showfront;
        frontView=imageViewFront;
        backView=ImageViewBack;
    }
    @Override
    public final void run(){
        //mas dinei ta mises diastaseis toy Image view
        float centerX = frontView.getWidth() / 2.0f;

        float centerY = frontView.getHeight() / 2.0f;
        Rotate3dAnimation rotateAnimation;
        // showFront true reveals backView, starting from -90 degrees; false reveals frontView,
        // starting from +90.
        if(showFront==true){
            //flip toy image
            frontView.setVisibility(View.GONE);
            backView.setVisibility(View.VISIBLE);
            backView.requestFocus();
            rotateAnimation = new Rotate3dAnimation(-90, 0, centerX, centerY);
        } else {
            backView.setVisibility(View.GONE);
            frontView.setVisibility(View.VISIBLE);
            frontView.requestFocus();
            rotateAnimation = new Rotate3dAnimation(90, 0, centerX, centerY);
        }
        rotateAnimation.setDuration(500);
        // Fill after keeps the view at its final 0 degree angle when the animation ends.
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new DecelerateInterpolator());
        //an showFront== true bale sto viewToFlip to backView alliws frontView
        View viewToFlip;
        if(showFront==true){
            viewToFlip = backView;
        }else{
            viewToFlip = frontView;
        }

        //ksekiname to animation toy view
        viewToFlip.startAnimation(rotateAnimation);
    }
}
