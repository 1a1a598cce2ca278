/*
 * Asks the portal to confirm the stored user name and password and queues a popup whose text is
 * the user name, but only when the trimmed reply is "1". Empty credentials end the task before any
 * network call, and any other reply ends it silently.
 */
package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.solsatra.android.ANMP.GloftGTHY.GLUtils.Encrypter;

import java.util.Locale;

/* Checks the stored login with the portal (it answers "1" when user name and password are right) and welcomes the user by name */
final class WelcomePopupTask implements Runnable {
	final Activity activity;
	final RelativeLayout mainlayout;

	WelcomePopupTask(Activity activity, RelativeLayout mainlayout) {
		this.activity = activity;
		this.mainlayout = mainlayout;
	}

	@Override
	public final void run() {
		String user = GLLiveActivity.getUsername();
		String pass = GLLiveActivity.getPassword();
		if (user.equals("") || pass.equals(""))
			return;
		String response = GLLiveActivity.getHttpResponse(GLLiveActivity.K_LINK_CHECKLOGIN
				.replace("UDID", Encrypter.crypt(GLLiveActivity.getPortalDeviceId(activity)))
				.replace("LANG", Locale.getDefault().getLanguage().toUpperCase())
				.replace("_USER_", Encrypter.crypt(user))
				.replace("_PASS_", Encrypter.crypt(pass))
				.replace("GGI_GAME", GLLiveActivity.GGI_Game)
				.replaceAll(" ", ""));
		if (response == null || !response.trim().equals("1"))
			return;
		// The cached images are loaded once into GLLiveActivity's shared fields and reused by
		// later runs; a null read leaves a field null, so the next run tries again.
		if (GLLiveActivity.mGLIcon == null)
			GLLiveActivity.mGLIcon = GLLiveActivity.readFromCache("GLIcon.png");
		if (GLLiveActivity.mGLHeader == null)
			GLLiveActivity.mGLHeader = GLLiveActivity.readFromCache("GLHeader.png");
		GLLiveActivity.messageQueueThread.addMessage(activity, mainlayout, user, false,
				GLLiveActivity.mGLIcon, GLLiveActivity.mGLHeader);
	}
}
