/*
 * Binds AboutUsActivity's view fields to the views with matching ids in the given source. For each
 * clickable row or link it attaches a listener that forwards the tap to the activity's single
 * onClick. inject runs when the activity calls ButterKnife.inject after setContentView, since the
 * views must already exist to be found. reset sets all ten bound fields back to null so the
 * activity keeps no view references after unbinding.
 */
package com.project.fanthful.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.project.fanthful.R;

import torvebex.md.com.mylibrary.views.title.MyTitle;

public class AboutUsActivity$$ViewInjector {
  /**
   * source is the object the finder searches for views; target is final because the anonymous
   * listeners below capture it.
   */
  public static void inject(ButterKnife.Finder finder, final com.project.fanthful.me.AboutUsActivity target, Object source) {
    View view;
    // findRequiredView fails with an error quoting this description when the id is not in the
    // layout, so a removed or renamed id breaks the screen at inject time rather than later.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (MyTitle) view;
    view = finder.findRequiredView(source, R.id.ll_function, "field 'llFunction' and method 'onClick'");
    target.llFunction = (RelativeLayout) view;
    // Each listener hands the tapped view to target.onClick, which tells rows apart by id; the ids
    // wired here must match the activity's @OnClick list.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onClick'");
    target.llFeedback = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_version, "field 'llVersion' and method 'onClick'");
    target.llVersion = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_sina, "field 'llSina' and method 'onClick'");
    target.llSina = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onClick'");
    target.llWechat = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The badge view and the current-version text get no listener, because the activity only
    // writes text to them.
    view = finder.findRequiredView(source, R.id.tv_new_version, "field 'tvNewVersion'");
    target.tvNewVersion = (BGABadgeTextView) view;
    view = finder.findRequiredView(source, R.id.tv_curversion, "field 'currentVersionTv'");
    target.currentVersionTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.web_url, "field 'webUrl' and method 'onClick'");
    target.webUrl = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.web_url_rule, "field 'webUrlRule' and method 'onClick'");
    target.webUrlRule = (TextView) view;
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
   * Only the fields are cleared; listeners set on the views stay attached to those views.
   */
  public static void reset(com.project.fanthful.me.AboutUsActivity target) {
    target.title = null;
    target.llFunction = null;
    target.llFeedback = null;
    target.llVersion = null;
    target.llSina = null;
    target.llWechat = null;
    target.tvNewVersion = null;
    target.currentVersionTv = null;
    target.webUrl = null;
    target.webUrlRule = null;
  }
}
