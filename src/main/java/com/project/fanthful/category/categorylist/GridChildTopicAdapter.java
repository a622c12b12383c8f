/*
 * Feeds a grid of topic tiles, each showing only an image with the same update-count badge, in a
 * row fixed at 70dp high. Cells are recycled through a holder in the view's tag. Each bind reloads
 * the image, resets the badge and replaces the click listener. The constructor records the click
 * type, a topic class id and an optional classification list, and derives a width from the screen
 * width. Clicks route on the type string: "1" opens the category goods list with separate extras,
 * and "2" opens the object goods list with the bean itself.
 */
package com.project.fanthful.category.categorylist;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.project.fanthful.R;
import com.project.fanthful.network.Response.BigCategoryResponse;
import com.project.fanthful.network.Response.SmallCategoryResponse;
import com.project.fanthful.store.CategoryGoodListActivity;
import com.project.fanthful.store.ObjectGoodsListActivity;
import com.squareup.picasso.Picasso;

import torvebex.md.com.mylibrary.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class GridChildTopicAdapter extends BaseAdapter {

    /**
     * Set once in the constructor from getViewWidth and not recomputed afterwards.
     */
    int viewWidth =0;

    class GridChildTopicViewHolder {
        BGABadgeImageView imgView;
        LinearLayout linearLayout;
    }

    private Activity activity;
    private LayoutInflater inflater;
    private List<SmallCategoryResponse.DataEntity.SubListEntiry.ThemeTypeSonListBean.ThemeTypeListBean> list;
    private String type;
    String topicClassId;
    /**
     * Optional; attached to the click intent only for type "2", and only when not null.
     */
    ArrayList<BigCategoryResponse.DataEntity.ClassificationListEntity> classificationListEntityList;

    public GridChildTopicAdapter(String type, String topicClassId, Activity activity, List<SmallCategoryResponse.DataEntity.SubListEntiry.ThemeTypeSonListBean.ThemeTypeListBean> entityList,ArrayList<BigCategoryResponse.DataEntity.ClassificationListEntity> classificationListEntityList) {
        this.type = type;
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();
        this.list = entityList;
        // getViewWidth reads the activity field, so this call must stay after that field is
        // assigned above.
        viewWidth= getViewWidth();
        this.topicClassId = topicClassId;
        this.classificationListEntityList = classificationListEntityList;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final GridChildTopicViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new GridChildTopicViewHolder();
            convertView = inflater.inflate(R.layout.item_child_topic, null);
            viewHolder.imgView = (BGABadgeImageView) convertView.findViewById(R.id.img);
            viewHolder.linearLayout = (LinearLayout) convertView.findViewById(R.id.ll_layout);
            // The row size is set in code because inflating with a null parent drops the XML
            // root's layout params; the height is 70dp converted to pixels for the current screen.
            viewHolder.linearLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(activity,70)));
            // The image fills the whole 70dp row in both directions.
            viewHolder.imgView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GridChildTopicViewHolder) convertView.getTag();
        }
        Picasso.with(activity).load(list.get(position).getUrl()).into(viewHolder.imgView);
        // The badge appears only for a non-empty count other than "0"; null, "" and "0" hide it.
        if (!TextUtils.isEmpty(list.get(position).getUpdateNum()) && !list.get(position).getUpdateNum().equals("0")) {
            viewHolder.imgView.showTextBadge(list.get(position).getUpdateNum());
            viewHolder.imgView.getBadgeViewHelper().setBadgeBgColorInt(activity.getResources().getColor(R.color.color_badgebg));
        } else {
            // A recycled cell may still show the previous item's badge, so the else branch must
            // hide it.
            viewHolder.imgView.hiddenBadge();
        }
        // The listener is rebound on every call so that its captured position belongs to the item
        // currently in this cell.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty type, or any value other than "1" and "2", leaves the click
                // without effect.
                if (!TextUtils.isEmpty(type)) {
                    if (type.equals("1")) {
                        // Type "1" sends title, pid, classid and type as separate extras; the
                        // classification list is not added on this path.
                        Intent intent = new Intent(activity, CategoryGoodListActivity.class);
                        intent.putExtra("title", list.get(position).getClassName());
                        intent.putExtra("pid", list.get(position).getPid());
                        intent.putExtra("classid", list.get(position).getClassID());
                        intent.putExtra("type", type);
                        activity.startActivity(intent);
                    } else if (type.equals("2")) {
                        Intent intent = new Intent(activity, ObjectGoodsListActivity.class);
                        intent.putExtra("SubListEntity", list.get(position));
                        if (classificationListEntityList!=null){
                            intent.putExtra("classificationListEntityList", classificationListEntityList);
                        }
                        activity.startActivity(intent);
                    }
                }
            }
        });
        return convertView;
    }

    private int getViewWidth() {
        // The result depends on the screen width at construction time, in pixels.
        int screenWidth = DisplayUtil.getDisplayWidthPixels(activity);
        int listWidth = (int) (screenWidth * 0.7297297f);
        // Integer division floors the result. For example, a 1080px screen gives listWidth = (int)
        // 788.1 = 788, and if 16dp converts to 48px, the result is (788 - 48) / 3 = 246.
        return (listWidth - DisplayUtil.dip2px(activity, 16.0f)) / 3;
    }
}
