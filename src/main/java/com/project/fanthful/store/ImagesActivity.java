/*
 * Shows a swipeable full-screen gallery of the images passed in the launching Intent, with a row
 * of dots marking the current one. onCreate inflates the layout and calls init, which reads the
 * "position", "type" and "data" extras, builds one dot per entry in addPoints, then sets up the
 * LoopViewPager with an ImgPagerAdapter over the same list. The adapter reads the activity's mType
 * to decide whether each entry is a String URL or an ImageItem, so mType must be set before the
 * adapter builds any page. Page changes reduce the pager position modulo the list size and
 * highlight the matching dot through switchPoint.
 */
package com.project.fanthful.store;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.lzy.imagepicker.bean.ImageItem;
import com.project.fanthful.R;
import com.project.fanthful.view.LoopViewPager;

import torvebex.md.com.mylibrary.utils.DisplayUtil;

import java.io.File;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class ImagesActivity extends Activity {
    /**
     * Raw list shared with the adapter; it holds Strings for TYPE_STRING and ImageItem objects for
     * TYPE_ITEM_IMAGE.
     */
    private ArrayList mListData = new ArrayList();
    private ImgPagerAdapter mAdapter;
    private LinearLayout pointsContainer;
    private int pointDimen;//小圆点的大小
    /**
     * Index into mListData of the page on screen; onPageSelected keeps it within 0..size-1.
     */
    private int mCurrentPosition = 0;
    public static final int TYPE_STRING = 0;//用于消息广场展示图片 传过来的是String集合
    public static final int TYPE_ITEM_IMAGE = 1;//选择的图片 传过来的是ImageItem集合
    /**
     * Read by ImgPagerAdapter.instantiateItem through the activity reference, so this value
     * decides how every page reads its entry.
     */
    private int mType = TYPE_STRING;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features can only be requested before
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_images, null);
        setContentView(view);
        init();
    }

    private void init(){
        // Callers pass "position" as an index into the "data" list; when the extras are missing,
        // the first image is shown and entries are treated as Strings.
        mCurrentPosition = getIntent().getIntExtra("position", 0);
        mType = getIntent().getIntExtra("type", TYPE_STRING);
        // A type other than the two constants leaves mListData as the empty list created with the
        // field, so no dots are added and the adapter has a count of zero.
        switch (mType) {
            case TYPE_STRING:
               mListData = getIntent().getStringArrayListExtra("data");
                break;
            case TYPE_ITEM_IMAGE:
                mListData = (ArrayList) getIntent().getSerializableExtra("data");
                break;
        }
        pointsContainer= (LinearLayout) findViewById(R.id.linearLayout_points);
        // Dots are created before the pager, so any page-change callback finds one dot per entry.
        addPoints();
        initViewPager(mCurrentPosition, mListData);
    }
    /**动态添加小圆点**/
    private void addPoints(){
        pointDimen = DisplayUtil.getDisplayWidthPixels(this)/80;
        for(int i=0;i<mListData.size();i++){
            //1，创建ImageView，动态添加
            ImageView imgPoint = new ImageView(this);
            // Every dot starts with the highlighted image; the switchPoint call after the loop
            // resets all but the current one to home_more.
            imgPoint.setImageResource(R.drawable.home_more_h);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(pointDimen,pointDimen);
            //设置dimen
            lp.width = DisplayUtil.dip2px(this,7);
            lp.height=DisplayUtil.dip2px(this,7);
            //获取针对轮播图的设置内外边距的大小
            lp.leftMargin = DisplayUtil.dip2px(this,3);
            lp.rightMargin = DisplayUtil.dip2px(this,3);
            //设置长度和宽度和内外边距
            imgPoint.setLayoutParams(lp);
            //2，把imagevie对象，添加到线性布局里面
            pointsContainer.addView(imgPoint);
        }
        //为当前位置对于的对象，设置样式
        switchPoint(mCurrentPosition);
    }
    /****
     * 让position对应的点重绘
     ****/
    private void switchPoint(int position){
        // Every dot is visited, so only the one at position ends up highlighted; a position
        // outside 0..count-1 leaves none highlighted.
        for (int i=0;i<pointsContainer.getChildCount();i++){
            ImageView imageView= (ImageView) pointsContainer.getChildAt(i);
            if (i==position){
                imageView.setImageResource(R.drawable.home_more_h);
            }else {
                imageView.setImageResource(R.drawable.home_more);
            }
        }
    }

    private void initViewPager(int position, ArrayList datas) {
        LoopViewPager vp = (LoopViewPager) findViewById(R.id.viewpager);
        // Converts 15dp to pixels for the gap between pages; at a density of 2.0 this gives 30px.
        vp.setPageMargin((int) (15 * getResources().getDisplayMetrics().density));
        mAdapter = new ImgPagerAdapter(datas, this);
        vp.setAdapter(mAdapter);
        vp.setCurrentItem(position);
        vp.setOffscreenPageLimit(0);
        vp.setOnPageChangeListener(new LoopViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The double modulo keeps the index within 0..max-1 even for a position past the
                // end or below zero: with 5 images, position 7 gives (5 + 2) % 5 = 2, and position
                // -1 gives (5 + -1) % 5 = 4.
                int max = mListData.size();
                mCurrentPosition = (max + position % max) % max;
                switchPoint(mCurrentPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Builds one page per list entry: a PhotoView with a progress bar and a failure label, into
     * which Glide loads the image.
     */
    public static class ImgPagerAdapter extends PagerAdapter {
        /**
         * Replaced in the constructor by the activity's own list reference, so getCount follows
         * mListData.
         */
        private ArrayList mListObj = new ArrayList();
        private ImagesActivity mActivity;

        public ImgPagerAdapter(ArrayList listObj, ImagesActivity activity) {
            mListObj = listObj;
            mActivity = activity;
        }

        @Override
        public int getCount() {
            return mListObj.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated page root as the key, so the key object and the
            // page view are the same instance.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Uses the same wrap as onPageSelected; with 3 entries, position 4 maps to index 1.
            int max = mListObj.size();
            int index = (max + position % max) % max;
            View convertView = LayoutInflater.from(mActivity).inflate(R.layout.viewpager_images, null);
            final PhotoView view = (PhotoView) convertView.findViewById(R.id.photoview);
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            final ProgressBar progressBar = (ProgressBar) convertView.findViewById(R.id.progressbar);
            // Each new page starts with the spinner shown and the failure text hidden until Glide
            // reports a result.
            progressBar.setVisibility(View.VISIBLE);
            final TextView tv = (TextView) convertView.findViewById(R.id.tv_failed);
            tv.setVisibility(View.GONE);
            String url = "";
            String path = "";
            // The type comes from the activity, so the cast below matches what init stored: a
            // String for TYPE_STRING, an ImageItem for TYPE_ITEM_IMAGE.
            switch (mActivity.mType) {
                case TYPE_STRING:
                    //String
                    url = (String) mListObj.get(index);
                    break;
                case TYPE_ITEM_IMAGE:
                    //ImageItem
                    url = ((ImageItem) mListObj.get(index)).getPath();
                    path = ((ImageItem) mListObj.get(index)).path;
                    break;
            }

            // The URL is tried first, and the path is loaded as a File only when the URL is empty;
            // for TYPE_STRING the path stays empty, so an empty URL entry loads nothing.
            if (!TextUtils.isEmpty(url)) {
                Glide.with(mActivity).load(url).into(new GlideDrawableImageViewTarget(view) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                        // Hides the spinner once the image is set; on failure the spinner is
                        // hidden and tv_failed is shown instead.
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        progressBar.setVisibility(View.GONE);
                        tv.setVisibility(View.VISIBLE);
                    }
                });
            }else if (!TextUtils.isEmpty(path)){
                // Local-file branch for an ImageItem whose getPath() is empty but whose path field
                // is set.
                Glide.with(mActivity).load(new File(path)).into(new GlideDrawableImageViewTarget(view){
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                    }
                });
            }
            // Attaches the page to the pager's container before returning it as the key.
            container.addView(convertView);
            return convertView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem returned for this position.
            container.removeView((View) object);
        }
    }

}
