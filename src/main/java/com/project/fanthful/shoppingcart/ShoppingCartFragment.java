/*
 * Shows the user's shopping cart as a swipeable list with a bottom bar holding a select-all
 * toggle, the selected-item count, the total price and one button that checks out or, in edit
 * mode, deletes. Each resume refetches the cart into list. The adapter's check callback, the
 * select-all click and every successful load or delete all run checkGoods to recompute the bar.
 * Deletions and checkout go through ShoppingCartRequest with the stored user token, and after a
 * delete the matching rows are removed locally instead of refetching. Network callbacks test
 * injected views for null, because ButterKnife.reset in onDestroyView clears them while requests
 * may still be pending.
 */
package com.project.fanthful.shoppingcart;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.sohu.sdk.common.toolbox.StringUtils;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.project.fanthful.R;
import com.project.fanthful.manager.UserDataManeger;
import com.project.fanthful.model.EventBusMsgModel;
import com.project.fanthful.model.requestmodel.CreateOrderRequestModel;
import com.project.fanthful.network.Response.CreateOrderResponse;
import com.project.fanthful.network.Response.MyCartResponse;
import com.project.fanthful.network.request.ShoppingCartRequest;
import com.project.fanthful.pay.EnsureOrderActivity;
import com.project.fanthful.store.GoodsDetailActivity;
import com.project.fanthful.utils.ToastUtils;
import com.project.fanthful.utils.ViewUtils;

import torvebex.md.com.mylibrary.BaseFragment;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;
import torvebex.md.com.mylibrary.utils.DisplayUtil;
import torvebex.md.com.mylibrary.views.DefaultErrorMaskView;
import torvebex.md.com.mylibrary.views.title.MyTitle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCartFragment extends BaseFragment {

    @InjectView(R.id.listview)
    SwipeMenuListView listview;
    @InjectView(R.id.tv_goods_number)
    TextView tvGoodsNumber;
    @InjectView(R.id.tv_count_money)
    TextView tvCountMoney;
    @InjectView(R.id.checkbox_all)
    ImageView checkboxAll;
    @InjectView(R.id.title)
    MyTitle title;
    @InjectView(R.id.swipe_refresh)
    SuperSwipeRefreshLayout swipeRefresh;
    @InjectView(R.id.errorView)
    DefaultErrorMaskView errorView;
    @InjectView(R.id.tv_gopay)
    TextView tvGopay;
    @InjectView(R.id.ll_bottom)
    RelativeLayout ll_bottom;
    private ShopCartAdapter mAdapter;
    /**
     * Cart rows, handed to the adapter once in initListView. Afterwards the list is only cleared,
     * refilled or shrunk in place, and each change is followed by notifyDataSetChanged.
     */
    private List<MyCartResponse.DataEntity.CartListEntity> list = new ArrayList<>();
    /**
     * Lets the adapter ask for checkGoods to rerun, keeping the bottom count and total in step
     * with its selection.
     */
    private ShopCartAdapter.onCheckListener mListener = new ShopCartAdapter.onCheckListener() {
        @Override
        public void check() {
            checkGoods();

        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; injection must happen before initTitle and initListView,
        // which use the bound views.
        View view = inflater.inflate(R.layout.fragment_shopping_cart, null);
        ButterKnife.inject(this, view);
        Log.e("ShoppingCartFragment", "onCreateView");
        initTitle();
        initListView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so returning from checkout or a product page shows the
        // server's current cart.
        sendRequest();
    }

    /**
     * Loads the cart. On success it replaces list wholesale, switches between the empty mask and
     * the list, refreshes the totals and broadcasts the new row count. On failure it hides the
     * list and bar and shows a retry mask.
     */
    public void sendRequest() {
        ShoppingCartRequest.getShoppingCart(new MDBaseResponseCallBack<MyCartResponse>() {
            @Override
            public void onError(Exception e) {
                baseActivity.hideWaitDialog();
                // A null field means onDestroyView already reset the injected views, so no view is
                // touched.
                if (swipeRefresh != null) {
                    swipeRefresh.setLoadMore(false);
                    swipeRefresh.setRefreshing(false);
                    ll_bottom.setVisibility(View.GONE);
                    swipeRefresh.setVisibility(View.GONE);
                    errorView.setErrorStatus();
                    // Retry simply reissues this same request.
                    errorView.setOnRetryClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            sendRequest();
                        }
                    });
                }
            }

            @Override
            public void onResponse(MyCartResponse response) {
                baseActivity.hideWaitDialog();
                if (swipeRefresh != null) {
                    swipeRefresh.setVisibility(View.VISIBLE);
                    errorView.setVisibleGone();
                }
                if (swipeRefresh != null) {
                    // Status "1" is the only success value handled; any other status, or a null
                    // response, just shows a data-error toast.
                    if (response != null && response.getStatus().equals("1")) {
                        // The title format string receives the number of cart rows, e.g. a cart of
                        // 3 rows fills it with 3.
                        title.setTitleName(String.format(getString(R.string.shopcart_title), response.getData().getCartList().size()));
                        // Clearing first keeps rows from accumulating across repeated resumes.
                        list.clear();
                        list.addAll(response.getData().getCartList());
                        if (list == null || list.size() == 0) {
                            errorView.setIconResId(R.drawable.cart_empty);
                            errorView.setEmptyStatus(getString(R.string.empty_cart));
                            mAdapter.notifyDataSetChanged();
                            ll_bottom.setVisibility(View.GONE);
                        } else {
                            errorView.setVisibility(View.GONE);
                            mAdapter.notifyDataSetChanged();
                            ll_bottom.setVisibility(View.VISIBLE);
                        }
                        // Runs after the adapter refresh so the select-all state and totals
                        // reflect the new rows.
                        checkGoods();
                        // Posts the row count as a string under message type "2" on the default
                        // EventBus.
                        EventBus.getDefault().post(new EventBusMsgModel("2", list.size() + ""));
                    } else {
                        ToastUtils.showShort(getString(R.string.error_data));
                    }
                    // Stops the refresh and load-more indicators after both success and a data
                    // error.
                    hideLoadMoreAndRefresh(swipeRefresh);
                }

            }
        });
    }

    /**
     * Sets up the checkout button and the edit toggle. The toggle swaps the bottom button between
     * checkout and delete by replacing its click listener and label.
     */
    private void initTitle() {
        title.setTextColor(getResources().getColor(R.color.white));
        tvGopay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payNow();
            }
        });
        title.setRightButton(getResources().getString(R.string.edit), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit mode cannot be entered on an empty cart.
                if (list == null || list.size() == 0) {
                    return;
                }
                mAdapter.setCurrent_status_eidt(!mAdapter.getCurrent_status_eidt());
                if (mAdapter.getCurrent_status_eidt()) {
                    title.setRightButtonText(getString(R.string.complete));
                    // Select-all starts checked only when every row is already selected.
                    if (mAdapter != null && mAdapter.getSelectData().size() == list.size()) {
                        checkboxAll.setSelected(true);
                    } else {
                        checkboxAll.setSelected(false);
                    }
                    tvGopay.setText("删除");
                    tvGopay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteGoods();
                        }
                    });
                    // INVISIBLE hides the total while keeping its space in the bar.
                    tvCountMoney.setVisibility(View.INVISIBLE);

                } else {
                    // Leaving edit mode restores the checkout label, the checkout listener and the
                    // visible total.
                    title.setRightButtonText(getString(R.string.edit));
                    tvGopay.setText("结算");
                    tvGopay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            payNow();
                        }
                    });
                    tvCountMoney.setVisibility(View.VISIBLE);

                }

            }
        });
    }

    private void initListView() {
        swipeRefresh.setEnabled(false);
        swipeRefresh.setFooterView(ViewUtils.createFooterView(baseActivity));
        swipeRefresh.setHeaderView(ViewUtils.createFooterView(baseActivity));
        mAdapter = new ShopCartAdapter(getActivity(), list, mListener);
        listview.setAdapter(mAdapter);
        listview.setMenuCreator(creator);
        listview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Tapping a row's swipe delete item removes just that product, through the same
                // server call as bulk delete.
                List<String> productIds = new ArrayList<>();
                productIds.add(list.get(position).getProId() + "");
                deleteCartGoods(productIds);
                return false;
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The literal must equal the text that edit mode sets on the right button. When it
                // matches, clicking that button runs the edit toggle to leave edit mode before the
                // detail page opens.
                if (title.getRight_textStr().equals("完成")) {
                    title.getRightlayout().performClick();
                }
                Intent intent = new Intent(baseActivity, GoodsDetailActivity.class);
                intent.putExtra("productId", list.get(position).getProId() + "");
                startActivity(intent);
            }
        });
    }


    /**
     * Gives each row one 69dp delete item; the newline in the title stacks its two characters
     * vertically.
     */
    SwipeMenuCreator creator = new SwipeMenuCreator() {
        @Override
        public void create(SwipeMenu menu) {

            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
            deleteItem.setBackground(getActivity().getResources().getDrawable(R.drawable.menu_1_bg));
            deleteItem.setWidth(DisplayUtil.dip2px(getActivity(), 69));
            deleteItem.setTitle("删\n除");
            deleteItem.setTitleSize(16);
            deleteItem.setTitleColor(Color.WHITE);
            menu.addMenuItem(deleteItem);
        }
    };

    /**
     * 计算选中商品的件数
     */
    private void checkGoods() {
        // Counts the selected rows and sums unit price times quantity, using the discount price
        // when it is not blank. BigDecimal keeps the sum exact: price 12.50 × 2 plus discount 9.9
        // × 1 gives ¥ 34.90.
        int count = 0;
        BigDecimal amount = new BigDecimal(0);
        List<MyCartResponse.DataEntity.CartListEntity> data = mAdapter.getSelectData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect()) {
                count += 1;
                int num = data.get(i).getProduct_num();

                BigDecimal bigDecimalPrice = null;
                if (StringUtils.isNotBlank(data.get(i).getPrice_discount())) {
                    bigDecimalPrice = new BigDecimal(data.get(i).getPrice_discount());
                } else {
                    bigDecimalPrice = new BigDecimal(data.get(i).getPrice());
                }
                BigDecimal bigDecimalNum = new BigDecimal(num);
                amount = amount.add(bigDecimalPrice.multiply(bigDecimalNum));
            }

        }
        // Select-all is checked when the selected count equals the row count; on an empty cart 0
        // equals 0, so it shows checked.
        if (count == list.size()) {
            checkboxAll.setSelected(true);
        } else {
            checkboxAll.setSelected(false);
        }
        tvGoodsNumber.setText("(" + count + ")");
        tvCountMoney.setText("¥ " + amount);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every injected field, which the pending network callbacks check before touching
        // views.
        ButterKnife.reset(this);

    }

    @OnClick({R.id.checkbox_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkbox_all:
                // Reads the current state before flipping it. If the box is unchecked, all rows
                // become selected and the box becomes checked, and the reverse when it is checked;
                // checkGoods then recomputes the bar.
                mAdapter.selectAll(!checkboxAll.isSelected());
                checkboxAll.setSelected(checkboxAll.isSelected() ? false : true);
                checkGoods();
                break;
        }
    }

    /**
     * 删除商品
     */
    private void deleteGoods() {
        List<MyCartResponse.DataEntity.CartListEntity> listEntities = mAdapter.getSelectData();
        // An empty selection shows a prompt instead of calling the server.
        if (listEntities == null || listEntities.size() == 0) {
            ToastUtils.showShort("请选择要删除的商品");
            return;
        }
        List<String> result = new ArrayList<>();
        for (int i = 0; i < listEntities.size(); i++) {
            result.add(listEntities.get(i).getProId() + "");
        }
        deleteCartGoods(result);

    }

    /**
     * 现在支付
     */
    private void payNow() {
        List<MyCartResponse.DataEntity.CartListEntity> result = mAdapter.getSelectData();
        List<CreateOrderRequestModel.ProEntity> proLists = new ArrayList<>();
        // Checkout requires at least one selected row.
        if (result.size() == 0) {
            ToastUtils.showShort("请选择商品");
            return;
        }
        // A single selected product whose sale flag is not "1" aborts the whole checkout with a
        // toast, before any order lines are built.
        for (int i = 0; i < result.size(); i++) {
            if (!(result.get(i).getIsPutSale()).equals("1")) {
                ToastUtils.showShort("所选商品中有下架商品");
                return;
            }

        }
        // Each order line carries the product library id and the quantity as strings.
        for (int i = 0; i < result.size(); i++) {
            CreateOrderRequestModel.ProEntity entity = new CreateOrderRequestModel.ProEntity();
            entity.setProductLibraryId(result.get(i).getProductLibraryId() + "");
            entity.setProductNum(result.get(i).getProduct_num() + "");
            proLists.add(entity);
        }
        baseActivity.showWaitDialog();
        String token = UserDataManeger.getInstance().getUserToken();
        // Status "1" opens order confirmation with the whole response as an extra, and "0" shows
        // the server's message. Any other status ends silently after the dialog closes.
        ShoppingCartRequest.createOrder(token, proLists, new MDBaseResponseCallBack<CreateOrderResponse>() {
            @Override
            public void onError(Exception e) {
                baseActivity.hideWaitDialog();
                ToastUtils.showShort(getString(R.string.error_internet));
            }

            @Override
            public void onResponse(CreateOrderResponse response) {
                baseActivity.hideWaitDialog();
                if (response != null && response.getStatus().equals("1")) {
                    Intent intent = new Intent(getActivity(), EnsureOrderActivity.class);
                    intent.putExtra("createorderresponse", response);
                    getActivity().startActivity(intent);

                } else if (response != null && response.getStatus().equals("0")) {
                    ToastUtils.showShort(response.getInfo());
                }
            }
        });

    }

    /**
     * 删除购物车item
     */
    private void deleteCartGoods(final List<String> productIds) {

        // Deletes the given product ids on the server, then mirrors the deletion locally without
        // refetching.
        baseActivity.showWaitDialog();
        String token = UserDataManeger.getInstance().getUserToken();
        ShoppingCartRequest.deleteToCart(token, productIds, new MDBaseResponseCallBack<BaseResponse>() {
            @Override
            public void onError(Exception e) {
                baseActivity.hideWaitDialog();
                ToastUtils.showShort(getString(R.string.error_internet));

            }

            @Override
            public void onResponse(BaseResponse response) {
                baseActivity.hideWaitDialog();
                // errorView is null once the view has been reset, so the result is dropped.
                if (errorView == null) {
                    return;
                }
                if (response != null && response.getStatus().equals("1")) {
                    // For each deleted id, only the first row with that id is removed. The break
                    // also stops the inner loop right after the removal shifts later indices. E.g.
                    // ids [7, 9] over rows 7, 8, 9 leave only row 8.
                    for (int i = 0; i < productIds.size(); i++) {
                        for (int j = 0; j < list.size(); j++) {
                            if (productIds.get(i).equals(list.get(j).getProId() + "")) {
                                list.remove(j);
                                break;
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    if (list == null || list.size() == 0) {
                        errorView.setIconResId(R.drawable.cart_empty);
                        errorView.setEmptyStatus(getString(R.string.empty_cart));
                        title.setRightButtonText(getString(R.string.edit));//清空列表情况下，重置为编辑
                        ll_bottom.setVisibility(View.GONE);
                    } else {
                        errorView.setVisibility(View.GONE);
                        ll_bottom.setVisibility(View.VISIBLE);
                    }

                    // The title, totals and broadcast count are refreshed from the shrunk list, as
                    // in sendRequest.
                    title.setTitleName(String.format(getString(R.string.shopcart_title), list.size()));
                    checkGoods();
                    EventBus.getDefault().post(new EventBusMsgModel("2", list.size() + ""));
                } else {
                    ToastUtils.showShort(getString(R.string.error_data));
                }
            }
        });
    }


}
