/*
 * Supplies the carousel pages. Each page is an inflated item view showing the name, the English
 * name and an image, and tapping it opens GoodsDetailActivity for that product. Items only
 * accumulate through addAll, which then notifies the pager.
 */
package com.project.fanthful.view.goodsviewpagerview.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.sohu.sdk.common.toolbox.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.project.fanthful.R;
import com.project.fanthful.network.Response.HomeResponse;
import com.project.fanthful.store.GoodsDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class TubatuAdapter extends RecyclingPagerAdapter {

    private final Context mContext;

    /**
     * The list only grows and nothing here empties it, so callers create a new adapter to replace
     * the pages.
     */
    private final List<HomeResponse.DataEntity.NewArrivalListEntity> mList=new ArrayList<>();
    private LayoutInflater layoutInflater;

    public TubatuAdapter(Context context) {
        this.mContext = context;
        layoutInflater=LayoutInflater.from(context);
    }

    public void addAll(List<HomeResponse.DataEntity.NewArrivalListEntity> list){
        mList.addAll(list);
        notifyDataSetChanged();

    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A fresh view stores its holder under tag_first and the position it was first built for
        // under tag_second. A reused view keeps that first position tag.
        if (view == null) {
            view=layoutInflater.inflate(R.layout.item_new_arrive,null);
            viewHolder = new ViewHolder(view);
            view.setTag(R.id.tag_first, viewHolder);
            view.setTag(R.id.tag_second,i);
        } else {
            viewHolder = (ViewHolder) view.getTag(R.id.tag_first);
        }

        viewHolder.title.setText(mList.get(i).getProName());
        viewHolder.goodContent.setText(mList.get(i).getProEnglishName());

        // A blank URL sets the placeholder drawable directly instead of starting a Glide load.
        // Otherwise Glide skips the memory cache, caches to disk, and fits the image without
        // animation or transformation.
        if (StringUtils.isNotBlank(mList.get(i).getProImgUrl())) {
            Glide.with(mContext)
                    .load(mList.get(i).getProImgUrl())
                    .placeholder(R.drawable.home_product)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .dontTransform()
                    .fitCenter()
                    .into(viewHolder.img);
        } else {
            viewHolder.img.setImageResource(R.drawable.home_product);
        }
        // The listener is set again on every bind, so a reused view opens the product at its
        // current position i.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                // The product id is passed with whatever type getProductId returns.
                intent.putExtra("productId", mList.get(i).getProductId());
                mContext.startActivity(intent);
            }
        });

        return view;
    }

    @Override
    public int getCount() {
        return mList.size();
    }


    protected class ViewHolder {
        private TextView goodContent, title;
        private ImageView img;

        public ViewHolder(View view) {
            goodContent = (TextView) view.findViewById(R.id.goodContent);
            title = (TextView) view.findViewById(R.id.title);
            img = (ImageView) view.findViewById(R.id.img);
        }
    }
}
