/*
 * Lets the user change their nickname. The profile from UserDataManeger fills the input's hint.
 * The title bar's complete button checks the trimmed text and sends the whole profile with the
 * user token to the server. Only a status of "1" writes the profile back through the manager and
 * closes the screen. ButterKnife.inject must run before initTitle and the hint, because both read
 * injected fields.
 */
package com.project.fanthful.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.project.fanthful.R;
import com.project.fanthful.manager.UserDataManeger;
import com.project.fanthful.model.User;
import com.project.fanthful.model.requestmodel.UserInfoResponse;
import com.project.fanthful.network.request.UserInfoRequst;
import com.project.fanthful.utils.ToastUtils;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;
import torvebex.md.com.mylibrary.views.title.MyTitle;

public class EditNickNameAcitivity extends BaseActivity {


    @InjectView(R.id.title)
    MyTitle title;
    @InjectView(R.id.et_editnickname)
    EditText etEditnickname;

    /**
     * Profile obtained from the manager. The complete button sets the new nickname on this object
     * before the request is sent, so it keeps that value even when the request fails.
     */
    private UserInfoResponse.DataEntity.MyinfoEntity userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_nickname);
        ButterKnife.inject(this);
        userInfo= UserDataManeger.getInstance().getUserInfo();
        initTitle();
        // The current nickname is only a hint, not text, so an untouched input still reads as
        // empty and the complete button rejects it.
        etEditnickname.setHint(userInfo.getNickName());
    }

    private void initTitle() {
        title.setTitleName(getResources().getString(R.string.nickname));
        title.setTextColor(getResources().getColor(R.color.white));
        title.setBackgroundColor(getResources().getColor(R.color.black));
        title.setRightButton(getString(R.string.complete), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input made only of spaces, such as "   ", trims to an empty string and shows the
                // error toast without sending any request.
                if (TextUtils.isEmpty(etEditnickname.getText().toString().trim())){
                    ToastUtils.showShort(getString(R.string.error_mgs));
                }else{
                    userInfo.setNickName(etEditnickname.getText().toString().trim());
                    eidtUserInfo(userInfo);
                }
            }
        });
        title.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Wraps the edited profile and the stored token in a User for the edit request. The wait
     * dialog shown here is hidden on both the error path and the response path.
     */
    private void eidtUserInfo(final UserInfoResponse.DataEntity.MyinfoEntity info) {
        showWaitDialog();
        User user = new User();
        user.setInfo(info);
        user.setToken(UserDataManeger.getInstance().getUserToken());
        UserInfoRequst.editUserInfo(user, new MDBaseResponseCallBack<BaseResponse>() {
            @Override
            public void onError(Exception e) {
                ToastUtils.showShort(getString(R.string.error_internet));
                hideWaitDialog();
            }

            @Override
            public void onResponse(BaseResponse response) {
                hideWaitDialog();
                // Only status "1" saves the profile through the manager and finishes. Any other
                // status, or a null response, shows the data error toast and keeps the screen open
                // so the user can try again.
                if (response != null && response.getStatus().equals("1")){
                    ToastUtils.showShort(getString(R.string.success_edit));
                    UserDataManeger.getInstance().seveUserInfo(info);
                    finish();
                }else{
                    ToastUtils.showShort(getString(R.string.error_data));
                }
            }
        });

    }
}
