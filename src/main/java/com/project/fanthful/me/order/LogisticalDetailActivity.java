/*
 * Shows the shipping details of one order. onCreate inflates the layout, binds the views, and
 * reads the order id and display number from the intent. It then sets up the title bar and sends
 * one request through OrderRequest.seeLogisticalDetail with the user's token. The callback fills
 * the order number, carrier and carrier phone rows. It then shows either the tracking list through
 * a LogisticalDetailAdapter or an empty-state mask.
 */
package com.project.fanthful.me.order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.project.fanthful.R;
import com.project.fanthful.manager.UserDataManeger;
import com.project.fanthful.network.Response.LogisticalDetailResponse;
import com.project.fanthful.network.request.OrderRequest;
import com.project.fanthful.utils.ToastUtils;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.views.DefaultErrorMaskView;
import torvebex.md.com.mylibrary.views.title.MyTitle;

/**
 * 物流详情
 */
public class LogisticalDetailActivity extends BaseActivity {


    @InjectView(R.id.title)
    MyTitle title;
    @InjectView(R.id.orderNumber)
    TextView orderNumber;
    @InjectView(R.id.logisticalCompany)
    TextView logisticalCompany;
    @InjectView(R.id.logisticalTel)
    TextView logisticalTel;
    @InjectView(R.id.mListview)
    ListView mListview;
    @InjectView(R.id.ll_content)
    LinearLayout llContent;

    @InjectView(R.id.errorView)
    DefaultErrorMaskView errorView;

    private LogisticalDetailAdapter mAdapter;
    private String orderId;
    private String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_logistical_detail);
        // Must come after setContentView, because the views are found in the inflated layout. It
        // must also come before initTitle and the request callback, which both use the bound
        // fields.
        ButterKnife.inject(this);
        // orderId is only sent to the server, and orderNo is only used in the order number text. A
        // missing extra leaves the value null.
        orderId = getIntent().getStringExtra("orderId");
        orderNo = getIntent().getStringExtra("orderCode");
        initTitle();
        sendRequest();
    }

    private void initTitle() {
        title.setTitleName(getResources().getString(R.string.order_logistical));
        title.setTextColor(getResources().getColor(R.color.white));
        title.setBackgroundColor(getResources().getColor(R.color.black));
        title.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void sendRequest() {
        // The wait dialog opened here is hidden first thing in both onError and onResponse.
        showWaitDialog();
        String token = UserDataManeger.getInstance().getUserToken();
        OrderRequest.seeLogisticalDetail(token, orderId, new MDBaseResponseCallBack<LogisticalDetailResponse>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();
                orderNumber.setVisibility(View.VISIBLE);
                logisticalCompany.setVisibility(View.VISIBLE);
                logisticalTel.setVisibility(View.VISIBLE);
                // String.format fills the ordernumber string resource's pattern with orderNo.
                orderNumber.setText(String.format(getString(R.string.ordernumber), orderNo));
                logisticalCompany.setText(String.format(getString(R.string.logistical_company), "暂无"));
                logisticalTel.setText(String.format(getString(R.string.logistical_tel), "暂无"));
            }

            @Override
            public void onResponse(LogisticalDetailResponse response) {
                hideWaitDialog();
                orderNumber.setVisibility(View.VISIBLE);
                logisticalCompany.setVisibility(View.VISIBLE);
                logisticalTel.setVisibility(View.VISIBLE);
                if (response != null) {
                    if (response.getData() != null) {
                        llContent.setVisibility(View.VISIBLE);
                        errorView.setVisibleGone();
                        orderNumber.setText(String.format(getString(R.string.ordernumber), orderNo));
                        logisticalCompany.setText(String.format(getString(R.string.logistical_company), response.getData().getHomeCarrier()));
                        // The carrier phone is shown only when the status is "1". For any other
                        // status, both carrier and phone are overwritten with the placeholder,
                        // replacing the carrier set just above.
                        if ("1".equals(response.getStatus())) {
                            logisticalTel.setText(String.format(getString(R.string.logistical_tel), response.getData().getHomeCarrierPhone()));
                        } else {
                            logisticalCompany.setText(String.format(getString(R.string.logistical_company), "暂无"));
                            logisticalTel.setText(String.format(getString(R.string.logistical_tel), "暂无"));
                        }
                        // A null or empty tracking list hides the ListView and turns the mask into
                        // the empty-logistics state. This happens even though the header rows stay
                        // filled.
                        if (response.getData().getLogisticList() == null || response.getData().getLogisticList().size() == 0) {
                            mListview.setVisibility(View.GONE);
                            errorView.setIconResId(R.drawable.order_detail_logistics_empty);
                            errorView.setEmptyStatus(getString(R.string.empty_logistics));
                        } else {
                            mListview.setVisibility(View.VISIBLE);
                            errorView.setVisibleGone();
                            // A new adapter is built from the response's list on each successful
                            // response rather than updating an existing one.
                            mAdapter = new LogisticalDetailAdapter(LogisticalDetailActivity.this, response.getData().getLogisticList());
                            mListview.setAdapter(mAdapter);
                        }

                    } else {
                        // With no data object, the content block and list are hidden and only the
                        // empty-logistics mask shows. The header texts keep whatever the layout
                        // gave them.
                        llContent.setVisibility(View.GONE);
                        mListview.setVisibility(View.GONE);
                        errorView.setIconResId(R.drawable.order_detail_logistics_empty);
                        errorView.setEmptyStatus(getString(R.string.empty_logistics));

                    }
                } else {
                    // A null response gets the same placeholder header as onError, plus a
                    // data-error toast.
                    orderNumber.setText(String.format(getString(R.string.ordernumber), orderNo));
                    logisticalCompany.setText(String.format(getString(R.string.logistical_company), "暂无"));
                    logisticalTel.setText(String.format(getString(R.string.logistical_tel), "暂无"));
                    ToastUtils.showShort(getString(R.string.error_data));
                }

            }
        });
    }

}
