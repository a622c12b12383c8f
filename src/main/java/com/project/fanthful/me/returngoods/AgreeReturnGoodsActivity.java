/*
 * Shows a return-goods agreement screen whose tv_time text states a remaining time, rendered from
 * a fixed HTML string so that part of it is coloured.
 */
package com.project.fanthful.me.returngoods;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.project.fanthful.R;

import torvebex.md.com.mylibrary.BaseActivity;

public class AgreeReturnGoodsActivity extends BaseActivity{
    @InjectView(R.id.tv_time) TextView timeTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_goods_agree_return);
        // Must follow setContentView, since injection looks up tv_time in the inflated layout;
        // timeTv stays null before this call.
        ButterKnife.inject(this);

        initTimeTv();
    }

    private void initTimeTv(){
        String content = "剩余<font color='#c33623'>02天06时</font>逾期未退货，申请将自动关闭";
        timeTv.setText(Html.fromHtml(content));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }
}
