/*
 * Renders the picked images as a RecyclerView grid. Positions below the list size are images, and
 * the position equal to the size is the add cell, which getItemCount includes only while the count
 * is under maxImgCount. setImages copies the given list, so later changes to the caller's list do
 * not show until it is called again.
 */
package com.project.fanthful.me.apply;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;
import com.project.fanthful.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 退货申请中已选图片的宫格。未选满 maxImgCount 张时最后多一格“添加”，点击它回调位置
 * ReturnGoodsApplyActivity.IMAGE_ITEM_ADD，点击图片回调图片的位置。
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {
    private int maxImgCount;
    private Activity mContext;
    /**
     * The adapter's own copy of the images, replaced wholesale by setImages.
     */
    private ArrayList<ImageItem> mData = new ArrayList<>();
    private LayoutInflater mInflater;
    private OnRecyclerViewItemClickListener listener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public ImagePickerAdapter(Activity mContext, List<ImageItem> data, int maxImgCount) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        this.mInflater = LayoutInflater.from(mContext);
        setImages(data);
    }

    public void setImages(List<ImageItem> data) {
        // Copying detaches the adapter from the caller's list. notifyDataSetChanged then rebinds
        // every cell, including the add cell.
        mData = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    /**
     * 已选的图片，不含“添加”格
     */
    public List<ImageItem> getImages() {
        // Returns the internal list itself, so a caller changing it alters the grid's data without
        // triggering a redraw.
        return mData;
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.item_image_picker_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, final int position) {
        // Only the cell right after the last image can be the add cell, and it exists only when
        // getItemCount counted it.
        final boolean isAdd = position == mData.size();
        if (isAdd) {
            holder.ivImg.setVisibility(View.GONE);
            holder.tvAdd.setVisibility(View.VISIBLE);
        } else {
            holder.tvAdd.setVisibility(View.GONE);
            holder.ivImg.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(mData.get(position).getPath()).into(holder.ivImg);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, isAdd ? ReturnGoodsApplyActivity.IMAGE_ITEM_ADD : position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // With maxImgCount 9, 4 images give 5 cells, the last being the add cell. 9 images give 9
        // cells and no add cell.
        return mData.size() < maxImgCount ? mData.size() + 1 : mData.size();
    }

    public static class SelectedPicViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvAdd;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_picker_img);
            tvAdd = (TextView) itemView.findViewById(R.id.tv_picker_add);
        }
    }
}
