/*
 * Fills the view fields of an EditLogisticalActivity by looking up each layout id in the source
 * and casting it to the field's type. It also routes clicks on the scan image to the activity's
 * onClick. findRequiredView fails with the given description if an id is absent, so every field is
 * non-null after inject returns. reset clears the same seven fields.
 */
package com.project.fanthful.me.apply;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.project.fanthful.R;

import torvebex.md.com.mylibrary.views.title.MyTitle;

public class EditLogisticalActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.project.fanthful.me.apply.EditLogisticalActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (MyTitle) view;
    view = finder.findRequiredView(source, R.id.tv_ems_company, "field 'tvEmsCompany'");
    target.tvEmsCompany = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_tv_ems_company, "field 'etTvEmsCompany'");
    target.etTvEmsCompany = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_ems_num, "field 'tvEmsNum'");
    target.tvEmsNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_tv_ems_num, "field 'etTvEmsNum'");
    target.etTvEmsNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.commit_logistics, "field 'commit'");
    target.commit = (TextView) view;
    // The scan image is the only view here that gets a listener, and its click is passed unchanged
    // to target.onClick, which tells views apart by id.
    view = finder.findRequiredView(source, R.id.img_scan, "field 'imgScan' and method 'onClick'");
    target.imgScan = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls every field that inject set, so the activity holds no view references after a reset.
   */
  public static void reset(com.project.fanthful.me.apply.EditLogisticalActivity target) {
    target.title = null;
    target.tvEmsCompany = null;
    target.etTvEmsCompany = null;
    target.tvEmsNum = null;
    target.etTvEmsNum = null;
    target.commit = null;
    target.imgScan = null;
  }
}
