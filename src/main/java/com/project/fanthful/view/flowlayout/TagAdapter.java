/*
 * Holds TagFlowLayout's data list and a set of positions to select when the adapter is attached.
 * Subclasses build the view for each item.
 */
package com.project.fanthful.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * TagFlowLayout 的数据：每项数据由 getView 做成一个标签；setSelectedList 给出一开始选中的位置。
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;
    private final Set<Integer> preCheckedList = new HashSet<>();

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    /**
     * Replaces the earlier positions rather than adding to them. Duplicate positions collapse
     * because they go into a set.
     */
    public void setSelectedList(int... poses) {
        preCheckedList.clear();
        for (int pos : poses) {
            preCheckedList.add(pos);
        }
    }

    Set<Integer> getPreCheckedList() {
        return preCheckedList;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
