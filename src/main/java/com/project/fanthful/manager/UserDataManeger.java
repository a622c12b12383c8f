/*
 * Keeps the signed-in user's data in shared preferences through a lazily created singleton. It
 * stores the auth token, the profile as Gson JSON, and the remembered user name, password and
 * remember flag. checkIslogin reads the hasLogin flag written by the login screens. When the flag
 * is false it opens UnLoginActivity itself before returning false.
 */
package com.project.fanthful.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.project.fanthful.login.UnLoginActivity;
import com.project.fanthful.model.requestmodel.UserInfoResponse;

import torvebex.md.com.mylibrary.utils.MySharedpreferences;

public class UserDataManeger
{
	private static final String USERINFO = "userInfo";

	private static UserDataManeger manager;

	private UserInfoResponse.DataEntity.MyinfoEntity userInfo;

	private UserDataManeger()
	{
	}

	public static UserDataManeger getInstance()
	{
		// Double-checked locking: the outer test skips the lock once the instance exists, and the
		// inner test stops two threads that both saw null from each creating one.
		if (manager == null)
		{
			synchronized (UserDataManeger.class)
			{
				if (manager == null)
				{
					manager = new UserDataManeger();
				}
			}
		}
		return manager;
	}

	private static final String TOKEN = "usertoken";

	public void saveUserToken(String token)
	{
		// saveUserToken and getUserToken share the literal key "TOKEN", so the two must be changed
		// together.
		MySharedpreferences.putString("TOKEN", token);
	}

	public String getUserToken()
	{
		return MySharedpreferences.getString("TOKEN");
	}

	public void seveUserInfo(UserInfoResponse.DataEntity.MyinfoEntity user)
	{
		Gson gson = new Gson();
		String json = gson.toJson(user);
		MySharedpreferences.putString("USERINFO", json);
	}

	/**
	 * When no JSON has been stored, an empty entity is returned instead of null, so callers can
	 * read its fields directly.
	 */
	public UserInfoResponse.DataEntity.MyinfoEntity getUserInfo()
	{
		UserInfoResponse.DataEntity.MyinfoEntity user = new UserInfoResponse.DataEntity.MyinfoEntity();
		Gson gson = new Gson();
		String json = MySharedpreferences.getString("USERINFO");
		if (!TextUtils.isEmpty(json))
		{
			user = gson.fromJson(json, UserInfoResponse.DataEntity.MyinfoEntity.class);
		}
		return user;
	}

	public boolean checkIslogin(Context context)
	{
		// A null context yields false with no navigation, since there is nothing to start the
		// login screen from.
		if (context == null)
		{
			return false;
		} else {
			boolean islogin = MySharedpreferences.getBoolean("hasLogin");
			if (islogin)
			{
				return true;
			} else {
				Intent intent = new Intent(context, UnLoginActivity.class);
				context.startActivity(intent);
				return false;
			}
		}
	}

	private static final String USER_NAME = "userName";
	private static final String USER_PWD = "userPwd";
	private static final String IS_REMEMBER = "isRemember";

	private void saveUserName(String userName)
	{
		MySharedpreferences.putString(USER_NAME, userName);
	}

	private void saveUserPWD(String userPwd)
	{
		MySharedpreferences.putString(USER_PWD, userPwd);
	}

	private void saveRemember(boolean isRemember)
	{
		MySharedpreferences.putBoolean(IS_REMEMBER, isRemember);
	}

	public String getUserPwd()
	{
		return MySharedpreferences.getString(USER_PWD);
	}

	public String getUserName()
	{
		return MySharedpreferences.getString(USER_NAME);
	}

	public boolean getRemember()
	{
		return MySharedpreferences.getBoolean(IS_REMEMBER);
	}

	/**
	 * All three values are written whatever isRemember is, so readers should check getRemember
	 * before using the name and password.
	 */
	public void saveUserNameAndPwd(boolean isRemember,String userName,String pwd)
	{
		saveRemember(isRemember);
		saveUserName(userName);
		saveUserPWD(pwd);
	}


}
