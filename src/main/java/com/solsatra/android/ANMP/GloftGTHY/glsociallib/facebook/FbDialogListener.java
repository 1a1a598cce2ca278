package com.solsatra.android.ANMP.GloftGTHY.glsociallib.facebook;

import android.os.Bundle;

/**
 * Told how a Facebook web dialog (or the single sign-on activity) ended. Exactly one of the four
 * methods is called per dialog.
 */
public interface FbDialogListener
{
    /** The dialog reached the redirect URI without an error; values holds its parameters. */
    void onComplete (Bundle values);

    /** The redirect carried an error other than a refusal by the user. */
    void onFacebookError (FacebookException fbe);

    /** The page of the dialog could not be loaded. */
    void onDialogError (FbDialogError fbde);

    /** The user refused or backed out of the dialog. */
    void onCancel ();
}
