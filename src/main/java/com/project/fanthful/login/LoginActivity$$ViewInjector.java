/*
 * Binds LoginActivity's view fields to views found by id in the source. It also routes clicks on
 * the forgot-password text, the register text and the login button to LoginActivity.onViewClick.
 * inject must run after the layout is set, and reset undoes the field binding.
 */
package com.project.fanthful.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.project.fanthful.R;

import torvebex.md.com.mylibrary.views.clearEditText.ClearEditText;

public class LoginActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails when the id is absent. The quoted
   * description names the field or method in that failure message.
   */
  public static void inject(ButterKnife.Finder finder, final LoginActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_layout, "field 'backLayout'");
    target.backLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.name_et, "field 'nameEt'");
    target.nameEt = (ClearEditText) view;
    view = finder.findRequiredView(source, R.id.pwd_et, "field 'pwdEt'");
    target.pwdEt = (ClearEditText) view;
    view = finder.findRequiredView(source, R.id.chose, "field 'chose'");
    target.chose = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.chose_linear, "field 'choseLinear'");
    target.choseLinear = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.forget_tv, "field 'forgetTv' and method 'onViewClick'");
    target.forgetTv = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        android.view.View p0
      ) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'registerTv' and method 'onViewClick'");
    target.registerTv = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        android.view.View p0
      ) {
        target.onViewClick(p0);
      }
    });
    // The login button gets only a click listener and no field, because LoginActivity declares no
    // field for it.
    view = finder.findRequiredView(source, R.id.bt_login, "method 'onViewClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        android.view.View p0
      ) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Nulls every bound field so the activity stops holding its views. The click listeners already
   * set on the views are left in place.
   */
  public static void reset(LoginActivity target) {
    target.backLayout = null;
    target.nameEt = null;
    target.pwdEt = null;
    target.chose = null;
    target.choseLinear = null;
    target.forgetTv = null;
    target.registerTv = null;
  }
}
