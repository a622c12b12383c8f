/*
 * Binds the eight view fields of ReturnGoodsApplyActivity to views found in its layout, and clears
 * them again. inject is reached through ButterKnife.inject in onCreate, and reset through
 * ButterKnife.reset in onDestroy.
 */
package com.project.fanthful.me.apply;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.project.fanthful.R;

import torvebex.md.com.mylibrary.views.title.MyTitle;

public class ReturnGoodsApplyActivity$$ViewInjector {
  /**
   * Each lookup uses a resource id in source. findRequiredView fails with the quoted field
   * description when the view is absent, and the cast that follows fails when the view has a
   * different type.
   */
  public static void inject(ButterKnife.Finder finder, final com.project.fanthful.me.apply.ReturnGoodsApplyActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (MyTitle) view;
    view = finder.findRequiredView(source, R.id.et_select_reason, "field 'selectReasonEt'");
    target.selectReasonEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_money, "field 'moneyEt'");
    target.moneyEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.img_upload, "field 'uploadImg'");
    target.uploadImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'commitBtn'");
    target.commitBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.et_remark, "field 'remarkEt'");
    target.remarkEt = (EditText) view;
    view = finder.findRequiredView(source, R.id.return_money, "field 'returnMoney'");
    target.returnMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.return_money_for_ems, "field 'returnMoneyForEms'");
    target.returnMoneyForEms = (TextView) view;
  }

  /**
   * Drops every reference that inject set, so the activity no longer holds the views after
   * teardown.
   */
  public static void reset(com.project.fanthful.me.apply.ReturnGoodsApplyActivity target) {
    target.title = null;
    target.selectReasonEt = null;
    target.moneyEt = null;
    target.uploadImg = null;
    target.commitBtn = null;
    target.remarkEt = null;
    target.returnMoney = null;
    target.returnMoneyForEms = null;
  }
}
