/*
 * Configures the shared goods-list screen from AbGoodsListActivity for upcoming-sale goods. It
 * does this by answering the base class's hook methods with fixed values. The title bar gets a
 * back button, a cart button and a search button. The category filters are switched off, and the
 * object image is hidden after each page update.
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

public class WillSaleGoodListActivity extends AbGoodsListActivity {

    @Override
    protected void initTitle(MyTitle title) {
        title.setTitleName(getString(R.string.will_sale));
        title.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Posts an EventBusMsgModel with "1" and an empty second value before finishing, so any
        // subscriber gets the message while this screen closes.
        title.setRightButton(R.drawable.cart_icon_selector, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventBusMsgModel("1", ""));
                finish();
            }
        });
        title.setRightButton2(R.drawable.search_icon_selector, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens search on top of this screen without finishing it, so back returns here.
                Intent intent = new Intent(WillSaleGoodListActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected Activity getContext() {
        return this;
    }

    /**
     * The fixed values from here to getClassID go to the base class unchanged; pid and class id
     * are empty strings.
     */
    @Override
    protected String getProType() {
        return "4";
    }

    @Override
    protected String getSortType() {
        return "0";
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

    /**
     * Returns null rather than a count string.
     */
    @Override
    public String getGoodCount() {
        return null;
    }

    /**
     * Both filter switches are off, and getObjectsList returns null.
     */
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
        return null;
    }

    /**
     * Hides the base class's objectImg after every response, and the response itself is not read.
     */
    @Override
    protected void updatePage(GoodListResponse response) {
        objectImg.setVisibility(View.GONE);
    }
}
