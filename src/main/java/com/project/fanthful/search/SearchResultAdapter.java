/*
 * Binds product search results to square grid cells. Each row shows one product's image, names,
 * price, discount and sale badges, and a tap opens GoodsDetailActivity with that product's id. The
 * adapter keeps the list passed to its constructor as the same object, so the owner adds or clears
 * items and then calls notifyDataSetChanged. The cell size is computed once in the constructor,
 * and one LayoutParams object is applied to every row.
 */
package com.project.fanthful.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.sohu.sdk.common.toolbox.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.project.fanthful.R;
import com.project.fanthful.network.Response.SearchResponse;
import com.project.fanthful.store.GoodsDetailActivity;

import torvebex.md.com.mylibrary.utils.DisplayUtil;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {

    private LayoutInflater layoutInflater;
    private List<SearchResponse.DataEntity.ProListEntity> list;
    private Context context;
    /**
     * Side length of each square cell, in pixels.
     */
    int height;
    LinearLayout.LayoutParams layoutParams;
    /**
     * The cell side is half of the screen width minus 40dp. Example: a screen 1080px wide at 3px
     * per dp gives (1080 - 120) / 2 = 480px, with 5dp margins on the left and right.
     */
    public SearchResultAdapter(Context context, List<SearchResponse.DataEntity.ProListEntity> list) {
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
        this.context=context;
        //让item宽高一样大
        height=(DisplayUtil.getDisplayWidthPixels(context)-DisplayUtil.dip2px(context,40))/2;

        Log.e("SearchResultAdapter",""+height);
        layoutParams= new LinearLayout.LayoutParams(height,height);
        layoutParams.setMargins(DisplayUtil.dip2px(context,5), 0,DisplayUtil.dip2px(context,5), 0);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_goods_grid, null, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Every row root gets the shared square params from the constructor.
        holder.ll_root.setLayoutParams(layoutParams);
        final SearchResponse.DataEntity.ProListEntity entity = list.get(position);
        // With no image link, the placeholder drawable and object_bg are shown. With a link, Glide
        // loads it fit-centered, showing the placeholder while loading, caching on disk but not in
        // memory, without animation or transform, and object_bg2 is used.
        if (TextUtils.isEmpty(entity.getImgLink())) {
            // Cancels a load still pending for the product this row showed before.
            Glide.clear(holder.img);
            holder.img.setImageResource(R.drawable.loaded);
            holder.ll_root.setBackgroundResource(R.drawable.object_bg);
        } else {
            Glide.with(context).load(entity.getImgLink()).placeholder(R.drawable.loaded).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().dontTransform().fitCenter().into(holder.img);
            holder.ll_root.setBackgroundResource(R.drawable.object_bg2);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("productId", entity.getProductId());
                context.startActivity(intent);

            }
        });
        holder.productName.setText(entity.getProName());
        holder.productContent.setText(entity.getEnglishName());
        //划掉原价
        holder.product_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                | Paint.ANTI_ALIAS_FLAG);

        // The struck-through second price is styled and then hidden on every bind.
        holder.product_price2.setVisibility(View.GONE);
        String discount = entity.getIsDiscount();
        // isDiscount "0" shows the pre price and hides the badge. "1" shows the current price,
        // plus a rounded percentage badge when a rate is given. Any other value leaves both views
        // as they were.
        if (discount.equals("0")) {
            holder.productPrice.setText("¥ " + entity.getProPrePrice());
            holder.priceDiscount.setVisibility(View.GONE);
        } else if (discount.equals("1")) {
            holder.productPrice.setText("¥ " + entity.getProPrice());
            if (StringUtils.isNotBlank(entity.getDiscountRate())) {
                holder.priceDiscount.setVisibility(View.VISIBLE);
                if (StringUtils.isNotBlank(entity.getDiscountRate())) {
                    // Example: a rate of "12.6" rounds to 13 and shows as "13%".
                    holder.priceDiscount.setText(Math.round(Double.parseDouble(entity.getDiscountRate())) + "%");
                }
            } else {
                holder.priceDiscount.setVisibility(View.GONE);
            }
        }

        int isSellOut = list.get(position).getIsSellOut();
        // The sold-out overlay is shown only when isSellOut is 1.
        if (isSellOut == 1) {
            holder.img_out.setVisibility(View.VISIBLE);
        } else {
            holder.img_out.setVisibility(View.GONE);
        }

        String isSale=list.get(position).getIsPreSale();
        // isPreSale "2" hides lastPrice and "1" shows it; any other value leaves it unchanged.
        if(isSale.equals("2")){
            holder.lastPrice.setVisibility(View.GONE);
        }else if(isSale.equals("1")){
            holder.lastPrice.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        // Counts the shared list, so the count follows the owner's changes.
        return list.size();
    }

    /**
     * Holds the views of one item_goods_grid cell, looked up once for each inflated view.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView img_out;
        TextView productName;
        TextView productContent;
        TextView productPrice;
        TextView product_price2;
        TextView lastPrice;
        TextView priceDiscount;
        RelativeLayout ll_root;

        public ViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.img);
            img_out = (TextView) view.findViewById(R.id.img_out);
            productName = (TextView) view.findViewById(R.id.product_name);
            productContent = (TextView) view.findViewById(R.id.product_content);
            productPrice = (TextView) view.findViewById(R.id.product_price);
            product_price2 = (TextView) view.findViewById(R.id.product_price2);
            lastPrice = (TextView) view.findViewById(R.id.last_price);
            priceDiscount = (TextView) view.findViewById(R.id.price_discount);
            ll_root=(RelativeLayout)view.findViewById(R.id.ll_root);
        }
    }
}
