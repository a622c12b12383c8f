/*
 * Wheel data as text: item by index, item count, maximum length.
 */
package com.project.fanthful.view.wheelView;

public interface WheelAdapter{
    String getItem(int index);
    int getItemsCount();
	int getMaximumLength();
}
