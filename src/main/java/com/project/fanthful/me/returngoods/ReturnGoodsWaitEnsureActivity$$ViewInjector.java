/*
 * Wires the tv_time view into ReturnGoodsWaitEnsureActivity.timeTv on inject and nulls it on
 * reset.
 */
package com.project.fanthful.me.returngoods;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.project.fanthful.R;

public class ReturnGoodsWaitEnsureActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.project.fanthful.me.returngoods.ReturnGoodsWaitEnsureActivity target, Object source) {
    View view;
    // Fails, naming this field, if the wait-ensure layout has no tv_time.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'timeTv'");
    target.timeTv = (TextView) view;
  }

  public static void reset(com.project.fanthful.me.returngoods.ReturnGoodsWaitEnsureActivity target) {
    target.timeTv = null;
  }
}
