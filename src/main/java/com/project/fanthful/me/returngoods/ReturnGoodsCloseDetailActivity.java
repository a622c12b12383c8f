/*
 * Shows the closed or refused state of a return: after the layout and view injection, onCreate
 * calls initViewByStatus, and updataPage writes a cancellation message into tvDesp.
 */
package com.project.fanthful.me.returngoods;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.project.fanthful.R;
import com.project.fanthful.network.Response.ReturnDetailResponse;

public class ReturnGoodsCloseDetailActivity extends BaseReturnGoodsActivity {
    @InjectView(R.id.img_flag) ImageView imgFlag;
    @InjectView(R.id.sub_title) TextView subTitle;
    @InjectView(R.id.ll_close) LinearLayout llClose;
    @InjectView(R.id.tv_desp) TextView tvDesp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs first, so the order id is read before this screen's views exist.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_goods_close);
        ButterKnife.inject(this);

        initViewByStatus();
    }

    private void initViewByStatus(){
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    private void initCloseDetail(){
        subTitle.setText("退货申请已关闭");
        tvDesp.setText("你已取消申请退货，退货申请已关闭");
        subTitle.setText("退货申请已关闭");
        tvDesp.setText("退货关闭原因:未在预定时间内填写退货物流");
        subTitle.setText("商家拒绝退货申请");
        tvDesp.setText("拒绝原因说明：其他");
        subTitle.setText("商家已拒绝退货退款");
        tvDesp.setText("拒绝原因说明:商品毁坏");
        subTitle.setText("退货申请已关闭");
        tvDesp.setText("退货关闭原因:商家未收到退货");
    }

    @Override
    public void updataPage(ReturnDetailResponse returnDetailBean) {
        // The text is fixed and does not depend on returnDetailBean; tvDesp is only non-null
        // between inject in onCreate and reset in onDestroy.
        tvDesp.setText("你已取消申请退货，退货申请已关闭");
    }
}
