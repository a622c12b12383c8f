/*
 * Loads banner images with Glide, taking whatever path object the banner passes. When a default
 * drawable is set, it serves as both the placeholder and the error image.
 */
package com.project.fanthful;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图用 Glide 加载图片：网址、本地路径或图片资源 id 都可以。设置了默认图时，加载中和加载失败都显示它。
 */
public class GlideImageLoader extends ImageLoader {

    private int defaultDrawableId;

    public void setDefaultDrawableId(int defaultDrawableId) {
        this.defaultDrawableId = defaultDrawableId;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // 0 is the field's initial value and means no default was set, so the load then gets no
        // placeholder and no error image.
        if (defaultDrawableId != 0) {
            Glide.with(context).load(path).placeholder(defaultDrawableId).error(defaultDrawableId).into(imageView);
        } else {
            Glide.with(context).load(path).into(imageView);
        }
    }
}
