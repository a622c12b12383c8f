/*
 * Callback when a wheel's value changes from oldValue to newValue.
 */
package com.project.fanthful.view.wheelView;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
