/*
 * Shows the screen for a successful return application; tapping tv_bottom opens
 * ReturnGoodsCloseDetailActivity for the same order, and as a BaseReturnGoodsActivity it runs the
 * base request setup in onCreate.
 */
package com.project.fanthful.me.returngoods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.project.fanthful.R;
import com.project.fanthful.network.Response.ReturnDetailResponse;

public class ReturnGoodsApplySuccessActivity extends BaseReturnGoodsActivity {
    @InjectView(R.id.tv_bottom) TextView tv_bottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate shows the wait dialog and reads the order id before this layout is
        // set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_goods_apply_success);
        ButterKnife.inject(this);

        // Registered only after inject, since tv_bottom is null until then.
        tv_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "orderId" extra is passed on, so the opened page's request reads this order.
                Intent intent = new Intent(ReturnGoodsApplySuccessActivity.this, ReturnGoodsCloseDetailActivity.class);
                intent.putExtra("orderId", getIntent().getStringExtra("orderId"));

                startActivity(intent);
            }
        });
    }

    @Override
    public void updataPage(ReturnDetailResponse returnDetailBean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears tv_bottom after the base teardown, so the activity no longer holds the view.
        ButterKnife.reset(this);
    }
}
