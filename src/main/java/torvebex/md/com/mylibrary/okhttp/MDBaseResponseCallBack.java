/*
 * Callback contract for a request: onResponse gets the T result, and onError gets the exception on
 * failure.
 */
package torvebex.md.com.mylibrary.okhttp;

public abstract class MDBaseResponseCallBack<T> {

    public abstract void onError(Exception e);
    public abstract void onResponse(T response);

}
