package torvebex.md.com.mylibrary.views;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.loader.ImageLoader;

import torvebex.md.com.mylibrary.R;

/**
 * 图片选择器使用Glide加载图片
 */
public class GlideImagePickerLoader implements ImageLoader {

    /**
     * Glide sizes the picture to the ImageView itself, so width and height are not needed.
     */
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity)
                .load(path)
                .placeholder(R.drawable.loaded)      //加载中显示的图片
                .error(R.drawable.loaded)            //加载失败显示的图片
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
}
