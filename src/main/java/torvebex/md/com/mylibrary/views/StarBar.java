/*
 * Draws five stars in a row and turns touches into a score from 0 to 5 in fractions of a star.
 * onMeasure fixes the star side and, from it, a step of one side plus a quarter side. onDraw uses
 * that step to place the stars, and onTouchEvent uses it to map x back to a score; setStarMark
 * clamps the score and redraws. Each star is drawn empty first, then the full star is clipped to
 * the covered fraction.
 */
package torvebex.md.com.mylibrary.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import torvebex.md.com.mylibrary.R;

/**
 * 评分星星条：一排 5 颗星，点击或滑动打分，分数 0~5。
 * 星星边长取图片的大小，放不下时缩到布局给出的高度和宽度之内；星星之间留 1/4 边长的间距。
 */
public class StarBar extends View {

    private static final int STAR_COUNT = 5;

    private Drawable mEmptyStar;
    private Drawable mFullStar;
    private float mStarMark;
    private int mStarSize;
    /**
     * 为 true 时分数向上取整，例如点在第 3 颗星的一半处得 3 分
     */
    private boolean mIntegerMark;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEmptyStar = getResources().getDrawable(R.drawable.star_empty);
        mFullStar = getResources().getDrawable(R.drawable.star_full);
        setClickable(true);
    }

    public void setIntegerMark(boolean integerMark) {
        this.mIntegerMark = integerMark;
    }

    public void setStarMark(float mark) {
        if (mIntegerMark) {
            mark = (float) Math.ceil(mark);
        }
        // Clamping happens after rounding, e.g. 2.1 with integer marks becomes 3, and 7 becomes 5.
        mStarMark = Math.max(0, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    public float getStarMark() {
        return mStarMark;
    }

    private int getStarSize() {
        return mStarSize;
    }

    private int getStarStep() {
        // The gap is an integer quarter, e.g. side 42 gives step 52.
        return getStarSize() + getStarSize() / 4;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for the drawable's own height plus padding, limited by the height spec, then takes
        // the padding off again to get the star side.
        int size = resolveSize(mEmptyStar.getIntrinsicHeight() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec)
                - getPaddingTop() - getPaddingBottom();
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // 五颗星和四个间距放进给出的宽度
            int room = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            // Five sides plus four quarter-side gaps make six sides, so the side is room times 4
            // over 24, e.g. 300px of room gives 50.
            size = Math.min(size, room * 4 / (STAR_COUNT * 4 + STAR_COUNT - 1));
        }
        mStarSize = Math.max(0, size);
        int width = getPaddingLeft() + getPaddingRight() + mStarSize * STAR_COUNT + mStarSize / 4 * (STAR_COUNT - 1);
        int height = mStarSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = getStarSize();
        int step = getStarStep();
        for (int i = 0; i < STAR_COUNT; i++) {
            int left = getPaddingLeft() + i * step;
            mEmptyStar.setBounds(left, getPaddingTop(), left + size, getPaddingTop() + size);
            mEmptyStar.draw(canvas);
            // 这颗星被分数覆盖的比例，0~1
            float part = Math.max(0, Math.min(1, mStarMark - i));
            if (part > 0) {
                canvas.save();
                // Only the left part of the full star shows, e.g. a score of 2.5 uncovers half of
                // the third star.
                canvas.clipRect(left, getPaddingTop(), left + size * part, getPaddingTop() + size);
                mFullStar.setBounds(left, getPaddingTop(), left + size, getPaddingTop() + size);
                mFullStar.draw(canvas);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            int step = getStarStep();
            // Skips scoring until measuring has given the stars a size.
            if (step > 0) {
                float x = event.getX() - getPaddingLeft();
                // 间距计入前一颗星
                float mark = (int) (x / step) + Math.min(1, (x % step) / getStarSize());
                setStarMark(mark);
            }
        }
        // The view is clickable, so the super call consumes the gesture and the later MOVE and UP
        // events keep arriving.
        return super.onTouchEvent(event);
    }
}
