/*
 * Binds a list of card entries into grid cells, one cell per entry. Each cell shows the card
 * image, a background whose visibility depends on the entry's isHave value, and a count badge. The
 * list and context are given once in the constructor and read on every bind. Tapping a cell opens
 * CardDetailActivity with the bound entry and the isMine flag given at construction. Cells are
 * inflated from item_grid_card, and each holder looks up its three views once.
 */
package com.project.fanthful.planet;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.sohu.sdk.common.toolbox.StringUtils;
import com.bumptech.glide.Glide;
import com.project.fanthful.R;
import com.project.fanthful.network.Response.FriendCenterResponse;

import java.util.List;

public class FriendCardRecyclerViewAdapter extends RecyclerView.Adapter<FriendCardRecyclerViewAdapter.ItemViewHolder> {
    /**
     * The constructor stores the caller's list reference, and getItemCount and every bind read it
     * directly, so the caller's later edits reach the grid through this same list.
     */
    private List<FriendCenterResponse.DataEntity.VerifyListEntity.CardListEntity> list;
    private Context context;
    /**
     * Passed unchanged into the detail screen's intent on each click.
     */
    private boolean isMine;
    private MyRecyclerViewOnItemClickListener mListener;

    public FriendCardRecyclerViewAdapter(Context context, List<FriendCenterResponse.DataEntity.VerifyListEntity.CardListEntity> list, boolean isMine) {
        this.list = list;
        this.context = context;
        this.isMine = isMine;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the view itself, while passing the
        // parent still applies the layout's params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_card, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        int hasFooter = 0;
        return list.size() + hasFooter;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, final int position) {
        // Only an isHave of exactly "0" removes the default background and hides card_bg. Blank,
        // null or any other value shows both. Both branches set both views, so a recycled holder
        // never keeps the previous card's state.
        final String isHave = list.get(position).getIsHave();
        if (StringUtils.isNotBlank(isHave) && isHave.equals("0")) {
            viewHolder.card_bg.setVisibility(View.GONE);
            viewHolder.card_img.setBackgroundResource(0);
        } else {
            viewHolder.card_img.setBackgroundResource(R.drawable.card_default);
            viewHolder.card_bg.setVisibility(View.VISIBLE);
        }

        // A blank image URL falls back to the default drawable directly. Otherwise Glide shows the
        // same drawable as a placeholder while it loads.
        if (StringUtils.isNotBlank(list.get(position).getFrontImg())) {
            Glide.with(context).load(list.get(position).getFrontImg()).placeholder(R.drawable.card_default).into(viewHolder.card_img);
        } else {
            viewHolder.card_img.setImageResource(R.drawable.card_default);
        }

        // A new listener is set on every bind and replaces the one left from the holder's earlier
        // use.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CardDetailActivity.class);
                // isZheng false goes with the mCardListEntity extra, while FriendPersonalActivity
                // sends isZheng true together with mVerifyListEntity.
                intent.putExtra("isZheng", false);
                // position is the bind-time position captured by this listener.
                intent.putExtra("mCardListEntity", list.get(position));
                intent.putExtra("isMine", isMine);
                context.startActivity(intent);
            }
        });
        // the card count may not be a valid number
        if (StringUtils.isNotBlank(list.get(position).getCardCount())) {
            try {
                int cardNum = Integer.parseInt(list.get(position).getCardCount());
                // Counts 0 and 1 show no badge. For example, "3" makes the badge VISIBLE here, and
                // the switch below then picks the three drawable.
                if (cardNum == 1 || cardNum == 0) {
                    viewHolder.card_count.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.card_count.setVisibility(View.VISIBLE);
                }
                switch (cardNum) {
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
                    // Negative counts and counts of 10 or more also reach this branch.
                    default:
                        // No drawable for other counts, so the badge is hidden.
                        viewHolder.card_count.setVisibility(View.INVISIBLE);
                        break;
                }
            } catch (Exception e) {
                // Text that is not an integer, such as "2.0" or "x", makes parseInt throw and
                // lands here, hiding the badge.
                viewHolder.card_count.setVisibility(View.INVISIBLE);
            }

        } else {
            // A blank or null count hides the badge without parsing.
            viewHolder.card_count.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // One cell per entry, with no extra rows.
        return list.size();
    }

    public void setOnItmeClickListener(MyRecyclerViewOnItemClickListener l) {
        mListener = l;
    }

    public static interface MyRecyclerViewOnItemClickListener {
        public void onItemClick(View v, int pos);
    }

    /**
     * Holds the three views found once at creation, so binds avoid repeated lookups.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView card_img;
        /**
         * Kept as a plain View because only its visibility is changed.
         */
        View card_bg;
        ImageView card_count;

        public ItemViewHolder(View v) {
            super(v);
            card_count = (ImageView) v.findViewById(R.id.card_count);
            card_img = (ImageView) v.findViewById(R.id.card_img);
            card_bg = v.findViewById(R.id.card_bg);
        }
    }
}
