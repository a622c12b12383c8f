/*
 * Binds a caller-owned list of cart entries to shopping-cart rows, reusing inflated rows through a
 * holder stored as the view tag. Each row shows the image, name, variant label, price (with the
 * original price struck through when a different discount applies) and quantity. While edit mode
 * is on, a quantity stepper replaces the price block. Stepper changes and checkbox taps are
 * written straight into the list entries and then reported through the check listener, so the
 * caller can recompute totals. getSelectData reads the selection back from those same entries.
 */
package com.project.fanthful.shoppingcart;

import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.sohu.sdk.common.toolbox.StringUtils;
import com.bumptech.glide.Glide;
import com.project.fanthful.R;
import com.project.fanthful.network.Response.MyCartResponse;
import com.project.fanthful.view.CountView;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车里的商品适配器
 */

public class ShopCartAdapter extends BaseAdapter {

    /**
     * Edit-mode flag, read on every getView to choose between the stepper and the price block;
     * change it through the setter so that rows are redrawn.
     */
    private boolean current_status_eidt = false;
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Held by reference, so quantity and selection edits made here land in the caller's entries.
     */
    private List<MyCartResponse.DataEntity.CartListEntity> list;
    /**
     * May be null; every call site checks before calling check().
     */
    private onCheckListener mListener;

    public ShopCartAdapter(Context context, List<MyCartResponse.DataEntity.CartListEntity> list,
                           onCheckListener mListener) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.list = list;
        this.mListener = mListener;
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
        // The position doubles as the id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_shopping_cart, null);
            viewHolder = new ViewHolder();
            viewHolder.checkboxCurrentStatus = (ImageView) convertView.findViewById(R.id.checkbox_current_status);
            viewHolder.goodImg =  (ImageView)convertView.findViewById(R.id.goodImg);
            viewHolder.goodName = (TextView)convertView.findViewById(R.id.goodName);
            viewHolder.tv_isPutSale = (TextView) convertView.findViewById(R.id.tv_isPutSale);
            viewHolder.goodContent = (TextView)convertView.findViewById(R.id.goodContent);
            viewHolder.goodColor = (TextView)convertView.findViewById(R.id.goodColor);
            viewHolder.goodSize = (TextView)convertView.findViewById(R.id.goodSize);
            viewHolder.goodPrice = (TextView)convertView.findViewById(R.id.goodPrice);
            viewHolder.goodPriceLast = (TextView)convertView.findViewById(R.id.goodPriceLast);
            viewHolder.goodCount = (TextView)convertView.findViewById(R.id.goodCount);
            viewHolder.countView = (CountView) convertView.findViewById(R.id.countView);
            viewHolder.ll_price = (LinearLayout)convertView.findViewById(R.id.ll_price);
            // The holder is kept in the tag so that recycled rows skip the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both branches set both visibilities because a recycled row keeps whatever its previous
        // position left.
        if (current_status_eidt) {
            viewHolder.countView.setVisibility(View.VISIBLE);
            viewHolder.ll_price.setVisibility(View.GONE);
        } else {
            viewHolder.countView.setVisibility(View.GONE);
            viewHolder.ll_price.setVisibility(View.VISIBLE);
        }

        // The stepper gets the current quantity as a string, stock as the maximum and the
        // per-purchase limit as the buyable count.
        viewHolder.countView.setCurrentNum(list.get(i).getProduct_num() + "");
        viewHolder.countView.setMaxCount(list.get(i).getInventories());
        viewHolder.countView.setCanBuyCount(list.get(i).getEachByCount());
        // A new listener replaces the one from the row's previous position, so the captured index
        // i always matches the position now bound. The goodCount text is not refreshed here; it
        // changes only when the row is redrawn.
        viewHolder.countView.setOnChangeListener(new CountView.OnChangeListener() {
            @Override
            public void addSuccess(int num) {
                list.get(i).setProduct_num(num);
                Log.e("addSuccess = ", num + "");
                if (mListener != null) {
                    mListener.check();
                }
            }

            @Override
            public void subSuccess(int num) {
                list.get(i).setProduct_num(num);
                Log.e("addSuccess2 = ", num + "");
                if (mListener != null) {
                    mListener.check();
                }
            }
        });


        // Only "1" counts as on sale and hides the off-sale label; any other value shows it.
        if (list.get(i).getIsPutSale().equals("1")) {
            //上架状态
            viewHolder.tv_isPutSale.setVisibility(View.GONE);
        } else {
            //下架状态
            viewHolder.tv_isPutSale.setVisibility(View.VISIBLE);
        }

        //图片
        if (StringUtils.isNotBlank(list.get(i).getImgUrl())) {
            Glide.with(context)
                    .load(list.get(i).getImgUrl())
                    .placeholder(R.drawable.loaded)
                    .into(viewHolder.goodImg);
        } else {
            // With a blank URL the placeholder is set directly, so the row does not keep a
            // recycled image.
            viewHolder.goodImg.setImageResource(R.drawable.loaded);
        }

        //名字
        viewHolder.goodName.setText(list.get(i).getName());
        //描述
        viewHolder.goodContent.setText(list.get(i).getEnglish_name());

        //颜色尺寸
        if (list.get(i).getSizeOrcolor() == 1) {
            viewHolder.goodColor.setVisibility(View.VISIBLE);
            viewHolder.goodColor.setText(String.format(context.getString(R.string.cart_size), list.get(i).getKeyName()));
        } else if (list.get(i).getSizeOrcolor() == 2) {
            viewHolder.goodColor.setVisibility(View.VISIBLE);
            viewHolder.goodColor.setText(String.format(context.getString(R.string.cart_style), list.get(i).getKeyName()));
        } else {
            viewHolder.goodColor.setVisibility(View.GONE);
        }

        //设置价格 促销价 原价
        String priceDiscount = list.get(i).getPrice_discount();
        // The discount is shown only when it is non-empty, not "0" and different from the price.
        // For example, price "199" with discount "149" shows 149 and a struck ¥199. A discount of
        // "199" shows only 199.
        if ("".equals(priceDiscount) || "0".equals(priceDiscount) || list.get(i).getPrice().equals(priceDiscount)) {
            viewHolder.goodPrice.setText(String.format(context.getResources().getString(R.string.cart_price), list.get(i).getPrice()));
            viewHolder.goodPriceLast.setVisibility(View.GONE);
        } else {
            viewHolder.goodPrice.setText(String.format(context.getResources().getString(R.string.cart_price), list.get(i).getPrice_discount()));
            viewHolder.goodPriceLast.setVisibility(View.VISIBLE);
            viewHolder.goodPriceLast.setText("¥" + list.get(i).getPrice());
        }

        //设置数量
        int num = list.get(i).getProduct_num();
        viewHolder.goodCount.setText(String.format(context.getResources().getString(R.string.cart_num), num + ""));
        // Applied on every bind; it is visible only when the original price is shown.
        viewHolder.goodPriceLast.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        viewHolder.checkboxCurrentStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both lines read the state before the toggle, so the entry and the view both
                // receive the same inverted value.
                list.get(i).setSelect(!viewHolder.checkboxCurrentStatus.isSelected());
                viewHolder.checkboxCurrentStatus.setSelected(!viewHolder.checkboxCurrentStatus.isSelected());
                if (mListener != null) {
                    mListener.check();
                }
            }

        });

        // Restores the selection from the entry so that a recycled row does not show the previous
        // item's checkbox state.
        viewHolder.checkboxCurrentStatus.setSelected(list.get(i).isSelect());

        return convertView;
    }

    class ViewHolder {
        LinearLayout ll_price;
        TextView goodCount;
        CountView countView;
        TextView goodContent;
        TextView goodColor;
        TextView goodSize;
        TextView tv_isPutSale;
        TextView goodName;
        ImageView goodImg;
        ImageView checkboxCurrentStatus;
        TextView goodPrice;
        TextView goodPriceLast;//原价
    }

    /**
     * Redrawing makes every visible row switch between the stepper and the price block.
     */
    public void setCurrent_status_eidt(boolean current_status_eidt) {
        this.current_status_eidt = current_status_eidt;
        notifyDataSetChanged();
    }

    public boolean getCurrent_status_eidt() {
        return current_status_eidt;
    }

    public boolean hasNoData() {
        // True both for a null list and for an empty one.
        return list == null || list.size() == 0;
    }

    /**
     * Collects the selected entries in list order into a new list that holds the same entry
     * objects.
     */
    public List<MyCartResponse.DataEntity.CartListEntity> getSelectData() {
        List<MyCartResponse.DataEntity.CartListEntity> selects = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                selects.add(list.get(i));
            }
        }
        return selects;
    }

    /**
     * 全选和反选
     *
     * @param isSelect
     */
    public void selectAll(boolean isSelect) {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(isSelect);
        }
        notifyDataSetChanged();
    }

    /**
     * Fired after a quantity change or a checkbox tap, with no arguments; the receiver has to
     * query the adapter or the list for the new state.
     */
    public interface onCheckListener {
        void check();
    }

}
