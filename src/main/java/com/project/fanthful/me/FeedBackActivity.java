/*
 * Collects feedback text and submits it with the user token through SettingRequest.feedback. The
 * commit button trims the input and rejects an empty result with a toast. Otherwise it shows a
 * wait dialog, which both callback paths hide. Only a status of "1" closes the screen.
 */
package com.project.fanthful.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.project.fanthful.R;
import com.project.fanthful.manager.UserDataManeger;
import com.project.fanthful.network.request.SettingRequest;
import com.project.fanthful.utils.ToastUtils;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;
import torvebex.md.com.mylibrary.views.title.MyTitle;

public class FeedBackActivity extends BaseActivity {


    @InjectView(R.id.title)
    MyTitle title;
    @InjectView(R.id.mEditText)
    EditText mEditText;
    @InjectView(R.id.bt_commit)
    Button btCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.inject(this);
        initTitle();
    }

    private void initTitle() {
        title.setTitleName(getResources().getString(R.string.feedback));
        title.setTextColor(getResources().getColor(R.color.white));
        title.setBackgroundColor(getResources().getColor(R.color.black));
        title.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick(R.id.bt_commit)
    public void onClick() {
        // Trimming first means input made only of spaces or line breaks is rejected instead of
        // sent.
        String content=mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(content) || content.equals("")){
            ToastUtils.showShort(getString(R.string.error_mgs));
        }else{
            commitFeedBack(content);
        }
    }
    private void commitFeedBack(String content) {
        showWaitDialog();
        // The token is read from the manager at send time rather than kept in a field.
        String token= UserDataManeger.getInstance().getUserToken();
        SettingRequest.feedback(token,content, new MDBaseResponseCallBack<BaseResponse>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();
                ToastUtils.showShort(getString(R.string.error_internet));
            }

            @Override
            public void onResponse(BaseResponse response) {
                hideWaitDialog();
                // A null response or a status other than "1" shows the data error toast. The
                // screen stays open with the typed text, so the user can send it again.
                if (response != null && response.getStatus().equals("1")) {
                    ToastUtils.showShort(getString(R.string.success_edit));
                    // The qualified this is needed because this code runs inside the anonymous
                    // callback class.
                    FeedBackActivity.this.finish();
                } else {
                    ToastUtils.showShort(getString(R.string.error_data));
                }

            }
        });

    }
}
