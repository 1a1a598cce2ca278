/*
 * Handles the get-picture request result. The response text is tokenized into a JSON object, and
 * the unmodified text is forwarded to nativeOnFBDataLoad only when it has no error_code key. An
 * error object, a parse failure, and each of the I/O, service, file-not-found and malformed-URL
 * callbacks all end in one call to nativeOnFBFailWithError. The error details appear only in the
 * log.
 */
package com.solsatra.android.ANMP.GloftGTHY.glsociallib.facebook;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

final class GetPictureListener implements FbRequestListener
{
    @Override
    public final void onIOException ()
    {
        Log.w ("FacebookAndroidGLSocialLib", "IOException in GetPicture");
        FacebookAndroidGLSocialLib.nativeOnFBFailWithError ();
    }

    @Override
    public final void onFacebookError (final FacebookException fbe)
    {
        Log.w ("FacebookAndroidGLSocialLib", "FacebookError in GetPicture:" + fbe.toString ());
        FacebookAndroidGLSocialLib.nativeOnFBFailWithError ();
    }

    @Override
    public final void onComplete (final String rspTxt)
    {
        Log.i ("FacebookAndroidGLSocialLib", "Received Response = " + rspTxt);
        try
        {
            // The whole text is passed on unchanged; parsing here serves only to check for an
            // error_code key. Invalid JSON throws JSONException and is reported as failure below.
            final JSONObject json = (JSONObject) new JSONTokener (rspTxt).nextValue ();
            if (!json.has ("error_code"))
            {
                FacebookAndroidGLSocialLib.nativeOnFBDataLoad (rspTxt);
            }
            else
            {
                // getString throws JSONException when no error key exists. Control then goes to
                // the catch block, so nativeOnFBFailWithError is called there instead of on the
                // next line.
                Log.w ("FacebookAndroidGLSocialLib", "Error in GetPicture Request: " + json.getString ("error"));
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
        Log.w ("FacebookAndroidGLSocialLib", "FileNotFoundException in GetPicture");
        FacebookAndroidGLSocialLib.nativeOnFBFailWithError ();
    }

    @Override
    public final void onMalformedURL ()
    {
        Log.w ("FacebookAndroidGLSocialLib", "MalformedURLException in GetPicture");
        FacebookAndroidGLSocialLib.nativeOnFBFailWithError ();
    }
}
