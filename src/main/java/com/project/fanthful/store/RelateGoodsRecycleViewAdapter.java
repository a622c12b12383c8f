/*
 * Feeds a RecyclerView with related-product cells built from item_goods_grid. It keeps one growing
 * list: addData appends a page and redraws everything, and clearDate empties the list before a
 * reload. Each bind fills in the image or a placeholder, the names, the price and discount badge
 * by the item's flags, and a sold-out label. Taps go to the registered listener with the bound
 * position, and the caller uses getData to look up the item.
 */
package com.project.fanthful.store;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.sohu.sdk.common.toolbox.StringUtils;
import com.bumptech.glide.Glide;
import com.project.fanthful.R;
import com.project.fanthful.network.Response.RelateGoodsListResponse;

import java.util.ArrayList;
import java.util.List;

public class RelateGoodsRecycleViewAdapter extends RecyclerView.Adapter<RelateGoodsRecycleViewAdapter.ItemViewHolder> {
    private Context context;
    private List<RelateGoodsListResponse.DataEntity.ProListEntity> list;
    private MyRecyclerViewOnItemClickListener mListener;

    private String proListType;

    public RelateGoodsRecycleViewAdapter(Context context, String proListType) {
        this.context = context;
        list = new ArrayList<>();
        this.proListType = proListType;
    }

    /**
     * Appends rather than replaces, so pages pile up until clearDate is called; the argument must
     * be non-null for addAll.
     */
    public void addData(List<RelateGoodsListResponse.DataEntity.ProListEntity> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        // Both branches set the background, so a recycled cell never keeps the previous item's
        // look; only the first image URL is shown.
        if (list.get(position).getImgLink() != null && list.get(position).getImgLink().size() > 0) {
            Glide.with(context).load(list.get(position).getImgLink().get(0).getUrl()).into(holder.img);
            holder.ll_root.setBackgroundResource(R.drawable.object_bg2);
        } else {
            holder.ll_root.setBackgroundResource(R.drawable.object_bg);
            Glide.with(context).load(R.drawable.loaded).into(holder.img);
        }
        // The listener is read at click time, so one registered after binding is still called; the
        // position is the one captured at bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, position);
                }
            }
        });
        holder.productName.setText(list.get(position).getProName());
        holder.productContent.setText(list.get(position).getEnglishName());
        // The strike-through is set, but the view is hidden on every bind.
        holder.product_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.product_price2.setVisibility(View.GONE);
        // The flag must be non-null; "2" hides lastPrice, "1" shows it, and other values keep
        // whatever a recycled cell had.
        String isSale = list.get(position).getIsPreSale();
        if (isSale.equals("2")){
            holder.lastPrice.setVisibility(View.GONE);
        }else if (isSale.equals("1")){
            holder.lastPrice.setVisibility(View.VISIBLE);
        }
        /**
         * 是否优惠 0 未优惠 1 优惠
         */
        String discount = list.get(position).getIsDiscount();
        // "0" shows getProPrePrice without a badge. "1" shows getProPrice and a rounded rate, e.g.
        // "85.6" becomes "86%", and no badge when the rate is blank. Any other value leaves the
        // recycled text unchanged.
        if (discount.equals("0")) {
            holder.priceDiscount.setVisibility(View.GONE);
            holder.productPrice.setText("¥ " + list.get(position).getProPrePrice());
        } else if (discount.equals("1")) {
            holder.productPrice.setText("¥ " + list.get(position).getProPrice());
            if (StringUtils.isNotBlank(list.get(position).getDiscountRate())) {
                holder.priceDiscount.setVisibility(View.VISIBLE);
                if (StringUtils.isNotBlank(list.get(position).getDiscountRate()))
                    holder.priceDiscount.setText(Math.round(Double.parseDouble(list.get(position).getDiscountRate())) + "%");
            } else {
                holder.priceDiscount.setVisibility(View.GONE);
            }
        }
        // A value of 1 shows the sold-out label and any other value hides it.
        if (list.get(position).getIsSellOut() == 1) {
            holder.img_out.setVisibility(View.VISIBLE);
        } else {
            holder.img_out.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItmeClickListener(MyRecyclerViewOnItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Does not notify the view; the following addData call in RelateProListActivity triggers the
     * redraw.
     */
    public void clearDate() {
        if (list != null) {
            list.clear();
        }
    }

    /**
     * Returns the live list, so the activity's click handler indexes the same items the grid
     * shows.
     */
    public List<RelateGoodsListResponse.DataEntity.ProListEntity> getData() {
        return list;
    }


    /**
     * Looks up each child view once per inflated cell so binds do not search the layout again.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout ll_root;
        ImageView img;
        TextView productName;
        TextView productContent;
        TextView product_price2;
        TextView productPrice;
        TextView img_out;
        TextView lastPrice;
        TextView priceDiscount;

        public ItemViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);
            productName = (TextView) itemView.findViewById(R.id.product_name);
            img_out = (TextView) itemView.findViewById(R.id.img_out);
            productContent = (TextView) itemView.findViewById(R.id.product_content);
            product_price2 = (TextView) itemView.findViewById(R.id.product_price2);
            productPrice = (TextView) itemView.findViewById(R.id.product_price);
            lastPrice = (TextView) itemView.findViewById(R.id.last_price);
            ll_root = (RelativeLayout) itemView.findViewById(R.id.ll_root);
            priceDiscount = (TextView) itemView.findViewById(R.id.price_discount);
        }
    }


    public interface MyRecyclerViewOnItemClickListener {
        void onItemClick(View view, int position);
    }

}
