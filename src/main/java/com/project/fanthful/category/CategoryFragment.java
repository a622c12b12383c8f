/*
 * Shows a two-level product category browser: a list of top-level categories and, for the selected
 * one, a grid of subcategories plus a banner image. On creation the fragment requests the
 * top-level list, marks the first entry and requests its subcategories; tapping another entry
 * repeats the subcategory request for that position. Each subcategory reply picks one of two grids
 * by the entry's type and rebuilds the banner from the matching entry's image. Callbacks check
 * lvTopicName for null because onDestroy clears the injected views.
 */
package com.project.fanthful.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.project.fanthful.R;
import com.project.fanthful.category.categorylist.GridChildCategoryAdapter;
import com.project.fanthful.category.categorylist.GridChildTopicAdapter;
import com.project.fanthful.category.categorylist.TopicAdapter;
import com.project.fanthful.network.Response.BigCategoryResponse;
import com.project.fanthful.network.Response.SmallCategoryResponse;
import com.project.fanthful.network.request.CategoryRequest;
import com.project.fanthful.search.SearchActivity;
import com.project.fanthful.utils.ToastUtils;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import torvebex.md.com.mylibrary.BaseFragment;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.views.scroView.NoScroolGridView;
import torvebex.md.com.mylibrary.views.title.MyTitle;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseFragment {


    /**
     * Set from the top-level reply; positions in this list match the rows of lvTopicName, which is
     * why a tapped position indexes it directly.
     */
    private ArrayList<BigCategoryResponse.DataEntity.ClassificationListEntity> currentBigCategoryList;
    private GridChildCategoryAdapter mCategoryAdapter;
    private TopicAdapter mTopicAdapter;
    private GridChildTopicAdapter mChidTopicAdapter;
    /**
     * Reused buffer returned by getSubClassificationList; every call clears and refills this same
     * instance, so a grid adapter built from an earlier reply holds a reference to a list that
     * later calls overwrite.
     */
    ArrayList<SmallCategoryResponse.DataEntity.SubListEntiry.ThemeTypeSonListBean.ThemeTypeListBean> subClassificationList = new ArrayList<>();

    @InjectView(R.id.category_title)
    MyTitle title;
    @InjectView(R.id.banner_guide_content)
    Banner banner;

    @InjectView(R.id.lv_topic_name)
    ListView lvTopicName;

    @InjectView(R.id.lv_child_topic)
    NoScroolGridView lvChildTopic;


    @InjectView(R.id.lv_child_category)
    NoScroolGridView lvChildCategory;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout parameters are not resolved against a
        // container; injection must follow before initTitle and the listener touch the fields.
        View view = inflater.inflate(R.layout.fragment_category, null);
        ButterKnife.inject(this, view);
        initTitle();
        // Starts the top-level request; its reply fills currentBigCategoryList and chains the
        // first subcategory request.
        sendRequestBigCategory();
        initListener();
        return view;
    }

    private void initListener() {

        lvTopicName.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Selection moves to the tapped row before the data check; the adapter exists
                // whenever rows are shown, since it is set only together with a non-empty list.
                mTopicAdapter.setSelectPos(position);

                if (currentBigCategoryList != null && currentBigCategoryList.size() > 0) {
                    // The classID and type of the tapped entry become the subcategory request's
                    // parameters; type later decides which grid the reply fills.
                    String classID = currentBigCategoryList.get(position).getClassID();

                    String type = currentBigCategoryList.get(position).getType();

                    //二级分类的筛选条件传值
                    sendRequestSmallCategory(classID, type);
                }
            }
        });
    }

    private void initTitle() {
        title.setTitleName("分类");
        title.setRightButton(R.drawable.home_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });
    }


    /**
     * 初始化轮播图相关
     */
    private void initBanner(List<String> showBannerList) {
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);

        // The banner passes each image path here; an empty or null path shows the bundled default,
        // otherwise Picasso loads the URL with the same default as placeholder while loading.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {

                // Paths come from getBannerUrl, which returns an empty string when no entry
                // matches, so that case lands here.
                if (TextUtils.isEmpty((CharSequence) path)) {
                    imageView.setImageResource(R.drawable.category_default);
                } else {

                    Picasso.with(context)
                            .load((String) path)
                            .placeholder(R.drawable.category_default)
                            .into(imageView);

                }

            }
        });

        banner.setImages(showBannerList);
        banner.setBannerAnimation(Transformer.Default);
        // Pages advance automatically every 1500 milliseconds; start is called after all settings
        // so they are in place when the banner begins.
        banner.isAutoPlay(true);
        banner.setDelayTime(1500);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the injected views through the generated reset, including lvTopicName, which the
        // request callbacks test to ignore replies that come back afterwards.
        ButterKnife.reset(this);
    }

    //一级分类
    private void sendRequestBigCategory() {
        CategoryRequest.getBigCategory(new MDBaseResponseCallBack<BigCategoryResponse>() {
            @Override
            public void onError(Exception e) {
                // A reply that arrives after onDestroy reset the views is dropped.
                if (lvTopicName == null) {
                    return;
                }
                baseActivity.hideWaitDialog();
                ToastUtils.showShort(getString(R.string.error_internet));
            }

            @Override
            public void onResponse(BigCategoryResponse response) {
                // A reply that arrives after onDestroy reset the views is dropped.
                if (lvTopicName == null) {
                    return;
                }

                if (response != null && response.getData() != null) {


                    // The entries come from getThemeTypeList of the reply data and are kept for
                    // later taps.
                    currentBigCategoryList = response.getData().getThemeTypeList();
                    if (currentBigCategoryList != null && currentBigCategoryList.size() > 0) {
                        // The first entry is marked selected before the adapter is built and its
                        // subcategories are requested at once, so the screen opens on entry 0
                        // without a tap.
                        currentBigCategoryList.get(0).setSelect(true);
                        mTopicAdapter = new TopicAdapter(getActivity(), currentBigCategoryList);
                        lvTopicName.setAdapter(mTopicAdapter);

                        String classID = currentBigCategoryList.get(0).getClassID();
                        String type = currentBigCategoryList.get(0).getType();

                        sendRequestSmallCategory(classID, type);

                    } else {
                        // An empty top-level list only shows a toast; the grids and banner stay
                        // unset.
                        ToastUtils.showShort(getString(R.string.error_data));
                    }


                } else {
                    ToastUtils.showShort(getString(R.string.error_data));
                }
                // Reached on every path that passes the null check, after the data has been
                // applied or the toast shown.
                baseActivity.hideWaitDialog();
            }
        });


    }

    //二级分类
    private void sendRequestSmallCategory(final String classId, final String type) {
        CategoryRequest.getSmallCategory(classId, type, new MDBaseResponseCallBack<SmallCategoryResponse>() {
            @Override
            public void onError(Exception e) {
                // A reply that arrives after onDestroy reset the views is dropped.
                if (lvTopicName == null) {
                    return;
                }
                baseActivity.hideWaitDialog();
                ToastUtils.showShort(getString(R.string.error_internet));
            }

            @Override
            public void onResponse(final SmallCategoryResponse response) {
                // A reply that arrives after onDestroy reset the views is dropped.
                if (lvTopicName == null) {
                    return;
                }

                if (response != null && response.getData() != null) {

                    List<String> path = new ArrayList<>();

                    baseActivity.hideWaitDialog();

                    //品牌
                    if (type.equals("1")) {

                        // Type "1" fills lvChildCategory and hides lvChildTopic; any other type
                        // fills lvChildTopic, passing the class id as an extra argument, and hides
                        // lvChildCategory, so only one grid is visible at a time.
                        mCategoryAdapter = new GridChildCategoryAdapter(type, getActivity(), getSubClassificationList(classId, response.getData()), currentBigCategoryList);

                        lvChildCategory.setAdapter(mCategoryAdapter);

                        lvChildCategory.setVisibility(View.VISIBLE);
                        lvChildTopic.setVisibility(View.GONE);

                        //主题分类
                    } else {
                        mChidTopicAdapter = new GridChildTopicAdapter(type, classId, getActivity(), getSubClassificationList(classId, response.getData()), currentBigCategoryList);
                        lvChildTopic.setAdapter(mChidTopicAdapter);

                        lvChildTopic.setVisibility(View.VISIBLE);
                        lvChildCategory.setVisibility(View.GONE);

                    }



                    //广告栏
                    path.add(getBannerUrl(classId, response.getData()));
                    // The banner always gets a one-element list; if no entry matches classId that
                    // element is an empty string and the default image appears.
                    initBanner(path);

                } else {
                    ToastUtils.showShort(getString(R.string.error_data));
                }

                baseActivity.hideWaitDialog();
            }
        });


    }


    /**
     * Finds the reply entry whose classID equals classId and returns its app image URL, or an
     * empty string for null data, an empty classId, an empty list or no match.
     */
    String getBannerUrl(String classId, SmallCategoryResponse.DataEntity dataEntity) {
        String dataUrl = "";

        if (dataEntity == null || TextUtils.isEmpty(classId)) {
            return dataUrl;
        }


        List<SmallCategoryResponse.DataEntity.SubListEntiry> themeTypeList = dataEntity.getThemeTypeList();

        if (themeTypeList == null || themeTypeList.size() == 0) {

            return dataUrl;
        }


        int len = themeTypeList.size();
        SmallCategoryResponse.DataEntity.SubListEntiry matchedEntity = null;

        // The loop does not stop at a match, so the last matching entry wins; with classIDs 5, 7,
        // 5 and classId 5, the third entry's image is used.
        for (int i = 0; i < len; i++) {

            if (classId.equals(themeTypeList.get(i).getClassID())) {
                matchedEntity = themeTypeList.get(i);
            }
        }


        //获取广告栏URl
        dataUrl = matchedEntity == null ? "" : matchedEntity.getAppImg();


        return dataUrl;
    }


    /**
     * Flattens the subcategories of the entry matching classId: for each of its son lists with a
     * non-null inner list, all items are appended in order, so inner lists of 2 and 3 items give
     * 5. Every early return yields the cleared, empty buffer.
     */
    List<SmallCategoryResponse.DataEntity.SubListEntiry.ThemeTypeSonListBean.ThemeTypeListBean> getSubClassificationList(String classId, SmallCategoryResponse.DataEntity dataEntity) {
        subClassificationList.clear();

        if (dataEntity == null || TextUtils.isEmpty(classId)) {
            return subClassificationList;
        }

        // 这是一个list
        List<SmallCategoryResponse.DataEntity.SubListEntiry> themeTypeList = dataEntity.getThemeTypeList();

        //  List的长度为0 或者 null
        if (themeTypeList == null || themeTypeList.size() == 0) {
            return subClassificationList;
        }

        int len = themeTypeList.size();
        SmallCategoryResponse.DataEntity.SubListEntiry matchedEntity = null;

        //遍历每一个themeType
        for (int i = 0; i < len; i++) {

            SmallCategoryResponse.DataEntity.SubListEntiry subList = themeTypeList.get(i);

            // 选择某一类比如搞笑主题类
            if (classId.equals(subList.getClassID())) {
                // As in getBannerUrl, later matches replace earlier ones.
                matchedEntity = subList;
            }
        }


        if (matchedEntity == null) {
            return subClassificationList;
        }

        //获取ThemeTypeSonListBean

        List<SmallCategoryResponse.DataEntity.SubListEntiry.ThemeTypeSonListBean> themeTypeSonList = matchedEntity.getThemeTypeSonList();
        if (themeTypeSonList == null) {
            return subClassificationList;
        }
        for (int i = 0; i < themeTypeSonList.size(); i++) {
            // A son entry whose inner list is null is skipped rather than added.
            if (themeTypeSonList.get(i).getThemeTypeList() != null) {
                subClassificationList.addAll(themeTypeSonList.get(i).getThemeTypeList());
            }

        }
        return subClassificationList;
    }
}
