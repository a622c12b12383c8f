/*
 * Contract used to drive a refresh view: register listeners for pull-down refresh and pull-up
 * load, then end each phase with the matching finish call once data returns; getState reports the
 * current phase.
 */
package torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.api;

import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.constant.RefreshState;
import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.listener.OnLoadmoreListener;
import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.listener.OnRefreshListener;

/**
 * 下拉刷新、上拉加载的布局。刷新或加载开始后，由调用者在数据回来时调用 finish 结束。
 */
public interface RefreshLayout {

    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadmoreListener(OnLoadmoreListener listener);

    /**
     * 结束刷新；不在刷新中时什么也不做
     */
    void finishRefresh();

    /**
     * 结束加载；不在加载中时什么也不做
     */
    void finishLoadmore();

    RefreshState getState();
}
