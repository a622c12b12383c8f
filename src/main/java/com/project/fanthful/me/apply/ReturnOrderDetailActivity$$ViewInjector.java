/*
 * Binds every view field of ReturnOrderDetailActivity to its view in the layout, and can clear
 * those fields again. inject looks up each id in source through the finder and casts the result to
 * the field's type. reset sets the same fields back to null. inject must run after the activity's
 * layout is set, because the lookups search that layout. reset mirrors inject field for field, so
 * a field added to one must also be added to the other.
 */
package com.project.fanthful.me.apply;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.project.fanthful.R;

/**
 * Holds only static methods and keeps no state of its own. The target's fields have no access
 * modifier, so this class, in the same package, can assign them directly.
 */
public class ReturnOrderDetailActivity$$ViewInjector {
  /**
   * ButterKnife.inject(this) in onCreate calls this with the activity as both target and source.
   * The finder decides how source is searched for each id.
   */
  public static void inject(ButterKnife.Finder finder, final ReturnOrderDetailActivity target, Object source) {
    View view;
    // The third argument is only text for the error that is raised when R.id.big_btn is absent. A
    // missing view therefore fails here, with the field named, instead of later as a null pointer.
    view = finder.findRequiredView(source, R.id.big_btn, "field 'bigBtn'");
    // The cast throws ClassCastException if the layout puts a different widget type under this id,
    // for example an ImageView where this TextView field expects text.
    target.bigBtn = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_left, "field 'btnLeft'");
    target.btnLeft = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = (TextView) view;
    // This container and llBtn below are bound like any leaf view, because the activity toggles
    // the visibility of the whole group rather than of each button.
    view = finder.findRequiredView(source, R.id.ll_btn_for_two, "field 'llBtnForTwo'");
    target.llBtnForTwo = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    target.llBtn = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.orderTvStatus, "field 'orderTvStatus'");
    target.orderTvStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.orderImgStatus, "field 'orderImgStatus'");
    target.orderImgStatus = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_return_for_agree, "field 'tvReturnForAgree'");
    target.tvReturnForAgree = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_return_for_agree_almost_day, "field 'tvReturnForAgreeAlmostDay'");
    target.tvReturnForAgreeAlmostDay = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_return_for_agree, "field 'llReturnForAgree'");
    target.llReturnForAgree = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_return_money_success, "field 'tvReturnMoneySuccess'");
    target.tvReturnMoneySuccess = (TextView) view;
    view = finder.findRequiredView(source, R.id.return_money_apply_success_time, "field 'returnMoneyApplySuccessTime'");
    target.returnMoneyApplySuccessTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_return_money_success, "field 'llReturnMoneySuccess'");
    target.llReturnMoneySuccess = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.return_money_apply_time, "field 'returnMoneyApplyTime'");
    target.returnMoneyApplyTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.return_money_success_time_almost_day, "field 'returnMoneySuccessTimeAlmostDay'");
    target.returnMoneySuccessTimeAlmostDay = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_return_money_success_time, "field 'llReturnMoneySuccessTime'");
    target.llReturnMoneySuccessTime = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.return_date_for_return_good, "field 'returnDateForReturnGood'");
    target.returnDateForReturnGood = (TextView) view;
    view = finder.findRequiredView(source, R.id.return_addr_for_return_good, "field 'returnAddrForReturnGood'");
    target.returnAddrForReturnGood = (TextView) view;
    view = finder.findRequiredView(source, R.id.return_receive_for_return_good, "field 'returnReceiveForReturnGood'");
    target.returnReceiveForReturnGood = (TextView) view;
    view = finder.findRequiredView(source, R.id.return_phone_for_return_good, "field 'returnPhoneForReturnGood'");
    target.returnPhoneForReturnGood = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_return_for_edit_logical, "field 'llReturnForEditLogical'");
    target.llReturnForEditLogical = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.return_date_for_return_good2, "field 'returnDateForReturnGood2'");
    target.returnDateForReturnGood2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.return_ems_for_return_good, "field 'returnEmsForReturnGood'");
    target.returnEmsForReturnGood = (TextView) view;
    view = finder.findRequiredView(source, R.id.return_ems_num_for_return_good, "field 'returnEmsNumForReturnGood'");
    target.returnEmsNumForReturnGood = (TextView) view;
    view = finder.findRequiredView(source, R.id.return_date_for_return_good_edit_ems, "field 'returnDateForReturnGoodEditEms'");
    target.returnDateForReturnGoodEditEms = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_return_for_ems, "field 'llReturnForEms'");
    target.llReturnForEms = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.return_money, "field 'returnMoney'");
    target.returnMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.return_reason, "field 'returnReason'");
    target.returnReason = (TextView) view;
    view = finder.findRequiredView(source, R.id.return_content, "field 'returnContent'");
    target.returnContent = (TextView) view;
    // picRecv is the only RecyclerView bound here. It must be bound before the first detail
    // response arrives, since that response gives it an adapter.
    view = finder.findRequiredView(source, R.id.pic_recv, "field 'picRecv'");
    target.picRecv = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_return_for_one, "field 'tvReturnForOne'");
    target.tvReturnForOne = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_return_for_one, "field 'llReturnForOne'");
    target.llReturnForOne = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_img_title, "field 'tvImgTitle'");
    target.tvImgTitle = (TextView) view;
    // The field name reasonLayout differs from the id ll_reason. The description string uses the
    // field name, as every other lookup here does, so error messages name the Java field.
    view = finder.findRequiredView(source, R.id.ll_reason, "field 'reasonLayout'");
    target.reasonLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.backImg, "field 'backImg'");
    target.backImg = (ImageView) view;
  }

  /**
   * Nulls every field that inject assigned, in the same order, so the activity no longer
   * references the views. Those fields read null until inject runs again.
   */
  public static void reset(ReturnOrderDetailActivity target) {
    target.bigBtn = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.llBtnForTwo = null;
    target.llBtn = null;
    target.orderTvStatus = null;
    target.orderImgStatus = null;
    target.tvReturnForAgree = null;
    target.tvReturnForAgreeAlmostDay = null;
    target.llReturnForAgree = null;
    target.tvReturnMoneySuccess = null;
    target.returnMoneyApplySuccessTime = null;
    target.llReturnMoneySuccess = null;
    target.returnMoneyApplyTime = null;
    target.returnMoneySuccessTimeAlmostDay = null;
    target.llReturnMoneySuccessTime = null;
    target.returnDateForReturnGood = null;
    target.returnAddrForReturnGood = null;
    target.returnReceiveForReturnGood = null;
    target.returnPhoneForReturnGood = null;
    target.llReturnForEditLogical = null;
    target.returnDateForReturnGood2 = null;
    target.returnEmsForReturnGood = null;
    target.returnEmsNumForReturnGood = null;
    target.returnDateForReturnGoodEditEms = null;
    target.llReturnForEms = null;
    target.returnMoney = null;
    target.returnReason = null;
    target.returnContent = null;
    target.picRecv = null;
    target.tvReturnForOne = null;
    target.llReturnForOne = null;
    target.tvImgTitle = null;
    target.reasonLayout = null;
    target.backImg = null;
  }
}
