/*
 * Binds each product of one order into a row: image, name, English name, price with an optional
 * struck-through original price, size or style label, quantity and an off-sale marker.
 * OrderAdapter creates one instance per order row and sets it on that row's nested list. Each bind
 * reads the product at the given position and sets every view, so recycled rows are fully
 * overwritten.
 */
package com.project.fanthful.me.order;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.project.fanthful.R;
import com.project.fanthful.network.Response.OrderListResponse;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * function:每次订单里面的商品详情单独显示
 */
public class OrderGoodsAdapter extends BaseAdapter {
    /*数据源*/
    private List<OrderListResponse.DataEntity.OrderListEntity.ProListEntity> list;
    private LayoutInflater layoutInflater;
    /**
     * Needed for Picasso and for the price, size and style format strings.
     */
    private Context context;


    /**
     * Holds the order's product list as given, without copying it.
     */
    public OrderGoodsAdapter(Context context, List<OrderListResponse.DataEntity.OrderListEntity.ProListEntity> list) {
        this.list = list;
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated without a parent; later binds reuse the row through its tagged holder.
            convertView = layoutInflater.inflate(R.layout.item_order_goods, null);
            viewHolder = new ViewHolder();
            viewHolder.goodImg = ((ImageView) convertView.findViewById(R.id.goodImg));
            viewHolder.goodName = ((TextView) convertView.findViewById(R.id.goodName));
            viewHolder.tv_isPutSale= ((TextView) convertView.findViewById(R.id.tv_isPutSale));
            viewHolder.goodPrice = ((TextView) convertView.findViewById(R.id.goodPrice));
            viewHolder.goodContent = ((TextView) convertView.findViewById(R.id.goodContent));
            viewHolder.goodColor = ((TextView) convertView.findViewById(R.id.goodColor));
            viewHolder.goodCount = ((TextView) convertView.findViewById(R.id.goodCount));
            viewHolder.goodPriceLast = ((TextView) convertView.findViewById(R.id.goodPriceLast));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Strike-through is added to the paint's own flags, and this is applied on every bind.
        viewHolder.goodPriceLast.getPaint().setFlags(viewHolder.goodPriceLast.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG ); //中划线

        //商品详情
        if(TextUtils.isEmpty(list.get(position).getProductImgUrl())){
            // TextUtils.isEmpty also treats null as empty, so a product without an image URL shows
            // the loading drawable directly.
            viewHolder.goodImg.setImageResource(R.drawable.loaded);
        }else {
            // The placeholder shows until Picasso has loaded the image into the view.
            Picasso.with(context).load(list.get(position).getProductImgUrl()).placeholder(R.drawable.loaded).into(viewHolder.goodImg);
        }
        viewHolder.goodName.setText(list.get(position).getProName());
        viewHolder.goodPrice.setText(list.get(position).getPrePrice());
        viewHolder.goodContent.setText(list.get(position).getProEngName());

        //是否有折扣价，有则显示有，无则显示原价
        String priceDiscount = list.get(position).getDisCountPrice();
        // Example: prePrice "100", discount "80" shows 80 through cart_price and "¥100" struck
        // through; a discount of "", "0" or "100" falls to the else branch.
        if(!"".equals(priceDiscount) && !"0".equals(priceDiscount) && !list.get(position).getPrePrice().equals(priceDiscount)){
            viewHolder.goodPrice.setText(String.format(context.getResources().getString(R.string.cart_price),list.get(position).getDisCountPrice()));
            viewHolder.goodPriceLast.setVisibility(View.VISIBLE);
            viewHolder.goodPriceLast.setText( "¥"+list.get(position).getPrePrice());
        }else {
            viewHolder.goodPrice.setText(String.format(context.getResources().getString(R.string.cart_price),list.get(position).getPrePrice()));
            // INVISIBLE rather than GONE keeps the original-price slot's space, so rows line up
            // whether or not a discount exists.
            viewHolder.goodPriceLast.setVisibility(View.INVISIBLE);
        }

        //颜色或者尺码
        if(list.get(position).getSizeOrColor().equals("1")){
            //尺码
            viewHolder.goodColor.setVisibility(View.VISIBLE);
            // "1" formats keyName with the size string, "2" with the style string, and any other
            // value hides the label.
            viewHolder.goodColor.setText(String.format(context.getString(R.string.cart_size),list.get(position).getKeyName()));
        }else if(list.get(position).getSizeOrColor().equals("2")){
            //颜色
            viewHolder.goodColor.setVisibility(View.VISIBLE);
            viewHolder.goodColor.setText(String.format(context.getString(R.string.cart_style),list.get(position).getKeyName()));
        }else {
            viewHolder.goodColor.setVisibility(View.GONE);
        }

        //件数
        viewHolder.goodCount.setText(list.get(position).getNumCount()+"件");

        //isPutSale  是否下架  1为在售，其他显示下架提示
      if(list.get(position).getIsPutSale().equals("1")){
          // The same "1" test OrderAdapter uses to decide whether the pay button shows.
          viewHolder.tv_isPutSale.setVisibility(View.GONE);
      }else {
          viewHolder.tv_isPutSale.setVisibility(View.VISIBLE);
      }

        return convertView;
    }

    /**
     * Caches the product row's views, one instance per inflated row.
     */
    class ViewHolder{

        ImageView goodImg;           //商品图片
        TextView goodName;           //商品名称
        TextView tv_isPutSale;          //是否下架
        TextView goodContent;        //商品内容
        TextView goodColor;          //商品颜色
        TextView goodPrice;          //商品现价
        TextView goodPriceLast;      //原价
        TextView goodCount;          //件数



    }

}
