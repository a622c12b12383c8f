/*
 * Stand-in for the image loader interface of the image picker library (com.lzy.imagepicker), which
 * no registry serves: the picker's screens hand each picture to it, and the app supplies the
 * implementation (torvebex.md.com.mylibrary.views.GlideImagePickerLoader).
 */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

    /**
     * Shows the picture at path (a local file path or a URL) in imageView, scaled to about
     * width x height pixels.
     */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
