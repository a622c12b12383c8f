/*
 * Shows the products of a created order as list rows, one per element of the shared product list.
 * Each row view is inflated once and its child views are cached in a ViewHolder stored as the
 * view's tag, so recycled rows skip the lookups. getView fills the image, names, price pair and
 * quantity from the element at the given position, and every branch resets what an earlier row may
 * have set.
 */
package com.project.fanthful.pay;

import android.content.Context;
import android.graphics.Paint;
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
import com.project.fanthful.network.Response.CreateOrderResponse;

import java.util.List;

public class EnsureOrderAdapter extends BaseAdapter {


	private Context context;

	/**
	 * Read by position on every getView call and by getCount, so it must be non-null; changes to
	 * it show only after the list view asks again.
	 */
	private List<CreateOrderResponse.DataEntity.ProlistsEntity> list;

	private LayoutInflater layoutInflater;

	/**
	 * The inflater is taken once from the given context and reused for every new row.
	 */
	public EnsureOrderAdapter(Context context, List<CreateOrderResponse.DataEntity.ProlistsEntity> list) {
		layoutInflater = LayoutInflater.from(context);
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow the list order and are not stable if
		// elements move.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final ViewHolder holder;
		// A null convertView means no recycled row is available, so a fresh row is inflated and
		// its views are looked up once; otherwise the cached holder is reused.
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.item_ensure_order, null);
			holder = new ViewHolder();
			holder.goodImg = (ImageView) convertView.findViewById(R.id.goodImg);
			holder.goodName = (TextView) convertView.findViewById(R.id.goodName);
			holder.goodContent = (TextView) convertView.findViewById(R.id.goodContent);
			holder.goodColor = (TextView) convertView.findViewById(R.id.goodColor);
			holder.goodSize = (TextView) convertView.findViewById(R.id.goodSize);
			holder.goodPrice = (TextView) convertView.findViewById(R.id.goodPrice);
			holder.goodPriceLast = (TextView) convertView.findViewById(R.id.goodPriceLast);
			holder.goodCount = (TextView) convertView.findViewById(R.id.goodCount);
			holder.ll_price = (LinearLayout) convertView.findViewById(R.id.ll_price);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A blank URL sets the local placeholder directly so a recycled row does not keep the
		// previous product's picture.
		if(StringUtils.isNotBlank(list.get(position).getUrl())){
			Glide.with(context).load(list.get(position).getUrl()).placeholder(R.drawable.loaded).into(holder.goodImg);
		}else {
			holder.goodImg.setImageResource(R.drawable.loaded);
		}


		holder.goodName.setText(list.get(position).getName());
		holder.goodContent.setText(list.get(position).getEnglish_name());

		// With a discount price, e.g. discount "99" and price "129", the row shows "¥99" with a
		// struck-through "¥129"; without one, only "¥129" shows and the old-price view is hidden,
		// so a recycled row never keeps a stale old price.
		if(StringUtils.isNotBlank(list.get(position).getDiscount_price())){
			holder.goodPrice.setText("¥" + list.get(position).getDiscount_price());
			holder.goodPriceLast.setText("¥" + list.get(position).getPrice());
			holder.goodPriceLast.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			holder.goodPriceLast.setVisibility(View.VISIBLE);
		}else {
			holder.goodPrice.setText("¥" + list.get(position).getPrice());
			holder.goodPriceLast.setVisibility(View.GONE);
		}
		// The quantity goes through the cart_num string resource as its format argument.
		holder.goodCount.setText(String.format(context.getResources().getString(R.string.cart_num),
				list.get(position).getProduct_num()));

		return convertView;
	}


	class ViewHolder {

		ImageView goodImg;
		TextView goodName;
		TextView goodContent;
		TextView goodColor;
		TextView goodSize;
		TextView goodPrice;
		TextView goodPriceLast;
		TextView goodCount;
		LinearLayout ll_price;


	}
}
