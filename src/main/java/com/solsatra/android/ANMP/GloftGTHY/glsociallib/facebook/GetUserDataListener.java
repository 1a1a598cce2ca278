/*
 * Handles the get-user-data request result. A response that parses as a JSON object without an
 * error_code key is forwarded whole to nativeOnFBDataLoad, with debug logs around that call. An
 * error_code object, a parse error or any of the four transport failure callbacks leads to a
 * logged warning and one call to nativeOnFBFailWithError. That failure call carries no details.
 */
package com.solsatra.android.ANMP.GloftGTHY.glsociallib.facebook;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

final class GetUserDataListener implements FbRequestListener
{
    @Override
    public final void onIOException ()
    {
        Log.w ("FacebookAndroidGLSocialLib", "IOException in GetUserData");
        FacebookAndroidGLSocialLib.nativeOnFBFailWithError ();
    }

    @Override
    public final void onFacebookError (final FacebookException fbe)
    {
        Log.w ("FacebookAndroidGLSocialLib", "FacebookError in GetUserData:" + fbe.toString ());
        FacebookAndroidGLSocialLib.nativeOnFBFailWithError ();
    }

    @Override
    public final void onComplete (final String rspTxt)
    {
        Log.i ("FacebookAndroidGLSocialLib", "Received Response = " + rspTxt);
        try
        {
            // Only the first JSON value in the text is read. A malformed body throws JSONException
            // and lands in the catch below.
            final JSONObject json = (JSONObject) new JSONTokener (rspTxt).nextValue ();
            if (!json.has ("error_code"))
            {
                // The debug lines before and after the call show whether nativeOnFBDataLoad
                // returned to Java. If the call throws, the second line is never written.
                Log.d ("FacebookAndroidGLSocialLib", "Before nativefbdataload in get user data!");
                FacebookAndroidGLSocialLib.nativeOnFBDataLoad (rspTxt);
                Log.d ("FacebookAndroidGLSocialLib", "Back into Java from native on fb data in get user data!");
            }
            else
            {
                // If error_code is present without an error key, getString throws JSONException.
                // The next line is then skipped and the catch block reports the failure once.
                Log.w ("FacebookAndroidGLSocialLib", "Error in GetUserData Request: " + json.getString ("error"));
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
        Log.w ("FacebookAndroidGLSocialLib", "FileNotFoundException in GetUserData");
        FacebookAndroidGLSocialLib.nativeOnFBFailWithError ();
    }

    @Override
    public final void onMalformedURL ()
    {
        Log.w ("FacebookAndroidGLSocialLib", "MalformedURLException in GetUserData");
        FacebookAndroidGLSocialLib.nativeOnFBFailWithError ();
    }
}
