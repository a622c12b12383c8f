/*
 * Stand-in for the string helpers of the sohu common toolbox (com.android.sohu.sdk.common.toolbox),
 * which no registry serves: the blank checks that the app calls.
 */
package com.android.sohu.sdk.common.toolbox;

public class StringUtils {

    /**
     * null, "" and text of only whitespace are blank.
     */
    public static boolean isBlank(CharSequence str) {
        if (str == null) {
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence str) {
        return !isBlank(str);
    }
}
