/*
 * Shows one order's details. onCreate binds views and reads the order id from the launching
 * Intent, and every onResume refetches the order, so the page reflects changes made on the screens
 * it opens. A response with status "1" is stored in data and passed to updatePage. updatePage
 * fills the product list, price lines, payment method, coupon and invoice sections, and calls
 * dealStatus to choose the status label, icon and visible action buttons. A network failure swaps
 * the scroll view for an error mask with a retry. The action buttons either open logistics,
 * payment, invoice or evaluation screens, or post confirm-receipt and cancel requests, using the
 * orderCode, token and pay info that updatePage stored.
 */
package com.project.fanthful.me.orderdetail;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.sohu.sdk.common.toolbox.StringUtils;
import com.bumptech.glide.Glide;
import com.project.fanthful.R;
import com.project.fanthful.me.order.EvaluateOrderActivity;
import com.project.fanthful.me.order.InvoicesActivity;
import com.project.fanthful.me.order.LogisticalDetailActivity;
import com.project.fanthful.model.PayInfoModel;
import com.project.fanthful.network.Response.OrderDetailResponse;
import com.project.fanthful.network.request.OrderRequest;
import com.project.fanthful.pay.PayActivity;
import com.project.fanthful.utils.ToastUtils;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;
import torvebex.md.com.mylibrary.utils.DisplayUtil;
import torvebex.md.com.mylibrary.utils.MDMyUtils;
import torvebex.md.com.mylibrary.views.DefaultErrorMaskView;
import torvebex.md.com.mylibrary.views.StarBar;
import torvebex.md.com.mylibrary.views.scroView.NoScroolListView;
import torvebex.md.com.mylibrary.views.title.MyTitle;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class OrderDetailActivity extends BaseActivity {

    /**
     * Replaced by a new adapter on every successful load.
     */
    private OrderDetailAdapter mAdapter;

    @InjectView(R.id.title)
    MyTitle title;
    @InjectView(R.id.orderNumber)
    TextView orderNumber;
    @InjectView(R.id.orderImgStatus)
    ImageView orderImgStatus;
    @InjectView(R.id.orderTvStatus)
    TextView orderTvStatus;
    @InjectView(R.id.view_send_log)
    TextView viewSendLog;
    @InjectView(R.id.confirm_receive)
    TextView confirmReceive;
    @InjectView(R.id.go_pay)
    TextView goPay;
    @InjectView(R.id.curentListview)
    NoScroolListView curentListview;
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
    @InjectView(R.id.receive_addr)
    TextView receiveAddr;
    @InjectView(R.id.order_date)
    TextView orderDate;
    @InjectView(R.id.pay_type)
    TextView payType;
    @InjectView(R.id.cancel_order)
    TextView cancelOrder;
    @InjectView(R.id.evaluate)
    TextView evaluate;
    @InjectView(R.id.countDownTv)
    TextView countDownTv;
    //评论
    @InjectView(R.id.ratingbar1)
    StarBar ratingbar1;
    @InjectView(R.id.ratingbar2)
    StarBar ratingbar2;
    @InjectView(R.id.tv_comment)
    TextView tv_comment;
    @InjectView(R.id.ll_comment)
    LinearLayout llComment;
    @InjectView(R.id.invoices_type)
    TextView invoicesType;
    @InjectView(R.id.invoices_title)
    TextView invoicesTitle;
    @InjectView(R.id.invoices_content)
    TextView invoicesContent;
    @InjectView(R.id.ll_invoices)
    LinearLayout llInvoices;
    @InjectView(R.id.invoices_open)
    TextView invoicesOpen;
    @InjectView(R.id.youhuima_code)
    TextView youhuimaCode;
    @InjectView(R.id.ll_youhuima_code)
    LinearLayout llYouhuimaCode;
    @InjectView(R.id.layout_paytype)
    LinearLayout layout_paytype;
    @InjectView(R.id.errorView)
    DefaultErrorMaskView errorView;
    @InjectView(R.id.detailView)
    ScrollView detailView;
    /**
     * Created by startCountDown. It updates countDownTv once per second.
     */
    MyCountDownTimer myCountDownTimer;
    /**
     * Null until a load succeeds; payNow adds it to the Intent only when it is non-null.
     */
    private PayInfoModel payInfoModel;//支付信息，用于去支付
    /**
     * Set only from a response whose status is "1". The invoice click reads the order status and
     * product list from it.
     */
    private OrderDetailResponse data;//订单信息
    private String orderId;
    /**
     * Both start as empty strings and are overwritten by each successful load. The logistics and
     * pay screens receive them as extras.
     */
    private String orderCode = "";//订单code
    private String orderSecurityToken = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Must come before initTitle, which uses the injected title field.
        ButterKnife.inject(this);
        initTitle();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetching here rather than in onCreate reloads the page on first display and again
        // whenever the user returns from the pay, evaluation or invoice screens.
        sendRequest();
    }
    private void initView() {
        // Null if the launching Intent carried no "orderId" extra. That value is passed as-is to
        // every request and started screen.
        orderId = getIntent().getStringExtra("orderId");
    }
    private void initTitle() {
        title.setTitleName(getResources().getString(R.string.order_detail));
        title.setTextColor(getResources().getColor(R.color.white));
        title.setBackgroundColor(getResources().getColor(R.color.black));
        title.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * One handler serves all five injected buttons, dispatched by view id. Taps on evaluate arrive
     * here only while the injector's listener is still attached; see dealStatus.
     */
    @OnClick({R.id.view_send_log, R.id.confirm_receive, R.id.go_pay, R.id.evaluate, R.id.invoices_open})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_send_log://查看物流
                viewLogisticalDetailActivity(orderId);
                break;
            case R.id.confirm_receive://确认收货
                confirmReceive(orderId);//完成订单
                break;
            case R.id.go_pay://去付款
                payNow(orderId);
                break;
            case R.id.invoices_open://发票
                Intent intent = new Intent(this, InvoicesActivity.class);
                // openType tells the invoice screen the mode: "0" for status "4" (received), "1"
                // for every other status.
                if(data.getData().getOrderStatus().equals("4")){
                    intent.putExtra("openType", "0");
                }else{
                    intent.putExtra("openType", "1");
                }
                intent.putExtra("orderId", orderId);
                // Joins product ids with commas, and the length check keeps the comma off the
                // first id. For example, ids 12, 15 and 20 become "12,15,20", and a null list
                // sends "".
                StringBuilder productLibraryId = new StringBuilder();
                if(data.getData().getProList() !=null){
                    for (int i = 0; i < data.getData().getProList().size(); i++) {
                        if(productLibraryId.length()==0){
                            productLibraryId.append(data.getData().getProList().get(i).getProId());
                        }else{
                            productLibraryId.append(",");
                            productLibraryId.append(data.getData().getProList().get(i).getProId());
                        }
                    }
                }
                intent.putExtra("productLibraryId", productLibraryId.toString());
                startActivity(intent);
                break;
            case R.id.evaluate:
                Intent intent1 = new Intent(this, EvaluateOrderActivity.class);
                intent1.putExtra("orderId", orderId);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }
    /**
     * Starts at 600 seconds (ten minutes). calculateRemainSeconds lowers it once, and each timer
     * tick lowers it by one.
     */
    private int seconds = 600;//倒计时

    /**
     * Computes the remaining time, shows it once immediately, then starts a timer for total
     * milliseconds with a one-second interval. Any exception is printed, and the timer is not
     * started.
     */
    private void startCountDown() {


        try {

            calculateRemainSeconds();
            showCountDown();
            myCountDownTimer = new MyCountDownTimer(total, 1000);
            myCountDownTimer.start();


        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    private long total;

    /**
     * Subtracts an offset in seconds from seconds, then converts the remainder to milliseconds for
     * the timer.
     */
    private void calculateRemainSeconds() {
        int secondsOffset = MDMyUtils.getTimeDelta("2017-07-22 15:20:21", "2017-07-22 15:15:11");

        seconds = seconds - secondsOffset;
        total = seconds * 1000;
    }
    private void showCountDown() {
        this.setCountDownTv(seconds);
    }

    /**
     * Splits seconds into minutes and seconds for the "remaining time" label. For example, 130
     * becomes 2 minutes 10 seconds.
     */
    private void setCountDownTv(int seconds) {
        int minute = seconds / 60;
        int second = seconds % 60;


        countDownTv.setText("剩余时间:" + minute + "分" + second + "秒");
    }
    /**
     * Both callbacks change visibility. On error, the error mask replaces the detail view, and its
     * retry button calls sendRequest again.
     */
    private void sendRequest() {
        OrderRequest.orderDetial(orderId, new MDBaseResponseCallBack<OrderDetailResponse>() {
            @Override
            public void onError(Exception e) {
                ToastUtils.showShort(getString(R.string.error_internet));
                errorView.setVisibility(View.VISIBLE);
                detailView.setVisibility(View.GONE);
                errorView.setErrorStatus();
                errorView.setTitleColor(getResources().getColor(R.color.c_5c676e));
                errorView.setOnRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendRequest();
                    }
                });
            }

            @Override
            public void onResponse(OrderDetailResponse response) {
                // The detail view is shown again even when the status is not "1". In that case
                // only a toast appears, and the previous content and data stay as they were.
                detailView.setVisibility(View.VISIBLE);
                errorView.setVisibleGone();
                if (response != null && response.getStatus().equals("1")) {

                    data = response;
                    updatePage(response);//加载数据
                } else {
                    ToastUtils.showShort(getString(R.string.error_data));
                }
            }
        });

    }
    private void updatePage(OrderDetailResponse response) {
        // A new adapter is built from the whole response on each load.
        mAdapter = new OrderDetailAdapter(this, response);
        curentListview.setAdapter(mAdapter);


        payInfoModel = response.getData().getPayInfo();
        orderCode = response.getData().getOrderCode();
        orderSecurityToken = response.getData().getOrderSecurityToken();
        orderNumber.setVisibility(View.VISIBLE);
        this.orderNumber.setText(String.format(getString(R.string.ordernumber), orderCode));//订单号显示
        // status is the server's order status code. dealStatus reads it (below), and the invoice
        // check at the end of this method uses it again.
        String status = response.getData().getOrderStatus();

        //处理状态
        dealStatus(status, response);
        goodPrice.setText("¥" + response.getData().getProductPrice());
        DecimalFormat fnum = new DecimalFormat("##0.00");
        // Product price minus discount price, formatted with "##0.00": always two decimals and at
        // least one integer digit. For example, 100 and 85 display as "-¥15.00".
        youhuiZhekou.setText("-¥" + fnum.format(getSubPrice(response.getData().getProductPrice(), response.getData().getDiscountPrice())));
        peisongChuli.setText("¥" + response.getData().getDistributionPrice());
        // This difference goes through fnum too. For example, 10 and 8 display as "-¥2.00".
        peisongfeiyouuhui.setText("-¥" + fnum.format(getSubPrice(response.getData().getDistributionPrice(), response.getData().getDiscountDis())));
        actualPay.setText("¥ " + response.getData().getNeedPay());
        receiveAddr.setText(response.getData().getRevAddress());
        orderDate.setText(response.getData().getCreateTime());
        // Concatenating with "" turns the pay type into a string. A blank value or "0" hides the
        // row. The codes "1", "2" and "3" each set one payment label. Any other code shows the row
        // but leaves payType's earlier text.
        String type = response.getData().getPayType() + "";
        if (StringUtils.isBlank(type) || type.equals("0")) {
            layout_paytype.setVisibility(View.GONE);
        } else {
            layout_paytype.setVisibility(View.VISIBLE);
        }
        if (type.equals("1")) {
            payType.setText("微信");
        } else if (type.equals("2")) {
            payType.setText("支付宝");
        } else if (type.equals("3")) {
            payType.setText("银联");
        }


        // The coupon row shows only when the coupon price is non-blank and is not exactly "0" or
        // "0.00". A value such as "0.0" therefore still shows, as "-¥0.0".
        if (StringUtils.isNotBlank(response.getData().getCouponPrice()) && !response.getData().getCouponPrice().equals("0") && !response.getData().getCouponPrice().equals("0.00")) {
            llYouhuimaCode.setVisibility(View.VISIBLE);
            youhuimaCode.setText("-¥" + response.getData().getCouponPrice());
        } else {
            llYouhuimaCode.setVisibility(View.GONE);
        }
        // The open-invoice button appears only when no invoice has been opened ("0"), the status
        // is "3", "4" or "5", and the invoice period has not expired ("0"). Otherwise the invoice
        // details section shows, and it is hidden again below if all three of its fields are
        // empty.
        if (response.getData().getIsOpenInvoice().equals("0") && (status.equals("3") || status.equals("4") || status.equals("5")) && response.getData().getIsOutTimeInvoice().equals("0")) {
            llInvoices.setVisibility(View.GONE);
            invoicesOpen.setVisibility(View.VISIBLE);
        } else {
            llInvoices.setVisibility(View.VISIBLE);
            invoicesOpen.setVisibility(View.GONE);
            OrderDetailResponse.DataEntity.InvoceInfoEntity info = response.getData().getInvoceInfo();

            Log.e("xxxxxx", info.getInvoiceContent() + "," + info.getInvoiceName() + "," + info.getInvoiceType() + "");
            String invoiceContent = info.getInvoiceContent();
            String invoiceName = info.getInvoiceName();
            String invoiceType = info.getInvoiceType();
            invoicesContent.setText(invoiceContent);
            invoicesTitle.setText(invoiceName);
            invoicesType.setText(invoiceType);

            if (TextUtils.isEmpty(invoiceContent) && TextUtils.isEmpty(invoiceName) && TextUtils.isEmpty(invoiceType)) {
                llInvoices.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Builds BigDecimals from the exact binary values of the doubles, subtracts them, and returns
     * a double. The caller's DecimalFormat then rounds it to two places for display.
     */
    private double getSubPrice(double price, double discountPrice) {
        BigDecimal bigDecimalPrice = new BigDecimal(price);
        BigDecimal bigDecimalDiscountPrice = new BigDecimal(discountPrice);
        return bigDecimalPrice.subtract(bigDecimalDiscountPrice).doubleValue();
    }

    //取消订单
    private void cancleOrder() {
        // The wait dialog stays up until one of the callbacks hides it, on both the error and the
        // response path.
        showWaitDialog();

        // The page closes once the server accepts the cancel.
        OrderRequest.cancelOrder(orderId, new MDBaseResponseCallBack<BaseResponse>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();

                ToastUtils.showShort(getString(R.string.error_internet));

            }

            @Override
            public void onResponse(BaseResponse response) {
                hideWaitDialog();
                // Comparing from the literal side keeps a null status on the error branch.
                if (response != null && "1".equals(response.getStatus())) {
                    ToastUtils.showShort("取消订单成功");

                    finish();//结束当前页面
                } else {
                    ToastUtils.showShort(getString(R.string.error_data));
                }
            }
        });
    }

    /**
     * Resets evaluate and the comment section first, then sets up the cancel option, then applies
     * the status branches. It finishes by adjusting the margins of the action buttons.
     */
    private void dealStatus(String status, OrderDetailResponse response) {
        evaluate.setVisibility(View.GONE);
        llComment.setVisibility(View.GONE);
        String countdown = response.getData().getCountdown();
        // A non-blank countdown turns evaluate into a cancel button. setOnClickListener replaces
        // the injector's listener, so while this one is attached, taps call cancleOrder instead of
        // onClick.
        if (StringUtils.isNotBlank(countdown)) {
            // Both "0" and "0.0" compare equal to 0 here. A non-numeric countdown makes
            // parseDouble throw NumberFormatException.
            if (Double.parseDouble(countdown) == 0) {
                evaluate.setVisibility(View.GONE);
            } else {
                evaluate.setVisibility(View.VISIBLE);
                evaluate.setText("取消订单");
                evaluate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //取消订单
                        cancleOrder();
                    }
                });
            }
        } else {
            evaluate.setVisibility(View.GONE);
        }


        // Codes "1" to "6" each set their own label, icon and buttons. Any other code leaves these
        // views as a previous load or the layout left them.
        if (status.equals("1")) {
            orderTvStatus.setText("待支付");
            countDownTv.setVisibility(View.VISIBLE);
            countDownTv.setText("请在" + response.getData().getCountdown() + "分钟内付款");
            Glide.with(this).load(R.drawable.order_detail_pay_on).into(orderImgStatus);

            viewSendLog.setVisibility(View.GONE);
            confirmReceive.setVisibility(View.GONE);
            //判断是否所有商品全部是空置的（isPutSale=1 空置中）
            boolean isPutSale = true;
            // The pay button stays visible only if every product with a non-blank isPutSale has
            // the value "1". Blank values are skipped, and an empty list keeps it visible. For
            // example, "1", "" and "1" show the button, while "1" and "0" hide it.
            for (int j = 0; j < response.getData().getProList().size(); j++) {
                if (StringUtils.isNotBlank(response.getData().getProList().get(j).getIsPutSale())) {
                    if (!response.getData().getProList().get(j).getIsPutSale().equals("1")) {
                        isPutSale = false;
                        break;
                    }
                }
            }
            if (isPutSale) {
                goPay.setVisibility(View.VISIBLE);
            } else {
                goPay.setVisibility(View.GONE);
            }
        } else if (status.equals("2")) {
            orderTvStatus.setText("待发货");
            Glide.with(this).load(R.drawable.order_detail_delivere).into(orderImgStatus);

            viewSendLog.setVisibility(View.VISIBLE);
            countDownTv.setVisibility(View.GONE);
            confirmReceive.setVisibility(View.GONE);
            goPay.setVisibility(View.GONE);
        } else if (status.equals("3")) {
            orderTvStatus.setText("已发货");
            Glide.with(this).load(R.drawable.order_detail_bale).into(orderImgStatus);

            viewSendLog.setVisibility(View.VISIBLE);
            countDownTv.setVisibility(View.GONE);
            confirmReceive.setVisibility(View.VISIBLE);
            goPay.setVisibility(View.GONE);
        } else if (status.equals("4")) {
            orderTvStatus.setText("已收货");
            Glide.with(this).load(R.drawable.order_detail_deal).into(orderImgStatus);

            viewSendLog.setVisibility(View.VISIBLE);
            countDownTv.setVisibility(View.GONE);
            confirmReceive.setVisibility(View.GONE);
            goPay.setVisibility(View.GONE);
            // This runs after the countdown block, so the evaluate visibility chosen by
            // initComment is the one that stays.
            initComment(response);
        } else if (status.equals("5")) {
            orderTvStatus.setText("交易成功");
            Glide.with(this).load(R.drawable.order_detail_deal).into(orderImgStatus);

            viewSendLog.setVisibility(View.VISIBLE);
            countDownTv.setVisibility(View.GONE);
            confirmReceive.setVisibility(View.GONE);
            goPay.setVisibility(View.GONE);

            initComment(response);
        } else if (status.equals("6")) {
            orderTvStatus.setText("交易关闭");
            Glide.with(this).load(R.drawable.order_detail_close).into(orderImgStatus);

            viewSendLog.setVisibility(View.VISIBLE);
            countDownTv.setVisibility(View.GONE);
            confirmReceive.setVisibility(View.GONE);
            goPay.setVisibility(View.GONE);

            initComment(response);
        }


    /*
    当查看物流、确认收货、去付款只有一个显示的时候，需要居中。
     */
        setGravityCenter();
    }

    //设置居中
    private void setGravityCenter() {


        //统计查看物流、确认收货、去付款中显示的个数
        //查看物流
        boolean viewSendLogVisible ;
        // Counts the visible buttons among logistics, confirm receipt and pay. Margins change only
        // when exactly one is visible. For status "2", only logistics shows, so num is 1 and it
        // gets a 14dp right and 21dp bottom margin. For status "3", two are visible and nothing
        // changes.
        if (viewSendLog.getVisibility() == View.VISIBLE) {
            viewSendLogVisible = true;
        } else {
            viewSendLogVisible = false;
        }
        //确认收货
        boolean confirmReceiveVisible ;
        if (confirmReceive.getVisibility() == View.VISIBLE) {
            confirmReceiveVisible = true;
        } else {
            confirmReceiveVisible = false;
        }
        //去付款
        boolean pay;
        if (goPay.getVisibility() == View.VISIBLE) {
            pay = true;
        } else {
            pay = false;
        }
        int num = 0;
        if (viewSendLogVisible) {
            num++;
        }
        if (confirmReceiveVisible) {
            num++;
        }
        if (pay) {
            num++;
        }

        if (num == 1) {
            if (viewSendLogVisible) {
                // The cast requires each button's parent to be a LinearLayout; any other parent
                // throws ClassCastException.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewSendLog.getLayoutParams();
                layoutParams.setMargins(0, 0, DisplayUtil.dip2px(this, 14), DisplayUtil.dip2px(this, 21));
            }
            if (confirmReceiveVisible) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) confirmReceive.getLayoutParams();
                layoutParams.setMargins(0, DisplayUtil.dip2px(this, 60), DisplayUtil.dip2px(this, 14), 0);
            }
            if (pay) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) goPay.getLayoutParams();
                layoutParams.setMargins(0, 0, DisplayUtil.dip2px(this, 14), DisplayUtil.dip2px(this, 21));
            }
        }

    }
    /**
     * If isComment is "1", the stored comment text and the two star scores are shown.
     * Float.valueOf throws on a non-numeric score. Touch listeners that return true consume every
     * touch, which makes the bars read-only. Otherwise evaluate is shown and the listeners are
     * removed so the bars accept touches again.
     */
    private void initComment(OrderDetailResponse response) {
        if (response.getData().getIsComment().equals("1")) {
            evaluate.setVisibility(View.GONE);
            llComment.setVisibility(View.VISIBLE);

            tv_comment.setText(response.getData().getComment().getContent());
            ratingbar1.setStarMark(Float.valueOf(response.getData().getComment().getProSatisfaction()));
            ratingbar2.setStarMark(Float.valueOf(response.getData().getComment().getSendSatisfaction()));
            ratingbar1.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            ratingbar2.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } else {
            evaluate.setVisibility(View.VISIBLE);
            llComment.setVisibility(View.GONE);

            ratingbar1.setOnTouchListener(null);
            ratingbar2.setOnTouchListener(null);
        }
    }

    //确认收货
    private void confirmReceive(String orderId) {
        showWaitDialog();

        // On a response, the page is refetched whether or not the status is "1", so it shows the
        // server's current state. A network error only shows a toast and does not refresh.
        OrderRequest.confirmSave(orderId, new MDBaseResponseCallBack<BaseResponse>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();
                ToastUtils.showShort(getString(R.string.error_internet));
            }

            @Override
            public void onResponse(BaseResponse response) {
                hideWaitDialog();

                if (response != null && "1".equals(response.getStatus())) {
                    ToastUtils.showShort("收货成功");
                } else {
                    ToastUtils.showShort(getString(R.string.error_data));
                }
                //刷新
                sendRequest();
            }
        });
    }

    /**
     * Counts down from the given milliseconds. Each tick shows the shared seconds field.
     */
    class MyCountDownTimer extends CountDownTimer {
        private long totalMilliSeconds = 0;

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            totalMilliSeconds = millisInFuture;
        }


        @Override
        public void onTick(long millisUntilFinished) {
            // The postfix decrement shows the current value and then lowers it. With seconds at
            // 600, the first tick shows 10 minutes 0 seconds.
            setCountDownTv(seconds--);
        }

        @Override
        public void onFinish() {

            // Replaces the countdown text with a "time's up" message.
            countDownTv.setText("时间到");
        }
    }

    //查看物流详情
    private void viewLogisticalDetailActivity(String orderId) {
        // orderCode comes from the last successful load and is empty before one.
        Intent intent = new Intent(this, LogisticalDetailActivity.class);
        intent.putExtra("orderCode", orderCode);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }


    //去支付
    private void payNow(String orderId) {
        // The order id, code and security token from the last load are passed to the payment
        // screen. The pay info is added only when the response contained it.
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderCode", orderCode);
        intent.putExtra("orderSecurityToken", orderSecurityToken);
        if (payInfoModel != null) {
            intent.putExtra("payInfo", payInfoModel);
        }
        startActivity(intent);
    }
}
