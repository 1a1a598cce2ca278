/*
 * An Android activity that forwards its creation and every key press and release to native code,
 * and forces the soft keyboard open when created.
 */
package com.solsatra.android.ANMP.GloftGTHY;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

public class KeyboardInput extends Activity
{
  protected void onCreate (Bundle savedInstanceState)
  {
    super.onCreate (savedInstanceState);

    // Runs after the platform's onCreate, so the activity is already set up when native code sees
    // it.
    nativeOnCreate (savedInstanceState);

    //force show the keyboard
    InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
  }

  public boolean onKeyDown (int keyCode, KeyEvent event)
  {
    // The native result alone decides whether the key counts as handled; the superclass handler is
    // not called.
    if (nativeOnKeyDown (keyCode, event))
    {
      return true;
    }
    return false;
  }

  public boolean onKeyUp (int keyCode, KeyEvent event)
  {
    if (nativeOnKeyUp (keyCode, event))
    {
      return true;
    }
    return false;
  }

  public native void nativeOnCreate (Bundle savedInstanceState);
  public native boolean nativeOnKeyDown (int keyCode, KeyEvent event);
  public native boolean nativeOnKeyUp (int keyCode, KeyEvent event);

  /**
   * Static, so it can be called without an instance.
   */
  public static native void nativeInit ();
}
