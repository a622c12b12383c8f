/*
 * Stores strings, booleans and string lists in the app's default SharedPreferences, which are
 * looked up again on every call through MyApplication's context. Lists are saved as a JSON array
 * string under the given key.
 */
package torvebex.md.com.mylibrary.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import torvebex.md.com.mylibrary.MyApplication;

/**
 * 本地存储：值保存在应用默认的 SharedPreferences 里。需要 MyApplication 已经 onCreate。
 */
public class MySharedpreferences {

    private static SharedPreferences getSp() {
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());
    }

    public static void putString(String key, String value) {
        // apply writes to disk in the background, but a get that follows already sees the new
        // value.
        getSp().edit().putString(key, value).apply();
    }

    /**
     * 没有保存过时返回 ""
     */
    public static String getString(String key) {
        return getSp().getString(key, "");
    }

    public static void putBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    /**
     * 没有保存过时返回 false
     */
    public static boolean getBoolean(String key) {
        return getSp().getBoolean(key, false);
    }

    /**
     * 字符串列表以 json 数组保存
     */
    public static void putListJson(String key, List<String> list) {
        putString(key, new Gson().toJson(list));
    }

    /**
     * 没有保存过时返回空列表，调用者可以直接添加后再保存
     */
    public static List<String> getListFromJson(String key) {
        // When nothing is stored the text is empty and Gson returns null, which is then replaced
        // by a new empty list.
        List<String> list = new Gson().fromJson(getString(key), new TypeToken<List<String>>() {
        }.getType());
        return list == null ? new ArrayList<String>() : list;
    }
}
