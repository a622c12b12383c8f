/*
 * Binds the order list screen's six views into the activity's fields by resource id, and clears
 * them again. inject also gives the filter row a click listener that calls the activity's onClick,
 * which opens the status filter. reset nulls the fields.
 */
package com.project.fanthful.me.order;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.project.fanthful.R;

import torvebex.md.com.mylibrary.views.DefaultErrorMaskView;
import torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.SmartRefreshLayout;
import torvebex.md.com.mylibrary.views.title.MyTitle;

public class OrderActivity$$ViewInjector {
  /**
   * Views are looked up with findRequiredView and cast to each field's type. The text passed with
   * each id names the field, and for the filter row it names the click method too.
   */
  public static void inject(ButterKnife.Finder finder, final com.project.fanthful.me.order.OrderActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (MyTitle) view;
    view = finder.findRequiredView(source, R.id.filterOrder, "field 'filterOrder'");
    target.filterOrder = (TextView) view;
    view = finder.findRequiredView(source, R.id.errorView, "field 'errorView'");
    target.errorView = (DefaultErrorMaskView) view;
    view = finder.findRequiredView(source, R.id.ll_filterOrder, "field 'll_filterOrder' and method 'onClick'");
    target.ll_filterOrder = (RelativeLayout) view;
    // The listener ignores the clicked view and always calls target.onClick(). The target is
    // captured as final, so the listener still reaches the activity after reset.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = (SmartRefreshLayout) view;
  }

  /**
   * Only the fields are cleared; the click listener set in inject stays attached to the filter row
   * view.
   */
  public static void reset(com.project.fanthful.me.order.OrderActivity target) {
    target.title = null;
    target.filterOrder = null;
    target.errorView = null;
    target.ll_filterOrder = null;
    target.mListView = null;
    target.swipeRefresh = null;
  }
}
