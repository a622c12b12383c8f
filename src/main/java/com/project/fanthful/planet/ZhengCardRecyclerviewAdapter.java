/*
 * Binds a list of card entries to RecyclerView rows, each showing an image and a name, and
 * forwards row clicks to an optional listener with the row position. The adapter keeps the
 * caller's list by reference, so changes to that list show after a notify call.
 */
package com.project.fanthful.planet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.sohu.sdk.common.toolbox.StringUtils;
import com.bumptech.glide.Glide;
import com.project.fanthful.R;
import com.project.fanthful.model.requestmodel.UserInfoResponse;

import java.util.List;

/**
 * 我的页面横向滑动的正品证：图片和名称，点击回调位置
 */
public class ZhengCardRecyclerviewAdapter extends RecyclerView.Adapter<ZhengCardRecyclerviewAdapter.ItemViewHolder> {
    private List<UserInfoResponse.DataEntity.CardListEntity> list;
    private Context context;
    private MyRecyclerViewOnItemClickListener mListener;

    public ZhengCardRecyclerviewAdapter(Context context, List<UserInfoResponse.DataEntity.CardListEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zheng_card_recyclerview_adapter, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // A recycled holder may still show a previous card's image, so the blank case sets the
        // default image explicitly instead of leaving the view untouched.
        if (StringUtils.isNotBlank(list.get(position).getCardImg())) {
            Glide.with(context).load(list.get(position).getCardImg()).placeholder(R.drawable.card_default).into(holder.img);
        } else {
            holder.img.setImageResource(R.drawable.card_default);
        }
        holder.name.setText(list.get(position).getCardName());
        // The listener is read at click time, so one set after binding still receives clicks. The
        // position is the value from this bind and isn't refreshed until the row is bound again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list throws here, so the list must be assigned before the RecyclerView asks for a
        // count.
        return list.size();
    }

    public void setOnItmeClickListener(MyRecyclerViewOnItemClickListener listener) {
        this.mListener = listener;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;

        public ItemViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img_zheng_card);
            name = (TextView) itemView.findViewById(R.id.tv_zheng_card_name);
        }
    }

    public interface MyRecyclerViewOnItemClickListener {
        void onItemClick(View view, int pos);
    }
}
