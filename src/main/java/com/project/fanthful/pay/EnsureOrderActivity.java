/*
 * Shows the confirmation screen for an order that was already created and passed in as a
 * serialized CreateOrderResponse, then submits it for payment. onCreate reads the intent extra,
 * and initView fills the product list, the price breakdown and the address card. Picked addresses
 * come back through onActivityResult, usePromoCode validates a code against the server, and
 * requestFriends lets the user choose a friend as recipient. The choices collect in couponId,
 * couponPrice, promoCode, addressId and closeFriendID, and commitOrder sends them all. On success
 * it opens PayActivity and finishes.
 */
package com.project.fanthful.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.sohu.sdk.common.toolbox.StringUtils;
import com.project.fanthful.R;
import com.project.fanthful.manager.UserDataManeger;
import com.project.fanthful.me.addressmanage.AddressManageActivity;
import com.project.fanthful.model.PayInfoModel;
import com.project.fanthful.network.Response.CommitOrderResponse;
import com.project.fanthful.network.Response.CreateOrderResponse;
import com.project.fanthful.network.Response.FriendListResponse;
import com.project.fanthful.network.Response.PromoCodeResponse;
import com.project.fanthful.network.request.FriendRequest;
import com.project.fanthful.network.request.OrderRequest;
import com.project.fanthful.network.request.ShoppingCartRequest;
import com.project.fanthful.store.onOkClickListener;
import com.project.fanthful.utils.ExitToMainActivityUtil;
import com.project.fanthful.utils.ToastUtils;
import com.project.fanthful.view.dialog.SelectFriendDialog;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.views.scroView.NoScroolListView;
import torvebex.md.com.mylibrary.views.title.MyTitle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单确认页面
 *
 */
public class EnsureOrderActivity extends BaseActivity {

    @InjectView(R.id.title)
    MyTitle title;
    @InjectView(R.id.tv_count)
    TextView tvCount;
    @InjectView(R.id.edit_discount_code)
    EditText edit_discount_code;
    @InjectView(R.id.tv_count_money)
    TextView tvCountMoney;
    @InjectView(R.id.tv_gopay)
    TextView tvGopay;
    @InjectView(R.id.rel_bottom)
    RelativeLayout relBottom;
    @InjectView(R.id.give_to_friend_tv)
    TextView giveToFriendTv;
    @InjectView(R.id.arrow_right)
    ImageView arrowRight;
    @InjectView(R.id.img_location)
    ImageView imgLocation;
    @InjectView(R.id.list_address_item_person_name)
    TextView listAddressItemPersonName;
    @InjectView(R.id.list_address_item_tel)
    TextView listAddressItemTel;
    @InjectView(R.id.youhuicode)
    TextView youhuicode;
    @InjectView(R.id.rel_top)
    RelativeLayout relTop;
    @InjectView(R.id.list_address_item_address_name)
    TextView listAddressItemAddressName;
    @InjectView(R.id.relative_address_item_content)
    RelativeLayout relativeAddressItemContent;
    @InjectView(R.id.ll_address)
    RelativeLayout llAddress;
    @InjectView(R.id.ll_address_empty)
    RelativeLayout llAddressEmpty;
    @InjectView(R.id.ensure_lv)
    NoScroolListView ensureLv;
    @InjectView(R.id.tv_apply)
    TextView tvApply;
    @InjectView(R.id.goodPrice)
    TextView goodPrice;
    @InjectView(R.id.youhui_zhekou)
    TextView youhuiZhekou;
    @InjectView(R.id.peisong_chuli)
    TextView peisongChuli;
    @InjectView(R.id.peisongfeiyouuhui)
    TextView peisongfeiyouuhui;
    @InjectView(R.id.actual_pay)
    TextView actualPay;
    @InjectView(R.id.textView2)
    TextView couponPriceTv;
    @InjectView(R.id.ll_youhuima_code)
    LinearLayout ll_youhuima_code;

    /**
     * Stays empty until a friend is picked in the dialog, and commitOrder sends it either way, so
     * an empty value means no friend was chosen.
     */
    private String closeFriendID = "";
    private EnsureOrderAdapter mAdapter;
    /**
     * Set once in onCreate from the intent. initView dereferences it without a check, so the extra
     * must be present.
     */
    private CreateOrderResponse data;
    private SelectFriendDialog selectFriendDialog;
    /**
     * Null until initAddressInfo sees a non-blank address id. commitOrder refuses to submit while
     * it is empty.
     */
    private String addressId;

    /**
     * "-1" with a couponPrice of "0" is the no-coupon state. Every failing branch of the
     * promo-code callback restores this pair, and commitOrder sends the pair as it stands.
     */
    String couponId = "-1";
    String couponPrice = "0";
    /**
     * Holds only the last accepted code. The local of the same name in usePromoCode shadows it,
     * which is why that method writes it through EnsureOrderActivity.this.
     */
    String promoCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.inject can find views. initTitle and
        // initView need the injected fields, so this order cannot change.
        setContentView(R.layout.activity_ensure_order);
        // Registered here and popped in onDestroy, so each screen that is created is also removed
        // from the shared activity stack.
        ExitToMainActivityUtil.getInstance().pushActivity(this);
        ButterKnife.inject(this);
        initTitle();
        data = (CreateOrderResponse) getIntent().getSerializableExtra("createorderresponse");
        initView();
    }

    private void initView() {
        mAdapter = new EnsureOrderAdapter(this, data.getData().getProlists());
        ensureLv.setAdapter(mAdapter);
        // info must be assigned before initAddressInfo, which reads it without a null check.
        info = data.getData().getAddressInfo();
        initAddressInfo();

        // Opens the same picker with request code 291 as the ll_address_empty click does. The
        // result is handled in onActivityResult.
        llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EnsureOrderActivity.this, AddressManageActivity.class);
                if (info != null) {
                    intent.putExtra("addrId", info.getAddressId());
                }
                intent.putExtra("flag", "flag");
                startActivityForResult(intent, 291);
            }
        });


        // The discount row shows totalAmount minus discountPrice. For "100.00" and "80.00",
        // getSubPrice returns 20.0, shown as "-¥20.0".
        goodPrice.setText("¥" + data.getData().getTotalAmount());
        youhuiZhekou.setText("-¥" + getSubPrice(data.getData().getTotalAmount(), data.getData().getDiscountPrice()));
        peisongChuli.setText("¥" + data.getData().getDispatch());
        peisongfeiyouuhui.setText("-¥" + getSubPrice(data.getData().getDispatch(), data.getData().getDispatchDiscount()));
        // proprice fills both payable totals. updatePrice overwrites both after each promo-code
        // reply.
        actualPay.setText("¥ " + data.getData().getProprice());
        tvCountMoney.setText("¥ " + data.getData().getProprice());
    }

    /**
     * Parses both strings as BigDecimal so the subtraction is exact, then converts the result to
     * double. Trailing zeros are lost: "100.50" minus "0.50" gives 100.0. A blank or non-numeric
     * string throws NumberFormatException.
     */
    private double getSubPrice(String price, String discountPrice) {
        BigDecimal bigDecimalPrice = new BigDecimal(price);
        BigDecimal bigDecimalDiscountPrice = new BigDecimal(discountPrice);
        return bigDecimalPrice.subtract(bigDecimalDiscountPrice).doubleValue();
    }

    private void initTitle() {
        title.setTitleName("确认订单");
        title.setBackButton(R.drawable.nav_black_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and nulls the bound views, which is what the null checks in
        // late network callbacks rely on.
        ButterKnife.reset(this);
        ExitToMainActivityUtil.getInstance().popActivity(this);
    }

    private void showSelectFriendDialog(List<FriendListResponse.DataEntity.FriendListEntity> list) {
        // Built anew from each fetched friend list.
        selectFriendDialog = new SelectFriendDialog(this, null, new onOkClickListener() {
            @Override
            public void onclickOk(String friendId) {
                // Only stores the choice; nothing reaches the server until commitOrder sends
                // closeFriendID.
                closeFriendID = friendId;
            }
        }, list);
        selectFriendDialog.show();
    }

    private void requestFriends() {
        // Every branch of both callbacks hides this wait dialog again.
        showWaitDialog();
        FriendRequest.requestFriendList(new MDBaseResponseCallBack<FriendListResponse>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();
                ToastUtils.showShort(getString(R.string.error_internet));
            }

            @Override
            public void onResponse(FriendListResponse response) {
                // Only a non-null response whose status is "1" opens the friend dialog; any other
                // reply shows a data error.
                if (response == null || !response.getStatus().equals("1")) {
                    hideWaitDialog();
                    ToastUtils.showShort(getString(R.string.error_data));
                } else {
                    hideWaitDialog();
                    showSelectFriendDialog(response.getData().getFriendList());
                }
            }
        });
    }

    /**
     * These four ids match the listeners wired by the view injector. ll_address is handled
     * separately by the listener set in initView.
     */
    @OnClick({R.id.tv_gopay, R.id.give_to_friend_tv, R.id.ll_address_empty,R.id.tv_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_gopay:
                commitOrder();
                break;
            case R.id.give_to_friend_tv:
                requestFriends();
                break;
            case R.id.ll_address_empty:
                Intent intent = new Intent(this, AddressManageActivity.class);
                // addrId is added only when an address is known; "flag" is always sent.
                if (info != null) {
                    intent.putExtra("addrId", info.getAddressId());
                }
                intent.putExtra("flag", "flag");
                startActivityForResult(intent, 291);
                break;
            case R.id.tv_apply:
                usePromoCode();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check is on resultCode 291, not requestCode, so the picker must return that code. A
        // missing returnAddress extra leaves the current address unchanged.
        if (data != null && resultCode == 291) {
            CreateOrderResponse.DataEntity.AddressInfoEntity tempInfo = (CreateOrderResponse.DataEntity.AddressInfoEntity) data.getSerializableExtra("returnAddress");
            if (tempInfo!=null) {
                info = tempInfo;
                initAddressInfo();
            }
        }
    }

    /**
     * The address shown on the card. It starts from the order data and is replaced by each address
     * returned from the picker.
     */
    CreateOrderResponse.DataEntity.AddressInfoEntity info;

    private void initAddressInfo() {
        // A blank id shows the clickable empty placeholder and hides the card. addressId is not
        // changed in this branch, so it keeps its earlier value.
        if (StringUtils.isBlank(info.getAddressId())) {
            llAddressEmpty.setVisibility(View.VISIBLE);
            llAddress.setVisibility(View.GONE);
        } else {
            addressId = info.getAddressId();
            llAddressEmpty.setVisibility(View.GONE);
            llAddress.setVisibility(View.VISIBLE);
            listAddressItemPersonName.setText(info.getReceiveName());
            listAddressItemTel.setText(info.getReceivePhone());
            // The three area names and the detail line are joined with no separator.
            listAddressItemAddressName.setText(info.getAreaName1() + info.getAreaName2() + info.getAreaName3() + info.getAddressDetail());
        }
    }

    private void usePromoCode() {
        // Trimmed before the blank check, so input made only of spaces counts as empty.
        final String promoCode = edit_discount_code.getText().toString().trim();
        if (StringUtils.isBlank(promoCode)) {
            ToastUtils.showShort("请输入优惠码");
        } else if (data != null && data.getData() != null && data.getData().getProlists() != null) {
            List<CreateOrderResponse.DataEntity.ProlistsEntity> list = data.getData().getProlists();
            int len = list.size();
            List<String> productIds = new ArrayList<>();
            List<String> subTotals = new ArrayList<>();
            for (int i = 0; i < len; i++) {
                productIds.add(list.get(i).getProduct_library_id());
                final String unitPrice;
                // A product's unit price is its discount_price when that is non-blank, otherwise
                // its price.
                if (StringUtils.isNotBlank(list.get(i).getDiscount_price())) {
                    unitPrice = list.get(i).getDiscount_price();
                } else {
                    unitPrice = list.get(i).getPrice();
                }

                // The subtotal is unit price times quantity; unit "12.50" with quantity "3" is
                // sent as "37.5". If either value is blank, the raw unit price string is sent
                // instead.
                if (StringUtils.isNotBlank(list.get(i).getProduct_num()) && StringUtils.isNotBlank(unitPrice)) {
                    BigDecimal num = new BigDecimal(list.get(i).getProduct_num());
                    BigDecimal bigDecimalUnitPrice = new BigDecimal(unitPrice);
                    subTotals.add(bigDecimalUnitPrice.multiply(num).doubleValue() + "");
                } else {
                    subTotals.add(unitPrice);
                }
            }
            String orderPrice;
            // The order price sent prefers discountPrice and falls back to proprice.
            if (StringUtils.isNotBlank(data.getData().getDiscountPrice())) {
                orderPrice = data.getData().getDiscountPrice();
            } else {
                orderPrice = data.getData().getProprice();
            }

            OrderRequest.usePromoCode(promoCode, productIds, orderPrice, subTotals, new MDBaseResponseCallBack<PromoCodeResponse>() {
                @Override
                public void onError(Exception e) {
                    // Same teardown check as in onResponse. A failed request only hides the coupon
                    // row; couponId, couponPrice and the totals keep their earlier values.
                    if (ll_youhuima_code == null) {
                        return;
                    }
                    ll_youhuima_code.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(PromoCodeResponse resp) {
                    // A reply that arrives after onDestroy has nothing left to show.
                    if (ll_youhuima_code == null) {
                        return;
                    }
                    if (resp != null) {
                        if ("1".equals(resp.getStatus())) {
                            if (resp.getData() != null) {
                                couponId = resp.getData().getCouponId();
                                couponPrice = resp.getData().getPrice();
                                // Even with status "1", a couponId of "-1" means the code was
                                // refused, and the price taken from the response is reset to "0".
                                if ("-1".equals(resp.getData().getCouponId())) {
                                    couponPrice = "0";
                                    ToastUtils.showShort(resp.getInfo());
                                    couponPriceTv.setText("");
                                    EnsureOrderActivity.this.promoCode = "";
                                    ll_youhuima_code.setVisibility(View.GONE);
                                } else {
                                    ToastUtils.showShort("兑换成功");
                                    couponPriceTv.setText("此优惠码可优惠¥" + EnsureOrderActivity.this.couponPrice);
                                    ll_youhuima_code.setVisibility(View.VISIBLE);
                                    youhuicode.setText("-¥" + EnsureOrderActivity.this.couponPrice);
                                    EnsureOrderActivity.this.promoCode = promoCode;
                                }
                            } else {
                                // Status "1" with no data is treated like a refusal and resets to
                                // the no-coupon state.
                                ToastUtils.showShort(resp.getInfo());
                                couponId = "-1";
                                couponPrice = "0";
                                couponPriceTv.setText("");
                                ll_youhuima_code.setVisibility(View.GONE);
                                EnsureOrderActivity.this.promoCode = "";
                            }
                        } else {
                            // Any status other than "1" shows the server's message and clears the
                            // coupon the same way.
                            ToastUtils.showShort(resp.getInfo());
                            ll_youhuima_code.setVisibility(View.GONE);
                            couponId = "-1";
                            couponPrice = "0";
                            couponPriceTv.setText("");
                            EnsureOrderActivity.this.promoCode = "";
                        }
                    } else {
                        ToastUtils.showShort(getString(R.string.error_data));
                        ll_youhuima_code.setVisibility(View.GONE);
                        couponId = "-1";
                        couponPrice = "0";
                        couponPriceTv.setText("");
                        EnsureOrderActivity.this.promoCode = "";
                    }

                    // Every reply path recomputes the total as proprice minus couponPrice: "99.00"
                    // minus "10" shows "¥ 89.0". After a refusal couponPrice is "0", so the total
                    // returns to proprice. onError does not reach this line.
                    updatePrice(getSubPrice(data.getData().getProprice(), couponPrice));
                }
            });
        }
    }

    /**
     * Both totals get the same text, so the bottom bar and the breakdown stay in step.
     */
    private void updatePrice(double price) {
        tvCountMoney.setText("¥ " + price);
        actualPay.setText("¥ " + price);
    }

    private void commitOrder() {
        // No request is made until a non-blank address has been loaded or picked.
        if (TextUtils.isEmpty(addressId)) {
            ToastUtils.showShort("请选择地址");
        } else {
            showWaitDialog();
            String token = UserDataManeger.getInstance().getUserToken();
            // Appending "" turns the order id into a string whatever its type. The same value is
            // passed to PayActivity.
            final String orderID = data.getData().getOrderId() + "";
            ShoppingCartRequest.commitOrder(token, orderID, promoCode, couponId, couponPrice, addressId, closeFriendID, new MDBaseResponseCallBack<CommitOrderResponse>() {
                @Override
                public void onError(Exception e) {
                    ToastUtils.showShort(getString(R.string.error_data));
                    hideWaitDialog();
                }

                @Override
                public void onResponse(CommitOrderResponse response) {
                    // Success is recognised by the reply's info text containing "成功", not by a
                    // status field.
                    if (response != null && response.getInfo() != null &&response.getInfo().contains("成功")) {
                        ToastUtils.showShort("订单提交成功");
                        Intent intent = new Intent(EnsureOrderActivity.this, PayActivity.class);
                        intent.putExtra("orderId", orderID);
                        // payInfo and orderCode are added only when the reply carries data;
                        // PayActivity always gets orderId.
                        PayInfoModel payInfoModel = null;
                        if (response.getData() != null) {
                            payInfoModel = new PayInfoModel();
                            CommitOrderResponse.DataEntity commitOrderData = response.getData();
                            payInfoModel.setOrderCode(commitOrderData.getOrderNo());
                            payInfoModel.setRevAddress(commitOrderData.getAddressDetail());
                            payInfoModel.setPayPrice(commitOrderData.getPayPrice());
                            payInfoModel.setReceiveName(commitOrderData.getName());
                        }

                        if (payInfoModel != null) {
                            intent.putExtra("orderCode", payInfoModel.getOrderCode());
                            intent.putExtra("payInfo", payInfoModel);
                        }

                        if (response.getData() != null) {
                            intent.putExtra("orderSecurityToken", response.getData().getOrderSecurityToken());
                        }
                        startActivity(intent);
                        // This screen is closed once PayActivity has been started.
                        finish();
                    } else if (response != null) {
                        ToastUtils.showShort(response.getInfo());
                    } else {
                        ToastUtils.showShort(getString(R.string.error_data));
                    }
                    // Reached on every response branch, including success after startActivity.
                    hideWaitDialog();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides any wait dialog still showing whenever the screen comes back to the foreground.
        hideWaitDialog();
    }

}
