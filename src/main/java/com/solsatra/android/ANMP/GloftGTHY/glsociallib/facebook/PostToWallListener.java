/*
 * Handles the outcome of the wall-post dialog in the same way as the authorization listener.
 * Cancel and both error callbacks call nativeOnFBDialogDidNotComplete. Completion calls SaveAuth
 * before nativeOnFBDialogDidComplete.
 */
package com.solsatra.android.ANMP.GloftGTHY.glsociallib.facebook;

import android.os.Bundle;
import android.util.Log;

final class PostToWallListener implements FbDialogListener 
{
    @Override
    public final void onCancel ()
    {
        Log.i ("FacebookAndroidGLSocialLib", "User Canceled PostToWall");
        FacebookAndroidGLSocialLib.nativeOnFBDialogDidNotComplete ();
    }

    @Override
    public final void onComplete (Bundle values)
    {
        Log.i ("FacebookAndroidGLSocialLib", "PostToWall successful.");
        // SaveAuth runs on every completion, and the values Bundle is not used. Its boolean result
        // only chooses an info or a warning log, and completion is reported either way.
        if (FacebookAndroidGLSocialLib.SaveAuth ())
        {
            Log.i ("FacebookAndroidGLSocialLib", "Authorization saved.");
        }
        else
        {
            Log.w ("FacebookAndroidGLSocialLib", "Could not save authorization.");
        }
        FacebookAndroidGLSocialLib.nativeOnFBDialogDidComplete ();
    }

    @Override
    public final void onDialogError (final FbDialogError fbde)
    {
        Log.w ("FacebookAndroidGLSocialLib", "DialogError while PostToWall:" + fbde.toString ());
        FacebookAndroidGLSocialLib.nativeOnFBDialogDidNotComplete ();
    }

    @Override
    public final void onFacebookError (final FacebookException fbe)
    {
        Log.w ("FacebookAndroidGLSocialLib", "FacebookError while PostToWall:" + fbe.toString ());
        FacebookAndroidGLSocialLib.nativeOnFBDialogDidNotComplete ();
    }
}
