/*
 * Shows consecutive integers as wheel rows, mapping row index i to minValue + i and formatting the
 * value on each request.
 */
package com.project.fanthful.view.wheelView.wheelAdapters;

import android.content.Context;

/**
 * 从 minValue 到 maxValue（含两端）的整数滚轮；给了格式时按 String.format 显示，如 "%02d" 把 3 显示为 "03"。
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {

    private final int minValue;
    private final int maxValue;
    private final String format;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public String getItemText(int index) {
        if (index >= 0 && index < getItemsCount()) {
            int value = minValue + index;
            // Example: minValue 1 and format "%02d" turn index 4 into "05"; without a format it is
            // "5".
            return format != null ? String.format(format, value) : Integer.toString(value);
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // Both ends count, so 1 to 12 gives 12 rows; when maxValue is below minValue the count is
        // zero or negative and no index is valid.
        return maxValue - minValue + 1;
    }
}
