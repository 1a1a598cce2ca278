/*
 * Runnable that clears the saved authorization first, then calls logout on the shared instance's
 * facebook object, passing its context.
 */
package com.solsatra.android.ANMP.GloftGTHY.glsociallib.facebook;

import android.util.Log;

import java.io.IOException;
import java.net.MalformedURLException;

final class LogoutTask implements Runnable
{
    @Override
    public final void run ()
    {
        Log.d ("FacebookAndroidGLSocialLib", "Logout()");
        FacebookAndroidGLSocialLib.ClearAuth ();
        // Every exception from logout is caught here, so run never throws. The closing log line is
        // written whatever the outcome.
        try
        {
            FacebookAndroidGLSocialLib.s_instance.facebook.logout (FacebookAndroidGLSocialLib.s_instance.context);
        }
        catch (MalformedURLException ex)
        {
            Log.e ("Error", "onCancel-MURLE");
        }
        catch (IOException ex)
        {
            Log.e ("Error", "onCancel-IOE");
        }
        catch (Exception e)
        {}
        Log.d ("FacebookAndroidGLSocialLib", "Logged out successfully");
    }
}
