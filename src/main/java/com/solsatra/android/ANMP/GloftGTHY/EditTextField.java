/*
 * Text field that hands every pre-IME key event to native code, returning nativeOnKeyPreIme's
 * result as whether the event was consumed.
 */
package com.solsatra.android.ANMP.GloftGTHY;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.EditText;

class EditTextField extends EditText
{
  public EditTextField(Context context)
  {
    super(context);
  }

  public static native void nativeInit();

  public native boolean nativeOnKeyPreIme(int keyCode, KeyEvent event);

  public boolean onKeyPreIme(int keyCode, KeyEvent event)
  {
    return nativeOnKeyPreIme(keyCode, event);
  }
}
