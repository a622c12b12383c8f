/*
 * Sets Glide's global caches: the memory cache is sized to one eighth of the VM's maximum heap,
 * computed once when the module is constructed, and the bitmap pool to 1.2 times the size Glide
 * calculates by default. registerComponents adds no components.
 */
package com.project.fanthful;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.GlideModule;

/**
 * 自定义 App 关于 Glide 的全局配置
 */
public class MyGlideModule implements GlideModule {
    int memorySize;

    public MyGlideModule(){
        // The int cast applies to maxMemory before the division. For example, a 256 MB limit of
        // 268435456 bytes gives 33554432 bytes of memory cache.
        memorySize = (int) Runtime.getRuntime().maxMemory()/8;// 使用最大内存的1/8作为图片的缓存大小
    }
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //设置内存缓存的大小
        builder.setMemoryCache( new LruResourceCache( memorySize));
        //重新计算BitmapPool的大小
        MemorySizeCalculator calculator = new MemorySizeCalculator(context);
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();
        // For example, a default pool of 8000000 bytes becomes 9600000 bytes; the cast drops any
        // fractional part.
        int customBitmapPoolSize = (int) (1.2 * defaultBitmapPoolSize);
        /* 然后设置到定义的 bitmapPool 大小 */
        builder.setBitmapPool(new LruBitmapPool( customBitmapPoolSize));
    }

    @Override
    public void registerComponents(Context context, Glide glide) {

    }
}
