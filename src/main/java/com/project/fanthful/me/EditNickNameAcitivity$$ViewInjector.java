/*
 * Binds the nickname screen's title bar and text input to the activity's fields by resource id,
 * failing when either view is absent from the layout, and reset clears both fields again.
 */
package com.project.fanthful.me;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.project.fanthful.R;

import torvebex.md.com.mylibrary.views.title.MyTitle;

public class EditNickNameAcitivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.project.fanthful.me.EditNickNameAcitivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (MyTitle) view;
    view = finder.findRequiredView(source, R.id.et_editnickname, "field 'etEditnickname'");
    target.etEditnickname = (EditText) view;
  }

  public static void reset(com.project.fanthful.me.EditNickNameAcitivity target) {
    target.title = null;
    target.etEditnickname = null;
  }
}
