/*
 * Binds PersonalInfoAcitivity's view fields to the views in its layout and sends clicks on six
 * rows to the activity's single onClick method; reset clears those fields again. inject has to run
 * after the layout is in place, because every lookup is required. The description string passed
 * with each id names the field, and the method if there is one, for the error raised when that
 * view cannot be found.
 */
package com.project.fanthful.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.project.fanthful.R;

import torvebex.md.com.mylibrary.views.title.MyTitle;

public class PersonalInfoAcitivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PersonalInfoAcitivity target, Object source) {
    View view;
    // Each lookup pairs an id with the text used in the error for a missing view. The cast that
    // follows assumes the layout declares that id with this exact view type.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (MyTitle) view;
    view = finder.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onClick'");
    target.llName = (RelativeLayout) view;
    // The listener passes the clicked view on, so the activity's onClick can switch on its id. The
    // same pattern repeats for each of the five clickable rows below.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
                           android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_addr, "field 'llAddr' and method 'onClick'");
    target.llAddr = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
                           android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_guide, "field 'llGuide' and method 'onClick'");
    target.llGuide = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
                           android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_aboutus, "field 'llAboutus' and method 'onClick'");
    target.llAboutus = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
                           android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_evaluatesoft, "field 'llEvaluatesoft' and method 'onClick'");
    // These two rows are cast to LinearLayout, unlike the four RelativeLayout rows above, so the
    // field types and the layout must agree.
    target.llEvaluatesoft = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
                           android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_share_soft, "field 'llShareSoft' and method 'onClick'");
    target.llShareSoft = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
                           android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The nickname view is only bound and gets no listener; the activity fills its text from the
    // stored user info.
    view = finder.findRequiredView(source, R.id.tv_user_nickname, "field 'tvUserNickname'");
    target.tvUserNickname = (TextView) view;
  }

  /**
   * Nulls every field that inject set, so the activity no longer holds the views. Listeners
   * already attached to the views are not removed here.
   */
  public static void reset(PersonalInfoAcitivity target) {
    target.title = null;
    target.llName = null;
    target.llAddr = null;
    target.llGuide = null;
    target.llAboutus = null;
    target.llEvaluatesoft = null;
    target.llShareSoft = null;
    target.tvUserNickname = null;
  }
}
