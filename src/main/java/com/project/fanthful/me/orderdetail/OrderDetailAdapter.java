/*
 * Binds each product of one order-detail response into a list row. A row shows the image, name,
 * English name, price with an optional struck-through original price, a size or style label, an
 * off-sale marker, the quantity and an after-sale status label. The constructor reads the product
 * list and the order-level discount, status and id once, and every row and click handler reads
 * those fields. Tapping the status label sends the pair of order status and product status either
 * to a refund application, a return application, a toast or the return-progress screen. Tapping
 * the row opens the product detail screen.
 */
package com.project.fanthful.me.orderdetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.sohu.sdk.common.toolbox.StringUtils;
import com.project.fanthful.R;
import com.project.fanthful.me.apply.ReturnGoodsApplyActivity;
import com.project.fanthful.me.apply.ReturnMoneyApplyActivity;
import com.project.fanthful.me.apply.ReturnOrderDetailActivity;
import com.project.fanthful.network.Response.OrderDetailResponse;
import com.project.fanthful.store.GoodsDetailActivity;
import com.project.fanthful.utils.ToastUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * getCount and getItem map straight onto the product list, so a row's position is also the index
 * used by every click handler bound to it.
 */
public class OrderDetailAdapter extends BaseAdapter {

    private Context context;
    /**
     * Click handlers index this list when tapped rather than when bound, so they see whatever
     * element sits at that position at tap time.
     */
    private List<OrderDetailResponse.DataEntity.ProListEntity> list;
    private LayoutInflater layoutInflater;
    /**
     * Order-level discount value, not shown in any row; it is only forwarded to the refund and
     * return application screens.
     */
    private double DiscountDis;
    /**
     * Order-level status code compared as a string ("2", "3", "4", "5"); it must be non-null
     * because equals is called on it for every bind and every status tap.
     */
    private String orderStatus;
    private String orderId;

    /**
     * Calls getData() four times, so both the response and its data must be non-null; the status,
     * id and discount are captured here and never refreshed by this class.
     */
    public OrderDetailAdapter(Context context, OrderDetailResponse orderDetailResponse) {
        this.list = orderDetailResponse.getData().getProList();
        layoutInflater = LayoutInflater.from(context);
        DiscountDis = orderDetailResponse.getData().getDiscountDis();
        this.context = context;
        orderStatus = orderDetailResponse.getData().getOrderStatus();
        orderId = orderDetailResponse.getData().getOrderId();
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
        // The id is just the position, so ids do not stay with a product if the list is reordered.
        return i;
    }


    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means no recycled row is available; otherwise the holder stored in the tag
        // is reused and every field below is overwritten for the new position.
        if (null == view) {
            view = layoutInflater.inflate(R.layout.item_order_detail, null);

            viewHolder = new ViewHolder();
            viewHolder.goodImg = (ImageView) view.findViewById(R.id.goodImg);
            viewHolder.goodName = (TextView) view.findViewById(R.id.goodName);
            viewHolder.goodPrice = (TextView) view.findViewById(R.id.goodPrice);
            viewHolder.tv_isPutSale = (TextView) view.findViewById(R.id.tv_isPutSale);
            viewHolder.goodContent = (TextView) view.findViewById(R.id.goodContent);
            viewHolder.goodPriceLast = (TextView) view.findViewById(R.id.goodPriceLast);
            viewHolder.goodColor = (TextView) view.findViewById(R.id.goodColor);
            viewHolder.goodCount = (TextView) view.findViewById(R.id.goodCount);
            viewHolder.orderStatus = (TextView) view.findViewById(R.id.orderStatus);
            // Storing the holder in the tag lets later binds of this recycled view skip the
            // findViewById lookups.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        //给原价格加中划线
        viewHolder.goodPriceLast.getPaint().setFlags(viewHolder.goodPriceLast.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // An empty image URL sets the placeholder directly so a recycled row does not keep the
        // previous product's picture; otherwise Picasso shows the same placeholder until the load
        // completes.
        if (TextUtils.isEmpty(list.get(i).getProImg())) {
            viewHolder.goodImg.setImageResource(R.drawable.loaded);
        } else {
            Picasso.with(context).load(list.get(i).getProImg()).placeholder(R.drawable.loaded).into(viewHolder.goodImg);
        }

        viewHolder.goodName.setText(list.get(i).getProName());
        viewHolder.goodContent.setText(list.get(i).getProEngName());

        String priceDiscount = list.get(i).getDiscountPrice();
        // A discount is shown only when discountPrice is not "" or "0" and differs from price.
        // Example: price "199", discount "159" shows 159 through cart_price and a struck "¥199";
        // discount "199" shows just 199. The strike line is INVISIBLE rather than GONE, so it
        // keeps its layout space.
        if (("").equals(priceDiscount) || ("0").equals(priceDiscount) || list.get(i).getPrice().equals(priceDiscount)) {
            viewHolder.goodPrice.setText(String.format(context.getResources().getString(R.string.cart_price),
                    list.get(i).getPrice()));
            viewHolder.goodPriceLast.setVisibility(View.INVISIBLE);
        } else {
            // Both branches format through the same cart_price string, so only the chosen value
            // differs between them.
            viewHolder.goodPrice.setText(String.format(context.getResources()
                            .getString(R.string.cart_price), list.get(i).getDiscountPrice())
            );
            viewHolder.goodPriceLast.setVisibility(View.VISIBLE);
            viewHolder.goodPriceLast.setText("¥" + list.get(i).getPrice());
        }

        //显示规格和样式
        if (list.get(i).getSizeOrColor().equals("1")) {
            // Code "1" labels keyName with the cart_size format, "2" with cart_style; any other
            // value hides the label entirely.
            viewHolder.goodColor.setVisibility(View.VISIBLE);
            viewHolder.goodColor.setText(String.format(context.getString(R.string.cart_size), list.get(i).getKeyName()));
        } else if (list.get(i).getSizeOrColor().equals("2")) {
            viewHolder.goodColor.setVisibility(View.VISIBLE);
            viewHolder.goodColor.setText(String.format(context.getString(R.string.cart_style), list.get(i).getKeyName()));
        } else {
            viewHolder.goodColor.setVisibility(View.GONE);
        }

        //商品下架
        if (StringUtils.isNotBlank(list.get(i).getIsPutSale()) && list.get(i).getIsPutSale().equals("1")) {
            // The off-sale marker is hidden only when isPutSale is exactly "1"; a blank, null or
            // any other value shows it.
            viewHolder.tv_isPutSale.setVisibility(View.GONE);
        } else {
            viewHolder.tv_isPutSale.setVisibility(View.VISIBLE);
        }


        // The count is appended to a fixed unit suffix rather than going through a string
        // resource.
        viewHolder.goodCount.setText(list.get(i).getNum() + " 件");

        // Called on every bind because the label view is recycled; showProStatus clears the text
        // before choosing new text.
        showProStatus(i, viewHolder.orderStatus, list.get(i).getProStatus());

        // A new listener replaces the recycled view's old one on each bind and captures the final
        // position i.
        viewHolder.orderStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*可申请时进入申请页,其他状态直接显示退换货流程图，不能申请 */
                Log.e("getProStatus", " === " + orderStatus + " , " + list.get(i).getProStatus());
                // Only these exact pairs open an application: order "2" with product "2" opens
                // refund, and order "4" or "5" with product "4" opens return. Order "3" with
                // product "3" only shows a toast. Any other pair, such as order "3" with product
                // "7", opens the progress screen. The "2".equals form tolerates a null product
                // status.
                if (orderStatus.equals("2") && "2".equals(list.get(i).getProStatus())) {//待发货
                    //申请退款
                    startReturnMoneyApplyActivity(i);
                } else if (orderStatus.equals("4") && "4".equals(list.get(i).getProStatus())) {//待收货
                    //申请退货
                    startReturnGoodsApplyActivity(i);
                }  else if (orderStatus.equals("5") && "4".equals(list.get(i).getProStatus())) {//已收货(申请退货的时候已经是待收货状态)
                    //申请退货
                    startReturnGoodsApplyActivity(i);
                }
                else if(orderStatus.equals("3") && "3".equals(list.get(i).getProStatus())) {
                    // Stops at a toast for this pair and starts no screen.
                    ToastUtils.showShort("请先确认收货");
                } else {//其他状态直接显示退换货流程图
                    // Reached for every pair not matched above, including products whose
                    // after-sale process is already under way.
                    startReturnOrderDetailActivity(i);
                }
            }
        });


        /*item点击跳转商品详情*/
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen gets toProdetailId, not proId, under the key "productId".
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("productId", list.get(i).getToProdetailId());
                context.startActivity(intent);
            }
        });

        return view;
    }

    //申请退款
    private void startReturnMoneyApplyActivity(int i) {
        // Passes the whole product entity plus orderId and DiscountDis, all through
        // putSerializable (a String and a boxed double); the receiving screen must read the same
        // keys.
        Intent intent = new Intent();
        intent.setClass(context, ReturnMoneyApplyActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("product", list.get(i));
        mBundle.putSerializable("orderId", orderId);
        mBundle.putSerializable("DiscountDis", DiscountDis);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    //申请退换货(进入退换货流程图)
    private void startReturnOrderDetailActivity(int i) {
        // The progress screen gets plain extras only: the order id, the product id and the
        // product's fanthfulToken, not the product object.
        Intent intent = new Intent();
        intent.setClass(context, ReturnOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("proId", list.get(i).getProId());
        intent.putExtra("fanthfulToken", list.get(i).getFanthfulToken());
        context.startActivity(intent);
    }

    //申请退货
    private void startReturnGoodsApplyActivity(int i) {
        // Same keys as the refund path, but orderId and DiscountDis go in through putString and
        // putDouble.
        Intent intent = new Intent();
        intent.setClass(context, ReturnGoodsApplyActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("product", list.get(i));
        mBundle.putDouble("DiscountDis", DiscountDis);
        mBundle.putString("orderId", orderId);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    /**
     * Holds one row's views; a single instance lives in each inflated view's tag for the life of
     * that view.
     */
    class ViewHolder {
        ImageView goodImg;
        TextView goodName;
        TextView goodPrice;
        TextView tv_isPutSale;
        TextView goodContent;
        //折扣前显示
        TextView goodPriceLast;
        TextView goodColor;
        TextView goodCount;
        /**
         * Per-product status label, which is also the tap target for refund and return actions,
         * not the order's status.
         */
        TextView orderStatus;
    }


    /**
     * Clears the text first, then chooses text and color from orderStatus and proStatus. For
     * orders "2", "3" and "4", the code that invites an application is dark (#1D1D1D) and progress
     * codes use #A8602C. An unmatched proStatus leaves the label empty. proStatus must be non-null
     * when orderStatus is "2", "3" or "4".
     */
    private void showProStatus(int i, TextView statusView, String proStatus) {
        statusView.setText("");
        // Refund flow for order "2": product code "2" invites a refund, and "5" and "10" to "13"
        // show refund progress.
        if (orderStatus.equals("2")) {
            if (proStatus.equals("2")) {
                statusView.setText("申请退款");
                statusView.setTextColor(Color.parseColor("#1D1D1D"));
            } else if (proStatus.equals("5")) {
                statusView.setText("买家申请退款");
                statusView.setTextColor(Color.parseColor("#A8602C"));
            } else if (proStatus.equals("10")) {
                statusView.setText("商家拒绝退款");
                statusView.setTextColor(Color.parseColor("#A8602C"));
            } else if (proStatus.equals("11")) {
                statusView.setText("商家同意退款");
                statusView.setTextColor(Color.parseColor("#A8602C"));
            } else if (proStatus.equals("12")) {
                statusView.setText("退款成功");
                statusView.setTextColor(Color.parseColor("#A8602C"));
            } else if (proStatus.equals("13")) {
                statusView.setText("退款取消");
                statusView.setTextColor(Color.parseColor("#A8602C"));
            }
        } else if (orderStatus.equals("3")) {
            // Order "3" covers return codes "5" to "9", refund codes "10" to "13" and timeout
            // codes "14" and "15"; only code "3" gets the dark color.
            if (proStatus.equals("3")) {
                statusView.setText("申请退货");
                statusView.setTextColor(Color.parseColor("#1D1D1D"));
            } else if (proStatus.equals("5")) {
                statusView.setText("商家处理退货申请");
                statusView.setTextColor(Color.parseColor("#A8602C"));
            } else if (proStatus.equals("6")) {
                statusView.setText("不同意退货");
                statusView.setTextColor(Color.parseColor("#A8602C"));
            } else if (proStatus.equals("7")) {
                statusView.setText("商家同意退货");
                statusView.setTextColor(Color.parseColor("#A8602C"));
            } else if (proStatus.equals("8")) {
                statusView.setText("已退货");
                statusView.setTextColor(Color.parseColor("#A8602C"));
            } else if (proStatus.equals("9")) {
                statusView.setText("确认退货");
                statusView.setTextColor(Color.parseColor("#A8602C"));
            }
            //退款
            else if(proStatus.equals("10")) {
                statusView.setText("不同意退款");
                statusView.setTextColor(Color.parseColor("#A8602C"));
            }else if(proStatus.equals("11")) {
                statusView.setText("待退款");
                statusView.setTextColor(Color.parseColor("#A8602C"));
            }else if(proStatus.equals("12")) {
                statusView.setText("退款成功");
                statusView.setTextColor(Color.parseColor("#A8602C"));
            }else if(proStatus.equals("13")) {
                statusView.setText("退款取消");
                statusView.setTextColor(Color.parseColor("#A8602C"));
            }
            else if(proStatus.equals("14")) {
                statusView.setText("填写退货物流超时 ");
                statusView.setTextColor(Color.parseColor("#A8602C"));
            }
            else if(proStatus.equals("15")) {
                statusView.setText("退货超时");
                statusView.setTextColor(Color.parseColor("#A8602C"));
            }

        } else if(orderStatus.equals("4")) {
            // Same mapping as order "3", except that the code inviting a return is "4" rather than
            // "3".
            if (proStatus.equals("4")) {
                statusView.setText("申请退货");
                statusView.setTextColor(Color.parseColor("#1D1D1D"));
            } else if (proStatus.equals("5")) {
                statusView.setText("商家处理退货申请");
                statusView.setTextColor(Color.parseColor("#A8602C"));
            } else if (proStatus.equals("6")) {
                statusView.setText("不同意退货");
                statusView.setTextColor(Color.parseColor("#A8602C"));
            } else if (proStatus.equals("7")) {
                statusView.setText("商家同意退货");
                statusView.setTextColor(Color.parseColor("#A8602C"));
            } else if (proStatus.equals("8")) {
                statusView.setText("已退货");
                statusView.setTextColor(Color.parseColor("#A8602C"));
            } else if (proStatus.equals("9")) {
                statusView.setText("确认退货");
                statusView.setTextColor(Color.parseColor("#A8602C"));
            }
            //退款
            else if(proStatus.equals("10")) {
                statusView.setText("不同意退款");
                statusView.setTextColor(Color.parseColor("#A8602C"));
            }else if(proStatus.equals("11")) {
                statusView.setText("待退款");
                statusView.setTextColor(Color.parseColor("#A8602C"));
            }else if(proStatus.equals("12")) {
                statusView.setText("退款成功");
                statusView.setTextColor(Color.parseColor("#A8602C"));
            }else if(proStatus.equals("13")) {
                statusView.setText("退款取消");
                statusView.setTextColor(Color.parseColor("#A8602C"));
            }
            else if(proStatus.equals("14")) {
                statusView.setText("填写退货物流超时 ");
                statusView.setTextColor(Color.parseColor("#A8602C"));
            }
            else if(proStatus.equals("15")) {
                statusView.setText("退货超时");
                statusView.setTextColor(Color.parseColor("#A8602C"));
            }
        } else {
            // For any other order status, including "5", the label is removed from the layout
            // instead of being given text.
            statusView.setVisibility(View.GONE);
        }
    }

}
