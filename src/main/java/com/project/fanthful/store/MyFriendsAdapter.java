/*
 * List adapter for friend rows: addData appends friend entries and refreshes the list. getView
 * fills a new or recycled row with the avatar, name, level, two counts and a nested grid of the
 * friend's verification cards. Tapping a row opens FriendPersonalActivity with that friend's id in
 * the "friendId" extra. Row views are cached in a ViewHolder stored in the view's tag.
 */
package com.project.fanthful.store;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.sohu.sdk.common.toolbox.StringUtils;
import com.bumptech.glide.Glide;
import com.project.fanthful.R;
import com.project.fanthful.network.Response.FriendListResponse;
import com.project.fanthful.planet.FriendPersonalActivity;

import torvebex.md.com.mylibrary.views.scroView.NoScroolGridView;

import java.util.ArrayList;
import java.util.List;

public class MyFriendsAdapter extends BaseAdapter {
    private List<FriendListResponse.DataEntity.FriendListEntity> list = new ArrayList<>();
    private LayoutInflater layoutInflater;

    public MyFriendsAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    private Context context;

    /**
     * Appends rather than replaces, so passing the same friends twice lists them twice; a null
     * list makes addAll throw NullPointerException.
     */
    public void addData(List<FriendListResponse.DataEntity.FriendListEntity> data) {
        list.addAll(data);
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
        // The position doubles as the id, so an entry's id changes when entries before it change.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A null view means there is no recycled row; the holder is built once per inflated row
        // and read back from the tag on reuse.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_friends, null);
            viewHolder = new ViewHolder();
            viewHolder.myHeadView = (ImageView) view.findViewById(R.id.myHeadView);
            viewHolder.llUsername = (LinearLayout) view.findViewById(R.id.ll_username);
            viewHolder.userName = (TextView) view.findViewById(R.id.userName);
            viewHolder.userlevel = (TextView) view.findViewById(R.id.userlevel);
            viewHolder.countZheng = (TextView) view.findViewById(R.id.count_zheng);
            viewHolder.countCards = (TextView) view.findViewById(R.id.count_cards);
            viewHolder.userCards = (NoScroolGridView) view.findViewById(R.id.userCards);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        //初始化用户图片 名字 等级 正品证数量 和正品证
        FriendCardGridAdapter userCardGridAdapter = new FriendCardGridAdapter(context);
        viewHolder.userCards.setAdapter(userCardGridAdapter);
        if (StringUtils.isNotBlank(list.get(i).getFriendHeadImg())) {
            Glide.with(context).load(list.get(i).getFriendHeadImg()).placeholder(R.drawable.head_default).into(viewHolder.myHeadView);
        } else {
            viewHolder.myHeadView.setImageResource(R.drawable.head_default);
        }
        viewHolder.userName.setText(list.get(i).getFriendName());
        viewHolder.userlevel.setText("LV" + getIntLevel(list.get(i).getFriendLevel()));
        // Fills the count_zheng and count_cards format strings with the friend's equipment and
        // card counts.
        viewHolder.countZheng.setText(String.format(context.getString(R.string.count_zheng), list.get(i).getEquipCount()));
        viewHolder.countCards.setText(String.format(context.getString(R.string.count_cards), list.get(i).getCardCount()));


        userCardGridAdapter.addData(list.get(i).getEquipVerifyList());

        // The listener is replaced on every bind and reads list.get(i) at click time.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FriendPersonalActivity.class);
                intent.putExtra("friendId", list.get(i).getFriendId());
                context.startActivity(intent);

            }
        });

        return view;
    }

    /**
     * Truncates a level, so "3.9" gives "3". As in LeftMenuFragment, a blank level gives "", and the
     * label then reads just "LV".
     */
    private String getIntLevel(String level) {
        if (StringUtils.isBlank(level)) {
            return "";
        }
        Float aFloat = Float.parseFloat(level);
        return aFloat.intValue() + "";
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    class ViewHolder {
        ImageView myHeadView;
        LinearLayout llUsername;
        TextView userName;
        TextView userlevel;
        TextView countZheng;
        TextView countCards;
        NoScroolGridView userCards;
    }
}
