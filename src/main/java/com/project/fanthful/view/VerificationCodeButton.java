/*
 * Text-view button that requests a verification code for an email address or phone number, then
 * counts down before it can be used again. init binds it either to an EditText, whose text enables
 * the button, or to a fixed value. A click validates the address and, in change-password mode,
 * checks it against the signed-in user's stored one. It then sends the address with the type set
 * by setRequestType. A status of 1 disables the button and starts a 60-second countdown whose end
 * re-enables it.
 */
package com.project.fanthful.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.sohu.sdk.common.toolbox.StringUtils;
import com.project.fanthful.R;
import com.project.fanthful.manager.UserDataManeger;
import com.project.fanthful.network.Response.VertifyRessonse;
import com.project.fanthful.network.request.LoginRequest;
import com.project.fanthful.utils.ToastUtils;
import com.project.fanthful.utils.ViewUtils;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.utils.MDMyUtils;

public class VerificationCodeButton extends AppCompatTextView {
    private EditText et;
    private String data = "";
    /**
     * Chooses email or phone validation, hint, icon and empty-input tip.
     */
    private boolean isEmail;
    private CountDownTimer timer;
    private String codeId;
    /**
     * Milliseconds shown on the label; lowered by 1000 per tick independently of the timer's own
     * remaining time.
     */
    private int progress;
    private Context context;
    /**
     * Countdown length: 60 000 ms.
     */
    private int total = 1000 * 60;
    private static final String emptyEmailTip = "邮箱不能为空";
    private static final String emptyMobileTip = "手机号码不能为空";
    private static final String errorFormatEmailTip = "请填写正确的邮箱";
    private static final String errorFormatMobileTip = "请填写正确的手机号";
    private static final String errorRelativeEmailTip = "非关联邮箱不能修改密码";
    private static final String errorRelativePhoneTip = "非关联手机号不能修改密码";
    /**
     * Request-type values for setRequestType; the chosen one is sent with the address to
     * getVerticalCode.
     */
    public static final String REQUEST_EDIT = "1";
    public static final String REQUEST_EMAIL = "2";
    public static final String REQUEST_NEW_OR_EIDIT_PHONE = "3";
    public static final String REQUEST_OLD_PHONE_OR_EMAIL = "4";
    public static final String REQUEST_NEW_OR_EIDIT_EMAIL = "5";
    /**
     * When true, a valid address must also equal the signed-in user's stored email or phone,
     * unless no such value is stored.
     */
    boolean isChangePwd = false;

    /**
     * Null until setRequestType is called, and then sent as given.
     */
    private String current_request_type;

    public void setChangePwd(boolean changePwd) {
        isChangePwd = changePwd;
    }

    public VerificationCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The click listener is registered here, but a click does nothing until init has supplied
        // either an EditText or non-empty data.
        setOnClickListener(onClickListener);
        this.context = context;
    }

    /**
     * With empty data the address is typed: the button starts disabled, and the EditText gets
     * focus, the hint and icon for the chosen mode, and the watcher that enables the button. With
     * non-empty data the button starts enabled and no watcher is attached.
     */
    public void init(EditText editText, boolean isEmail, String data) {
        this.et = editText;
        this.isEmail = isEmail;
        this.data = data;
        if (TextUtils.isEmpty(data)) {
            updateTVCode(false);
            if (this.et != null) {
                this.et.setFocusable(true);
                this.et.setFocusableInTouchMode(true);
                this.et.requestFocus();
                if (isEmail) {
                    this.et.setHint(context.getResources().getString(R.string.email));
                    Log.e("rrrrrrrr", "setFocusDrawableLeftStyle 1");
                    ViewUtils.setFocusDrawableLeftStyle(et, context, R.drawable.login_mail_icon, R.drawable.login_mail_icon_h);
                } else {
                    Log.e("rrrrrrrr", "setFocusDrawableLeftStyle 2");
                    this.et.setHint(context.getResources().getString(R.string.mobile));
                    ViewUtils.setFocusDrawableLeftStyle(et, context, R.drawable.login_phone_icon, R.drawable.login_phone_icon_h);
                }
                this.et.addTextChangedListener(textWatcher);
            }
        }else{
            updateTVCode(true);
        }
    }

    /**
     * Attached only by init with empty data; it is what enables the button while the user types.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimmed, so whitespace alone keeps the button disabled; so does a running countdown.
            data = et.getText().toString().trim();
            updateTVCode(!TextUtils.isEmpty(data) && timer == null);
        }
    };
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Nothing can be sent without an input field or a preset value.
            if (et == null && TextUtils.isEmpty(data)) {
                return;
            }
            String phone = "";
            // A bound EditText takes precedence over data, even when init was given a non-empty
            // value.
            if (et != null) {
                phone = et.getText().toString().trim();
            } else {
                phone = data;
            }
            if (!TextUtils.isEmpty(phone)) {
                if (isEmail) {
                    if (!MDMyUtils.isEmail(phone)) {
                        showToast(errorFormatEmailTip);
                        return;
                    } else {
                        if (isChangePwd) {
                            String email = (UserDataManeger.getInstance().getUserInfo() == null ? "" : UserDataManeger.getInstance().getUserInfo().getEmail());
                            // A different address is refused only when the stored one is
                            // non-empty, so a user with no stored email, or with no user info at
                            // all, passes.
                            if (!phone.equals(email) && !TextUtils.isEmpty(email)) {
                                showToast(errorRelativeEmailTip);
                                return;
                            }
                        }
                    }
                } else {
                    if (!MDMyUtils.isPhone(phone)) {
                        showToast(errorFormatMobileTip);
                        return;
                    } else {
                        if (isChangePwd) {
                            String mobile = (UserDataManeger.getInstance().getUserInfo() == null ? "" : UserDataManeger.getInstance().getUserInfo().getPhone());
                            if (!phone.equals(mobile) && !TextUtils.isEmpty(mobile)) {
                                showToast(errorRelativePhoneTip);
                                return;
                            }
                        }
                    }
                }
                request(phone);
            } else {
                // Empty or whitespace-only input gets the tip for the current mode.
                if (isEmail) {
                    showToast(emptyEmailTip);
                } else {
                    showToast(emptyMobileTip);
                }
            }

        }
    };


    /**
     * Clickability and background change together, so the look always matches whether clicks are
     * accepted.
     */
    private void updateTVCode(boolean enableClick) {
        if (enableClick) {
            setClickable(true);
            setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_verify_code_btn));
        } else {
            setClickable(false);
            setBackgroundDrawable(getResources().getDrawable(R.drawable.verify_code_btn_normal));
        }
    }

    /*网络请求获取验证码*/
    private void request(String phone) {
        // The callbacks below cast the context to BaseActivity, so the host must be one; only this
        // call checks it for null first.
        if (context != null) {
            ((BaseActivity) context).showWaitDialog();
        }
        LoginRequest.getInstance().getVerticalCode(phone, current_request_type, new MDBaseResponseCallBack<VertifyRessonse>() {
            @Override
            public void onError(Exception e) {
                ((BaseActivity) context).hideWaitDialog();
                ToastUtils.showShort(context.getString(R.string.error_internet));
            }

            @Override
            public void onResponse(VertifyRessonse result) {
                ((BaseActivity) context).hideWaitDialog();
                //返回的状态
                if (result != null && (result.getStatus().equals("1"))) {
                    // Status 1 means the code was sent: the button stays disabled until the
                    // countdown finishes.
                    updateTVCode(false);
                    countDown();


                } else if (result != null && StringUtils.isNotBlank(result.getInfo())) {
                    // Otherwise the server's info text is shown when it is not blank, or else a
                    // generic data error.
                    ToastUtils.showShort(result.getInfo());
                } else {
                    ToastUtils.showShort(context.getString(R.string.error_data));
                }
            }
        });

    }

    /*倒计时*/
    private void countDown() {
        // Resets the shown time to 60 seconds before each new countdown.
        progress = total;
        timer = new CountDownTimer(total + 50, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The label follows progress rather than millisUntilFinished: the first tick shows
                // 60s, the next 59s, and so on, one second per tick.
                VerificationCodeButton.this.setText("已发送" + (progress / 1000) + "s");
                progress -= 1000;
            }

            @Override
            public void onFinish() {
                // Restores the label and re-enables the button. Clearing timer lets the watcher
                // enable the button again on later edits.
                VerificationCodeButton.this.setText("获取验证码");
                updateTVCode(true);
                progress = total;
                timer = null;
            }
        };
        timer.start();
    }

    /**
     * Stops a running countdown. CountDownTimer.cancel does not call onFinish, so the label,
     * clickability and timer field keep their current state.
     */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public String getCodeId() {
        return codeId;
    }

    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Takes one of the REQUEST_ constants. Set it before a click, since the request sends the
     * current value as given.
     */
    public void setRequestType(String requestType) {
        this.current_request_type = requestType;
    }

    public String getRequestType() {
        return current_request_type;
    }
}
