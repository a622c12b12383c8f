/*
 * Shows the zheng entry passed under "currentVertify": its image, a formatted title and its
 * content text, while the button just closes the screen. onCreate binds the views before
 * updateView fills them.
 */
package com.project.fanthful.planet;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.sohu.sdk.common.toolbox.StringUtils;
import com.bumptech.glide.Glide;
import com.project.fanthful.R;
import com.project.fanthful.network.Response.FriendCenterResponse;

import torvebex.md.com.mylibrary.BaseActivity;

public class ComposeZhengSuccessActivity extends BaseActivity {
    @InjectView(R.id.card_zheng)
    ImageView cardZheng;
    @InjectView(R.id.ll_zheng)
    RelativeLayout llZheng;
    @InjectView(R.id.card_content_title)
    TextView cardContentTitle;
    @InjectView(R.id.card_content_desc)
    TextView cardContentDesc;
    @InjectView(R.id.btn_get_card)
    TextView btnGetCard;
    /**
     * Read from the Intent in onCreate; updateView uses it without a null check, so callers must
     * pass it.
     */
    private FriendCenterResponse.DataEntity.VerifyListEntity currentVertify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_compose_zheng_success);
        ButterKnife.inject(this);
        this.currentVertify = (FriendCenterResponse.DataEntity.VerifyListEntity) this.getIntent().getSerializableExtra("currentVertify");
        updateView(currentVertify);

    }

    private void updateView(FriendCenterResponse.DataEntity.VerifyListEntity data) {
        // A blank image falls back to home_theme_banner, which is also the placeholder while Glide
        // loads.
        if (StringUtils.isNotBlank(data.getVerifyImg())) {
            Glide.with(this).load(data.getVerifyImg()).placeholder(R.drawable.home_theme_banner).into(cardZheng);
        } else {
            cardZheng.setImageResource(R.drawable.home_theme_banner);
        }
        cardContentTitle.setText(String.format(this.getString(R.string.compose_zheng_success), data.getVerifyName()));
        cardContentDesc.setText(data.getContent());

    }

    /**
     * Bound only to btn_get_card, and closing the screen is its sole action.
     */
    @OnClick(R.id.btn_get_card)
    public void onClick() {
        this.finish();
    }
}
