package com.solsatra.android.ANMP.GloftGTHY.glsociallib.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;

/**
 * The game's side of Facebook. The native engine calls the static entry points; each result comes
 * back to it through the nativeOnFB... calls, made by the listeners. Dialogs are built on the UI
 * thread, Graph requests run on threads of their own.
 */
public class FacebookAndroidGLSocialLib
{
    static final String APP_ID = "100000000000000";
    static final String[] PERMISSIONS = { "publish_stream" };
    /** Preferences file holding the saved session. */
    static final String PREFS_NAME = "FacebookAndroidGLSocialLib";
    static final String FRIENDS_QUERY = "SELECT uid, name FROM user WHERE uid IN (SELECT uid2 FROM friend WHERE uid1 = me())";

    public static FacebookAndroidGLSocialLib s_instance;

    public Facebook facebook;
    final Activity activity;
    final Context context;

    /**
     * Made once by the game's activity. A session saved by an earlier run is taken up again.
     */
    public FacebookAndroidGLSocialLib (final Activity activity, final Context context)
    {
        this.activity = activity;
        this.context = context;
        facebook = new Facebook (APP_ID);
        final SharedPreferences prefs = context.getSharedPreferences (PREFS_NAME, Context.MODE_PRIVATE);
        facebook.accessToken = prefs.getString ("access_token", null);
        facebook.accessExpires = prefs.getLong ("access_expires", 0);
        s_instance = this;
    }

    public static native void nativeOnFBDialogDidComplete ();

    public static native void nativeOnFBDialogDidNotComplete ();

    public static native void nativeOnFBFailWithError ();

    public static native void nativeOnFBDataLoad (String data);

    /** Called from the activity's onActivityResult: ends a single sign-on started by Login. */
    public void AuthorizeSSOCallback (final int requestCode, final int resultCode, final Intent data)
    {
        facebook.authorizeCallback (requestCode, resultCode, data);
    }

    public static void Login ()
    {
        if (Looper.myLooper () != Looper.getMainLooper ())
        {
            s_instance.activity.runOnUiThread (new Runnable ()
            {
                @Override
                public void run ()
                {
                    Login ();
                }
            });
            return;
        }
        s_instance.facebook.authorize (s_instance.activity, PERMISSIONS, new AuthorizeListener ());
    }

    /** Runs on the UI thread, as it clears the dialogs' cookies; Facebook.logout sends its server call off it. */
    public static void Logout ()
    {
        s_instance.activity.runOnUiThread (new LogoutTask ());
    }

    public static void GetMyInfo ()
    {
        s_instance.facebook.request ("me", new Bundle (), "GET", new GetMyInfoListener ());
    }

    public static void GetFriends ()
    {
        final Bundle params = new Bundle ();
        params.putString ("q", FRIENDS_QUERY);
        s_instance.facebook.request ("fql", params, "GET", new GetFriendsListener ());
    }

    /** The friends who play the game too. */
    public static void GetFriendsInGame ()
    {
        final Bundle params = new Bundle ();
        params.putString ("q", FRIENDS_QUERY + " AND is_app_user = 1");
        s_instance.facebook.request ("fql", params, "GET", new GetFriendsInGameListener ());
    }

    /** Answers the picture's address as JSON rather than the image itself. */
    public static void GetPicture (final String id)
    {
        final Bundle params = new Bundle ();
        params.putString ("redirect", "false");
        s_instance.facebook.request (id + "/picture", params, "GET", new GetPictureListener ());
    }

    public static void GetUserData (final String id)
    {
        s_instance.facebook.request (id, new Bundle (), "GET", new GetUserDataListener ());
    }

    /** Posts on the player's own wall through the feed dialog. */
    public static void PostToWall (final String message, final String link, final String name, final String caption, final String description, final String picture)
    {
        if (Looper.myLooper () != Looper.getMainLooper ())
        {
            s_instance.activity.runOnUiThread (new Runnable ()
            {
                @Override
                public void run ()
                {
                    PostToWall (message, link, name, caption, description, picture);
                }
            });
            return;
        }
        final Bundle params = new Bundle ();
        params.putString ("message", message);
        params.putString ("link", link);
        params.putString ("name", name);
        params.putString ("caption", caption);
        params.putString ("description", description);
        params.putString ("picture", picture);
        s_instance.facebook.dialog (s_instance.activity, "feed", params, new PostToWallListener ());
    }

    /** Posts on a friend's wall directly, without a dialog. */
    public static void PostToFriendsWall (final String friendId, final String message)
    {
        final Bundle params = new Bundle ();
        params.putString ("message", message);
        s_instance.facebook.request (friendId + "/feed", params, "POST", new PostToFriendsWallListener ());
    }

    /** Called by the engine off the UI thread: InviteFriendsTask brings the call to the UI thread, where the dialog opens. */
    public static void InviteFriends (final String title, final String message)
    {
        if (Looper.myLooper () != Looper.getMainLooper ())
        {
            s_instance.activity.runOnUiThread (new InviteFriendsTask (title, message));
            return;
        }
        final Bundle params = new Bundle ();
        params.putString ("title", title);
        params.putString ("message", message);
        s_instance.facebook.dialog (s_instance.activity, "apprequests", params, new InviteFriendsListener ());
    }

    /** Keeps the session's token and expiry for the next run. */
    public static boolean SaveAuth ()
    {
        final SharedPreferences.Editor editor = s_instance.context.getSharedPreferences (PREFS_NAME, Context.MODE_PRIVATE).edit ();
        editor.putString ("access_token", s_instance.facebook.accessToken);
        editor.putLong ("access_expires", s_instance.facebook.accessExpires);
        return editor.commit ();
    }

    public static void ClearAuth ()
    {
        s_instance.context.getSharedPreferences (PREFS_NAME, Context.MODE_PRIVATE).edit ().clear ().commit ();
    }
}
