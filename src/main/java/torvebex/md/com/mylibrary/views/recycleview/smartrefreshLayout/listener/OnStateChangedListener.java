/*
 * Callback interface for state transitions: onStateChanged receives the RefreshLayout plus the
 * previous and new RefreshState values.
 */
package torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.listener;

import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.api.RefreshLayout;
import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.constant.RefreshState;

/**
 * 刷新状态改变监听器
 */

public interface OnStateChangedListener {
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
