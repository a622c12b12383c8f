/*
 * Splits a card list into pages of pageSize cards, shows each page as a three-column GridView, and
 * pages through them. init builds every GridView up front and installs a PagerAdapter that only
 * attaches and detaches those prebuilt pages. A click reports both the position inside the page
 * and the item id, which the inline comment gives as the card's index in the whole list.
 * setPageSize must be called before init to take effect.
 */
package com.project.fanthful.view.mygridviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.project.fanthful.network.Response.FriendCenterResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页显示卡片的网格：每 pageSize 张卡片一页（3 列的 GridView），左右滑动翻页。
 * 点一张卡片时，GridItemClickListener 得到它在本页的位置和在整个列表中的位置。
 */
public class GridViewPager extends ViewPager {

    private static final int NUM_COLUMNS = 3;

    private int pageSize = 6;
    private GridItemClickListener gridItemClickListener;

    public GridViewPager(Context context) {
        super(context);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes effect at the next init; pages already built keep their old size. Returns this for
     * chaining.
     */
    public GridViewPager setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public GridViewPager setGridItemClickListener(GridItemClickListener listener) {
        this.gridItemClickListener = listener;
        return this;
    }

    /**
     * 按卡片列表重建所有页，回到第一页
     */
    public void init(List<FriendCenterResponse.DataEntity.VerifyListEntity.CardListEntity> list, boolean isMine) {
        final List<GridView> pages = new ArrayList<>();
        // Ceiling division: 13 cards with a pageSize of 6 give (13 + 5) / 6 = 3 pages, the last
        // holding one card. A null list gives no pages.
        int pageCount = list == null ? 0 : (list.size() + pageSize - 1) / pageSize;
        for (int i = 0; i < pageCount; i++) {
            GridView gridView = new GridView(getContext());
            gridView.setNumColumns(NUM_COLUMNS);
            // Each page's adapter receives the full list along with its page index and page size.
            gridView.setAdapter(new GridViewAdapter(getContext(), list, i, pageSize, isMine));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // GridViewAdapter 的 id 就是卡片在整个列表中的位置
                    if (gridItemClickListener != null) {
                        gridItemClickListener.click(position, (int) id);
                    }
                }
            });
            pages.add(gridView);
        }
        // Every page stays in memory in pages, whether or not it is attached.
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The same GridView is added and returned, so the identity test in
                // isViewFromObject matches it.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages are only detached here; pages keeps them for when they are attached again.
                container.removeView((View) object);
            }
        });
    }
}
