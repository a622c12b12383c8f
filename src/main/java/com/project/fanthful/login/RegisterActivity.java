/*
 * First registration step: the user enters a mobile number and a verification code, and a
 * successful check passes the number to RegisterNextActivity as the "phoneNum" extra. onCreate
 * sets the layout, then wires the title back button, the next button and the link back to login.
 * It also wires the input fields with their clear icons and focus highlighting. The verification
 * code button gets the mobile field and request type "3", and the same type is sent when the code
 * is checked. The activity is added to ActivityManageUtils on create and removed on destroy.
 */
package com.project.fanthful.login;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.sohu.sdk.common.toolbox.StringUtils;
import com.project.fanthful.R;
import com.project.fanthful.me.HelpCenterActivity;
import com.project.fanthful.model.requestmodel.VertifyCodeRequestModel;
import com.project.fanthful.network.request.LoginRequest;
import com.project.fanthful.utils.ActivityManageUtils;
import com.project.fanthful.utils.H5UrlsManager;
import com.project.fanthful.utils.ToastUtils;
import com.project.fanthful.utils.ViewUtils;
import com.project.fanthful.view.VerificationCodeButton;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;
import torvebex.md.com.mylibrary.views.title.MyTitle;

public class RegisterActivity extends BaseActivity {

    private Button btn_next;
    private EditText mobileEt, codeEt;
    private TextView tv_protocol;
    /**
     * clearAll empties the code field and clearAll1 empties the mobile field. Each icon is visible
     * only while its field has text.
     */
    private ImageView clearAll, clearAll1;
    private VerificationCodeButton verifyCode;
    private MyTitle register_title;
    private LinearLayout ll_number, ll_confirm_num, ll_already_have_count;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ActivityManageUtils.getInstance().add(this);
        initTitle();
        initNext();
        initAlreadHaveAccount();
        // initVerifyCode runs last, but vertifyCode reads mobileEt and codeEt only on a click. The
        // fields are therefore assigned by the time the next button can be pressed.
        initVerifyCode();
    }

    private void initVerifyCode() {

        mobileEt = (EditText) findViewById(R.id.et_mobile);
        tv_protocol = (TextView) findViewById(R.id.tv_protocal);
        clearAll = (ImageView) findViewById(R.id.clearAll);
        clearAll1 = (ImageView) findViewById(R.id.clearAll1);
        verifyCode = (VerificationCodeButton) findViewById(R.id.tv_code);
        // Request type "3" matches the type passed to VertifyCodeRequestModel in vertifyCode.
        verifyCode.setRequestType("3");
        verifyCode.init(mobileEt, false,"");

        ll_number = (LinearLayout) findViewById(R.id.ll_number);
        ll_confirm_num = (LinearLayout) findViewById(R.id.ll_confirm_num);
        codeEt = (EditText) findViewById(R.id.et_code);

        // Applies focus-dependent left icons to the code field, using the same plain icon that
        // onTextChanged restores below.
        ViewUtils.setFocusDrawableLeftStyle(codeEt, this, R.drawable.login_number_icon, R.drawable.login_number_icon_h);
        tv_protocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterActivity.this, HelpCenterActivity.class);
                // The help screen receives the service-information URL under the "html_url" key.
                intent.putExtra("html_url", H5UrlsManager.getInstance().getUrlServiceinfo());
                startActivity(intent);
            }
        });
        clearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codeEt.setText("");
            }
        });
        clearAll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobileEt.setText("");
            }
        });
        codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The icon is reloaded and given bounds from its minimum size on each change,
                // because setCompoundDrawables draws nothing for a drawable without bounds. It is
                // applied only when the field becomes empty, which resets the left icon to its
                // plain version.
                Drawable drawable = getResources().getDrawable(R.drawable.login_number_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                if (s.length() > 0) {
                    clearAll.setVisibility(View.VISIBLE);
                } else {
                    codeEt.setCompoundDrawables(drawable, null, null, null);
                    clearAll.setVisibility(View.INVISIBLE);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mobileEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same logic as the code field: the clear icon follows whether the field has text,
                // and an empty field gets the plain phone icon back.
                Drawable drawable = getResources().getDrawable(R.drawable.login_phone_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                if (s.length() > 0) {
                    clearAll1.setVisibility(View.VISIBLE);
                } else {
                    mobileEt.setCompoundDrawables(drawable, null, null, null);
                    clearAll1.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
//验证码输入框焦点
        codeEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // After any focus change exactly one of the two rows is selected. Focus entering
                // the code field selects its row, and focus leaving it selects the number row.
                if (hasFocus) {
                    ll_confirm_num.setSelected(true);
                    ll_number.setSelected(false);
                } else {
                    ll_confirm_num.setSelected(false);
                    ll_number.setSelected(true);
                }
            }
        });

    }

    private void initTitle() {

        register_title = (MyTitle) findViewById(R.id.register_title);
        register_title.setTitleName(this.getResources().getString(R.string.register_title));
        register_title.setBackButton(R.drawable.nav_black_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterActivity.this.finish();
            }
        });
    }

    private void initNext() {

        btn_next = (Button) findViewById(R.id.btn_next);
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vertifyCode();
            }
        });
    }

    /***验证码***/
    private void vertifyCode() {
        // The wait dialog is shown before validation, so every exit path below, including the
        // blank-input branch, has to hide it.
        showWaitDialog();
        final String num = mobileEt.getText().toString().trim();
        final String vertifyCode = codeEt.getText().toString().trim();

        // Both values are trimmed first, so blank or whitespace-only input skips the request and
        // shows the input error.
        if (!StringUtils.isBlank(num) && !StringUtils.isBlank(vertifyCode)) {
            VertifyCodeRequestModel requestModel = new VertifyCodeRequestModel(num, vertifyCode, "3");
            LoginRequest.getInstance().verticalCode("0", requestModel, new MDBaseResponseCallBack<BaseResponse>() {
                @Override
                public void onError(Exception e) {
                    hideWaitDialog();
                    ToastUtils.showShort(getString(R.string.error_internet));
                }

                @Override
                public void onResponse(BaseResponse response) {
                    hideWaitDialog();
                    // Success requires a non-null response with status "1". Any other response,
                    // including a null one, shows the same generic data error.
                    if (response != null && response.getStatus().equals("1")) {
                        Intent intent = new Intent(RegisterActivity.this, RegisterNextActivity.class);
                        intent.putExtra("phoneNum", num);
                        startActivity(intent);
                        // Finishing here means this screen is no longer on the back stack when the
                        // user leaves the next step.
                        finish();
                    } else {
                        ToastUtils.showShort(getString(R.string.error_data));
                    }
                }
            });
        } else {
            hideWaitDialog();
            ToastUtils.showShort(getString(R.string.error_mgs));
        }
    }

    /****已经注册账号****/
    private void initAlreadHaveAccount() {

        ll_already_have_count = (LinearLayout) findViewById(R.id.ll_already_have_count);
        ll_already_have_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the login screen and finishes this one so registration does not stay on
                // the back stack.
                Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the add in onCreate.
        ActivityManageUtils.getInstance().remove(this);
    }


}
