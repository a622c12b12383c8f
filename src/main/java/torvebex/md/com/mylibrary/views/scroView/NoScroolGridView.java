/*
 * GridView measured with an effectively unlimited height, so it reports all its rows and leaves
 * scrolling to an enclosing ScrollView.
 */
package torvebex.md.com.mylibrary.views.scroView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在 ScrollView 里的 GridView：不自己滚动，高度撑开显示全部行
 */
public class NoScroolGridView extends GridView {

    public NoScroolGridView(Context context) {
        super(context);
    }

    public NoScroolGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScroolGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The size is Integer.MAX_VALUE >> 2 because a MeasureSpec keeps its mode in the top two bits,
     * so the size must fit in the lower 30.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 最大的 AT_MOST 高度，让 GridView 按全部行的高度测量
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
