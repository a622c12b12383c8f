/*
 * Binds the help page's web view and title bar by id for HelpCenterActivity, failing when either
 * view is missing from the layout, and clears both references on reset.
 */
package com.project.fanthful.me;

import android.view.View;

import butterknife.ButterKnife;

import com.project.fanthful.R;

import torvebex.md.com.mylibrary.views.title.MyTitle;
import torvebex.md.com.mylibrary.views.webview.MyWebView;

public class HelpCenterActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.project.fanthful.me.HelpCenterActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = (MyWebView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (MyTitle) view;
  }

  public static void reset(com.project.fanthful.me.HelpCenterActivity target) {
    target.webView = null;
    target.title = null;
  }
}
