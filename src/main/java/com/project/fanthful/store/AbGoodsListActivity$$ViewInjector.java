/*
 * Looks up the five views that AbGoodsListActivity uses by id and assigns them to its fields: the
 * title, an image, the product RecyclerView, the refresh layout and the filter view. No click
 * listeners are attached. findRequiredView raises an error naming the field when an id is missing,
 * and reset sets all five fields back to null.
 */
package com.project.fanthful.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.project.fanthful.R;
import com.project.fanthful.view.filterview.FilterView;

import torvebex.md.com.mylibrary.views.title.MyTitle;

/**
 * Class injector for the AbGoodsListActivity class.
 */
public class AbGoodsListActivity$$ViewInjector {

  /**
   * Runs from ButterKnife.inject in AbGoodsListActivity.onCreate, before initView reads these
   * fields.
   */
  public static void inject(final ButterKnife.Finder finder, final AbGoodsListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
      target.title = (MyTitle) view;
    view = finder.findRequiredView(source, R.id.objectImg, "field 'objectImg'");
      target.objectImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.mRecycleListView, "field 'mRecycleListView'");
      target.mRecycleListView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.mSuperSwipeRefreshLayout, "field 'mSuperSwipeRefreshLayout'");
      target.mSuperSwipeRefreshLayout = (SuperSwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.filterView, "field 'filterView'");
      target.filterView = (FilterView) view;
  }

  /**
   * Clears every field that inject set, in the same set of five.
   */
  public static void reset(AbGoodsListActivity target) {
      target.title = null;
      target.objectImg = null;
      target.mRecycleListView = null;
      target.mSuperSwipeRefreshLayout = null;
      target.filterView = null;
    }
}
