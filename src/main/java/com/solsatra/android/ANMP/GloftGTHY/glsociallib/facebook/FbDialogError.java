package com.solsatra.android.ANMP.GloftGTHY.glsociallib.facebook;

/**
 * A page of a Facebook dialog failed to load. Extends Throwable, like FacebookException.
 */
public final class FbDialogError extends Throwable
{
    private static final long serialVersionUID = 1L;

    public FbDialogError (final String message)
    {
        super (message);
    }
}
