/*
 * Binds PayActivity's view fields to the views in its layout and wires clicks for the three
 * payment rows. inject runs when the activity calls ButterKnife.inject, and reset clears the same
 * fields when it calls ButterKnife.reset.
 */
package com.project.fanthful.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.project.fanthful.R;

import torvebex.md.com.mylibrary.views.title.MyTitle;

public class PayActivity$$ViewInjector {
  /**
   * Each lookup fails with its quoted description if the id is absent from source, and each cast
   * expects the layout to hold that widget type. target is final so the anonymous listeners below
   * can capture it.
   */
  public static void inject(ButterKnife.Finder finder, final com.project.fanthful.pay.PayActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (MyTitle) view;
    view = finder.findRequiredView(source, R.id.img_zfb, "field 'imgZfb'");
    target.imgZfb = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_pay_alipay, "field 'llPayAlipay' and method 'onClick'");
    target.llPayAlipay = (RelativeLayout) view;
    // All three rows get the same kind of listener, which hands the clicked view to
    // target.onClick; that method tells the rows apart by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_wx, "field 'imgWx'");
    target.imgWx = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_pay_wx, "field 'llPayWx' and method 'onClick'");
    target.llPayWx = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_yl, "field 'imgYl'");
    target.imgYl = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_pay_yinlian, "field 'llPayYinlian' and method 'onClick'");
    target.llPayYinlian = (RelativeLayout) view;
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
   * Nulls every field that inject set, so the activity stops referring to its views once it is
   * destroyed.
   */
  public static void reset(com.project.fanthful.pay.PayActivity target) {
    target.title = null;
    target.imgZfb = null;
    target.llPayAlipay = null;
    target.imgWx = null;
    target.llPayWx = null;
    target.imgYl = null;
    target.llPayYinlian = null;
  }
}
