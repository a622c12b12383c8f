/*
 * Shows the signed-in user's profile and routes each row to its editor. The profile comes from the
 * intent or from UserDataManeger, and showInfo renders it. onRestart reloads it from
 * UserDataManeger so that changes saved by the edit screens appear on return. The birthday is
 * edited in place through a dialog and sent with the whole profile by editUserInfo. Logging out
 * clears the login flag and token, posts an EventBus message and restarts MainActivity in a fresh
 * task.
 */
package com.project.fanthful.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.sohu.sdk.common.toolbox.StringUtils;
import com.bumptech.glide.Glide;
import com.project.fanthful.MainActivity;
import com.project.fanthful.R;
import com.project.fanthful.login.ForgetPwdActivity;
import com.project.fanthful.manager.UserDataManeger;
import com.project.fanthful.me.addressmanage.BirthdayDialog;
import com.project.fanthful.model.User;
import com.project.fanthful.model.requestmodel.UserInfoResponse;
import com.project.fanthful.network.request.LoginRequest;
import com.project.fanthful.network.request.UserInfoRequst;
import com.project.fanthful.utils.Constant;
import com.project.fanthful.utils.ToastUtils;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;
import torvebex.md.com.mylibrary.utils.MySharedpreferences;
import torvebex.md.com.mylibrary.views.title.MyTitle;

import org.greenrobot.eventbus.EventBus;

/**
 * 类名: PersonalCenterActivity
 * 描述：个人资料。显示头像、昵称、性别、生日、手机号和邮箱，进入各自的修改页面；可以修改密码、退出登录。
 */
public class PersonalCenterActivity extends BaseActivity implements View.OnClickListener {

    private ImageView imgHead;
    private TextView tvNickname;
    private TextView tvSex;
    private TextView tvBirthday;
    private TextView tvPhone;
    private TextView tvEmail;

    /**
     * The profile being shown. The birthday dialog writes into it before the edit request, and a
     * failed request replaces it with the saved copy.
     */
    private UserInfoResponse.DataEntity.MyinfoEntity userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);
        initTitle();
        imgHead = (ImageView) findViewById(R.id.img_head);
        tvNickname = (TextView) findViewById(R.id.tv_nickname);
        tvSex = (TextView) findViewById(R.id.tv_sex);
        tvBirthday = (TextView) findViewById(R.id.tv_birthday);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvEmail = (TextView) findViewById(R.id.tv_email);
        // Each of these rows is dispatched by its view id in onClick.
        findViewById(R.id.ll_nickname).setOnClickListener(this);
        findViewById(R.id.ll_sex).setOnClickListener(this);
        findViewById(R.id.ll_birthday).setOnClickListener(this);
        findViewById(R.id.ll_phone).setOnClickListener(this);
        findViewById(R.id.ll_email).setOnClickListener(this);
        findViewById(R.id.ll_change_pwd).setOnClickListener(this);
        findViewById(R.id.tv_login_out).setOnClickListener(this);

        // 个人信息页传来 "userinfo"，从我的页面进入时没有，读保存的资料
        userInfo = (UserInfoResponse.DataEntity.MyinfoEntity) getIntent().getSerializableExtra("userinfo");
        if (userInfo == null) {
            userInfo = UserDataManeger.getInstance().getUserInfo();
        }
        // showInfo dereferences userInfo, so one of the two sources must supply a profile.
        showInfo();
    }

    /**
     * 从修改页面返回时，那些页面已把修改后的资料保存，重新读取显示
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        userInfo = UserDataManeger.getInstance().getUserInfo();
        showInfo();
    }

    /**
     * Configures the title bar with white text on black; its back button closes this screen.
     */
    private void initTitle() {
        MyTitle title = (MyTitle) findViewById(R.id.title);
        title.setTitleName("个人资料");
        title.setTextColor(getResources().getColor(R.color.white));
        title.setBackgroundColor(getResources().getColor(R.color.black));
        title.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void showInfo() {
        // A blank head image URL shows the default avatar directly. Otherwise Glide shows the
        // default avatar while it loads the URL.
        if (StringUtils.isNotBlank(userInfo.getHeadImg())) {
            Glide.with(this).load(userInfo.getHeadImg()).placeholder(R.drawable.head_default).into(imgHead);
        } else {
            imgHead.setImageResource(R.drawable.head_default);
        }
        tvNickname.setText(userInfo.getNickName());
        // 性别 "1" 为男，"2" 为女
        if ("1".equals(userInfo.getSex())) {
            tvSex.setText("男");
        } else if ("2".equals(userInfo.getSex())) {
            tvSex.setText("女");
        } else {
            // Any other value, including null, clears the text, so a recycled value from an
            // earlier profile is not left showing.
            tvSex.setText("");
        }
        tvBirthday.setText(userInfo.getBirthday());
        tvPhone.setText(userInfo.getPhone());
        tvEmail.setText(userInfo.getEmail());
    }

    @Override
    public void onClick(View view) {
        // Each row opens its own editor except birthday, which is handled here. Phone and email
        // share EditNumberActivity and differ only in the edit_type extra.
        switch (view.getId()) {
            case R.id.ll_nickname:
                startActivity(new Intent(this, EditNickNameAcitivity.class));
                break;
            case R.id.ll_sex:
                startActivity(new Intent(this, EditSexActivity.class));
                break;
            case R.id.ll_birthday:
                showBirthdayDialog();
                break;
            case R.id.ll_phone:
                Intent phoneIntent = new Intent(this, EditNumberActivity.class);
                phoneIntent.putExtra("edit_type", EditNumberActivity.EDIT_PHONE_NUM);
                startActivity(phoneIntent);
                break;
            case R.id.ll_email:
                Intent emailIntent = new Intent(this, EditNumberActivity.class);
                emailIntent.putExtra("edit_type", EditNumberActivity.EDIT_EMAIL_NUM);
                startActivity(emailIntent);
                break;
            case R.id.ll_change_pwd:
                Intent pwdIntent = new Intent(this, ForgetPwdActivity.class);
                // The same activity serves for changing the password, flagged by
                // Constant.IS_CHANGE_PWD.
                pwdIntent.putExtra(Constant.IS_CHANGE_PWD, true);
                startActivity(pwdIntent);
                break;
            case R.id.tv_login_out:
                loginOut();
                break;
        }
    }

    /**
     * On confirm, the dialog's year, month and day are joined with dashes, written into userInfo
     * and sent at once. For example, "1990", "5" and "12" become "1990-5-12".
     */
    private void showBirthdayDialog() {
        BirthdayDialog dialog = new BirthdayDialog(this, R.style.add_dialog);
        dialog.setOnTitleClickListener(new BirthdayDialog.OnBirthdayTitleClickListener() {
            @Override
            public void onTitleRightClickListener(String year, String month, String day) {
                userInfo.setBirthday(year + "-" + month + "-" + day);
                editUserInfo(userInfo);
            }
        });
        dialog.show();
    }

    /**
     * 与其它修改页面一样，发送整份资料；状态 "1" 时保存并显示
     */
    private void editUserInfo(final UserInfoResponse.DataEntity.MyinfoEntity info) {
        // The wait dialog is hidden in both callbacks, so it stays up until the request ends
        // either way.
        showWaitDialog();
        User user = new User();
        // The request carries the profile and the stored token together in one User object.
        user.setInfo(info);
        user.setToken(UserDataManeger.getInstance().getUserToken());
        UserInfoRequst.editUserInfo(user, new MDBaseResponseCallBack<BaseResponse>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();
                ToastUtils.showShort(getString(R.string.error_internet));
            }

            @Override
            public void onResponse(BaseResponse response) {
                hideWaitDialog();
                if (response != null && "1".equals(response.getStatus())) {
                    ToastUtils.showShort(getString(R.string.success_edit));
                    // The sent copy becomes the saved profile, so a later onRestart shows it.
                    UserDataManeger.getInstance().seveUserInfo(info);
                } else {
                    // 未保存成功，显示保存的资料
                    userInfo = UserDataManeger.getInstance().getUserInfo();
                    ToastUtils.showShort(getString(R.string.error_data));
                }
                // This runs in both branches, so the screen reflects whichever profile userInfo
                // now holds.
                showInfo();
            }
        });
    }

    /**
     * 退出登录：成功后清除登录标记和 token，关闭个人信息页，回到首页
     */
    private void loginOut() {
        showWaitDialog();
        // Local login state is cleared only after the server confirms with status "1". An error or
        // any other status leaves the user logged in and shows a toast.
        LoginRequest.getInstance().loginOut(new MDBaseResponseCallBack<BaseResponse>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();
                ToastUtils.showShort(getString(R.string.error_internet));
            }

            @Override
            public void onResponse(BaseResponse response) {
                hideWaitDialog();
                if (response != null && "1".equals(response.getStatus())) {
                    // hasLogin set to false and an empty token together mark the user as logged
                    // out locally.
                    MySharedpreferences.putBoolean("hasLogin", false);
                    UserDataManeger.getInstance().saveUserToken("");
                    // The event is a bare String, so any subscriber taking String receives it and
                    // must compare the text.
                    EventBus.getDefault().post("closePersonalInfoAcitivity");
                    Intent intent = new Intent(PersonalCenterActivity.this, MainActivity.class);
                    // NEW_TASK with CLEAR_TASK removes the existing activities of the task, so
                    // back from MainActivity cannot return to the profile screens.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.showShort(getString(R.string.error_data));
                }
            }
        });
    }
}
