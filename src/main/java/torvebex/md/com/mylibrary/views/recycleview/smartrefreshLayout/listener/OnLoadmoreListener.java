/*
 * Single-method callback interface whose onLoadmore receives the RefreshLayout it concerns.
 */
package torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.listener;

import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
