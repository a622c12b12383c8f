/*
 * Copies each required view from the inflated layout into the matching PlanetFragment field,
 * casting it to the field's declared type, and wires the compose button's click to the fragment's
 * onClick. reset sets the same nine fields back to null, and the fragment's network callbacks test
 * llEmptyZheng or btnCompose for null to tell that the view has been torn down.
 */
package com.project.fanthful.planet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.project.fanthful.R;
import com.project.fanthful.view.mygridviewpager.GridViewPager;

import torvebex.md.com.mylibrary.views.title.MyTitle;

public class PlanetFragment$$ViewInjector {
  /**
   * The description string passed with each id names the field, and for btn_compose also the
   * method, so an error raised for a missing required view says what it was for.
   */
  public static void inject(final ButterKnife.Finder finder, final PlanetFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (MyTitle) view;
    view = finder.findRequiredView(source, R.id.tv_zheng_count, "field 'tvZhengCount'");
    target.tvZhengCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_card_count, "field 'tvCardCount'");
    target.tvCardCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.has_dress, "field 'hasDress'");
    target.hasDress = (TextView) view;
    view = finder.findRequiredView(source, R.id.friendzheng, "field 'friendzheng'");
    target.friendzheng = (RecyclerView) view;
    // One lookup serves both as the btnCompose field and as the click target.
    view = finder.findRequiredView(source, R.id.btn_compose, "field 'btnCompose' and method 'onClick'");
    target.btnCompose = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // The clicked view is ignored and the fragment's no-argument onClick is called.
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.friend_zheng_card, "field 'friendZhengCard'");
    target.friendZhengCard = (GridViewPager) view;
    view = finder.findRequiredView(source, R.id.ll_empty_zheng, "field 'llEmptyZheng'");
    target.llEmptyZheng = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_empty_zheng_card, "field 'llEmptyZhengCard'");
    target.llEmptyZhengCard = (LinearLayout) view;
  }

  /**
   * Called through ButterKnife.reset from onDestroyView; after it, any late callback that touches
   * these fields sees null.
   */
  public static void reset(PlanetFragment target) {
    target.title = null;
    target.tvZhengCount = null;
    target.tvCardCount = null;
    target.hasDress = null;
    target.friendzheng = null;
    target.btnCompose = null;
    target.friendZhengCard = null;
    target.llEmptyZheng = null;
    target.llEmptyZhengCard = null;
  }
}
