/*
 * Binds the search screen's views onto the activity's fields and routes clicks on the two image
 * buttons to the activity's shared click handler. A reset method drops those references again. The
 * cast types here must match the field types declared in the activity. Every id is looked up as
 * required, so a layout missing any of them fails during injection rather than later.
 */
package com.project.fanthful.search;

import android.view.View;

import butterknife.ButterKnife;

import com.project.fanthful.R;

// Generated code from Butter Knife. Do not modify!
public class SearchActivity$$ViewInjector {
  /**
   * Each lookup passes a description naming the field and, where present, the method; the finder
   * uses it when a required view is absent. Both clickable views forward the same View, so onClick
   * can branch on its id.
   */
  public static void inject(final ButterKnife.Finder finder, final com.project.fanthful.search.SearchActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_tv, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
            android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.search_cancle, "field 'search_cancle' and method 'onClick'");
    target.search_cancle = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
            android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.near_search_grid, "field 'nearSearchGrid'");
    target.nearSearchGrid = (torvebex.md.com.mylibrary.views.scroView.NoScroolGridView) view;
    view = finder.findRequiredView(source, R.id.guess_search_grid, "field 'guessSearchGrid'");
    target.guessSearchGrid = (torvebex.md.com.mylibrary.views.scroView.NoScroolGridView) view;
    view = finder.findRequiredView(source, R.id.search_pair_lv, "field 'searchPairLv'");
    target.searchPairLv = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.recommend_linear, "field 'recommendLinear'");
    target.recommendLinear = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = (android.widget.EditText) view;
  }

  /**
   * Sets all eight bound fields to null, including the two that carry click listeners.
   */
  public static void reset(com.project.fanthful.search.SearchActivity target) {
    target.tvSearch = null;
    target.search_cancle = null;
    target.tv_content = null;
    target.nearSearchGrid = null;
    target.guessSearchGrid = null;
    target.searchPairLv = null;
    target.recommendLinear = null;
    target.searchEt = null;
  }
}
