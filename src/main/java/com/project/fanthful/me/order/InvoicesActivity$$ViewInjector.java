/*
 * Binds the invoice form's eleven views by id to InvoicesActivity's fields. Clicks on the company
 * tab, the personal tab and the commit button all go to the activity's single onClick(View), which
 * receives the clicked view and switches on its id. Every lookup is required, so inject fails when
 * any id is missing from the layout. reset nulls the same eleven fields, but the three listeners
 * stay attached to their views.
 */
package com.project.fanthful.me.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.project.fanthful.R;

import torvebex.md.com.mylibrary.views.title.MyTitle;

public class InvoicesActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final InvoicesActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (MyTitle) view;
    // Each of the three clickable views gets its own listener instance, but all of them forward to
    // the same target method.
    view = finder.findRequiredView(source, R.id.tv_invoices_type_company, "field 'tvInvoicesTypeCompany' and method 'onClick'");
    target.tvInvoicesTypeCompany = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          // p0 is the view that was clicked; the activity tells the three sources apart only by
          // its id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_invoices_type_personal, "field 'tvInvoicesTypePersonal' and method 'onClick'");
    target.tvInvoicesTypePersonal = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_invoice_title_company, "field 'etInvoiceTitleCompany'");
    target.etInvoiceTitleCompany = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_invoice_title_company_num, "field 'etInvoiceTitleCompanyNum'");
    target.etInvoiceTitleCompanyNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_invoice_phone, "field 'etInvoicePhone'");
    target.etInvoicePhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_invoice_email, "field 'etInvoiceEmail'");
    target.etInvoiceEmail = (EditText) view;
    // The commit button shares the tabs' handler, so adding another clickable id here also needs a
    // matching case in the activity's switch.
    view = finder.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClick'");
    target.btCommit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_invoice_title_personal, "field 'etInvoiceTitlePersonal'");
    target.etInvoiceTitlePersonal = (EditText) view;
    view = finder.findRequiredView(source, R.id.ll_personal, "field 'llPersonal'");
    target.llPersonal = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_company, "field 'llCompany'");
    target.llCompany = (LinearLayout) view;
  }

  /**
   * The fields are cleared in the same order inject assigned them, so the two lists can be checked
   * against each other when a binding is added or removed.
   */
  public static void reset(InvoicesActivity target) {
    target.title = null;
    target.tvInvoicesTypeCompany = null;
    target.tvInvoicesTypePersonal = null;
    target.etInvoiceTitleCompany = null;
    target.etInvoiceTitleCompanyNum = null;
    target.etInvoicePhone = null;
    target.etInvoiceEmail = null;
    target.btCommit = null;
    target.etInvoiceTitlePersonal = null;
    target.llPersonal = null;
    target.llCompany = null;
  }
}
