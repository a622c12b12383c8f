/*
 * Supplies CardGridAdapter with each of the user's own equipped items' verifyImg as the image
 * address. Blank values show the default card.
 */
package com.project.fanthful.store;

import android.content.Context;

import com.project.fanthful.network.Response.FriendListResponse;

/**
 * 侧边栏中我装备的正品证
 */
public class UserCardGridAdapter extends CardGridAdapter<FriendListResponse.DataEntity.MyInfoEntity.EquipVerifyListEntity> {

    public UserCardGridAdapter(Context context) {
        super(context);
    }

    @Override
    protected String verifyImg(FriendListResponse.DataEntity.MyInfoEntity.EquipVerifyListEntity item) {
        return item.getVerifyImg();
    }
}
