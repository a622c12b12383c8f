/*
 * Lets the user pay for one order by tapping a payment row. The order and price arrive as Intent
 * extras in onCreate. A tap first asks the server through PayRequest.getPay whether the order can
 * still be paid, and only then fetches signed payment data for the chosen method. Alipay data goes
 * to PayTask on a worker thread, and its result returns through mHandler on the main thread.
 * WeChat data becomes a PayReq sent through IWXAPI, and its outcome comes back as a WXPayEvent
 * over EventBus. Either success opens PaySuccessActivity with the same order extras and finishes
 * this screen.
 */
package com.project.fanthful.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.android.sohu.sdk.common.toolbox.StringUtils;
import com.project.fanthful.R;
import com.project.fanthful.manager.UserDataManeger;
import com.project.fanthful.model.PayInfoModel;
import com.project.fanthful.network.Response.AlipayResponse;
import com.project.fanthful.network.Response.PayResponse;
import com.project.fanthful.network.Response.WXpayResponse;
import com.project.fanthful.network.request.PayRequest;
import com.project.fanthful.utils.ExitToMainActivityUtil;
import com.project.fanthful.utils.ToastUtils;
import com.project.fanthful.view.dialog.PayConfirmDialog;
import com.project.fanthful.wxapi.WXPayEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.views.title.MyTitle;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 支付选择
 */
public class PayActivity extends BaseActivity {
    @InjectView(R.id.title)
    MyTitle title;
    @InjectView(R.id.img_zfb)
    ImageView imgZfb;
    @InjectView(R.id.ll_pay_alipay)
    RelativeLayout llPayAlipay;
    @InjectView(R.id.img_wx)
    ImageView imgWx;
    @InjectView(R.id.ll_pay_wx)
    RelativeLayout llPayWx;
    @InjectView(R.id.img_yl)
    ImageView imgYl;
    @InjectView(R.id.ll_pay_yinlian)
    RelativeLayout llPayYinlian;

    /**
     * WeChat API handle, created and registered in onCreate; pay_wx sends its requests through it.
     */
    private IWXAPI api;

    /**
     * Built on the first back press and reused for every later one.
     */
    private PayConfirmDialog confirmDialog;
    /**
     * Copy of the price string, set in initTitle.
     */
    private String total_amout;
    private PayInfoModel payInfoModel;
    private TextView priceTv;
    private String orderCode;
    /**
     * Read from the Intent in onCreate; getPay checks this id, and PaySuccessActivity receives it.
     */
    private String orderId;
    /**
     * Sent with both signing requests and passed to PaySuccessActivity as payToken. Line feeds are
     * stripped in onCreate.
     */
    private String orderSecurityToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.inject(this);
        // Registration lets onWxPayEvent receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        orderCode = getIntent().getStringExtra("orderCode");
        orderId = getIntent().getStringExtra("orderId");
        orderSecurityToken = getIntent().getStringExtra("orderSecurityToken");
        if (StringUtils.isNotBlank(orderSecurityToken)) {
            // The pattern matches line feeds only, so "ab\ncd" becomes "abcd", while a carriage
            // return would stay.
            orderSecurityToken = orderSecurityToken.replaceAll("\\n", "");
        }
        // This extra must be present, because initTitle reads its price without a null check.
        payInfoModel = (PayInfoModel) getIntent().getSerializableExtra("payInfo");
        initTitle();
        // The handle has to exist before any tap, since pay_wx calls sendReq on it.
        api=WXAPIFactory.createWXAPI(this,"YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        // Records this screen with ExitToMainActivityUtil; onDestroy removes it again, and
        // PaySuccessActivity's order link asks the utility to pop every recorded activity.
        ExitToMainActivityUtil.getInstance().pushActivity(this);
    }

    private void initTitle() {
        title.setTitleName("支付");
        title.setBackButton(R.drawable.nav_black_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The price view is looked up by hand, not bound through the injector.
        priceTv = (TextView) findViewById(R.id.tv_price);
        priceTv.setText("¥" + payInfoModel.getPayPrice());
        total_amout = payInfoModel.getPayPrice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
        ExitToMainActivityUtil.getInstance().popActivity(this);
    }

    /**
     * The confirm button finishes the activity. The second button is given no listener here.
     */
    private void showConfirmDialog() {
        if (confirmDialog == null) {
            confirmDialog = new PayConfirmDialog(PayActivity.this,
                    "确定要离开支付", "你的订单在45分钟内未支付将被取消，清尽快完成支付", "确定", "继续支付", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }, null);
        }
        confirmDialog.showDialog();
    }

    @Override
    public void onBackPressed() {
        showConfirmDialog();
    }

    /**
     * One handler serves all three rows. view is final so the callback can pass it to pay once the
     * server answers.
     */
    @OnClick({R.id.ll_pay_alipay, R.id.ll_pay_wx, R.id.ll_pay_yinlian})
    public void onClick(final View view) {
        // 先向服务器确认订单还能支付，再去支付
        PayRequest.getPay(orderId, new MDBaseResponseCallBack<PayResponse>() {
            @Override
            public void onError(Exception e) {
                ToastUtils.showShort(getString(R.string.error_internet));
            }

            @Override
            public void onResponse(PayResponse response) {
                // Only status "1" goes on to payment. Any other status shows the server's info
                // text. A null response or a network error leads to no payment call.
                if (response != null && response.getStatus().equals("1")) {
                    pay(view);
                } else if (response != null) {
                    ToastUtils.showShort(response.getInfo());
                }
            }
        });
    }

    private void pay(View view) {
        // Picks the signing request from the clicked row's id; an id outside the three cases does
        // nothing.
        switch (view.getId()) {
            case R.id.ll_pay_alipay:
                getSignFromAlipay();
                break;
            case R.id.ll_pay_wx:
                getSignFromWXpay();
                break;
            case R.id.ll_pay_yinlian:
                pay_yinlian();
                break;
        }
    }


    /**
     * Set by getSignFromWXpay's callback and read by pay_wx right after.
     */
    private WXpayResponse.MsgEntity wxResponse;

    @Subscribe
    public void onWxPayEvent(WXPayEvent event) {
        // Only success is acted on. Any other event leaves the user on this screen to pick a
        // method again.
        if (event.isSuccess())//如果返回结果成功
        {
            Intent intent = new Intent(PayActivity.this, PaySuccessActivity.class);
            intent.putExtra("payType", "wx");
            intent.putExtra("orderId", orderId);
            // payInfo and payToken are passed only together, and only when payInfoModel exists.
            // Without payInfo, PaySuccessActivity leaves its order details empty.
            if (payInfoModel != null) {
                intent.putExtra("payInfo", payInfoModel);
                intent.putExtra("payToken", orderSecurityToken);
            }
            startActivity(intent);
            finish();
        }
    }

    private void pay_wx() {
        // Without signing data, nothing is sent.
        if (wxResponse != null) {
            PayReq req = new PayReq();
            req.appId = wxResponse.getAppid();
            req.partnerId = wxResponse.getPartnerid();
            req.prepayId = wxResponse.getPrepayid();
            req.nonceStr = wxResponse.getNoncestr();
            // Concatenation turns the timestamp into text because PayReq holds it as a String.
            req.timeStamp = wxResponse.getTimestamp() + "";
            req.packageValue = wxResponse.getPackageX();
            req.sign = wxResponse.getSign();
            req.extData = "app data"; // optional
            // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
            api.sendReq(req);
        }
    }

    private void pay_yinlian() {
    }


    private void getSignFromAlipay() {

        // The wait dialog is hidden on both callback paths, and again by onResume.
        showWaitDialog();
        String token = UserDataManeger.getInstance().getUserToken();
        // The user token and orderSecurityToken identify the order to the server. The reply
        // carries the order string that the Alipay SDK consumes.
        PayRequest.aliPay(token, "Acme商城", "QUICK_MSECURITY_PAY", orderSecurityToken, new MDBaseResponseCallBack<AlipayResponse>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();
                ToastUtils.showShort(getString(R.string.error_internet));
            }

            @Override
            public void onResponse(AlipayResponse response) {
                // Kept in a field because pay_alipay's worker thread reads it from there, so it
                // must be set before pay_alipay runs.
                alipay_str = response.getOrderStr();
                hideWaitDialog();
                pay_alipay();
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides any wait dialog still showing whenever the screen returns to the foreground, for
        // instance after the user comes back from a payment app.
        hideWaitDialog();
    }

    private void getSignFromWXpay() {
        showWaitDialog();
        String token = UserDataManeger.getInstance().getUserToken();
        PayRequest.wxPay(token, orderSecurityToken, new MDBaseResponseCallBack<WXpayResponse>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();
                ToastUtils.showShort(getString(R.string.error_internet));
            }

            @Override
            public void onResponse(WXpayResponse response) {
                // Only the msg part of the reply is kept, and pay_wx reads it next.
                wxResponse = response.getMsg();
                hideWaitDialog();
                pay_wx();

            }
        });

    }

    /**
     * 支付宝
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Message code for authorization results; handleMessage only reports these with a toast.
     */
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Signed order string from getSignFromAlipay; pay_alipay passes it to PayTask.payV2.
     */
    private String alipay_str;

    /**
     * Created on the main thread while the activity is built. Its messages, including the Alipay
     * result posted from payThread, are therefore handled on the main thread, where views and
     * toasts may be used.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    try {
                        // msg.obj holds the map returned by payV2. The cast is unchecked, and any
                        // exception in this block lands in the catch below.
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            // Same hand-off as the WeChat path, but with payType "zfb".
                            // PaySuccessActivity labels that as Alipay and any other value as
                            // WeChat.
                            Intent intent = new Intent(PayActivity.this, PaySuccessActivity.class);
                            intent.putExtra("payType", "zfb");
                            intent.putExtra("orderId", orderId);
                            if (payInfoModel != null) {
                                intent.putExtra("payInfo", payInfoModel);
                                intent.putExtra("payToken", orderSecurityToken);
                            }
                            startActivity(intent);
                            finish();
                        } else {
                            // On failure the user stays here and can choose a method again.
                            hideWaitDialog();
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                            Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        hideWaitDialog();
                        Toast.makeText(PayActivity.this, "支付异常", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    // Success needs both the status and the result code to match; the auth code is
                    // shown in either case.
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(PayActivity.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(PayActivity.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝支付业务
     *
     */
    private void pay_alipay() {

        // PayTask.payV2 is called on a new thread and waits there for the payment flow to finish.
        // Its result map is then posted back through mHandler under SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(alipay_str, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
