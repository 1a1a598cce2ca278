package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

import android.app.Activity;

public interface GLLiveActivity$NotifyTrophyInterface {

	public void onTrophyNotifySuccess(Activity activity, int trophyID);
	
	public void onTrophyNotifyFailed(Activity activity, int trophyID, String trophyString);
	
}
