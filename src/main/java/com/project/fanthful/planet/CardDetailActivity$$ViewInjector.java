/*
 * Binds CardDetailActivity's view fields to views looked up by id in the given source, and clears
 * them again. inject assigns nine fields in order and gives the get-card button and the root
 * layout click listeners that both forward to the activity's onClick(View). reset nulls the same
 * nine fields, so the activity stops holding the views.
 */
package com.project.fanthful.planet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.project.fanthful.R;
import com.project.fanthful.view.FlipImageView;

public class CardDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.project.fanthful.planet.CardDetailActivity target, Object source) {
    View view;
    // findRequiredView is expected to fail when the id is missing from the source, using the
    // description string in its message, so every id here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (TextView) view;
    view = finder.findRequiredView(source, R.id.card_card, "field 'cardCard'");
    target.cardCard = (FlipImageView) view;
    view = finder.findRequiredView(source, R.id.card_zheng, "field 'cardZheng'");
    target.cardZheng = (ImageView) view;
    view = finder.findRequiredView(source, R.id.card_zheng_equip, "field 'card_zheng_equip'");
    target.card_zheng_equip = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_zheng, "field 'llZheng'");
    target.llZheng = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.card_content_desc, "field 'cardContentDesc'");
    target.cardContentDesc = (TextView) view;
    // The same view serves as both field and click source; the listener passes the clicked view on
    // so onClick can switch on its id.
    view = finder.findRequiredView(source, R.id.btn_get_card, "field 'btnGetCard' and method 'onClick'");
    target.btnGetCard = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root' and method 'onClick'");
    target.ll_root = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the activity's references are dropped here; the click listeners set in inject stay on the
   * views.
   */
  public static void reset(com.project.fanthful.planet.CardDetailActivity target) {
    target.title = null;
    target.content = null;
    target.cardCard = null;
    target.cardZheng = null;
    target.card_zheng_equip = null;
    target.llZheng = null;
    target.cardContentDesc = null;
    target.btnGetCard = null;
    target.ll_root = null;
  }
}
