package torvebex.md.com.mylibrary.views.alertview;

/**
 * 子项点击事件监听
 */
public interface OnItemClickListener {
    /**
     *
     * @param position 被点击的位置
     */
    void onItemClick(Object object, int position);
}
