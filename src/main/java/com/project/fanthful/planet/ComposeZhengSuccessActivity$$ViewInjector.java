/*
 * Binds the five view fields of ComposeZhengSuccessActivity to required views found in the given
 * source, and wires the button's click to the activity's no-argument onClick. reset nulls the same
 * five fields.
 */
package com.project.fanthful.planet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.project.fanthful.R;

public class ComposeZhengSuccessActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.project.fanthful.planet.ComposeZhengSuccessActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.card_zheng, "field 'cardZheng'");
    target.cardZheng = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_zheng, "field 'llZheng'");
    target.llZheng = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.card_content_title, "field 'cardContentTitle'");
    target.cardContentTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.card_content_desc, "field 'cardContentDesc'");
    target.cardContentDesc = (TextView) view;
    // The clicked view is not forwarded, because the target method takes no argument; this button
    // is the only view given a click listener here.
    view = finder.findRequiredView(source, R.id.btn_get_card, "field 'btnGetCard' and method 'onClick'");
    target.btnGetCard = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Only the references are dropped; the click listener stays on the button view.
   */
  public static void reset(com.project.fanthful.planet.ComposeZhengSuccessActivity target) {
    target.cardZheng = null;
    target.llZheng = null;
    target.cardContentTitle = null;
    target.cardContentDesc = null;
    target.btnGetCard = null;
  }
}
