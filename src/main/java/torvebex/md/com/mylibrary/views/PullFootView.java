package torvebex.md.com.mylibrary.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import torvebex.md.com.mylibrary.R;

/**
 * @Description: 首页刷新动画
 */

public class PullFootView extends LinearLayout{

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
        // Inflates the same layout as PullHeadView, so that layout must hold the
        // pull_to_refresh_progress and tv_pull_to_refresh_text ids.
        LayoutInflater.from(context).inflate(R.layout.vw_pull_list_header, this, true);
        mProgressBar = (NewRotateImageView) findViewById(R.id.pull_to_refresh_progress);
        tvRefreshText = (TextView) findViewById(R.id.tv_pull_to_refresh_text);
    }

    /**
     * 已加载完成状态
     */
    public void showInitState() {
        // The text is left as it was; only the triangle is stopped and shown.
        mProgressBar.stopRotate();
        mProgressBar.setVisibility(VISIBLE);
    }

    /**
     * 加载中状态
     */
    public void showRefreshingState() {
        mProgressBar.setVisibility(VISIBLE);
        // startRotate restarts the animation from its first phase even if it is already running.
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
        // The triangle is hidden while the user is still pulling.
        mProgressBar.setVisibility(GONE);
        mProgressBar.stopRotate();

        tvRefreshText.setText(getString(R.string.pull_to_load));
    }

    /**
     * 释放加载
     */
    public void showReleaseState() {
        mProgressBar.setVisibility(VISIBLE);
        // The triangle stays visible but still, drawn with the last computed stroke.
        mProgressBar.stopRotate();

        tvRefreshText.setText(getString(R.string.release_to_load));
    }
}
