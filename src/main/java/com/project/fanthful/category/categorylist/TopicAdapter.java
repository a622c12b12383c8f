/*
 * Lists first-level categories in a ListView and highlights one of them. setSelectPos rewrites the
 * select flag of every entry so that only the given position is true, and getView copies that flag
 * into the TextView's selected state for the item layout to style. The adapter holds the caller's
 * list itself, so those flags are the only selection state.
 */
package com.project.fanthful.category.categorylist;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.project.fanthful.R;
import com.project.fanthful.network.Response.BigCategoryResponse;

import java.util.List;

//一级分类 lv adapter，选中的一项高亮
public class TopicAdapter extends BaseAdapter {

    class TopicViewHolder {
        TextView name;
    }

    private LayoutInflater inflater;
    private List<BigCategoryResponse.DataEntity.ClassificationListEntity> list;

    public TopicAdapter(Activity activity, List<BigCategoryResponse.DataEntity.ClassificationListEntity> list) {
        this.inflater = activity.getLayoutInflater();
        this.list = list;
    }

    /**
     * 只有 pos 一项为选中
     */
    public void setSelectPos(int pos) {
        // A pos outside 0..size-1 leaves every entry unselected. For example, with 3 entries and
        // pos 1 the flags become false, true, false.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(i == pos);
        }
        notifyDataSetChanged();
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
        TopicViewHolder viewHolder;
        // Rows are recycled: a view is inflated only when none is offered, and its holder is kept
        // in the view's tag for the next bind.
        if (convertView == null) {
            viewHolder = new TopicViewHolder();
            convertView = inflater.inflate(R.layout.item_topic_adapter, parent, false);
            viewHolder.name = (TextView) convertView.findViewById(R.id.tv_topic_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TopicViewHolder) convertView.getTag();
        }
        viewHolder.name.setText(list.get(position).getClassName());
        viewHolder.name.setSelected(list.get(position).isSelect());
        return convertView;
    }
}
