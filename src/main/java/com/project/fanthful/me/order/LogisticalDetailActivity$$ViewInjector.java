/*
 * Binds the logistics detail screen's views into the activity's fields by resource id, and clears
 * those fields again. inject looks up each required view in source and casts it to the field's
 * type, and reset sets every one of those fields back to null.
 */
package com.project.fanthful.me.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.project.fanthful.R;

import torvebex.md.com.mylibrary.views.DefaultErrorMaskView;
import torvebex.md.com.mylibrary.views.title.MyTitle;

public class LogisticalDetailActivity$$ViewInjector {
  /**
   * Each findRequiredView call pairs an id with a text naming the target field, which the finder
   * can use to report a required view that is missing. Each result is then cast to the declared
   * field type.
   */
  public static void inject(ButterKnife.Finder finder, final com.project.fanthful.me.order.LogisticalDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (MyTitle) view;
    view = finder.findRequiredView(source, R.id.orderNumber, "field 'orderNumber'");
    target.orderNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.logisticalCompany, "field 'logisticalCompany'");
    target.logisticalCompany = (TextView) view;
    view = finder.findRequiredView(source, R.id.logisticalTel, "field 'logisticalTel'");
    target.logisticalTel = (TextView) view;
    view = finder.findRequiredView(source, R.id.mListview, "field 'mListview'");
    target.mListview = (ListView) view;
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.errorView, "field 'errorView'");
    target.errorView = (DefaultErrorMaskView) view;
  }

  /**
   * Nulls exactly the seven fields that inject assigns, so the activity no longer holds its views.
   */
  public static void reset(com.project.fanthful.me.order.LogisticalDetailActivity target) {
    target.title = null;
    target.orderNumber = null;
    target.logisticalCompany = null;
    target.logisticalTel = null;
    target.mListview = null;
    target.llContent = null;
    target.errorView = null;
  }
}
