/*
 * Single-method callback interface, onAnimationEnd, taking no arguments and returning nothing.
 */
package torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.listener;

public interface AnimationEndListener {
    public void onAnimationEnd();
}
