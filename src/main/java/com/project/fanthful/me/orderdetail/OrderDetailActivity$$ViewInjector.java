/*
 * Binds the order-detail screen's layout views to the activity's fields, and connects five of them
 * (logistics, confirm receipt, pay, evaluate, invoice) to the activity's single click handler.
 * inject must run after the activity's content view is set, which is why the activity calls
 * ButterKnife.inject right after setContentView. Every lookup is required, so a view missing from
 * source makes the finder throw instead of leaving a null field. reset nulls the same fields in
 * the same order, so the activity stops holding its views.
 */
package com.project.fanthful.me.orderdetail;

import android.view.View;

import butterknife.ButterKnife;

import com.project.fanthful.R;

public class OrderDetailActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners below can capture it. The third argument of each
   * findRequiredView call is only a description for the failure message. It names the field and
   * any bound method. Each cast must match the view class declared in the layout, otherwise a
   * ClassCastException is thrown here.
   */
  public static void inject(ButterKnife.Finder finder, final com.project.fanthful.me.orderdetail.OrderDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (torvebex.md.com.mylibrary.views.title.MyTitle) view;
    view = finder.findRequiredView(source, R.id.orderNumber, "field 'orderNumber'");
    target.orderNumber = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.orderImgStatus, "field 'orderImgStatus'");
    target.orderImgStatus = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.orderTvStatus, "field 'orderTvStatus'");
    target.orderTvStatus = (android.widget.TextView) view;
    // A view that also has a method binding gets a listener that forwards the click to
    // target.onClick, where the view id selects the action. The field assignment and the listener
    // share one lookup.
    view = finder.findRequiredView(source, R.id.view_send_log, "field 'viewSendLog' and method 'onClick'");
    target.viewSendLog = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.confirm_receive, "field 'confirmReceive' and method 'onClick'");
    target.confirmReceive = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.go_pay, "field 'goPay' and method 'onClick'");
    target.goPay = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.curentListview, "field 'curentListview'");
    target.curentListview = (torvebex.md.com.mylibrary.views.scroView.NoScroolListView) view;
    view = finder.findRequiredView(source, R.id.goodPrice, "field 'goodPrice'");
    target.goodPrice = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.youhui_zhekou, "field 'youhuiZhekou'");
    target.youhuiZhekou = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.peisong_chuli, "field 'peisongChuli'");
    target.peisongChuli = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.peisongfeiyouuhui, "field 'peisongfeiyouuhui'");
    target.peisongfeiyouuhui = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.actual_pay, "field 'actualPay'");
    target.actualPay = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.receive_addr, "field 'receiveAddr'");
    target.receiveAddr = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.order_date, "field 'orderDate'");
    target.orderDate = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.pay_type, "field 'payType'");
    target.payType = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.cancel_order, "field 'cancelOrder'");
    target.cancelOrder = (android.widget.TextView) view;
    // This forwarding listener can later be replaced on the same view by dealStatus, which rebinds
    // evaluate to cancel the order when a countdown is present.
    view = finder.findRequiredView(source, R.id.evaluate, "field 'evaluate' and method 'onClick'");
    target.evaluate = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // From here on, the remaining fields are plain bindings with no listener.
    view = finder.findRequiredView(source, R.id.countDownTv, "field 'countDownTv'");
    target.countDownTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ratingbar1, "field 'ratingbar1'");
    target.ratingbar1 = (torvebex.md.com.mylibrary.views.StarBar) view;
    view = finder.findRequiredView(source, R.id.ratingbar2, "field 'ratingbar2'");
    target.ratingbar2 = (torvebex.md.com.mylibrary.views.StarBar) view;
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment'");
    target.tv_comment = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'");
    target.llComment = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.invoices_type, "field 'invoicesType'");
    target.invoicesType = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.invoices_title, "field 'invoicesTitle'");
    target.invoicesTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.invoices_content, "field 'invoicesContent'");
    target.invoicesContent = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ll_invoices, "field 'llInvoices'");
    target.llInvoices = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.invoices_open, "field 'invoicesOpen' and method 'onClick'");
    target.invoicesOpen = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.youhuima_code, "field 'youhuimaCode'");
    target.youhuimaCode = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ll_youhuima_code, "field 'llYouhuimaCode'");
    target.llYouhuimaCode = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.layout_paytype, "field 'layout_paytype'");
    target.layout_paytype = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.errorView, "field 'errorView'");
    target.errorView = (torvebex.md.com.mylibrary.views.DefaultErrorMaskView) view;
    view = finder.findRequiredView(source, R.id.detailView, "field 'detailView'");
    target.detailView = (android.widget.ScrollView) view;
  }

  /**
   * Clears every field that inject assigned. Listeners already attached to the views are not
   * removed, but once the fields are null the target holds no reference to the views.
   */
  public static void reset(com.project.fanthful.me.orderdetail.OrderDetailActivity target) {
    target.title = null;
    target.orderNumber = null;
    target.orderImgStatus = null;
    target.orderTvStatus = null;
    target.viewSendLog = null;
    target.confirmReceive = null;
    target.goPay = null;
    target.curentListview = null;
    target.goodPrice = null;
    target.youhuiZhekou = null;
    target.peisongChuli = null;
    target.peisongfeiyouuhui = null;
    target.actualPay = null;
    target.receiveAddr = null;
    target.orderDate = null;
    target.payType = null;
    target.cancelOrder = null;
    target.evaluate = null;
    target.countDownTv = null;
    target.ratingbar1 = null;
    target.ratingbar2 = null;
    target.tv_comment = null;
    target.llComment = null;
    target.invoicesType = null;
    target.invoicesTitle = null;
    target.invoicesContent = null;
    target.llInvoices = null;
    target.invoicesOpen = null;
    target.youhuimaCode = null;
    target.llYouhuimaCode = null;
    target.layout_paytype = null;
    target.errorView = null;
    target.detailView = null;
  }
}
