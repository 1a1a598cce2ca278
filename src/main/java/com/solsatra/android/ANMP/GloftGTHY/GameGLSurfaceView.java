package com.solsatra.android.ANMP.GloftGTHY;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.solsatra.android.ANMP.GloftGTHY.glsociallib.facebook.Facebook;

public class GameGLSurfaceView extends GLSurfaceView
{
	Context context;
	public static boolean hasInterrupt = false;
	public static boolean sbIsFocus = false;
	public static boolean m_skipPauseGame = false;
	public static boolean m_isPauseGame = false;
	
	public GameGLSurfaceView(Context context)
	{
		super(context);

		this.context = context;

		// The context factory has to be set before a renderer is attached, because GLSurfaceView
		// rejects it afterwards.
		setEGLContextFactory( new GameGLSurfaceView$ContextFactory());
		setEGLConfigChooser(new GameGLSurfaceView$ConfigChooser(8, 8, 8, 0, 16, 0));
		setRenderer(new GameRenderer(context));
		
		nativeGameGLSurfaceView(context);
		sbIsFocus = true;
		Log.i("GTR-PL", "GameGLSurfaceView");
	}

	public static native void nativeInit();

	public static native void nativePause();

	public static native void nativeResume();

	public native void nativeGameGLSurfaceView(Context context);

	public native void nativeOnSizeChanged(int w, int h, int oldw, int oldh);

	public native void nativeOnWindowFocusChanged(boolean hasFocus);

	public void onPause()
	{
		super.onPause();
	}

	public void onResume()
	{	    
		super.onResume();
	}

	public void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		nativeOnSizeChanged(w, h, oldw, oldh);
	}

	public void onWindowFocusChanged(boolean hasFocus)
	{
		// While m_skipPauseGame is set, focus changes are ignored entirely and sbIsFocus keeps its
		// old value.
		if (!m_skipPauseGame)
		{
			if (!hasFocus)
			{
				// Losing focus pauses native code unless the game is paused already.
				if (!m_isPauseGame)
				{
					hasInterrupt = true;
					m_isPauseGame = true;
					GameRenderer.mGame.nativeOnPause();

					this.nativeOnWindowFocusChanged(hasFocus);
				}
			}
			else
			{
				// On regaining focus, overlays are restored first, then native focus, sensors and
				// the game resume in that order.
				if (IGPFreemiumActivity.gIsRunning)
					GTRacing.launchIGP(0);
					
				Facebook facebook = (GTRacing.s_facebook == null) ? null : GTRacing.s_facebook.facebook;
				if (Facebook.s_isShowing)
				{
					GTRacing.ShowFacebookDialog();
				}
				
				this.nativeOnWindowFocusChanged(hasFocus);
				GameRenderer.mGame.nativeOnResumeSensor();
				GameRenderer.mGame.nativeOnResume();
			        
				hasInterrupt = false;
				m_isPauseGame = false;
			}
			// GameRenderer.onDrawFrame skips native drawing while this is false.
			sbIsFocus = hasFocus;
			System.gc();
		}
	}
}
