/*
 * Callback giving the index of the wheel item that was clicked.
 */
package com.project.fanthful.view.wheelView;

public interface OnWheelClickedListener {
    void onItemClicked(WheelView wheel, int itemIndex);
}
