/*
 * Attaches the message screen's four views to MsgActivity by resource id: the title bar, the list,
 * the swipe-refresh container and the error mask. Each view is cast to its field's type. reset
 * sets those fields back to null. No listeners are bound here; MsgActivity installs its own.
 */
package com.project.fanthful.me.msg;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.project.fanthful.R;

import torvebex.md.com.mylibrary.views.DefaultErrorMaskView;
import torvebex.md.com.mylibrary.views.title.MyTitle;

public class MsgActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.project.fanthful.me.msg.MsgActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (MyTitle) view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) view;
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = (SuperSwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.errorView, "field 'errorView'");
    target.errorView = (DefaultErrorMaskView) view;
  }

  /**
   * Clears the same four fields that inject assigned.
   */
  public static void reset(com.project.fanthful.me.msg.MsgActivity target) {
    target.title = null;
    target.listview = null;
    target.swipeRefresh = null;
    target.errorView = null;
  }
}
