/*
 * Footer shown while loading more, built from the same layout as the header: a NewRotateImageView
 * spinner and a status TextView. onStateChanged maps the four load states to show methods that set
 * the text and the spinner's visibility and animation, and onFinish resets the spinner. The drag
 * and sizing callbacks are left empty, so the footer reacts only to state changes.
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
import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.api.RefreshFooter;
import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.api.RefreshKernel;
import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.api.RefreshLayout;
import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.constant.RefreshState;
import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.constant.SpinnerStyle;

/**
 * @Description: 首页刷新动画
 */

public class PullFootView extends LinearLayout implements RefreshFooter {

    private final String TAG = "PullFootView";
    private NewRotateImageView mProgressBar;
    private TextView tvRefreshText;
    private Context mContext;


    public PullFootView(Context context) {
        super(context);
        initView(context);
    }

    public PullFootView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // Both ids looked up below must exist in this layout, since every show method calls into
        // the views they return.
        LayoutInflater.from(context).inflate(R.layout.vw_pull_list_header, this, true);
        mProgressBar = (NewRotateImageView) findViewById(R.id.pull_to_refresh_progress);
        tvRefreshText = (TextView) findViewById(R.id.tv_pull_to_refresh_text);
    }

    /**
     * 已加载完成状态
     */
    public void showInitState() {
        // The text is left as the previous state set it; only the spinner is stopped and shown.
        mProgressBar.stopRotate();
        mProgressBar.setVisibility(VISIBLE);
    }

    /**
     * 加载中状态
     */
    public void showRefreshingState() {
        mProgressBar.setVisibility(VISIBLE);
        // Unlike the header, this calls startRotate without checking isAnimRunning first.
        mProgressBar.startRotate();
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
        // Hidden while pulling, and stopped so no animator keeps invalidating it behind the
        // scenes.
        mProgressBar.setVisibility(GONE);
        mProgressBar.stopRotate();

        tvRefreshText.setText(getString(R.string.pull_to_load));
    }

    /**
     * 释放加载
     */
    public void showReleaseState() {
        mProgressBar.setVisibility(VISIBLE);
        mProgressBar.stopRotate();

        // Shown but stopped, so the triangle is static until the Loading state starts it.
        tvRefreshText.setText(getString(R.string.release_to_load));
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

    /**
     * Empty: pull and release progress do not affect the spinner or the text.
     */
    @Override
    public void onPullingUp(float percent, int offset, int footerHeight, int extendHeight) {
    }

    @Override
    public void onPullReleasing(float percent, int offset, int footerHeight, int extendHeight) {
    }

    @Override
    public void onLoadmoreReleased(RefreshLayout layout, int footerHeight, int extendHeight) {
    }

    /**
     * 不支持“没有更多了”的显示
     */
    @Override
    public boolean setLoadmoreFinished(boolean finished) {
        return false;
    }

    /**
     * SmartRefreshLayout 的状态对应到本 View 的显示
     */
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Only these four states change the display; any other state leaves it as it was.
        switch (newState) {
            case PullToUpLoad:
                showPullState(true);
                break;
            case ReleaseToLoad:
                showReleaseState();
                break;
            case Loading:
                showRefreshingState();
                break;
            case None:
                showInitState();
                break;
        }
    }
}
