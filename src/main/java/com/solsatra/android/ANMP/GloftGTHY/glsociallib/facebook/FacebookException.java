/*
 * A checked error that holds a message and, optionally, a type string and a numeric code. The
 * one-argument constructor leaves the code at 0 and the type null.
 */
package com.solsatra.android.ANMP.GloftGTHY.glsociallib.facebook;

public final class FacebookException extends Throwable
{
    private static final long serialVersionUID = 1L;
    private int errorCode = 0;
    private String errorType;

    public FacebookException (final String message)
    {
        super (message);
    }

    public FacebookException (final String message, final String type, final int code)
    {
        super (message);
        this.errorType = type;
        this.errorCode = code;
    }

    private int getErrorCode ()
    {
        return errorCode;
    }

    private String getErrorType ()
    {
        return errorType;
    }
}
