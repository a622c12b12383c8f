/*
 * Binds the sex screen's title bar, its two option rows and their check images by id. Clicks on
 * either row go to the activity's single onClick(View).
 */
package com.project.fanthful.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.project.fanthful.R;

import torvebex.md.com.mylibrary.views.title.MyTitle;

public class EditSexActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.project.fanthful.me.EditSexActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (MyTitle) view;
    view = finder.findRequiredView(source, R.id.img_boy, "field 'imgBoy'");
    target.imgBoy = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_boy, "field 'llBoy' and method 'onClick'");
    target.llBoy = (RelativeLayout) view;
    // The clicked view p0 is passed through so the activity can tell the two rows apart by id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_girl, "field 'imgGirl'");
    target.imgGirl = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_girl, "field 'llGirl' and method 'onClick'");
    target.llGirl = (RelativeLayout) view;
    // The second row gets its own listener object but calls the same handler method on the target.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls each of the five fields bound in inject, including the two rows whose listeners were set
   * there.
   */
  public static void reset(com.project.fanthful.me.EditSexActivity target) {
    target.title = null;
    target.imgBoy = null;
    target.llBoy = null;
    target.imgGirl = null;
    target.llGirl = null;
  }
}
