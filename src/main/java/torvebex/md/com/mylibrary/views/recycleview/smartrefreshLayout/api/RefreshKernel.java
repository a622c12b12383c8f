/*
 * Handle given to headers and footers, leading back to their owning layout.
 */
package torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.api;

/**
 * 刷新布局交给头部和尾部的操作接口（见 RefreshInternal.onInitialized）
 */
public interface RefreshKernel {

    RefreshLayout getRefreshLayout();
}
