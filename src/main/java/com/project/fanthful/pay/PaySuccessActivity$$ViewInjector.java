/*
 * Binds PaySuccessActivity's title and its eight text fields to views in the given source when the
 * activity calls ButterKnife.inject, and nulls them again in reset.
 */
package com.project.fanthful.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.project.fanthful.R;

import torvebex.md.com.mylibrary.views.title.MyTitle;

public class PaySuccessActivity$$ViewInjector {
  /**
   * No listeners are attached here; the activity sets its own click handlers in initListener. Each
   * lookup fails with its quoted description if the id is missing, and each cast expects the
   * matching widget type.
   */
  public static void inject(ButterKnife.Finder finder, final com.project.fanthful.pay.PaySuccessActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (MyTitle) view;
    view = finder.findRequiredView(source, R.id.tv_order_code, "field 'tvOrderCode'");
    target.tvOrderCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_ammount, "field 'tvAmmount'");
    target.tvAmmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_paytype, "field 'tvPaytype'");
    target.tvPaytype = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_receiver, "field 'tvReceiver'");
    target.tvReceiver = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_addr, "field 'tvAddr'");
    target.tvAddr = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_return_main, "field 'tvReturnMain'");
    target.tvReturnMain = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_orders, "field 'tvOrders'");
    target.tvOrders = (TextView) view;
    // experienceTv is declared further down in the activity, but it is bound the same way as the
    // rest.
    view = finder.findRequiredView(source, R.id.tv_experience, "field 'experienceTv'");
    target.experienceTv = (TextView) view;
  }

  /**
   * Nulls every field that inject set above.
   */
  public static void reset(com.project.fanthful.pay.PaySuccessActivity target) {
    target.title = null;
    target.tvOrderCode = null;
    target.tvAmmount = null;
    target.tvPaytype = null;
    target.tvReceiver = null;
    target.tvAddr = null;
    target.tvReturnMain = null;
    target.tvOrders = null;
    target.experienceTv = null;
  }
}
