/*
 * Fills the K_LINK_CONFIG template with the device id, upper-cased language, manufacturer_model,
 * OS release and game code, fetches it, and parses the reply line by line. Portrait and Landscape
 * lines set flags. Icon and Header lines fetch images into static fields and cache them as PNG
 * files. The flag pair then decides popupState and the requested orientation.
 */
package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

import android.content.pm.ActivityInfo;
import android.os.Build;

import java.util.Locale;

final class LiveConfigLoader implements Runnable {
	final GLLiveActivity activity;

	LiveConfigLoader(GLLiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		String language = Locale.getDefault().getLanguage().toUpperCase();
		String deviceId = GLLiveActivity.getPortalDeviceId(this.activity);
		// Spaces are stripped from the finished URL, including any in the model name or release.
		String data = GLLiveActivity.getHttpResponse(
				GLLiveActivity.K_LINK_CONFIG
						.replace("UDID", deviceId)
						.replace("LANG",
								language)
						.replace(
								"DEVICE_ANDROID",
								Build.MANUFACTURER + "_" + Build.MODEL)
						.replace("FIRMWARE_ANDROID", Build.VERSION.RELEASE)
						.replace("GGI_GAME", GLLiveActivity.GGI_Game)
						.replaceAll(" ", ""));
		// A null response becomes one line with no known prefix, so no flag or image is set and
		// the landscape default applies.
		if (data == null)
			data = "null | no response | no connection";
		// Drops the 'Orientation:' heading and every space, so 'Portrait: YES' parses as
		// 'Portrait:YES'.
		String[] configs = data.replace("Orientation:\n", "").replaceAll(" ",
				"").split("\n");
		int W_LANDSCAPE = 0;
		int W_PORTRAIT = 0;
		for (int i = 0; i < configs.length; i++) {
			if (configs[i].startsWith("Portrait:")) {
					// Values other than exactly YES or NO leave the flag as it was, and a later
					// duplicate line overrides an earlier one.
					if (configs[i].replace("Portrait:", "").equals("NO"))
						W_PORTRAIT = 0;
					else {
						if (configs[i].replace("Portrait:", "").equals("YES"))
							W_PORTRAIT = 1;
					}
			}
			else if (configs[i].startsWith("Landscape:")) {
				if (configs[i].replace("Landscape:", "").equals("NO"))
					W_LANDSCAPE = 0;
				else if (configs[i].replace("Landscape:", "").equals("YES"))
						W_LANDSCAPE = 1;
			}
			else if (configs[i].startsWith("Icon:")) {
				GLLiveActivity.mGLIcon = GLLiveActivity
						.fetchImage(configs[i].replace("Icon:", ""));
				if (GLLiveActivity.mGLIcon != null)
					GLLiveActivity.saveToCache(GLLiveActivity.mGLIcon,
							"GLIcon.png");
			}
				else if (configs[i].startsWith("Header:")) {
					GLLiveActivity.mGLHeader = GLLiveActivity
							.fetchImage(configs[i].replace("Header:", ""));
					if (GLLiveActivity.mGLHeader != null)
						GLLiveActivity.saveToCache(GLLiveActivity.mGLHeader,
								"GLHeader.png");
				}
		}
		// Both flags set gives popupState 2 with sensor rotation, and portrait only gives 1.
		// Landscape only, or neither, gives 0 with landscape, using sensor landscape from API 9.
		if ((W_LANDSCAPE != 0) && (W_PORTRAIT != 0)) {
			  this.activity.popupState=2;
			this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		} else if ((W_LANDSCAPE == 0) && (W_PORTRAIT != 0)) {
			  this.activity.popupState=1;
			this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else if ((W_LANDSCAPE != 0) && (W_PORTRAIT == 0)) {
			  this.activity.popupState=0;
			if (Build.VERSION.SDK_INT >= 9)
				this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			else
				this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			  this.activity.popupState=0;
			if (Build.VERSION.SDK_INT >= 9)
				this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			else
				this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
	}
}
