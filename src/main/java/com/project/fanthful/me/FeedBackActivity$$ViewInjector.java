/*
 * Binds the feedback screen's title bar, text input and commit button by id and makes the button
 * call the activity's no-argument onClick. Reset nulls the three fields.
 */
package com.project.fanthful.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.project.fanthful.R;

import torvebex.md.com.mylibrary.views.title.MyTitle;

public class FeedBackActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.project.fanthful.me.FeedBackActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (MyTitle) view;
    view = finder.findRequiredView(source, R.id.mEditText, "field 'mEditText'");
    target.mEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClick'");
    target.btCommit = (Button) view;
    // The listener drops the clicked view p0 because the target's handler takes no argument, so
    // that handler serves only this button.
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
   * Nulls the three fields set in inject, so the activity no longer points at the views.
   */
  public static void reset(com.project.fanthful.me.FeedBackActivity target) {
    target.title = null;
    target.mEditText = null;
    target.btCommit = null;
  }
}
