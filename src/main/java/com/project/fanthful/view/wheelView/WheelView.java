/*
 * Draws a vertical picker: the adapter's item views are built into an unattached LinearLayout,
 * which onDraw translates so the current item sits in the center band between two lines. Touch
 * moves, flings and the snap-back animation all feed pixel deltas into doScroll. doScroll moves
 * currentItem whenever the offset passes half a row, keeps scrollingOffset small, and reports each
 * change to listeners through setCurrentItem. computeScroll drives the Scroller: a fling ends in
 * justify, and a justify ends with the offset reset to zero. Item views are rebuilt whenever
 * itemsDirty is set or the width changes.
 */
package com.project.fanthful.view.wheelView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.project.fanthful.view.wheelView.wheelAdapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：适配器给出的条目竖直排列，中间一行是当前项，上下两条线标出它，标签写在右侧。
 * 手指拖动或甩动时条目跟着滚，滚过半行当前项就换成下一项（循环滚轮首尾相接，否则停在两端），
 * 松手后停正在当前项上。每次当前项改变都通知 addChangingListener 加入的监听。
 */
public class WheelView extends View {

    /**
     * Default number of rows shown; the measured height is this number times the item height.
     */
    private static final int DEF_VISIBLE_ITEMS = 5;
    /**
     * Duration of the snap-back animation in ms.
     */
    private static final int JUSTIFY_DURATION = 300;

    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    private boolean isCyclic = false;
    private String label;

    /** 条目离停正位置的偏移（像素），向下为正 */
    private int scrollingOffset;
    /** 当前项上下各多排一项，滚动时露出的边缘也有内容 */
    private final LinearLayout itemsLayout;
    /**
     * Adapter index of the first view in itemsLayout. It can be negative or past the end, where
     * empty items fill in.
     */
    private int firstItem;
    /**
     * Set whenever the current item, the adapter, the cyclic flag or the row count changes, so
     * that onDraw rebuilds the views.
     */
    private boolean itemsDirty = true;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    /**
     * The Scroller position already applied, so that computeScroll passes on only the step since
     * the last frame.
     */
    private int lastScrollY;
    private float lastTouchY;
    /**
     * Together with justifying, tells computeScroll what to do once the Scroller stops: a fling is
     * followed by justify, and a justify is followed by clearing the offset.
     */
    private boolean flinging;
    private boolean justifying;

    private final Paint linePaint = new Paint();
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                flinging = true;
                justifying = false;
                // The fling starts at 0 with bounds near plus or minus Integer.MAX_VALUE / 2, so
                // in practice only friction stops it. x stays at 0.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                postInvalidateOnAnimation();
                return true;
            }
        });
        float density = context.getResources().getDisplayMetrics().density;
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(density);
        labelPaint.setColor(0xFF333333);
        labelPaint.setTextSize(15 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // 新列表更短时当前项落到最后一项
        currentItem = Math.max(0, Math.min(currentItem, itemsCount() - 1));
        itemsDirty = true;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        // Measured height depends on this count, hence the requestLayout.
        visibleItems = count;
        itemsDirty = true;
        requestLayout();
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        itemsDirty = true;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 序号超出范围时：循环滚轮取模，否则不变
     */
    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            // The double modulo also maps negative indexes: with 12 items, -1 becomes 11 and 13
            // becomes 1.
            index = (index % count + count) % count;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            itemsDirty = true;
            // Listeners are iterated over a copy, so a listener may add listeners during its call
            // without disturbing the loop.
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    private int itemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private int getItemHeight() {
        // Uses the first built item's measured height. Before any items are built, it falls back
        // to an even share of the view height, at least 1, so the divisions by item height in
        // doScroll never divide by zero.
        if (itemsLayout.getChildCount() > 0 && itemsLayout.getChildAt(0).getMeasuredHeight() > 0) {
            return itemsLayout.getChildAt(0).getMeasuredHeight();
        }
        return Math.max(1, getHeight() / visibleItems);
    }

    /** 排好当前项上下各 visibleItems / 2 + 1 项 */
    private void buildItems(int width) {
        itemsLayout.removeAllViews();
        int count = itemsCount();
        // With 5 visible items, half is 3, so seven views are built: the current item plus three
        // on each side, one row more on each side than is shown.
        int half = visibleItems / 2 + 1;
        firstItem = currentItem - half;
        for (int i = firstItem; i <= currentItem + half; i++) {
            // Cyclic wheels wrap the index. Non-cyclic ones keep out-of-range indexes, and those
            // rows get the adapter's empty item, so the space above the first item and below the
            // last stays blank but still takes up rows.
            int index = isCyclic && count > 0 ? (i % count + count) % count : i;
            View item = index >= 0 && index < count ? viewAdapter.getItem(index, null, itemsLayout) : null;
            itemsLayout.addView(item != null ? item : viewAdapter.getEmptyItem(null, itemsLayout));
        }
        // Measured at the exact width with an unbounded height so every item takes its natural
        // height. It is laid out at the origin because it is never attached and is only drawn.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, width, itemsLayout.getMeasuredHeight());
        itemsDirty = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (viewAdapter != null) {
            buildItems(width);
        }
        // Height is visibleItems rows; with no built items, the view asks for 0.
        int height = itemsLayout.getChildCount() > 0 ? getItemHeight() * visibleItems : 0;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (itemsCount() == 0) {
            return;
        }
        // Also rebuilt when the width changes, since the views were measured at the old width.
        if (itemsDirty || itemsLayout.getWidth() != getWidth()) {
            buildItems(getWidth());
        }
        int itemHeight = getItemHeight();
        int center = getHeight() / 2;
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());
        // Brings the current item's view into the center band: down to the band top (center -
        // itemHeight / 2), up by the rows above the current item in the layout, then by the drag
        // offset. Example: with an item height of 40 and a view height of 200, center is 100 and
        // the current item is at layout index 3, so the shift is 100 - 20 - 120 + offset = -40 +
        // offset.
        canvas.translate(0, center - itemHeight / 2 - (currentItem - firstItem) * itemHeight + scrollingOffset);
        itemsLayout.draw(canvas);
        canvas.restore();
        canvas.drawLine(0, center - itemHeight / 2, getWidth(), center - itemHeight / 2, linePaint);
        canvas.drawLine(0, center + itemHeight / 2, getWidth(), center + itemHeight / 2, linePaint);
        if (label != null) {
            // The label's right end sits an eighth of the width from the right edge. Its baseline
            // is a third of the text size below center, to sit it near the middle of the band.
            canvas.drawText(label, getWidth() - labelPaint.measureText(label) - getWidth() / 8,
                    center + labelPaint.getTextSize() / 3, labelPaint);
        }
    }

    /**
     * 条目移动 delta 像素；每滚过一行当前项换一项
     */
    private void doScroll(int delta) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        int itemHeight = getItemHeight();
        scrollingOffset += delta;
        // Rounding changes the item once the offset passes half a row. Example: with an item
        // height of 40, an offset of 25 gives moved 1, so the item above becomes current and the
        // offset becomes 25 - 40 = -15.
        int moved = Math.round((float) scrollingOffset / itemHeight);
        int pos = currentItem - moved;
        if (isCyclic) {
            pos = (pos % count + count) % count;
        } else {
            // For a non-cyclic wheel the position is clamped, and moved is recomputed so the
            // offset loses only the rows actually moved.
            pos = Math.max(0, Math.min(count - 1, pos));
            moved = currentItem - pos;
        }
        scrollingOffset -= moved * itemHeight;
        if (!isCyclic) {
            // 两端不再往外滚
            if (pos == 0) {
                // At the first item, a positive offset would drag blank space into the band, so it
                // is capped at 0; at the last item, negative offsets are cut off the same way.
                scrollingOffset = Math.min(scrollingOffset, 0);
            }
            if (pos == count - 1) {
                scrollingOffset = Math.max(scrollingOffset, 0);
            }
        }
        // setCurrentItem marks the views dirty only when the item actually changes, so onDraw
        // rebuilds them only then.
        setCurrentItem(pos);
        invalidate();
    }

    /** 滚回到当前项停正 */
    private void justify() {
        if (scrollingOffset != 0) {
            lastScrollY = 0;
            justifying = true;
            // Scrolls by -offset, so the deltas passed through doScroll bring the offset back to
            // 0.
            scroller.startScroll(0, 0, 0, -scrollingOffset, JUSTIFY_DURATION);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns true while the animation runs; each frame passes doScroll
        // only the step since the previous frame.
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            doScroll(y - lastScrollY);
            lastScrollY = y;
            postInvalidateOnAnimation();
        } else if (justifying) {
            // Clears any rounding left over so the item ends exactly centered.
            justifying = false;
            scrollingOffset = 0;
            invalidate();
        } else if (flinging) {
            // A finished fling is followed by a justify that snaps to the nearest item.
            flinging = false;
            justify();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemsCount() == 0) {
            // The gesture is still reported as handled, so the events are not passed on for
            // handling elsewhere.
            return true;
        }
        // Every event goes to the gesture detector first. flung is true only on the up event that
        // the detector treated as a fling, and in that case onFling has already started the
        // Scroller.
        boolean flung = gestureDetector.onTouchEvent(event) && event.getActionMasked() == MotionEvent.ACTION_UP;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running fling or snap, so the finger takes over from the
                // current offset.
                scroller.forceFinished(true);
                flinging = false;
                justifying = false;
                lastTouchY = event.getY();
                if (getParent() != null) {
                    // Keeps parents such as scrolling containers from taking over the vertical
                    // drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int delta = (int) (event.getY() - lastTouchY);
                // Only the whole-pixel part of the move is added to lastTouchY, so the fractions
                // carry over into later moves instead of being lost.
                lastTouchY += delta;
                doScroll(delta);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Without a fling, the wheel snaps right away; after a fling, computeScroll calls
                // justify once the fling ends.
                if (!flung) {
                    justify();
                }
                break;
        }
        return true;
    }
}
