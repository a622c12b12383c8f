/*
 * Supplies CardGridAdapter with each friend item's verifyImg as the card image address. Blank
 * values fall back to the default card in the base class.
 */
package com.project.fanthful.store;

import android.content.Context;

import com.project.fanthful.network.Response.FriendListResponse;

/**
 * 好友列表中好友装备的正品证
 */
public class FriendCardGridAdapter extends CardGridAdapter<FriendListResponse.DataEntity.FriendListEntity.EquipVerifyListEntity> {

    public FriendCardGridAdapter(Context context) {
        super(context);
    }

    @Override
    protected String verifyImg(FriendListResponse.DataEntity.FriendListEntity.EquipVerifyListEntity item) {
        return item.getVerifyImg();
    }
}
