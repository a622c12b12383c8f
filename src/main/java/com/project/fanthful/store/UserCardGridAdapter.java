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
import com.project.fanthful.network.Response.FriendListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 侧边栏中我装备的正品证
 */
public class UserCardGridAdapter extends BaseAdapter {
    private List<FriendListResponse.DataEntity.MyInfoEntity.EquipVerifyListEntity> list = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private Context context;

    public UserCardGridAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * 侧边栏每次关闭都会重新设置，所以替换原有数据
     */
    public void addData(List<FriendListResponse.DataEntity.MyInfoEntity.EquipVerifyListEntity> data) {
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_user_card_grid_adapter, null);
        }
        ImageView img = (ImageView) view.findViewById(R.id.img_verify);
        if (StringUtils.isNotBlank(list.get(i).getVerifyImg())) {
            Glide.with(context).load(list.get(i).getVerifyImg()).placeholder(R.drawable.card_default).into(img);
        } else {
            img.setImageResource(R.drawable.card_default);
        }
        return view;
    }
}
