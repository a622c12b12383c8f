/*
 * Shows a single card or a zheng entry passed in through the launching Intent, and lets the owner
 * act on it. onCreate reads the isZheng, isMine and isHave flags plus the serialized entities,
 * then picks one of two layouts: the zheng layout filled by updateZheng, or the flip card filled
 * by updateCard. A tap on the button either toggles the equip state through equipZheng, or loads
 * the friend list, opens SelectFriendDialog and sends the card through sendThisCardToFriend. Every
 * network call pairs showWaitDialog with hideWaitDialog, and success handlers update the same
 * views that the fill methods set.
 */
package com.project.fanthful.planet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.sohu.sdk.common.toolbox.StringUtils;
import com.bumptech.glide.Glide;
import com.project.fanthful.MainActivity;
import com.project.fanthful.R;
import com.project.fanthful.model.EventBusMsgModel;
import com.project.fanthful.network.Response.FriendCenterResponse;
import com.project.fanthful.network.Response.FriendListResponse;
import com.project.fanthful.network.request.FriendRequest;
import com.project.fanthful.store.onOkClickListener;
import com.project.fanthful.utils.ToastUtils;
import com.project.fanthful.view.FlipImageView;
import com.project.fanthful.view.dialog.SelectFriendDialog;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CardDetailActivity extends BaseActivity{
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.content)
    TextView content;
    @InjectView(R.id.card_card)
    FlipImageView cardCard;
    @InjectView(R.id.card_zheng)
    ImageView cardZheng;
    @InjectView(R.id.card_zheng_equip)
    ImageView card_zheng_equip;
    @InjectView(R.id.ll_zheng)
    RelativeLayout llZheng;
    @InjectView(R.id.card_content_desc)
    TextView cardContentDesc;
    @InjectView(R.id.btn_get_card)
    TextView btnGetCard;
    @InjectView(R.id.ll_root)
    LinearLayout ll_root;

    /**
     * These defaults are replaced in onCreate, where a missing extra reads as false, so isMine
     * ends up false unless the caller passes it.
     */
    private boolean isZheng = false;
    private boolean isMine = true;
    private boolean isHave = false;
    /**
     * Entity for card mode; its card id is also what gets sent when a friend is picked in the
     * dialog.
     */
    private FriendCenterResponse.DataEntity.VerifyListEntity.CardListEntity mCardListEntity;
    /**
     * Entity for zheng mode; equipZheng writes the new equip state back into it after a successful
     * request.
     */
    private FriendCenterResponse.DataEntity.VerifyListEntity mVerifyListEntity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_card_detail);
        ButterKnife.inject(this);
        // CardFragment passes only isZheng and mCardListEntity, so a screen opened from there runs
        // with isMine false and updateCard hides the button.
        isZheng = getIntent().getBooleanExtra("isZheng", false);
        isMine = getIntent().getBooleanExtra("isMine", false);
        isHave = getIntent().getBooleanExtra("isHave", false);
        mCardListEntity = (FriendCenterResponse.DataEntity.VerifyListEntity.CardListEntity) getIntent().getSerializableExtra("mCardListEntity");
        mVerifyListEntity = (FriendCenterResponse.DataEntity.VerifyListEntity) getIntent().getSerializableExtra("mVerifyListEntity");
        // isZheng decides which of llZheng and cardCard is visible; the other is set to GONE.
        if(isZheng){
            llZheng.setVisibility(View.VISIBLE);
            cardCard.setVisibility(View.GONE);
            updateZheng(mVerifyListEntity);
        }else{
            llZheng.setVisibility(View.GONE);
            cardCard.setVisibility(View.VISIBLE);
            String frontStr = mCardListEntity.getFrontImg();
            String backStr = mCardListEntity.getBackImg();
            // The flip view gets both image strings here, and updateCard then also loads the front
            // image into the same view with Glide.
            cardCard.setDrawable(frontStr);
            cardCard.setFlippedDrawable(backStr);
            updateCard(mCardListEntity);
        }
    }

    /**
     * Fills the card-mode views. A null entry shows an error toast and closes the screen. The
     * button appears only for the owner when getIsHave() is "1", so getIsHave() must be non-null
     * in that case.
     */
    private void updateCard(FriendCenterResponse.DataEntity.VerifyListEntity.CardListEntity data) {
        if (data == null) {
            ToastUtils.showShort(getString(R.string.error_data));
            finish();
        }else{
            // A blank front image falls back to card_default, which Glide also shows as the
            // placeholder while loading.
            if (StringUtils.isNotBlank(data.getFrontImg())) {
                Glide.with(this).load(data.getFrontImg()).placeholder(R.drawable.card_default).into(cardCard);
            } else {
                cardCard.setImageResource(R.drawable.card_default);
            }
            if (isMine) {//是我的时候
                if (data.getIsHave().equals("1")) {//状态0没有1有
                    btnGetCard.setVisibility(View.VISIBLE);
                } else {
                    btnGetCard.setVisibility(View.GONE);
                }
            } else {//不是我的时候
                btnGetCard.setVisibility(View.GONE);
            }
            // The button text is fixed here whatever its visibility, matching onClick, which sends
            // card mode to the friend flow.
            btnGetCard.setText("赠送给好友");
            // Coming from onCreate this method only runs when isZheng is false, so the card_title
            // format is the one used there.
            if(isZheng){
                title.setText(String.format(getString(R.string.zheng_title), data.getCardName()));
            }else {
                title.setText(String.format(getString(R.string.card_title), data.getCardName()));
            }
            // The text is set before the check below; an empty or null time then hides the view
            // instead of showing the formatted text.
            content.setText(String.format(getString(R.string.card_content), data.getGetTime()));
            if (TextUtils.isEmpty(data.getGetTime())) {
                content.setVisibility(View.GONE);
            } else {
                content.setVisibility(View.VISIBLE);
            }
            // The description view is used only in zheng mode.
            cardContentDesc.setVisibility(View.GONE);

        }

    }

    /**
     * Passing 0, 0 after finish removes the closing animation for every call of finish in this
     * class, including the error paths in the fill methods.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Fills the zheng-mode views from data, or shows an error toast and closes the screen when
     * data is null. For the owner, the button label follows getIsEquip() and the button is shown
     * only when getIsCompose() is "1", so both must be non-null. Other users see neither the equip
     * badge nor the button.
     */
    private void updateZheng(FriendCenterResponse.DataEntity.VerifyListEntity data) {
        if (data == null) {
            ToastUtils.showShort(getString(R.string.error_data));
            finish();
        } else {
            if (isMine) {//是我的时候
                // This early show is overridden by the getIsCompose() check below, which decides
                // the final visibility.
                btnGetCard.setVisibility(View.VISIBLE);
                String equip = data.getIsEquip();//装备状态0否1是

                // Every branch of this method adds CENTER_IN_PARENT to cardZheng's existing
                // params, so the image is centered whatever the equip state or owner.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cardZheng.getLayoutParams();
                if (equip.equals("1")) {//已经装备
                    card_zheng_equip.setVisibility(View.VISIBLE);
                    btnGetCard.setText("解除装备");
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                } else {
                    card_zheng_equip.setVisibility(View.GONE);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    btnGetCard.setText("装备");
                }
                if (data.getIsCompose().equals("1")) {//是否可以组合0否1是
                    btnGetCard.setVisibility(View.VISIBLE);
                } else {
                    btnGetCard.setVisibility(View.GONE);
                }
            } else {//不是我的时候
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cardZheng.getLayoutParams();
                card_zheng_equip.setVisibility(View.GONE);
                btnGetCard.setVisibility(View.GONE);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
            }
            if (StringUtils.isNotBlank(data.getVerifyImg())) {
                Glide.with(this).load(data.getVerifyImg()).placeholder(R.drawable.card_default).into(cardZheng);
            } else {
                cardZheng.setImageResource(R.drawable.card_default);
            }
            title.setText(String.format(getString(R.string.zheng_title), data.getVerifyName()));
            if (StringUtils.isBlank(data.getGetTime())) {
                content.setVisibility(View.GONE);
            } else {
                content.setVisibility(View.VISIBLE);
                content.setText(String.format(getString(R.string.card_content), data.getGetTime()));
            }
            // This later check decides the final visibility; it differs from the isBlank check
            // above only for whitespace-only text, which ends up visible.
            if (TextUtils.isEmpty(data.getGetTime())) {
                content.setVisibility(View.GONE);
            } else {
                content.setVisibility(View.VISIBLE);
            }
            cardContentDesc.setText(data.getContent());

        }
    }

    /**
     * Asks the server to flip data's equip state. On status "1" it stores the new value in data
     * and updates the badge and button label. data and its getIsEquip() must be non-null.
     */
    private void equipZheng(final FriendCenterResponse.DataEntity.VerifyListEntity data) {
        showWaitDialog();
        final String isEquip;
        // Target state: "1" becomes "0", and any other value, "0" included, becomes "1".
        if (data.getIsEquip().equals("1")) {
            isEquip = "0";
        } else {
            isEquip = "1";
        }
        // isEquip is final so the callback can store it once the server accepts it.
        FriendRequest.equipZheng(data.getVerifyId(), isEquip, new MDBaseResponseCallBack<BaseResponse>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();
                ToastUtils.showShort(getString(R.string.error_internet));
            }

            @Override
            public void onResponse(BaseResponse response) {
                hideWaitDialog();
                // Status "1" means success; any other status shows the server's info text, and a
                // null response shows the generic data error.
                if (response != null && response.getStatus().equals("1")) {
                    ToastUtils.showShort(getString(R.string.success_edit));
                    // Writing back into data, which is mVerifyListEntity when called from onClick,
                    // makes the next tap toggle from the new state.
                    data.setIsEquip(isEquip);
                    if (data.getIsEquip().equals("1")) {
                        card_zheng_equip.setVisibility(View.VISIBLE);
                        btnGetCard.setText("解除装备");
                    } else {
                        card_zheng_equip.setVisibility(View.GONE);
                        btnGetCard.setText("装备");
                    }
                } else if (response != null) {
                    ToastUtils.showShort(response.getInfo());
                } else {
                    ToastUtils.showShort(getString(R.string.error_data));
                }

            }
        });
    }
    /**
     * Created on first use, reused on later calls, and dismissed after a successful send.
     */
    private SelectFriendDialog selectFriendDialog;

    private void showSelectFriendDialog(List<FriendListResponse.DataEntity.FriendListEntity> list) {
        // The list is handed over only when the dialog is built; later calls just show the same
        // dialog again.
        if (selectFriendDialog == null)
            selectFriendDialog = new SelectFriendDialog(this, null, new onOkClickListener() {
                @Override
                public void onclickOk(String friendId) {
                    // The chosen friend id is paired with mCardListEntity's card id, so this flow
                    // belongs to card mode.
                    sendThisCardToFriend(friendId, mCardListEntity.getCardId());
                }
            },list);
        selectFriendDialog.show();
    }

    /**
     * Loads the friend list and opens the dialog only when the list is non-empty; a null or empty
     * list shows a toast instead.
     */
    private void requestFriends() {
        showWaitDialog();
        FriendRequest.requestFriendList(new MDBaseResponseCallBack<FriendListResponse>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();
                ToastUtils.showShort(getString(R.string.error_internet));
            }

            @Override
            public void onResponse(FriendListResponse response) {
                hideWaitDialog();
                if (response != null && response.getStatus().equals("1")) {
                    if(response.getData().getFriendList()==null||response.getData().getFriendList().size()==0){
                        ToastUtils.showShort("您还没有好友");
                    }else {
                        showSelectFriendDialog(response.getData().getFriendList());
                    }
                } else {
                    ToastUtils.showShort(getString(R.string.error_data));
                }
            }
        });
    }

    /**
     * On status "1" it posts an EventBusMsgModel tagged "111" with the card id, dismisses the
     * dialog and closes the screen. Any other status or a null response shows the generic data
     * error.
     */
    private void sendThisCardToFriend(String friendId,final String cardId) {
        showWaitDialog();
        FriendRequest.sendCardToFriend(friendId,cardId, new MDBaseResponseCallBack<BaseResponse>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();
                ToastUtils.showShort(getString(R.string.error_internet));
            }

            @Override
            public void onResponse(BaseResponse response) {
                if (response != null && response.getStatus().equals("1")) {
                    hideWaitDialog();
                    EventBus.getDefault().post(new EventBusMsgModel("111",cardId));
                    selectFriendDialog.dismiss();
                    ToastUtils.showShort("赠送成功");
                    finish();
                } else {
                    hideWaitDialog();
                    ToastUtils.showShort(getString(R.string.error_data));
                }
            }
        });
    }

    /**
     * Handles taps on both bound views by switching on the clicked view's id.
     */
    @OnClick({R.id.ll_root, R.id.btn_get_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_card:
                // RESULT_OK is set before the request runs, so the caller receives it whenever
                // this screen later finishes, even if the request failed.
                Intent intent = new Intent(this, MainActivity.class);
                setResult(RESULT_OK, intent);
                if (isZheng) {
                    equipZheng(mVerifyListEntity);
                } else {
                    requestFriends();
                }
                break;
            // A tap on the surrounding layout closes the screen.
            case R.id.ll_root:
                this.finish();
                break;
        }
    }
}
