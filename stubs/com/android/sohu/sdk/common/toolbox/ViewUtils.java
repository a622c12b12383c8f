/*
 * Stand-in for the view helpers of the sohu common toolbox (com.android.sohu.sdk.common.toolbox),
 * which no registry serves: measures a view that is not laid out yet.
 */
package com.android.sohu.sdk.common.toolbox;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    /**
     * Measures the view by its own layout params, so getMeasuredWidth/Height can be read before
     * it is attached. A wrap_content side, or a view without params, is measured unbounded.
     */
    public static void measureView(View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams p = view.getLayoutParams();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        if (p != null && p.width > 0) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(p.width, View.MeasureSpec.EXACTLY);
        }
        if (p != null && p.height > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(p.height, View.MeasureSpec.EXACTLY);
        }
        view.measure(widthSpec, heightSpec);
    }
}
