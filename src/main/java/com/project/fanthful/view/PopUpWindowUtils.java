/*
 * Builds and shows the app's popup windows, each tied to an anchor view and a host Activity: two
 * list pickers for search filters and sort order, a product purchase sheet, a category grid, a
 * share panel and a scrollable text panel. Each static show method inflates its layout and wires
 * the click handlers, which report the user's choice back through one of the nested listener
 * interfaces. It then stores the new window in the one static field, dims the Activity window and
 * shows the popup. Each dismiss listener resets the window alpha to 1 and clears the anchor's
 * selected state. Every show method overwrites the same field, and the handlers dismiss through
 * that field when they run, so only one of these popups should be open at a time.
 */
package com.project.fanthful.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.sohu.sdk.common.toolbox.ViewUtils;
import com.project.fanthful.R;
import com.project.fanthful.model.EventBusMsgModel;
import com.project.fanthful.model.FilterItemModel;
import com.project.fanthful.model.ShareInfoEntity;
import com.project.fanthful.network.Response.GoodDetailResponse;
import com.project.fanthful.network.Response.SmallCategoryResponse;
import com.project.fanthful.store.MoreObjectAdapter;
import com.project.fanthful.utils.ActivityManageUtils;
import com.project.fanthful.utils.ShareUtils;
import com.project.fanthful.view.filterview.PopListViewAdapter;
import com.project.fanthful.view.flowlayout.FlowLayout;
import com.project.fanthful.view.flowlayout.TagAdapter;
import com.project.fanthful.view.flowlayout.TagFlowLayout;

import torvebex.md.com.mylibrary.utils.DisplayUtil;

import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * All members are static, so callers use the class without creating an instance; the only state is
 * the shared popup field below.
 */
public class PopUpWindowUtils {

    /**
     * Holds the most recently created popup. Every show method replaces it, and every close, pick
     * or share handler calls dismiss on whatever it holds at click time.
     */
    private static PopupWindow mPopupWindow;

    /**
     * 搜索筛选
     *
     * @param view
     * @param context
     * @param list
     * @param isFilterLeft
     */


    public static void showFilterPopUpWindow(final View view, final Activity context, final List<FilterItemModel> list, final boolean isFilterLeft, final OnSearchFilterDissmissListener listener) {
        // Inflated with a null parent, so the root's XML layout params are not applied; the list's
        // width and side are set in code below.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_search_list, null);
        final ListView listview = (ListView) contentView.findViewById(R.id.listview);
        ImageView img_icon = (ImageView) contentView.findViewById(R.id.img_icon);
        // The list is 170dp wide with a 10dp margin on the left or right, so it lines up under
        // whichever filter button opened it. The list and the icon image get the same params
        // object, so both take the same side and margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(context, 170), ViewGroup.LayoutParams.WRAP_CONTENT);
        if (isFilterLeft) {
            layoutParams.gravity = Gravity.LEFT;
            layoutParams.leftMargin = DisplayUtil.dip2px(context, 10);
        } else {
            layoutParams.gravity = Gravity.RIGHT;
            layoutParams.rightMargin = DisplayUtil.dip2px(context, 10);
        }
        listview.setLayoutParams(layoutParams);
        img_icon.setLayoutParams(layoutParams);
        final PopListViewAdapter adapter = new PopListViewAdapter(context, list);
        listview.setAdapter(adapter);
        // Tapping a row selects it, writes its name into the anchor's matching label, reports it
        // through the listener and closes the popup.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Keeps exactly one selected entry: every flag in the list is cleared, then only
                // the tapped position is set. The flags live in the caller's FilterItemModel
                // objects, so a later call that passes the same list shows the same row as
                // selected.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(false);
                }
                list.get(position).setSelect(true);
                // Left filters write into the anchor's parameter_1 view and call
                // onLeftFilterDismiss. Right filters use parameter_2 and onRightFilterDismiss. A
                // null listener only skips the callback; the label and the selection still change.
                if (isFilterLeft) {
                    ((TextView) view.findViewById(R.id.parameter_1)).setText(list.get(position).getName());
                    if (listener != null)
                        listener.onLeftFilterDismiss(list.get(position));
                }else {
                    ((TextView) view.findViewById(R.id.parameter_2)).setText(list.get(position).getName());
                    if (listener != null)
                        listener.onRightFilterDismiss(list.get(position));
                }
                // Dismissing fires the dismiss listener set below, which restores the Activity's
                // alpha. The adapter refresh afterwards redraws the rows from the updated select
                // flags.
                mPopupWindow.dismiss();
                adapter.notifyDataSetChanged();
            }
        });
        // Width matches the parent and height wraps the list; the final true makes the window
        // focusable from the start.
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        // Returning false means the interceptor never consumes a touch, so every event goes on to
        // the popup's normal handling.
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Undoes the dimming applied before showing: alpha goes back to 1 and the anchor loses its
        // selected state, so a tap outside and a row tap both end in the same state.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (context != null) {
                    view.setSelected(false);
                    WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                    lp.alpha = 1f;
                    context.getWindow().setAttributes(lp);
                }
            }
        });
        // The later setBackgroundDrawable call replaces this one, so the window's final background
        // is the empty BitmapDrawable. A non-null background is what lets the framework close the
        // popup on an outside touch or the back key.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.white)));

        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Dims the whole Activity window to 70% opacity while the popup is open; the dismiss
        // listener above sets it back to 1.
        if (context != null) {
            WindowManager.LayoutParams lp = context.getWindow().getAttributes();
            lp.alpha = 0.7f;
            context.getWindow().setAttributes(lp);

        }
        // Drops the popup directly below the anchor view.
        mPopupWindow.showAsDropDown(view);
    }


    /**
     * 搜索和大品牌排序筛选
     *
     * @param view
     * @param context
     * @param list
     */


    public static void showFilterOrderPopUpWindow(final View view, final Activity context, final List<FilterItemModel> list, final OnFilterDissmissListener listener) {
        // Sort-order picker that works like the filter picker, with one listener method and one
        // label on the anchor.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_search_list, null);
        final ListView listview = (ListView) contentView.findViewById(R.id.listview);
        ImageView img_icon = (ImageView) contentView.findViewById(R.id.img_icon);

        // Full-width list centered horizontally with 10dp margins on both sides, so it does not
        // depend on which side the anchor sits.
        LinearLayout.LayoutParams  layoutParams  = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.leftMargin = DisplayUtil.dip2px(context, 10);
        layoutParams.rightMargin = DisplayUtil.dip2px(context, 10);
        listview.setLayoutParams(layoutParams);
        img_icon.setLayoutParams(layoutParams);

        final PopListViewAdapter adapter = new PopListViewAdapter(context, list);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Single selection again: all flags are cleared, then the tapped position is set.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(false);
                }
                list.get(position).setSelect(true);

                ((TextView) view.findViewById(R.id.filterOrder)).setText(list.get(position).getName());
                mPopupWindow.dismiss();
                adapter.notifyDataSetChanged();
                listener.onFilterDismiss(list.get(position));
            }
        });
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (context != null) {
                    view.setSelected(false);
                    WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                    lp.alpha = 1f;
                    context.getWindow().setAttributes(lp);

                }
            }
        });
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.white)));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        if (context != null) {
            WindowManager.LayoutParams lp = context.getWindow().getAttributes();
            lp.alpha = 0.7f;
            context.getWindow().setAttributes(lp);
        }
        mPopupWindow.showAsDropDown(view);
    }

    /**
     * 购物车弹窗
     *
     * @param view
     * @param context
     * @param goodDetailResponse
     */

    public static void showShoppingPopUpWindow(final View view, String cartNum, final GoodDetailResponse.DataEntity.ProductEntity goodDetailResponse, final Activity context, final onBuyGoodPopClickListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_shopping_filter, null);
        final TagFlowLayout dimenFlowLayout = (TagFlowLayout) contentView.findViewById(R.id.dimen_flowlayout);
        final TagFlowLayout colorFlowLayout = (TagFlowLayout) contentView.findViewById(R.id.color_flowlayout);
       final TextView tv_name = (TextView) contentView.findViewById(R.id.product_name);
        TextView tv_content = (TextView) contentView.findViewById(R.id.product_content);
        TextView tv_price = (TextView) contentView.findViewById(R.id.product_price);
        TextView tv_shop_cart_count=(TextView) contentView.findViewById(R.id.tv_shop_cart_count);
        TextView tv_add=(TextView) contentView.findViewById(R.id.tv_add);
        TextView tv_buy=(TextView) contentView.findViewById(R.id.tv_buy);
        final AmountView amountView = (AmountView) contentView.findViewById(R.id.amount_view);
        final TextView limitNumTv = (TextView) contentView.findViewById(R.id.tv_limit_num);
        final View sizeDivider = contentView.findViewById(R.id.divider_size);
        final TextView sizeTitle = (TextView) contentView.findViewById(R.id.title_size);
        final View colorDivider = contentView.findViewById(R.id.divider_color);
        final TextView colorTitle = (TextView) contentView.findViewById(R.id.title_color);
        // The cart count view is only overwritten when cartNum has text; null or empty keeps
        // whatever the layout shows.
        if (!TextUtils.isEmpty(cartNum)){
            tv_shop_cart_count.setText(cartNum);
        }
        ImageView img_close = (ImageView) contentView.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        tv_name.setText(goodDetailResponse.getProName());
        tv_content.setText(goodDetailResponse.getEnglishName());
        // The price is shown with a yen sign and a space before the raw value from the product
        // entity.
        tv_price.setText("¥ "+goodDetailResponse.getProPrice());
        final List<GoodDetailResponse.DataEntity.ProductEntity.SizeListEntity> sizeList = goodDetailResponse.getSizeList();
        // With no sizes (a null or empty list), the size tags, their title and their divider are
        // all hidden. The tag layout then has no adapter, and the buy and cart handlers rely on
        // its selected set being empty.
        if (sizeList==null||sizeList.size()==0){
            dimenFlowLayout.setVisibility(View.GONE);
            sizeDivider.setVisibility(View.GONE);
            sizeTitle.setVisibility(View.GONE);
        }else {
            dimenFlowLayout.setVisibility(View.VISIBLE);
            sizeDivider.setVisibility(View.VISIBLE);
            sizeTitle.setVisibility(View.VISIBLE);
            TagAdapter<GoodDetailResponse.DataEntity.ProductEntity.SizeListEntity> tagAdapter = new TagAdapter<GoodDetailResponse.DataEntity.ProductEntity.SizeListEntity>(sizeList) {
                @Override
                public View getView(FlowLayout parent, int position, GoodDetailResponse.DataEntity.ProductEntity.SizeListEntity data) {
                    View view = View.inflate(context, R.layout.item_tag_pop_shopping_filter_tv, null);
                    TextView tv = (TextView) view.findViewById(R.id.tv_item);
                    tv.setText(data.getKeyName());
                    return view;
                }
            };
            // The first size tag is preselected, so a size choice exists as soon as the sheet
            // opens.
            tagAdapter.setSelectedList(new int[]{0});
            dimenFlowLayout.setAdapter(tagAdapter);
        }
        final List<GoodDetailResponse.DataEntity.ProductEntity.ColorListEntity> colorList = goodDetailResponse.getColorList();
        if (colorList==null||colorList.size()==0){
            colorFlowLayout.setVisibility(View.GONE);
            colorDivider.setVisibility(View.GONE);
            colorTitle.setVisibility(View.GONE);

        }else {
            colorFlowLayout.setVisibility(View.VISIBLE);
            colorDivider.setVisibility(View.VISIBLE);
            colorTitle.setVisibility(View.VISIBLE);
            TagAdapter<GoodDetailResponse.DataEntity.ProductEntity.ColorListEntity> tagAdapter = new TagAdapter<GoodDetailResponse.DataEntity.ProductEntity.ColorListEntity>(colorList) {
                @Override
                public View getView(FlowLayout parent, int position, GoodDetailResponse.DataEntity.ProductEntity.ColorListEntity data) {
                    View view = View.inflate(context, R.layout.item_tag_pop_shopping_filter_tv, null);
                    TextView tv = (TextView) view.findViewById(R.id.tv_item);
                    tv.setText(data.getKeyName());
                    return view;
                }
            };
            // The first color is preselected in the same way, so a product with both lists starts
            // with both a color and a size chosen.
            tagAdapter.setSelectedList(new int[]{0});
            colorFlowLayout.setAdapter(tagAdapter);
        }
        // A non-numeric or null limit falls into the catch and stays 0. For example, "3" parses to
        // 3: the limit label shows 3 and the amount view is given 3. "abc" gives 0: the label is
        // hidden and the amount view is given 0.
        int personLimitNum=0;
        try {
             personLimitNum =Integer.parseInt(goodDetailResponse.getPersonLimitNum());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (personLimitNum==0){
            limitNumTv.setVisibility(View.GONE);
        }else {
            limitNumTv.setVisibility(View.VISIBLE);
            limitNumTv.setText("每人限购"+personLimitNum+"件");
        }
        amountView.setGoods_storage(personLimitNum);

        // Focusable window, full width and wrapped height. The animation style is used when the
        // sheet opens and closes.
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setAnimationStyle(R.style.popwin_anim_style);


        mPopupWindow.setTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (context != null) {
                    view.setSelected(false);
                    WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                    lp.alpha = 1f;
                    context.getWindow().setAttributes(lp);
                }
            }
        });
        // Buy sends the chosen quantity and a product library id. If neither list has a selection
        // it does nothing, and the sheet stays open only when the listener is null.
        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    Set<Integer> colorPositonList = colorFlowLayout.getSelectedList();
                    Set<Integer> sizePositonList = dimenFlowLayout.getSelectedList();
                    // The id starts empty and is taken from the color selection first, then from
                    // the size selection when one exists, so size wins. For example, color
                    // position 1 and size position 0 give sizeList[0]'s library id. With no
                    // selection in either list, the empty string is sent.
                    String productLibraryId="";
                    if (colorPositonList.size()!=0){
                        // The selected-position set is read through its iterator, and its first
                        // element is used as the chosen tag.
                        int selPos = colorPositonList.iterator().next();
                        productLibraryId = goodDetailResponse.getColorList().get(selPos).getLibraryId();
                    }
                    if (sizePositonList.size()!=0){
                        int selPos = sizePositonList.iterator().next();
                        productLibraryId = goodDetailResponse.getSizeList().get(selPos).getLibraryId();
                    }
                    int num = amountView.getAmount();
                    listener.buy(num,productLibraryId);
                    mPopupWindow.dismiss();
                }

            }
        });
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    // The type code starts as the product's own sizeOrColor value. It becomes "2"
                    // when a color is chosen and "1" when a size is chosen, and the size branch
                    // runs last, so it wins. colorId and the key name come from that same winning
                    // entry.
                    String sizeOrColor = goodDetailResponse.getSizeOrColor();
                    String sizeOrColorName = "";
                    String colorId="";
                    Set<Integer> colorPositonList = colorFlowLayout.getSelectedList();
                    Set<Integer> sizePositonList = dimenFlowLayout.getSelectedList();
                    if (colorPositonList.size()!=0){
                        sizeOrColor = "2";
                        int selPos = colorPositonList.iterator().next();
                        sizeOrColorName=goodDetailResponse.getColorList().get(selPos).getKeyName();
                        colorId = goodDetailResponse.getColorList().get(selPos).getLibraryId();
                    }
                    if (sizePositonList.size()!=0){
                        sizeOrColor = "1";
                        int selPos = sizePositonList.iterator().next();
                        sizeOrColorName=goodDetailResponse.getSizeList().get(selPos).getKeyName();
                        colorId = goodDetailResponse.getSizeList().get(selPos).getLibraryId();
                    }
                    // The quantity is passed as a string here, while buy passes it as an int.
                    String num = ""+amountView.getAmount();
                    listener.addCart(colorId,num,sizeOrColor,sizeOrColorName);
                    mPopupWindow.dismiss();
                }

            }
        });
        // The cart area closes the sheet and posts an EventBusMsgModel with "1" to the default
        // EventBus. It then calls clearAll on ActivityManageUtils and finishes this Activity.
        RelativeLayout sopping_cart_rel=(RelativeLayout)contentView.findViewById(R.id.shopping_cart_rel);
        sopping_cart_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                EventBus.getDefault().post(new EventBusMsgModel("1",""));
                ActivityManageUtils.getInstance().clearAll();
                context.finish();
            }
        });

        ViewUtils.measureView(mPopupWindow.getContentView());
        ViewUtils.measureView(view);
        contentView.measure(0, 0);
        int[] location = new int[2];
        int width = mPopupWindow.getContentView() != null ? mPopupWindow.getContentView().getMeasuredWidth() : 0;
        int height = mPopupWindow.getContentView() != null ? mPopupWindow.getContentView().getMeasuredHeight() : 0;

        view.getLocationOnScreen(location);
        Log.e("xxxxxxx1",location[0]+"");
        Log.e("xxxxxxx2",location[1]+"");
        Log.e("xxxxxxx3",width+"");
        Log.e("xxxxxxx4",height+"");


        mPopupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.white)));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The sheet dims the Activity to 70% opacity. No outside-touchable flag is set here,
        // unlike the list pickers.
        if (context != null) {
            WindowManager.LayoutParams lp = context.getWindow().getAttributes();
            lp.alpha = 0.7f;
            context.getWindow().setAttributes(lp);
        }

        Log.e("xxxxxxx1",view.getHeight()+"");
        Log.e("xxxxxxx2",DisplayUtil.dip2px(context,80)+"");
        Log.e("xxxxxxx3",DisplayUtil.px2dip(context,view.getHeight())+"");
        // The anchor only supplies the window; Gravity.BOTTOM with zero offsets pins the sheet to
        // the bottom edge of that window.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Callbacks from the purchase sheet. addCart receives the selected library id, the quantity as
     * text, the type code ("1" for size, "2" for color, or the product's own value) and the
     * selected key name. buy receives the quantity as an int and the library id.
     */
    public interface onBuyGoodPopClickListener{
        void addCart(String colorId,String num,String sizeType,String keyName);
        void buy(int num, String productLibaryId);
    }


    /**
     * 更多分类
     * @param view
     * @param context
     * @param list
     */

    public static void showMoreObjectPopUpWindow(final View view, final Activity context, final List<SmallCategoryResponse.DataEntity.SubListEntiry.ThemeTypeSonListBean.ThemeTypeListBean> list, final OnClickMoreObject listener) {
        // Grid of sub-categories filled by MoreObjectAdapter from the given list; tapping an item
        // closes the popup and reports that item.
        View contentView = LayoutInflater.from(context).inflate(R.layout.more_object_pop, null);
        final GridView gridView = (GridView) contentView.findViewById(R.id.objectGridView);
        final MoreObjectAdapter adapter=new MoreObjectAdapter(context,list);
        gridView.setAdapter(adapter);
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mPopupWindow.setTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (context != null) {
                    view.setSelected(false);
                    WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                    lp.alpha = 1f;
                    context.getWindow().setAttributes(lp);
                }
            }
        });
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.white)));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        if (context != null) {
            WindowManager.LayoutParams lp = context.getWindow().getAttributes();
            lp.alpha = 0.7f;
            context.getWindow().setAttributes(lp);
        }
        // The item click listener is attached right after the popup is shown. No tap can reach the
        // grid before then, because both steps run in this same call.
        mPopupWindow.showAsDropDown(view);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is dismissed before the listener runs, so the Activity's alpha has
                // been reset when the callback starts. A null listener just closes the popup.
                mPopupWindow.dismiss();
                if (listener!=null)
                listener.onClick(list.get(position));
            }
        });
    }

    /**
     * Receives the category item at the tapped grid position.
     */
    public interface OnClickMoreObject{
        void onClick(SmallCategoryResponse.DataEntity.SubListEntiry.ThemeTypeSonListBean.ThemeTypeListBean item);
    }


    /**
     * 分享
     * @param view
     * @param context
     */

    public static void showSharePopUpWindow(final View view, final Activity context, final ShareInfoEntity shareInfoEntity) {
        // Share panel with three buttons; each one passes the Activity and the share data to the
        // matching ShareUtils method, then closes the panel.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_share, null);
        ImageView img_weixin = (ImageView) contentView.findViewById(R.id.img_weixin);
        ImageView img_qq = (ImageView) contentView.findViewById(R.id.img_qq);
        ImageView img_weibo = (ImageView) contentView.findViewById(R.id.img_weibo);


        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (context != null) {
                    view.setSelected(false);
                    WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                    lp.alpha = 1f;
                    context.getWindow().setAttributes(lp);
                }
            }
        });
        img_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.getInstance().shareWX(context, shareInfoEntity);
                mPopupWindow.dismiss();
            }
        });
         img_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.getInstance().shareQQ(context, shareInfoEntity);
                mPopupWindow.dismiss();
            }
        });
        img_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.getInstance().shareWeibo(context, shareInfoEntity);
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // A different animation style from the purchase sheet is used for this panel's open and
        // close.
        mPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        if (context != null) {
            WindowManager.LayoutParams lp = context.getWindow().getAttributes();
            // Dims the Activity to 20% opacity, which is darker than the 70% used by the other
            // popups; dismiss resets it to 1.
            lp.alpha = 0.2f;
            context.getWindow().setAttributes(lp);
        }
        // Centered in the anchor's window with a 100 pixel vertical offset from the center.
        mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 100);
    }

    /**
     * 打包
     * @param view
     * @param context
     */
    public static void showPackAndDeliverWindow(final View view, final Activity context,String content) {
        // Text panel whose height is 40% of the display height. For example, a 1920 pixel display
        // gives (int)(1920 * 0.4f) = 768 pixels, and longer text scrolls inside the view.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_pack_deliver, null);
        TextView tv_content=(TextView)contentView.findViewById(R.id.tv_content);
        tv_content.setText(content);
        // ScrollingMovementMethod makes the TextView itself scroll its text, since the window
        // height is fixed instead of wrapping the content.
        tv_content.setMovementMethod(new ScrollingMovementMethod());
        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (DisplayUtil.getDisplayheightPixels(context)*0.4f),
                true);

        mPopupWindow.setTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (context != null) {
                    view.setSelected(false);
                    WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                    lp.alpha = 1f;
                    context.getWindow().setAttributes(lp);
                }
            }
        });
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        if (context != null) {
            WindowManager.LayoutParams lp = context.getWindow().getAttributes();
            lp.alpha = 0.7f;
            context.getWindow().setAttributes(lp);
        }
        // Shown at the bottom of the anchor's window with the same slide style as the share panel.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }




    /**
     * Called by the sort picker with the chosen entry after the popup has been dismissed.
     */
    public interface OnFilterDissmissListener {
        void onFilterDismiss(FilterItemModel filterItemModel);
    }

    /**
     * Called by the filter picker: the left method is used when it was opened with isFilterLeft
     * true, the right method otherwise.
     */
    public interface OnSearchFilterDissmissListener {
        void onLeftFilterDismiss(FilterItemModel filterItemModel);
        void onRightFilterDismiss(FilterItemModel filterItemModel);
    }
}
