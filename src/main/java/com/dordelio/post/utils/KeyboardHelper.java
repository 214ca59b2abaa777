/*
 * Gives a text field of the wrapped activity focus and asks for the soft keyboard.
 */
package com.dordelio.post.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardHelper {

    private Activity activity;

    public KeyboardHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Focuses the field and shows the soft keyboard, also when the window is not yet shown.
     */
    public void openKeyBoard(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // Focus is taken before showSoftInput, which acts on the focused view.
        editText.requestFocus();
        // The visible soft input state makes the window ask for the keyboard once it gains focus,
        // for the case where showSoftInput below has no effect yet.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, and then only the window state requests the keyboard.
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
