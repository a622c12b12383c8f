package torvebex.md.com.mylibrary.views.recycleview.smartrefreshLayout.constant;

/**
 * 移动的样式
 */
public enum SpinnerStyle {
    /**
     * Constants are compared by identity; reordering them changes ordinal() and the values()
     * order.
     */
    Translate,//平移
    Scale,//拉伸
    FixedBehind,//固定 背后
    FixedFront,//固定 前面
    MatchLayout;//强制适应

}
