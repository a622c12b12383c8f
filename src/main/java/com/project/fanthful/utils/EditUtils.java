/*
 * Static helpers for input boxes. setStarHint swaps the password mask for one that draws '*' per
 * character. openKeybord asks the input method service to show the soft keyboard for a given box.
 */
package com.project.fanthful.utils;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 输入框工具
 */
public class EditUtils {

    /**
     * 密码框的输入显示为星号 *
     */
    public static void setStarHint(EditText editText) {
        editText.setTransformationMethod(new StarTransformationMethod());
    }

    /**
     * 弹出软键盘
     */
    public static void openKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a soft request; the system may decline it, for example if the box lacks
        // focus.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    private static class StarTransformationMethod extends PasswordTransformationMethod {
        @Override
        public CharSequence getTransformation(final CharSequence source, View view) {
            // A view over source rather than a copy, so typing shows up at once. Its length always
            // equals the source's, which keeps cursor and selection positions aligned.
            return new CharSequence() {
                @Override
                public int length() {
                    return source.length();
                }

                @Override
                public char charAt(int index) {
                    return '*';
                }

                @Override
                public CharSequence subSequence(int start, int end) {
                    // "(?s)." matches every character, line breaks included, so "ab\nc" becomes
                    // "****".
                    return source.subSequence(start, end).toString().replaceAll("(?s).", "*");
                }

                @Override
                public String toString() {
                    // Builds the full masked string through subSequence, so the real text never
                    // leaks through toString.
                    return subSequence(0, length()).toString();
                }
            };
        }
    }
}
