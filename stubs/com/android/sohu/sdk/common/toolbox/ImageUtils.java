/*
 * Stand-in for the image helpers of the sohu common toolbox (com.android.sohu.sdk.common.toolbox),
 * which no registry serves: decodes a drawable resource into a Bitmap.
 */
package com.android.sohu.sdk.common.toolbox;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageUtils {

    /**
     * Returns null when the resource is not a decodable image.
     */
    public static Bitmap getBitmapFromRes(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
