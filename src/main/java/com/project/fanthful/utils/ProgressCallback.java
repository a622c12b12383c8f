/*
 * Extends the task callback with progress reports giving the current and total size.
 */
package com.project.fanthful.utils;

/**
 * 带进度的回调
 */

public interface ProgressCallback<T1,T2> extends Callback<T1,T2> {


    public void onProgress(T1 task , long currentSize, long totalSize);

}
