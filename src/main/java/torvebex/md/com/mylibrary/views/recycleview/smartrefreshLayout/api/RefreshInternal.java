/*
 * Part shared by headers and footers: its view, spinner style, colours, a kernel handed over at
 * initialisation, start and finish hooks, and optional horizontal drag. As an
 * OnStateChangedListener it also receives state changes.
 */
package torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.api;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;

import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.constant.SpinnerStyle;
import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.listener.OnStateChangedListener;

public interface RefreshInternal extends OnStateChangedListener {

    @NonNull
    View getView();

    SpinnerStyle getSpinnerStyle();
    void setPrimaryColors(@ColorInt int... colors);
    void onInitialized(RefreshKernel kernel, int height, int extendHeight);
    void onStartAnimator(RefreshLayout layout, int headerHeight, int extendHeight);
    /**
     * Receives the layout and whether the operation succeeded. The returned int belongs to the
     * layout calling it.
     */
    int onFinish(RefreshLayout layout, boolean success);
    /**
     * Reports whether this part takes horizontal drags through onHorizontalDrag.
     */
    boolean isSupportHorizontalDrag();
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

}
