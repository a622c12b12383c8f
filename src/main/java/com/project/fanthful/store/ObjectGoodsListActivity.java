/*
 * Shows the goods of one theme inside a larger category and lets the user switch to a sibling
 * theme from a popup under the title. It extends AbGoodsListActivity and fills in the query values
 * that class asks for: a fixed sort "0", a type "2", the parent id and the current classId. The
 * theme entity comes from the intent's "SubListEntity" extra. initTitle runs its setup only once,
 * then requests the small-category data and fills subClassificationList in place. Picking a theme
 * in the popup replaces classId and reloads from page 0. updatePage stores the page count reported
 * by each response and shows the banner image.
 */
package com.project.fanthful.store;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.android.sohu.sdk.common.toolbox.StringUtils;
import com.bumptech.glide.Glide;
import com.project.fanthful.R;
import com.project.fanthful.model.EventBusMsgModel;
import com.project.fanthful.network.Response.BigCategoryResponse;
import com.project.fanthful.network.Response.GoodListResponse;
import com.project.fanthful.network.Response.SmallCategoryResponse;
import com.project.fanthful.network.request.CategoryRequest;
import com.project.fanthful.search.SearchActivity;
import com.project.fanthful.utils.ActivityManageUtils;
import com.project.fanthful.utils.ToastUtils;
import com.project.fanthful.view.PopUpWindowUtils;

import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.views.title.MyTitle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ObjectGoodsListActivity extends AbGoodsListActivity {
    /**
     * Starts as the intent entity's class id and is overwritten when a theme is picked in the
     * popup, so getClassID and the base class's later requests follow the pick.
     */
    String classId;
    private String goodCount;
    /**
     * Guards initTitle, so repeated calls do not register the activity again, send the category
     * request again or rebind the title buttons.
     */
    boolean isInitTitle = false;
    /**
     * The same instance is handed to the popup, so refills by getSubClassificationList show up
     * there; it stays empty until the category request succeeds.
     */
    ArrayList<SmallCategoryResponse.DataEntity.SubListEntiry.ThemeTypeSonListBean.ThemeTypeListBean> subClassificationList = new ArrayList<SmallCategoryResponse.DataEntity.SubListEntiry.ThemeTypeSonListBean.ThemeTypeListBean>();

    @Override
    protected void initTitle(MyTitle title) {
        if (isInitTitle){
            return;
        }
        ActivityManageUtils.getInstance().add(this);
        classId = getSubListEntity().getClassID();
        title.setBackgroundColor(getResources().getColor(R.color.black));
        title.setTextColor(getResources().getColor(R.color.white));
        // 点标题弹出同一大分类下的专题，可换一个看
        title.setTitleName(getSubListEntity().getClassName(), R.drawable.ui_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the category request has not returned or found no match, the popup gets an
                // empty list.
                PopUpWindowUtils.showMoreObjectPopUpWindow(view, ObjectGoodsListActivity.this, subClassificationList, mOnClickMoreObject);
            }
        });
        // The parent id goes in as the request's class id, and getSubClassificationList then uses
        // that same value to choose which returned group supplies the sibling themes.
        sendRequestObjextList(getPid(), getType());
        title.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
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
                Intent intent = new Intent(ObjectGoodsListActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        });
        isInitTitle=true;
    }

    @Override
    protected Activity getContext() {
        return this;
    }

    @Override
    protected String getProType() {
        return "";
    }

    @Override
    protected String getSortType() {
        return "0";
    }

    @Override
    protected String getPid() {
        return getSubListEntity().getPid();
    }

    /**
     * The same "2" is also sent as the type of the small-category request made in initTitle.
     */
    @Override
    protected String getType() {
        return "2";
    }

    @Override
    protected String getClassID() {
        return classId;
    }

    @Override
    protected boolean isNeedFilter() {
        return true;
    }

    @Override
    protected boolean isNeedFilterForOneRight() {
        return true;
    }


    @Override
    protected ArrayList<BigCategoryResponse.DataEntity.ClassificationListEntity> getObjectsList() {
        return null;
    }


    /**
     * The wait dialog is hidden on both paths, and errors only show a toast, leaving
     * subClassificationList as it was.
     */
    private void sendRequestObjextList(final String ClassID, final String type) {
        showWaitDialog();
        CategoryRequest.getSmallCategory(ClassID, type, new MDBaseResponseCallBack<SmallCategoryResponse>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();
                ToastUtils.showShort(getString(R.string.error_internet));
            }

            @Override
            public void onResponse(SmallCategoryResponse response) {
                if (response != null && response.getData() != null) {
                    getSubClassificationList(ClassID, response.getData());
                }
                // Runs after the null checks, so the dialog closes even when the response or its
                // data is null.
                hideWaitDialog();
            }
        });
    }


    /**
     * Reads the extra again on every call, so initTitle and getPid need the "SubListEntity" extra
     * to be present.
     */
    public SmallCategoryResponse.DataEntity.SubListEntiry.ThemeTypeSonListBean.ThemeTypeListBean getSubListEntity() {
        return (SmallCategoryResponse.DataEntity.SubListEntiry.ThemeTypeSonListBean.ThemeTypeListBean) getIntent().getSerializableExtra("SubListEntity");
    }


    @Override
    protected void updatePage ( GoodListResponse response){
        // Only the response itself is null-checked, so getData must be non-null here; a page total
        // of 37 makes goodCount "37", and getGoodCount returns null until the first page arrives.
        if (response != null) {
            goodCount = "" + response.getData().getPageTotalCount();
            objectImg.setVisibility(View.VISIBLE);
            String bannerUrl = response.getData().getBannerImgUrl();
            // A non-blank URL loads through Glide with the default banner as placeholder, and a
            // blank or null URL sets that default image directly.
            if (StringUtils.isNotBlank(bannerUrl)) {
                Glide.with(this).load(bannerUrl).placeholder(R.drawable.object_banner_default).into(objectImg);
            } else {
                objectImg.setImageResource(R.drawable.object_banner_default);
            }
        }
    }

    @Override
    public String getGoodCount() {
        return goodCount;
    }

    /**
     * Clears first so each response replaces the earlier themes, and it returns the list unchanged
     * but empty when the data, the id, the groups, the matching group or its son list is missing.
     */
    private List<SmallCategoryResponse.DataEntity.SubListEntiry.ThemeTypeSonListBean.ThemeTypeListBean> getSubClassificationList(String classId, SmallCategoryResponse.DataEntity dataEntity) {
        subClassificationList.clear();
        if (dataEntity == null || TextUtils.isEmpty(classId)) {
            return subClassificationList;
        }
        List<SmallCategoryResponse.DataEntity.SubListEntiry> themeTypeList = dataEntity.getThemeTypeList();
        int len;
        if (themeTypeList == null || themeTypeList.size() == 0) {
            return subClassificationList;
        }
        len = themeTypeList.size();
        SmallCategoryResponse.DataEntity.SubListEntiry getedThemeTypeSonEntity = null;
        // There is no break, so the last matching group wins; if groups 1 and 3 both match, group
        // 3's themes are used.
        for (int i = 0; i < len; i++) {
            SmallCategoryResponse.DataEntity.SubListEntiry themeTypeSonEntity = themeTypeList.get(i);
            if (classId.equals(themeTypeSonEntity.getClassID())) {
                getedThemeTypeSonEntity = themeTypeSonEntity;
            }
        }
        if (getedThemeTypeSonEntity == null) {
            return subClassificationList;
        }
        List<SmallCategoryResponse.DataEntity.SubListEntiry.ThemeTypeSonListBean> themeTypeSonList = getedThemeTypeSonEntity.getThemeTypeSonList();
        if (themeTypeSonList == null) {
            return subClassificationList;
        }
        // Flattens the theme lists of every son into one list and skips sons whose list is null.
        for (int i = 0; i < themeTypeSonList.size(); i++) {
            if (themeTypeSonList.get(i).getThemeTypeList() != null)
                subClassificationList.addAll(themeTypeSonList.get(i).getThemeTypeList());
        }
        return subClassificationList;
    }



    /**
     * title, currentPage and sendRequest belong to the base class; resetting the page to 0 makes
     * the new theme load from its first page.
     */
    private PopUpWindowUtils.OnClickMoreObject mOnClickMoreObject = new PopUpWindowUtils.OnClickMoreObject() {
        @Override
        public void onClick(SmallCategoryResponse.DataEntity.SubListEntiry.ThemeTypeSonListBean.ThemeTypeListBean model) {
            classId = model.getClassID();
            title.setTitleName(model.getClassName());
            currentPage = 0;
            sendRequest(currentPage);
        }


    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the one-time setup guard once the activity is destroyed.
        isInitTitle = false;
    }
}
