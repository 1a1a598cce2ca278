/*
 * Gives an ImageButton a pressed look and a back action. Touching down tints it dark, and dragging
 * outside its bounds removes the tint while dragging back inside restores it. Lifting the finger
 * inside calls goBack on the activity, and lifting it outside only clears the tint.
 */
package com.solsatra.android.ANMP.GloftGTHY;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

final class MenuButtonTouchListener implements View.OnTouchListener
{
	final IGPFreemiumActivity	activity;
	
	MenuButtonTouchListener(final IGPFreemiumActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
        // Coordinates are relative to the view, so inside means 0 to its width and 0 to its
        // height; on a 120 by 60 button, an x of 130 counts as outside.
        final float x = event.getX();
        final float y = event.getY();
        boolean res = false;

        switch (event.getAction())
        {
        	case MotionEvent.ACTION_DOWN:
	            ((ImageButton)v).setColorFilter(Color.argb(100, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
	            res = true;
        	break;
        	case MotionEvent.ACTION_UP:
        		if ((x < 0) || (x > v.getWidth()) || (y < 0) || (y > v.getHeight()))
        		{
         	       ((ImageButton)v).setColorFilter(Color.argb(0, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
         	       res = true;
        		}
        		else
        		{
 	               this.activity.goBack();

 	               res = true;
        		}
        	break;
        	case MotionEvent.ACTION_MOVE:
	        	if ((x < 0) || (x > v.getWidth()) || (y < 0) || (y > v.getHeight()))
	            {
	               ((ImageButton)v).setColorFilter(Color.argb(0, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
	            }
	            else
	            {
	               ((ImageButton)v).setColorFilter(Color.argb(100, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
	            }

	            res = true;
        	break;
        }

        // Actions not handled above, such as a cancel, return false and leave the tint as it was.
        return res;
	}
}
