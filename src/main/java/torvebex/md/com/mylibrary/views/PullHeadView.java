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

public class PullHeadView extends LinearLayout{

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

        // The animation starts as soon as the view is built, before any refresh state is set.
        mProgressBar.startRotate();
    }

    /**
     * 已加载完成状态
     */
    public void showInitState() {
        mProgressBar.stopRotate();
        mProgressBar.setVisibility(VISIBLE);
    }

    /**
     * 加载中状态
     */
    public void showRefreshingState() {
        mProgressBar.setVisibility(VISIBLE);
        // startRotate would restart from the first phase, so a loop that is already running is
        // left alone to avoid a visible jump.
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
        // The triangle is stopped and hidden while the user is still pulling.
        mProgressBar.stopRotate();
        mProgressBar.setVisibility(GONE);
        tvRefreshText.setText(getString(R.string.pull_to_refresh));
    }

    /**
     * 释放加载
     */
    public void showReleaseState() {
        // The triangle stays visible and unrotated, holding its last computed stroke.
        mProgressBar.stopRotate();

        mProgressBar.setVisibility(VISIBLE);
        tvRefreshText.setText(getString(R.string.release_to_refresh));
    }
}
