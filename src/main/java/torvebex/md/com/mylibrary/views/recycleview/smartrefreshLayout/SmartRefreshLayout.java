/*
 * Vertical pull-to-refresh and pull-to-load container. onFinishInflate picks the content, header
 * and footer from the children, creating default ones when missing. onMeasure sizes them and
 * initialises header and footer once, and onLayout parks the header above and the footer below the
 * visible area. A drag starts only when the content can no longer scroll that way, and each move
 * sets mSpinner, which translates all three views together and moves the state through setState.
 * Releasing past the header or footer height enters Refreshing or Loading; the caller's finish
 * call then posts mResetRunnable, which returns to None and animates back to 0.
 */
package torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import torvebex.md.com.mylibrary.views.PullFootView;
import torvebex.md.com.mylibrary.views.PullHeadView;
import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.api.DefaultRefreshFooterCreater;
import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.api.DefaultRefreshHeaderCreater;
import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.api.RefreshFooter;
import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.api.RefreshHeader;
import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.api.RefreshKernel;
import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.api.RefreshLayout;
import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.constant.RefreshState;
import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.listener.OnLoadmoreListener;
import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.listener.OnRefreshListener;

/**
 * 下拉刷新、上拉加载布局。布局文件里的子 View 是内容；实现了 RefreshHeader / RefreshFooter 的子 View
 * 是头部 / 尾部，没有时用默认的 PullHeadView / PullFootView。
 * 内容到顶后继续下拉露出头部，拉过头部高度后松开开始刷新；到底后继续上拉同理开始加载。
 * 刷新、加载开始后由调用者在数据回来时调用 finishRefresh / finishLoadmore。
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /**
     * 手指移动的距离折算成内容位移的比例
     */
    private static final float DRAG_RATE = 0.5f;
    /**
     * Milliseconds for every offset animation started by animSpinner, both settling at the header
     * or footer height and bouncing back to 0.
     */
    private static final int ANIM_DURATION = 250;

    /**
     * Used in onFinishInflate when no child implements RefreshHeader; the field is static, so
     * every instance of the layout shares this factory.
     */
    private static DefaultRefreshHeaderCreater sHeaderCreater = new DefaultRefreshHeaderCreater() {
        @NonNull
        @Override
        public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
            return new PullHeadView(context);
        }
    };

    /**
     * Used in onFinishInflate when no child implements RefreshFooter; the field is static and
     * shared like the header factory.
     */
    private static DefaultRefreshFooterCreater sFooterCreater = new DefaultRefreshFooterCreater() {
        @NonNull
        @Override
        public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
            return new PullFootView(context);
        }
    };

    /**
     * Assigned in onFinishInflate from a child or a factory; setState and setSpinner call header
     * and footer without null checks.
     */
    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private View mRefreshContent;
    /**
     * Refreshed on every onMeasure; moveSpinner uses one height as the trigger distance and twice
     * the height as the drag limit.
     */
    private int mHeaderHeight;
    private int mFooterHeight;
    /**
     * Makes sure header and footer get onInitialized only on the first measure pass that has both
     * of them.
     */
    private boolean mInitialized;
    /**
     * 内容的位移：大于 0 为下拉，小于 0 为上拉
     */
    private int mSpinner;
    private RefreshState mState = RefreshState.None;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;

    /**
     * Minimum finger travel in pixels before a move counts as a drag, taken from the platform's
     * ViewConfiguration.
     */
    private final int mTouchSlop;
    /**
     * Point the drag distance is measured from: the down position, shifted by the slop once the
     * drag starts.
     */
    private float mTouchY;
    private boolean mIsBeingDragged;
    /**
     * Chosen when the drag starts and kept for the whole gesture, so moving back past the start
     * point clamps to 0 instead of switching to the footer side.
     */
    private boolean mPullDown;
    /**
     * Running offset animation, if any; it is cancelled before a new one starts or a drag begins,
     * so only one source writes mSpinner at a time.
     */
    private ValueAnimator mAnimator;

    /**
     * Passed to header and footer in onInitialized; it only leads back to this layout.
     */
    private final RefreshKernel mKernel = new RefreshKernel() {
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are scanned in XML order: the first RefreshHeader and the first RefreshFooter
        // are taken, and the first other child becomes the content; further children are never
        // measured or laid out here.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
            } else if (mRefreshContent == null) {
                mRefreshContent = child;
            }
        }
        // Defaults are added after the scan, so they cannot be taken for content; their
        // WRAP_CONTENT height makes measureEdge measure them at their own height.
        if (mRefreshHeader == null) {
            mRefreshHeader = sHeaderCreater.createRefreshHeader(getContext(), this);
            addView(mRefreshHeader.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mRefreshFooter == null) {
            mRefreshFooter = sFooterCreater.createRefreshFooter(getContext(), this);
            addView(mRefreshFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST and EXACTLY both yield the full offered size, so the layout fills whatever limit
        // its parent gives.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (mRefreshContent != null) {
            // The content is forced to exactly the area inside the padding, whatever its own
            // layout params say.
            mRefreshContent.measure(
                    MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        if (mRefreshHeader != null && mRefreshFooter != null) {
            mHeaderHeight = measureEdge(mRefreshHeader.getView(), width);
            mFooterHeight = measureEdge(mRefreshFooter.getView(), width);
            if (!mInitialized) {
                mInitialized = true;
                mRefreshHeader.onInitialized(mKernel, mHeaderHeight, mHeaderHeight);
                mRefreshFooter.onInitialized(mKernel, mFooterHeight, mFooterHeight);
            }
        }
    }

    /**
     * 头部、尾部和布局一样宽，高度按它自己的 layout_height，没有给出时按内容
     */
    private int measureEdge(View view, int width) {
        LayoutParams lp = view.getLayoutParams();
        // Example: layout_height 60px gives EXACTLY 60; match_parent (-1) or wrap_content (-2)
        // fall to UNSPECIFIED, so the view chooses its own height.
        int heightSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        return view.getMeasuredHeight();
    }

    /**
     * 头部在布局上边外面，尾部在下边外面，拖动时和内容一起平移进来
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (mRefreshContent != null) {
            mRefreshContent.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + mRefreshContent.getMeasuredWidth(),
                    getPaddingTop() + mRefreshContent.getMeasuredHeight());
        }
        if (mRefreshHeader != null) {
            // The header spans [-headerHeight, 0]: with a header of 60 and mSpinner of 60,
            // translation moves it to [0, 60] while the content moves down 60 beneath it.
            mRefreshHeader.getView().layout(0, -mHeaderHeight, width, 0);
        }
        if (mRefreshFooter != null) {
            // The footer starts just below the bottom edge; a negative mSpinner lifts it into view
            // together with the content.
            mRefreshFooter.getView().layout(0, height, width, height + mFooterHeight);
        }
    }

    /**
     * Drags are refused while the layout is disabled, before inflation has supplied content and
     * header, and during Refreshing or Loading, so the offset holds until a finish call.
     */
    private boolean canDrag() {
        return isEnabled() && mRefreshContent != null && mRefreshHeader != null
                && mState != RefreshState.Refreshing && mState != RefreshState.Loading;
    }

    /**
     * 超过 touchSlop，且内容在这个方向上已经滚不动时开始拖动
     */
    private void startDragIfNeeded(float y) {
        float dy = y - mTouchY;
        // canScrollVertically(-1) is false when the content is at its top and
        // canScrollVertically(1) is false at its bottom; any other move is left to the content.
        if (dy > mTouchSlop && !mRefreshContent.canScrollVertically(-1)) {
            mPullDown = true;
        } else if (dy < -mTouchSlop && !mRefreshContent.canScrollVertically(1)) {
            mPullDown = false;
        } else {
            return;
        }
        mIsBeingDragged = true;
        // 从越过 touchSlop 的位置起算，不丢掉这之后的距离
        mTouchY += mPullDown ? mTouchSlop : -mTouchSlop;
        // Stops a bounce-back still in progress, so it does not overwrite the offset the drag now
        // sets.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When dragging is not allowed, children get every event, so for example a list still
        // scrolls during a refresh.
        if (!canDrag()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down is only recorded and never intercepted, so the content still receives
                // it.
                mTouchY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfNeeded(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
        }
        // Once this returns true, the content gets a cancel and the rest of the gesture goes to
        // onTouchEvent.
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canDrag()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // If the content did not take the down, no interception ran, so the drag start is
                // detected here instead.
                if (!mIsBeingDragged) {
                    startDragIfNeeded(ev.getY());
                }
                if (mIsBeingDragged) {
                    moveSpinner(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    overSpinner();
                }
                break;
        }
        // Consuming every event, including a down that no child took, keeps the rest of the
        // gesture coming here.
        return true;
    }

    /**
     * 最多拉出两倍头部（尾部）高度；拉过一倍时松开即触发
     */
    private void moveSpinner(float y) {
        // Example with a header of 60: a finger 90px past mTouchY gives 45 (PullDownToRefresh),
        // 150px gives 75 (ReleaseToRefresh), and anything past 240px is capped at 120.
        float spinner = (y - mTouchY) * DRAG_RATE;
        if (mPullDown) {
            spinner = Math.max(0, Math.min(spinner, mHeaderHeight * 2));
            setState(spinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else {
            // Mirror of the pull-down case: the value is clamped to [-2*footer, 0], and the
            // release triggers once -spinner reaches the footer height.
            spinner = Math.min(0, Math.max(spinner, -mFooterHeight * 2));
            setState(-spinner >= mFooterHeight ? RefreshState.ReleaseToLoad : RefreshState.PullToUpLoad);
        }
        // dragging=true sends the offset to onPullingDown or onPullingUp instead of the release
        // callbacks.
        setSpinner((int) spinner, true);
    }

    /**
     * 松手：够了就停在头部（尾部）高度开始刷新（加载），否则弹回
     */
    private void overSpinner() {
        if (mState == RefreshState.ReleaseToRefresh) {
            // The state is set before the listener runs, so a finishRefresh called synchronously
            // from onRefresh passes its Refreshing check.
            setState(RefreshState.Refreshing);
            animSpinner(mHeaderHeight);
            mRefreshHeader.onRefreshReleased(this, mHeaderHeight, mHeaderHeight);
            mRefreshHeader.onStartAnimator(this, mHeaderHeight, mHeaderHeight);
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            } else {
                // Without a listener nothing would end the refresh, so it is finished at once and
                // the layout still springs back.
                finishRefresh();
            }
        } else if (mState == RefreshState.ReleaseToLoad) {
            setState(RefreshState.Loading);
            animSpinner(-mFooterHeight);
            mRefreshFooter.onLoadmoreReleased(this, mFooterHeight, mFooterHeight);
            mRefreshFooter.onStartAnimator(this, mFooterHeight, mFooterHeight);
            if (mLoadmoreListener != null) {
                mLoadmoreListener.onLoadmore(this);
            } else {
                finishLoadmore();
            }
        } else {
            // Released short of the trigger distance: return to None and bounce back to 0.
            setState(RefreshState.None);
            animSpinner(0);
        }
    }

    private void setSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        // Both branches run at 0, each with percent 0; the height checks avoid dividing by zero
        // before measuring. Example: spinner 30 with a header of 60 gives percent 0.5.
        if (spinner >= 0 && mHeaderHeight > 0) {
            float percent = 1f * spinner / mHeaderHeight;
            if (dragging) {
                mRefreshHeader.onPullingDown(percent, spinner, mHeaderHeight, mHeaderHeight);
            } else {
                mRefreshHeader.onReleasing(percent, spinner, mHeaderHeight, mHeaderHeight);
            }
        }
        if (spinner <= 0 && mFooterHeight > 0) {
            float percent = -1f * spinner / mFooterHeight;
            if (dragging) {
                mRefreshFooter.onPullingUp(percent, -spinner, mFooterHeight, mFooterHeight);
            } else {
                mRefreshFooter.onPullReleasing(percent, -spinner, mFooterHeight, mFooterHeight);
            }
        }
        // All three views shift by the same amount, so they move as one block while their onLayout
        // positions stay fixed.
        mRefreshContent.setTranslationY(spinner);
        mRefreshHeader.getView().setTranslationY(spinner);
        mRefreshFooter.getView().setTranslationY(spinner);
    }

    private void animSpinner(int end) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Starts from the current offset, so an interrupted animation continues without a jump.
        mAnimator = ValueAnimator.ofInt(mSpinner, end);
        mAnimator.setDuration(ANIM_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Frames report through the release callbacks because dragging is false.
                setSpinner((Integer) animation.getAnimatedValue(), false);
            }
        });
        mAnimator.start();
    }

    private void setState(RefreshState state) {
        RefreshState oldState = mState;
        // moveSpinner calls this on every move, so listeners are told only about real changes;
        // header and footer are both told, whatever the direction.
        if (oldState != state) {
            mState = state;
            mRefreshHeader.onStateChanged(this, oldState, state);
            mRefreshFooter.onStateChanged(this, oldState, state);
        }
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        this.mRefreshListener = listener;
    }

    @Override
    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        this.mLoadmoreListener = listener;
    }

    /**
     * 头部 onFinish 返回的毫秒数之后收起
     */
    @Override
    public void finishRefresh() {
        // Ignored unless Refreshing. The state stays Refreshing through the delay, so drags stay
        // blocked while the header shows its finished look.
        if (mState == RefreshState.Refreshing) {
            int delay = mRefreshHeader.onFinish(this, true);
            // Example: if onFinish returns 500, the reset starts 500 ms later and its animation
            // takes another 250 ms.
            postDelayed(mResetRunnable, delay);
        }
    }

    @Override
    public void finishLoadmore() {
        if (mState == RefreshState.Loading) {
            // Same as finishRefresh, with the delay taken from the footer.
            int delay = mRefreshFooter.onFinish(this, true);
            postDelayed(mResetRunnable, delay);
        }
    }

    /**
     * Shared by both finish calls: it returns to None, which allows dragging again, and animates
     * the offset back to 0.
     */
    private final Runnable mResetRunnable = new Runnable() {
        @Override
        public void run() {
            setState(RefreshState.None);
            animSpinner(0);
        }
    };

    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending reset and stops any animation, so neither touches the views after
        // detach.
        removeCallbacks(mResetRunnable);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }
}
