/*
 * Callback invoked with an object when a dismissal happens.
 */
package torvebex.md.com.mylibrary.views.alertview;

public interface OnDismissListener {
    /**
     * 消失事件监听
     */
    void onDismiss(Object object);
}
