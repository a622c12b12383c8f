/*
 * Adapts a growing list of verify-card entries to a RecyclerView. addData appends and refreshes.
 * Binding shows each entry's image, its selection overlay and its compose marker. A row click
 * forwards the bound position to the registered listener. getListData exposes the live list, so
 * callers can change entries such as their selection flag and then notify the adapter.
 */
package com.project.fanthful.planet;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.sohu.sdk.common.toolbox.StringUtils;
import com.bumptech.glide.Glide;
import com.project.fanthful.R;
import com.project.fanthful.network.Response.FriendCenterResponse;

import java.util.ArrayList;
import java.util.List;

public class PersonalZhengCardRecyclerviewAdapter extends RecyclerView.Adapter<PersonalZhengCardRecyclerviewAdapter.ItemViewHolder> {
    /**
     * Starts empty and is never reassigned, so getItemCount is safe before any data arrives.
     */
    private List<FriendCenterResponse.DataEntity.VerifyListEntity> list = new ArrayList<>();
    private Context context;
    private MyRecyclerViewOnItemClickListener mListener;

    public PersonalZhengCardRecyclerviewAdapter(Context context) {
        this.context = context;
    }

    public void addData(List<FriendCenterResponse.DataEntity.VerifyListEntity> data) {
        // Appends rather than replaces; call clearData first to reload from scratch.
        list.addAll(data);
        notifyDataSetChanged();
    }
    /**
     * Only empties the list. The next addData's notifyDataSetChanged refreshes the view.
     */
    public void clearData() {
        if (list != null) {
            list.clear();
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zheng_card_personal, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PersonalZhengCardRecyclerviewAdapter.ItemViewHolder holder, final int position) {
        if (StringUtils.isNotBlank(list.get(position).getVerifyImg())) {
            Glide.with(context).load(list.get(position).getVerifyImg()).placeholder(R.drawable.home_theme_banner).into(holder.img);
        } else {
            holder.img.setImageResource(R.drawable.home_theme_banner);
        }
        // Both the background overlay and the status icon follow the entry's select flag together.
        // INVISIBLE keeps their space in the layout.
        if (list.get(position).isSelect()) {
            holder.card_img_bg.setVisibility(View.VISIBLE);
            holder.select_status.setVisibility(View.VISIBLE);
        } else {
            holder.card_img_bg.setVisibility(View.INVISIBLE);
            holder.select_status.setVisibility(View.INVISIBLE);
        }
        // The listener captures the position at bind time and looks up mListener at click time, so
        // it can be registered after binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, position);
                }
            }
        });
        // Only the exact string "1" hides the marker. A blank, null or any other value shows it.
        if (StringUtils.isNotBlank(list.get(position).getIsCompose()) && list.get(position).getIsCompose().equals("1"))
            holder.card_img_bg_no.setVisibility(View.GONE);
        else
            holder.card_img_bg_no.setVisibility(View.VISIBLE);


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItmeClickListener(MyRecyclerViewOnItemClickListener listener) {
        this.mListener = listener;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        ImageView card_img_bg;
        ImageView select_status;
        /**
         * Held as a plain View because only its visibility is changed.
         */
        View card_img_bg_no;

        public ItemViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.card_img);
            card_img_bg = (ImageView) itemView.findViewById(R.id.card_img_bg);
            select_status = (ImageView) itemView.findViewById(R.id.select_status);
            card_img_bg_no = itemView.findViewById(R.id.card_img_bg_no);
        }
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<FriendCenterResponse.DataEntity.VerifyListEntity> getListData() {
        return list;
    }

    public interface MyRecyclerViewOnItemClickListener {
        void onItemClick(View view, int position);
    }
}
