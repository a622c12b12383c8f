/*
 * Looks up the five views of WelcomeLoginActivity by id, stores them in its fields, and sends
 * clicks on regist, startshop and login to the activity's single onClick. findRequiredView fails
 * with an exception naming the field when a view is absent from the layout. reset clears the five
 * fields again.
 */
package com.project.fanthful.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.project.fanthful.R;

/**
 * Class injector for the WelcomeLoginActivity class.
 */
public class WelcomeLoginActivity$$ViewInjector {

  public static void inject(final ButterKnife.Finder finder, final WelcomeLoginActivity target, Object source) {
    View view;
    // The string only appears in the error raised when R.id.regist is missing.
    view = finder.findRequiredView(source, R.id.regist, "field 'regist' and method 'onClick'");
      target.regist = (TextView) view;
    // All three click listeners call the same target.onClick, which tells the buttons apart by
    // view id.
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
          target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.startshop, "field 'startshop' and method 'onClick'");
      target.startshop = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
          target.onClick(p0);
      }
    });
      target.llBottom = (RelativeLayout) finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
      target.login = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
          target.onClick(p0);
      }
    });
      target.img = (ImageView) finder.findRequiredView(source, R.id.img, "field 'img'");
  }

  /**
   * Drops the view references so the activity no longer points at its views once they go away.
   */
  public static void reset(WelcomeLoginActivity target) {
      target.regist = null;
      target.startshop = null;
      target.llBottom = null;
      target.login = null;
      target.img = null;
    }
}
