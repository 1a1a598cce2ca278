/*
 * Processes the response to the get-my-info request. The body must parse as a JSON object without
 * an error_code key before it is forwarded whole to nativeOnFBDataLoad. Otherwise, and on each of
 * the four transport failure callbacks, a warning is logged and nativeOnFBFailWithError is called
 * with no arguments. Exactly one of the two native calls is made per callback.
 */
package com.solsatra.android.ANMP.GloftGTHY.glsociallib.facebook;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

final class GetMyInfoListener implements FbRequestListener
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
        Log.w ("FacebookAndroidGLSocialLib", "FacebookError in getMyInfo:" + fbe.toString ());
        FacebookAndroidGLSocialLib.nativeOnFBFailWithError ();
    }

    @Override
    public final void onComplete (final String rspTxt)
    {
        Log.i ("FacebookAndroidGLSocialLib", "Received Response = " + rspTxt);
        try
        {
            // Only the first value of the text is parsed. A parse failure throws JSONException and
            // ends in the catch block's failure call.
            final JSONObject json = (JSONObject) new JSONTokener (rspTxt).nextValue ();
            if (!json.has ("error_code"))
            {
                FacebookAndroidGLSocialLib.nativeOnFBDataLoad (rspTxt);
            }
            else
            {
                // A missing error key makes getString throw, which skips the next line. The catch
                // block then reports the failure instead, so it still happens only once.
                Log.w ("FacebookAndroidGLSocialLib", "Error in GetMyInfo Request: " + json.getString ("error"));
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
        Log.w ("FacebookAndroidGLSocialLib", "FileNotFoundException in getMyInfo");
        FacebookAndroidGLSocialLib.nativeOnFBFailWithError ();
    }

    @Override
    public final void onMalformedURL ()
    {
        Log.w ("FacebookAndroidGLSocialLib", "MalformedURLException in getMyInfo");
        FacebookAndroidGLSocialLib.nativeOnFBFailWithError ();
    }
}
