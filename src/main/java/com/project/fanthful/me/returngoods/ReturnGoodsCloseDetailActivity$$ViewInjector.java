/*
 * Wires four views of the close-detail layout (img_flag, sub_title, ll_close, tv_desp) into
 * ReturnGoodsCloseDetailActivity's fields on inject and nulls each on reset.
 */
package com.project.fanthful.me.returngoods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.project.fanthful.R;

public class ReturnGoodsCloseDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.project.fanthful.me.returngoods.ReturnGoodsCloseDetailActivity target, Object source) {
    View view;
    // Each findRequiredView fails with its field description if that id is missing, so all four
    // ids must exist in the layout set before inject.
    view = finder.findRequiredView(source, R.id.img_flag, "field 'imgFlag'");
    target.imgFlag = (ImageView) view;
    view = finder.findRequiredView(source, R.id.sub_title, "field 'subTitle'");
    target.subTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_close, "field 'llClose'");
    target.llClose = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_desp, "field 'tvDesp'");
    target.tvDesp = (TextView) view;
  }

  public static void reset(com.project.fanthful.me.returngoods.ReturnGoodsCloseDetailActivity target) {
    target.imgFlag = null;
    target.subTitle = null;
    target.llClose = null;
    target.tvDesp = null;
  }
}
