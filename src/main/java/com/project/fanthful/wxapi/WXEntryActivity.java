/*
 * Leaves all WeChat callback handling to the Umeng social library's callback activity, unchanged.
 */
package com.project.fanthful.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
