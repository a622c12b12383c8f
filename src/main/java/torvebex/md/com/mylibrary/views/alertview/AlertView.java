/*
 * Builds an alert or bottom action sheet out of plain views and lays it over the activity's
 * content view instead of using a dialog window. The constructor builds a translucent full-screen
 * mask holding a white column with an optional title, an optional message and buttons, each button
 * preceded by a divider. show adds the mask and plays an enter animation. Any button reports its
 * position to the listener, then dismiss plays the exit animation and removes the mask when it
 * ends. Whether the alert is showing is read from whether the mask currently has a parent.
 */
package torvebex.md.com.mylibrary.views.alertview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import torvebex.md.com.mylibrary.R;
import torvebex.md.com.mylibrary.utils.DisplayUtil;

/**
 * 类似 ios 的提示框：Alert 显示在屏幕中间，ActionSheet 从底部弹出。
 * 盖在 Activity 的内容上面，点击任一按钮后回调 OnItemClickListener 并消失。
 * 按钮的位置：先是 destructive，再是 others，从 0 开始；取消按钮为 CANCELPOSITION。
 */
public class AlertView {

    public enum Style {
        ActionSheet,
        Alert
    }

    /**
     * Passed to the listener for the cancel button; regular buttons get 0 and up.
     */
    public static final int CANCELPOSITION = -1;

    private final Context context;
    private final OnItemClickListener onItemClickListener;
    private final ViewGroup decorView;
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private final int gravity;
    /**
     * True from the start of the exit animation until the mask is removed, so repeated taps start
     * that animation only once.
     */
    private boolean isDismissing;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.gravity = style == Style.ActionSheet ? Gravity.BOTTOM : Gravity.CENTER;
        // The context must be an Activity, or this cast throws.
        decorView = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);

        // 半透明遮罩，挡住下面的点击
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        // A clickable mask takes every touch outside the box, so the views below it get none;
        // tapping the mask does not close the alert.
        rootView.setClickable(true);

        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        // Sheets span the full width; alerts are a fixed 270dp wide and centred by the gravity
        // below.
        int width = style == Style.ActionSheet ? ViewGroup.LayoutParams.MATCH_PARENT : DisplayUtil.dip2px(context, 270);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));

        if (!TextUtils.isEmpty(title)) {
            TextView titleView = createText(title, context.getResources().getColor(R.color.c_1a1a1a));
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            contentContainer.addView(titleView);
        }
        if (!TextUtils.isEmpty(msg)) {
            contentContainer.addView(createText(msg, context.getResources().getColor(R.color.c_a6a6a6)));
        }
        // Example: destructive {A} and others {B, C} give A 0, B 1 and C 2, with cancel added last
        // at CANCELPOSITION.
        int position = 0;
        if (destructive != null) {
            for (String item : destructive) {
                addButton(item, context.getResources().getColor(R.color.bg_ed3e41), position++);
            }
        }
        if (others != null) {
            for (String item : others) {
                addButton(item, context.getResources().getColor(R.color.c_1a1a1a), position++);
            }
        }
        // Only null leaves out the cancel button; an empty string still adds an empty button at
        // the bottom.
        if (cancel != null) {
            addButton(cancel, context.getResources().getColor(R.color.c_a6a6a6), CANCELPOSITION);
        }
    }

    private TextView createText(String text, int color) {
        TextView tv = new TextView(context);
        int padding = DisplayUtil.dip2px(context, 12);
        tv.setPadding(padding, padding, padding, padding);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(color);
        tv.setText(text);
        return tv;
    }

    private void addButton(String text, int color, final int position) {
        View divider = new View(context);
        divider.setBackgroundColor(context.getResources().getColor(R.color.c_a6a6a6));
        // A height of 1 here is in pixels, not dp.
        contentContainer.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        TextView button = createText(text, color);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The listener runs before dismiss, while the alert is still showing.
                    onItemClickListener.onItemClick(AlertView.this, position);
                }
                dismiss();
            }
        });
        contentContainer.addView(button);
    }

    public void show() {
        // The mask can have only one parent, so a second show while the alert is shown does
        // nothing.
        if (isShowing()) {
            return;
        }
        decorView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The resource returned for true is played on show, and the one returned for false is
        // played in dismiss.
        int animRes = AlertAnimateUtil.getAnimationResource(gravity, true);
        contentContainer.startAnimation(AnimationUtils.loadAnimation(context, animRes));
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    /**
     * 播放退出动画，结束后移除
     */
    public void dismiss() {
        if (isDismissing || !isShowing()) {
            return;
        }
        isDismissing = true;
        Animation out = AnimationUtils.loadAnimation(context, AlertAnimateUtil.getAnimationResource(gravity, false));
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal is posted rather than done inside the animation callback, which runs
                // while the content view is drawing.
                decorView.post(new Runnable() {
                    @Override
                    public void run() {
                        decorView.removeView(rootView);
                        isDismissing = false;
                    }
                });
            }
        });
        contentContainer.startAnimation(out);
    }
}
