/*
 * Binds MainActivity's ten tab icon and label views and its drawer layout to its fields, and wires
 * the five tab layouts to its onClick. Each view is looked up in source through finder, so inject
 * must run after the activity's content view is set and before any of these fields are read. reset
 * nulls the eleven field references but leaves the click listeners on the views.
 */
package com.project.fanthful;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

public class MainActivity$$ViewInjector {
  /**
   * Each findRequiredView call looks up one id in source; the third argument is the text
   * describing the field or method, used in the error raised when the view is not found.
   */
  public static void inject(ButterKnife.Finder finder, final com.project.fanthful.MainActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_img_1, "field 'tabImg1'");
    target.tabImg1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tab_tv_1, "field 'tabTv1'");
    target.tabTv1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tab_img_2, "field 'tabImg2'");
    target.tabImg2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tab_tv_2, "field 'tabTv2'");
    target.tabTv2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tab_img_3, "field 'tabImg3'");
    // Tabs 3 and 5 are cast to BGABadgeImageView so the activity can draw badges on them; the
    // layout must use that view type at these ids, or the cast throws ClassCastException.
    target.tabImg3 = (BGABadgeImageView) view;
    view = finder.findRequiredView(source, R.id.tab_tv_3, "field 'tabTv3'");
    target.tabTv3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tab_img_4, "field 'tabImg4'");
    target.tabImg4 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tab_tv_4, "field 'tabTv4'");
    target.tabTv4 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tab_img_5, "field 'tabImg5'");
    target.tabImg5 = (BGABadgeImageView) view;
    view = finder.findRequiredView(source, R.id.tab_tv_5, "field 'tabTv5'");
    target.tabTv5 = (TextView) view;
    view = finder.findRequiredView(source, R.id.dl_left, "field 'dlLeft'");
    target.dlLeft = (android.support.v4.widget.DrawerLayout) view;
    // Each of the five tab layouts gets its own listener, but all of them forward the clicked view
    // to the single target.onClick, which tells the tabs apart by view id.
    view = finder.findRequiredView(source, R.id.layout_tab1, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_tab2, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_tab3, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_tab4, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_tab5, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears only the injected field references; a later inject is needed before the fields can be
   * used again.
   */
  public static void reset(com.project.fanthful.MainActivity target) {
    target.tabImg1 = null;
    target.tabTv1 = null;
    target.tabImg2 = null;
    target.tabTv2 = null;
    target.tabImg3 = null;
    target.tabTv3 = null;
    target.tabImg4 = null;
    target.tabTv4 = null;
    target.tabImg5 = null;
    target.tabTv5 = null;
    target.dlLeft = null;
  }
}
