/*
 * Supplies wheel rows as single-line, centred TextViews: getItem and getEmptyItem both pass
 * through one styling helper, which reuses a recycled TextView or builds a new one. Subclasses
 * only supply getItemsCount and the text for each index. Observers registered by the wheel are
 * kept in a list that the adapter owns.
 */
package com.project.fanthful.view.wheelView.wheelAdapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 以文字显示条目的滚轮适配器：每项一个居中的 TextView，文字由子类的 getItemText 给出。
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    public static final int DEFAULT_TEXT_COLOR = 0xFF333333;
    /** 默认字号，单位 sp */
    public static final int DEFAULT_TEXT_SIZE = 18;

    protected Context context;
    private int textSize = DEFAULT_TEXT_SIZE;
    private final List<DataSetObserver> observers = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    /**
     * 序号超出范围时返回 null
     */
    public abstract CharSequence getItemText(int index);

    /**
     * @param textSize 字号，单位 sp
     */
    public void setTextSize(int textSize) {
        // Only views styled after this call get the new size; rows already on screen keep the old
        // one until they are built again.
        this.textSize = textSize;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Out-of-range indexes yield null rather than a view, so getItemText is only asked for
        // valid positions here.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        TextView textView = textView(convertView);
        textView.setText(getItemText(index));
        return textView;
    }

    /** 空白项与普通项同高 */
    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView textView = textView(convertView);
        textView.setText("");
        return textView;
    }

    private TextView textView(View convertView) {
        // A recycled view is reused only if it is a TextView, and every style property below is
        // set again so that a reused row looks the same as a new one.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setMaxLines(1);
        textView.setTextColor(DEFAULT_TEXT_COLOR);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // 8dp truncated to whole pixels, e.g. density 2.75 gives 22.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        return textView;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }
}
