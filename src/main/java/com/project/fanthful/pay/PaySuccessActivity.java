/*
 * Shows the result of a finished payment. onCreate binds the views, labels the payment method from
 * the payType extra and fills order details from the payInfo extra. When that extra exists, it
 * also asks the server for cards earned by this payment. If cards come back, the earned experience
 * count is shown and GetPayCardActivity opens on top with the card list. Two text links lead back
 * to MainActivity or on to the full order list.
 */
package com.project.fanthful.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.sohu.sdk.common.toolbox.StringUtils;
import com.project.fanthful.MainActivity;
import com.project.fanthful.R;
import com.project.fanthful.me.order.OrderActivity;
import com.project.fanthful.model.PayInfoModel;
import com.project.fanthful.network.Response.PayCardResponse;
import com.project.fanthful.network.request.OrderRequest;
import com.project.fanthful.utils.ExitToMainActivityUtil;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.views.title.MyTitle;

import java.util.ArrayList;

public class PaySuccessActivity extends BaseActivity {
    @InjectView(R.id.title)
    MyTitle title;
    @InjectView(R.id.tv_order_code)
    TextView tvOrderCode;
    @InjectView(R.id.tv_ammount)
    TextView tvAmmount;
    @InjectView(R.id.tv_paytype)
    TextView tvPaytype;
    @InjectView(R.id.tv_receiver)
    TextView tvReceiver;
    @InjectView(R.id.tv_addr)
    TextView tvAddr;
    @InjectView(R.id.tv_return_main)
    TextView tvReturnMain;
    @InjectView(R.id.tv_orders)
    TextView tvOrders;

    /**
     * payToken and orderId come from PayActivity's extras and feed requestCard.
     */
    private String payToken;
    private String paytype;
    private PayInfoModel payInfoModel;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ButterKnife.inject(this);
        initTitle();
        initView();
        initListener();

    }
    private void initTitle(){
        title.setTitleName("支付成功");
        title.setBackButton(R.drawable.nav_black_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView(){
        initPayType();
        initPayInfo();

    }

    private void initPayType(){
        payToken = getIntent().getStringExtra("payToken");
        paytype = getIntent().getStringExtra("payType");
        orderId = getIntent().getStringExtra("orderId");
        // Only "zfb" maps to Alipay; any other value, including a missing extra, is shown as
        // WeChat.
        if ("zfb".equals(paytype)){
            paytype = "支付宝";
        }else{
            paytype = "微信";
        }
        tvPaytype.setText(paytype);
    }

    private void initPayInfo(){
        payInfoModel = (PayInfoModel) getIntent().getSerializableExtra("payInfo");
        // Without payInfo, the detail fields stay empty and no card request is made.
        if (payInfoModel != null) {
            tvAmmount.setText("¥" + payInfoModel.getPayPrice());
            tvReceiver.setText(payInfoModel.getReceiveName());
            tvAddr.setText(payInfoModel.getRevAddress());
            tvOrderCode.setText(payInfoModel.getOrderCode());
            // requestCard reads payToken and orderId, so initPayType must run first, which
            // initView ensures by its order.
            requestCard();
        }
    }

    private void initListener(){
        tvReturnMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PaySuccessActivity.this, MainActivity.class);
                // CLEAR_TOP together with SINGLE_TOP returns to an existing MainActivity in the
                // task and closes the screens above it. The intent goes to that instance instead
                // of creating a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
        tvOrders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PaySuccessActivity.this, OrderActivity.class);
                intent.putExtra("order_type", OrderActivity.ALL_ORDER);
                startActivity(intent);
                // Finishes this screen and asks ExitToMainActivityUtil to pop the activities it
                // tracks, among them the PayActivity that pushed itself in onCreate.
                finish();
                ExitToMainActivityUtil.getInstance().popAllActivity();
            }
        });
    }

    @InjectView(R.id.tv_experience)
    TextView experienceTv;
    private void requestCard(){
        OrderRequest.afterPayCardRequest(payToken,orderId,new MDBaseResponseCallBack<PayCardResponse>() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(PayCardResponse response) {
                // Cards open only when the status is "1" and both data and its card list are
                // present. In every other case, and on a network error, the screen stays as it is.
                if ("1".equals(response.getStatus()) && response.getData() != null && response.getData().getCardList() != null){
                    String experienceText = "";
                    int int_expericeCount = 0;
                    if (response.getData().getExperienceCount() == null){
                        experienceText = "";
                    }else{
                        experienceText = response.getData().getExperienceCount();
                    }
                    // A null count was turned into an empty string above, so both cases skip the
                    // label. A count of "007" is parsed and shown as "+7".
                    if (StringUtils.isNotBlank(experienceText)) {
                        int_expericeCount = Integer.parseInt(experienceText);
                        experienceTv.setText("+" + int_expericeCount);
                    }
                    statGetCardActvity(response);
                }
            }
        });
    }

    private void statGetCardActvity(PayCardResponse response){
        ArrayList<PayCardResponse.DataEntity.CardListEntity> listEntities = response.getData().getCardList();
        Intent intent = new Intent(this, GetPayCardActivity.class);
        // The list goes in as a Serializable extra, together with the raw count string, which may
        // be null.
        intent.putExtra("cardData",listEntities);
        intent.putExtra("cardvalue",response.getData().getExperienceCount());
        startActivity(intent);
        // Replaces the default screen transition with the fade-in and fade-out animations.
        overridePendingTransition(R.anim.activity_alpha_in,R.anim.activity_alpha_out);

    }
}
