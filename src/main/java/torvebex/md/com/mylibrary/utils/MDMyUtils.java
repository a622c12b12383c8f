/*
 * Validates input strings with whole-string regular expressions, each of which returns false for
 * null, and measures the seconds between two timestamps.
 */
package torvebex.md.com.mylibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 输入校验与时间工具
 */
public class MDMyUtils {

    /**
     * 手机号：1 开头的 11 位数字
     */
    public static boolean isPhone(String phone) {
        return phone != null && Pattern.matches("^1\\d{10}$", phone);
    }

    /**
     * 邮箱：名称@域名.后缀
     */
    public static boolean isEmail(String email) {
        // The last label must have two or more letters, so a domain with no dot fails.
        return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}$", email);
    }

    /**
     * 只含中文、字母、数字、“-”和“_”
     */
    public static boolean isLetterDigitOrChinese(String str) {
        // Empty input fails because at least one character is required; spaces and other
        // punctuation are not allowed.
        return str != null && Pattern.matches("^[-_a-zA-Z0-9\\u4e00-\\u9fa5]+$", str);
    }

    /**
     * 纯字母
     */
    public static boolean isLetter(String str) {
        return str != null && Pattern.matches("^[a-zA-Z]+$", str);
    }

    /**
     * 纯数字
     */
    public static boolean isDigit(String str) {
        return str != null && Pattern.matches("^[0-9]+$", str);
    }

    /**
     * 两个 "yyyy-MM-dd HH:mm:ss" 时间相差的秒数，first 减 second；
     * 例如 ("2017-07-22 15:20:21", "2017-07-22 15:15:11") 为 310。格式不对时为 0。
     */
    public static int getTimeDelta(String first, String second) {
        // A new formatter is made for each call because SimpleDateFormat instances must not be
        // shared across threads; both strings are read in the same default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            long delta = format.parse(first).getTime() - format.parse(second).getTime();
            // Milliseconds are cut toward zero, so a gap of 1.9 seconds gives 1; a null argument
            // is not caught and throws.
            return (int) (delta / 1000);
        } catch (ParseException e) {
            return 0;
        }
    }
}
