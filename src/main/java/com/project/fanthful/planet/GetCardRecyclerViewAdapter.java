/*
 * Binds the received-card image into the activity's horizontal RecyclerView. getItemCount is fixed
 * at 1, so only position 0 is ever bound, whatever the list size. For example, a list of three
 * cards still shows just the first one.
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
import com.project.fanthful.network.Response.HomeResponse;

import java.util.List;

public class GetCardRecyclerViewAdapter extends RecyclerView.Adapter<GetCardRecyclerViewAdapter.ItemViewHolder> {
    private List<HomeResponse.DataEntity.ReceivedListEntity.NewCardListEntity> list;
    private Context context;
    /**
     * Only stored, by setOnItmeClickListener.
     */
    private MyRecyclerViewOnItemClickListener mListener;

    public GetCardRecyclerViewAdapter(Context context, List<HomeResponse.DataEntity.ReceivedListEntity.NewCardListEntity> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder = new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_grid_card2, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final GetCardRecyclerViewAdapter.ItemViewHolder holder, int position) {
        // Position 0 is always requested, so an empty or null list returns here and leaves the
        // holder's default image.
        if (list == null || list.size() == 0) return;
        if (list.get(position) == null) return;
        // A blank URL skips Glide and uses the same drawable that Glide shows as its placeholder.
        if (StringUtils.isNotBlank(list.get(position).getCardImg())) {
            Glide.with(context).load(list.get(position).getCardImg())
                    .placeholder(R.drawable.home_theme_banner).into(holder.img);
        } else {
            holder.img.setImageResource(R.drawable.home_theme_banner);
        }
        // The count badge is hidden on every bound item.
        holder.card_count.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        //现在做的是只能得到一张卡片0-0
        return 1;
    }

    public void setOnItmeClickListener(MyRecyclerViewOnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Caches the image view and the badge view so binding doesn't search the layout each time.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        ImageView card_count;

        public ItemViewHolder(View itemView) {
            super(itemView);
            card_count = (ImageView) itemView.findViewById(R.id.card_count);
            img = (ImageView) itemView.findViewById(R.id.card_img);
        }
    }

    public interface MyRecyclerViewOnItemClickListener {
        void onItemClick(View view, int position);
    }
}
