/*
 * Wires the tv_time view into AgreeReturnGoodsActivity.timeTv on inject and nulls it on reset,
 * matching the activity's inject and reset calls.
 */
package com.project.fanthful.me.returngoods;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.project.fanthful.R;

public class AgreeReturnGoodsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.project.fanthful.me.returngoods.AgreeReturnGoodsActivity target, Object source) {
    View view;
    // Fails, naming this field, if the layout lacks tv_time.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'timeTv'");
    target.timeTv = (TextView) view;
  }

  public static void reset(com.project.fanthful.me.returngoods.AgreeReturnGoodsActivity target) {
    target.timeTv = null;
  }
}
