/*
 * Shows a looping carousel of new-arrival items, with scaled pages and a row of indicator dots.
 * setData triples the item list and opens on the middle copy so the user can swipe either way.
 * onPageSelected lights the matching dot through updateStutas and pulls the pager back toward the
 * middle when it nears either end. The pager's scroller is swapped by reflection, and
 * ScalePageTransformer sizes each page.
 */
package com.project.fanthful.view.goodsviewpagerview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.project.fanthful.R;
import com.project.fanthful.network.Response.HomeResponse;
import com.project.fanthful.view.goodsviewpagerview.adapter.TubatuAdapter;

import torvebex.md.com.mylibrary.utils.DisplayUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class GoodsViewPagerView extends RelativeLayout{

    private TubatuAdapter mPagerAdapter;
    private Context context;
    private View mView;
    private ClipViewPager mViewPager;
    private LinearLayout ll_point;
    /**
     * Holds three back-to-back copies of the last list given to setData, so its size is 3 ×
     * actureCount after each call.
     */
    private List<HomeResponse.DataEntity.NewArrivalListEntity> models = new ArrayList<>();
    /**
     * Number of distinct items, used as the divisor that folds any page index into a dot index.
     */
    private int actureCount = 0;

    public GoodsViewPagerView(Context context) {
        super(context);
        this.context = context;
        init();
    }
    public GoodsViewPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        mView = LayoutInflater.from(context).inflate(R.layout.layout_view_goods_viewpager,this,true);
        mViewPager = (ClipViewPager) mView.findViewById(R.id.viewpager);
        ll_point = (LinearLayout) mView.findViewById(R.id.ll_point);

        // Runs after mViewPager is found, because the replacement scroller is built from the
        // pager's context.
        setViewPagerScrollSpeed();

        mViewPager.setPageTransformer(true, new ScalePageTransformer());


        // Touches landing anywhere in the container, not only within the pager's own bounds, are
        // passed to the pager so they drive its swipes.
        findViewById(R.id.page_container).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mViewPager.dispatchTouchEvent(event);
            }
        });

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateStutas(position);

                // Near either end of the tripled list, jump back to the middle. With 4 items there
                // are 12 pages: selecting page 10 ends on page 6, and selecting page 1 ends on
                // page 5. Neither of those pages triggers this branch again. With a single item
                // page 1 is the middle page itself, so there is nothing to jump back to.
                if(actureCount > 1 && (position == models.size()-2 || position == 1)){

                    if (models.size() % 2 != 0) {
                        mViewPager.setCurrentItem(models.size() / 2 + 1, true);
                    }else{
                        mViewPager.setCurrentItem(models.size() / 2 + 1, true);
                    }

                    if(models.size() % 2 != 0){
                        if(position == models.size()-2 || position == 1){
                            mViewPager.setCurrentItem(models.size() / 2, true);
                        }
                    }else {
                        if(position == models.size()-2){
                            mViewPager.setCurrentItem(models.size() / 2, true);
                        }else if(position == 1){
                            mViewPager.setCurrentItem(models.size() / 2 - 1, true);
                        }
                    }

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Starts with an empty adapter; setData replaces it once there are items.
        mPagerAdapter = new TubatuAdapter(context);
        mViewPager.setAdapter(mPagerAdapter);
    }

    private void updateStutas(int pos) {
        // Folds a page of the tripled list onto one dot: with 4 items, pages 2, 6 and 10 all light
        // dot 2.
        int currentPos = pos%actureCount;
        for (int i = 0; i < ll_point.getChildCount(); i++) {
            ((ImageView)ll_point.getChildAt(i)).setSelected(false);
            if(currentPos == i){
                ((ImageView)ll_point.getChildAt(i)).setSelected(true);
            }
        }
    }


    /**
     * Copies the list three times. The adapter only appends, so a fresh one takes the copies and
     * the pages of an earlier call are dropped.
     */
    public void setData(List<HomeResponse.DataEntity.NewArrivalListEntity> list) {
        // The copies and the dots are rebuilt from scratch, so repeated calls do not pile up.
        models.clear();
        ll_point.removeAllViews();

        actureCount = list.size();
        models.addAll(list);
        models.addAll(list);
        models.addAll(list);

        // 设置预加载个数
        mViewPager.setOffscreenPageLimit(Math.min(list.size(), 5));

        mPagerAdapter = new TubatuAdapter(context);
        mViewPager.setAdapter(mPagerAdapter);
        mPagerAdapter.addAll(models);

        // Starts on the first item of the middle copy. With 4 items there are 12 pages and it
        // opens on page 4, so the user can swipe back to page 1 before onPageSelected pulls the
        // pager to the middle. A single item gives 3 pages and page 1.
        mViewPager.setCurrentItem(models.size()/3, true);

        // Dot 0 is marked by hand here, and it matches the start page because list.size() %
        // actureCount is 0.
        for (int i = 0; i < list.size(); i++) {
            ImageView imageView = new ImageView(context);
            // Each dot is a 7dp square with a 7dp left margin, so the first dot is indented as
            // well.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dip2px(context,7),DisplayUtil.dip2px(context,7));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(R.drawable.viewpager_point_selector);
            params.setMargins(DisplayUtil.dip2px(context,7),0,0,0);
            imageView.setLayoutParams(params);
            ll_point.addView(imageView);
            if(i==0){
                imageView.setSelected(true);
            }else{
                imageView.setSelected(false);
            }
        }
    }


    /**
     * Replaces ViewPager's private mScroller with a FixedSpeedScroller by reflection. If the field
     * is missing or cannot be set, the exception is swallowed and the pager keeps its own
     * scroller.
     */
    private void setViewPagerScrollSpeed() {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(mViewPager.getContext());
            scrollerField.set(mViewPager, scroller);
        } catch (NoSuchFieldException e) {

        } catch (IllegalArgumentException e) {

        } catch (IllegalAccessException e) {

        }
    }


}
