/*
 * Shares a link card to one of three social platforms through the Umeng share SDK. Each share
 * method builds the same UMWeb: the thumbnail comes from the image URL, or from the launcher icon
 * when that URL is empty; the link is the share URL if it starts with "http", otherwise the image
 * URL; then the title and description are added. Only the target platform differs between the
 * three methods. One listener shows a toast for each outcome using the activity stored by the most
 * recent share call, so every share method sets that field before calling share(). Because the
 * class is a singleton, a later share replaces the activity that toasts from an earlier share will
 * use.
 */
package com.project.fanthful.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.project.fanthful.R;
import com.project.fanthful.model.ShareInfoEntity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils {

    /**
     * Created lazily by getInstance; the second check inside the class lock keeps threads racing
     * past the first check from creating two instances.
     */
    public static ShareUtils instance;

    public static ShareUtils getInstance() {
        if (instance == null) {
            synchronized (ShareUtils.class) {
                if (instance == null) {
                    instance = new ShareUtils();
                }
            }
        }
        return instance;
    }


    /**
     * Set by each share method and read only by the listener's toasts; it keeps the last activity
     * referenced after the share ends.
     */
    private Activity activity;

    public void shareWX(Activity activity, ShareInfoEntity shareInfoEntity) {
        this.activity = activity;
        String urlImg = shareInfoEntity.getShareImgUrl();
        UMImage umImage;
        // A null or empty image URL falls back to the bundled launcher icon.
        if (TextUtils.isEmpty(urlImg)) {
            umImage = new UMImage(activity, R.drawable.ic_launcher);//资源文件
        } else {
            umImage = new UMImage(activity, urlImg);//网络图片
        }
        UMWeb web;
        String linkUrl = shareInfoEntity.getShareUrl();
        if (!TextUtils.isEmpty(linkUrl) && linkUrl.startsWith("http")) {
            web = new UMWeb(linkUrl);
        } else {
            web = new UMWeb(urlImg);
        }
        web.setTitle(shareInfoEntity.getTitle());//标题
        web.setThumb(umImage);  //缩略图
        web.setDescription(shareInfoEntity.getShareContent());//描述

        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                .withMedia(web)
                .setCallback(listener)
                .share();
    }

    /**
     * Same card building as shareWX; only the platform passed to ShareAction differs.
     */
    public void shareQQ(Activity activity, ShareInfoEntity shareInfoEntity) {
        this.activity = activity;
        String urlImg = shareInfoEntity.getShareImgUrl();
        UMImage umImage;
        if (TextUtils.isEmpty(urlImg)) {
            umImage = new UMImage(activity, R.drawable.ic_launcher);//资源文件
        } else {
            umImage = new UMImage(activity, urlImg);//网络图片
        }
        UMWeb web;
        String linkUrl = shareInfoEntity.getShareUrl();
        if (!TextUtils.isEmpty(linkUrl) && linkUrl.startsWith("http")) {
            web = new UMWeb(linkUrl);
        } else {
            web = new UMWeb(urlImg);
        }
        web.setTitle(shareInfoEntity.getTitle());//标题
        web.setThumb(umImage);  //缩略图
        web.setDescription(shareInfoEntity.getShareContent());//描述

        new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)//传入平台
                .withMedia(web)
                .setCallback(listener)
                .share();
    }

    /**
     * Same card building as shareWX, sent to the SINA platform.
     */
    public void shareWeibo(Activity activity, ShareInfoEntity shareInfoEntity) {
        this.activity = activity;
        String urlImg = shareInfoEntity.getShareImgUrl();
        UMImage umImage;
        if (TextUtils.isEmpty(urlImg)) {
            umImage = new UMImage(activity, R.drawable.ic_launcher);//资源文件
        } else {
            umImage = new UMImage(activity, urlImg);//网络图片
        }
        UMWeb web;
        String linkUrl = shareInfoEntity.getShareUrl();
        if (!TextUtils.isEmpty(linkUrl) && linkUrl.startsWith("http")) {
            web = new UMWeb(linkUrl);
        } else {
            web = new UMWeb(urlImg);
        }
        web.setTitle(shareInfoEntity.getTitle());//标题
        web.setThumb(umImage);  //缩略图
        web.setDescription(shareInfoEntity.getShareContent());//描述

        new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA)//传入平台
                .withMedia(web)
                .setCallback(listener)
                .share();
    }


    //友盟分享回调
    UMShareListener listener = new UMShareListener() {
        // No action is taken when a share starts; only the three outcomes below show a toast.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            //分享开始的回调
        }

        // Each toast uses the activity stored by the last share call, not the one that began this
        // share.
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(activity, "取消分享", Toast.LENGTH_SHORT).show();
        }
    };
}
