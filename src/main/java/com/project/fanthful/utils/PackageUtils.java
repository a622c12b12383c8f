/*
 * Static helpers around PackageManager: one checks whether a package is installed by scanning the
 * installed-package list, and two read this app's version code and version name, falling back to 0
 * or "" when the lookup fails.
 */
package com.project.fanthful.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * 获取应用信息的工具类
 */
public class PackageUtils {

    /**
     * 监测设备上是否安装微博客户端
     */
    public static boolean isSinaWeiboInstalled(Context context) {
        // Delegates to isPackageInstalled with a fixed package name.
        final String packageName = "com.sina.weibo";
        return isPackageInstalled(context, packageName);
    }

    /**
     * 监测设备上是否安装指定包名的客户端
     */
    public static boolean isPackageInstalled(Context context,String packageName) {
        // Scans every installed package and stops at the first exact name match; returns false
        // when no PackageManager is available or nothing matches.
        boolean isInstall = false;
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> info = null;
        if (pm != null) {
            info = pm.getInstalledPackages(0);
            for (PackageInfo pi : info) {
                if (pi.packageName.equals(packageName)) {
                    isInstall = true;
                    break;
                }
            }
        }
        return isInstall;
    }

    private PackageUtils(){

    }

    // 获取版本号(内部识别号)
    public static int getVersionCode(Context context) {
        // Stays 0 when the lookup throws, so callers can't tell a failure from a real version code
        // of 0.
        int versionCode = 0;
        try {
            // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
            PackageManager packageManager = context.getPackageManager();
            PackageInfo pkgInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            versionCode = pkgInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionCode;
    }


    /**
     * 获取应用版本号名称
     */
    public static String getVersionName(Context context) {
        // Stays "" when the lookup throws.
        String versionname = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionname = pi.versionName;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionname;
    }

}
