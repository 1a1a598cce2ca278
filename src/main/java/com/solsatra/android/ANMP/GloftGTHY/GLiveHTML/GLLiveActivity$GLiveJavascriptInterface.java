package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

import android.content.SharedPreferences;

import com.solsatra.android.ANMP.GloftGTHY.GLUtils.Encrypter;

final class GLLiveActivity$GLiveJavascriptInterface
{

    final GLLiveActivity activity;

    private GLLiveActivity$GLiveJavascriptInterface(GLLiveActivity liveActivity)
    {
        activity = liveActivity;
    }

    GLLiveActivity$GLiveJavascriptInterface(GLLiveActivity liveActivity, byte flag)
    {
        this(liveActivity);
    }

    public final void ShowKeyboard(String cancelButton, String text, String hint)
    {
        GLLiveActivity.mThis.runOnUiThread(new JsCallbackRunnable(this,cancelButton,text,hint));
    }

    public final void getLoginPage(String logout)
    {
        if(logout.equals("yes")){
            SharedPreferences sp = activity.getSharedPreferences("GLPrefsFile", 0);
            SharedPreferences.Editor spe = sp.edit();
            spe.putString("username", Encrypter.crypt(""));
            spe.putString("password", Encrypter.crypt(""));
            spe.commit();
        }
    }

    public final void getPassword(String pass)
    {
        GLLiveActivity.Password = pass;
        if(!GLLiveActivity.Password.equals("")){
            SharedPreferences sp = activity.getSharedPreferences("GLPrefsFile", 0);
            SharedPreferences.Editor spe = sp.edit();
            spe.putString("password", Encrypter.crypt(GLLiveActivity.Password));
            spe.putString("mplogout", "");
            spe.commit();
        }
    }

    public final void getQuickLogin(String msg)
    {
        if(msg.equals("yes"))
            activity.exitOrConfirm(false);
    }

    public final void getUserId(String userId){
    	GLLiveActivity.UserId = userId;
    }

    public final void getUserName(String userName){
    	GLLiveActivity.UserName = userName.toLowerCase();
        if(!GLLiveActivity.UserName.equals("")){
            SharedPreferences sp = activity.getSharedPreferences("GLPrefsFile", 0);
            SharedPreferences.Editor spe = sp.edit();
            spe.putString("username", Encrypter.crypt(GLLiveActivity.UserName));
            spe.commit();
        }
    }

    public final void showPopupMessage(String msg, boolean isTrophy)
    {
        if(GLLiveActivity.mGLIcon == null)
            GLLiveActivity.mGLIcon = GLLiveActivity.readFromCache("GLIcon.png");
        if(GLLiveActivity.mGLHeader == null)
            GLLiveActivity.mGLHeader = GLLiveActivity.readFromCache("GLHeader.png");
        GLLiveActivity.showPopupMessage(GLLiveActivity.getActivityContext(), GLLiveActivity.mView, msg, isTrophy, GLLiveActivity.mGLIcon, GLLiveActivity.mGLHeader);
    }
}
