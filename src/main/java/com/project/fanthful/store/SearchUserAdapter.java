/*
 * Adapter that renders friend entries in a ListView, in one of two modes. Search mode shows an add
 * button, and the other mode shows accept and refuse buttons. Rows are recycled through a
 * ViewHolder kept in the view tag. Each bind loads the head image with Glide, writes the name and
 * a truncated level, and wires both buttons to the registered OnClickListener. An accepted entry
 * is flagged with setSelect(true). Each later bind of that entry shows the applied label and a
 * disabled button.
 */
package com.project.fanthful.store;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.List;

public class SearchUserAdapter extends BaseAdapter {
    /**
     * Replaced, not appended to, by addData, so the adapter never shares the caller's list.
     */
    private List<FriendListResponse.DataEntity.FriendListEntity> list = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Fixed at construction, and it picks the labels and refuse-button visibility for every row.
     */
    private boolean isSearch;
    private OnClickListener listener;

    public SearchUserAdapter(Context context, boolean isSearch) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.isSearch = isSearch;
    }

    /**
     * Copies data into a new list, so later changes to the caller's list do not show until addData
     * is called again. Despite the name, the old entries are dropped.
     */
    public void addData(List<FriendListResponse.DataEntity.FriendListEntity> data) {
        list = new ArrayList<>();
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Removes the first entry equal to data; if there is none, the list is unchanged but the view
     * still refreshes.
     */
    public void removeData(FriendListResponse.DataEntity.FriendListEntity data) {
        list.remove(data);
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
        // Uses the position as the id, so ids are not stable across addData or removeData.
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        // A new row is inflated only when there is no recycled view; otherwise the holder stored
        // in its tag is reused.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_search_user, null);
            viewHolder = new ViewHolder();
            viewHolder.myHeadView = (ImageView) convertView.findViewById(R.id.myHeadView);
            viewHolder.llUsername = (LinearLayout) convertView.findViewById(R.id.ll_username);
            viewHolder.userName = (TextView) convertView.findViewById(R.id.userName);
            viewHolder.userlevel = (TextView) convertView.findViewById(R.id.userlevel);
            viewHolder.addFriend = (TextView) convertView.findViewById(R.id.addFriend);
            viewHolder.refuseFriend = (TextView) convertView.findViewById(R.id.refuseFriend);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A blank image URL cancels a recycled row's pending load and sets the default head.
        if (StringUtils.isNotBlank(list.get(i).getFriendHeadImg())) {
            Glide.with(context)
                    .load(list.get(i).getFriendHeadImg())
                    .placeholder(R.drawable.head_default)
                    .into(viewHolder.myHeadView);
        } else {
            Glide.clear(viewHolder.myHeadView);
            viewHolder.myHeadView.setImageResource(R.drawable.head_default);
        }
        viewHolder.userName.setText(list.get(i).getFriendName());
        // A level of "3.7" shows as "LV3", and a blank level shows as just "LV".
        viewHolder.userlevel.setText("LV" + getIntLevel(list.get(i).getFriendLevel()));
        if (isSearch) {
            viewHolder.addFriend.setText("添加");
            viewHolder.refuseFriend.setVisibility(View.GONE);
        } else {
            viewHolder.addFriend.setText("接受");
            viewHolder.refuseFriend.setVisibility(View.VISIBLE);
        }

        // The click handler captures the position i from bind time and indexes the current list
        // with it when clicked.
        viewHolder.addFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener a click changes nothing, neither the label nor the entry's
                // flag.
                if (listener != null) {
                    listener.onAcceptApply(list.get(i));
                    // The label changes right after the callback, before any server answer
                    // arrives. The entry keeps the state, so a rebound row shows it too.
                    list.get(i).setSelect(true);
                    viewHolder.addFriend.setText("已申请");
                    viewHolder.addFriend.setClickable(false);
                }
            }
        });
        viewHolder.refuseFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRefuseApply(list.get(i));
                    // Refusing only disables the add button; its label and the entry's flag stay
                    // as they were.
                    viewHolder.addFriend.setClickable(false);
                }
            }
        });
        // Runs after the mode labels are set, so a flagged entry's applied label wins over the add
        // or accept label.
        if (list.get(i).isSelect()) {
            viewHolder.addFriend.setText("已申请");
            viewHolder.addFriend.setClickable(false);
        }
        return convertView;
    }

    /**
     * The fragment in this package uses only onAcceptApply; its onRefuseApply is empty.
     */
    public interface OnClickListener {
        void onAcceptApply(FriendListResponse.DataEntity.FriendListEntity friendListEntity);

        void onRefuseApply(FriendListResponse.DataEntity.FriendListEntity friendListEntity);
    }

    /**
     * A single listener at a time; a later call replaces the earlier one.
     */
    public void setOnAccepteApplyClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder {
        ImageView myHeadView;
        LinearLayout llUsername;
        TextView userName;
        TextView userlevel;
        TextView addFriend;
        TextView refuseFriend;
    }

    /**
     * Truncates a numeric string toward zero, for example "2.9" gives "2". A blank level gives "".
     * Throws NumberFormatException for non-numeric text.
     */
    private String getIntLevel(String level) {
        if (StringUtils.isBlank(level)) {
            return "";
        }
        Float aFloat = Float.parseFloat(level);
        return aFloat.intValue() + "";
    }
}
