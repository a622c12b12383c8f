/*
 * Wires the tv_bottom view into ReturnGoodsApplySuccessActivity.tv_bottom on inject and nulls it
 * on reset.
 */
package com.project.fanthful.me.returngoods;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.project.fanthful.R;

public class ReturnGoodsApplySuccessActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.project.fanthful.me.returngoods.ReturnGoodsApplySuccessActivity target, Object source) {
    View view;
    // Fails, naming this field, if the layout has no tv_bottom; the click listener set later
    // relies on it being non-null.
    view = finder.findRequiredView(source, R.id.tv_bottom, "field 'tv_bottom'");
    target.tv_bottom = (TextView) view;
  }

  public static void reset(com.project.fanthful.me.returngoods.ReturnGoodsApplySuccessActivity target) {
    target.tv_bottom = null;
  }
}
