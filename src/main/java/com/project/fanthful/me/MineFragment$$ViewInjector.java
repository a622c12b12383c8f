/*
 * Binds MineFragment's view fields to the views in its inflated layout and connects seven of them
 * to the fragment's shared click handler. inject looks up each id in source through the finder,
 * casts the result to the field's declared type and assigns it. reset sets every one of those
 * fields back to null. MineFragment calls these through ButterKnife.inject in onCreateView and
 * ButterKnife.reset in onDestroyView, so the fields are non-null only between those two calls. The
 * fragment's network callbacks test one of these fields for null to tell whether the views still
 * exist.
 */
package com.project.fanthful.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.project.fanthful.R;
import com.project.fanthful.view.NoScroSwipeMenuListView;

import torvebex.md.com.mylibrary.views.title.MyTitle;

/**
 * Holds no state; both methods are static and act only on the target passed in.
 */
public class MineFragment$$ViewInjector {
  /**
   * source is the root view that MineFragment inflated, and finder resolves ids against it.
   * Lookups run in a fixed order, and the first id missing from the layout raises an exception
   * whose message uses the description string. The fields bound before that point stay set and the
   * rest stay null.
   */
  public static void inject(ButterKnife.Finder finder, final MineFragment target, Object source) {
    // One local is reused for every lookup. Each cast follows its own lookup, so a layout view of
    // another type raises ClassCastException at that field.
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (MyTitle) view;
    view = finder.findRequiredView(source, R.id.userhead, "field 'userhead'");
    target.userhead = (ImageView) view;
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = (TextView) view;
    view = finder.findRequiredView(source, R.id.userlevel, "field 'userlevel'");
    target.userlevel = (TextView) view;
    view = finder.findRequiredView(source, R.id.uservalue, "field 'uservalue'");
    target.uservalue = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_now, "field 'llNow'");
    target.llNow = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_empty_favor, "field 'll_empty_favor'");
    target.ll_empty_favor = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.userNextlevel, "field 'userNextlevel'");
    target.userNextlevel = (TextView) view;
    view = finder.findRequiredView(source, R.id.usernextvalue, "field 'usernextvalue'");
    target.usernextvalue = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_next, "field 'llNext'");
    target.llNext = (LinearLayout) view;
    // The description names both the field and the method because this view also gets a listener.
    // The listener is set on the found view before view is reused for the next id.
    view = finder.findRequiredView(source, R.id.myOrder, "field 'myOrder' and method 'onClick'");
    target.myOrder = (RelativeLayout) view;
    // Each listener passes the clicked view to MineFragment.onClick, which tells the callers apart
    // by view id, so all seven bound views share one handler.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_willpay, "field 'imgWillpay'");
    target.imgWillpay = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img_willsend, "field 'imgWillsend'");
    target.imgWillsend = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_willsend, "field 'llWillsend' and method 'onClick'");
    target.llWillsend = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_willpay, "field 'llWillpay' and method 'onClick'");
    target.llWillpay = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_willreceive, "field 'imgWillreceive'");
    target.imgWillreceive = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img_received, "field 'imgReceived'");
    target.imgReceived = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_received, "field 'llReceived' and method 'onClick'");
    target.llReceived = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_willreceive, "field 'llWillreceive' and method 'onClick'");
    target.llWillreceive = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.myFaver, "field 'myFaver'");
    target.myFaver = (RelativeLayout) view;
    // The id faverList binds to faverListView; field names here need not match their ids.
    view = finder.findRequiredView(source, R.id.faverList, "field 'faverListView'");
    target.faverListView = (NoScroSwipeMenuListView) view;
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = (ScrollView) view;
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = (SuperSwipeRefreshLayout) view;
    // btnEdit is the only TextView that gets a click listener; the other six are RelativeLayout
    // rows.
    view = finder.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onClick'");
    target.btnEdit = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_personal_info, "field 'llPersonalInfo' and method 'onClick'");
    target.llPersonalInfo = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // zheng is only bound here; MineFragment gives it a horizontal layout manager in initView
    // after inject returns.
    view = finder.findRequiredView(source, R.id.zheng, "field 'zheng'");
    target.zheng = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.ll_empty_zheng, "field 'llEmptyZheng'");
    target.llEmptyZheng = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_willpay_count, "field 'tvWillpayCount'");
    target.tvWillpayCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_willsend_count, "field 'tvWillsendCount'");
    target.tvWillsendCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_willreceive_count, "field 'tvWillreceiveCount'");
    target.tvWillreceiveCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_received_count, "field 'tvReceivedCount'");
    target.tvReceivedCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_favorite, "field 'title_favorite'");
    target.title_favorite = (TextView) view;
  }

  /**
   * Nulls every field that inject set, in the same order. The click listeners stay attached to the
   * views themselves and are not removed here.
   */
  public static void reset(MineFragment target) {
    // MineFragment's callbacks test swipeRefresh for null after this runs, so that field must stay
    // in this list.
    target.title = null;
    target.userhead = null;
    target.username = null;
    target.userlevel = null;
    target.uservalue = null;
    target.llNow = null;
    target.ll_empty_favor = null;
    target.progressBar = null;
    target.userNextlevel = null;
    target.usernextvalue = null;
    target.llNext = null;
    target.myOrder = null;
    target.imgWillpay = null;
    target.imgWillsend = null;
    target.llWillsend = null;
    target.llWillpay = null;
    target.imgWillreceive = null;
    target.imgReceived = null;
    target.llReceived = null;
    target.llWillreceive = null;
    target.myFaver = null;
    target.faverListView = null;
    target.scrollView = null;
    target.swipeRefresh = null;
    target.btnEdit = null;
    target.llPersonalInfo = null;
    target.zheng = null;
    target.llEmptyZheng = null;
    target.tvWillpayCount = null;
    target.tvWillsendCount = null;
    target.tvWillreceiveCount = null;
    target.tvReceivedCount = null;
    target.title_favorite = null;
  }
}
