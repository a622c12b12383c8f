/*
 * Binds the activity's errorView field to the view with id errorView found in source;
 * ButterKnife's findRequiredView throws if that view is absent. reset sets the field back to null.
 */
package com.project.fanthful.me.addressmanage;

import android.view.View;

import butterknife.ButterKnife;

import com.project.fanthful.R;

import torvebex.md.com.mylibrary.views.DefaultErrorMaskView;

public class AddressManageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.project.fanthful.me.addressmanage.AddressManageActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.errorView, "field 'errorView'");
    target.errorView = (DefaultErrorMaskView) view;
  }

  public static void reset(com.project.fanthful.me.addressmanage.AddressManageActivity target) {
    target.errorView = null;
  }
}
