/*
 * Copies the category screen's views out of an inflated layout into the fragment's package-visible
 * fields and clears them again; inject must run before the fragment touches those views, and reset
 * returns all five fields to null.
 */
package com.project.fanthful.category;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.project.fanthful.R;
import com.youth.banner.Banner;

import torvebex.md.com.mylibrary.views.scroView.NoScroolGridView;
import torvebex.md.com.mylibrary.views.title.MyTitle;

public class CategoryFragment$$ViewInjector {


    /**
     * Each lookup uses ButterKnife's required form, which throws with the quoted field description
     * if the id is absent from source; the cast that follows fails if the layout holds a different
     * view type.
     */
    public static void inject(ButterKnife.Finder finder, final com.project.fanthful.category.CategoryFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source,R.id.category_title, "field 'title'");
        target.title = (MyTitle) view;
        view = finder.findRequiredView(source, R.id.banner_guide_content, "field 'banner'");
        target.banner = (Banner) view;
        view = finder.findRequiredView(source, R.id.lv_topic_name, "field 'lvTopicName'");
        target.lvTopicName = (ListView) view;


        view = finder.findRequiredView(source, R.id.lv_child_topic, "field 'lvChildTopic'");
        target.lvChildTopic = (NoScroolGridView) view;

        view = finder.findRequiredView(source, R.id.lv_child_category, "field 'lvChildCategory'");
        target.lvChildCategory = (NoScroolGridView) view;
    }

    public static void reset(com.project.fanthful.category.CategoryFragment target) {
        target.title = null;
        target.banner = null;

        target.lvTopicName = null;
        target.lvChildTopic = null;
        target.lvChildCategory = null;
    }
}
