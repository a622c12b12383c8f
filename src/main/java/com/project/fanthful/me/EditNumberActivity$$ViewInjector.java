/*
 * Binds the contact-change screen's title bar and three text views by id and routes clicks on the
 * confirm view to the activity's onClick. Reset nulls all four fields.
 */
package com.project.fanthful.me;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.project.fanthful.R;

import torvebex.md.com.mylibrary.views.title.MyTitle;

public class EditNumberActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.project.fanthful.me.EditNumberActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (MyTitle) view;
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_edit_confirm, "field 'tvEditConfirm' and method 'onClick'");
    target.tvEditConfirm = (TextView) view;
    // Only the confirm view gets a listener. The clicked view p0 is dropped because the target's
    // onClick takes no argument.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) view;
  }

  public static void reset(com.project.fanthful.me.EditNumberActivity target) {
    target.title = null;
    target.tvNumber = null;
    target.tvEditConfirm = null;
    // Clears the last of the four references set in inject, so the activity no longer points at
    // the views.
    target.tvContent = null;
  }
}
