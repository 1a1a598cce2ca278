package com.solsatra.android.ANMP.GloftGTHY.glsociallib.facebook;

/**
 * Told how an asynchronous Graph request ended, on the thread that ran it.
 */
public interface FbRequestListener
{
    /** The server answered; rspTxt is the reply's body, which may itself describe an error. */
    void onComplete (String rspTxt);

    void onIOException ();

    /** The server answered 404 for the requested path. */
    void onFileNotFound ();

    void onMalformedURL ();

    void onFacebookError (FacebookException fbe);
}
