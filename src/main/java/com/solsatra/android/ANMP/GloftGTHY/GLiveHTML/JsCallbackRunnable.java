/*
 * Holds an input's text, name and hint. When run, it opens the activity's soft keyboard with them,
 * reaching the activity through the JavaScript interface it was built with.
 */
package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

final class JsCallbackRunnable implements Runnable {
	final GLLiveActivity.GLiveJavascriptInterface javascriptInterface;
	final String inputText;
	final String inputName;
	final String hintText;

	JsCallbackRunnable(GLLiveActivity.GLiveJavascriptInterface javascriptInterface, String inputText, String inputName, String hintText) {
		this.javascriptInterface = javascriptInterface;
		this.inputText = inputText;
		this.inputName = inputName;
		this.hintText = hintText;
	}

	@Override
	public final void run() {
		javascriptInterface.activity.softKeyboard.show(this.inputText, this.inputName, this.hintText);
	}
}
