/*
 * Binds one row per order, each showing the order code, a status label and a nested goods list fed
 * by OrderGoodsAdapter. The last character of the status string picks the label and which of the
 * logistics, confirm-receipt and pay buttons are visible. Taps on a product go to the
 * OnItemClickListener with both the order and the product position. The buttons open logistics,
 * payment or detail screens, passing order fields as intent extras. Confirm receipt shows the host
 * activity's wait dialog, sends the order request, then asks the OrderAdapterListener to reload.
 */
package com.project.fanthful.me.order;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.fanthful.R;
import com.project.fanthful.manager.UserDataManeger;
import com.project.fanthful.me.orderdetail.OrderDetailActivity;
import com.project.fanthful.network.Response.OrderListResponse;
import com.project.fanthful.network.request.OrderRequest;
import com.project.fanthful.pay.PayActivity;
import com.project.fanthful.utils.ToastUtils;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;
import torvebex.md.com.mylibrary.views.scroView.NoScroolListView;

import java.util.List;

/**
 * function:订单主界面的adapter
 */
public class OrderAdapter extends BaseAdapter {
    /*数据源*/
    private List<OrderListResponse.DataEntity.OrderListEntity> list;
    /**
     * Built once in the constructor from the same activity that is stored in context.
     */
    private LayoutInflater layoutInflater;
    /**
     * Optional: while null, taps on products inside an order are ignored.
     */
    private OnItemClickListener listener;
    /**
     * A BaseActivity rather than a plain Context, because confirmReceive shows and hides its wait
     * dialog and the click handlers start activities from it.
     */
    private BaseActivity context;
    /**
     * Called after every confirm-receipt response, whether it succeeded or not, but not when the
     * request fails with an error.
     */
    OrderAdapterListener refreshListener;

    /**
     * 定义一个回调接口
     */
    public interface OnItemClickListener {
        /**
         * orderPosition indexes this adapter's order list; goodsPosition indexes that order's
         * product list.
         */
        void OnItemClick(View view, int orderPosition, int goodsPosition);
    }

    /**
     * 设置一个点击事件的监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The caller's list is stored as is, so getCount and getView read whatever it holds at bind
     * time.
     */
    public OrderAdapter(BaseActivity context, List<OrderListResponse.DataEntity.OrderListEntity> list) {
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
        // The row position serves as the id; orders have no separate numeric id here.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated without a parent, and only when the list has no recycled row to reuse.
            convertView = layoutInflater.inflate(R.layout.item_order, null);
            viewHolder = new ViewHolder();

            viewHolder.orderNumber = ((TextView) convertView.findViewById(R.id.orderNumber));
            viewHolder.orderStatus = ((TextView) convertView.findViewById(R.id.orderStatus));
            viewHolder.curentListview = ((NoScroolListView) convertView.findViewById(R.id.curentListview));
            viewHolder.viewSendLog = ((TextView) convertView.findViewById(R.id.view_send_log));
            viewHolder.confirmReceive = ((TextView) convertView.findViewById(R.id.confirm_receive));
            viewHolder.goPay = ((TextView) convertView.findViewById(R.id.go_pay));
            viewHolder.order_detail_layout = (LinearLayout) convertView.findViewById(R.id.ll_detail_layout);
            viewHolder.ll_bottom = (LinearLayout) convertView.findViewById(R.id.ll_bottom);
            // The holder rides on the row view, so later binds of a recycled row skip the
            // findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //初始化数据
        //设置订单里面的商品详细信息
        OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter(context, list.get(position).getProList());
        // A fresh goods adapter on every bind, because a recycled row may now show a different
        // order's products.
        viewHolder.curentListview.setAdapter(orderGoodsAdapter);
        viewHolder.orderNumber.setText(String.format(context.getString(R.string.ordernumber), list.get(position).getOrderCode()));
        // Reset first because statuses 6 and 7, and an unpaid order with off-sale goods, hide the
        // bar; without this a recycled row would keep it hidden.
        viewHolder.ll_bottom.setVisibility(View.VISIBLE);

        // Example: status "3" gives 待收货 with the logistics and confirm buttons shown and pay
        // hidden.
        String orderStatus = list.get(position).getOrderStatus();
        // Only the last character is compared, so each branch tests a single trailing digit.
        if(orderStatus.endsWith("1")){
            //未付款
            viewHolder.orderStatus.setText("未付款");
            viewHolder.viewSendLog.setVisibility(View.GONE);
            viewHolder.confirmReceive.setVisibility(View.GONE);

            //判断商品是否下架
            boolean  Sale = true;
            // Sale stays true only if every product is on sale; an order with no products keeps it
            // true and shows the pay button.
            for(int i=0;i<list.get(position).getProList().size();i++){

               String isPutSale = list.get(position).getProList().get(i).getIsPutSale();
                // Any value other than "1" marks the product as off sale and ends the scan early.
                if(!isPutSale.equals("1")){

                    Sale = false;
                    break;
                }
            }


            if(Sale){
                viewHolder.goPay.setVisibility(View.VISIBLE);
                viewHolder.ll_bottom.setVisibility(View.VISIBLE);
            }else {
                // With any product off sale, the whole bottom bar is hidden, so the order cannot
                // be paid from this row.
                viewHolder.goPay.setVisibility(View.GONE);
                viewHolder.ll_bottom.setVisibility(View.GONE);
            }
        }else if(orderStatus.endsWith("2")){
            viewHolder.orderStatus.setText("待发货");
            viewHolder.viewSendLog.setVisibility(View.VISIBLE);
            viewHolder.confirmReceive.setVisibility(View.GONE);
            viewHolder.goPay.setVisibility(View.GONE);
        }else if(orderStatus.endsWith("3")){
            viewHolder.orderStatus.setText("待收货");
            viewHolder.viewSendLog.setVisibility(View.VISIBLE);
            viewHolder.confirmReceive.setVisibility(View.VISIBLE);
            viewHolder.goPay.setVisibility(View.GONE);
        }else if(orderStatus.endsWith("4")){
            viewHolder.orderStatus.setText("已收货");
            viewHolder.viewSendLog.setVisibility(View.VISIBLE);
            viewHolder.confirmReceive.setVisibility(View.GONE);
            viewHolder.goPay.setVisibility(View.GONE);
        }else if(orderStatus.endsWith("5")){
            viewHolder.orderStatus.setText("交易完成");
            viewHolder.viewSendLog.setVisibility(View.VISIBLE);
            viewHolder.confirmReceive.setVisibility(View.GONE);
            viewHolder.goPay.setVisibility(View.GONE);
        }else if(orderStatus.endsWith("6")){
            viewHolder.orderStatus.setText("交易关闭");
            viewHolder.viewSendLog.setVisibility(View.GONE);
            viewHolder.confirmReceive.setVisibility(View.GONE);
            viewHolder.goPay.setVisibility(View.GONE);
            viewHolder.ll_bottom.setVisibility(View.GONE);
        }else if(orderStatus.endsWith("7")){
            viewHolder.orderStatus.setText("退款中");
            viewHolder.viewSendLog.setVisibility(View.GONE);
            viewHolder.confirmReceive.setVisibility(View.GONE);
            viewHolder.goPay.setVisibility(View.GONE);
            viewHolder.ll_bottom.setVisibility(View.GONE);
        }

        // 将商品item的点击事件连同订单位置传递给监听者
        viewHolder.curentListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int goodsPosition, long id) {
                if (listener != null) {
                    listener.OnItemClick(view, position, goodsPosition);
                }
            }
        });
        //查看物流
        viewHolder.viewSendLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, LogisticalDetailActivity.class);
                // The logistics screen gets both the order code and the order id.
                intent.putExtra("orderCode", list.get(position).getOrderCode());
                intent.putExtra("orderId", list.get(position).getOrderId());
                context.startActivity(intent);
            }
        });
        //确认收货
        viewHolder.confirmReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Looks up the order id at click time from the current list entry for this
               // position.
               confirmReceive(list.get(position).getOrderId());
            }
        });
        //去付款
        viewHolder.goPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PayActivity.class);
                // The id is concatenated with an empty string so it is put as a String extra.
                intent.putExtra("orderId", "" + list.get(position).getOrderId());
                intent.putExtra("orderCode", list.get(position).getOrderCode());
                intent.putExtra("orderSecurityToken", list.get(position).getOrderSecurityToken());

                // payInfo is added only when present; the other three extras are always sent.
                if (list.get(position).getPayInfo()!=null){
                    intent.putExtra("payInfo", list.get(position).getPayInfo());
                }

                context.startActivity(intent);
            }
        });
        //订单详情
        viewHolder.order_detail_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OrderDetailActivity.class);
                // The detail screen gets only the order id.
                intent.putExtra("orderId", "" + list.get(position).getOrderId());
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * The registered listener is called after each confirm-receipt response so the caller can
     * reload the order list.
     */
    public void setRefreshListenerListener(OrderAdapterListener listener) {
        this.refreshListener = listener;
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface OrderAdapterListener {
        void refreshData();
    }

    /**
     * 确认收货
     * @param orderId
     */
    private void confirmReceive(String orderId){
        // Shown before the request; both callbacks below hide it.
        context.showWaitDialog();
        UserDataManeger.getInstance().getUserToken();

        // The wait dialog is hidden on both the error and the response path. Any response
        // triggers a refresh, and only status "1" shows the success toast. An error shows the
        // network toast.
        OrderRequest.confirmSave(orderId, new MDBaseResponseCallBack<BaseResponse>() {
            @Override
            public void onError(Exception e) {
               context.hideWaitDialog();
               ToastUtils.showShort(context.getString(R.string.error_internet));
            }

            @Override
            public void onResponse(BaseResponse response) {
                context.hideWaitDialog();
                // A null response, or any status other than "1", shows the data-error toast
                // instead.
                if (response != null && "1".equals(response.getStatus())) {
                    ToastUtils.showShort("收货成功");
                } else {
                    ToastUtils.showShort(context.getString(R.string.error_data));
                }
                if (refreshListener != null) {
                    refreshListener.refreshData();
                }
            }
        });
    }

    /**
     * Caches the order row's views; one instance per inflated row, stored as its tag.
     */
    class ViewHolder{
        TextView  orderNumber;        //订单编号
        TextView  orderStatus;        //订单状态
        NoScroolListView  curentListview;    //单个订单里面有多个商品
        TextView viewSendLog;         //查看物流
        TextView confirmReceive;      //确认收货
        TextView goPay;               //去付款
        LinearLayout order_detail_layout;
        LinearLayout ll_bottom;

    }
}
