/*
 * Fills the product grid. Each cell shows a thumbnail, names, price, discount badge, pre-sale
 * label and sold-out mark, and tapping a cell opens GoodsDetailActivity with the product id. Cells
 * are recycled through a ViewHolder stored in the view tag. One height, worked out from the screen
 * width, is applied to the root of every new cell.
 */
package com.project.fanthful.view.maingoodgridview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.sohu.sdk.common.toolbox.StringUtils;
import com.project.fanthful.R;
import com.project.fanthful.network.Response.GoodListResponse;
import com.project.fanthful.store.GoodsDetailActivity;
import com.squareup.picasso.Picasso;

import torvebex.md.com.mylibrary.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class MainGoodsGridAdapter extends BaseAdapter {

    private List<GoodListResponse.DataEntity.ProListEntity> list=new ArrayList<>();
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Cell height in pixels is half of the screen width less 50dp. On a 1080px screen at 3×
     * density that is (1080 − 150) / 2 = 465.
     */
    int height;
    /**
     * A single LayoutParams instance, created in the constructor, is set on the root of each new
     * cell.
     */
    LinearLayout.LayoutParams layoutParams;


    public MainGoodsGridAdapter(Context context) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context=context;
        height= (DisplayUtil.getDisplayWidthPixels(context)- DisplayUtil.dip2px(context, 50) )/2;
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);

    }

    /**
     * Appends to the current items; call clear first to replace them.
     */
    public void addData(List<GoodListResponse.DataEntity.ProListEntity> data){
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so the grid redraws only after a following addData or another notify.
     */
    public void clear(){
        list.clear();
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
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_main_goods_gridview, null);
            viewHolder = new ViewHolder();
            viewHolder.img = (ImageView) view.findViewById(R.id.img);
            viewHolder.ll_root= (RelativeLayout) view.findViewById(R.id.ll_root);
            viewHolder.productName = (TextView) view.findViewById(R.id.product_name);
            viewHolder.img_out = (TextView) view.findViewById(R.id.img_out);
            viewHolder.productContent = (TextView) view.findViewById(R.id.product_content);
            viewHolder.productPrice = (TextView) view.findViewById(R.id.product_price);
            viewHolder.lastPrice = (TextView) view.findViewById(R.id.last_price);
            viewHolder.product_price2 = (TextView) view.findViewById(R.id.product_price2);//精品特惠原价
            viewHolder.priceDiscount= (TextView) view.findViewById(R.id.price_discount);
            // Only freshly inflated cells get the fixed height here; recycled cells already carry
            // it.
            viewHolder.ll_root.setLayoutParams(layoutParams);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }


        //商品缩略图
        if (TextUtils.isEmpty(list.get(position).getImgLink())){
            // With no image link, the static placeholder and the object_bg background are used.
            // With a link, Picasso loads the image over the same placeholder and the cell uses
            // object_bg2.
            viewHolder.img.setImageResource(R.drawable.loaded);
            viewHolder.ll_root.setBackgroundResource(R.drawable.object_bg);

        }else {
            Picasso.with(context).load(list.get(position).getImgLink()).placeholder(R.drawable.loaded).into(viewHolder.img);

            viewHolder.ll_root.setBackgroundResource(R.drawable.object_bg2);
        }
        //商品详情跳转
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,GoodsDetailActivity.class);
                // The id is turned into a String by concatenation before it goes into the extra.
                intent.putExtra("productId",""+list.get(position).getProductId());
                context.startActivity(intent);
            }
        });

        viewHolder.productName.setText(list.get(position).getProName());
        viewHolder.productContent.setText(list.get(position).getEnglishName());
        // The original-price field is given a strike-through paint and is then hidden on every
        // bind.
        viewHolder.product_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
        viewHolder.product_price2.setVisibility(View.GONE);  //原价

        // An isDiscount of "0" shows getProPrePrice and hides the badge; "1" shows getProPrice and
        // the badge.
        String discount = list.get(position).getIsDiscount();
        if (discount.equals("0")){             //不打折
            viewHolder.priceDiscount.setVisibility(View.GONE);
            viewHolder.productPrice.setText("\u00A5 "+list.get(position).getProPrePrice());
        }else if (discount.equals("1")){         //打折
            viewHolder.priceDiscount.setVisibility(View.VISIBLE);
            viewHolder.productPrice.setText("\u00A5 "+list.get(position).getProPrice());
            if(StringUtils.isNotBlank(list.get(position).getDiscountRate())){//商品打折
                // The rate is rounded to a whole percent: "85.6" becomes 86 and shows as "86%".
                viewHolder.priceDiscount.setText(""+Math.round(Double.parseDouble(list.get(position).getDiscountRate()))+"%");
            }
        }

        //预售，正常售
        String isSale = list.get(position).getIsPreSale();
        // A pre-sale value of "1" shows lastPrice and "2" hides it.
        if(isSale.equals("2")){
            viewHolder.lastPrice.setVisibility(View.GONE);
        }else if(isSale.equals("1")){
            viewHolder.lastPrice.setVisibility(View.VISIBLE);
        }
        // A sell-out flag of 1 shows the img_out label; any other value hides it.
        if(list.get(position).getIsSellOut()==1){
            viewHolder.img_out.setVisibility(View.VISIBLE);
        }else {
            viewHolder.img_out.setVisibility(View.GONE);
        }

        return view;
    }
    protected class ViewHolder {

        RelativeLayout ll_root;
        ImageView img;
        TextView productName,img_out,productContent,productPrice,product_price2,lastPrice,priceDiscount;

    }



}
