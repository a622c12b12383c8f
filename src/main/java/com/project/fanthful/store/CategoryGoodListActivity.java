/*
 * Configures a goods list screen for one category from the launch intent: the title, pid, classid
 * and classification list are read from intent extras, while product type, sort type and type are
 * fixed values. It overrides the hooks of AbGoodsListActivity and wires back, cart and search
 * buttons into the title bar. updatePage keeps the page total count from each non-null list
 * response as text, so getGoodCount can return it later.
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

public class CategoryGoodListActivity extends AbGoodsListActivity{
    /**
     * Page total count of the last non-null response, held as text; null until such a response
     * arrives.
     */
    private String goodCount;
    @Override
    protected void initTitle(MyTitle title) {
        // getStringExtra gives null when the launcher put no "title" extra.
        title.setTitleName(getIntent().getStringExtra("title"));
        title.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setRightButton(R.drawable.cart_icon_selector, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts an EventBusMsgModel built from "1" and an empty string on the default bus,
                // then hides the wait dialog and closes this screen.
                EventBus.getDefault().post(new EventBusMsgModel("1",""));
                hideWaitDialog();
                finish();
            }
        });
        title.setRightButton2(R.drawable.search_icon_selector, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(CategoryGoodListActivity.this, SearchActivity.class);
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
        // Empty product type here, where the discount screen sends "3".
        return "";
    }

    @Override
    protected String getSortType() {
        return "0";
    }

    @Override
    protected String getPid() {
        return getIntent().getStringExtra("pid");
    }

    @Override
    protected String getType() {
        // Type is fixed at "1" while pid and class id come from the intent.
        return "1";
    }

    @Override
    protected String getClassID() {
        return getIntent().getStringExtra("classid");
    }

    @Override
    protected boolean isNeedFilter() {
        // The filter is enabled, but isNeedFilterForOneRight below stays off.
        return true;
    }

    @Override
    protected boolean isNeedFilterForOneRight() {
        return false;
    }

    @Override
    protected void updatePage(GoodListResponse goodListResponse) {
        if (goodListResponse != null){
            // Concatenation with "" stores the count's string form, e.g. a count of 42 becomes
            // "42"; getData() must be non-null here or this line throws.
            goodCount = "" + goodListResponse.getData().getPageTotalCount();
            // objectImg is a field of AbGoodsListActivity and is hidden once any non-null response
            // arrives.
            objectImg.setVisibility(View.GONE);

        }
    }
    @Override
    public String getGoodCount() {
        return goodCount;
    }
    @Override
    public ArrayList<BigCategoryResponse.DataEntity.ClassificationListEntity> getObjectsList() {
        // The cast to ArrayList is checked at run time, but the element type is not; a missing
        // extra yields null.
        return (ArrayList<BigCategoryResponse.DataEntity.ClassificationListEntity>) getIntent().getSerializableExtra("classificationListEntityList");
    }
}
