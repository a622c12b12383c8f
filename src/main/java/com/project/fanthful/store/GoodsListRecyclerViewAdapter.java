/*
 * Binds a growing list of ProListEntity items into grid cells: image, product name, English name,
 * price, discount badge, sold-out mark and pre-sale label. addData appends to the backing list and
 * clearDate empties it, each followed by a full notifyDataSetChanged, and getData exposes that
 * same list. A click on a cell is passed to the listener set through setOnItmeClickListener along
 * with the position it was bound at.
 */
package com.project.fanthful.store;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.sohu.sdk.common.toolbox.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.project.fanthful.R;
import com.project.fanthful.network.Response.GoodListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView的分类商品列表的adapter
 */
public class GoodsListRecyclerViewAdapter extends RecyclerView.Adapter<GoodsListRecyclerViewAdapter.ItemViewHolder>{

    private Context context;
    private List<GoodListResponse.DataEntity.ProListEntity> list;
    private MyRecyclerViewOnItemClickListener mListener;

    private String proListType;

    public GoodsListRecyclerViewAdapter(Context context, String productListType) {
        this.context = context;
        list = new ArrayList<>();
        this.proListType = productListType;
    }

    /**
     * Appends to the existing items; a null argument throws, and every call redraws all rows.
     */
    public void addData(List<GoodListResponse.DataEntity.ProListEntity> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the item_goods_grid layout; viewType is ignored.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // Without an image link, the item cancels a recycled holder's pending load and shows the
        // placeholder image and the plain background.
        if (TextUtils.isEmpty(list.get(position).getImgLink())){
            Glide.clear(holder.img);
            holder.img.setImageResource(R.drawable.loaded);
            holder.ll_root.setBackgroundResource(R.drawable.object_bg);
        }else {
            holder.ll_root.setBackgroundResource(R.drawable.object_bg2);
            // Loaded images skip the memory cache, use Glide's disk cache, and are set without an
            // animation, with loaded shown until the image arrives.
            Glide.with(context).load(list.get(position).getImgLink())
                    .placeholder(R.drawable.loaded)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .dontTransform()
                    .fitCenter()
                    .into(holder.img);
        }
        // The listener captures this bind's final position; since data changes here always use
        // notifyDataSetChanged, rows are rebound and the position stays current.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    mListener.onItemClick(v,position);
                }
            }
        });
        holder.productName.setText(list.get(position).getProName());
        holder.productContent.setText(list.get(position).getEnglishName());
        // product_price2 is given a strike-through with anti-aliasing and then hidden in every
        // row.
        holder.product_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.product_price2.setVisibility(View.GONE);
        // isDiscount "0" shows the pre-price. "1" shows the current price and the rounded rate,
        // e.g. "12.5" becomes "13%", and no badge when the rate is blank. A null value throws, and
        // any other value leaves price and badge as the reused holder had them.
        String discount = list.get(position).getIsDiscount();
        if (discount.equals("0")){
            holder.productPrice.setText("¥ " + list.get(position).getProPrePrice());
            holder.priceDiscount.setVisibility(View.GONE);
        }else if (discount.equals("1")){
            holder.productPrice.setText("¥ "+list.get(position).getProPrice());
            if (StringUtils.isNotBlank(list.get(position).getDiscountRate())){
                holder.priceDiscount.setVisibility(View.VISIBLE);
                if (StringUtils.isNotBlank(list.get(position).getDiscountRate())){
                    // A rate that is not a number throws NumberFormatException.
                    holder.priceDiscount.setText(Math.round(Double.parseDouble(list.get(position).getDiscountRate()))+"%");
                }
            } else {
                holder.priceDiscount.setVisibility(View.GONE);
            }
        }
        // Only 1 marks the item sold out; every other value hides the mark.
        int status = list.get(position).getIsSellOut();
        if (status == 1){
            holder.img_out.setVisibility(View.VISIBLE);
        }else{
            holder.img_out.setVisibility(View.GONE);
        }
        // Pre-sale "2" hides lastPrice and "1" shows it; other values keep the recycled holder's
        // state, and a null value throws.
        String isSale = list.get(position).getIsPreSale();
        if (isSale.equals("2")){
            holder.lastPrice.setVisibility(View.GONE);
        }else if (isSale.equals("1")){
            holder.lastPrice.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * postion is the position captured when the row was bound.
     */
    public interface MyRecyclerViewOnItemClickListener {
        void onItemClick(View view, int postion);
    }

    public void setOnItmeClickListener(MyRecyclerViewOnItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Looks each cell view up once when the holder is created, so binding does no findViewById.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder{

        ImageView img;

        TextView product_price2;
        RelativeLayout ll_root;
        TextView img_out;

        TextView productName;
        TextView productContent;
        TextView productPrice;
        TextView lastPrice;
        TextView priceDiscount;

        public ItemViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);
            img_out = (TextView) itemView.findViewById(R.id.img_out);
            productName = (TextView) itemView.findViewById(R.id.product_name);
            productContent = (TextView) itemView.findViewById(R.id.product_content);
            productPrice = (TextView) itemView.findViewById(R.id.product_price);
            product_price2 = (TextView) itemView.findViewById(R.id.product_price2);
            lastPrice = (TextView) itemView.findViewById(R.id.last_price);
            priceDiscount = (TextView) itemView.findViewById(R.id.price_discount);
            ll_root = (RelativeLayout) itemView.findViewById(R.id.ll_root);
        }
    }

    /**
     * Empties the list in place, so a list obtained from getData sees the clear.
     */
    public void clearDate() {
        if (list != null){
            list.clear();
            notifyDataSetChanged();
        }
    }
    /**
     * Returns the adapter's own list; changes made through it do not call notifyDataSetChanged.
     */
    public List<GoodListResponse.DataEntity.ProListEntity> getData(){
        return list;
    }
}
