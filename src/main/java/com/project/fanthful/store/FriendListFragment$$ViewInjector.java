/*
 * Binds the six view fields of FriendListFragment and clears them again. inject looks up each id
 * under source through the ButterKnife finder, which fails with a message naming the field when a
 * required view is missing, and casts the view to the field's type. reset sets all six fields back
 * to null. The fragment triggers inject right after inflating its layout and reset in
 * onDestroyView.
 */
package com.project.fanthful.store;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.project.fanthful.R;

import torvebex.md.com.mylibrary.views.DefaultErrorMaskView;
import torvebex.md.com.mylibrary.views.scroView.NoScroolListView;

public class FriendListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.project.fanthful.store.FriendListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goodNewFriendListview, "field 'goodNewFriendListview'");
    // Each cast throws ClassCastException if the view with that id in the layout is of another
    // type.
    target.goodNewFriendListview = (NoScroolListView) view;
    view = finder.findRequiredView(source, R.id.ll_new_friends, "field 'llNewFriends'");
    target.llNewFriends = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.count_my_friend, "field 'countMyFriend'");
    target.countMyFriend = (TextView) view;
    view = finder.findRequiredView(source, R.id.goodFriendListview, "field 'goodFriendListview'");
    target.goodFriendListview = (NoScroolListView) view;
    view = finder.findRequiredView(source, R.id.ll_friends, "field 'llFriends'");
    target.llFriends = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.errorView, "field 'errorView'");
    target.errorView = (DefaultErrorMaskView) view;
  }

  public static void reset(com.project.fanthful.store.FriendListFragment target) {
    target.goodNewFriendListview = null;
    target.llNewFriends = null;
    target.countMyFriend = null;
    target.goodFriendListview = null;
    target.llFriends = null;
    target.errorView = null;
  }
}
