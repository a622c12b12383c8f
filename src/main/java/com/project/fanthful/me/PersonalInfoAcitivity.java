/*
 * Shows the personal-info screen: a title bar with a back action, the user's nickname, and six
 * rows that open the profile, address management, the help page, the about page, the app's store
 * listing, or a share popup. onCreate sets the layout, binds the views, registers with the default
 * EventBus, then reads the share data from the intent and the user info from UserDataManeger.
 * onDestroy unregisters, so the bus keeps no reference after the screen ends. Other code can close
 * this screen by posting the string "closePersonalInfoAcitivity" to the bus.
 */
package com.project.fanthful.me;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.project.fanthful.R;
import com.project.fanthful.manager.UserDataManeger;
import com.project.fanthful.me.addressmanage.AddressManageActivity;
import com.project.fanthful.model.ShareInfoEntity;
import com.project.fanthful.model.requestmodel.UserInfoResponse;
import com.project.fanthful.utils.H5UrlsManager;
import com.project.fanthful.utils.ToastUtils;
import com.project.fanthful.view.PopUpWindowUtils;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.views.title.MyTitle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 类名: PersonalInfoAcitivity
 * 描述：个人信息界面
 */
public class PersonalInfoAcitivity extends BaseActivity {

    @InjectView(R.id.title)
    MyTitle title;
    @InjectView(R.id.ll_name)
    RelativeLayout llName;
    @InjectView(R.id.ll_addr)
    RelativeLayout llAddr;
    @InjectView(R.id.ll_guide)
    RelativeLayout llGuide;
    @InjectView(R.id.ll_aboutus)
    RelativeLayout llAboutus;
    @InjectView(R.id.ll_evaluatesoft)
    LinearLayout llEvaluatesoft;
    @InjectView(R.id.ll_share_soft)
    LinearLayout llShareSoft;
    @InjectView(R.id.tv_user_nickname)
    TextView tvUserNickname;
    /**
     * Read once in onCreate and handed to the profile screen when the name row is tapped.
     */
    private UserInfoResponse.DataEntity.MyinfoEntity userInfo;
    /**
     * Taken from the launching intent's "shareInfo" extra, so it is null when the caller did not
     * set it. It is passed as is to the share popup.
     */
    private ShareInfoEntity mShareInfoEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personalinfo);
        // Binding must follow setContentView, because the views are looked up in that layout.
        // initTitle and the nickname line below both use the bound fields.
        ButterKnife.inject(this);
        // Registered here and unregistered in onDestroy, so the subscriber below only gets events
        // while the activity exists.
        EventBus.getDefault().register(this);
        initTitle();
        mShareInfoEntity = (ShareInfoEntity) getIntent().getSerializableExtra("shareInfo");
        userInfo = UserDataManeger.getInstance().getUserInfo();
        // Requires that user info was stored before this screen opens, since getUserName is called
        // directly on the result.
        tvUserNickname.setText(userInfo.getUserName());
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        title.setTitleName(getResources().getString(R.string.about));
        title.setTextColor(getResources().getColor(R.color.white));
        title.setBackgroundColor(getResources().getColor(R.color.black));
        title.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void eventbus(String event) {
        if (!TextUtils.isEmpty(event) && event.equals("closePersonalInfoAcitivity")) {
            Log.e("PersonalInfoAcitivity", "closePersonalInfoAcitivity");
            finish();
        }
    }

    /**
     * Shared handler for the six rows. The view's id selects the action, and an id with no case
     * does nothing.
     */
    @OnClick({R.id.ll_name, R.id.ll_addr, R.id.ll_guide, R.id.ll_aboutus, R.id.ll_evaluatesoft, R.id.ll_share_soft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_name:
                Intent intent = new Intent(PersonalInfoAcitivity.this, PersonalCenterActivity.class);
                Bundle bundle = new Bundle();
                // The whole user info entity goes to the profile screen in a Bundle under the key
                // "userinfo".
                bundle.putSerializable("userinfo", userInfo);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_addr:
                Intent addressMannageIntent = new Intent(PersonalInfoAcitivity.this, AddressManageActivity.class);
                startActivity(addressMannageIntent);
                break;
            case R.id.ll_guide:
                Intent helpCenterIntent = new Intent(PersonalInfoAcitivity.this, HelpCenterActivity.class);
                // The help page address is fetched from H5UrlsManager at click time and passed as
                // the "html_url" extra.
                helpCenterIntent.putExtra("html_url", H5UrlsManager.getInstance().getUrlHelpinfo());
                startActivity(helpCenterIntent);
                break;
            case R.id.ll_aboutus:
                Intent aboutusIntent = new Intent(PersonalInfoAcitivity.this, AboutUsActivity.class);
                startActivity(aboutusIntent);
                break;
            case R.id.ll_evaluatesoft:
                Intent marketIntent = new Intent("android.intent.action.VIEW");
                marketIntent.setData(Uri.parse("market://details?id=" + getPackageName()));
                try {
                    startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showShort("应用市场未安装");
                }
                break;
            case R.id.ll_share_soft:
                // The popup is anchored at the tapped row and gets the share data from the intent,
                // which may be null.
                PopUpWindowUtils.showSharePopUpWindow(view, this, mShareInfoEntity);
                break;
        }
    }
}
