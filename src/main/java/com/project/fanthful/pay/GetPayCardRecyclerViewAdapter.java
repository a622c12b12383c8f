/*
 * Supplies gift card images to the horizontal RecyclerView of the claim page, one item per card.
 * Each holder keeps its ImageView, and binding loads the card's front image with Picasso or falls
 * back to a local banner. A click listener can be stored through the setter for item clicks.
 */
package com.project.fanthful.pay;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.project.fanthful.R;
import com.project.fanthful.network.Response.PayCardResponse;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GetPayCardRecyclerViewAdapter extends RecyclerView.Adapter<GetPayCardRecyclerViewAdapter.ItemViewHolder> {

    private MyRecyclerViewOnItemClickListener mListener ;

    private List<PayCardResponse.DataEntity.CardListEntity> list;
    private Context context;

    public GetPayCardRecyclerViewAdapter(Context context, List<PayCardResponse.DataEntity.CardListEntity> list){

        this.list = list;
        this.context = context;
    }

    @Override
    public GetPayCardRecyclerViewAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated against the parent so the item gets RecyclerView layout params, but not
        // attached, since RecyclerView adds it itself.
        return new GetPayCardRecyclerViewAdapter.ItemViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_pay_grid_card, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {

        // Empty data or a null element leaves the holder untouched, so it keeps whatever image it
        // last showed.
        if (list == null || list.size() == 0 || list.get(position) == null ){

            return;
        }

        // An empty front image URL cancels a pending load of the recycled holder and shows the
        // local banner. Otherwise Picasso loads the URL and shows the same banner while loading.
        if(TextUtils.isEmpty(list.get(position).getCardFrontImg())){
            Picasso.with(context).cancelRequest(holder.img);
            holder.img.setImageResource(R.drawable.home_theme_banner);

        }else{
            Picasso.with(context).load(list.get(position).getCardFrontImg())
                    .placeholder(R.drawable.home_theme_banner).into(holder.img);

        }

    }

    @Override
    public int getItemCount() {
        // Unlike onBindViewHolder this does not check for null, so the list passed in must be
        // non-null.
        return list.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder{

        ImageView img;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // The image view is looked up once per holder and reused on every bind.
            img = (ImageView) itemView.findViewById(R.id.card_img);
        }
    }


    /**
     * Replaces any listener stored earlier.
     */
    public void setOnItmeClickListener(MyRecyclerViewOnItemClickListener listener){

        this.mListener = listener;

    }

    public interface MyRecyclerViewOnItemClickListener{

        public void onItemClick(View itemView,int position);

    }

}
