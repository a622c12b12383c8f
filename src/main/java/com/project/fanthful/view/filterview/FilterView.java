/*
 * Horizontal bar with a category side and a sort side. setData stores both option lists and the
 * activity, and shows each side's selected name. A click marks the bar selected and hands the
 * clicked side's list, the side, the bar as anchor and the stored listener to PopUpWindowUtils.
 * Clicks before setData do nothing.
 */
package com.project.fanthful.view.filterview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.fanthful.R;
import com.project.fanthful.model.FilterItemModel;
import com.project.fanthful.view.PopUpWindowUtils;

import java.util.List;

/**
 * 商品列表上方的筛选栏：左边按分类筛选，右边排序，各显示当前选中项的名字；点哪边就在栏下弹出那边的列表，
 * 选中一项后名字写回栏上并通知监听。最右边可显示商品件数。
 */
public class FilterView extends LinearLayout implements View.OnClickListener {

    /**
     * Null until setData; onClick ignores clicks until then.
     */
    private Activity activity;
    private List<FilterItemModel> leftList;
    private List<FilterItemModel> rightList;
    private PopUpWindowUtils.OnSearchFilterDissmissListener listener;
    private final TextView leftName;
    private final TextView rightName;
    private final TextView goodsCount;

    public FilterView(Context context) {
        this(context, null);
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set in code so the bar is horizontal whatever the XML says.
        setOrientation(HORIZONTAL);
        // Attaches the layout's children straight into this bar.
        LayoutInflater.from(context).inflate(R.layout.filter_view, this, true);
        leftName = (TextView) findViewById(R.id.parameter_1);
        rightName = (TextView) findViewById(R.id.parameter_2);
        goodsCount = (TextView) findViewById(R.id.filter_goods_count);
        findViewById(R.id.filter_left).setOnClickListener(this);
        findViewById(R.id.filter_right).setOnClickListener(this);
    }

    /**
     * @param leftList  分类筛选项
     * @param rightList 排序项
     */
    public void setData(Activity activity, List<FilterItemModel> leftList, List<FilterItemModel> rightList) {
        this.activity = activity;
        this.leftList = leftList;
        this.rightList = rightList;
        // Both lists must be non-null, since selectedName iterates them.
        leftName.setText(selectedName(leftList));
        rightName.setText(selectedName(rightList));
    }

    /**
     * Returns the first selected item's name. With none selected it returns the first item's name,
     * and an empty list gives "". E.g. items A, B(selected) gives B; A, B with no selection gives
     * A.
     */
    private static String selectedName(List<FilterItemModel> list) {
        for (FilterItemModel item : list) {
            if (item.isSelect()) {
                return item.getName();
            }
        }
        return list.isEmpty() ? "" : list.get(0).getName();
    }

    /**
     * Stored and handed to each popup; may be null.
     */
    public void setOnSearchFilterDissmissListener(PopUpWindowUtils.OnSearchFilterDissmissListener listener) {
        this.listener = listener;
    }

    public void setGoodsCount(String count) {
        goodsCount.setText(count);
        // Shown once a count is set; nothing in this class hides it again.
        goodsCount.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (activity == null) {
            return;
        }
        // Any clicked view other than the left area counts as the sort side.
        boolean isLeft = v.getId() == R.id.filter_left;
        // 弹窗关闭时取消选中
        setSelected(true);
        // Passes this bar as the popup's anchor, along with the list matching the side clicked.
        PopUpWindowUtils.showFilterPopUpWindow(this, activity, isLeft ? leftList : rightList, isLeft, listener);
    }
}
