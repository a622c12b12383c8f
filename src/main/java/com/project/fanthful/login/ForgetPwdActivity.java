/*
 * Menu where the user chooses email or phone for recovering or changing the password. The
 * is_change extra sets the title and row labels. Each row opens ChangeMobileOrEmailActivity with
 * that title, has false and empty email and mobile, so the next screen asks the user to type the
 * contact.
 */
package com.project.fanthful.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.fanthful.R;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.views.title.MyTitle;

public class ForgetPwdActivity extends BaseActivity{
    private boolean isChangePwd=false;
    private RelativeLayout emailLayout;
    private RelativeLayout mobileLayout;
    private TextView mobileTv;
    private TextView emailTv;
    private MyTitle forgetTitle;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        // Defaults to the forget-password wording when the extra is absent.
        isChangePwd=getIntent().getBooleanExtra("is_change",false);
        initViewByFlag( );
    }

    private void initViewByFlag() {
        forgetTitle = (MyTitle) findViewById(R.id.forget_title);
        emailLayout = (RelativeLayout) findViewById(R.id.rel_email);
        mobileLayout = (RelativeLayout) findViewById(R.id.rel_mobile);
        emailTv = (TextView) findViewById(R.id.tv_email_title);
        mobileTv = (TextView) findViewById(R.id.tv_mobile_title);
        // Final so the row listeners can capture it; the next screen receives it as its title.
        final String title;
        if (isChangePwd){
            title=getResources().getString(R.string.change_title);
            forgetTitle.setTitleName(title);
            emailTv.setText("邮箱修改密码");
            mobileTv.setText("手机修改密码");
        }else {
            title=getResources().getString(R.string.forget_title);
            forgetTitle.setTitleName(title);
            emailTv.setText("邮箱找回密码");
            mobileTv.setText("手机找回密码");
        }
        forgetTitle.setBackButton(R.drawable.nav_black_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
        emailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty mobile keeps ChangeMobileOrEmailActivity off its bind path, which
                // needs "1" or "2".
                ChangeMobileOrEmailActivity.startChangeMobileOrEmailAct(ForgetPwdActivity.this, title, isChangePwd, false, true, false,"","");
            }
        });
        mobileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same as the email row, but with isPhone true, so the next screen expects a
                // number.
                ChangeMobileOrEmailActivity.startChangeMobileOrEmailAct(ForgetPwdActivity.this, title, isChangePwd, true, false, false,"","");
            }
        });
    }
}
