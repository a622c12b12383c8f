/*
 * Screen where a user enters the courier and tracking number for a return, then submits them.
 * Touching the company field opens a bottom popup list of couriers and dims the window; touching
 * the number field opens the keyboard; the scan icon can fill the number from a scan result
 * instead. The chosen row index in selection and the trimmed number are checked, then sent with
 * the order and refund ids from the "returnModel" extra. The dim and brighten effect is one shared
 * animation whose direction flips after each run, so opening and closing the popup must alternate.
 */
package com.project.fanthful.me.apply;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.project.fanthful.R;
import com.project.fanthful.model.OrderReturnModel;
import com.project.fanthful.network.request.OrderRequest;
import com.project.fanthful.utils.AnimUtil;
import com.project.fanthful.utils.EditUtils;
import com.project.fanthful.utils.ToastUtils;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;
import torvebex.md.com.mylibrary.utils.DisplayUtil;
import torvebex.md.com.mylibrary.views.scroView.NoScroolListView;
import torvebex.md.com.mylibrary.views.title.MyTitle;

import java.util.ArrayList;
import java.util.List;

public class EditLogisticalActivity extends BaseActivity {

    @InjectView(R.id.title)
    MyTitle title;
    @InjectView(R.id.tv_ems_company)
    TextView tvEmsCompany;
    @InjectView(R.id.et_tv_ems_company)
    EditText etTvEmsCompany;
    @InjectView(R.id.tv_ems_num)
    TextView tvEmsNum;
    @InjectView(R.id.et_tv_ems_num)
    EditText etTvEmsNum;
    /**
     * Built again on each opening of the courier list, and kept so the item click and the reopen
     * guard can reach it.
     */
    PopupWindow popupWindow;
    private float bgAlpha = 1f;
    /**
     * Direction flag for toggleBright: false means the next run dims the window, true means it
     * brightens it; the end listener flips it after each run.
     */
    private boolean bright = false;
    private AnimUtil animUtil;
    @InjectView(R.id.commit_logistics)
    TextView commit;
    @InjectView(R.id.img_scan)
    ImageView imgScan;

    /**
     * Filled by bottomwindow in a fixed order that editLogistical relies on, since a row's
     * position becomes the courier id sent to the server.
     */
    private List<String> companyList = new ArrayList<>();
    /**
     * Index into companyList of the chosen courier. -1 means none is chosen, and submitting is
     * refused until a row is picked.
     */
    private int selection = -1;
    OrderReturnModel orderReturnModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_apply);
        // Must run after setContentView so the annotated fields can be found in the inflated
        // layout, and before initTitle, which uses them.
        ButterKnife.inject(this);
        initTitle();
        animUtil = new AnimUtil();
        orderReturnModel = (OrderReturnModel) getIntent().getSerializableExtra("returnModel");
    }

    private void initTitle() {
        title.setTitleName("填写退货物流");
        title.setTextColor(getResources().getColor(R.color.white));
        title.setBackgroundColor(getResources().getColor(R.color.black));
        title.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Returning true on ACTION_DOWN consumes the touch, so the field's own touch handling is
        // skipped and the courier popup appears in place of the keyboard.
        etTvEmsCompany.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    etTvEmsCompany.requestFocus();
                    bottomwindow(v);
                    toggleBright();
                    return true;
                }
                return false;
            }
        });

        etTvEmsNum.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consumes the press and opens the keyboard explicitly through EditUtils, matching
                // how the company field handles touches.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    etTvEmsNum.requestFocus();
                    EditUtils.openKeybord(etTvEmsNum,EditLogisticalActivity.this);
                    return true;
                }
                return false;
            }
        });

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editLogistical();
            }
        });
    }

    @OnClick({R.id.img_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_scan:
                // Request code 16 must match the check in onActivityResult, which is how the
                // scanned text finds its way back into the number field.
                Intent intent = new Intent(this, QRCodeActivity.class);
                startActivityForResult(intent,16);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the scan request is handled; a non-empty "result" extra replaces the tracking
        // number and the cursor is moved to its end.
        if (data != null && requestCode == 16) {
            String result = data.getStringExtra("result");
            if (!TextUtils.isEmpty(result) && etTvEmsNum != null) {
                etTvEmsNum.setText(result);
                etTvEmsNum.setSelection(result.length());
            }
        }

    }

    private void toggleBright() {

        animUtil.setValueAnimator(0.5f, 1.0f, 350);
        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
                // The animator runs from 0.5 to 1.0. When dimming, 1.5 - progress turns that into
                // 1.0 down to 0.5; when brightening, the progress is used as is, going from 0.5
                // back up to 1.0.
                bgAlpha = bright ? progress : 1.5f - progress;
                backgroundAlpha(bgAlpha);
            }
        });

        animUtil.addEndListner(new AnimUtil.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                //透明度动画结束，恢复标记
                bright = !bright;
            }
        });
        // Called once when the popup opens and once more from its dismiss listener, so each dim is
        // matched by a brighten.
        animUtil.startAnimator();
    }

    /**
     * 此方法用于改变背景的透明度，从而达到“变暗”的效果
     */
    private void backgroundAlpha(float bgAlpha) {
        // Writes the alpha into the window attributes and then sets them again, since changing the
        // object returned by getAttributes alone does not update the window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    void bottomwindow(View parent) {
        // A second touch while the list is up builds no second popup.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        // Cleared before refilling so repeated openings keep exactly eight entries, the first at
        // position 0.
        companyList.clear();
        companyList.add("宅急送");
        companyList.add("顺丰");
        companyList.add("EMS");
        companyList.add("申通E物流");
        companyList.add("圆通快递");
        companyList.add("中通快递");
        companyList.add("韵达快递");
        companyList.add("天天快递");
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_select_return_goods_reason, null);
        NoScroolListView lv = (NoScroolListView) layout.findViewById(R.id.reason_lv);
        CompanyAdapter companyAdapter = new CompanyAdapter();
        lv.setAdapter(companyAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the position, shows the courier name in the field, and dismisses the
                // popup, which runs the dismiss listener and brightens the window again.
                selection = position;
                etTvEmsCompany.setText(companyList.get(position));
                popupWindow.dismiss();
            }
        });
        // Full width and only as tall as its content, shown anchored to the bottom of the window
        // that holds the touched view.
        popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key input such as back; the background drawable is set
        // before showing so it is in place when outside touches are handled.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // Every way of closing the popup, whether by picking a row or by dismissing it, ends in
        // toggleBright.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                toggleBright();
            }
        });
    }


    /**
     * The adapter serves rows from companyList. getItem returns the position, not the name.
     */
    class CompanyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return companyList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new TextView is built for each row, ignoring convertView, with a height of 48 dp
            // converted to pixels and centred text.
            TextView textView = new TextView(EditLogisticalActivity.this);
            textView.setText(companyList.get(position));
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(EditLogisticalActivity.this,48));
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER);
            // The row matching the current selection is drawn dark and all others light, so
            // reopening the list shows the earlier choice.
            if (selection == position) {
                textView.setTextColor(Color.parseColor("#212121"));
            } else {
                textView.setTextColor(Color.parseColor("#bababa"));

            }
            return textView;
        }
    }

    /**
     * Validates before any network call: no courier chosen (selection -1) or a blank trimmed
     * number each show a toast and stop.
     */
    private void editLogistical(){
        if(selection==-1){
            ToastUtils.showShort("请选择物流公司");
            return;
        }
        String emsNum = etTvEmsNum.getText().toString().trim();
        if(TextUtils.isEmpty(emsNum)){
            ToastUtils.showShort("请填写快递单号");
            return;
        }
        showWaitDialog();
        // The server id is the row position plus one; picking the third row (position 2) sends
        // "3".
        String logisticsCompanyId = selection+1+"";
        OrderRequest.editOrderLogistical( orderReturnModel.getOrderId(),logisticsCompanyId,emsNum,orderReturnModel.getRefundId(), new MDBaseResponseCallBack<BaseResponse>() {
            @Override
            public void onError(Exception e) {
                hideWaitDialog();
            }

            @Override
            public void onResponse(BaseResponse response) {
                // Status "1" counts as success and closes the screen; any other non-null response
                // shows its info text and leaves the form open so the user can retry.
                if(response!=null&&"1".equals(response.getStatus())){
                    ToastUtils.showShort("提交物流信息成功");
                    finish();
                }else if(response!=null)
                ToastUtils.showShort(response.getInfo());
                // Reached on every response, null included, so the wait dialog shown before the
                // request is closed whatever the outcome; onError closes it too.
                hideWaitDialog();
            }
        });
    }
}
