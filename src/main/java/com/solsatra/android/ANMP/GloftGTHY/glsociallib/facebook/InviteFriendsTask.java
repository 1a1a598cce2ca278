/*
 * Runnable that keeps a title and message from construction and, when run, passes them to
 * FacebookAndroidGLSocialLib.InviteFriends.
 */
package com.solsatra.android.ANMP.GloftGTHY.glsociallib.facebook;

final class InviteFriendsTask implements Runnable
{
    final String title;
    final String message;

    InviteFriendsTask (final String title, final String message)
    {
        this.title = title;
        this.message = message;
    }

    @Override
    public final void run ()
    {
        FacebookAndroidGLSocialLib.InviteFriends (title, message);
    }
}
