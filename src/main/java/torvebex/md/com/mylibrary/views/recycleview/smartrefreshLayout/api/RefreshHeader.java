/*
 * Header contract: pull-down progress, release animation and refresh release, each sized by the
 * header height plus the extend height.
 */
package torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.api;

public interface RefreshHeader extends RefreshInternal {

    void onPullingDown(float percent, int offset, int headerHeight, int extendHeight);
    void onReleasing(float percent, int offset, int headerHeight, int extendHeight);
    void onRefreshReleased(RefreshLayout layout, int headerHeight, int extendHeight);
}
