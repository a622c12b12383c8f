/*
 * Footer contract: pull-up progress, releasing, load-more release and a flag marking that no more
 * items remain. The percent and offset values are measured against the footer height plus the
 * extend height.
 */
package torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.api;

public interface RefreshFooter extends RefreshInternal {

    void onPullingUp(float percent, int offset, int footerHeight, int extendHeight);
    void onPullReleasing(float percent, int offset, int footerHeight, int extendHeight);
    void onLoadmoreReleased(RefreshLayout layout, int footerHeight, int extendHeight);

    boolean setLoadmoreFinished(boolean finished);
}
