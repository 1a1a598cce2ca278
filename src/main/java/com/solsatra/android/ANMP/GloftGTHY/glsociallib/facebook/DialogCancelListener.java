/*
 * Passes an Android dialog cancel on to the owning FbDialog. It stops the web view, notifies the
 * FbDialog's listener and dismisses the dialog, but only while the static FbDialog.infbBack flag
 * is set.
 */
package com.solsatra.android.ANMP.GloftGTHY.glsociallib.facebook;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener
{
    final FbDialog dialog;

    DialogCancelListener (final FbDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel (final DialogInterface dia)
    {
        if (FbDialog.infbBack)
        {
            dialog.webView.stopLoading ();
            dialog.listener.onCancel ();
            dialog.dismiss ();
        }
    }
}
