/*
 * Binds LeftMenuFragment's six view fields to views found by id in the source, and clears them
 * again. inject is reached through ButterKnife.inject in the fragment's onCreateView, and reset
 * through ButterKnife.reset in onDestroyView. As a result, the fields hold views only while the
 * fragment's view exists.
 */
package com.project.fanthful.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.project.fanthful.R;

import torvebex.md.com.mylibrary.views.clearEditText.ClearEditText;
import torvebex.md.com.mylibrary.views.scroView.NoScroolGridView;

// Generated code from Butter Knife. Do not modify!
public class LeftMenuFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.project.fanthful.store.LeftMenuFragment target, Object source) {
    View view;
    // findRequiredView expects each id in the source layout; the quoted text names the field in
    // the error raised when a view is not found.
    view = finder.findRequiredView(source, R.id.myHeadView, "field 'myHeadView'");
    target.myHeadView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = (TextView) view;
    view = finder.findRequiredView(source, R.id.userlevel, "field 'userlevel'");
    target.userlevel = (TextView) view;
    view = finder.findRequiredView(source, R.id.userCards, "field 'userCards'");
    target.userCards = (NoScroolGridView) view;
    view = finder.findRequiredView(source, R.id.ll_user, "field 'llUser'");
    target.llUser = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = (ClearEditText) view;
  }

  public static void reset(com.project.fanthful.store.LeftMenuFragment target) {
    // The fragment's network callbacks check the nulled myHeadView to tell that the view is gone.
    target.myHeadView = null;
    target.userName = null;
    target.userlevel = null;
    target.userCards = null;
    target.llUser = null;
    target.searchEt = null;
  }
}
