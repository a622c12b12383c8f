/*
 * Splits a card list into pages of six and builds one CardFragment per page. Each fragment gets
 * its own copy of its page's entries under the "listData" bundle key. All fragments are created up
 * front in the constructor and returned by position from getItem. getCount computes the page count
 * again from the list size, rounding up the same way.
 */
package com.project.fanthful.planet;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.project.fanthful.network.Response.FriendCenterResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FriendCardsViewPagerAdapter extends FragmentPagerAdapter {
    private List<FriendCenterResponse.DataEntity.VerifyListEntity.CardListEntity> mList;
    private List<CardFragment> fragmentList;

    public FriendCardsViewPagerAdapter(FragmentManager fm, List<FriendCenterResponse.DataEntity.VerifyListEntity.CardListEntity> data) {
        super(fm);
        this.mList = data;
        fragmentList = new ArrayList<>();
        int size = mList.size();
        // A size of 12 gives exactly two full pages, and a size of 0 gives no pages at all.
        if (size % 6 == 0) {
            for (int i = 0; i < size / 6; i++) {
                Bundle bundle = new Bundle();
                List<FriendCenterResponse.DataEntity.VerifyListEntity.CardListEntity> list = new ArrayList<>();
                // subList is only a view of mList, so its items are copied into a new ArrayList,
                // which is Serializable and can be stored in the bundle.
                list.addAll(mList.subList(i * 6, 6 * (i + 1)));
                bundle.putSerializable("listData", (Serializable) list);

                fragmentList.add(CardFragment.newInstance(bundle));
            }
        } else {
            // Adds one page for the remainder, so a size of 14 gives 14/6+1 = 3 pages.
            for (int i = 0; i < size / 6 + 1; i++) {
                Bundle bundle = new Bundle();
                try {
                    List<FriendCenterResponse.DataEntity.VerifyListEntity.CardListEntity> list = new ArrayList<>();
                    // On the last page the end index runs past the list size, so for a size of 14,
                    // subList(12, 18) throws and the catch takes over.
                    list.addAll(mList.subList(i * 6, 6 * (i + 1)));
                    bundle.putSerializable("listData", (Serializable) list);
                } catch (Exception e) {
                    e.printStackTrace();
                    List<FriendCenterResponse.DataEntity.VerifyListEntity.CardListEntity> list = new ArrayList<>();
                    // The last page takes the leftover items, for example indices 12 and 13 for a
                    // size of 14.
                    list.addAll(mList.subList(i * 6, mList.size()));
                    bundle.putSerializable("listData", (Serializable) list);
                }
                fragmentList.add(CardFragment.newInstance(bundle));
            }
        }
    }

    public List<FriendCenterResponse.DataEntity.VerifyListEntity.CardListEntity> getList() {
        return mList;
    }

    @Override
    public CardFragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // Must equal the number of fragments built in the constructor, since getItem only has that
        // many positions.
        int size = mList.size();
        int count = 0;
        if (size % 6 == 0) {
            count = size / 6;
        } else {
            count = size / 6 + 1;
        }
        return count;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }


}
