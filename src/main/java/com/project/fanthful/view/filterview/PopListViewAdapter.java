/*
 * Supplies a list with one row per FilterItemModel, showing the model's name in one of two colors
 * chosen by its select flag. Rows are inflated once and then reused through convertView, so every
 * bind sets both the text and the color again.
 */
package com.project.fanthful.view.filterview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.fanthful.R;
import com.project.fanthful.model.FilterItemModel;

import java.util.List;

/**
 * 筛选弹窗的列表：每行一个筛选项的名字，选中项突出显示。
 */
public class PopListViewAdapter extends BaseAdapter {

    private final Context context;
    private final List<FilterItemModel> list;

    public PopListViewAdapter(Context context, List<FilterItemModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public FilterItemModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pop_list_view, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.pop_list_view_name);
        name.setText(getItem(position).getName());
        // The color is set on every bind, not only for selected items, because a reused row may
        // still carry the other color from its earlier item.
        name.setTextColor(context.getResources().getColor(getItem(position).isSelect()
                ? R.color.filter_text_selected : R.color.filter_text));
        return convertView;
    }
}
