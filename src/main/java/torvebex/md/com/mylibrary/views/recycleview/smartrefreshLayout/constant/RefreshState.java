package torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.constant;

/**
 * 刷新状态
 */
public enum RefreshState {
    None,//空闲
    PullDownToRefresh,//下拉中，松开不会刷新
    ReleaseToRefresh,//下拉够了，松开刷新
    Refreshing,//刷新中
    PullToUpLoad,//上拉中，松开不会加载
    ReleaseToLoad,//上拉够了，松开加载
    Loading;//加载中
}
