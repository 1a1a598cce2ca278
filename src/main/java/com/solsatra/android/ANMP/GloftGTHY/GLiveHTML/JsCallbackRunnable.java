package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

final class JsCallbackRunnable implements Runnable {
	final GLLiveActivity.GLiveJavascriptInterface javascriptInterface;
	final String firstArg;
	final String secondArg;
	final String thirdArg;

	JsCallbackRunnable(GLLiveActivity.GLiveJavascriptInterface javascriptInterface, String firstArg, String secondArg, String thirdArg) {
		this.javascriptInterface = javascriptInterface;
		this.firstArg = firstArg;
		this.secondArg = secondArg;
		this.thirdArg = thirdArg;
	}

	@Override
	public final void run() {
		javascriptInterface.activity.softKeyboard.show(this.firstArg, this.secondArg, this.thirdArg);
	}
}
