/*
 * Binds every view the order confirmation screen uses to the matching field of the target
 * activity, and forwards clicks from four of them to the activity's single onClick handler. inject
 * looks up each view in source by resource id through the finder and casts it to the field's
 * declared type. For tv_gopay, give_to_friend_tv, ll_address_empty and tv_apply it also installs a
 * listener. inject must run after the layout has been inflated into source. reset undoes the field
 * assignments during teardown.
 */
package com.project.fanthful.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.project.fanthful.R;

import torvebex.md.com.mylibrary.views.scroView.NoScroolListView;
import torvebex.md.com.mylibrary.views.title.MyTitle;

public class EnsureOrderActivity$$ViewInjector {
  /**
   * The quoted description only feeds the finder's failure message. findRequiredView fails with an
   * exception rather than returning null when the id is absent from source. A layout whose view
   * has a different class than the field makes the cast throw ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final EnsureOrderActivity target, Object source) {
    // One local is reused for every lookup, so each listener block must come right after the
    // lookup it belongs to.
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (MyTitle) view;
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.edit_discount_code, "field 'edit_discount_code'");
    target.edit_discount_code = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_count_money, "field 'tvCountMoney'");
    target.tvCountMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_gopay, "field 'tvGopay' and method 'onClick'");
    target.tvGopay = (TextView) view;
    // Each of the four anonymous listeners captures the final target and calls the same
    // target.onClick, which tells the buttons apart by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rel_bottom, "field 'relBottom'");
    target.relBottom = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.give_to_friend_tv, "field 'giveToFriendTv' and method 'onClick'");
    target.giveToFriendTv = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.arrow_right, "field 'arrowRight'");
    target.arrowRight = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img_location, "field 'imgLocation'");
    target.imgLocation = (ImageView) view;
    view = finder.findRequiredView(source, R.id.list_address_item_person_name, "field 'listAddressItemPersonName'");
    target.listAddressItemPersonName = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_address_item_tel, "field 'listAddressItemTel'");
    target.listAddressItemTel = (TextView) view;
    view = finder.findRequiredView(source, R.id.youhuicode, "field 'youhuicode'");
    target.youhuicode = (TextView) view;
    view = finder.findRequiredView(source, R.id.rel_top, "field 'relTop'");
    target.relTop = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.list_address_item_address_name, "field 'listAddressItemAddressName'");
    target.listAddressItemAddressName = (TextView) view;
    view = finder.findRequiredView(source, R.id.relative_address_item_content, "field 'relativeAddressItemContent'");
    target.relativeAddressItemContent = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'");
    target.llAddress = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ll_address_empty, "field 'llAddressEmpty' and method 'onClick'");
    target.llAddressEmpty = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ensure_lv, "field 'ensureLv'");
    target.ensureLv = (NoScroolListView) view;
    view = finder.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onClick'");
    target.tvApply = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.goodPrice, "field 'goodPrice'");
    target.goodPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.youhui_zhekou, "field 'youhuiZhekou'");
    target.youhuiZhekou = (TextView) view;
    view = finder.findRequiredView(source, R.id.peisong_chuli, "field 'peisongChuli'");
    target.peisongChuli = (TextView) view;
    view = finder.findRequiredView(source, R.id.peisongfeiyouuhui, "field 'peisongfeiyouuhui'");
    target.peisongfeiyouuhui = (TextView) view;
    view = finder.findRequiredView(source, R.id.actual_pay, "field 'actualPay'");
    target.actualPay = (TextView) view;
    // The id textView2 is bound to couponPriceTv; the id and the field name differ, so a rename on
    // either side must keep this pair matched.
    view = finder.findRequiredView(source, R.id.textView2, "field 'couponPriceTv'");
    target.couponPriceTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_youhuima_code, "field 'll_youhuima_code'");
    target.ll_youhuima_code = (LinearLayout) view;
  }

  /**
   * Sets to null every field that inject assigned, so the activity holds no views after teardown.
   * The click listeners stay on the views themselves. Once reset has run, async callbacks in the
   * activity can detect teardown by checking a field such as ll_youhuima_code for null.
   */
  public static void reset(EnsureOrderActivity target) {
    target.title = null;
    target.tvCount = null;
    target.edit_discount_code = null;
    target.tvCountMoney = null;
    target.tvGopay = null;
    target.relBottom = null;
    target.giveToFriendTv = null;
    target.arrowRight = null;
    target.imgLocation = null;
    target.listAddressItemPersonName = null;
    target.listAddressItemTel = null;
    target.youhuicode = null;
    target.relTop = null;
    target.listAddressItemAddressName = null;
    target.relativeAddressItemContent = null;
    target.llAddress = null;
    target.llAddressEmpty = null;
    target.ensureLv = null;
    target.tvApply = null;
    target.goodPrice = null;
    target.youhuiZhekou = null;
    target.peisongChuli = null;
    target.peisongfeiyouuhui = null;
    target.actualPay = null;
    target.couponPriceTv = null;
    target.ll_youhuima_code = null;
  }
}
