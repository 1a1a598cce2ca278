/*
 * Sets up the game's OpenGL surface and relays view events into native code. The constructor
 * installs a context factory, a config chooser and a GameRenderer before native setup. Focus
 * changes drive native pause and resume through the static GameRenderer.mGame, and the static
 * flags here are shared with the renderer. ConfigChooser asks EGL for every config with at least 4
 * bits per color channel and ES2 rendering, then picks the one nearest the requested sizes,
 * retrying with 5-6-5 sizes when nothing meets the depth and stencil minimums.
 */
package com.solsatra.android.ANMP.GloftGTHY;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.solsatra.android.ANMP.GloftGTHY.glsociallib.facebook.Facebook;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public class GameGLSurfaceView extends GLSurfaceView
{
	Context context;
	/**
	 * Set when focus loss pauses the game and cleared when focus returns.
	 */
	public static boolean hasInterrupt = false;
	/**
	 * Read by GameRenderer.onDrawFrame, which skips native drawing while this is false.
	 */
	public static boolean sbIsFocus = false;
	/**
	 * When true, onWindowFocusChanged ignores focus changes entirely, leaving the pause flags and
	 * sbIsFocus as they are.
	 */
	public static boolean m_skipPauseGame = false;
	/**
	 * Keeps repeated focus losses from pausing native code more than once.
	 */
	public static boolean m_isPauseGame = false;
	
	public GameGLSurfaceView(Context context)
	{
		super(context);

		this.context = context;

		// GLSurfaceView accepts the context factory and config chooser only before setRenderer, so
		// this order is required.
		setEGLContextFactory( new ContextFactory());
		// Requests 8 bits per color channel, no alpha, 16-bit depth and no stencil.
		setEGLConfigChooser(new ConfigChooser(8, 8, 8, 0, 16, 0));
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

					// Native focus loss is reported only when this call actually paused the game.
					this.nativeOnWindowFocusChanged(hasFocus);
				}
			}
			else
			{
				// On regaining focus, relaunches IGP and reshows the Facebook dialog when their
				// flags mark them active, then resumes sensors and the game.
				if (IGPFreemiumActivity.gIsRunning)
					GTRacing.launchIGP(0);
					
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
			sbIsFocus = hasFocus;
			System.gc();
		}
	}

	static class ConfigChooser
		implements GLSurfaceView.EGLConfigChooser
	{
		/**
		 * Bit passed with EGL_RENDERABLE_TYPE to require ES2 support.
		 */
		private static int EGL_OPENGL_ES2_BIT = 4;
		private static int[] s_configAttribs2;
		private int[] attribValue = new int[1];
		protected int redSize;
		protected int greenSize;
		protected int blueSize;
		protected int alphaSize;
		protected int depthSize;
		protected int stencilSize;
		protected int fallbackRedSize;
		protected int fallbackGreenSize;
		protected int fallbackBlueSize;
		protected int fallbackAlphaSize;
		protected int fallbackDepthSize;
		protected int fallbackStencilSize;

		ConfigChooser(int red, int green, int blue, int alpha, int depth, int stencil)
		{
			System.out.println("1");
			this.redSize = red;
			this.greenSize = green;
			this.blueSize = blue;
			this.alphaSize = alpha;
			this.depthSize = depth;
			this.stencilSize = stencil;
			// Values used when no config satisfies the requested sizes
			this.fallbackRedSize = 5;
			this.fallbackGreenSize = 6;
			this.fallbackBlueSize = 5;
			this.fallbackAlphaSize = 0;
			this.fallbackDepthSize = 16;
			this.fallbackStencilSize = 0;
			System.out.println("1");
		}

		/**
		 * Returns 0 when the query fails, so a failed depth or stencil read rejects the config
		 * whenever a nonzero size is required.
		 */
		private int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute, int defaultValue)
		{
			int value = 0;
			if (egl.eglGetConfigAttrib(display, config, attribute, this.attribValue))
				value = this.attribValue[0];
			return value;
		}

		private EGLConfig selectBestConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs)
		{
			System.out.println("3");
			EGLConfig bestConfig = null;
			// Starts above any plausible channel-distance sum, so the first config passing the
			// depth and stencil test becomes the starting best.
			int bestError = 1000;
			int count = configs.length;
			for (int k = 0; k < count; k++)
			{
				EGLConfig config = configs[k];
				int depth = getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0);
				int stencil = getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0);
				// Depth and stencil are hard minimums; color and alpha only count toward the
				// distance.
				if ((depth < this.depthSize) || (stencil < this.stencilSize))
					continue;
				int red = getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0);
				int green = getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0);
				int blue = getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0);
				int alpha = getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0);
				// Sum of per-channel distances; e.g. a 5/6/5/0 config against 8/8/8/0 scores
				// 3+2+3+0=8, while an 8/8/8/0 config scores 0.
				int error = Math.abs(red - this.redSize) + Math.abs(green - this.greenSize) + Math.abs(blue - this.blueSize) + Math.abs(alpha - this.alphaSize);
				// Ties keep the config that came earlier in EGL's list.
				if (error >= bestError)
					continue;
				bestConfig = config;
				bestError = error;
			}
			// Nothing matched the requested sizes: retry with the fallback sizes
			if (bestConfig == null)
				bestConfig = selectFallbackConfig(egl, display, configs);
			System.out.println("3");
			return bestConfig;
		}

		/**
		 * Same search as selectBestConfig using the fallback sizes; returns null if no config has
		 * at least 16-bit depth.
		 */
		private EGLConfig selectFallbackConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs)
		{
			EGLConfig bestConfig = null;
			int bestError = 1000;
			int count = configs.length;
			for (int k = 0; k < count; k++)
			{
				EGLConfig config = configs[k];
				int depth = getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0);
				int stencil = getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0);
				if ((depth < this.fallbackDepthSize) || (stencil < this.fallbackStencilSize))
					continue;
				int red = getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0);
				int green = getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0);
				int blue = getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0);
				int alpha = getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0);
				int error = Math.abs(red - this.fallbackRedSize) + Math.abs(green - this.fallbackGreenSize) + Math.abs(blue - this.fallbackBlueSize) + Math.abs(alpha - this.fallbackAlphaSize);
				if (error >= bestError)
					continue;
				bestConfig = config;
				bestError = error;
			}
			return bestConfig;
		}

		public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display)
		{
			System.out.println("2");
			int[] numConfig = new int[1];
			// The first call with a null array only counts the matches; the second fills an array
			// of that size.
			egl.eglChooseConfig(display, s_configAttribs2, null, 0, numConfig);
			int numConfigs = numConfig[0];
			EGLConfig chosenConfig = null;
			if (numConfigs>0)
			{
				EGLConfig[] configs = new EGLConfig[numConfigs];
				egl.eglChooseConfig(display, s_configAttribs2, configs, numConfigs, numConfig);
				System.out.println("2");
				chosenConfig = selectBestConfig(egl, display, configs);
			}
			else
			{
					// Reached when EGL reports no config with at least 4 bits per color channel
					// and ES2 support.
					throw new IllegalArgumentException("No configs match configSpec");
			}

			return chosenConfig;
		}

		/**
		 * The attribute list asks for at least 4 on each key that selectBestConfig reads as red, green
		 * and blue, and for ES2 rendering, and the last entry closes the list.
		 */
		static
		{
			s_configAttribs2 = new int[] { EGL10.EGL_RED_SIZE, 4, EGL10.EGL_GREEN_SIZE, 4, EGL10.EGL_BLUE_SIZE, 4,
					EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT, EGL10.EGL_NONE };
		}
	}

	static class ContextFactory
		implements GLSurfaceView.EGLContextFactory
	{
		/**
		 * Attribute key for the client API version in the context attribute list.
		 */
		private static int EGL_CONTEXT_CLIENT_VERSION = 12440;

		// Drains pending EGL errors until EGL_SUCCESS is returned
		private static void checkEglError(String prompt, EGL10 egl)
		{
			// Spins until eglGetError reports EGL_SUCCESS, discarding any queued errors.
			while (egl.eglGetError() != EGL10.EGL_SUCCESS)
			{
			}
		}

		public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config)
		{
			checkEglError("Before eglCreateContext", egl);
			int[] attribList = { EGL_CONTEXT_CLIENT_VERSION, 1, EGL10.EGL_NONE };
			// EGL_NO_CONTEXT as the share argument means this context shares objects with no
			// other.
			EGLContext context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, attribList);
			checkEglError("After eglCreateContext", egl);
			return context;
		}

		public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context)
		{
			egl.eglDestroyContext(display, context);
		}
	}
}
