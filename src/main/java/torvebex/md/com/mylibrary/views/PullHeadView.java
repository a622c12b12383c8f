/*
 * Header counterpart of the footer: same layout, and the same mapping from pull, release,
 * refreshing and idle states to text and spinner changes. It differs by starting the spinner as
 * soon as it is built, and by not restarting an animation that is already running when refreshing
 * begins. The drag and sizing callbacks are left empty, so the header reacts only to state
 * changes.
 */
package torvebex.md.com.mylibrary.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import torvebex.md.com.mylibrary.R;
import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.api.RefreshHeader;
import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.api.RefreshKernel;
import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.api.RefreshLayout;
import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.constant.RefreshState;
import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.constant.SpinnerStyle;

/**
 * @Description: 首页刷新动画
 */

public class PullHeadView extends LinearLayout implements RefreshHeader {

    private final String TAG = "PullHeadView";
    private NewRotateImageView mProgressBar;
    private TextView tvRefreshText;
    private Context mContext;


    public PullHeadView(Context context) {
        super(context);
        initView(context);
    }

    public PullHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.vw_pull_list_header, this, true);
        mProgressBar = (NewRotateImageView) findViewById(R.id.pull_to_refresh_progress);
        tvRefreshText = (TextView) findViewById(R.id.tv_pull_to_refresh_text);

        // Animates from construction, before any state arrives; the first state change decides
        // whether it keeps running.
        mProgressBar.startRotate();
    }

    /**
     * 已加载完成状态
     */
    public void showInitState() {
        // The text is not changed, so the label from the previous state stays.
        mProgressBar.stopRotate();
        mProgressBar.setVisibility(VISIBLE);
    }

    /**
     * 加载中状态
     */
    public void showRefreshingState() {
        mProgressBar.setVisibility(VISIBLE);
        // Skips startRotate when either animator is running, so a cycle in progress continues
        // instead of being restarted from the red phase.
        if(!mProgressBar.isAnimRunning()){
            mProgressBar.startRotate();
        }
        tvRefreshText.setText(getString(R.string.loading));
    }

    /**
     * 获取string
     */
    private String getString(int id) {
        return mContext.getString(id);
    }

    /**
     * 触发加载状态
     */
    public void showPullState(boolean animate) {
        // Stopped before being hidden so no animator keeps invalidating a hidden view.
        mProgressBar.stopRotate();
        mProgressBar.setVisibility(GONE);
        tvRefreshText.setText(getString(R.string.pull_to_refresh));
    }

    /**
     * 释放加载
     */
    public void showReleaseState() {
        // Stopped, then shown, so the triangle stays static in the release state.
        mProgressBar.stopRotate();

        mProgressBar.setVisibility(VISIBLE);
        tvRefreshText.setText(getString(R.string.release_to_refresh));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {
    }

    /**
     * 结束后马上收起
     */
    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Stops the spinner through showInitState; the text is left unchanged.
        showInitState();
        return 0;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public void onPullingDown(float percent, int offset, int headerHeight, int extendHeight) {
    }

    @Override
    public void onReleasing(float percent, int offset, int headerHeight, int extendHeight) {
    }

    @Override
    public void onRefreshReleased(RefreshLayout layout, int headerHeight, int extendHeight) {
    }

    /**
     * SmartRefreshLayout 的状态对应到本 View 的显示
     */
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Only these four states change the display; any other state leaves it as it was.
        switch (newState) {
            case PullDownToRefresh:
                showPullState(true);
                break;
            case ReleaseToRefresh:
                showReleaseState();
                break;
            case Refreshing:
                showRefreshingState();
                break;
            case None:
                showInitState();
                break;
        }
    }
}
