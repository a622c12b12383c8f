/*
 * Shows the details of one return or refund request, and lets the user cancel it or go on to enter
 * return shipping details. onCreate sets the layout, binds the views through ButterKnife and reads
 * orderId, proId and fanthfulToken from the launching intent. onResume then calls sendRequest,
 * whose callback passes a successful response to updatePageByStauts. That method picks the panels,
 * buttons and texts to show from the refund type and the return status, then fills the fields
 * shared by all states and the image list through PicAdapter. cancelApply, reached from the cancel
 * buttons, posts the cancellation and closes the screen when it succeeds.
 */
package com.project.fanthful.me.apply;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.sohu.sdk.common.toolbox.StringUtils;
import com.bumptech.glide.Glide;
import com.project.fanthful.R;
import com.project.fanthful.manager.UserDataManeger;
import com.project.fanthful.model.OrderReturnModel;
import com.project.fanthful.model.requestmodel.ReturnOrderDetailResponse;
import com.project.fanthful.network.request.OrderRequest;
import com.project.fanthful.utils.ToastUtils;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

import java.util.List;

/**
 * Every injected field below must match an id in activity_applyfororder, since binding fails on a
 * missing view. The fields stay package-private so the binder class in this package can set them.
 */
public class ReturnOrderDetailActivity extends BaseActivity {


    // 顶部订单状态
    @InjectView(R.id.big_btn)
    TextView bigBtn;
    @InjectView(R.id.btn_left)
    TextView btnLeft;
    @InjectView(R.id.btn_right)
    TextView btnRight;
    /**
     * Holds btnLeft and btnRight. It is shown instead of bigBtn when two actions are offered
     * (status "7") and hidden when only the single cancel button is offered.
     */
    @InjectView(R.id.ll_btn_for_two)
    LinearLayout llBtnForTwo;
    /**
     * Outer container of all action buttons. States without actions make it INVISIBLE, which keeps
     * its space in the layout instead of collapsing it.
     */
    @InjectView(R.id.ll_btn)
    LinearLayout llBtn;
    /**
     * Its text comes from the model's title for every state; only the icon beside it depends on
     * the status.
     */
    @InjectView(R.id.orderTvStatus)
    TextView orderTvStatus;
    @InjectView(R.id.orderImgStatus)
    ImageView orderImgStatus;


    // 申请审核
    @InjectView(R.id.tv_return_for_agree)
    TextView tvReturnForAgree;
    @InjectView(R.id.tv_return_for_agree_almost_day)
    TextView tvReturnForAgreeAlmostDay;
    @InjectView(R.id.ll_return_for_agree)
    LinearLayout llReturnForAgree;
    // 退款成功
    @InjectView(R.id.tv_return_money_success)
    TextView tvReturnMoneySuccess;
    @InjectView(R.id.return_money_apply_success_time)
    TextView returnMoneyApplySuccessTime;
    @InjectView(R.id.ll_return_money_success)
    LinearLayout llReturnMoneySuccess;
    //退款中
    @InjectView(R.id.return_money_apply_time)
    TextView returnMoneyApplyTime;
    @InjectView(R.id.return_money_success_time_almost_day)
    TextView returnMoneySuccessTimeAlmostDay;
    @InjectView(R.id.ll_return_money_success_time)
    LinearLayout llReturnMoneySuccessTime;

    //待编辑物流
    @InjectView(R.id.return_date_for_return_good)
    TextView returnDateForReturnGood;
    @InjectView(R.id.return_addr_for_return_good)
    TextView returnAddrForReturnGood;
    @InjectView(R.id.return_receive_for_return_good)
    TextView returnReceiveForReturnGood;
    @InjectView(R.id.return_phone_for_return_good)
    TextView returnPhoneForReturnGood;
    @InjectView(R.id.ll_return_for_edit_logical)
    LinearLayout llReturnForEditLogical;

    // 已填写物流
    @InjectView(R.id.return_date_for_return_good2)
    TextView returnDateForReturnGood2;
    @InjectView(R.id.return_ems_for_return_good)
    TextView returnEmsForReturnGood;
    @InjectView(R.id.return_ems_num_for_return_good)
    TextView returnEmsNumForReturnGood;
    @InjectView(R.id.return_date_for_return_good_edit_ems)
    TextView returnDateForReturnGoodEditEms;
    @InjectView(R.id.ll_return_for_ems)
    LinearLayout llReturnForEms;

    //退款信息
    @InjectView(R.id.return_money)
    TextView returnMoney;
    @InjectView(R.id.return_reason)
    TextView returnReason;
    @InjectView(R.id.return_content)
    TextView returnContent;
    @InjectView(R.id.pic_recv)
    RecyclerView picRecv;

    // 退款和不退款单独布局
    @InjectView(R.id.tv_return_for_one)
    TextView tvReturnForOne;
    /**
     * A single-line panel reused by several states: it shows the submit time, a closing notice, or
     * a refusal or closing explanation.
     */
    @InjectView(R.id.ll_return_for_one)
    LinearLayout llReturnForOne;
    // 图片Title
    @InjectView(R.id.tv_img_title)
    TextView tvImgTitle;
    // 申请原因布局
    @InjectView(R.id.ll_reason)
    LinearLayout reasonLayout;

    @InjectView(R.id.backImg)
    ImageView backImg;

    /**
     * Set from intent extras in onCreate and used only by cancelApply. getStringExtra leaves them
     * null when the launching intent omits the extra.
     */
    private String orderId;
    private String proId;
    /**
     * Sent with the user token to fetch the return detail. It is not used for cancelling.
     */
    private String fanthfulToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applyfororder);
        // Must come after setContentView, because binding looks up the ids in the layout just set.
        ButterKnife.inject(this);
        orderId = getIntent().getStringExtra("orderId");
        proId = getIntent().getStringExtra("proId");
        fanthfulToken = getIntent().getStringExtra("fanthfulToken");
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here instead of in onCreate reloads the page every time the screen returns to
        // the foreground, for example after EditLogisticalActivity closes. The status shown
        // therefore follows the server.
        sendRequest();
    }

    private void sendRequest() {
        // Each callback path calls hideWaitDialog first, so the dialog closes on an error and on
        // any response.
        showWaitDialog();
        String token = UserDataManeger.getInstance().getUserToken();
        OrderRequest.returnOrderDetial(token, fanthfulToken, new MDBaseResponseCallBack<ReturnOrderDetailResponse>() {
            @Override
            public void onError(Exception error) {
                hideWaitDialog();
                ToastUtils.showShort(getString(R.string.error_internet));
            }

            @Override
            public void onResponse(ReturnOrderDetailResponse response) {
                hideWaitDialog();
                // Only a non-null response whose status is the string "1" is rendered. Anything
                // else shows the data error toast and leaves the previous page contents in place.
                if (response != null && response.getStatus().equals("1")) {
                    updatePageByStauts(response);
                } else {
                    ToastUtils.showShort(getString(R.string.error_data));
                }
            }
        });
    }

    /**
     * Rebuilds the page from one response, and runs after every resume. Each status branch
     * therefore sets the visibility of all six state panels, from llReturnForOne to
     * llReturnMoneySuccessTime, so no panel from an earlier state stays visible.
     */
    private void updatePageByStauts(ReturnOrderDetailResponse response) {
        final OrderReturnModel returnModel = response.getData();
        // Status and type are read null-safely, so a missing data object reaches the check below
        // instead of throwing here.
        String status = returnModel == null ? null : returnModel.getReturnStatus();
        Log.e("status", "status = " + status);
        String type = returnModel == null ? null : returnModel.getRefundType();
        // A blank status or type, or a missing model, closes the screen after a toast. For
        // example, null data gives a null status; isBlank is then true, and the method returns
        // before touching any view.
        if (StringUtils.isBlank(status) || StringUtils.isBlank(type) || returnModel == null) {
            ToastUtils.showShort("退单状态异常");
            finish();
            return;
        }
        // Only types "2" and "1" have branches. For any other type, or for a status not listed in
        // its branch, the state setup is skipped and only the shared fields after the branches are
        // filled.
        if (type.equals("2")) {  // 仅退款
            reasonLayout.setVisibility(View.GONE);
            if (status.equals("5")) {   // 填写申请
                orderImgStatus.setImageResource(R.drawable.order_return_icon7);
                llBtn.setVisibility(View.VISIBLE);
                bigBtn.setVisibility(View.VISIBLE);
                // The listener is set again on each render. setOnClickListener replaces the
                // previous listener, so repeated resumes never stack up cancel calls.
                bigBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelApply();
                    }
                });
                llBtnForTwo.setVisibility(View.GONE);

                llReturnForOne.setVisibility(View.VISIBLE);
                tvReturnForOne.setText("填写申请时间: " + returnModel.getSubmitTime());
                llReturnForAgree.setVisibility(View.GONE);
                llReturnForEditLogical.setVisibility(View.GONE);
                llReturnForEms.setVisibility(View.GONE);
                llReturnMoneySuccess.setVisibility(View.GONE);
                llReturnMoneySuccessTime.setVisibility(View.GONE);

            } else if (status.equals("13")) { // 退单关闭
                orderImgStatus.setImageResource(R.drawable.order_return_icon6);
                llBtn.setVisibility(View.INVISIBLE);

                llReturnForOne.setVisibility(View.VISIBLE);
                tvReturnForOne.setText("你已取消申请退货，退货申请已关闭");
                llReturnForAgree.setVisibility(View.GONE);
                llReturnForEditLogical.setVisibility(View.GONE);
                llReturnForEms.setVisibility(View.GONE);
                llReturnMoneySuccess.setVisibility(View.GONE);
                llReturnMoneySuccessTime.setVisibility(View.GONE);

            } else if (status.equals("10")) { // 拒绝退款
                orderImgStatus.setImageResource(R.drawable.order_return_icon6);
                llBtn.setVisibility(View.INVISIBLE);

                llReturnForOne.setVisibility(View.VISIBLE);
                tvReturnForOne.setText("拒绝退款说明: " + returnModel.getExplain());
                llReturnForAgree.setVisibility(View.GONE);
                llReturnForEditLogical.setVisibility(View.GONE);
                llReturnForEms.setVisibility(View.GONE);
                llReturnMoneySuccess.setVisibility(View.GONE);
                llReturnMoneySuccessTime.setVisibility(View.GONE);

            } else if (status.equals("11")) {  // 退单成功
                orderImgStatus.setImageResource(R.drawable.order_return_icon4);
                // The success time is written before the panels are set, and the agree panel is
                // the one made visible.
                returnMoneyApplySuccessTime.setText(returnModel.getReturnSuccessTime());
                llBtn.setVisibility(View.INVISIBLE);

                llReturnForOne.setVisibility(View.GONE);
                llReturnForAgree.setVisibility(View.VISIBLE);
                llReturnMoneySuccess.setVisibility(View.GONE);
                llReturnForEditLogical.setVisibility(View.GONE);
                llReturnForEms.setVisibility(View.GONE);
                llReturnMoneySuccess.setVisibility(View.GONE);
                llReturnMoneySuccessTime.setVisibility(View.GONE);

            } else if (status.equals("12")) { // 退款成功
                // Refund-only success shows the agree panel plus llReturnMoneySuccessTime. The
                // type "1" success branch shows llReturnMoneySuccess instead.
                orderImgStatus.setImageResource(R.drawable.order_return_icon5);
                llBtn.setVisibility(View.INVISIBLE);

                llReturnForOne.setVisibility(View.GONE);
                llReturnForAgree.setVisibility(View.VISIBLE);
                returnMoneyApplySuccessTime.setText(returnModel.getReturnSuccessTime());
                llReturnForEditLogical.setVisibility(View.GONE);
                llReturnForEms.setVisibility(View.GONE);
                llReturnMoneySuccess.setVisibility(View.GONE);
                llReturnMoneySuccessTime.setVisibility(View.VISIBLE);

            }else if (status.equals("7")) {
                orderImgStatus.setImageResource(R.drawable.order_return_icon2);
                llBtn.setVisibility(View.VISIBLE);
                bigBtn.setVisibility(View.GONE);
                llBtnForTwo.setVisibility(View.VISIBLE);
                btnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelApply();
                    }
                });
                btnRight.setText("填写物流");
                btnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnModel is final so this listener can capture it. For putExtra to
                        // accept it, OrderReturnModel must be Serializable or Parcelable.
                        Intent it = new Intent(ReturnOrderDetailActivity.this, EditLogisticalActivity.class);
                        it.putExtra("returnModel",returnModel);
                        startActivity(it);
                    }
                });

                llReturnForOne.setVisibility(View.GONE);
                llReturnForAgree.setVisibility(View.GONE);
                llReturnForEditLogical.setVisibility(View.VISIBLE);
                // Fills the panel with the return address, phone and receiver text, which the user
                // needs before filling in the shipping details.
                returnDateForReturnGood.setText(returnModel.getReturnProTimeIntroduce());
                returnAddrForReturnGood.setText(returnModel.getReturnAddress());
                returnPhoneForReturnGood.setText(returnModel.getPhone());
                returnReceiveForReturnGood.setText(returnModel.getReceive());

                llReturnForEms.setVisibility(View.GONE);
                llReturnMoneySuccess.setVisibility(View.GONE);
                llReturnMoneySuccessTime.setVisibility(View.GONE);

            }

        } else if (type.equals("1")) { // 退货退款
            // Return-and-refund requests show the reason section, which refund-only requests hide.
            reasonLayout.setVisibility(View.VISIBLE);
            // Shows the carrier and tracking code panel with no actions, as llBtn becomes
            // INVISIBLE.
            if (status.equals("8")) {  // 退货物流信息
                orderImgStatus.setImageResource(R.drawable.order_return_icon3);
                llBtn.setVisibility(View.INVISIBLE);

                llReturnForOne.setVisibility(View.GONE);
                llReturnForAgree.setVisibility(View.GONE);
                llReturnForEditLogical.setVisibility(View.GONE);
                llReturnForEms.setVisibility(View.VISIBLE);
                returnDateForReturnGood2.setText(returnModel.getReturnProTimeIntroduce());
                returnEmsForReturnGood.setText(returnModel.getReturnCompany());
                returnEmsNumForReturnGood.setText(returnModel.getLogisticsCode());
                returnDateForReturnGoodEditEms.setText(returnModel.getSubmitTime());

                llReturnMoneySuccess.setVisibility(View.GONE);
                llReturnMoneySuccessTime.setVisibility(View.GONE);
            } else if (status.equals("6")) {// 拒绝退货信息
                orderImgStatus.setImageResource(R.drawable.order_return_icon6);
                llBtn.setVisibility(View.INVISIBLE);

                llReturnForOne.setVisibility(View.VISIBLE);
                tvReturnForOne.setText("拒绝退货说明: " + returnModel.getExplain());
                llReturnForAgree.setVisibility(View.GONE);
                llReturnForEditLogical.setVisibility(View.GONE);
                llReturnForEms.setVisibility(View.GONE);
                llReturnMoneySuccess.setVisibility(View.GONE);
                llReturnMoneySuccessTime.setVisibility(View.GONE);

            } else if (status.equals("10")) {// 拒绝退款
                orderImgStatus.setImageResource(R.drawable.order_return_icon6);
                llBtn.setVisibility(View.INVISIBLE);

                llReturnForOne.setVisibility(View.VISIBLE);
                tvReturnForOne.setText("拒绝退货说明: " + returnModel.getExplain());
                llReturnForAgree.setVisibility(View.GONE);
                llReturnForEditLogical.setVisibility(View.GONE);
                llReturnForEms.setVisibility(View.GONE);
                llReturnMoneySuccess.setVisibility(View.GONE);
                llReturnMoneySuccessTime.setVisibility(View.GONE);

            } else if (status.equals("7")) {  // 待编辑物流
                orderImgStatus.setImageResource(R.drawable.order_return_icon2);
                llBtn.setVisibility(View.VISIBLE);
                bigBtn.setVisibility(View.GONE);
                llBtnForTwo.setVisibility(View.VISIBLE);
                btnLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelApply();
                    }
                });
                btnRight.setText("填写物流");
                btnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent it = new Intent(ReturnOrderDetailActivity.this, EditLogisticalActivity.class);
                        it.putExtra("returnModel",returnModel);
                        startActivity(it);
                    }
                });

                llReturnForOne.setVisibility(View.GONE);
                llReturnForAgree.setVisibility(View.GONE);
                llReturnForEditLogical.setVisibility(View.VISIBLE);
                returnDateForReturnGood.setText(returnModel.getReturnProTimeIntroduce());
                returnAddrForReturnGood.setText(returnModel.getReturnAddress());
                returnPhoneForReturnGood.setText(returnModel.getPhone());
                returnReceiveForReturnGood.setText(returnModel.getReceive());

                llReturnForEms.setVisibility(View.GONE);
                llReturnMoneySuccess.setVisibility(View.GONE);
                llReturnMoneySuccessTime.setVisibility(View.GONE);

            } else if (status.equals("11")) { //退单成功
                orderImgStatus.setImageResource(R.drawable.order_return_icon4);
                llBtn.setVisibility(View.INVISIBLE);

                llReturnForOne.setVisibility(View.GONE);
                llReturnForAgree.setVisibility(View.VISIBLE);
                llReturnForEditLogical.setVisibility(View.GONE);
                llReturnForEms.setVisibility(View.GONE);
                llReturnMoneySuccess.setVisibility(View.GONE);
                llReturnMoneySuccessTime.setVisibility(View.GONE);

            } else if (status.equals("15")) { // 退货关闭
                orderImgStatus.setImageResource(R.drawable.order_return_icon6);
                llBtn.setVisibility(View.INVISIBLE);

                llReturnForOne.setVisibility(View.VISIBLE);
                tvReturnForOne.setText("退货关闭原因: " + returnModel.getExplain());
                llReturnForAgree.setVisibility(View.GONE);
                llReturnForEditLogical.setVisibility(View.GONE);
                llReturnForEms.setVisibility(View.GONE);
                llReturnMoneySuccess.setVisibility(View.GONE);
                llReturnMoneySuccessTime.setVisibility(View.GONE);

            } else if (status.equals("13")) { //退单关闭
                orderImgStatus.setImageResource(R.drawable.order_return_icon6);
                llBtn.setVisibility(View.INVISIBLE);

                llReturnForOne.setVisibility(View.VISIBLE);
                tvReturnForOne.setText("你已取消申请退货，退货申请已关闭");
                llReturnForAgree.setVisibility(View.GONE);
                llReturnForEditLogical.setVisibility(View.GONE);
                llReturnForEms.setVisibility(View.GONE);
                llReturnMoneySuccess.setVisibility(View.GONE);
                llReturnMoneySuccessTime.setVisibility(View.GONE);

            } else if (status.equals("5")) { // 填写申请
                orderImgStatus.setImageResource(R.drawable.order_return_icon7);
                llBtn.setVisibility(View.VISIBLE);
                bigBtn.setVisibility(View.VISIBLE);
                bigBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelApply();
                    }
                });
                llBtnForTwo.setVisibility(View.GONE);

                llReturnForOne.setVisibility(View.VISIBLE);
                tvReturnForOne.setText("填写申请时间: " + returnModel.getSubmitTime());
                llReturnForAgree.setVisibility(View.GONE);
                llReturnForEditLogical.setVisibility(View.GONE);
                llReturnForEms.setVisibility(View.GONE);
                llReturnMoneySuccess.setVisibility(View.GONE);
                llReturnMoneySuccessTime.setVisibility(View.GONE);

            } else if (status.equals("12")) { // 退款成功
                orderImgStatus.setImageResource(R.drawable.order_return_icon5);
                llBtn.setVisibility(View.INVISIBLE);

                llReturnForOne.setVisibility(View.GONE);
                llReturnForAgree.setVisibility(View.VISIBLE);
                returnMoneyApplySuccessTime.setText(returnModel.getReturnSuccessTime());
                llReturnForEditLogical.setVisibility(View.GONE);
                llReturnForEms.setVisibility(View.GONE);
                llReturnMoneySuccess.setVisibility(View.VISIBLE);
                llReturnMoneySuccessTime.setVisibility(View.GONE);

            } else if (status.equals("14")) { // 退货关闭
                orderImgStatus.setImageResource(R.drawable.order_return_icon6);
                llBtn.setVisibility(View.INVISIBLE);

                llReturnForOne.setVisibility(View.VISIBLE);
                tvReturnForOne.setText("退货关闭原因: " + returnModel.getExplain());
                llReturnForAgree.setVisibility(View.GONE);
                llReturnForEditLogical.setVisibility(View.GONE);
                llReturnForEms.setVisibility(View.GONE);
                llReturnMoneySuccess.setVisibility(View.GONE);
                llReturnMoneySuccessTime.setVisibility(View.GONE);

            }
        }
        // From here on, fields are filled for every type and status after the branches have run.
        // For a view that a branch also set, the value written here is the one shown.
        tvReturnMoneySuccess.setText(returnModel.getAmount());
        returnDateForReturnGoodEditEms.setText(returnModel.getReturnProTime());
        orderTvStatus.setText(returnModel.getTitle());
        // The amount is shown as the server returned it, with the currency unit appended; for
        // example "35.00" appears as "35.00元".
        returnMoney.setText(returnModel.getAmount() + "元");
        returnReason.setText(returnModel.getReturnReason());
        // Blank or missing content falls back to a fixed "not stated" text instead of an empty
        // line.
        if (StringUtils.isNotBlank(returnModel.getReturnContent())) {
            returnContent.setText(returnModel.getReturnContent());
        } else {
            returnContent.setText("未说明");
        }

        // A null or empty image list hides both the title and the list. Otherwise a new PicAdapter
        // is attached on each render and replaces the one from the previous resume.
        List<String> imgList = returnModel.getImgLink();
        if (imgList != null && imgList.size() != 0) {
            tvImgTitle.setVisibility(View.VISIBLE);
            picRecv.setAdapter(new PicAdapter(imgList));
            picRecv.setVisibility(View.VISIBLE);
        } else {
            tvImgTitle.setVisibility(View.GONE);
            picRecv.setVisibility(View.GONE);
        }
        // Refund-only requests still end the render with the reason section hidden.
        if (type.equals("2")) {
            reasonLayout.setVisibility(View.GONE);
        }
    }

    // 取消申请
    private void cancelApply() {
        // Cancels with orderId and proId from the intent, not with fanthfulToken. The wait dialog
        // is closed in both callbacks.
        showWaitDialog();
        OrderRequest.cancelApply(orderId, proId, new MDBaseResponseCallBack<BaseResponse>() {
            @Override
            public void onError(Exception error) {
                hideWaitDialog();
                ToastUtils.showShort(getString(R.string.error_internet));
            }

            @Override
            public void onResponse(BaseResponse response) {
                hideWaitDialog();
                // Putting "1" first avoids a NullPointerException when the status is null. On
                // success it shows a toast and finishes; on failure the screen stays open so the
                // user can try again.
                if (response != null && "1".equals(response.getStatus())) {
                    Toast.makeText(ReturnOrderDetailActivity.this ,"取消申请成功",Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    ToastUtils.showShort(getString(R.string.error_data));
                }
            }
        });
    }

    /**
     * Shows one image per link. It keeps the list it was given and reads the size and the items
     * from that list on every call, so the list must not change while the adapter is attached
     * without the adapter being notified.
     */
    class PicAdapter extends RecyclerView.Adapter<PicAdapter.ImageViewHolder> {

        List<String> datas;

        public PicAdapter(List<String> datas){
            this.datas = datas;
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflating with the parent but with attachToRoot false gives the row the parent's
            // layout params while leaving the attaching to RecyclerView.
            View v = LayoutInflater.from(ReturnOrderDetailActivity.this).inflate(R.layout.list_item_image, viewGroup, false);
            return new ImageViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ImageViewHolder imageViewHolder, int i) {
            // A blank link shows the placeholder drawable without starting a load. Setting it
            // explicitly also replaces any picture that a recycled holder still shows from an
            // earlier row.
            if (StringUtils.isNotBlank(datas.get(i))) {
                // Glide ties the load to this activity's lifecycle and shows the placeholder until
                // the image arrives.
                Glide.with(ReturnOrderDetailActivity.this)
                        .load(datas.get(i))
                        .placeholder(R.drawable.loaded)
                        .into(imageViewHolder.imageView);
            } else {
                imageViewHolder.imageView.setImageResource(R.drawable.loaded);
            }
        }

        @Override
        public int getItemCount() {
            // The count equals the list length, so an empty list gives no rows. The caller
            // attaches the adapter only when the list is non-empty.
            return datas.size();
        }

        /**
         * Keeps the image view found once per holder, so binding a recycled row skips
         * findViewById. The row layout list_item_image must contain iv_img.
         */
        class ImageViewHolder extends RecyclerView.ViewHolder{
            ImageView imageView;
            public ImageViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.iv_img);
            }
        }
    }
}
