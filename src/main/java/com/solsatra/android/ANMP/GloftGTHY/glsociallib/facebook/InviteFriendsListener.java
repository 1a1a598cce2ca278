/*
 * Turns the result of the invite dialog into one of two calls. Completion calls
 * nativeOnFBDialogDidComplete; cancel, dialog error and service error call
 * nativeOnFBDialogDidNotComplete. The returned Bundle is ignored, and nothing is saved on success,
 * unlike the authorization and wall-post listeners.
 */
package com.solsatra.android.ANMP.GloftGTHY.glsociallib.facebook;

import android.os.Bundle;
import android.util.Log;

final class InviteFriendsListener implements FbDialogListener 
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
        Log.i ("FacebookAndroidGLSocialLib", "InviteFriends successful.");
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
