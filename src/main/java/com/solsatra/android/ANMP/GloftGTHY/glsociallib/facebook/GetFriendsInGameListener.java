/*
 * Receives the result of the friends-in-game request. On completion the raw response text goes
 * straight to nativeOnFBDataLoad. Each failure callback (I/O, service error, file not found,
 * malformed URL) logs a line and calls nativeOnFBFailWithError, which receives no detail.
 */
package com.solsatra.android.ANMP.GloftGTHY.glsociallib.facebook;

import android.util.Log;

final class GetFriendsInGameListener implements FbRequestListener
{
    @Override
    public final void onIOException ()
    {
        Log.w ("FacebookAndroidGLSocialLib", "IOException in getMyInfo");
        FacebookAndroidGLSocialLib.nativeOnFBFailWithError ();
    }

    @Override
    public final void onFacebookError (final FacebookException fbe)
    {
        Log.w ("FacebookAndroidGLSocialLib", "FacebookError in GetFriendsInGame:" + fbe.toString ());
        FacebookAndroidGLSocialLib.nativeOnFBFailWithError ();
    }

    @Override
    public final void onComplete (final String rspTxt)
    {
        // No JSON check is done here, unlike the other request listeners. A body that carries an
        // error_code object is still handed to nativeOnFBDataLoad as data.
        Log.i ("FacebookAndroidGLSocialLib", "Received Response = " + rspTxt);
        FacebookAndroidGLSocialLib.nativeOnFBDataLoad (rspTxt);
    }

    @Override
    public final void onFileNotFound ()
    {
        Log.w ("FacebookAndroidGLSocialLib", "FileNotFoundException in GetFriendsInGame");
        FacebookAndroidGLSocialLib.nativeOnFBFailWithError ();
    }

    @Override
    public final void onMalformedURL ()
    {
        Log.w ("FacebookAndroidGLSocialLib", "MalformedURLException in GetFriendsInGame");
        FacebookAndroidGLSocialLib.nativeOnFBFailWithError ();
    }
}
