/*
 * Shows the about screen: the installed version, whether a newer one exists, and rows that open
 * help pages, feedback, a Weibo profile, a WeChat official account and the site and service-terms
 * pages. ButterKnife binds the fields in onCreate before getUpdateInfo writes to them.
 * getUpdateInfo compares the update info cached under key_updateinfo with the package versionName
 * and sets url to the download address only when they differ. A non-empty url is what lets the
 * version row open showUpdateDialog, whose confirm button passes url to jumpToDownloadPage. Page
 * links open HelpCenterActivity with the address in the html_url extra.
 */
package com.project.fanthful.me;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.google.gson.Gson;
import com.project.fanthful.R;
import com.project.fanthful.network.Response.HomeResponse;
import com.project.fanthful.utils.H5UrlsManager;
import com.project.fanthful.utils.PackageUtils;
import com.project.fanthful.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.JumpToBizProfile;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.utils.MySharedpreferences;
import torvebex.md.com.mylibrary.views.title.MyTitle;

/**
 * 关于我们
 */

public class AboutUsActivity extends BaseActivity {
    @InjectView(R.id.title)
    MyTitle title;
    @InjectView(R.id.ll_function)
    RelativeLayout llFunction;
    @InjectView(R.id.ll_feedback)
    RelativeLayout llFeedback;
    @InjectView(R.id.ll_version)
    RelativeLayout llVersion;
    @InjectView(R.id.ll_sina)
    RelativeLayout llSina;
    @InjectView(R.id.ll_wechat)
    RelativeLayout llWechat;

    @InjectView(R.id.tv_new_version)
    BGABadgeTextView tvNewVersion;
    @InjectView(R.id.tv_curversion)
    TextView currentVersionTv;
    @InjectView(R.id.web_url)
    TextView webUrl;
    @InjectView(R.id.web_url_rule)
    TextView webUrlRule;
    /**
     * The download address of a newer version, or empty when there is none; while it is empty the
     * version row does nothing.
     */
    private String url = "";

    /**
     * Parsed update info, which may be null; showUpdateDialog still never sees null, because url
     * only becomes non-empty on the non-null branch.
     */
    private HomeResponse.DataEntity.UpdateInfoEntity infoEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        // Must run after setContentView so the views can be found, and before getUpdateInfo and
        // initTitle, which write to the bound fields.
        ButterKnife.inject(this);
        getUpdateInfo();
        initTitle();
    }

    private void getUpdateInfo() {
        String json = MySharedpreferences.getString("key_updateinfo");
        Gson gson = new Gson();
        // When the stored string is null or empty Gson yields null here, which the outer else
        // branch below handles.
        infoEntity = gson.fromJson(json, HomeResponse.DataEntity.UpdateInfoEntity.class);
        String currentVersionName = getVersionName();
        currentVersionTv.setText("当前版本 V" +currentVersionName);
        if (infoEntity != null) {
            String newVersionName = infoEntity.getNewVersion();
            // Any difference in the name counts as an update, not only a higher one: with "1.2"
            // cached and "1.3" installed the badge still shows and url is set.
            if (newVersionName != null && !newVersionName.equals(currentVersionName)) {
                tvNewVersion.setText("最新版V" + infoEntity.getNewVersion());
                // Adds a dot badge to the text view; the next line recolors it, and hiddenBadge
                // removes it in the up-to-date case.
                tvNewVersion.showCirclePointBadge();
                tvNewVersion.getBadgeViewHelper().setBadgeBgColorInt(getResources().getColor(R.color.color_badgebg));
                url = infoEntity.getDownloadUrl();
            } else {
                tvNewVersion.setText("已是最新版本");
                tvNewVersion.hiddenBadge();
                url = "";
            }
        } else {
            // With no cached info, url keeps its initial empty value, so tapping the version row
            // is ignored.
            tvNewVersion.setText("已是最新版本");
        }
    }

    private void initTitle() {
        title.setTitleName(getResources().getString(R.string.about));
        title.setTextColor(getResources().getColor(R.color.white));
        title.setBackgroundColor(getResources().getColor(R.color.black));
        title.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick({R.id.ll_function, R.id.ll_feedback, R.id.ll_version, R.id.ll_sina, R.id.ll_wechat, R.id.web_url, R.id.web_url_rule})
    public void onClick(View view) {
        // Rows are told apart by id; the cases here match the ids listed in @OnClick and wired by
        // the injector.
        switch (view.getId()) {
            case R.id.ll_function:
                //功能指引
                Intent intent = new Intent(this, HelpCenterActivity.class);
                intent.putExtra("html_url", H5UrlsManager.getInstance().getUrlIntro());
                startActivity(intent);
                break;
            case R.id.ll_feedback:
                //意见反馈
                Intent feedbackIntent = new Intent(this, FeedBackActivity.class);
                startActivity(feedbackIntent);

                break;
            case R.id.ll_version:
                // An empty url means no newer version was found, so no dialog is shown.
                if (!TextUtils.isEmpty(url)){
                    showUpdateDialog(infoEntity);
                }
                break;
            case R.id.ll_sina:
                //跳转新浪微博程序
                jumpToWeiboProfileInfo(this, "1000000001");
                break;
            case R.id.ll_wechat:
                //跳转到微信公众号
                jumpToWeChatProfileInfo();
                break;
            case R.id.web_url:
                Intent siteIntent = new Intent(this, HelpCenterActivity.class);
                siteIntent.putExtra("html_url", "http://www.company.example");
                startActivity(siteIntent);
                break;
            case R.id.web_url_rule:
                Intent ruleIntent = new Intent(this, HelpCenterActivity.class);
                ruleIntent.putExtra("html_url", H5UrlsManager.getInstance().getUrlServiceinfo());
                startActivity(ruleIntent);
                break;
        }
    }

    /**
     * 跳转到weibo个人信息页面
     *
     * @param context
     * @param uid     uid微博的ID
     */
    public void jumpToWeiboProfileInfo(Context context, String uid) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);


        // The Weibo app's own URI scheme is used when the app is installed; otherwise a web
        // address is opened by whatever handles http links.
        boolean isWeibo = PackageUtils.isSinaWeiboInstalled(context);
        if (isWeibo) {
            intent.setData(Uri.parse("sinaweibo://userinfo?uid=" + uid));
        } else {
            intent.setData(Uri.parse("http://weibo.cn/qr/userinfo?uid=" + uid));
        }
        context.startActivity(intent);
    }

    //微信
    public void jumpToWeChatProfileInfo() {
        String APP_ID = "YOUR_WECHAT_APP_ID";
        // The false argument turns off the app-signature check for this API object.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, APP_ID,false);
        // Without WeChat installed, no request is sent and a short toast is shown instead.
        boolean isInstall = wxapi.isWXAppInstalled();
        if (isInstall) {
            JumpToBizProfile.Req req = new JumpToBizProfile.Req();
            req.toUserName = "gh_000000000000"; // 公众号原始ID
            req.extMsg = "";
            // 0 selects the normal profile type for the official-account jump.
            req.profileType = 0;
            wxapi.sendReq(req);

        } else {
            Toast.makeText(this, "微信未安装", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示更新对话框
     *
     * @param entity
     */
    private void showUpdateDialog(HomeResponse.DataEntity.UpdateInfoEntity entity) {
        // Fills the dialog from the cached update entity with the new version, the package size
        // and the change text.
        View dialogCopyView = View.inflate(this, R.layout.dialog_update, null);
        TextView tv_confirm = (TextView) dialogCopyView.findViewById(R.id.okBtn);//确定
        TextView tv_cancel = (TextView) dialogCopyView.findViewById(R.id.cancelBtn);//取消
        TextView tv_version = (TextView) dialogCopyView.findViewById(R.id.tv_version);
        TextView tv_apk_size = (TextView) dialogCopyView.findViewById(R.id.tv_apk_size);
        TextView content = (TextView) dialogCopyView.findViewById(R.id.content);
        tv_version.setText(entity.getNewVersion());
        tv_apk_size.setText(entity.getUpdateSize());
        content.setText(entity.getUpdateContent());

        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogCopyView);

        // runOnUiThread runs the action at once when called on the UI thread, which is the case
        // when this is reached from a click.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.show();
            }
        });

        //点击取消按钮
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭dialog
                dialog.dismiss();
            }
        });

        //点击确定按钮
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            // Uses the url field rather than the entity, so the address opened is the one chosen
            // in getUpdateInfo.
            @Override
            public void onClick(View v) {
                //跳转到下载界面
                jumpToDownloadPage(url);
                //关闭dialog
                dialog.dismiss();
            }
        });
    }

    /**
     * 获取版本号名称
     */
    private String getVersionName() {
        // If the package lookup fails this stays empty, the label reads "当前版本 V" with no number,
        // and any non-empty cached version counts as newer.
        String version = "";
        try {
            PackageManager packageManager = this.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }

    public void jumpToDownloadPage(String url)
    {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // An empty address only shows a toast, and the intent built above is discarded.
        if (TextUtils.isEmpty(url))
            ToastUtils.showShort("下载地址不能为空");
        else
        {
            Uri content_url = Uri.parse(url.startsWith("http") ? url : "http://" + url );
            intent.setData(content_url);
            startActivity(intent);
        }

    }
}
