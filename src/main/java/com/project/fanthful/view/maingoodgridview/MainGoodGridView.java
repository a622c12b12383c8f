/*
 * Wraps a title image above a non-scrolling product grid. setData replaces the grid's contents and
 * setImgTitle changes the header image.
 */
package com.project.fanthful.view.maingoodgridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.project.fanthful.R;
import com.project.fanthful.network.Response.GoodListResponse;

import torvebex.md.com.mylibrary.views.scroView.NoScroolGridView;

import java.util.List;

public class MainGoodGridView extends RelativeLayout {

    private NoScroolGridView gridview;
    private ImageView title_img;
    private MainGoodsGridAdapter adapter;
    private Context context;
    private View mView;

    public MainGoodGridView(Context context) {
        super(context);
        this.context = context;
        init();
    }
    public MainGoodGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        mView = LayoutInflater.from(context).inflate(R.layout.view_main_good_gridview,this,true);
        title_img = (ImageView) mView.findViewById(R.id.title_img);
        gridview = (NoScroolGridView) mView.findViewById(R.id.gridview);


        adapter = new MainGoodsGridAdapter(context);
        gridview.setAdapter(adapter);
    }

    /**
     * A value of -1 keeps the current title image; any other value is used as a drawable resource
     * id.
     */
    public void setImgTitle(int resId){
        if(resId!=-1){
            title_img.setImageResource(resId);
        }

    }


    public void setData(List<GoodListResponse.DataEntity.ProListEntity> list){
        // clear does not notify the grid by itself, so the notify inside addData refreshes it once
        // with the new list.
        adapter.clear();
        adapter.addData(list);

    }


}
