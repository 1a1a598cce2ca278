package com.solsatra.android.ANMP.GloftGTHY;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

class GameGLSurfaceView$ContextFactory
  implements GLSurfaceView.EGLContextFactory
{
  private static int EGL_CONTEXT_CLIENT_VERSION = 12440;

  // Drains pending EGL errors until EGL_SUCCESS is returned
  private static void checkEglError(String prompt, EGL10 egl)
  {
    while (egl.eglGetError() != 12288)
    {
    }
  }

  /**
   * Pending errors are drained first so the later drain only concerns this call. The context is
   * returned without any check.
   */
  public EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config)
  {
    checkEglError("Before eglCreateContext", egl);
    int[] attribList = new int[3];
    attribList[0] = EGL_CONTEXT_CLIENT_VERSION;
    // Requests client version 1 through the attribute list.
    attribList[1] = 1;
    attribList[2] = 12344;
    EGLContext context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, attribList);
    checkEglError("After eglCreateContext", egl);
    return context;
  }

  public void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context)
  {
    egl.eglDestroyContext(display, context);
  }
}
