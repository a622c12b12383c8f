/*
 * Base grid adapter shared by the two card-grid subclasses. It keeps its own list, which addData
 * refills. For each cell, getView asks the subclass's verifyImg for an image address, loads it
 * with Glide, and falls back to the default card drawable when the address is blank.
 */
package com.project.fanthful.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.sohu.sdk.common.toolbox.StringUtils;
import com.bumptech.glide.Glide;
import com.project.fanthful.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 正品证的格子：侧边栏中我装备的（UserCardGridAdapter）和好友列表中好友装备的（FriendCardGridAdapter）
 */
abstract class CardGridAdapter<T> extends BaseAdapter {
    /**
     * Owned by the adapter: addData copies entries in, so later changes to the caller's list do
     * not reach the grid.
     */
    private List<T> list = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private Context context;

    CardGridAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * 替换原有数据（侧边栏每次关闭都会重新设置）
     */
    public void addData(List<T> data) {
        // Passing null empties the grid instead of failing.
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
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
        // Ids are just positions, so they are not stable across addData calls.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Recycled cells are reused as they are. That is safe because every branch below
            // overwrites the image.
            view = layoutInflater.inflate(R.layout.item_card_grid_adapter, null);
        }
        ImageView img = (ImageView) view.findViewById(R.id.img_verify);
        // The subclass hook supplies the address; it may return null or blank.
        String url = verifyImg(list.get(i));
        if (StringUtils.isNotBlank(url)) {
            Glide.with(context).load(url).placeholder(R.drawable.card_default).into(img);
        } else {
            // Setting the default explicitly clears any image a recycled cell still shows from
            // another item.
            img.setImageResource(R.drawable.card_default);
        }
        return view;
    }

    /**
     * 正品证图片的地址
     */
    protected abstract String verifyImg(T item);
}
