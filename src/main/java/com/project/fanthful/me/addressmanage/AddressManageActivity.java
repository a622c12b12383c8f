/*
 * Shows the user's addresses, fetched from the server on every resume. Rows can be deleted after a
 * confirmation dialog or made default, and addresses are added or edited through
 * AddAddressActivity. With a non-empty flag extra the screen also acts as a picker: tapping a row,
 * or pressing back while the row matching the addrId extra is selected, copies that entry into an
 * AddressInfoEntity and returns it under returnAddress with result code 291. Each request shows
 * the wait dialog and hides it in both callbacks, then switches between the list and errorView,
 * which shows a retryable error or an empty state. Row callbacks index the adapter's list by
 * position.
 */
package com.project.fanthful.me.addressmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.project.fanthful.R;
import com.project.fanthful.manager.UserDataManeger;
import com.project.fanthful.network.Response.AddressResponse;
import com.project.fanthful.network.Response.CreateOrderResponse;
import com.project.fanthful.network.request.SettingRequest;
import com.project.fanthful.utils.ToastUtils;
import com.project.fanthful.view.dialog.AddressConfirmDialog;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;
import torvebex.md.com.mylibrary.views.DefaultErrorMaskView;
import torvebex.md.com.mylibrary.views.title.MyTitle;

public class AddressManageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private AddressManageActivity mActivity;
    private ListView mListView;
    private SwipeRefreshLayout mRefreshLayout;
    private AddressAdapter mAdapter;
    private TextView addTv;
    /**
     * Picker-mode switch from the launching intent: null or empty means plain management, and any
     * other value enables returning a chosen address.
     */
    String flag = "";
    @InjectView(R.id.errorView)
    DefaultErrorMaskView errorView;
    /**
     * Id of the address the caller marked as current. It is read from the intent only after a
     * non-empty list loads, so it stays null before that.
     */
    String addrId;
    private AddressConfirmDialog addressConfirmDialog;
    // 待删除地址的位置，删除确认对话框复用时使用最新的位置
    private int deletePosition;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manage);
        // Must follow setContentView, since injection looks up errorView in the inflated layout.
        ButterKnife.inject(this);
        flag = getIntent().getStringExtra("flag");
        mActivity = this;
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate makes the list load on first show and again after
        // returning from AddAddressActivity, so adds and edits appear.
        getAddressList();
    }

    private void initView() {
        MyTitle title = (MyTitle) findViewById(R.id.address_title);
        mAdapter = new AddressAdapter(mActivity);
        title.setTitleName("地址管理");
        title.setBackButton(R.drawable.nav_black_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mListView = (ListView) findViewById(R.id.addresslist);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.address_manage_refresh);
        // The swipe gesture is switched off; the layout serves as the list container whose
        // visibility is toggled against errorView.
        mRefreshLayout.setEnabled(false);

        mListView.setAdapter(mAdapter);
        addTv = (TextView) findViewById(R.id.tv_add);
        addTv.setOnClickListener(this);
        mAdapter.setClick(mClick);
    }

    @Override
    public void onBackPressed() {
        // Without flag, or when no row matches addrId (getSelection gives -1), back just closes
        // with no result. Otherwise the selected row is returned as the picked address.
        if(TextUtils.isEmpty(flag)) {
            finish();
        }
        else{
            int sel = mAdapter.getSelection(addrId);
            if(sel == -1 ){
                finish();
            }
            else{
                AddressResponse.DataEntity.AddressListEntity entity = mAdapter.getListsData().get(sel);
                Intent intent = new Intent();
                CreateOrderResponse.DataEntity.AddressInfoEntity dataEntity = new CreateOrderResponse.DataEntity.AddressInfoEntity();
                dataEntity.setReceivePhone(entity.getReceivePhone());
                dataEntity.setReceiveName(entity.getReceiveName());
                dataEntity.setAddressId(entity.getAddressId());
                dataEntity.setPostCode(entity.getPostCode());
                dataEntity.setAddressDetail(entity.getAddress());
                dataEntity.setAreaName1(entity.getAreaName1());
                dataEntity.setAreaName2(entity.getAreaName2());
                dataEntity.setAreaName3(entity.getAreaName3());
                intent.putExtra("returnAddress", dataEntity);
                // The caller must check for result code 291; ensureOrderSelectAddress uses the
                // same code and extra key.
                setResult(291,intent);
                finish();
            }
        }
    }

    /**
     * pos indexes the adapter's current list, so each callback reads the entry that is shown at
     * that position.
     */
    private AddressAdapter.OnItemClick mClick = new AddressAdapter.OnItemClick() {


        @Override
        public void onClickDelete(int pos, View view) {
            showDeleteDialog(pos);
        }

        @Override
        public void onClickEdit(int pos, View view) {
            Intent intent = new Intent(mActivity, AddAddressActivity.class);
            Bundle bundle = new Bundle();
            // The entry travels as Serializable.
            bundle.putSerializable("address", mAdapter.getListsData().get(pos));
            intent.putExtras(bundle);
            startActivity(intent);
        }

        @Override
        public void setDefault(int pos, View view) {
            setDefaultAddr(pos);
        }

        @Override
        public void ensureOrderSelectAddress(int pos, View view) {
            // Only picker mode reacts to selecting a row; in management mode this callback does
            // nothing.
            if(!TextUtils.isEmpty(flag)) {
                AddressResponse.DataEntity.AddressListEntity entity = mAdapter.getListsData().get(pos);
                Intent intent = new Intent();
                CreateOrderResponse.DataEntity.AddressInfoEntity dataEntity = new CreateOrderResponse.DataEntity.AddressInfoEntity();
                dataEntity.setReceivePhone(entity.getReceivePhone());
                dataEntity.setReceiveName(entity.getReceiveName());
                dataEntity.setAddressId(entity.getAddressId());
                dataEntity.setPostCode(entity.getPostCode());
                dataEntity.setAddressDetail(entity.getAddress());
                dataEntity.setAreaName1(entity.getAreaName1());
                dataEntity.setAreaName2(entity.getAreaName2());
                dataEntity.setAreaName3(entity.getAreaName3());
                intent.putExtra("returnAddress", dataEntity);
                setResult(291, intent);
                finish();
            }
        }
    };


    /**
     * Marks the row as default on the server. On status 1 the adapter moves the default mark to
     * that address id; failures only show a toast and leave the list unchanged.
     */
    private void setDefaultAddr(final int pos){
        showWaitDialog();
        String token = UserDataManeger.getInstance().getUserToken();

        SettingRequest.setDefaulAddress(token, mAdapter.getListsData().get(pos).getAddressId(), new MDBaseResponseCallBack<BaseResponse>() {
            @Override
            public void onError(Exception error) {
                hideWaitDialog();
                ToastUtils.showShort(getString(R.string.error_internet));
            }

            @Override
            public void onResponse(BaseResponse response) {
                hideWaitDialog();
                // Status 1 counts as success; a null response or any other status is a data error.
                if (response == null || !response.getStatus().equals("1")) {
                    ToastUtils.showShort(getString(R.string.error_data));
                } else {
                    mAdapter.updateDefualtAddr(mAdapter.getListsData().get(pos).getAddressId());
                }
            }
        });
    }


    /**
     * Runs after each successful load, so the row matching the caller's addrId is marked in the
     * freshly added data.
     */
    private void selectCurrentAddr(){
        addrId = getIntent().getStringExtra("addrId");
        mAdapter.setAddrSelectById(addrId);
    }

    private void getAddressList() {
        showWaitDialog();
        SettingRequest.getAddress(new MDBaseResponseCallBack<AddressResponse>() {
            @Override
            public void onError(Exception error) {
                hideWaitDialog();
                ToastUtils.showShort(getString(R.string.error_internet));
                // A network failure hides the list and shows the error state, whose retry button
                // reruns this same request.
                mRefreshLayout.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                errorView.setErrorStatus();
                errorView.setOnRetryClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getAddressList();
                    }
                });
            }

            @Override
            public void onResponse(AddressResponse response) {
                hideWaitDialog();
                // A null or non-1 response shows the data error toast, then the empty-address icon
                // with the empty_cart string.
                if (response == null || !"1".equals(response.getStatus())) {
                    ToastUtils.showShort(getString(R.string.error_data));
                    mRefreshLayout.setVisibility(View.GONE);
                    errorView.setIconResId(R.drawable.address);
                    errorView.setEmptyStatus(getString(R.string.empty_cart));
                } else {
                    if(response.getData().getAddressList() == null || response.getData().getAddressList().size() == 0 ){
                        mRefreshLayout.setVisibility(View.GONE);
                        errorView.setIconResId(R.drawable.address);
                        errorView.setEmptyStatus("你还没有添加收获地址～");
                    }
                    else{
                        // Only a non-empty list shows the refresh layout again, undoing an earlier
                        // error or empty state.
                        errorView.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        mAdapter.addData(response.getData().getAddressList());
                        selectCurrentAddr();
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        getAddressList();
    }

    @Override
    public void onClick(View view){
        // Only the add button is registered with this listener. It opens AddAddressActivity with
        // no entry, and onResume picks up the new address.
        if(view == addTv){
            Intent intent = new Intent(mActivity, AddAddressActivity.class);
            mActivity.startActivity(intent);
        }


    }


    private void showDeleteDialog(final int position) {
        // The position is kept in a field because the dialog is built only once. Its confirm
        // handler reads deletePosition at click time, so reopening the dialog for another row
        // deletes that row.
        deletePosition = position;
        if(addressConfirmDialog == null) {
            addressConfirmDialog = new AddressConfirmDialog(mActivity, null, "确定要删除这个地址！", "取消", "确定", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry is looked up when confirm is tapped, and the dialog closes while
                    // the request is still running.
                    requestDelete(mAdapter.getListsData().get(deletePosition));
                    addressConfirmDialog.dismiss();
                }
            });
        }
        addressConfirmDialog.showDialog();
    }

    /**
     * Deletes by entry rather than by position. On status 1 that entry is removed from the adapter
     * list, and the empty state is shown when nothing is left.
     */
    private void requestDelete(final AddressResponse.DataEntity.AddressListEntity addrs){
        showWaitDialog();
        String token = UserDataManeger.getInstance().getUserToken();

        SettingRequest.deleteAddress(token, addrs.getAddressId(), new MDBaseResponseCallBack<BaseResponse>() {
            @Override
            public void onError(Exception error) {
                hideWaitDialog();
                ToastUtils.showShort(getString(R.string.error_internet));
            }

            @Override
            public void onResponse(BaseResponse response) {
                hideWaitDialog();
                if (response == null || !response.getStatus().equals("1")) {
                    ToastUtils.showShort(getString(R.string.error_data));
                } else {
                    // List.remove(Object) drops the first element equal to addrs, and
                    // notifyDataSetChanged then redraws the rows.
                    mAdapter.getListsData().remove(addrs);
                    ToastUtils.showShort(getString(R.string.success_delete));
                    mAdapter.notifyDataSetChanged();
                    if(mAdapter.getListsData() == null || mAdapter.getListsData().size() == 0){
                        mRefreshLayout.setVisibility(View.GONE);
                        errorView.setIconResId(R.drawable.address);
                        errorView.setEmptyStatus("你还没有添加收获地址～");
                    }
                }
            }
        });
    }
}
