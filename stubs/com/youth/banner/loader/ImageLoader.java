/*
 * Stand-in for loader.ImageLoader of the banner library com.youth.banner 1.4, which no registry
 * serves in this API: the app's loader shows each image (a URL, a path or a resource id) in the
 * ImageView of its banner page.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
