/*
 * Binds the views of the refund-apply screen to the fields of ReturnMoneyApplyActivity and
 * releases them again. inject looks up each view by its resource id in source, casts it to the
 * field's type and stores it on the target. The commit button also gets a click listener that
 * forwards to the target's onClick. reset nulls the same seven fields, so the activity keeps no
 * view references afterwards.
 */
package com.project.fanthful.me.apply;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.project.fanthful.R;

import torvebex.md.com.mylibrary.views.title.MyTitle;

public class ReturnMoneyApplyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.project.fanthful.me.apply.ReturnMoneyApplyActivity target, Object source) {
    View view;
    // The quoted description names the field that needs this id, so a failed lookup can report
    // which binding it was for.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (MyTitle) view;
    view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.ll_top = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.edit_money, "field 'editMoney'");
    target.editMoney = (EditText) view;
    view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
    target.editContent = (EditText) view;
    // This one view serves two bindings, so its description names both the field and the click
    // method.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view) {
          // The clicked view is ignored; the call goes to the target's no-argument onClick.
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pro_money, "field 'tvProMoney'");
    target.tvProMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_ems_money, "field 'tvEmsMoney'");
    target.tvEmsMoney = (TextView) view;
  }

  public static void reset(com.project.fanthful.me.apply.ReturnMoneyApplyActivity target) {
    // Clears exactly the fields that inject assigned, in the same order.
    target.title = null;
    target.ll_top = null;
    target.editMoney = null;
    target.editContent = null;
    target.btnCommit = null;
    target.tvProMoney = null;
    target.tvEmsMoney = null;
  }
}
