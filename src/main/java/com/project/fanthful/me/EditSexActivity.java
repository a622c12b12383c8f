/*
 * Lets the user pick a sex from two rows and save it to the server. The selected state of the
 * image and row views holds the choice. onCreate seeds it from the profile, and row clicks switch
 * it. The complete button reads imgGirl and then imgBoy, writes "2" or "1" into the profile, and
 * sends it with the user token. Only a status of "1" saves the profile through the manager and
 * closes the screen.
 */
package com.project.fanthful.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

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

public class EditSexActivity extends BaseActivity {


    @InjectView(R.id.title)
    MyTitle title;
    @InjectView(R.id.img_boy)
    ImageView imgBoy;
    @InjectView(R.id.ll_boy)
    RelativeLayout llBoy;
    @InjectView(R.id.img_girl)
    ImageView imgGirl;
    @InjectView(R.id.ll_girl)
    RelativeLayout llGirl;

    /**
     * Profile from the manager. The complete button writes the sex code on this object before the
     * request, so it keeps the new value even if saving fails.
     */
    private UserInfoResponse.DataEntity.MyinfoEntity userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_sex);
        ButterKnife.inject(this);
        userInfo = UserDataManeger.getInstance().getUserInfo();
        // "1" selects the boy row. Any other non-empty value, such as "2", selects the girl row. A
        // null or empty value leaves both rows unselected.
        String sexs=userInfo.getSex();
        if (!TextUtils.isEmpty(sexs)){
            if (sexs.equals("1")){
                imgBoy.setSelected(true);
                imgGirl.setSelected(false);
                llBoy.setSelected(true);
                llGirl.setSelected(false);
            }else{
                imgBoy.setSelected(false);
                imgGirl.setSelected(true);
                llBoy.setSelected(false);
                llGirl.setSelected(true);
            }
        }
        initTitle();
    }


    private void initTitle() {
        title.setTitleName(getResources().getString(R.string.sex));
        title.setTextColor(getResources().getColor(R.color.white));
        title.setBackgroundColor(getResources().getColor(R.color.black));
        title.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title.setRightButton(getString(R.string.complete), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Girl is checked first. If neither image is selected, as with a profile that has
                // no sex, the code is left unchanged and the profile is still sent.
                if (imgGirl.isSelected()) {
                    userInfo.setSex("2");
                } else if (imgBoy.isSelected()) {
                    userInfo.setSex("1");
                }
                eidtUserInfo(userInfo);
            }
        });
    }

    /**
     * Each branch sets all four views, so exactly one row and its image stay selected. This keeps
     * the complete button's check unambiguous.
     */
    @OnClick({R.id.ll_boy, R.id.ll_girl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_boy:
                imgBoy.setSelected(true);
                imgGirl.setSelected(false);
                llBoy.setSelected(true);
                llGirl.setSelected(false);
                break;
            case R.id.ll_girl:
                imgBoy.setSelected(false);
                imgGirl.setSelected(true);
                llBoy.setSelected(false);
                llGirl.setSelected(true);
                break;
        }
    }


    /**
     * Wraps the profile and the stored token in a User for the edit request. The wait dialog shown
     * here is hidden on both the error path and the response path.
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
                // Any status other than "1", including a null response, shows the data error
                // toast, keeps the screen open and leaves the manager's stored profile as it was.
                if (response != null && response.getStatus().equals("1")) {
                    ToastUtils.showShort(getString(R.string.success_edit));
                    UserDataManeger.getInstance().seveUserInfo(info);
                    finish();
                } else {
                    ToastUtils.showShort(getString(R.string.error_data));
                }
            }
        });

    }
}
