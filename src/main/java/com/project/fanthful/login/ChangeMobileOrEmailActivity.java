/*
 * Verifies a code sent to an email address or phone number, then continues to a password reset,
 * saves a changed contact into the cached user info, or binds a new contact. Callers open it
 * through startChangeMobileOrEmailAct. initViewByTag reads that method's intent extras to choose
 * which input row shows, the request type of each code button, and the valiType and type values
 * sent later. The next button runs vertifyCode, which builds a VertifyCodeRequestModel, posts it
 * through LoginRequest and routes on the same flags when the reply arrives. A mobile extra of "1"
 * or "2" marks the bind path rather than a real number.
 */
package com.project.fanthful.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.sohu.sdk.common.toolbox.StringUtils;
import com.project.fanthful.R;
import com.project.fanthful.manager.UserDataManeger;
import com.project.fanthful.model.requestmodel.UserInfoResponse;
import com.project.fanthful.model.requestmodel.VertifyCodeRequestModel;
import com.project.fanthful.network.request.LoginRequest;
import com.project.fanthful.utils.ActivityManageUtils;
import com.project.fanthful.utils.ToastUtils;
import com.project.fanthful.utils.ViewUtils;
import com.project.fanthful.view.VerificationCodeButton;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;
import torvebex.md.com.mylibrary.utils.DisplayUtil;
import torvebex.md.com.mylibrary.utils.MDMyUtils;
import torvebex.md.com.mylibrary.views.title.MyTitle;

/**
 * 修改手机号或者邮箱
 */

public class ChangeMobileOrEmailActivity extends BaseActivity {
    /**
     * Rows around the contact input and the code input; the focus listener on codeEt marks one of
     * them selected and the other not.
     */
    private LinearLayout ll_confirm_num;
    private LinearLayout ll_number;
    /**
     * clearAll empties codeEt and clearAll1 empties haveNotEt; each is visible only while its
     * field holds text.
     */
    private ImageView clearAll;
    private ImageView clearAll1;
    /**
     * Shown when has is true: the label displays the stored email or phone, and this row's code
     * button sends to that stored value.
     */
    LinearLayout alreadyHaveLinearLayout;
    TextView alreadyHaveTv;
    VerificationCodeButton alreadyHaveCodeTv;
    /**
     * Shown when has is false: the user types the contact into haveNotEt, and haveNotCodeTv is
     * bound to that field.
     */
    RelativeLayout haveNotRelativelayout;
    EditText haveNotEt;
    VerificationCodeButton haveNotCodeTv;
    EditText codeEt;
    Button nextBtn;
    MyTitle title;
    /**
     * All set from intent extras in initViewByTag; isEmail and isPhone are both false only if the
     * caller passed neither.
     */
    boolean isChangePwd = false;
    boolean isEmail = false;
    boolean isPhone = false;
    boolean has = false;
    String email;
    String mobile;
    /**
     * valiType is "1" for phone and "2" for email, as vertifyCode sets it off the bind path; type
     * is "0" on the bind path and "1" on the last fallback in initViewByTag.
     */
    String valiType = "";
    String type = "";
    /**
     * Passed to LoginRequest.verticalCode: "1" for the token-carrying bind request when mobile is
     * "1" or "2", and "0" otherwise.
     */
    String url_type = "0";
    /**
     * The contact the code is checked against; the success handler writes it into the user info or
     * hands it to ChangePwdActivity as phoneNum.
     */
    String num = "";
    private String titleContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile_or_email);
        // Registered with ActivityManageUtils, which ChangePwdActivity clears after a successful
        // reset.
        ActivityManageUtils.getInstance().add(this);
        initView();
    }

    /**
     * @param context
     * @param title
     * @param isChangePwd 标记 是否为修改密码
     * @param isPhone     是否用手机
     * @param isEmail     是否用邮箱
     * @param has         本身是否已经有了
     * @param mobile
     * @param email
     * @return void
     * @功能描述 去修改页面的方法
     */
    public static void startChangeMobileOrEmailAct(Context context, String title, boolean isChangePwd, boolean isPhone, boolean isEmail, boolean has, String email, String mobile) {
        // These extra keys must match the ones initViewByTag reads; mobile also serves there as
        // the path marker ("1" phone bind, "2" email bind).
        Intent intent = new Intent(context, ChangeMobileOrEmailActivity.class);
        intent.putExtra("is_change", isChangePwd);
        intent.putExtra("title", title);
        intent.putExtra("is_email", isEmail);
        intent.putExtra("is_phone", isPhone);
        intent.putExtra("has", has);
        intent.putExtra("email", email);
        intent.putExtra("mobile", mobile);
        context.startActivity(intent);
    }

    private void initAlreadTvWidth() {
        alreadyHaveTv = (TextView) findViewById(R.id.tv_already_have);
        // Caps the label at the screen width minus 130dp, and the scrolling movement method lets a
        // long address scroll inside the label.
        alreadyHaveTv.setMaxWidth(DisplayUtil.getDisplayWidthPixels(this) - DisplayUtil.dip2px(this, 130.0F));
        alreadyHaveTv.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    private void initView() {
        alreadyHaveLinearLayout = (LinearLayout) findViewById(R.id.ll_already_have);
        alreadyHaveTv = (TextView) findViewById(R.id.tv_already_have);
        alreadyHaveCodeTv = (VerificationCodeButton) findViewById(R.id.tv_code_already_have);
        initAlreadTvWidth();
        ll_number = (LinearLayout) findViewById(R.id.ll_number);
        ll_confirm_num = (LinearLayout) findViewById(R.id.ll_confirm_num);
        clearAll = (ImageView) findViewById(R.id.clearAll);
        clearAll1 = (ImageView) findViewById(R.id.clearAll1);
        haveNotRelativelayout = (RelativeLayout) findViewById(R.id.rel_not_have);
        haveNotEt = (EditText) findViewById(R.id.et_not_have);
        haveNotCodeTv = (VerificationCodeButton) findViewById(R.id.tv_code_not_have);
        nextBtn = (Button) findViewById(R.id.btn_next);
        // The next button does all the work: it validates the input, sends the request and routes
        // on the reply.
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vertifyCode();
            }
        });
        //验证码后面的清除按钮
        clearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codeEt.setText("");
            }
        });
        //邮箱或者手机号的清除按钮
        clearAll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                haveNotEt.setText("");
            }
        });
        // codeEt is looked up only here, after the clear listener that uses it; that listener
        // reads it on click, by which time it has been assigned.
        codeEt = (EditText) findViewById(R.id.et_code);
        ViewUtils.setFocusDrawableLeftStyle(codeEt, this, R.drawable.login_number_icon, R.drawable.login_number_icon_h);
        codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Drawable leftDrawable = getResources().getDrawable(R.drawable.login_number_icon);
                leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                // The clear button shows only while there is text; when the field empties, the
                // left icon returns to the plain one.
                if (s.length() > 0) {
                    clearAll.setVisibility(View.VISIBLE);
                } else {
                    codeEt.setCompoundDrawables(leftDrawable, null, null, null);
                    clearAll.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        haveNotEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The icon follows isEmail or isPhone, which initViewByTag sets before the user
                // can type.
                Drawable leftDrawable = null;
                if (isEmail) {
                    leftDrawable = getResources().getDrawable(R.drawable.login_mail_icon);
                } else if (isPhone) {
                    leftDrawable = getResources().getDrawable(R.drawable.login_phone_icon);
                }
                leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                if (s.length() > 0) {
                    clearAll1.setVisibility(View.VISIBLE);
                } else {
                    haveNotEt.setCompoundDrawables(leftDrawable, null, null, null);
                    clearAll1.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        codeEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus on the code field selects its row and deselects the contact row; losing
                // focus reverses this.
                if (hasFocus) {
                    ll_confirm_num.setSelected(true);
                    ll_number.setSelected(false);
                } else {
                    ll_confirm_num.setSelected(false);
                    ll_number.setSelected(true);
                }
            }
        });
        // Must run last, because it configures views that the lookups above have just assigned.
        initViewByTag();
    }

    private void initTitle() {
        title = (MyTitle) findViewById(R.id.title);
        // A passed title wins; otherwise isChangePwd chooses between the change and forget
        // wording.
        if (StringUtils.isNotBlank(titleContent)) {
            title.setTitleName(titleContent);
        } else {
            if (isChangePwd) {
                title.setTitleName(getResources().getString(R.string.change_title));
            } else {
                title.setTitleName(getResources().getString(R.string.forget_title));
            }
        }
        title.setBackButton(R.drawable.nav_black_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initViewByTag() {
        isChangePwd = getIntent().getBooleanExtra("is_change", false);
        isEmail = getIntent().getBooleanExtra("is_email", false);
        isPhone = getIntent().getBooleanExtra("is_phone", false);
        has = getIntent().getBooleanExtra("has", false);
        email = getIntent().getStringExtra("email");
        mobile = getIntent().getStringExtra("mobile");
        titleContent = getIntent().getStringExtra("title");
        initTitle();
        // Default request types for the typed-contact button: "2" for email and "1" for phone. The
        // title-based block further down may replace them.
        if (isEmail) {
            haveNotCodeTv.setRequestType("2");
            haveNotCodeTv.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else if (isPhone) {
            haveNotCodeTv.setRequestType("1");
            haveNotCodeTv.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // has means the account already owns this contact, so the stored value is shown and the
        // typed-contact row is hidden.
        if (has) {
            haveNotRelativelayout.setVisibility(View.GONE);
            alreadyHaveLinearLayout.setVisibility(View.VISIBLE);
            if (isEmail) {
                valiType = "2";
                alreadyHaveTv.setText("现邮箱号：" + email);
                // Both kinds use request type "4"; valiType records whether it is email or phone.
                alreadyHaveCodeTv.init(null, true, email);
                alreadyHaveCodeTv.setRequestType("4");
            } else if (isPhone) {
                valiType = "1";
                alreadyHaveTv.setText("现手机号：" + mobile);
                alreadyHaveCodeTv.init(null, false, mobile);
                alreadyHaveCodeTv.setRequestType("4");
            }
        } else {
            haveNotRelativelayout.setVisibility(View.VISIBLE);
            alreadyHaveLinearLayout.setVisibility(View.GONE);
            if (isEmail) {
                haveNotCodeTv.init(haveNotEt, true, email);
                haveNotCodeTv.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            } else if (isPhone) {
                haveNotCodeTv.init(haveNotEt, false, mobile);
                haveNotCodeTv.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }
        // Bind path: a nonblank title with mobile "1" gives phone with request type "3", and "2"
        // gives email with "5"; both set type "0". The next two branches give the same request
        // types when has is false and the title names an email or phone change. The last branch
        // sets type "1" and copies valiType from the stored-contact button. For example, verifying
        // a stored email reopens this screen with mobile "2", which lands in the second branch
        // with valiType "2".
        if (StringUtils.isNotBlank(titleContent)&&mobile.equals("1")) {
            valiType = "1";
            type = "0";
            haveNotCodeTv.init(haveNotEt, false, mobile);
            haveNotCodeTv.setInputType(InputType.TYPE_CLASS_NUMBER);
            haveNotCodeTv.setRequestType("3");
        } else if (StringUtils.isNotBlank(titleContent)&&mobile.equals("2")) {
            valiType = "2";
            type = "0";
            haveNotCodeTv.init(haveNotEt, true, email);
            haveNotCodeTv.setRequestType("5");
            haveNotCodeTv.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else if(!has && titleContent.equals("修改邮箱")){
            haveNotCodeTv.setRequestType("5");
            haveNotCodeTv.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }else if(!has && titleContent.equals("修改手机号")){
            haveNotCodeTv.setRequestType("3");
            haveNotCodeTv.setInputType(InputType.TYPE_CLASS_NUMBER);
        }else {
            type = "1";
            valiType = alreadyHaveCodeTv.getRequestType();
        }
        // Passes the password-change flag on to the typed-contact code button.
        haveNotCodeTv.setChangePwd(isChangePwd);
        // Sets the icon at start, so the field shows one before any typing.
        Drawable leftDrawable = null;
        if (isEmail) {
            leftDrawable = getResources().getDrawable(R.drawable.login_mail_icon);
        } else if (isPhone) {
            leftDrawable = getResources().getDrawable(R.drawable.login_phone_icon);
        }
        if (leftDrawable != null) {
            leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
            haveNotEt.setCompoundDrawables(leftDrawable, null, null, null);
        }
    }

    private void vertifyCode() {
        // The dialog opens first, so every early exit below must hide it again.
        showWaitDialog();
        // With has, the stored contact is verified; otherwise it is the trimmed text the user
        // typed.
        if (has) {
            if (isEmail) {
                num = email;
            } else if (isPhone) {
                num = mobile;
            }
        } else {
            num = haveNotEt.getText().toString().trim();
        }
        String vertifyCode = codeEt.getText().toString().trim();
        // A blank code stops here with a format message before any request is built.
        if (StringUtils.isBlank(vertifyCode)) {
            hideWaitDialog();
            ToastUtils.showShort("请输入正确的数据格式");
        } else {
            VertifyCodeRequestModel requestModel;
            String token = UserDataManeger.getInstance().getUserToken();
            // mobile 为 "1" 或 "2" 时走绑定接口
            if (mobile.equals("1") || mobile.equals("2")) {
                Log.e("url_type", "1111111111");
                url_type = "1";
                // The bind request carries the user token together with the type and valiType
                // chosen in initViewByTag.
                requestModel = new VertifyCodeRequestModel(token, type, num, vertifyCode, valiType);
            } else {
                Log.e("url_type", "22222222222");
                // Off the bind path, valiType is recomputed from the flags, overriding what
                // initViewByTag set. For example, from the email row of ForgetPwdActivity, mobile
                // is "", so url_type becomes "0" and valiType becomes "2".
                if (isEmail) {
                    valiType = "2";
                } else if (isPhone) {
                    valiType = "1";
                }
                url_type = "0";
                requestModel = new VertifyCodeRequestModel(num, vertifyCode, valiType);
            }
            Log.e("url_type", "url_type = " + url_type);
            // Format check of num runs after the model is built but before any request is sent;
            // failing it shows the same message as a blank code.
            if (isEmail) {
                if (!MDMyUtils.isEmail(num)) {
                    ToastUtils.showShort("请输入正确的数据格式");
                    hideWaitDialog();
                    return;
                }
            } else if (isPhone) {
                if (!MDMyUtils.isPhone(num)) {
                    ToastUtils.showShort("请输入正确的数据格式");
                    hideWaitDialog();
                    return;
                }
            }
            LoginRequest.getInstance().verticalCode(url_type, requestModel, new MDBaseResponseCallBack<BaseResponse>() {
                @Override
                public void onError(Exception e) {
                    hideWaitDialog();
                    ToastUtils.showShort(getString(R.string.error_internet));
                }

                @Override
                public void onResponse(BaseResponse response) {
                    hideWaitDialog();
                    // Only status "1" counts as success; anything else, including a null reply,
                    // falls to the message at the end.
                    if (response != null && response.getStatus().equals("1")) {
                        // Non-bind success routes three ways, by has and then by title.
                        if (!mobile.equals("1") && !mobile.equals("2")) {
                            if (has) {
                                if (isEmail) {
                                    Log.e("UserDataManeger", "isEmail");
                                    // A stored contact was verified, so this screen reopens in
                                    // bind mode for the new contact: mobile "2" for email or "1"
                                    // for phone, with has false. The finish below then closes this
                                    // one.
                                    startChangeMobileOrEmailAct(ChangeMobileOrEmailActivity.this, "修改邮箱", false, false, true, false, "", "2");
                                } else if (isPhone) {
                                    Log.e("UserDataManeger", "isPhone");
                                    startChangeMobileOrEmailAct(ChangeMobileOrEmailActivity.this, "修改手机号", false, true, false, false, "", "1");
                                }
                            } else if (titleContent.equals("修改邮箱") || titleContent.equals("修改手机号")) {
                                UserInfoResponse.DataEntity.MyinfoEntity info = UserDataManeger.getInstance().getUserInfo();
                                if (titleContent.equals("修改邮箱")) {
                                    info.setEmail(num);

                                } else if (titleContent.equals("修改手机号")){
                                    info.setPhone(num);
                                }
                                UserDataManeger.getInstance().seveUserInfo(info);
                                finish();
                            } else {
                                // Otherwise this is password recovery or change: num, which may be
                                // an email, goes on as phoneNum for ChangePwdActivity's request.
                                Intent intent = new Intent(ChangeMobileOrEmailActivity.this, ChangePwdActivity.class);
                                intent.putExtra("phoneNum", num);
                                startActivity(intent);
                            }
                        } else {
                            // Bind success: the mobile marker decides whether num is saved as the
                            // phone or the email.
                            ToastUtils.showShort("绑定成功");
                            UserInfoResponse.DataEntity.MyinfoEntity info = UserDataManeger.getInstance().getUserInfo();
                            if (mobile.equals("1")) {
                                info.setPhone(num);
                            } else if (mobile.equals("2")) {
                                info.setEmail(num);
                            }
                            UserDataManeger.getInstance().seveUserInfo(info);
                        }
                        finish();
                    } else {
                        // Shows the server's info text when there is a reply, or a generic data
                        // error for a null reply.
                        ToastUtils.showShort(response != null ? response.getInfo() : getString(R.string.error_data));
                    }
                }
            });
        }
    }
}
