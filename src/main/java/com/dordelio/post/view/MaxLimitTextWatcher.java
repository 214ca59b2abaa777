/*
 * Attaches itself to the given EditText in its constructor. In afterTextChanged it cuts any text
 * past maxLength, moves the cursor to the end and shows a toast that states the limit.
 */
package com.dordelio.post.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.dordelio.post.utils.MyToast;

/**
 * Watches an EditText and cuts its text back to maxLength characters, telling the user.
 */
public class MaxLimitTextWatcher implements TextWatcher {
    private EditText editText;
    private int maxLength;
    private Context context;

    public MaxLimitTextWatcher(EditText editText, int maxLength, Context context) {
        this.editText = editText;
        this.maxLength = maxLength;
        this.context = context;
        editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLength) {
            // Deleting inside afterTextChanged triggers this watcher again. That second pass sees
            // a length equal to maxLength and does nothing, so there is no loop. Example: with
            // maxLength 10, pasting to reach 14 characters deletes positions 10 through 13.
            s.delete(maxLength, s.length());
            editText.setSelection(s.length());
            MyToast.showToast(context, "最多只能输入" + maxLength + "个字");
        }
    }
}
