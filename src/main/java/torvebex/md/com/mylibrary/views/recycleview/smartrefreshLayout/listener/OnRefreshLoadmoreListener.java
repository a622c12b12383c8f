/*
 * Combines both refresh and load-more callbacks, so one object can implement both.
 */
package torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.listener;

public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
