/*
 * Configures the goods list inherited from WillSaleGoodListActivity through its hook methods, with
 * fixed values: pro type "1", sort "0", type "1", empty pid and class id, and both filters off.
 * initTitle builds a title bar with back, cart and search buttons. updatePage does nothing but
 * hide the inherited objectImg.
 */
package com.project.fanthful.store;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.project.fanthful.R;
import com.project.fanthful.model.EventBusMsgModel;
import com.project.fanthful.network.Response.GoodListResponse;
import com.project.fanthful.search.SearchActivity;

import torvebex.md.com.mylibrary.views.title.MyTitle;

import org.greenrobot.eventbus.EventBus;

/**
 * 最新上架界面
 */
public class NewGoodsListActivity extends WillSaleGoodListActivity {

    @Override
    protected void initTitle(MyTitle myTitle) {
        myTitle.setTitleName(getString(R.string.new_arrive));
        myTitle.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        myTitle.setRightButton(R.drawable.cart_icon_selector, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts an EventBusMsgModel with code "1" to the default bus, so subscribers
                // receive it before this screen closes.
                EventBus.getDefault().post(new EventBusMsgModel("1", ""));
                finish();
            }
        });
        myTitle.setRightButton2(R.drawable.search_icon_selector, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewGoodsListActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected Activity getContext() {
        return this;
    }

    @Override
    protected String getProType() {
        return "1";
    }

    @Override
    protected String getSortType() {
        //商品显示排序 0:最新
        return "0";
    }

    @Override
    protected boolean isNeedFilter() {
        return false;
    }

    @Override
    protected boolean isNeedFilterForOneRight() {
        return false;
    }

    @Override
    protected String getPid() {
        return "";
    }

    @Override
    protected String getType() {
        return "1";
    }

    @Override
    protected String getClassID() {
        return "";
    }

    @Override
    protected void updatePage(GoodListResponse response) {
        objectImg.setVisibility(View.GONE);
    }

    @Override
    public String getGoodCount() {
        // Returns null rather than a count string.
        return null;
    }
}
