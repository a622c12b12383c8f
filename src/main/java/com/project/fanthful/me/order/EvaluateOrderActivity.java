/*
 * Lets a user rate an order with two star scores and a text comment, then submits them to the
 * server. onCreate sets the layout, binds views through ButterKnife, configures the title bar and
 * star bars, and reads the order id from the launching intent. A press on the submit button runs
 * commitEvaluate. It sends both marks, the trimmed comment, the stored user token and that order
 * id. A status of "1" shows a thank-you toast and closes the screen; anything else shows an error
 * toast.
 */
package com.project.fanthful.me.order;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.project.fanthful.R;
import com.project.fanthful.manager.UserDataManeger;
import com.project.fanthful.network.request.OrderRequest;
import com.project.fanthful.utils.ToastUtils;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;
import torvebex.md.com.mylibrary.views.StarBar;
import torvebex.md.com.mylibrary.views.title.MyTitle;

public class EvaluateOrderActivity extends BaseActivity {


    @InjectView(R.id.title)
    MyTitle title;
    @InjectView(R.id.ratingbar1)
    StarBar ratingbar1;
    @InjectView(R.id.ratingbar2)
    StarBar ratingbar2;
    @InjectView(R.id.mEditText)
    EditText mEditText;
    @InjectView(R.id.bt_login)
    Button btLogin;
    String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, since injection looks the views up in
        // it, and initTitle needs the bound fields.
        setContentView(R.layout.activity_evaluate_order);
        ButterKnife.inject(this);
        initTitle();

        // getStringExtra returns null when the launcher passed no "orderId" extra; commitEvaluate
        // sends whatever is stored here.
        orderId = getIntent().getStringExtra("orderId");
    }


    private void initTitle() {
        title.setTitleName(getResources().getString(R.string.evaluate));
        title.setTextColor(getResources().getColor(R.color.white));
        title.setBackgroundColor(getResources().getColor(R.color.black));
        title.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both star bars are switched to integer marking before any rating can be read.
        ratingbar1.setIntegerMark(true);ratingbar2.setIntegerMark(true);
    }


    @OnClick(R.id.bt_login)
    public void onClick() {
        commitEvaluate();
    }

    /**
     * 提交评价
     */
    private void commitEvaluate(){
        // The casts truncate toward zero, and each mark is sent as a decimal string, e.g. a mark
        // of 4.0 becomes "4" and 3.5 would become "3".
        int mark1 = (int) ratingbar1.getStarMark();int mark2 = (int) ratingbar2.getStarMark();
        String content = mEditText.getText().toString().trim();
        String token = UserDataManeger.getInstance().getUserToken();

        OrderRequest.rateOrder(token, orderId, mark1 + "", mark2 + "", content, new MDBaseResponseCallBack<BaseResponse>() {
            @Override
            public void onResponse(BaseResponse mResult) {
                // A null response or any status other than "1" counts as failure; the null check
                // comes first so getStatus is not called on null.
                if (mResult!=null&&mResult.getStatus().equals("1")){
                    ToastUtils.showShort("感谢你的评价");
                    // The screen closes only after the server accepted the rating.
                    EvaluateOrderActivity.this.finish();
                }else {
                    ToastUtils.showShort(getString(R.string.error_data));
                }
            }

            @Override
            public void onError(Exception error) {
                // A failed request only shows a toast; the screen stays open so the user can
                // submit again.
                ToastUtils.showShort(getString(R.string.error_internet));
            }
        });
    }
}
