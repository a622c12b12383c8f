/*
 * Shows logistics records in a ListView, one row per entry with its content and time. The adapter
 * keeps the caller's list by reference, so changes to it appear after notifyDataSetChanged. Rows
 * are recycled through a holder kept in the view tag.
 */
package com.project.fanthful.me.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.fanthful.R;
import com.project.fanthful.network.Response.LogisticalDetailResponse;

import java.util.List;

/**
 * 物流详情：每条物流记录的内容和时间
 */
public class LogisticalDetailAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private List<LogisticalDetailResponse.DataEntity.LogisticListEntity> list;

    public LogisticalDetailAdapter(Context context, List<LogisticalDetailResponse.DataEntity.LogisticListEntity> list) {
        this.list = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated and its text views looked up only when no recycled view is
        // offered.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.item_logistical_detail_adapter, null);
            viewHolder.content = (TextView) view.findViewById(R.id.tv_logistical_content);
            viewHolder.time = (TextView) view.findViewById(R.id.tv_logistical_time);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Both texts are set on every bind, overwriting whatever the recycled row showed before.
        viewHolder.content.setText(list.get(i).getContent());
        viewHolder.time.setText(list.get(i).getTime());
        return view;
    }

    class ViewHolder {
        TextView content;
        TextView time;
    }
}
