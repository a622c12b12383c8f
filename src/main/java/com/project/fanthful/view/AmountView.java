/*
 * Compound view whose three-button layout is attached by inflating into this LinearLayout. Clicks
 * on minus and plus change amount within its bounds, and every change goes through updateView.
 * That method redraws the number and marks a button selected when it has hit its bound. Callers
 * read the chosen count with getAmount.
 */
package com.project.fanthful.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.fanthful.R;
import com.project.fanthful.utils.ToastUtils;

/**
 * 购买数量选择：减号、数量、加号。数量最少为 1；setGoods_storage 给出上限（限购数），0 表示不限。
 * 到了下限或上限的按钮处于选中状态。
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    private int amount = 1;
    private int goods_storage = 0;
    private final View btnDecrease;
    private final View btnIncrease;
    private final TextView tvAmount;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true places the layout's children directly inside this view.
        LayoutInflater.from(context).inflate(R.layout.view_countview, this, true);
        btnDecrease = findViewById(R.id.btn_sub);
        btnIncrease = findViewById(R.id.btn_add);
        tvAmount = (TextView) findViewById(R.id.tv_current_count);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        // Draws the starting value 1, with minus already marked selected.
        updateView();
    }

    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
        // Lowering the limit clamps the current amount; e.g. amount 5 with a new limit 3 becomes
        // 3. A limit of 0 leaves it untouched.
        if (goods_storage > 0 && amount > goods_storage) {
            amount = goods_storage;
        }
        updateView();
    }

    public int getAmount() {
        return amount;
    }

    @Override
    public void onClick(View v) {
        if (v == btnDecrease) {
            if (amount > 1) {
                amount--;
            }
        } else if (goods_storage == 0 || amount < goods_storage) {
            amount++;
        } else {
            ToastUtils.showShort("已达限购数量");
        }
        updateView();
    }

    private void updateView() {
        tvAmount.setText(String.valueOf(amount));
        // Selected marks the bound reached: minus at 1, plus only when a positive limit is met.
        btnDecrease.setSelected(amount <= 1);
        btnIncrease.setSelected(goods_storage > 0 && amount >= goods_storage);
    }
}
