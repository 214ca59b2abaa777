package com.dordelio.post.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Groups what is typed into editText with spaces: a phone number as "138 1234 5678"
 * (mobilePhoneNumberType, the default) or a 6-digit code as "123 456" (CodeNumTyp). The text,
 * spaces included, is cut to maxLength, and after every change changeStr gets its length.
 */
public class PhoneSpaceTextWatcher implements TextWatcher {

    public enum SpaceType {
        mobilePhoneNumberType, CodeNumTyp
    }

    public interface ChangeInterface {
        void changeStr(long length);
    }

    private EditText editText;
    private int maxLength;
    private ChangeInterface changeInterface;
    private SpaceType spaceType = SpaceType.mobilePhoneNumberType;
    private boolean formatting;

    public PhoneSpaceTextWatcher(EditText editText, int maxLength, ChangeInterface changeInterface) {
        this.editText = editText;
        this.maxLength = maxLength;
        this.changeInterface = changeInterface;
        editText.addTextChangedListener(this);
    }

    public void setSpaceType(SpaceType spaceType) {
        this.spaceType = spaceType;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String text = format(s.toString().replace(" ", ""));
        if (text.length() > maxLength) {
            text = text.substring(0, maxLength).trim();
        }
        if (!text.equals(s.toString())) {
            formatting = true;
            editText.setText(text);
            editText.setSelection(text.length());
            formatting = false;
        }
        if (changeInterface != null) {
            changeInterface.changeStr(text.length());
        }
    }

    /**
     * Inserts a space after the 3rd and (for phone numbers) the 7th character when more follow.
     */
    private String format(String digits) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || (i == 7 && spaceType == SpaceType.mobilePhoneNumberType)) {
                builder.append(' ');
            }
            builder.append(digits.charAt(i));
        }
        return builder.toString();
    }
}
