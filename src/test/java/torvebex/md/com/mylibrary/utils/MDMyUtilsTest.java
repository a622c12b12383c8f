/*
 * Checks MDMyUtils' text rules and its time difference. Chinese, letters, digits, underscore and
 * hyphen pass the name check, while a space or @ fails it. An unparsable time gives 0.
 */
package torvebex.md.com.mylibrary.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MDMyUtilsTest {

    @Test
    public void checksTheRegistrationAndContactRules() {
        assertTrue(MDMyUtils.isLetterDigitOrChinese("张三_ab-12"));
        assertFalse(MDMyUtils.isLetterDigitOrChinese("ab cd"));
        assertFalse(MDMyUtils.isLetterDigitOrChinese("ab@cd"));
        assertTrue(MDMyUtils.isLetter("abcdefgh"));
        assertFalse(MDMyUtils.isLetter("abcd1234"));
        assertTrue(MDMyUtils.isDigit("12345678"));
        assertFalse(MDMyUtils.isDigit("1234567a"));
        assertTrue(MDMyUtils.isPhone("13800138000"));
        // Ten digits are rejected, while the eleven-digit number above passes.
        assertFalse(MDMyUtils.isPhone("1380013800"));
        assertTrue(MDMyUtils.isEmail("li.si@example.com"));
        assertFalse(MDMyUtils.isEmail("li.si@example"));
    }

    @Test
    public void timeDeltaIsFirstMinusSecondInSeconds() {
        // 15:20:21 minus 15:15:11 is 5 minutes 10 seconds, i.e. 310 seconds.
        assertEquals(310, MDMyUtils.getTimeDelta("2017-07-22 15:20:21", "2017-07-22 15:15:11"));
        assertEquals(0, MDMyUtils.getTimeDelta("not a time", "2017-07-22 15:15:11"));
    }
}
