package com.solsatra.android.ANMP.GloftGTHY.GLiveHTML;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

class GLLiveActivity$SoftKeyboard {
    Button doneButton;
    boolean active;
    EditText editText;
    RelativeLayout layout;
    Context context;
    BackKeyLayout view;
    String inputName;
    String initialText;
    final GLLiveActivity activity;

    GLLiveActivity$SoftKeyboard(GLLiveActivity activity, Context cotext, BackKeyLayout view) {
        this.activity = activity;
        context = cotext;
        this.view = view;
        active = false;
        layout = new RelativeLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.BLACK);
        editText = new EditText(context);
        editText.setFocusable(true);
        editText.setInputType(177);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setOnEditorActionListener(new SoftKeyboardEditorListener(this, activity));
        layout.addView(editText);
        doneButton = new Button(context);
        doneButton.setText("Done");
        doneButton.setOnClickListener(new SoftKeyboardClickListener(this, activity));
        layout.addView(doneButton);
    }

    public final void hide() {
        if (!active) {
            return;
        } else {
            active = false;
            GLLiveActivity.mThis.runOnUiThread(new KeyboardHideRunnable(this));
            return;
        }
    }

    public final void show(String inputText, String name, String hintText) {
        if (active) {
            // do nothing
        } else {
            active = true;

            if (inputText == null) {
                initialText = "";
            } else {
                initialText = inputText;
            }

            if (name.contains("password")) {
                editText.setInputType(129);
            } else if (name.contains("username")) {
                editText.setInputType(177);
            } else {
                editText.setInputType(1);
            }

            inputName = name;
            editText.setHint(hintText);
            editText.setText(initialText);
            GLLiveActivity.mThis.runOnUiThread(new HeaderLayoutRunnable(this));
        }
    }
}
