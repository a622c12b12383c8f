/*
 * Feeds a grid of child categories in which each cell shows the item's image, loaded with Picasso,
 * an optional text badge with its update count, and its class name. getView reuses cells through a
 * holder kept in the view's tag. On every call it rebinds the image, badge, title and click
 * listener. A click opens a goods list whose target screen and extras depend on the type string
 * given to the constructor.
 */
package com.project.fanthful.category.categorylist;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.project.fanthful.R;
import com.project.fanthful.network.Response.BigCategoryResponse;
import com.project.fanthful.network.Response.SmallCategoryResponse;
import com.project.fanthful.store.CategoryGoodListActivity;
import com.project.fanthful.store.ObjectGoodsListActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

//子分类slv adapter
public class GridChildCategoryAdapter extends BaseAdapter {

    /**
     * Optional; forwarded to the next screen only on type "1" clicks, and only when not null.
     */
    ArrayList<BigCategoryResponse.DataEntity.ClassificationListEntity> classificationListEntityList;

    class GridChildCategoryViewHolder {
        BGABadgeImageView imgView;
        TextView title;
    }

    private Activity activity;
    private LayoutInflater inflater;
    private List<SmallCategoryResponse.DataEntity.SubListEntiry.ThemeTypeSonListBean.ThemeTypeListBean> list;
    private String type;

    /**
     * The list reference is kept as given, so later changes to it show after notifyDataSetChanged;
     * it must not be null, because getCount calls size on it.
     */
    public GridChildCategoryAdapter(String type, Activity activity, List<SmallCategoryResponse.DataEntity.SubListEntiry.ThemeTypeSonListBean.ThemeTypeListBean> entityList, ArrayList<BigCategoryResponse.DataEntity.ClassificationListEntity> classificationListEntityList) {
        this.type = type;
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();
        this.list = entityList;
        this.classificationListEntityList = classificationListEntityList;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than the list element; item data is read from the list
        // directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final GridChildCategoryViewHolder viewHolder;
        // A null convertView means there is no recycled cell to reuse; otherwise the holder in the
        // tag avoids repeating the findViewById lookups.
        if (convertView == null) {
            viewHolder = new GridChildCategoryViewHolder();
            // With a null parent, the XML root's layout size attributes are not applied, so the
            // grid gives the cell its default layout params.
            convertView = inflater.inflate(R.layout.item_child_topic_grid, null);
            viewHolder.imgView = (BGABadgeImageView) convertView.findViewById(R.id.img);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GridChildCategoryViewHolder) convertView.getTag();
        }
        Picasso.with(activity).load(list.get(position).getUrl()).into(viewHolder.imgView);
        if (!TextUtils.isEmpty(list.get(position).getUpdateNum()) && !list.get(position).getUpdateNum().equals("0")) {
            viewHolder.imgView.showTextBadge(list.get(position).getUpdateNum());
            viewHolder.imgView.getBadgeViewHelper().setBadgeBgColorInt(activity.getResources().getColor(R.color.color_badgebg));
        } else {
            // A recycled cell may still carry the previous item's badge, so it has to be hidden
            // explicitly.
            viewHolder.imgView.hiddenBadge();
        }
        viewHolder.title.setText(list.get(position).getClassName());
        // The listener is replaced on each bind so that its captured position matches the item now
        // shown in this cell.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty type, or any value other than "1" and "2", makes the click do
                // nothing.
                if (!TextUtils.isEmpty(type)) {
                    if (type.equals("1")) {
                        Intent intent = new Intent(activity, CategoryGoodListActivity.class);
                        intent.putExtra("title", list.get(position).getClassName());
                        intent.putExtra("pid", list.get(position).getPid());
                        intent.putExtra("classid", list.get(position).getClassID());
                        intent.putExtra("type", type);
                        if (classificationListEntityList != null) {
                            intent.putExtra("classificationListEntityList", classificationListEntityList);
                        }
                        activity.startActivity(intent);
                    } else if (type.equals("2")) {
                        Intent intent = new Intent(activity, ObjectGoodsListActivity.class);
                        // The bean itself is passed, so the target screen reads its fields from it
                        // instead of from separate extras.
                        intent.putExtra("SubListEntity", list.get(position));
                        activity.startActivity(intent);
                    }
                }
            }
        });
        return convertView;
    }
}
