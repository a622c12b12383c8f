/*
 * Offers an entry screen for users who are not signed in. It leads to the password login or
 * registration screens, or starts a third-party sign-in with QQ, WeChat or Weibo through the Umeng
 * share SDK. A platform tap stores the chosen SHARE_MEDIA in a field, shows the wait dialog and
 * asks the SDK for the user's profile. authListener takes that profile and sends the uid, name,
 * mapped gender and avatar URL to LoginRequest.loginQQ. On status "1" the returned token is saved
 * through UserDataManeger, the hasLogin flag is set, MainActivity is started and the tracked
 * activities are cleared.
 */
package com.project.fanthful.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.project.fanthful.MainActivity;
import com.project.fanthful.R;
import com.project.fanthful.manager.UserDataManeger;
import com.project.fanthful.network.Response.LoginResponse;
import com.project.fanthful.network.request.LoginRequest;
import com.project.fanthful.utils.ActivityManageUtils;
import com.project.fanthful.utils.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.runtimepermissions.PermissionsManager;
import torvebex.md.com.mylibrary.utils.MySharedpreferences;

import java.util.Map;

public class UnLoginActivity extends BaseActivity implements View.OnClickListener
{

	private Button loginBtn;
	private Button registerBtn;
	private LinearLayout qqLayout;
	private LinearLayout wxLayout;
	private LinearLayout wbLayout;
	private RelativeLayout backLayout;

	/**
	 * Set in onClick just before umLogin and read back in the profile callback, so the server
	 * request names the platform the user tapped.
	 */
	private SHARE_MEDIA share_media;//第三方登陆的类型

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_un_login);
		// Registering here puts this screen among those cleared by clearAll after a successful
		// third-party login; onDestroy removes it again.
		ActivityManageUtils.getInstance().add(this);
		loginBtn = (Button) findViewById(R.id.bt_login);
		registerBtn = (Button) findViewById(R.id.bt_register);

		qqLayout = (LinearLayout) findViewById(R.id.qq_linear);
		wxLayout = (LinearLayout) findViewById(R.id.wx_linear);
		wbLayout = (LinearLayout) findViewById(R.id.wb_linear);

		backLayout = (RelativeLayout) findViewById(R.id.back_layout);

		loginBtn.setOnClickListener(this);
		registerBtn.setOnClickListener(this);
		qqLayout.setOnClickListener(this);
		wxLayout.setOnClickListener(this);
		wbLayout.setOnClickListener(this);
		backLayout.setOnClickListener(this);

		// Asks for the manifest-declared permissions not yet granted, with null passed as the
		// result callback.
		PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this, null);
	}

	@Override
	public void onClick(View v)
	{
		// These are separate ifs rather than else-if, but each field holds a different view, so
		// only one branch runs per tap.
		if(v==loginBtn){
			//跳转到登录
			startActivity(new Intent(UnLoginActivity.this,LoginActivity.class));
		}
		if(v==registerBtn){
			startActivity(new Intent(UnLoginActivity.this,RegisterActivity.class));
		}
		if(v==qqLayout){
			share_media = SHARE_MEDIA.QQ;
			umLogin(share_media);
		}
		if(v==wxLayout){
			share_media = SHARE_MEDIA.WEIXIN;
			umLogin(share_media);
		}
		if(v==wbLayout){
			share_media = SHARE_MEDIA.SINA;
			umLogin(share_media);
		}
		if(v==backLayout){
			finish();
		}
	}

	/**
	 * The wait dialog shown here is hidden on the error and cancel paths, and on completion only
	 * once the server request has answered.
	 */
	private void umLogin(SHARE_MEDIA platform){

		showWaitDialog();
		UMShareAPI mShareAPI = UMShareAPI.get(this);

		// The SDK's authorization result comes back through onActivityResult below, which passes
		// it on so that authListener is called.
		mShareAPI.getPlatformInfo(UnLoginActivity.this, platform, authListener);


	}

	UMAuthListener authListener = new UMAuthListener() {
		@Override
		public void onStart(SHARE_MEDIA share_media) {
		}

		@Override
		public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {

			String uid = map.get("uid");
			String name = map.get("name");
			String gender = null;
			// Maps the platform's gender text to the server's codes: "男" gives "1" and any other
			// string gives "2".
			if(map.get("gender").equals("男")){
				gender = "1";
			}else {
				gender = "2";
			}
			String iconurl = map.get("iconurl");

			Log.e("umAuthListener", "uid = " + uid + " , name = " + name + " , gender = " + gender + " , iconurl = " + iconurl);

			LoginRequest.getInstance().loginQQ(UnLoginActivity.this.share_media, map.get("uid"), name, gender, iconurl, new MDBaseResponseCallBack<LoginResponse>()
			{
				@Override
				public void onError(Exception ex)
				{
					// A network failure only hides the dialog and shows a generic error, leaving
					// the user here to try again.
					hideWaitDialog();
					ToastUtils.showShort(getString(R.string.error_internet));
				}

				@Override
				public void onResponse(LoginResponse response)
				{
					hideWaitDialog();
					// Only status "1" counts as success; a null response or any other status falls
					// through to the data-error toast.
					if(response != null &&  response.getStatus().equals("1")){
						ToastUtils.showShort(response.getInfo());
						String token = response.getData().getToken();
						// When token is empty the tokens field is used instead, so either response
						// shape still yields a token to store.
						if (TextUtils.isEmpty(token))
							token = response.getData().getTokens();
						UserDataManeger.getInstance().saveUserToken(token);

						// checkIslogin in UserDataManeger reads this flag to decide whether to
						// send the user back to this screen.
						MySharedpreferences.putBoolean("hasLogin",true);

						Intent intent = new Intent(UnLoginActivity.this, MainActivity.class);
						startActivity(intent);
						// Runs after startActivity, so MainActivity is already launched when the
						// tracked activities, this one included, are cleared.
						ActivityManageUtils.getInstance().clearAll();
					}else {
						ToastUtils.showShort(getString(R.string.error_data));
					}
				}
			});
		}

		@Override
		public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
			//错误信息
			hideWaitDialog();
			Toast.makeText(getApplicationContext(), "失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
		}

		@Override
		public void onCancel(SHARE_MEDIA share_media, int action) {
			//取消
			hideWaitDialog();
			Toast.makeText(getApplicationContext(), "取消了", Toast.LENGTH_LONG).show();
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result must also reach the share SDK, or the third-party authorization never
		// completes into authListener.
		super.onActivityResult(requestCode, resultCode, data);

		/** pass the result on to the share SDK **/
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		ActivityManageUtils.getInstance().remove(this);
		// The removal mirrors the add in onCreate; release lets the SDK drop what it kept for this
		// activity.
		UMShareAPI.get(this).release();
	}


}
