package torvebex.md.com.mylibrary.views.bubbleactions;

/**
 * 菜单回调接口
 */
public interface MenuCallback {

    /**
     * 菜单项点击回调
     *
     * @param position 点击的位置
     */
    void doAction(int position);
}
