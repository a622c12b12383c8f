/*
 * Configures the goods list screen for discounted goods: a title from the discount string
 * resource, product type "3", sort type "0", and null for pid, type, class id and the
 * classification list, with filtering off. Like the category screen it overrides
 * AbGoodsListActivity and puts back, cart and search buttons in the title bar. It keeps no goods
 * count, and every list response only hides objectImg.
 */
package com.project.fanthful.store;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.project.fanthful.R;
import com.project.fanthful.model.EventBusMsgModel;
import com.project.fanthful.network.Response.BigCategoryResponse;
import com.project.fanthful.network.Response.GoodListResponse;
import com.project.fanthful.search.SearchActivity;

import torvebex.md.com.mylibrary.views.title.MyTitle;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DisCountGoodListActivity extends AbGoodsListActivity {
    @Override
    protected void initTitle(MyTitle title) {
        title.setTitleName(getString(R.string.discount));
        title.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setRightButton(R.drawable.cart_icon_selector, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same cart event as the category screen, but this screen finishes without calling
                // hideWaitDialog first.
                EventBus.getDefault().post(new EventBusMsgModel("1",""));
                finish();

            }
        });
        title.setRightButton2(R.drawable.search_icon_selector, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(DisCountGoodListActivity.this, SearchActivity.class);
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
        // Product type "3", where the category screen sends an empty string.
        return "3";
    }

    @Override
    protected String getSortType() {
        return "0";
    }

    @Override
    protected String getPid() {
        // Pid, type and class id are all null here, where the category screen reads pid and
        // classid from the intent and fixes type at "1".
        return null;
    }

    @Override
    protected String getType() {
        return null;
    }

    @Override
    protected String getClassID() {
        return null;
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
    protected ArrayList<BigCategoryResponse.DataEntity.ClassificationListEntity> getObjectsList() {
        // No classification list is supplied for this screen.
        return null;
    }

    @Override
    protected void updatePage(GoodListResponse goodListResponse) {
        // Runs even for a null response, with no null check as in the category screen.
        objectImg.setVisibility(View.GONE);
    }

    @Override
    public String getGoodCount() {
        // No count is tracked, so getGoodCount always returns null.
        return null;
    }
}
