/*
 * Forwards each GLSurfaceView render-thread callback to native code and keeps the context in a
 * static field for other code. Frame drawing is skipped while GameGLSurfaceView.sbIsFocus is
 * false, and sbIsFrameEnded is false only while onDrawFrame runs.
 */
package com.solsatra.android.ANMP.GloftGTHY;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameRenderer
  implements GLSurfaceView.Renderer
{
  public static Context mContext = null;
  /**
   * GameGLSurfaceView.onWindowFocusChanged calls through this, so it must be non-null before focus
   * events arrive.
   */
  public static GTRacing mGame = null;
  public static boolean sbIsFrameEnded = true;

  GameRenderer(Context context)
  {
    mContext = context;
    nativeGameRenderer(context);
  }

  public static native void nativeInit();

  public native void nativeGameRenderer(Context context);

  public native void nativeOnDrawFrame(GL10 gl);

  public native void nativeOnSurfaceChanged(GL10 gl, int width, int height);

  public native void nativeOnSurfaceCreated(GL10 gl, EGLConfig config);

  public void onDrawFrame(GL10 gl)
  {
    sbIsFrameEnded = false;
    if (GameGLSurfaceView.sbIsFocus)
      nativeOnDrawFrame(gl);
    sbIsFrameEnded = true;
  }

  public void onSurfaceChanged(GL10 gl, int width, int height)
  {
    nativeOnSurfaceChanged(gl, width, height);
  }

  public void onSurfaceCreated(GL10 gl, EGLConfig config)
  {
    nativeOnSurfaceCreated(gl, config);
  }
}
