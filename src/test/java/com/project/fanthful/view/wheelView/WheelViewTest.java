/*
 * Checks the WheelViews of BirthdayDialog. One test renders each wheel into a bitmap with native
 * graphics and counts dark, opaque pixels in the middle row, left of the label. The other drags
 * the year wheel with synthetic touch events: the current year is the last item and cannot be
 * passed, and a two-row drag down selects the year two earlier, which the changing listener sees
 * as old and new index. Confirming the title then yields that year with "01" for month and day.
 */
package com.project.fanthful.view.wheelView;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.project.fanthful.R;
import com.project.fanthful.me.addressmanage.BirthdayDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    /**
     * Sends down, move and up at x 10, with event times 500 ms apart; the vertical distance sets
     * how many rows the wheel turns.
     */
    private static void drag(WheelView wheel, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, toY, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    /**
     * Idling after show lets the dialog lay out, so wheel heights are known before rows are worked
     * out from them.
     */
    private static BirthdayDialog showBirthdayDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BirthdayDialog dialog = new BirthdayDialog(activity, R.style.add_dialog);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** 三个滚轮都在中间一行（标签左侧）画出当前的数字 */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void birthdayWheelsDrawTheirNumbers() {
        BirthdayDialog dialog = showBirthdayDialog();
        for (int id : new int[]{R.id.id_year, R.id.id_month, R.id.id_day}) {
            WheelView wheel = (WheelView) dialog.findViewById(id);
            Bitmap bitmap = Bitmap.createBitmap(wheel.getWidth(), wheel.getHeight(), Bitmap.Config.ARGB_8888);
            wheel.draw(new Canvas(bitmap));
            // rowHeight is a fifth of the wheel's height, so the middle row is y from 2 *
            // rowHeight to 3 * rowHeight; for a 250-pixel wheel that is y 100 to 149.
            int rowHeight = wheel.getHeight() / 5;
            int dark = 0;
            // Only the left three-fifths of the width is scanned, the part to the left of the
            // label where the number is drawn.
            for (int x = 0; x < wheel.getWidth() * 3 / 5; x++) {
                for (int y = rowHeight * 2; y < rowHeight * 3; y++) {
                    // A pixel counts as dark when its red channel is below 0x80 and its alpha is
                    // above 0x80; more than 20 such pixels means a number was drawn.
                    dark += Color.red(bitmap.getPixel(x, y)) < 0x80 && Color.alpha(bitmap.getPixel(x, y)) > 0x80 ? 1 : 0;
                }
            }
            assertTrue("wheel " + wheel.getCurrentItem() + " drew no number", dark > 20);
        }
    }

    /** 生日对话框：年份滚轮往下拨两行换到前两年，月、日滚轮随之重建，确定时交出所选日期 */
    @Test
    public void turningTheYearWheelPicksTheBirthday() {
        BirthdayDialog dialog = showBirthdayDialog();
        final String[] picked = new String[3];
        dialog.setOnTitleClickListener(new BirthdayDialog.OnBirthdayTitleClickListener() {
            @Override
            public void onTitleRightClickListener(String year, String month, String day) {
                picked[0] = year;
                picked[1] = month;
                picked[2] = day;
            }
        });

        WheelView year = (WheelView) dialog.findViewById(R.id.id_year);
        final int[] change = new int[2];
        year.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                change[0] = oldValue;
                change[1] = newValue;
            }
        });
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // Item index is the year minus 1900, so the wheel starts on the current year.
        assertEquals(thisYear - 1900, year.getCurrentItem());
        int rowHeight = year.getHeight() / 5;

        // 今年是最后一项，再往上拨也停在今年
        drag(year, rowHeight * 3, rowHeight);
        assertEquals(thisYear - 1900, year.getCurrentItem());
        // Dragging down by two rows turns back two items, so the index drops from thisYear - 1900
        // to thisYear - 1902.
        drag(year, rowHeight, rowHeight * 3);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(thisYear - 1902, year.getCurrentItem());
        assertEquals(thisYear - 1900, change[0]);
        assertEquals(thisYear - 1902, change[1]);
        dialog.findViewById(R.id.title_right).performClick();
        assertEquals(String.valueOf(thisYear - 2), picked[0]);
        // After the year changes, month and day read "01", the first items of their wheels.
        assertEquals("01", picked[1]);
        assertEquals("01", picked[2]);
    }
}
