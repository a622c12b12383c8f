/*
 * Grid adapter for the more-categories popup. Each cell shows one entry's getClassName. The list
 * is held by reference, not copied, so changes the caller makes show after notifyDataSetChanged.
 */
package com.project.fanthful.store;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.fanthful.R;
import com.project.fanthful.network.Response.SmallCategoryResponse;

import java.util.List;

/**
 * 更多分类弹窗的宫格：显示每个分类的名称
 */
public class MoreObjectAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Must be non-null: getCount calls size() on it directly.
     */
    private List<SmallCategoryResponse.DataEntity.SubListEntiry.ThemeTypeSonListBean.ThemeTypeListBean> list;

    public MoreObjectAdapter(Activity activity, List<SmallCategoryResponse.DataEntity.SubListEntiry.ThemeTypeSonListBean.ThemeTypeListBean> list) {
        this.inflater = activity.getLayoutInflater();
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only the first use of a cell inflates it. Recycled cells keep their view and just
            // get new text below.
            convertView = inflater.inflate(R.layout.item_more_object_adapter, null);
        }
        TextView name = (TextView) convertView.findViewById(R.id.tv_object_name);
        // The text is reset on every bind, so a recycled cell never shows a stale name.
        name.setText(list.get(position).getClassName());
        return convertView;
    }
}
