/*
 * Welcome screen that plays a chain of alpha animations on one ImageView and offers register,
 * start-shopping and login buttons. onCreate sets the layout, binds views through ButterKnife,
 * builds the animation chain and registers this activity with ActivityManageUtils. Each of the
 * four AlphaAnimations starts the next one from its onAnimationEnd, switching to pic_2 and then
 * pic_3 along the way. The start-shopping button opens MainActivity and then clears what
 * ActivityManageUtils holds, which includes this activity.
 */
package com.project.fanthful.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.project.fanthful.MainActivity;
import com.project.fanthful.R;
import com.project.fanthful.login.LoginActivity;
import com.project.fanthful.login.RegisterActivity;
import com.project.fanthful.utils.ActivityManageUtils;

import torvebex.md.com.mylibrary.BaseActivity;

public class WelcomeLoginActivity extends BaseActivity {


    @InjectView(R.id.regist)
    TextView regist;
    @InjectView(R.id.startshop)
    TextView startshop;
    @InjectView(R.id.ll_bottom)
    RelativeLayout llBottom;
    @InjectView(R.id.login)
    TextView login;
    @InjectView(R.id.img)
    ImageView img;
    /**
     * The four animations are fields so the listeners can reach one another. Each one only starts
     * the next, so the order is fixed: firstFadeOut, firstFadeIn, secondFadeOut, secondFadeIn.
     */
    private AlphaAnimation firstFadeOut;
    private AlphaAnimation firstFadeIn;
    private AlphaAnimation secondFadeOut;
    private AlphaAnimation secondFadeIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_welcomelogin);
        // Must come after setContentView, since the views are looked up in the layout it sets. It
        // must also come before initView, which uses img.
        ButterKnife.inject(this);
        initView();
        // Registering here lets the clearAll in onClick reach this activity later.
        ActivityManageUtils.getInstance().add(this);
    }

    private void initView() {

        // Fades from full opacity down to 0.1 over 2000 ms. The image never vanishes completely
        // before it is swapped.
        firstFadeOut = new AlphaAnimation(1, 0.1f);
        firstFadeOut.setDuration(2000);

        firstFadeIn=new AlphaAnimation(0.1f,1);
        firstFadeIn.setDuration(2000);

        secondFadeOut = new AlphaAnimation(1, 0.1f);
        secondFadeOut.setDuration(2000);

        secondFadeIn=new AlphaAnimation(0.1f,1);
        secondFadeIn.setDuration(2000);

        firstFadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }


            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            // The picture is swapped at the faded-out end. The image shows pic_2 while it fades
            // back in.
            @Override
            public void onAnimationEnd(Animation animation) {
                img.setImageResource(R.drawable.pic_2);
                img.setAnimation(firstFadeIn);
                firstFadeIn.start();
            }
        });

        firstFadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                img.setAnimation(secondFadeOut);
                // The offset is set before start so it applies, holding pic_2 for 2 s before it
                // fades. Timeline: a 2 s wait, fade out by 4 s, fade in by 6 s, a 2 s wait, fade
                // out by 10 s.
                secondFadeOut.setStartOffset(2000);
                secondFadeOut.start();
            }
        });

        secondFadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            // The second swap loads pic_3, which fades in over 12 s. secondFadeIn's listener
            // starts nothing, so the chain stops with pic_3 shown.
            @Override
            public void onAnimationEnd(Animation animation) {
                img.setImageResource(R.drawable.pic_3);
                img.setAnimation(secondFadeIn);
                secondFadeIn.start();

            }
        });

        secondFadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });
        img.setAnimation(firstFadeOut);
        // The first fade also waits 2000 ms, so the layout's starting image is shown for 2 s
        // before anything moves.
        firstFadeOut.setStartOffset(2000);
        firstFadeOut.start();
    }

    /**
     * One handler serves all three buttons. Register and login stack their screens on top of this
     * one.
     */
    @OnClick({R.id.regist, R.id.startshop, R.id.login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.regist:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.startshop:
                startActivity(new Intent(this, MainActivity.class));
                // Called after startActivity so MainActivity has already been requested before the
                // registered activities are cleared.
                ActivityManageUtils.getInstance().clearAll();
                break;
            case R.id.login:
                startActivity(new Intent(this, LoginActivity.class));
                break;
        }
    }


}
