/*
 * Decides from the content view whether refresh or load-more may begin.
 */
package torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.api;

import android.view.View;

public interface ScrollBoundaryDecider {
    boolean canRefresh(View content);
    boolean canLoadmore(View content);
}
