/*
 * Checks MySharedpreferences under Robolectric. Keys that were never written read as an empty
 * list, an empty string and false. A list, a string and a boolean that are written read back
 * equal.
 */
package torvebex.md.com.mylibrary.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MySharedpreferencesTest {

    @Test
    public void unsetValuesReadAsEmptyAndSavedOnesComeBack() {
        // 搜索历史直接在读到的列表上添加，所以没有保存过时也必须是可添加的空列表
        List<String> history = MySharedpreferences.getListFromJson("history");
        assertTrue(history.isEmpty());
        assertEquals("", MySharedpreferences.getString("TOKEN"));
        assertFalse(MySharedpreferences.getBoolean("hasLogin"));

        history.add("外套");
        history.add("围巾");
        MySharedpreferences.putListJson("history", history);
        MySharedpreferences.putString("TOKEN", "abc");
        MySharedpreferences.putBoolean("hasLogin", true);

        // List.equals compares element by element, so this also checks that the saved order is
        // kept.
        assertEquals(Arrays.asList("外套", "围巾"), MySharedpreferences.getListFromJson("history"));
        assertEquals("abc", MySharedpreferences.getString("TOKEN"));
        assertTrue(MySharedpreferences.getBoolean("hasLogin"));
    }
}
