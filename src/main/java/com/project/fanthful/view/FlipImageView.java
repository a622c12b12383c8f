/*
 * Image view with a front and a back image address. Each click flips a flag and runs a two-stage
 * rotation about the vertical axis. The image is swapped at 90°, edge-on to the viewer, so the
 * change is hidden. A blank address shows the default card drawable, otherwise Glide loads the
 * image.
 */
package com.project.fanthful.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.project.fanthful.R;

/**
 * 可翻面的卡片图：setDrawable 与 setFlippedDrawable 给出正面与背面图片的网址，显示正面；
 * 点一下绕竖轴翻过去，换成另一面，再点翻回来。
 */
public class FlipImageView extends ImageView implements View.OnClickListener {

    /**
     * Each half of the turn, so a full flip takes 300 ms.
     */
    private static final int HALF_FLIP_DURATION = 150;

    private String frontUrl;
    private String backUrl;
    private boolean flipped;

    public FlipImageView(Context context) {
        this(context, null);
    }

    public FlipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setDrawable(String url) {
        frontUrl = url;
        // Only reloads when the front is the visible side; otherwise it is just stored for the
        // next flip.
        if (!flipped) {
            show(url);
        }
    }

    public void setFlippedDrawable(String url) {
        backUrl = url;
        if (flipped) {
            show(url);
        }
    }

    public boolean isFlipped() {
        return flipped;
    }

    @Override
    public void onClick(View v) {
        // The flag changes at once, so isFlipped reports the target side while the animation is
        // still running.
        flipped = !flipped;
        // 转到侧面时换图，再从另一侧转回来
        animate().rotationY(90).setDuration(HALF_FLIP_DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                show(flipped ? backUrl : frontUrl);
                // Jumping to -90 makes the new face turn in from the opposite edge instead of
                // reversing back.
                setRotationY(-90);
                animate().rotationY(0).setDuration(HALF_FLIP_DURATION).withEndAction(null);
            }
        });
    }

    private void show(String url) {
        // Empty or null address shows the default card with no Glide request.
        if (TextUtils.isEmpty(url)) {
            setImageResource(R.drawable.card_default);
        } else {
            Glide.with(getContext()).load(url).placeholder(R.drawable.card_default).into(this);
        }
    }
}
