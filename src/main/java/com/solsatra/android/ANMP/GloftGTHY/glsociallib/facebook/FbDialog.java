/*
 * Hosts a Facebook web page in a full-screen WebView dialog and watches each navigation. When the
 * page redirects to Facebook.REDIRECT_URI, the redirect's parameters are parsed, the dialog is
 * dismissed, and the listener gets onComplete, onCancel or onFacebookError, depending on the error
 * fields. A page that fails to load dismisses the dialog and goes to onDialogError. A progress
 * spinner is shown while each page loads, and dismissing clears Facebook.s_isShowing.
 */
package com.solsatra.android.ANMP.GloftGTHY.glsociallib.facebook;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows a Facebook web dialog in a WebView. The dialog ends when the page redirects to
 * Facebook.REDIRECT_URI: the redirect's query and fragment parameters go to the listener.
 */
public class FbDialog extends Dialog
{
    /** Set while the last key pressed in the dialog is Back; only then does a cancel count. */
    static boolean infbBack;

    final String url;
    final FbDialogListener listener;
    WebView webView;
    ProgressDialog spinner;

    FbDialog (final Context context, final String url, final FbDialogListener listener)
    {
        super (context);
        this.url = url;
        this.listener = listener;
    }

    @Override
    protected void onCreate (final Bundle savedInstanceState)
    {
        super.onCreate (savedInstanceState);
        spinner = new ProgressDialog (getContext ());
        spinner.setMessage ("Loading...");
        // Android requires window features to be requested before setContentView, so this must
        // stay above it.
        requestWindowFeature (Window.FEATURE_NO_TITLE);
        webView = new WebView (getContext ());
        webView.getSettings ().setJavaScriptEnabled (true);
        webView.setWebViewClient (new FbWebViewClient ());
        webView.loadUrl (url);
        setContentView (webView, new ViewGroup.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnCancelListener (new DialogCancelListener (this));
    }

    public void dismissLoading ()
    {
        spinner.dismiss ();
    }

    @Override
    public boolean onKeyDown (final int keyCode, final KeyEvent event)
    {
        // Each key press overwrites the flag, so it holds only for the most recent key.
        infbBack = keyCode == KeyEvent.KEYCODE_BACK;
        return super.onKeyDown (keyCode, event);
    }

    @Override
    public void dismiss ()
    {
        // The spinner is a separate window, so it is closed here too.
        dismissLoading ();
        super.dismiss ();
        Facebook.s_isShowing = false;
    }

    /**
     * Splits "scheme://host?a=1#b=2" into a=1 and b=2, decoding each value.
     */
    static Bundle parseUrl (final String url)
    {
        final Bundle values = new Bundle ();
        final String[] parts = url.split ("[?#&]");
        for (int i = 1; i < parts.length; i++)
        {
            final String[] pair = parts[i].split ("=", 2);
            // A part without '=' is stored with an empty value, and a repeated key keeps its last
            // value.
            values.putString (Uri.decode (pair[0]), pair.length > 1 ? Uri.decode (pair[1]) : "");
        }
        return values;
    }

    private final class FbWebViewClient extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading (final WebView view, final String url)
        {
            if (!url.startsWith (Facebook.REDIRECT_URI))
            {
                // Returning false lets the WebView load every page other than the redirect itself.
                return false;
            }
            final Bundle values = parseUrl (url);
            // The dialog is dismissed before the listener runs, so s_isShowing is already false
            // when the listener is called.
            dismiss ();
            // "error" takes precedence, and "error_reason" is read only when "error" is absent.
            String error = values.getString ("error");
            if (error == null)
            {
                error = values.getString ("error_reason");
            }
            if (error == null)
            {
                listener.onComplete (values);
            }
            else if (error.equals ("access_denied"))
            {
                // The user pressed "cancel" or refused the permissions.
                listener.onCancel ();
            }
            else
            {
                listener.onFacebookError (new FacebookException (error));
            }
            // Returning true keeps the WebView from loading the redirect address.
            return true;
        }

        @Override
        public void onReceivedError (final WebView view, final int errorCode, final String description, final String failingUrl)
        {
            super.onReceivedError (view, errorCode, description, failingUrl);
            dismiss ();
            listener.onDialogError (new FbDialogError (description + " (" + errorCode + ") " + failingUrl));
        }

        @Override
        public void onPageStarted (final WebView view, final String url, final Bitmap favicon)
        {
            super.onPageStarted (view, url, favicon);
            // Shown at every page start and closed in onPageFinished or dismiss.
            spinner.show ();
        }

        @Override
        public void onPageFinished (final WebView view, final String url)
        {
            super.onPageFinished (view, url);
            dismissLoading ();
        }
    }
}
