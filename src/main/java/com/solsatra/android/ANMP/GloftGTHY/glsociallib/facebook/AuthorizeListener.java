/*
 * Handles the outcome of the authorization dialog. Cancel, dialog error and service error each log
 * a line and call nativeOnFBDialogDidNotComplete. Completion calls SaveAuth and then always calls
 * nativeOnFBDialogDidComplete.
 */
package com.solsatra.android.ANMP.GloftGTHY.glsociallib.facebook;

import android.os.Bundle;
import android.util.Log;

final class AuthorizeListener implements FbDialogListener
{
    @Override
    public final void onCancel ()
    {
        Log.i ("FacebookAndroidGLSocialLib", "User Canceled Authorization");
        FacebookAndroidGLSocialLib.nativeOnFBDialogDidNotComplete ();
    }

    @Override
    public final void onComplete (final Bundle values)
    {
        // The token is only checked for presence to choose a log line. This method neither stores
        // it nor passes it on, and a missing token does not stop the success path below.
        final String accessToken = values.getString ("access_token");
        if (accessToken != null)
        {
            Log.i ("FacebookAndroidGLSocialLib", "ACCESS_TOKEN received.");
        }

        Log.i ("FacebookAndroidGLSocialLib", "Authorization successful.");
        // A false result from SaveAuth only turns the info log into a warning. Completion is still
        // reported on the next step either way.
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
        Log.w ("FacebookAndroidGLSocialLib", "DialogError while authorizing:" + fbde.toString ());
        FacebookAndroidGLSocialLib.nativeOnFBDialogDidNotComplete ();
    }

    @Override
    public final void onFacebookError (final FacebookException fbe)
    {
        Log.w ("FacebookAndroidGLSocialLib", "FacebookError while authorizing:" + fbe.toString ());
        FacebookAndroidGLSocialLib.nativeOnFBDialogDidNotComplete ();
    }
}
