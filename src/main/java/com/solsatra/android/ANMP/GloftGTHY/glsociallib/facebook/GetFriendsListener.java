/*
 * Handles the get-friends request result. A response is parsed as a JSON object and passed
 * unchanged to nativeOnFBDataLoad unless it has an error_code key; in that case the error is
 * logged and nativeOnFBFailWithError is called. Every transport failure callback takes the same
 * failure call. The receiver therefore only learns success or failure, never the cause.
 */
package com.solsatra.android.ANMP.GloftGTHY.glsociallib.facebook;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

final class GetFriendsListener implements FbRequestListener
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
        Log.w ("FacebookAndroidGLSocialLib", "FacebookError in GetFriends:" + fbe.toString ());
        FacebookAndroidGLSocialLib.nativeOnFBFailWithError ();
    }

    @Override
    public final void onComplete (final String rspTxt)
    {
        Log.i ("FacebookAndroidGLSocialLib", "Received Response = " + rspTxt);
        try
        {
            // nextValue reads only the first JSON value in the text. A malformed body throws
            // JSONException, which the catch below turns into a single failure call.
            final JSONObject json = (JSONObject) new JSONTokener (rspTxt).nextValue ();
            if (!json.has ("error_code"))
            {
                FacebookAndroidGLSocialLib.nativeOnFBDataLoad (rspTxt);
            }
            else
            {
                // If error_code is present without an error key, getString throws JSONException.
                // Control then jumps to the catch block, so the next line is skipped and failure
                // is still reported exactly once.
                Log.w ("FacebookAndroidGLSocialLib", "Error in GetFriends Request: " + json.getString ("error"));
                FacebookAndroidGLSocialLib.nativeOnFBFailWithError ();
            }
        }
        catch (final JSONException e)
        {
            Log.w ("FacebookAndroidGLSocialLib", "Error when tokenizing json response: " + e.toString ());
            FacebookAndroidGLSocialLib.nativeOnFBFailWithError ();
        }
    }

    @Override
    public final void onFileNotFound ()
    {
        Log.w ("FacebookAndroidGLSocialLib", "FileNotFoundException in GetFriends");
        FacebookAndroidGLSocialLib.nativeOnFBFailWithError ();
    }

    @Override
    public final void onMalformedURL ()
    {
        Log.w ("FacebookAndroidGLSocialLib", "MalformedURLException in GetFriends");
        FacebookAndroidGLSocialLib.nativeOnFBFailWithError ();
    }
}
