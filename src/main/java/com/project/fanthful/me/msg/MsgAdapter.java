/*
 * Binds each message to a recycled row whose holder lives in the view tag. Recycled rows still
 * carry the click listeners of their previous position, so getView sets fresh ones on every bind
 * and clicks report the current position.
 */
package com.project.fanthful.me.msg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.fanthful.R;
import com.project.fanthful.network.Response.MsgResponse;

import java.util.List;

/**
 * 我的消息列表：标题、时间和内容。点击标题行回调 (位置, 0)，点击内容回调 (位置, 1)。
 */
public class MsgAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private List<MsgResponse.DataEntity.MsgEntity> list;
    private OnItemClickListener listener;

    /**
     * Keeps the caller's list by reference; the caller changes it and calls notifyDataSetChanged
     * to refresh.
     */
    public MsgAdapter(Context context, List<MsgResponse.DataEntity.MsgEntity> list) {
        this.list = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.item_msg_adapter, null);
            viewHolder.llTitle = view.findViewById(R.id.ll_msg_title);
            viewHolder.title = (TextView) view.findViewById(R.id.tv_msg_title);
            viewHolder.time = (TextView) view.findViewById(R.id.tv_msg_time);
            viewHolder.content = (TextView) view.findViewById(R.id.tv_msg_content);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        MsgResponse.DataEntity.MsgEntity msg = list.get(i);
        viewHolder.title.setText(msg.getTitle());
        viewHolder.time.setText(msg.getTime());
        viewHolder.content.setText(msg.getContent());
        // Both listeners check for null at click time, so a listener set after the rows are built
        // still receives clicks.
        viewHolder.llTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnItemClick(v, i, 0);
                }
            }
        });
        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnItemClick(v, i, 1);
                }
            }
        });
        return view;
    }

    /**
     * Caches the four child views so that a recycled row skips findViewById.
     */
    class ViewHolder {
        View llTitle;
        TextView title;
        TextView time;
        TextView content;
    }

    /**
     * Implementations tell the two tap areas apart by part. position indexes the list given to the
     * constructor.
     */
    public interface OnItemClickListener {
        void OnItemClick(View view, int position, int part);
    }
}
