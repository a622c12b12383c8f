/*
 * Stand-in for the share and sign-in SDK (com.umeng.socialize), which no registry serves:
 * the platforms that the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, SINA
}
