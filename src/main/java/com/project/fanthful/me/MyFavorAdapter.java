/*
 * Shows a list of collected products in a list view, one row per entry, with the image, name,
 * English name, the discounted price and, when a discount applies, the original price struck
 * through. Rows are inflated once and then reused. Each row keeps a ViewHolder in its tag, so
 * later calls to getView skip the child view lookups.
 */
package com.project.fanthful.me;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.fanthful.R;
import com.project.fanthful.network.Response.FavorListResponse;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyFavorAdapter extends BaseAdapter {


    private LayoutInflater layoutInflater;
    private List<FavorListResponse.DataEntity.CollectListEntity> list;
    private Context context;

    public MyFavorAdapter(Context context, List<FavorListResponse.DataEntity.CollectListEntity> list) {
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
        // The position serves as the id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means there is no row to recycle, so one is inflated and its child views are
        // cached in a holder stored as the tag. Otherwise the holder is taken from the recycled
        // view.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.item_faver, null);
            viewHolder.goodPic = (ImageView) view.findViewById(R.id.goodPic);
            viewHolder.goodName = (TextView) view.findViewById(R.id.goodName);
            viewHolder.goodContent = (TextView) view.findViewById(R.id.goodContent);
            viewHolder.product_price2 = (TextView) view.findViewById(R.id.product_price2);
            viewHolder.goodPrice = (TextView) view.findViewById(R.id.goodPrice);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // The placeholder shows while the image loads, and it also replaces an earlier item's
        // image when a row is reused.
        Picasso.with(context).load(list.get(i).getImge()).placeholder(R.drawable.classify_bg_a).into(viewHolder.goodPic);


        viewHolder.goodName.setText(list.get(i).getName());
        viewHolder.goodContent.setText(list.get(i).getEnglishName());
        viewHolder.goodPrice.setText("¥" + list.get(i).getDiscountPrice());
        // Show the original price struck through only when a discount applies
        if (list.get(i).getPrice() != list.get(i).getDiscountPrice()) {
            viewHolder.product_price2.setText("" + list.get(i).getPrice());
            viewHolder.product_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            viewHolder.product_price2.setVisibility(View.VISIBLE);
        } else {
            // Both branches set visibility because a reused row may still show the struck-through
            // price of an earlier item.
            viewHolder.product_price2.setVisibility(View.GONE);
        }


        return view;
    }

    /**
     * Caches a row's child views so each bind avoids repeated findViewById calls.
     */
    class ViewHolder {
        ImageView goodPic;
        TextView goodName;
        TextView goodContent;
        TextView product_price2;
        TextView goodPrice;
    }

}
