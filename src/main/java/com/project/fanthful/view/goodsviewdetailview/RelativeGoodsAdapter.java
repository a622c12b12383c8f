/*
 * Binds each related-product entry of a goods detail response to a row showing its picture, name
 * and price. Rows are reused through a ViewHolder stored in the view's tag, so the findViewById
 * lookups run only when a row is first inflated. Pictures load through Glide, with a placeholder
 * drawable shown while loading and whenever there is no picture address.
 */
package com.project.fanthful.view.goodsviewdetailview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.sohu.sdk.common.toolbox.StringUtils;
import com.bumptech.glide.Glide;
import com.project.fanthful.R;
import com.project.fanthful.network.Response.GoodDetailResponse;

import java.util.List;

/**
 * 商品详情中的相关商品：图片、名称和价格
 */
public class RelativeGoodsAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private List<GoodDetailResponse.DataEntity.ProductEntity.ReleteProListEntity> list;
    private Context context;

    public RelativeGoodsAdapter(Context context, List<GoodDetailResponse.DataEntity.ProductEntity.ReleteProListEntity> list) {
        this.list = list;
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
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
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            // With a null parent, the layout_ attributes on the item layout's root are not
            // applied.
            view = layoutInflater.inflate(R.layout.item_relative_goods_adapter, null);
            viewHolder.goodPic = (ImageView) view.findViewById(R.id.img_relative_good);
            viewHolder.goodName = (TextView) view.findViewById(R.id.tv_relative_name);
            viewHolder.goodPrice = (TextView) view.findViewById(R.id.tv_relative_price);
            view.setTag(viewHolder);
        } else {
            // A reused row carries the holder that was stored when it was first inflated.
            viewHolder = (ViewHolder) view.getTag();
        }
        GoodDetailResponse.DataEntity.ProductEntity.ReleteProListEntity good = list.get(i);
        // Blank addresses skip Glide and set the placeholder directly, which also replaces any
        // picture left from the row's earlier item.
        if (StringUtils.isNotBlank(good.getProImg())) {
            Glide.with(context).load(good.getProImg()).placeholder(R.drawable.loaded).into(viewHolder.goodPic);
        } else {
            viewHolder.goodPic.setImageResource(R.drawable.loaded);
        }
        viewHolder.goodName.setText(good.getProName());
        // The price is the yuan sign followed by the value exactly as the entity returns it, with
        // no formatting.
        viewHolder.goodPrice.setText("¥" + good.getProPrice());
        return view;
    }

    /**
     * Holds the row's three views so a reused row needs no lookups.
     */
    class ViewHolder {
        ImageView goodPic;
        TextView goodName;
        TextView goodPrice;
    }
}
