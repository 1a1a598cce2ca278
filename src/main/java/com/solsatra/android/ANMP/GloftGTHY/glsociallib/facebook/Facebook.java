package com.solsatra.android.ANMP.GloftGTHY.glsociallib.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.solsatra.android.ANMP.GloftGTHY.GLUtils.SUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Client for the Graph API and the web dialogs of Facebook. It holds the access token of the
 * session, and the dialog on screen in s_fbDialog so the game can hide and show it when it pauses
 * and resumes. It is also the listener of its own login dialog: it takes the token from the
 * result and then tells the caller's listener.
 */
public class Facebook implements FbDialogListener
{
    static final String GRAPH_BASE_URL = "https://graph.facebook.com/";
    static final String DIALOG_BASE_URL = "https://m.facebook.com/dialog/";
    static final String LOGOUT_URL = "https://m.facebook.com/logout.php";
    static final String REDIRECT_URI = "fbconnect://success";
    /** Single sign-on goes only to the Facebook app; the action is this client's own name for it. */
    static final String SSO_PACKAGE = "com.facebook.katana";
    static final String SSO_ACTION = "com.facebook.katana.AUTHORIZE";
    static final int AUTHORIZE_REQUEST_CODE = 0xFACE;

    /** The dialog shown last. */
    public static FbDialog s_fbDialog;
    /** True while a dialog is up, and kept true by the game while it hides the dialog in a pause. */
    public static boolean s_isShowing;

    final String appId;
    String accessToken;
    /** When the token runs out, in milliseconds since the epoch; 0 when it never does. */
    long accessExpires;
    FbDialogListener authorizeListener;

    public Facebook (final String appId)
    {
        this.appId = appId;
    }

    public boolean isSessionValid ()
    {
        return accessToken != null && (accessExpires == 0 || System.currentTimeMillis () < accessExpires);
    }

    /**
     * Asks the Facebook app for a token when it is installed (the result comes back through
     * authorizeCallback), else shows the login dialog.
     */
    public void authorize (final Activity activity, final String[] permissions, final FbDialogListener listener)
    {
        authorizeListener = listener;
        final String scope = TextUtils.join (",", permissions);
        final Intent intent = new Intent (SSO_ACTION);
        intent.setPackage (SSO_PACKAGE);
        intent.putExtra ("client_id", appId);
        intent.putExtra ("scope", scope);
        if (activity.getPackageManager ().resolveActivity (intent, 0) != null)
        {
            activity.startActivityForResult (intent, AUTHORIZE_REQUEST_CODE);
            return;
        }
        final Bundle params = new Bundle ();
        params.putString ("client_id", appId);
        params.putString ("response_type", "token");
        params.putString ("scope", scope);
        dialog (activity, "oauth", params, this);
    }

    /**
     * Ends a single sign-on: the result's extras carry the token as the login dialog's redirect
     * would. Results of other requests are left alone.
     */
    public void authorizeCallback (final int requestCode, final int resultCode, final Intent data)
    {
        if (requestCode != AUTHORIZE_REQUEST_CODE)
        {
            return;
        }
        if (resultCode == Activity.RESULT_OK)
        {
            onComplete (data.getExtras ());
        }
        else
        {
            authorizeListener.onCancel ();
        }
    }

    public void dialog (final Context context, final String action, final Bundle params, final FbDialogListener listener)
    {
        params.putString ("display", "touch");
        params.putString ("redirect_uri", REDIRECT_URI);
        if (!params.containsKey ("client_id"))
        {
            params.putString ("app_id", appId);
        }
        if (isSessionValid ())
        {
            params.putString ("access_token", accessToken);
        }
        s_fbDialog = new FbDialog (context, DIALOG_BASE_URL + action + "?" + encodeUrl (params), listener);
        s_fbDialog.show ();
        s_isShowing = true;
    }

    /**
     * One Graph request: GET (and other methods) send the parameters in the query, POST in a
     * form body. Returns the reply's body.
     */
    public String request (final String graphPath, final Bundle params, final String httpMethod) throws MalformedURLException, IOException
    {
        if (isSessionValid ())
        {
            params.putString ("access_token", accessToken);
        }
        return openUrl (GRAPH_BASE_URL + graphPath, params, httpMethod);
    }

    /**
     * Runs request on a thread of its own and tells the listener the outcome there.
     */
    public void request (final String graphPath, final Bundle params, final String httpMethod, final FbRequestListener listener)
    {
        new Thread ()
        {
            @Override
            public void run ()
            {
                try
                {
                    listener.onComplete (request (graphPath, params, httpMethod));
                }
                catch (final FileNotFoundException e)
                {
                    listener.onFileNotFound ();
                }
                catch (final MalformedURLException e)
                {
                    listener.onMalformedURL ();
                }
                catch (final IOException e)
                {
                    listener.onIOException ();
                }
            }
        }.start ();
    }

    /**
     * Forgets the token and the dialogs' cookies at once (LogoutTask runs this on the UI thread),
     * then ends the session on the server on a thread of its own: a network call must not run on
     * the UI thread, and the player is logged out here whatever the server answers.
     */
    public void logout (final Context context) throws MalformedURLException, IOException
    {
        CookieManager.getInstance ().removeAllCookie ();
        final Bundle params = new Bundle ();
        if (isSessionValid ())
        {
            params.putString ("access_token", accessToken);
        }
        accessToken = null;
        accessExpires = 0;
        final URLConnection conn = new URL (LOGOUT_URL + "?" + encodeUrl (params)).openConnection ();
        new Thread ()
        {
            @Override
            public void run ()
            {
                try
                {
                    conn.getInputStream ().close ();
                }
                catch (final IOException e)
                {
                    // The session here is already gone.
                }
            }
        }.start ();
    }

    public static void HideDialog ()
    {
        s_fbDialog.hide ();
        s_isShowing = false;
    }

    public static void ShowDialog ()
    {
        s_fbDialog.show ();
        s_isShowing = true;
    }

    /** The login dialog reached the redirect: keep its token, then tell the caller. */
    @Override
    public void onComplete (final Bundle values)
    {
        accessToken = values.getString ("access_token");
        final String expiresIn = values.getString ("expires_in");
        accessExpires = expiresIn == null || expiresIn.equals ("0") ? 0 : System.currentTimeMillis () + Long.parseLong (expiresIn) * 1000L;
        if (isSessionValid ())
        {
            authorizeListener.onComplete (values);
        }
        else
        {
            authorizeListener.onFacebookError (new FacebookException ("No access token received"));
        }
    }

    @Override
    public void onFacebookError (final FacebookException fbe)
    {
        authorizeListener.onFacebookError (fbe);
    }

    @Override
    public void onDialogError (final FbDialogError fbde)
    {
        authorizeListener.onDialogError (fbde);
    }

    @Override
    public void onCancel ()
    {
        authorizeListener.onCancel ();
    }

    static String encodeUrl (final Bundle params)
    {
        final StringBuilder sb = new StringBuilder ();
        for (final String key : params.keySet ())
        {
            if (sb.length () > 0)
            {
                sb.append ('&');
            }
            sb.append (Uri.encode (key)).append ('=').append (Uri.encode (params.getString (key)));
        }
        return sb.toString ();
    }

    private static String openUrl (final String url, final Bundle params, final String httpMethod) throws MalformedURLException, IOException
    {
        final boolean post = httpMethod.equals ("POST");
        final String query = encodeUrl (params);
        final HttpURLConnection conn = (HttpURLConnection) new URL (post ? url : url + "?" + query).openConnection ();
        conn.setRequestMethod (httpMethod);
        if (post)
        {
            conn.setDoOutput (true);
            conn.setRequestProperty ("Content-Type", "application/x-www-form-urlencoded");
            final OutputStream out = conn.getOutputStream ();
            out.write (query.getBytes ("UTF-8"));
            out.close ();
        }
        final String body = SUtils.readStream (conn.getInputStream ());
        conn.disconnect ();
        return body;
    }
}
