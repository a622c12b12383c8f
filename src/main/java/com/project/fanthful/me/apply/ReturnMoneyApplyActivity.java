/*
 * Lets the user ask for a refund on one product of an order. onCreate reads the product, order id
 * and a discount value from the launching Intent, then shows the product total plus that discount
 * as the refundable maximum. It also highlights the top row while the amount field has focus.
 * Pressing commit checks the entered amount and reason, then submits the refund through
 * OrderRequest. On a success status it opens ReturnOrderDetailActivity for the same order and
 * product and closes itself.
 */
package com.project.fanthful.me.apply;

import android.content.Intent;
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
import com.project.fanthful.network.Response.OrderDetailResponse;
import com.project.fanthful.network.request.OrderRequest;
import com.project.fanthful.utils.ToastUtils;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;
import torvebex.md.com.mylibrary.views.title.MyTitle;

import java.math.BigDecimal;

/**
 * 退款
 */
public class ReturnMoneyApplyActivity extends BaseActivity {

    @InjectView(R.id.title)
    MyTitle title;
    @InjectView(R.id.ll_top)
    LinearLayout ll_top;
    @InjectView(R.id.edit_money)
    EditText editMoney;
    @InjectView(R.id.edit_content)
    EditText editContent;
    @InjectView(R.id.btn_commit)
    Button btnCommit;
    @InjectView(R.id.tv_pro_money)
    TextView tvProMoney;
    @InjectView(R.id.tv_ems_money)
    TextView tvEmsMoney;

    /**
     * money and reson hold the trimmed inputs captured on the latest commit click, and sendRequest
     * sends them.
     */
    private String orderId;
    private String money;
    private String reson;
    /**
     * Read from the "product" extra in onCreate and used there without a null check, so callers
     * must supply it.
     */
    private OrderDetailResponse.DataEntity.ProListEntity product;
    /**
     * Comes from the "DiscountDis" extra and is 0 when that extra is missing.
     */
    private double DiscountDis;
    /**
     * Upper bound for the refund amount; checkIsValid compares against it, so it is set in
     * onCreate before any commit can happen.
     */
    private double realMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_money_apply);

        ButterKnife.inject(this);

        // These extra keys must match the ones the launching screen puts into the Intent.
        product = (OrderDetailResponse.DataEntity.ProListEntity) getIntent().getSerializableExtra("product");
        orderId = getIntent().getStringExtra("orderId");
        DiscountDis = getIntent().getDoubleExtra("DiscountDis", 0);

        initTitle();

        // Marks ll_top selected while the amount field has focus and clears it on blur, so the
        // row's selected state follows the cursor.
        editMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ll_top.setSelected(true);
                } else {
                    ll_top.setSelected(false);
                }
            }
        });

        // BigDecimal does the addition, so for example a total price of 100.5 and DiscountDis of 5
        // give realMoney 105.5, shown as "¥105.5".
        BigDecimal totalPrice = new BigDecimal(product.getTotalPrice());
        BigDecimal discountPrice = new BigDecimal(DiscountDis);
        BigDecimal amount = totalPrice.add(discountPrice);

        realMoney = amount.doubleValue();

        tvProMoney.setText("¥" + realMoney);
        // The second line shows DiscountDis on its own, while the first already includes it.
        tvEmsMoney.setText("¥" + DiscountDis);


    }

    private void initTitle() {
        title.setTitleName(getResources().getString(R.string.return_money_title));
        title.setBackButton(R.drawable.nav_black_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick(R.id.btn_commit)
    public void onClick() {
        // Both fields are read again on every click; the amount is checked first, so a bad amount
        // and an empty reason produce only the amount's toast.
        reson = editContent.getText().toString().trim();
        money = editMoney.getText().toString().trim();

        if (checkIsValid(money)) {
            if (StringUtils.isBlank(reson)) {
                ToastUtils.showShort(getString(R.string.error_mgs));
            } else {
                sendRequest();
            }
        }
    }


    /**
     * 校验金额
     */
    private boolean checkIsValid(String moneyEdt) {

        //金额为空
        if (moneyEdt.isEmpty()) {
            ToastUtils.showShort("请输入退款金额");
            return false;
        }

        // Rejects input that does not parse as a double, such as "abc" or "1.2.3"; the parsed
        // value is discarded.
        try {
            Double.valueOf(Double.parseDouble(moneyEdt));
        } catch (Exception e) {
            ToastUtils.showShort("请输入正确格式的退款金额");
            return false;
        }

        // Amounts above the ceiling are refused, for example 106 when realMoney is 105.5.
        if (Double.valueOf(money) > realMoney) {
            ToastUtils.showShort(getString(R.string.error_max_money));
            return false;
        }
        // Zero and negative amounts are refused, such as "0" or "-3".
        if (Double.valueOf(money) <= 0) {
            ToastUtils.showShort("请输入正确格式的退款金额");
            return false;
        }

        // A leading dot such as ".5" is refused even though it parses as 0.5.
        if (moneyEdt.startsWith(".")) {
            ToastUtils.showShort("请输入正确格式的退款金额");
            return false;
        }
        return true;
    }


    private void sendRequest() {

        // The wait dialog opens before the call and is closed in both the error and the response
        // callbacks.
        showWaitDialog();
        String token = UserDataManeger.getInstance().getUserToken();

        if (product == null) {
            ToastUtils.showShort("商品信息获取失败");
        } else {
            // Sends the user token, the product's fanthful token, an empty string, the amount, the
            // reason and null, with the callback last.
            OrderRequest.submitReturn(token,
                    product.getFanthfulToken(),
                    "",
                    money,
                    reson,
                    null,
                    new MDBaseResponseCallBack<BaseResponse>() {


                        @Override
                        public void onError(Exception e) {
                            hideWaitDialog();
                            ToastUtils.showShort(getString(R.string.error_internet));
                        }

                        @Override
                        public void onResponse(BaseResponse response) {
                            hideWaitDialog();

                            // Only status "1" counts as success; a null response or any other
                            // status shows the data-error toast and leaves this screen open.
                            if (response != null && response.getStatus().equals("1")) {
                                // The detail screen gets orderId, proId and fanthfulToken.
                                // finish() then removes this form from the back stack.
                                Intent intent = new Intent(ReturnMoneyApplyActivity.this, ReturnOrderDetailActivity.class);
                                intent.putExtra("orderId", orderId);
                                intent.putExtra("proId", product.getProId());
                                intent.putExtra("fanthfulToken", product.getFanthfulToken());
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtils.showShort(getString(R.string.error_data));
                            }
                        }
                    });
        }
    }
}
