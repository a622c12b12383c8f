/*
 * Shows a grid of cards taken from the fragment arguments and opens the detail screen for a tapped
 * card. newInstance stores the arguments, onCreate reads the serialized list under "listData", and
 * onCreateView binds the grid and attaches CardAdapter. Each cell shows the front image, a frame
 * that is hidden when the card is marked not owned, and a count badge. Tapping a cell starts
 * CardDetailActivity in card mode with that cell's entity.
 */
package com.project.fanthful.planet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.sohu.sdk.common.toolbox.StringUtils;
import com.bumptech.glide.Glide;
import com.project.fanthful.R;
import com.project.fanthful.network.Response.FriendCenterResponse;

import torvebex.md.com.mylibrary.BaseFragment;

import java.util.List;

/**
 * 卡片 fragment
 */
public class CardFragment extends BaseFragment {


    @InjectView(R.id.gridview)
    GridView gridview;
    /**
     * Stays null when no arguments were set, and the adapter's getCount needs it to be non-null.
     */
    private List<FriendCenterResponse.DataEntity.VerifyListEntity.CardListEntity> list;

    public static CardFragment newInstance(Bundle args) {
        CardFragment f = new CardFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            list = (List<FriendCenterResponse.DataEntity.VerifyListEntity.CardListEntity>) getArguments().getSerializable("listData");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.fragment_cards, null);
        // Binding has to come before init, which uses gridview.
        ButterKnife.inject(this, view);
        init();
        return view;
    }

    private void init() {

        CardAdapter mCardAdapter = new CardAdapter(getActivity(), list);
        gridview.setAdapter(mCardAdapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears gridview once the view is gone; onCreateView binds it again the next time the
        // view is created.
        ButterKnife.reset(this);
    }


    /**
     * Adapter over the card list, using the position as the item id.
     */
    class CardAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private List<FriendCenterResponse.DataEntity.VerifyListEntity.CardListEntity> list;
        private Context context;

        public CardAdapter(Context context, List<FriendCenterResponse.DataEntity.VerifyListEntity.CardListEntity> list) {
            this.list = list;
            this.layoutInflater = LayoutInflater.from(context);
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
        public View getView(final int i, View convertView, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // Child views are looked up once per inflated cell and cached in the tag. Recycled
            // cells reuse them, so each branch below sets visibility and images again rather than
            // relying on earlier state.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_grid_card, null);
                viewHolder = new ViewHolder();
                viewHolder.card_count = (ImageView) convertView.findViewById(R.id.card_count);
                viewHolder.card_img = (ImageView) convertView.findViewById(R.id.card_img);
                viewHolder.card_bg = convertView.findViewById(R.id.card_bg);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            String isHave = list.get(i).getIsHave();//是否拥有该卡0否1是
            // Only an explicit "0" hides the frame and clears the image background; a blank or
            // null value is shown as owned.
            if (StringUtils.isNotBlank(isHave) && isHave.equals("0")) {//没有该卡时隐藏背景
                viewHolder.card_bg.setVisibility(View.GONE);
                viewHolder.card_img.setBackgroundResource(0);
            } else {
                viewHolder.card_img.setBackgroundResource(R.drawable.star_card_line);
                viewHolder.card_bg.setVisibility(View.VISIBLE);
            }
            if (StringUtils.isNotBlank(list.get(i).getFrontImg())) {
                Glide.with(context).load(list.get(i).getFrontImg()).placeholder(R.drawable.card_default).into(viewHolder.card_img);
            } else {
                viewHolder.card_img.setImageResource(R.drawable.card_default);
            }

            // A new listener is set on each bind; it captures i, so the intent carries the entity
            // at this cell's current position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), CardDetailActivity.class);
                    // Only isZheng and the entity are passed, so CardDetailActivity reads isMine
                    // and isHave as false.
                    intent.putExtra("isZheng", false);
                    intent.putExtra("mCardListEntity", list.get(i));
                    getActivity().startActivity(intent);
                }
            });

            // A count of 1 hides the badge, and 2 to 9 pick a matching drawable. Other numbers,
            // non-numeric text (through the catch) and a blank count hide it.
            if (StringUtils.isNotBlank(list.get(i).getCardCount())) {
               try{
                   int count = Integer.parseInt(list.get(i).getCardCount());
                   if (count == 1) {
                       viewHolder.card_count.setVisibility(View.INVISIBLE);
                   } else {
                       viewHolder.card_count.setVisibility(View.VISIBLE);

                       switch (count) {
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
                           default:
                               viewHolder.card_count.setVisibility(View.INVISIBLE);
                               break;
                       }
                   }
                }catch (Exception e){
                    viewHolder.card_count.setVisibility(View.INVISIBLE);
                }
            } else {
                viewHolder.card_count.setVisibility(View.INVISIBLE);
            }

            return convertView;
        }

        /**
         * Cached child views of one grid cell, stored as that cell's tag.
         */
        class ViewHolder {
            ImageView card_count;
            ImageView card_img;
            View card_bg;
        }
    }
}
