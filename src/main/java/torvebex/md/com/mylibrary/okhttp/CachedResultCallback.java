/*
 * Response callback that also gets a cached result through onCacheResponse, besides onError and
 * onResponse.
 */
package torvebex.md.com.mylibrary.okhttp;

public abstract class CachedResultCallback<T> extends MDBaseResponseCallBack<T> {
    public abstract void onCacheResponse(T response);
}
