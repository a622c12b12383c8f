/*
 * Sets a new password for the account that ChangeMobileOrEmailActivity verified, which arrives as
 * the phoneNum extra and may be a phone number or an email. A commit click compares the two
 * fields, checks isValidPwd and sends the password through LoginRequest.regist. On success it
 * opens LoginActivity, finishes, and clears the activities registered with ActivityManageUtils.
 */
package com.project.fanthful.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.project.fanthful.R;
import com.project.fanthful.network.request.LoginRequest;
import com.project.fanthful.utils.ActivityManageUtils;
import com.project.fanthful.utils.ToastUtils;
import com.project.fanthful.utils.ViewUtils;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;
import torvebex.md.com.mylibrary.views.title.MyTitle;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 修改密码的页面
 */

public class ChangePwdActivity extends BaseActivity implements View.OnClickListener{
    private MyTitle changePwdTitle;
    private EditText changeEt;
    private String phoneNum;//接受修改电话及账号
    private Button commit;
    private EditText et_change_re;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        // Read before any click can fire, because commit sends it as the account identifier.
        phoneNum = getIntent().getStringExtra("phoneNum");
        initTitle();
        // Must run before the click listener is set on the next line, because commit is assigned
        // inside it.
        initChangeEt();
        commit.setOnClickListener(this);
        ActivityManageUtils.getInstance().add(this);
    }

    private void initChangeEt() {
        changeEt = (EditText) findViewById(R.id.et_change);
        commit = (Button) findViewById(R.id.commit);
        et_change_re = (EditText) findViewById(R.id.et_change_re);
        ViewUtils.setFocusDrawableLeftStyle(changeEt, this, R.drawable.login_password_icon, R.drawable.login_password_icon_h);
    }

    private void initTitle() {
        changePwdTitle = (MyTitle) findViewById(R.id.change_pwd_title);
        changePwdTitle.setTitleName(getResources().getString(R.string.set_pwd_title));
        changePwdTitle.setBackButton(R.drawable.nav_black_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        String pwd= changeEt.getText().toString().trim();
        String pwd_re = et_change_re.getText().toString().trim();
        // The match is checked before the format, so a mismatch is reported even when both entries
        // are also invalid.
        if(!pwd.equals(pwd_re)){
            ToastUtils.showShort("两次密码输入不一致，请重新输入");
        }else {
            // isValidPwd checks the password rule described at that method.
            if(!isValidPwd(pwd)){
                ToastUtils.showShort("请输入正确的密码格式");
            }else {
                commit(pwd);
            }
        }
    }

    private void commit(String pwd) {
        showWaitDialog();
        // Sends the account, an empty second argument, the new password and "1"; a reply with
        // status "1" means success.
        LoginRequest.getInstance().regist(phoneNum,"",pwd,"1", new MDBaseResponseCallBack<BaseResponse>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();
                ToastUtils.showShort(getString(R.string.error_internet));
            }

            @Override
            public void onResponse(BaseResponse response) {
                hideWaitDialog();
                if(response!=null&&response.getStatus().equals("1")){
                    ToastUtils.showShort("密码修改成功");
                    Intent intent = new Intent(ChangePwdActivity.this,LoginActivity.class);
                    startActivity(intent);
                    finish();
                    // Runs after starting LoginActivity, closing the earlier flow screens that
                    // registered themselves.
                    ActivityManageUtils.getInstance().clearAll();
                }else {
                    ToastUtils.showShort(getString(R.string.error_data));
                }
            }
        });
    }
    // 密码为6-20位，且不能全为数字、全为字母或全为符号
    public boolean isValidPwd(String pwd) {
        // Each lookahead rejects a whole string made only of digits, only of letters, or only of
        // other characters; the dot then takes 6 to 20 characters other than line breaks. For
        // example, "abc123" passes, "123456" and "abcdef" fail, and "ab1" fails on length.
        Pattern p =Pattern.compile("^(?![\\d]+$)(?![a-zA-Z]+$)(?![^\\da-zA-Z]+$).{6,20}$");
        Matcher m = p.matcher(pwd);
        return m.matches();
    }
}
