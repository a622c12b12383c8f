/*
 * Inflates a layout holding a title image and a NoScroolListView into this RelativeLayout, then
 * fills the list with banner entries through a MainGoodsListAdapter. Both constructors run init,
 * so the child views are found before callers use setImgTitle or setData.
 */
package com.project.fanthful.view.maingoodlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.project.fanthful.R;
import com.project.fanthful.network.Response.HomeResponse;

import torvebex.md.com.mylibrary.views.scroView.NoScroolListView;

import java.util.List;

public class MainGoodListView extends RelativeLayout {
    private Context context;
    private View mView;
    private NoScroolListView listview;
    private ImageView title_img;

    public MainGoodListView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MainGoodListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // With attachToRoot true the layout is added to this view, and the returned mView is this
        // view itself, so the lookups below search the inflated children.
        mView = LayoutInflater.from(context).inflate(R.layout.view_main_good_listview, this, true);
        title_img = (ImageView) mView.findViewById(R.id.title_img);
        listview = (NoScroolListView) mView.findViewById(R.id.listview);
    }

    public void setImgTitle(int res) {
        // -1 means no title image
        if (res != -1) {
            title_img.setImageResource(res);
        }
    }

    public void setData(List<HomeResponse.DataEntity.BannerListEntity> list) {
        // Each call makes a new adapter that replaces the previous one; setting no data leaves the
        // list empty.
        MainGoodsListAdapter adapter = new MainGoodsListAdapter(context, list);
        listview.setAdapter(adapter);
    }
}
