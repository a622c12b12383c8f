/*
 * Collects invoice details for an order and submits them as either a company or a personal
 * invoice. onCreate binds the views and builds a title bar with a back button and a notice button.
 * It then reads openType, orderId and productLibraryId from the intent and selects the company
 * tab. The tabs set Invoices_type and swap which input block is shown. Commit runs sendRequest: it
 * trims the current type's fields, rejects any blank one with a toast, and otherwise calls the
 * matching request method. Both request methods show a wait dialog until the server answers or
 * fails.
 */
package com.project.fanthful.me.order;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.sohu.sdk.common.toolbox.StringUtils;
import com.project.fanthful.R;
import com.project.fanthful.manager.UserDataManeger;
import com.project.fanthful.model.requestmodel.InvoicesCompanyRequestModel;
import com.project.fanthful.model.requestmodel.InvoicesPersonalRequestModel;
import com.project.fanthful.network.request.OrderRequest;
import com.project.fanthful.utils.ToastUtils;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;
import torvebex.md.com.mylibrary.views.title.MyTitle;

public class InvoicesActivity extends BaseActivity {


    @InjectView(R.id.title)
    MyTitle title;
    @InjectView(R.id.tv_invoices_type_company)
    TextView tvInvoicesTypeCompany;
    @InjectView(R.id.tv_invoices_type_personal)
    TextView tvInvoicesTypePersonal;
    @InjectView(R.id.et_invoice_title_company)
    EditText etInvoiceTitleCompany;
    @InjectView(R.id.et_invoice_title_company_num)
    EditText etInvoiceTitleCompanyNum;
    @InjectView(R.id.et_invoice_phone)
    EditText etInvoicePhone;
    @InjectView(R.id.et_invoice_email)
    EditText etInvoiceEmail;
    @InjectView(R.id.bt_commit)
    Button btCommit;
    @InjectView(R.id.et_invoice_title_personal)
    EditText etInvoiceTitlePersonal;
    @InjectView(R.id.ll_personal)
    LinearLayout llPersonal;
    @InjectView(R.id.ll_company)
    LinearLayout llCompany;
    /**
     * 0 means company and 1 means personal; it starts at 0 to match the company tab selected in
     * initView, and only onClick changes it.
     */
    private int Invoices_type = 0;
    /**
     * These hold trimmed form values; sendRequest fills them just before the request methods copy
     * them into a request model.
     */
    private String company_name;
    private String company_num;
    private String phoneNum;
    private String phoneEmail;
    /**
     * These defaults are replaced in initView by the intent extras, which are null when the
     * launcher did not pass them.
     */
    private String openType = "0";
    private String orderid = "";//订单的Id
    private String productLibraryId = "";
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoices);

        // Views must be bound before initTitle and initView, because both use the injected fields.
        ButterKnife.inject(this);
        initTitle();
        initView();
    }

    private void initView() {
        openType = getIntent().getStringExtra("openType");
        orderid = getIntent().getStringExtra("orderId");
        productLibraryId = getIntent().getStringExtra("productLibraryId");

        // Only the selected state is set here; which input block shows at start comes from the
        // layout, since only onClick changes visibility.
        tvInvoicesTypeCompany.setSelected(true);
    }

    private void sendRequest() {
        // Example: with company selected, a blank tax number alone shows the input toast and sends
        // nothing; all four company fields must be non-blank.
        if (Invoices_type == 0) {
            company_name = etInvoiceTitleCompany.getText().toString().trim();
            company_num = etInvoiceTitleCompanyNum.getText().toString().trim();
            phoneNum = etInvoicePhone.getText().toString().trim();
            phoneEmail = etInvoiceEmail.getText().toString().trim();

            if (StringUtils.isBlank(company_name)||StringUtils.isBlank(company_num)||StringUtils.isBlank(phoneNum)||StringUtils.isBlank(phoneEmail)){
                ToastUtils.showShort("请输入要提交的内容");
            }else {
                sendRequest_company();
            }
        } else if (Invoices_type == 1) {
            // A personal invoice needs only the name, phone and email; the company number is not
            // read or checked.
            name = etInvoiceTitlePersonal.getText().toString().trim();
            phoneNum = etInvoicePhone.getText().toString().trim();
            phoneEmail = etInvoiceEmail.getText().toString().trim();

            if (StringUtils.isBlank(name)||StringUtils.isBlank(phoneNum)||StringUtils.isBlank(phoneEmail)){
                ToastUtils.showShort("请输入要提交的内容");
            }else {
                sendRequest_personal();
            }
        }




    }

    private void sendRequest_personal() {
        InvoicesPersonalRequestModel requestModel = new InvoicesPersonalRequestModel();
        requestModel.setToken(UserDataManeger.getInstance().getUserToken());
        requestModel.setOpenType(openType);
        requestModel.setOrderId(orderid);
        requestModel.setPersonName(name);
        requestModel.setPurchaserMobile(phoneNum);
        requestModel.setPurchaserEmail(phoneEmail);
        requestModel.setProductLibraryId(productLibraryId);
        // The wait dialog is hidden in both callbacks, so it closes whether the request succeeds
        // or fails.
        showWaitDialog();
        OrderRequest.invoicesPersonal(requestModel, new MDBaseResponseCallBack<BaseResponse>() {

            @Override
            public void onError(Exception error) {
                ToastUtils.showShort(getString(R.string.error_internet));
                hideWaitDialog();
            }

            /**
             * @param baseResponse 发票页面返回结果
             */
            @Override
            public void onResponse(BaseResponse baseResponse) {
                // Whatever the status, the server's info text is shown and the screen stays open.
                ToastUtils.showShort(baseResponse.getInfo());
                hideWaitDialog();
            }
        });
    }

    private void sendRequest_company() {
        InvoicesCompanyRequestModel requestModel = new InvoicesCompanyRequestModel();
        requestModel.setToken(UserDataManeger.getInstance().getUserToken());
        requestModel.setOpenType(openType);
        requestModel.setOrderId(orderid);
        requestModel.setCompanyName(company_name);
        // The company number entered on the form is sent as the purchaser code.
        requestModel.setPurchaserCode(company_num);
        requestModel.setPurchaserMobile(phoneNum);
        requestModel.setPurchaserEmail(phoneEmail);
        requestModel.setProductLibraryId(productLibraryId);
        showWaitDialog();
        OrderRequest.invoicesCompany(requestModel, new MDBaseResponseCallBack<BaseResponse>() {
            @Override
            public void onError(Exception error) {
                ToastUtils.showShort(getString(R.string.error_internet));
                hideWaitDialog();
            }

            /**
             * @param baseResponse 发票页面返回结果
             */
            @Override
            public void onResponse(BaseResponse baseResponse) {
                ToastUtils.showShort(baseResponse.getInfo());
                hideWaitDialog();
            }
        });
    }

    private void initTitle() {
        title.setTitleName(getResources().getString(R.string.invoice_page_title));
        title.setTextColor(getResources().getColor(R.color.white));
        title.setBackgroundColor(getResources().getColor(R.color.black));
        title.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The right-hand title button opens the notice dialog built in showDialog.
        title.setRightButton(getString(R.string.you_must_know),new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    private void showDialog() {
        // The dialog layout is inflated with no parent and handed to the builder as the dialog's
        // content.
        View dialogCopyView = View.inflate(this, R.layout.dialog_invoices, null);
        TextView tv_cancel = (TextView) dialogCopyView.findViewById(R.id.tv_cancel);
        android.app.AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogCopyView);
        final android.app.AlertDialog dialog = builder.create();

        // runOnUiThread runs the Runnable at once when called on the UI thread, as it is from this
        // click path, so the dialog shows immediately.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.show();
            }
        });

        // The cancel text is the dialog's own close control; setting it after show still works,
        // because a tap can only be handled later on the same thread.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * One handler serves all three ids; Invoices_type and the visible block are updated together
     * so they always match.
     */
    @OnClick({R.id.bt_commit, R.id.tv_invoices_type_company, R.id.tv_invoices_type_personal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_commit:
                sendRequest();
                break;
            case R.id.tv_invoices_type_company:
                // Switching tabs keeps what was typed in both blocks; only visibility changes, and
                // the phone and email fields are shared by both types.
                Invoices_type = 0;
                tvInvoicesTypeCompany.setSelected(true);
                tvInvoicesTypePersonal.setSelected(false);
                llCompany.setVisibility(View.VISIBLE);
                llPersonal.setVisibility(View.GONE);
                break;
            case R.id.tv_invoices_type_personal:
                Invoices_type = 1;
                tvInvoicesTypeCompany.setSelected(false);
                tvInvoicesTypePersonal.setSelected(true);
                llCompany.setVisibility(View.GONE);
                llPersonal.setVisibility(View.VISIBLE);
                break;
        }
    }
}
