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

/**
 * Welcome screen that runs a chained fade slideshow on img, with register, login and
 * start-shopping buttons.
 */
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
    private AlphaAnimation alphaAnimation;
    private AlphaAnimation alphaAnimation2;
    private AlphaAnimation alphaAnimation3;
    private AlphaAnimation alphaAnimation4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_welcomelogin);
        ButterKnife.inject(this);
        initView();
        // Registered so that clearAll() on start-shopping also closes this screen.
        ActivityManageUtils.getInstance().add(this);
    }

    /**
     * The chain runs once: 2 s hold, 2 s fade out, switch to pic_2, 2 s fade in, 2 s hold, 2 s
     * fade out, switch to pic_3, 2 s fade in. That makes 12 s in total, ending on pic_3.
     */
    private void initView() {

        // Fade-outs stop at 0.1 alpha and fade-ins start from 0.1, so each image switch happens on
        // a dimmed view.
        alphaAnimation = new AlphaAnimation(1, 0.1f);
        alphaAnimation.setDuration(2000);

        alphaAnimation2=new AlphaAnimation(0.1f,1);;
        alphaAnimation2.setDuration(2000);

        alphaAnimation3 = new AlphaAnimation(1, 0.1f);
        alphaAnimation3.setDuration(2000);

        alphaAnimation4=new AlphaAnimation(0.1f,1);;
        alphaAnimation4.setDuration(2000);

        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }


            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The image is replaced only after the fade-out has ended, so the switch happens
                // while the view is dim.
                img.setImageResource(R.drawable.pic_2);
                img.setAnimation(alphaAnimation2);
                alphaAnimation2.start();
            }
        });

        alphaAnimation2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                img.setAnimation(alphaAnimation3);
                // The offset holds pic_2 at full opacity for 2000 ms before it starts fading.
                alphaAnimation3.setStartOffset(2000);
                alphaAnimation3.start();
            }
        });

        alphaAnimation3.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                img.setImageResource(R.drawable.pic_3);
                img.setAnimation(alphaAnimation4);
                alphaAnimation4.start();

            }
        });

        alphaAnimation4.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            // Nothing follows the last fade-in, so the slideshow stops on pic_3 and does not loop.
            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });
        // The first picture comes from the layout. The 2000 ms offset shows it fully for 2 s
        // before the first fade.
        img.setAnimation(alphaAnimation);
        alphaAnimation.setStartOffset(2000);
        alphaAnimation.start();
    }

    @OnClick({R.id.regist, R.id.startshop, R.id.login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.regist:
                Intent intent2 = new Intent(this, RegisterActivity.class);
                startActivity(intent2);
                break;
            case R.id.startshop:
                Intent intent3 = new Intent(this, MainActivity.class);
                startActivity(intent3);
                // Started before clearing, so once the registered welcome activities close, back
                // from MainActivity does not return here.
                ActivityManageUtils.getInstance().clearAll();
                break;
            case R.id.login:
                Intent intent4 = new Intent(this, LoginActivity.class);
                startActivity(intent4);
                break;
        }
    }


}
