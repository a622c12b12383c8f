/*
 * Stand-in for the share and sign-in SDK (com.umeng.socialize), which no registry serves:
 * a share's image, from a resource or a URL.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
