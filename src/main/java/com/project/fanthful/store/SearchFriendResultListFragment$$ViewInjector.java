/*
 * Binds the four view fields of SearchFriendResultListFragment from a root view and clears them
 * again, so the fragment can drop its view references when its view is destroyed.
 */
package com.project.fanthful.store;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.project.fanthful.R;

import torvebex.md.com.mylibrary.views.scroView.NoScroolListView;

public class SearchFriendResultListFragment$$ViewInjector {
  /**
   * Looks up each id with findRequiredView, which fails when the id is absent and uses the quoted
   * field description in its message, then casts the view to the field's type.
   */
  public static void inject(ButterKnife.Finder finder, final SearchFriendResultListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goodSearchFriendListview, "field 'goodSearchFriendListview'");
    target.goodSearchFriendListview = (NoScroolListView) view;
    view = finder.findRequiredView(source, R.id.ll_search_friends, "field 'llSearchFriends'");
    target.llSearchFriends = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.empt_result, "field 'empt_result'");
    target.empt_result = (TextView) view;
  }

  /**
   * Nulls the same four fields that inject sets, so no destroyed view stays reachable through the
   * fragment.
   */
  public static void reset(SearchFriendResultListFragment target) {
    target.goodSearchFriendListview = null;
    target.llSearchFriends = null;
    target.tv_title = null;
    target.empt_result = null;
  }
}
