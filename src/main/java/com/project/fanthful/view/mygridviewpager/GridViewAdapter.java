/*
 * Shows one page of a shared card list in a grid: curIndex picks the page and pageSize its length.
 * Each grid position is shifted by curIndex * pageSize to reach the list entry. getView sets the
 * card background from the owned flag, loads the front image and shows a count badge for counts
 * from 2 to 9.
 */
package com.project.fanthful.view.mygridviewpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.android.sohu.sdk.common.toolbox.StringUtils;
import com.bumptech.glide.Glide;
import com.project.fanthful.R;
import com.project.fanthful.network.Response.FriendCenterResponse;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<FriendCenterResponse.DataEntity.VerifyListEntity.CardListEntity> mData;
    private int curIndex;
    private int pageSize;
    private Context context;
    private boolean isMine;

    public GridViewAdapter(Context context, List<FriendCenterResponse.DataEntity.VerifyListEntity.CardListEntity> mData, int curIndex, int pageSize, boolean isMine) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.mData = mData;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
        this.context = context;
        this.isMine = isMine;
    }

    // a full page, or whatever remains on the last page
    @Override
    public int getCount() {
        // With 10 cards and a page size of 4, pages 0 and 1 give 4 items and page 2 gives 10 - 8 =
        // 2. A page that starts past the end gives a negative count.
        return mData.size() > (curIndex + 1) * pageSize ? pageSize : (mData.size() - curIndex
                * pageSize);
    }

    @Override
    public FriendCenterResponse.DataEntity.VerifyListEntity.CardListEntity getItem(int position) {
        // Maps the page-relative position to its index in the full list.
        return mData.get(curIndex * pageSize + position);
    }

    @Override
    public long getItemId(int position) {
        // Using the absolute index keeps ids distinct across pages.
        return curIndex * pageSize + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated against the grid without attaching, so the grid's layout params apply to
            // the cell.
            convertView = inflater.inflate(R.layout.item_grid_card, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.card_count = (ImageView) convertView
                    .findViewById(R.id.card_count);
            viewHolder.card_img = (ImageView) convertView
                    .findViewById(R.id.card_img);
            viewHolder.card_bg = convertView.findViewById(R.id.card_bg);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        int newPosition = position + curIndex * pageSize;

        String isHave = mData.get(newPosition).getIsHave();
        // Only the text "0" hides card_bg and clears the image background; any other value, blank
        // included, shows both. Both branches set both views because recycled cells keep the last
        // state.
        if (StringUtils.isNotBlank(isHave) && isHave.equals("0")) {
            viewHolder.card_bg.setVisibility(View.GONE);
            viewHolder.card_img.setBackgroundResource(0);
        } else {
            viewHolder.card_img.setBackgroundResource(R.drawable.card_default);
            viewHolder.card_bg.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isNotBlank(mData.get(newPosition).getFrontImg())) {
            // The placeholder shows while loading, and a blank URL shows it directly.
            Glide.with(context).load(mData.get(newPosition).getFrontImg()).placeholder(R.drawable.card_default).into(viewHolder.card_img);
        } else {
            viewHolder.card_img.setImageResource(R.drawable.card_default);
        }

        if (StringUtils.isNotBlank(mData.get(newPosition).getCardCount())) {

            try {
                // A count that is not a number throws NumberFormatException, which the catch below
                // turns into a hidden badge.
                int num = Integer.parseInt(mData.get(newPosition).getCardCount());
                // Counts of 0 and 1 hide the badge; INVISIBLE keeps its layout space.
                if (num == 1 || num == 0) {
                    viewHolder.card_count.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.card_count.setVisibility(View.VISIBLE);
                    // Counts of 10 or more, or below 0, match no case, so the badge shows whatever
                    // image it already had.
                    switch (num) {
                        case 2:
                            viewHolder.card_count.setImageResource(R.drawable.star_card_numberx_two);
                            break;
                        case 3:
                            viewHolder.card_count.setImageResource(R.drawable.star_card_numberx_three);
                            break;

                        case 4:
                            viewHolder.card_count.setImageResource(R.drawable.star_card_numberx_four);
                            break;
                        case 5:
                            viewHolder.card_count.setImageResource(R.drawable.star_card_numberx_five);
                            break;
                        case 6:
                            viewHolder.card_count.setImageResource(R.drawable.star_card_numberx_six);
                            break;
                        case 7:
                            viewHolder.card_count.setImageResource(R.drawable.star_card_numberx_seven);
                            break;
                        case 8:
                            viewHolder.card_count.setImageResource(R.drawable.star_card_numberx_eight);
                            break;
                        case 9:
                            viewHolder.card_count.setImageResource(R.drawable.star_card_numberx_nine);
                            break;
                    }
                }
            } catch (Exception e) {
                // Any parse failure hides the badge.
                viewHolder.card_count.setVisibility(View.INVISIBLE);
            }
        } else {
            viewHolder.card_count.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    private class ViewHolder {
        ImageView card_count;
        ImageView card_img;
        View card_bg;
    }
}
