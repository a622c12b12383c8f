/*
 * Binds the views of GetPayCardActivity to its fields and routes the claim button's clicks to its
 * onClick method. inject fills the fields from a view source, and reset clears them again.
 */
package com.project.fanthful.pay;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.project.fanthful.R;

public class GetPayCardActivity$$ViewInjector {
  /**
   * Each lookup is required: a missing id fails with the quoted field name in the message, so
   * fields assigned earlier stay set and later ones are skipped.
   */
  public static void inject(ButterKnife.Finder finder, final com.project.fanthful.pay.GetPayCardActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cardRecyclerView, "field 'cardRecyclerView'");
    target.cardRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.card_content, "field 'cardContent'");
    target.cardContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.get_card_value, "field 'get_card_value'");
    target.get_card_value = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_get_card, "field 'btnGetCard' and method 'onClick'");
    target.btnGetCard = (TextView) view;
    // The anonymous listener passes the clicked view on, so the target can switch on its id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) view;
  }

  /**
   * Nulls every field set by inject so the views are no longer held by the activity.
   */
  public static void reset(com.project.fanthful.pay.GetPayCardActivity target) {
    target.cardRecyclerView = null;
    target.cardContent = null;
    target.get_card_value = null;
    target.btnGetCard = null;
    target.progressBar = null;
  }
}
