/*
 * Stand-in for SuperSwipeRefreshLayout (com.github.nuptboyzhb.lib), which no registry serves: a
 * small working pull-to-refresh and push-to-load layout with the members that the app calls. Its
 * first child that is neither header nor footer is the content; once the content is at its top
 * (bottom), dragging further shows the header (footer), and letting go past its height starts a
 * refresh (load) that the caller ends with setRefreshing(false) (setLoadMore(false)). A disabled
 * layout does not react to drags.
 */
package com.github.nuptboyzhb.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SuperSwipeRefreshLayout extends ViewGroup {

    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }

    public interface OnPushLoadMoreListener {
        void onLoadMore();

        void onPushDistance(int distance);

        void onPushEnable(boolean enable);
    }

    private static final float DRAG_RATE = 0.5f;

    private View mHeaderView;
    private View mFooterView;
    private OnPullRefreshListener mPullListener;
    private OnPushLoadMoreListener mPushListener;
    private boolean mRefreshing;
    private boolean mLoadMore;
    /** content offset: > 0 pulled down, < 0 pushed up */
    private int mOffset;
    private final int mTouchSlop;
    private float mStartY;
    private boolean mDragging;
    private boolean mPullDown;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(View view) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFooterView(View view) {
        if (mFooterView != null) {
            removeView(mFooterView);
        }
        mFooterView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        mPullListener = listener;
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        mPushListener = listener;
    }

    /** true keeps the header shown; false hides it and ends the refresh */
    public void setRefreshing(boolean refreshing) {
        if (mRefreshing == refreshing) {
            return;
        }
        mRefreshing = refreshing;
        setOffset(refreshing ? height(mHeaderView) : 0);
    }

    /** true keeps the footer shown; false hides it and ends the load */
    public void setLoadMore(boolean loadMore) {
        if (mLoadMore == loadMore) {
            return;
        }
        mLoadMore = loadMore;
        setOffset(loadMore ? -height(mFooterView) : 0);
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) {
                return child;
            }
        }
        return null;
    }

    private static int height(View view) {
        return view == null ? 0 : view.getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int heightSpec = child == mHeaderView || child == mFooterView
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        }
    }

    /** header above the top edge, footer below the bottom edge, all shifted by the offset */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View content = getContent();
        if (content != null) {
            content.layout(0, mOffset, width, mOffset + height);
        }
        if (mHeaderView != null) {
            mHeaderView.layout(0, mOffset - height(mHeaderView), width, mOffset);
        }
        if (mFooterView != null) {
            mFooterView.layout(0, height + mOffset, width, height + mOffset + height(mFooterView));
        }
    }

    /**
     * The offset is applied at once and only a relayout follows, so the header or footer jumps
     * into place or out of view, where the library animates the content back.
     */
    private void setOffset(int offset) {
        mOffset = offset;
        requestLayout();
    }

    private boolean canDrag() {
        return isEnabled() && !mRefreshing && !mLoadMore && getContent() != null;
    }

    private void startDragIfNeeded(float y) {
        float dy = y - mStartY;
        View content = getContent();
        if (dy > mTouchSlop && mHeaderView != null && !content.canScrollVertically(-1)) {
            mPullDown = true;
        } else if (dy < -mTouchSlop && mFooterView != null && !content.canScrollVertically(1)) {
            mPullDown = false;
        } else {
            return;
        }
        mDragging = true;
        mStartY += mPullDown ? mTouchSlop : -mTouchSlop;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canDrag()) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mStartY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startDragIfNeeded(ev.getY());
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canDrag()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfNeeded(ev.getY());
                }
                if (mDragging) {
                    drag((int) ((ev.getY() - mStartY) * DRAG_RATE));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                break;
        }
        return true;
    }

    private void drag(int distance) {
        if (mPullDown) {
            distance = Math.max(0, distance);
            setOffset(distance);
            if (mPullListener != null) {
                mPullListener.onPullDistance(distance);
                mPullListener.onPullEnable(distance >= height(mHeaderView));
            }
        } else {
            distance = Math.max(0, -distance);
            setOffset(-distance);
            if (mPushListener != null) {
                mPushListener.onPushDistance(distance);
                mPushListener.onPushEnable(distance >= height(mFooterView));
            }
        }
    }

    private void release() {
        if (mOffset > 0 && mOffset >= height(mHeaderView) && mPullListener != null) {
            setRefreshing(true);
            mPullListener.onRefresh();
        } else if (mOffset < 0 && -mOffset >= height(mFooterView) && mPushListener != null) {
            setLoadMore(true);
            mPushListener.onLoadMore();
        } else {
            setOffset(0);
        }
    }
}
