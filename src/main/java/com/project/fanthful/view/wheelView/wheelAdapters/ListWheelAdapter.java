/*
 * Supplies wheel item text from any list: CharSequence items are returned unchanged and others
 * through toString. An index outside the list returns null.
 */
package com.project.fanthful.view.wheelView.wheelAdapters;

import android.content.Context;

import java.util.List;

public class ListWheelAdapter<T> extends AbstractWheelTextAdapter {

    // items
    private List<T> list;

    public ListWheelAdapter(Context context, List<T> list) {
        super(context);
        this.list=list;
    }


    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < list.size()) {
            T item = list.get(index);
            return item instanceof CharSequence ? (CharSequence) item : item.toString();
        }
        return null;
    }


    @Override
    public int getItemsCount() {
        return list.size();
    }

}
