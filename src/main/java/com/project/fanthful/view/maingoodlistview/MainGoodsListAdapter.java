/*
 * Renders each banner entry as an image row that fills the screen width, and opens a screen chosen
 * by the banner's type when a row is tapped. getView reuses rows through a ViewHolder kept in the
 * view tag, sizes the image, loads it and attaches the click listener. goNextPageFromBanner maps
 * the type to a target activity and its extras.
 */
package com.project.fanthful.view.maingoodlistview;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.sohu.sdk.common.toolbox.StringUtils;
import com.bumptech.glide.Glide;
import com.project.fanthful.R;
import com.project.fanthful.me.HelpCenterActivity;
import com.project.fanthful.network.Response.HomeResponse;
import com.project.fanthful.network.Response.SmallCategoryResponse;
import com.project.fanthful.store.CategoryGoodListActivity;
import com.project.fanthful.store.GoodsDetailActivity;
import com.project.fanthful.store.ObjectGoodsListActivity;

import java.util.List;

public class MainGoodsListAdapter extends BaseAdapter {
    private List<HomeResponse.DataEntity.BannerListEntity> list;
    private LayoutInflater layoutInflater;
    private Context context;

    public MainGoodsListAdapter(Context context, List<HomeResponse.DataEntity.BannerListEntity> list) {
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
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
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // The holder is made once per inflated row and read back from the tag when Android
        // recycles the row.
        ViewHolder viewHolder = null;
        if (view == null) {
            // The row is inflated with no parent, so its root layout params are not taken from
            // XML; the image size is set explicitly below instead.
            view = layoutInflater.inflate(R.layout.item_main_goods_listview, null);
            viewHolder = new ViewHolder();
            viewHolder.img = (ImageView) view.findViewById(R.id.imgs);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }


        // scale the banner to screen width, keeping the 1016x374 aspect ratio
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int imgWidth = 1016;//图片大小
        int imgHeight = 374;//图片大小
        // Multiplying before dividing keeps precision: a 1080-pixel-wide screen gives 1080 * 374 /
        // 1016 = 397 after integer truncation.
        int height = width * imgHeight / imgWidth;

        // Set on every bind, so recycled rows also get the computed size.
        viewHolder.img.setLayoutParams(new LinearLayout.LayoutParams(width, height));


        // A blank banner URL shows the bundled drawable directly instead of starting a load.
        if (StringUtils.isNotBlank(list.get(i).getBannerImg())) {
            Glide.with(context).load(list.get(i).getBannerImg()).placeholder(R.drawable.home_product).into(viewHolder.img);
        } else {
            viewHolder.img.setImageResource(R.drawable.home_product);
        }


        // The listener is replaced on each bind, so a recycled row opens the banner for its
        // current position i.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNextPageFromBanner(list.get(i));
            }
        });

        return view;


    }


    class ViewHolder {
        ImageView img;

    }

    private void goNextPageFromBanner(HomeResponse.DataEntity.BannerListEntity banner) {
        // The type is turned into text before comparing; any value other than 1 to 4 matches no
        // branch and the tap does nothing.
        String type = banner.getBannerType() + "";
        if (type.equals("1")) {
            // Type 1 opens product details for the banner's product id.
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            intent.putExtra("productId", banner.getBannerProId());
            context.startActivity(intent);
        } else if (type.equals("2")) {
            // Type 2 shows the banner's web URL, passed under the html_url extra.
            Intent intent = new Intent(context, HelpCenterActivity.class);
            intent.putExtra("html_url", banner.getLinkWebUrl());
            context.startActivity(intent);
        } else if (type.equals("3")) {
            // Type 3 opens a category list with the name as title and the two type ids as pid and
            // classid.
            Intent intent = new Intent(context, CategoryGoodListActivity.class);
            intent.putExtra("title", banner.getTwoName());
            intent.putExtra("pid", banner.getBannerTypeid());
            intent.putExtra("classid", banner.getBannerTypeid2());
            context.startActivity(intent);
        } else if (type.equals("4")) {
            // Type 4 packs the same ids and name into a ThemeTypeListBean and passes it as one
            // extra, which requires the bean to be Serializable or Parcelable.
            Intent intent = new Intent(context, ObjectGoodsListActivity.class);
            SmallCategoryResponse.DataEntity.SubListEntiry.ThemeTypeSonListBean.ThemeTypeListBean bean = new SmallCategoryResponse.DataEntity.SubListEntiry.ThemeTypeSonListBean.ThemeTypeListBean();
            bean.setPid(banner.getBannerTypeid());
            bean.setClassID(banner.getBannerTypeid2());
            bean.setClassName(banner.getTwoName());
            intent.putExtra("SubListEntity", bean);
            context.startActivity(intent);
        }
    }
}
