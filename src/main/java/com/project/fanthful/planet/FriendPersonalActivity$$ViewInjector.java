/*
 * Binds the views of FriendPersonalActivity. inject finds each view in source by id, casts it to
 * the field's declared type and assigns it to the matching field of the target. reset sets those
 * same fields back to null. The activity calls this through ButterKnife.inject right after
 * setContentView, so every id listed here must exist in activity_friend_center.
 */
package com.project.fanthful.planet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.project.fanthful.R;
import com.project.fanthful.view.mygridviewpager.GridViewPager;

import torvebex.md.com.mylibrary.views.title.MyTitle;

public class FriendPersonalActivity$$ViewInjector {
  /**
   * finder decides how source is searched, and for an activity source it is the activity's own
   * view tree. findRequiredView reports the quoted field name when an id is absent, so one missing
   * view stops injection at that step, leaving the later fields unset.
   */
  public static void inject(ButterKnife.Finder finder, final com.project.fanthful.planet.FriendPersonalActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    // Each cast must agree with the view class declared in the layout, otherwise a
    // ClassCastException is thrown at that assignment.
    target.title = (MyTitle) view;
    view = finder.findRequiredView(source, R.id.userhead, "field 'userhead'");
    target.userhead = (ImageView) view;
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = (TextView) view;
    view = finder.findRequiredView(source, R.id.userNextlevel, "field 'userNextlevel'");
    target.userNextlevel = (TextView) view;
    view = finder.findRequiredView(source, R.id.usernextvalue, "field 'usernextvalue'");
    target.usernextvalue = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_next, "field 'llNext'");
    target.llNext = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_now, "field 'llNow'");
    target.llNow = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.uservalue, "field 'uservalue'");
    target.uservalue = (TextView) view;
    view = finder.findRequiredView(source, R.id.userlevel, "field 'userlevel'");
    target.userlevel = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_personal_info, "field 'llPersonalInfo'");
    target.llPersonalInfo = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.friendzheng, "field 'friendzheng'");
    // The horizontal row of verify entries that the activity fills through
    // PersonalZhengCardRecyclerviewAdapter.
    target.friendzheng = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.friend_zheng_card, "field 'friendZhengCard'");
    // Receives the pager that the activity sets to six cards per page.
    target.friendZhengCard = (GridViewPager) view;
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = (ScrollView) view;
    view = finder.findRequiredView(source, R.id.ll_empty_zheng, "field 'llEmptyZheng'");
    target.llEmptyZheng = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_empty_zheng_card, "field 'llEmptyZhengCard'");
    target.llEmptyZhengCard = (LinearLayout) view;
  }

  /**
   * Nulls every field that inject sets, so the target keeps no references to the old view tree. It
   * must list the same sixteen fields as inject for that to hold.
   */
  public static void reset(com.project.fanthful.planet.FriendPersonalActivity target) {
    target.title = null;
    target.userhead = null;
    target.username = null;
    target.userNextlevel = null;
    target.usernextvalue = null;
    target.llNext = null;
    target.llNow = null;
    target.progressBar = null;
    target.uservalue = null;
    target.userlevel = null;
    target.llPersonalInfo = null;
    target.friendzheng = null;
    target.friendZhengCard = null;
    target.scrollView = null;
    target.llEmptyZheng = null;
    target.llEmptyZhengCard = null;
  }
}
