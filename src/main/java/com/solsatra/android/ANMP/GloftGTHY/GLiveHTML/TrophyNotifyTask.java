/*
 * Sends one trophy unlock to the portal and reports the result. It fills the trophy link's
 * placeholders, calls getHttpResponse, and on a usable reply fetches both images, queues an
 * achievement popup and signals success. Each outcome (success, a null or "0" reply, a reply
 * missing a key, or any exception) reaches the listener through its own task posted with
 * runOnUiThread, so listener code runs on the UI thread.
 */
package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

import android.app.Activity;
import android.os.Build;
import android.widget.RelativeLayout;

import com.solsatra.android.ANMP.GloftGTHY.GLUtils.Encrypter;

import java.util.Locale;

import org.json.JSONObject;

/* Asks the portal to unlock a trophy; it answers {"header":"<image address>","icon":"<image address>","message":"<text>"}, or "0" */
final class TrophyNotifyTask implements Runnable {
	final Activity activity;
	final int trophyId;
	final RelativeLayout mainlayout;
	final GLLiveActivity.NotifyTrophyInterface listener;

	TrophyNotifyTask(Activity activity, int trophyId, RelativeLayout mainlayout, GLLiveActivity.NotifyTrophyInterface listener) {
		this.activity = activity;
		this.trophyId = trophyId;
		this.mainlayout = mainlayout;
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			// The device id and credentials become Encrypter hex, which has no spaces; the final
			// replaceAll strips spaces from everything else, so a model string "Model 2" is sent
			// as "Model2".
			String response = GLLiveActivity.getHttpResponse(GLLiveActivity.K_LINK_POPUP_TROPHY
					.replace("NUMTROPHY", String.valueOf(trophyId))
					.replace("UDID", Encrypter.crypt(GLLiveActivity.getPortalDeviceId(activity)))
					.replace("LANG", Locale.getDefault().getLanguage().toUpperCase())
					.replace("DEVICE_ANDROID", Build.MANUFACTURER + "_" + Build.MODEL)
					.replace("FIRMWARE_ANDROID", Build.VERSION.RELEASE)
					.replace("GGI_GAME", GLLiveActivity.GGI_Game)
					.replace("GAMEVERSION", GLLiveActivity.GameVersion)
					.replace("_USER_", Encrypter.crypt(GLLiveActivity.getUsername()))
					.replace("_PASS_", Encrypter.crypt(GLLiveActivity.getPassword()))
					.replaceAll(" ", ""));
			if (response == null || response.trim().equals("0")) {
				activity.runOnUiThread(new TrophyNullResponseTask(this));
				return;
			}
			// A reply that is not JSON throws here and takes the exception path.
			JSONObject reply = new JSONObject(response);
			if (!reply.has("header") || !reply.has("icon") || !reply.has("message")) {
				activity.runOnUiThread(new TrophyHeaderErrorTask(this));
				return;
			}
			GLLiveActivity.messageQueueThread.addMessage(activity, mainlayout, reply.getString("message"), true,
					GLLiveActivity.fetchImage(reply.getString("icon")), GLLiveActivity.fetchImage(reply.getString("header")));
			activity.runOnUiThread(new TrophySuccessTask(this));
		} catch (Exception e) {
			activity.runOnUiThread(new TrophyExceptionTask(this, e));
		}
	}
}
