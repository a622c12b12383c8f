/*
 * Shows the user's current phone number or email address, chosen by the "edit_type" extra, and
 * opens ChangeMobileOrEmailActivity when the confirm view is tapped. onCreate reads the type and
 * the profile before initTitle. initTitle then fills the title, the description, the value line
 * and the button label for that type.
 */
package com.project.fanthful.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.project.fanthful.R;
import com.project.fanthful.login.ChangeMobileOrEmailActivity;
import com.project.fanthful.manager.UserDataManeger;
import com.project.fanthful.model.requestmodel.UserInfoResponse;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.views.title.MyTitle;

public class EditNumberActivity extends BaseActivity {


    @InjectView(R.id.title)
    MyTitle title;
    @InjectView(R.id.tv_number)
    TextView tvNumber;
    @InjectView(R.id.tv_edit_confirm)
    TextView tvEditConfirm;
    @InjectView(R.id.tv_content)
    TextView tvContent;

    /**
     * These are the values a caller passes as the "edit_type" extra. Any other value leaves the
     * title name, content, number and button text unset, and the confirm click then does nothing.
     */
    public static final int EDIT_PHONE_NUM=100;
    public static final int EDIT_EMAIL_NUM=101;

    private int current_edit_type=EDIT_PHONE_NUM;//100为修改手机号，101为修改邮箱

    private UserInfoResponse.DataEntity.MyinfoEntity userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editnumberactivity);
        ButterKnife.inject(this);
        // A missing extra falls back to the phone mode.
        current_edit_type= getIntent().getIntExtra("edit_type",EDIT_PHONE_NUM);
        userInfo= UserDataManeger.getInstance().getUserInfo();

        initTitle();


    }

    private void initTitle() {
        if (current_edit_type==EDIT_PHONE_NUM){
            title.setTitleName(getResources().getString(R.string.number));
            tvContent.setText(getResources().getString(R.string.edit_confirm_phone));
            tvNumber.setText("手机号： "+userInfo.getPhone());
            tvEditConfirm.setText(getString(R.string.change_number));
        }else if (current_edit_type==EDIT_EMAIL_NUM){
            title.setTitleName(getResources().getString(R.string.email2));
            tvContent.setText(getResources().getString(R.string.edit_confirm_email));
            tvNumber.setText("邮箱号： "+userInfo.getEmail());
            tvEditConfirm.setText(getString(R.string.change_email2));
        }
        // Colours and the back button are set for every type, outside the branches above.
        title.setTextColor(getResources().getColor(R.color.white));
        title.setBackgroundColor(getResources().getColor(R.color.black));
        title.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * Passes the screen title, four boolean flags and the current value. The phone branch passes
     * an empty email and the phone number. The email branch passes the email and an empty phone.
     */
    @OnClick(R.id.tv_edit_confirm)
    public void onClick() {
        if (current_edit_type==EDIT_PHONE_NUM){
            ChangeMobileOrEmailActivity.startChangeMobileOrEmailAct(this, "修改手机号", false, true, false, true, "", userInfo.getPhone());
        }else if (current_edit_type==EDIT_EMAIL_NUM){
            ChangeMobileOrEmailActivity.startChangeMobileOrEmailAct(this, "修改邮箱", false, false, true, true, userInfo.getEmail(), "");
        }
    }

}
