/*
 * Dialog listing friends, where each entity's select flag is the selection state. A row tap clears
 * every flag and sets the tapped one. The adapter redraws rows from those flags. OK looks for the
 * first flagged friend: it closes the dialog and passes that friend's id to the listener. If none
 * is flagged it shows a toast and the dialog stays open.
 */
package com.project.fanthful.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.project.fanthful.R;
import com.project.fanthful.network.Response.FriendListResponse;
import com.project.fanthful.store.onOkClickListener;
import com.project.fanthful.utils.ToastUtils;

import java.util.List;

/**
 * 选择好友的对话框：列出好友，点一行选中该好友（单选）；确定时关闭对话框，把选中好友的 id 交给 onOkClickListener。
 */
public class SelectFriendDialog extends Dialog {

    /**
     * Held by reference, not copied: select flags are written into the caller's entities and
     * remain after the dialog closes. If the caller passes a list with a friend already flagged,
     * OK picks that friend without a tap.
     */
    private final List<FriendListResponse.DataEntity.FriendListEntity> list;

    /**
     * @param title 标题，为 null 时用默认标题
     */
    public SelectFriendDialog(final Context context, String title, final onOkClickListener listener,
                              final List<FriendListResponse.DataEntity.FriendListEntity> list) {
        super(context, R.style.CustomDialog);
        this.list = list;
        setContentView(R.layout.select_friend_dialog);
        // Null or empty keeps whatever title the layout defines.
        if (!TextUtils.isEmpty(title)) {
            ((TextView) findViewById(R.id.select_friend_title)).setText(title);
        }
        ListView listView = (ListView) findViewById(R.id.select_friend_list);
        // Reads the same list as the listeners, so flag changes show after notifyDataSetChanged.
        final FriendAdapter adapter = new FriendAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing all flags first enforces single choice.
                for (FriendListResponse.DataEntity.FriendListEntity friend : list) {
                    friend.setSelect(false);
                }
                list.get(position).setSelect(true);
                // Forces getView to rerun so each row's selected state matches its flag.
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.select_friend_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; any flag set stays on the caller's entities.
                dismiss();
            }
        });
        findViewById(R.id.select_friend_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first flagged friend wins; the tap handler keeps at most one flag set
                // anyway.
                for (FriendListResponse.DataEntity.FriendListEntity friend : list) {
                    if (friend.isSelect()) {
                        // The dialog closes before the callback, so the listener can show new UI.
                        dismiss();
                        listener.onclickOk(friend.getFriendId());
                        return;
                    }
                }
                // Nothing selected: toast and leave the dialog open.
                ToastUtils.showShort(R.string.select_friend_none);
            }
        });
    }

    /**
     * Inner class so it shares the dialog's list and reads flags straight from it.
     */
    private class FriendAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public FriendListResponse.DataEntity.FriendListEntity getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflating against parent without attaching gives the row proper list layout
                // params.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_select_friend_dialog, parent, false);
            }
            FriendListResponse.DataEntity.FriendListEntity friend = getItem(position);
            ((TextView) convertView.findViewById(R.id.select_friend_name)).setText(friend.getFriendName());
            ImageView head = (ImageView) convertView.findViewById(R.id.select_friend_head);
            // An empty head address shows the default avatar with no Glide request.
            if (TextUtils.isEmpty(friend.getFriendHeadImg())) {
                head.setImageResource(R.drawable.head_default);
            } else {
                Glide.with(getContext()).load(friend.getFriendHeadImg()).placeholder(R.drawable.head_default).into(head);
            }
            // A recycled row reused for another friend always gets that friend's state.
            convertView.setSelected(friend.isSelect());
            return convertView;
        }
    }
}
