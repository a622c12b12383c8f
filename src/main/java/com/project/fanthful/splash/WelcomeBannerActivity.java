/*
 * Welcome screen that cycles three built-in pictures in a Banner and offers three text buttons.
 * onCreate fills the image list, configures the banner and only then calls start(), so every
 * setting is in place before playback begins. The Login, Register and start-shopping buttons each
 * open LoginActivity, RegisterActivity or MainActivity. This activity is not finished, so back
 * returns to it.
 */
package com.project.fanthful.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.project.fanthful.GlideImageLoader;
import com.project.fanthful.MainActivity;
import com.project.fanthful.R;
import com.project.fanthful.login.LoginActivity;
import com.project.fanthful.login.RegisterActivity;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import torvebex.md.com.mylibrary.BaseActivity;

import java.util.ArrayList;

public class WelcomeBannerActivity extends BaseActivity {

    Banner banner;
    ArrayList<Integer> imgs;
    TextView loginTv,registerTv,mainTv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_banner);

        // The banner receives drawable resource ids rather than URLs, and the GlideImageLoader is
        // in charge of loading them into its pages.
        imgs=new ArrayList<>();
        imgs.add(R.drawable.pic_1);
        imgs.add(R.drawable.pic_2);
        imgs.add(R.drawable.pic_3);
        banner = (Banner) findViewById(R.id.banner);
        GlideImageLoader glideImageLoader=new GlideImageLoader();
        // The loader is given bg_white as its default drawable.
        glideImageLoader.setDefaultDrawableId(R.drawable.bg_white);
        banner.setImageLoader(glideImageLoader);
        // NOT_INDICATOR shows the pictures with no page indicator. Autoplay advances every 2500
        // ms, so the three pictures take 7.5 seconds to go round.
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        banner.setImages(imgs);
        banner.setBannerAnimation(MyPageTransformer.class);
        banner.isAutoPlay(true);
        banner.setDelayTime(2500);
        // start() must come last, because it applies the loader, images, style and timing that
        // were set above.
        banner.start();

        loginTv= (TextView) findViewById(R.id.login);
        registerTv= (TextView) findViewById(R.id.regist);
        mainTv= (TextView) findViewById(R.id.startshop);
        loginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(WelcomeBannerActivity.this,LoginActivity.class);
                startActivity(intent);
            }
        });
        registerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(WelcomeBannerActivity.this,RegisterActivity.class);
                startActivity(intent);
            }
        });
        mainTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(WelcomeBannerActivity.this,MainActivity.class);
                startActivity(intent);
            }
        });
    }


}
