/*
 * Wheel data as views: one view per item, a view for empty slots, and registration of data-set
 * observers.
 */
package com.project.fanthful.view.wheelView.wheelAdapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter{
    View getItem(int index,View view,ViewGroup parent);

    int getItemsCount();

	View getEmptyItem(View view, ViewGroup parent);

	void unregisterDataSetObserver(DataSetObserver observer);

	void registerDataSetObserver(DataSetObserver observer);
}
