/*
 * Second registration step: it takes the phone number passed as "phoneNum", collects a user name
 * and a password entered twice, validates them locally and sends the registration. Validation runs
 * in order (name, then password, then confirmation) and stops at the first failure with a toast.
 * On success it returns to LoginActivity with clear-top and single-top flags.
 */
package com.project.fanthful.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.project.fanthful.R;
import com.project.fanthful.network.request.LoginRequest;
import com.project.fanthful.utils.ActivityManageUtils;
import com.project.fanthful.utils.ToastUtils;
import com.project.fanthful.utils.ViewUtils;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;
import torvebex.md.com.mylibrary.utils.MDMyUtils;
import torvebex.md.com.mylibrary.views.clearEditText.ClearEditText;
import torvebex.md.com.mylibrary.views.title.MyTitle;

public class RegisterNextActivity extends BaseActivity {

    private Handler handler = new Handler();
    private MyTitle register_next_title;
    private Button ensureBtn;
    private ClearEditText setNameEt, setPwdEt,et_set_pwd_re;
    private String phone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_next_step);

        // This is null when the extra is absent, and it is passed unchecked to the register
        // request.
        phone = getIntent().getStringExtra("phoneNum");
        ActivityManageUtils.getInstance().add(this);
        initView();
    }

    private void initView() {

        register_next_title = (MyTitle) findViewById(R.id.register_next_title);
        register_next_title.setTitleName(this.getResources().getString(R.string.register_title));
        register_next_title.setBackButton(R.drawable.nav_black_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterNextActivity.this.finish();
            }
        });
        ensureBtn = (Button) findViewById(R.id.btn_ensure);
        ensureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request();
            }
        });

        setNameEt = (ClearEditText) findViewById(R.id.et_set_name);
        ViewUtils.setFocusDrawableLeftStyle(setNameEt, this, R.drawable.login_user_icon, R.drawable.login_user_icon_h);

        setPwdEt = (ClearEditText) findViewById(R.id.et_set_pwd);
        ViewUtils.setFocusDrawableLeftStyle(setPwdEt, this, R.drawable.login_password_icon, R.drawable.login_password_icon_h);

        et_set_pwd_re = (ClearEditText) findViewById(R.id.et_set_pwd_re);
        ViewUtils.setFocusDrawableLeftStyle(et_set_pwd_re, this, R.drawable.login_password_icon, R.drawable.login_password_icon_h);
    }

    /***注册***/
    private void request() {
        // Shown before validation, so each early return below hides it again.
        showWaitDialog();
        String name = setNameEt.getText().toString().trim();
        String pwd = setPwdEt.getText().toString().trim();
        // Each check shows its own toast, so request only needs to hide the dialog and return.
        boolean checkUserName = checkIsValidUserName(name);
        if (!checkUserName) {
            hideWaitDialog();
            return;
        }
        boolean checkPwd = checkIsValidPwd(pwd);
        if (!checkPwd) {
            hideWaitDialog();
            return;
        }
        // Compared only after the password itself passes checkIsValidPwd, so a weak password is
        // reported before a mismatch.
        String re_pwd = et_set_pwd_re.getText().toString().trim();
        if(!pwd.equals(re_pwd)){
            hideWaitDialog();
            ToastUtils.showShort("两次密码输入不一致，请重新输入");
            return;
        }
        LoginRequest.getInstance().regist(phone, name, pwd, "0", new MDBaseResponseCallBack<BaseResponse>() {
            @Override
            public void onError(Exception e) {

                hideWaitDialog();
                ToastUtils.showShort(getString(R.string.error_internet));
            }

            @Override
            public void onResponse(BaseResponse response) {

                hideWaitDialog();
                // Success needs a non-null response with status "1". Otherwise the generic data
                // error is shown and the user stays on this screen.
                if (response != null && response.getStatus().equals("1")) {
                    ToastUtils.showShort("注册成功");
                    Intent intent = new Intent(RegisterNextActivity.this, LoginActivity.class);
                    // CLEAR_TOP finishes the activities above an existing LoginActivity in the
                    // task, and SINGLE_TOP lets that instance be reused instead of recreated. If
                    // no LoginActivity exists, a new one starts and this screen stays below it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort(getString(R.string.error_data));
                }

            }
        });
    }

    /*** 判断用户名是否符合规则
     ****/
    private boolean checkIsValidUserName(String userName) {
        boolean isValid = false;
        // Length is counted in chars after trimming, so 4 to 20 inclusive passes: "abc" fails with
        // 3, and so does a 21-char name. A name of valid length must also pass
        // isLetterDigitOrChinese.
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showShort("用户名不能为空");
        } else if (userName.length() < 4 || userName.length() > 20) {
            ToastUtils.showShort("用户名必须为4到20个字符");
        } else {
            isValid = MDMyUtils.isLetterDigitOrChinese(userName);
            if (!isValid) {
                ToastUtils.showShort("用户名不符合规则，只能使用" + "\"中文、字母、数字、" + "\"-" + "\"、" + "\"_" + "\"");
            } else {
                isValid = true;
            }
        }
        return isValid;
    }

    /***判断密码是否合法***/
    private boolean checkIsValidPwd(String pwd) {
        boolean isValid = false;
        // Checks run in order: empty, then fewer than 8 chars (so "abc1234" with 7 fails), then
        // rejection when MDMyUtils.isLetter is true or, failing that, when isDigit is true. Only a
        // password that passes all four checks returns true.
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort("密码不能为空");
        } else if (pwd.length() < 8) {
            ToastUtils.showShort("密码长度最少8位");
        } else {
            boolean isLetter = MDMyUtils.isLetter(pwd);
            boolean isDigit = MDMyUtils.isDigit(pwd);
            if (isLetter) {
                ToastUtils.showShort("密码不能为纯字母");
            } else if (isDigit) {
                ToastUtils.showShort("密码不能为纯数字");
            } else {
                isValid = true;
            }
        }
        return isValid;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the add in onCreate.
        ActivityManageUtils.getInstance().remove(this);
    }
}
