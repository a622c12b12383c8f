/*
 * Binds CardFragment's gridview field to the required grid view found in the given source, and
 * reset drops that reference so the fragment no longer holds the view.
 */
package com.project.fanthful.planet;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.project.fanthful.R;

public class CardFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.project.fanthful.planet.CardFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = (GridView) view;
  }

  public static void reset(com.project.fanthful.planet.CardFragment target) {
    target.gridview = null;
  }
}
