/*
 * Shows the waiting-for-receipt stage of a return and renders a fixed remaining-time notice in
 * timeTv; it inherits the base request setup run in onCreate.
 */
package com.project.fanthful.me.returngoods;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.project.fanthful.R;
import com.project.fanthful.network.Response.ReturnDetailResponse;

public class ReturnGoodsWaitEnsureActivity extends BaseReturnGoodsActivity {
    @InjectView(R.id.tv_time) TextView timeTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_goods_wait_ensure_receive);
        ButterKnife.inject(this);

        initTimeTv();
    }

    private void initTimeTv(){
        // Html.fromHtml turns the font tag into a coloured span, so only the time part is
        // coloured; the time itself is fixed text and is not computed.
        String content = "剩余<font color='#c33623'>02天06时</font>逾期未退货，申请将自动关闭";
        timeTv.setText(Html.fromHtml(content));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    @Override
    public void updataPage(ReturnDetailResponse returnDetailBean) {

    }
}
