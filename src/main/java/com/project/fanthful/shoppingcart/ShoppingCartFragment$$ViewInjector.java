/*
 * Binds each view field of ShoppingCartFragment to the view with the matching id in source,
 * casting it to the field's type, and routes clicks on the select-all image to the fragment's
 * onClick. inject must run once the layout is inflated, and reset clears the same fields to null
 * once the view is gone, so the fragment keeps no stale views.
 */
package com.project.fanthful.shoppingcart;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.project.fanthful.R;

import torvebex.md.com.mylibrary.views.DefaultErrorMaskView;
import torvebex.md.com.mylibrary.views.title.MyTitle;

public class ShoppingCartFragment$$ViewInjector {
  /**
   * Each lookup is required: the description string names the field or method in the failure
   * message if the id is missing from source.
   */
  public static void inject(ButterKnife.Finder finder, final com.project.fanthful.shoppingcart.ShoppingCartFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (MyTitle) view;
    view = finder.findRequiredView(source, R.id.errorView, "field 'errorView'");
    target.errorView = (DefaultErrorMaskView) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (SwipeMenuListView) view;
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = (SuperSwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.tv_goods_number, "field 'tvGoodsNumber'");
    target.tvGoodsNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_count_money, "field 'tvCountMoney'");
    target.tvCountMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_gopay, "field 'tvGopay'");
    target.tvGopay = (TextView) view;
    // The same view both fills checkboxAll and gets the click listener, because the fragment binds
    // a field and an @OnClick method to this id.
    view = finder.findRequiredView(source, R.id.checkbox_all, "field 'checkboxAll' and method 'onClick'");
    target.checkboxAll = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = (RelativeLayout) view;
  }

  /**
   * Nulls exactly the fields that inject sets.
   */
  public static void reset(com.project.fanthful.shoppingcart.ShoppingCartFragment target) {
    target.title = null;
    target.errorView = null;
    target.listview = null;
    target.swipeRefresh = null;
    target.tvGoodsNumber = null;
    target.tvCountMoney = null;
    target.tvGopay = null;
    target.checkboxAll = null;
    target.ll_bottom = null;
  }
}
