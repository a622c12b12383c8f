/*
 * Binds the evaluation screen's views by id to EvaluateOrderActivity's fields and wires the submit
 * button to the activity's onClick. reset clears those fields again. Every lookup is required, so
 * inject fails when the layout lacks any of the five ids. The click listener captures the target,
 * so a press reaches the instance that was injected.
 */
package com.project.fanthful.me.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.project.fanthful.R;

import torvebex.md.com.mylibrary.views.StarBar;
import torvebex.md.com.mylibrary.views.title.MyTitle;

public class EvaluateOrderActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EvaluateOrderActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (MyTitle) view;
    view = finder.findRequiredView(source, R.id.ratingbar1, "field 'ratingbar1'");
    target.ratingbar1 = (StarBar) view;
    view = finder.findRequiredView(source, R.id.ratingbar2, "field 'ratingbar2'");
    target.ratingbar2 = (StarBar) view;
    view = finder.findRequiredView(source, R.id.mEditText, "field 'mEditText'");
    target.mEditText = (EditText) view;
    // The description names both the field and the method, so an error for a missing view points
    // at both bindings.
    view = finder.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
    target.btLogin = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Nulls each bound field so the activity stops referencing its views; the listener set on
   * btLogin stays attached to the button itself.
   */
  public static void reset(EvaluateOrderActivity target) {
    target.title = null;
    target.ratingbar1 = null;
    target.ratingbar2 = null;
    target.mEditText = null;
    target.btLogin = null;
  }
}
