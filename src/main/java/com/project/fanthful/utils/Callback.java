/*
 * Generic callback for an asynchronous task, reporting either a failure with the client-side and
 * service-side exception types from the Alibaba OSS SDK, or success with a result value.
 */
package com.project.fanthful.utils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

/**
 * CallBack
 */

public interface Callback<T1, T2> {

    public void onFailure(T1 task, ClientException clientException, ServiceException serviceException);

    public void onSuccess(T1 task, T2 value);
}
