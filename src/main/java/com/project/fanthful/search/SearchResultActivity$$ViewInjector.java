/*
 * Binds the search result screen's views to its fields: inject looks up each required view by id
 * in source through the finder and casts it into the matching field of target, and reset nulls the
 * same fields. The search_cancle view is stored in two fields, cancelImg and searchCancle. inject
 * has to run before the activity reads any of these fields.
 */
package com.project.fanthful.search;

import android.view.View;

import butterknife.ButterKnife;

import com.project.fanthful.R;

public class SearchResultActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.project.fanthful.search.SearchResultActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the string names the
    // affected fields in its message.
    view = finder.findRequiredView(source, R.id.search_cancle, "field 'cancelImg' and field 'searchCancle'");
    target.cancelImg = (android.widget.ImageView) view;
    target.searchCancle = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.search_tv, "field 'searchTv'");
    target.searchTv = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.empty_tv, "field 'empty_tv'");
    target.empty_tv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.mRecycleListView, "field 'mRecycleListView'");
    target.mRecycleListView = (android.support.v7.widget.RecyclerView) view;
    view = finder.findRequiredView(source, R.id.mSuperSwipeRefreshLayout, "field 'mSuperSwipeRefreshLayout'");
    target.mSuperSwipeRefreshLayout = (com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout) view;
  }

  /**
   * Sets every field that inject assigned back to null, which drops the activity's references to
   * the views.
   */
  public static void reset(com.project.fanthful.search.SearchResultActivity target) {
    target.cancelImg = null;
    target.searchCancle = null;
    target.searchTv = null;
    target.searchEt = null;
    target.empty_tv = null;
    target.mRecycleListView = null;
    target.mSuperSwipeRefreshLayout = null;
  }
}
