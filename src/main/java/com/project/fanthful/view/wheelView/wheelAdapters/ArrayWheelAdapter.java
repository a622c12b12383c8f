/*
 * Supplies wheel item text from a list of District objects, using each one's name. An index below
 * zero or past the end returns null instead of throwing.
 */
package com.project.fanthful.view.wheelView.wheelAdapters;

import android.content.Context;

import com.project.fanthful.me.addressmanage.District;

import java.util.List;

public class ArrayWheelAdapter<T extends District> extends AbstractWheelTextAdapter {
    private List<T> items; // items

    public ArrayWheelAdapter(Context context, List<T> items) {
        super(context);
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < items.size()) {
            T district = items.get(index);
            return district.getName();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }
}
