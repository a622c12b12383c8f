/*
 * Login screen: it restores a remembered user name and password, validates the two inputs and
 * sends a login request. On a status of "1" it stores the remember choice, the credentials and the
 * token, then opens MainActivity and clears the tracked activities. onCreate binds views through
 * ButterKnife before any init method touches a field. It also registers the activity with
 * ActivityManageUtils, and onDestroy undoes that. The login button reaches login() through
 * onViewClick, while the register, forgot-password and back views get their own listeners in
 * initOther.
 */
package com.project.fanthful.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.project.fanthful.MainActivity;
import com.project.fanthful.R;
import com.project.fanthful.manager.UserDataManeger;
import com.project.fanthful.model.requestmodel.LoginRequestInfoModel;
import com.project.fanthful.network.Response.LoginResponse;
import com.project.fanthful.network.request.LoginRequest;
import com.project.fanthful.utils.ActivityManageUtils;
import com.project.fanthful.utils.EditUtils;
import com.project.fanthful.utils.ToastUtils;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.utils.MySharedpreferences;
import torvebex.md.com.mylibrary.views.clearEditText.ClearEditText;

public class LoginActivity extends BaseActivity {


    @InjectView(R.id.back_layout)
    RelativeLayout backLayout;
    @InjectView(R.id.name_et)
    ClearEditText nameEt;
    @InjectView(R.id.pwd_et)
    ClearEditText pwdEt;
    @InjectView(R.id.chose)
    CheckBox chose;
    @InjectView(R.id.chose_linear)
    LinearLayout choseLinear;
    @InjectView(R.id.forget_tv)
    TextView forgetTv;
    @InjectView(R.id.tv_register)
    TextView registerTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must come before initNameAndPwd, initChose and initOther, which all dereference the
        // injected fields; until this call those fields are null.
        ButterKnife.inject(this);
        initNameAndPwd();
        ActivityManageUtils.getInstance().add(this);
        initChose();
        initOther();
    }

    /**
     * 查询保存的用户名 密码
     */
    private void initNameAndPwd(){
        String username = UserDataManeger.getInstance().getUserName();
        String pwd = UserDataManeger.getInstance().getUserPwd();
        // The stored values fill the inputs only when remember is on, but the checkbox always
        // mirrors the stored flag.
        boolean isRember = UserDataManeger.getInstance().getRemember();
        if(isRember){
            nameEt.setText(username);
            pwdEt.setText(pwd);
        }
        chose.setChecked(isRember);

    }

    private void initOther() {

        EditUtils.setStarHint(pwdEt);


        // This replaces the listener set during injection for registerTv, so its clicks run this
        // handler instead of onViewClick; forgetTv below works the same way. Both paths open the
        // same screens.
        registerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        forgetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this,ForgetPwdActivity.class));
            }
        });
    }

    /**
     * 记住密码初始化
     */
    private void initChose(){

        // Tapping the surrounding row flips the checkbox, so the whole row acts as the remember
        // toggle.
        choseLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = chose.isChecked();
                chose.setChecked(!checked);
            }
        });

    }

    private void login() {
        // Both inputs are trimmed, so input made only of spaces counts as empty.
        final String username = nameEt.getText().toString().trim();
        final String pwd = pwdEt.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            ToastUtils.showShort("账号不能为空");
            nameEt.requestFocus();
            nameEt.setBackgroundResource(R.drawable.bg_login_et_error);
            nameEt.setHintTextColor(Color.parseColor("#f2f2f2"));
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShort("密码不能为空");
            pwdEt.requestFocus();
            pwdEt.setHintTextColor(Color.parseColor("#f2f2f2"));
            pwdEt.setBackgroundResource(R.drawable.bg_login_et_error);
            nameEt.setBackgroundResource(R.drawable.bg_login_et);
            nameEt.setHintTextColor(Color.parseColor("#5b5a5a"));
        } else {

            nameEt.setBackgroundResource(R.drawable.bg_login_et);
            pwdEt.setBackgroundResource(R.drawable.bg_login_et);
            nameEt.setHintTextColor(Color.parseColor("#5b5a5a"));
            pwdEt.setHintTextColor(Color.parseColor("#5b5a5a"));

            showWaitDialog();
            // Read before the request so the callback uses the checkbox state at submit time, not
            // at response time.
            final boolean check = chose.isChecked();
            LoginRequest.getInstance().login(new LoginRequestInfoModel(username, pwd),
                    new MDBaseResponseCallBack<LoginResponse>() {

                @Override
                public void onError(Exception e) {

                    hideWaitDialog();
                    ToastUtils.showShort(getString(R.string.error_internet));
                }

                @Override
                public void onResponse(LoginResponse response) {

                    hideWaitDialog();
                    // Only status "1" counts as success. A non-null response with another status
                    // shows its info text, and a null response shows the generic data error.
                    if (response != null && response.getStatus().equals("1")) {
                        if (check) {
                            UserDataManeger.getInstance().saveUserNameAndPwd(check, username, pwd);
                        }else{
                            // With remember off, empty strings overwrite the saved name and
                            // password, so no credentials stay stored.
                            UserDataManeger.getInstance().saveUserNameAndPwd(check, "", "");
                        }
                        String token = response.getData().getToken();
                        // Falls back to getTokens when getToken is empty or null.
                        if(TextUtils.isEmpty(token)){
                            token = response.getData().getTokens();
                        }
                        UserDataManeger.getInstance().saveUserToken(token);
                        MySharedpreferences.putBoolean("hasLogin",true);
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        // Called only after MainActivity has been started, so the clear happens
                        // with the next screen already launched.
                        ActivityManageUtils.getInstance().clearAll();

                    } else if(response != null){
                        ToastUtils.showShort(response.getInfo());
                    }else{
                        ToastUtils.showShort(getString(R.string.error_data));
                    }

                }
            });

        }
    }

    @OnClick({R.id.bt_login, R.id.tv_register, R.id.forget_tv})
    public void onViewClick(View view) {
        // Dispatches by view id. The register and forgot-password cases open the same screens as
        // the listeners in initOther.
        switch (view.getId()) {
            case R.id.bt_login:
                login();
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.forget_tv:
                Intent intent = new Intent();
                intent.setClass(this,ForgetPwdActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the injected fields before the activity is removed from the manager's list.
        ButterKnife.reset(this);
        ActivityManageUtils.getInstance().remove(this);
    }


}
