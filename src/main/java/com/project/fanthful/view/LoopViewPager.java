/*
 * Wraps the caller's adapter in LoopAdapter, which adds one page at each end. Pager index i maps
 * to the caller's i-1. The internal listener subtracts 1 before forwarding positions to the single
 * outer listener. When scrolling settles on an extra page, it jumps to the matching real page
 * without animation.
 */
package com.project.fanthful.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 首尾相接的 ViewPager：最后一页之后是第一页，第一页之前是最后一页。
 * 适配器的页前后各多放一页（序号 -1 与 count，适配器自己折回 0..count-1），滑到这两页停下时，
 * 悄悄跳回它们对应的真页。页面监听收到的位置同样可能是 -1 或 count。
 */
public class LoopViewPager extends ViewPager {

    /**
     * The caller's adapter; LoopAdapter delegates every page call to it.
     */
    private PagerAdapter realAdapter;
    /**
     * Only one outer listener is kept, set through setOnPageChangeListener.
     */
    private OnPageChangeListener outerListener;

    public LoopViewPager(Context context) {
        this(context, null);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registered once in the constructor through super, so it always sees raw pager indices.
        super.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (outerListener != null) {
                    outerListener.onPageScrolled(position - 1, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (outerListener != null) {
                    outerListener.onPageSelected(position - 1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Example with 3 real pages: pager indices run 0 to 4. Settling on 0 jumps to 3
                // (real page 2), and settling on 4 jumps to 1 (real page 0).
                if (state == SCROLL_STATE_IDLE && realAdapter != null) {
                    int count = realAdapter.getCount();
                    // Reads the raw pager index, not the shifted one.
                    int item = LoopViewPager.super.getCurrentItem();
                    if (item == 0) {
                        LoopViewPager.super.setCurrentItem(count, false);
                    } else if (item == count + 1) {
                        LoopViewPager.super.setCurrentItem(1, false);
                    }
                }
                if (outerListener != null) {
                    outerListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        realAdapter = adapter;
        super.setAdapter(adapter == null ? null : new LoopAdapter());
        if (adapter != null) {
            // Pager index 1 is real page 0, so the pager opens on the first real page rather than
            // the extra one.
            super.setCurrentItem(1, false);
        }
    }

    @Override
    public void setCurrentItem(int item) {
        // Shifts the caller's index by one. The two-argument setCurrentItem is not overridden, so
        // it still takes raw pager indices.
        super.setCurrentItem(item + 1);
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // Replaces any earlier listener. Listeners added through addOnPageChangeListener are not
        // covered by this override.
        outerListener = listener;
    }

    private class LoopAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            int count = realAdapter.getCount();
            // An empty adapter yields 0 pages with no extras; 3 real pages yield 5.
            return count == 0 ? 0 : count + 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return realAdapter.isViewFromObject(view, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Positions 0 and count+1 reach the real adapter as -1 and count, so it must accept
            // those.
            return realAdapter.instantiateItem(container, position - 1);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Uses the same shift as instantiateItem so each page is removed under the index it
            // was created with.
            realAdapter.destroyItem(container, position - 1, object);
        }
    }
}
