/*
 * Lets the user apply to return one product of an order. It shows the refundable amount and
 * collects a reason from a bottom popup, a refund amount, a remark and up to two photos, then
 * submits them. onCreate reads the product, orderId and DiscountDis extras before initView uses
 * them. initOSS fetches temporary credentials so that oss exists before any photo upload. Photos
 * chosen or edited in the picker screens come back through onActivityResult, which clears dataList
 * and uploads selImageList one photo at a time, each finished upload adding its URL to dataList.
 * sendRequest then checks the reason and amount and sends dataList with the rest of the form.
 */
package com.project.fanthful.me.apply;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.project.fanthful.R;
import com.project.fanthful.manager.UserDataManeger;
import com.project.fanthful.network.Response.OrderDetailResponse;
import com.project.fanthful.network.Response.OssTokeResponse;
import com.project.fanthful.network.request.OrderRequest;
import com.project.fanthful.network.request.UserInfoRequst;
import com.project.fanthful.utils.AnimUtil;
import com.project.fanthful.utils.ToastUtils;
import com.project.fanthful.utils.uploadpic.STSGetter;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.okhttp.MDBaseResponseCallBack;
import torvebex.md.com.mylibrary.okhttp.OkHttpClientManager;
import torvebex.md.com.mylibrary.okhttp.Response.BaseResponse;
import torvebex.md.com.mylibrary.utils.DisplayUtil;
import torvebex.md.com.mylibrary.views.GlideImagePickerLoader;
import torvebex.md.com.mylibrary.views.scroView.NoScroolListView;
import torvebex.md.com.mylibrary.views.title.MyTitle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请退货页
 */
public class ReturnGoodsApplyActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {

    /**
     * These fields are filled by the generated ViewInjector during ButterKnife.inject in onCreate
     * and set to null again by ButterKnife.reset in onDestroy, so they can only be used between
     * those two calls.
     */
    @InjectView(R.id.title)
    MyTitle title;
    @InjectView(R.id.et_select_reason)
    EditText selectReasonEt;
    @InjectView(R.id.et_money)
    EditText moneyEt;
    @InjectView(R.id.img_upload)
    ImageView uploadImg;
    @InjectView(R.id.btn_commit)
    Button commitBtn;
    @InjectView(R.id.et_remark)
    EditText remarkEt;
    @InjectView(R.id.return_money)
    TextView returnMoney;
    @InjectView(R.id.return_money_for_ems)
    TextView returnMoneyForEms;


    /**
     * Used as the client endpoint, passed through OkHttpClientManager.resolveUrl when initOSS
     * builds the client.
     */
    private static final String endpoint = "https://oss-cn-shanghai.aliyuncs.com";
    /**
     * The same bucket is used for the upload request and for the presigned URL, so each URL points
     * at the object that was just written.
     */
    private static final String bucket = "datafanthfuloss";

    /**
     * Each request code is paired with a result code from ImagePicker in onActivityResult, and
     * data is accepted only when both match.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * onItemClick treats this position as the tile that reopens the picker; any other position is
     * taken as a photo index.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    private ImagePickerAdapter adapter;
    RecyclerView recyclerView;
    /**
     * Photos shown in the grid. The list is cleared and refilled from each picker or preview
     * result, and its size decides when the upload chain in uploadimgs stops.
     */
    private ArrayList<ImageItem> selImageList;
    /**
     * URLs of uploaded photos, in upload order. sendRequest sends this list as it is, so after a
     * failed upload it holds only the photos that finished before the failure.
     */
    private List<String> dataList = new ArrayList<>();

    /**
     * Cap on the number of photos. It is applied both to ImagePicker's select limit and to the
     * adapter.
     */
    private int maxImgCount = 2;
    /**
     * Last list returned by a picker screen, handed back as the IMAGES extra when the picker is
     * opened again. It is null until the first result arrives.
     */
    ArrayList<ImageItem> images = null;

    PopupWindow popupWindow;
    private AnimUtil animUtil;
    /**
     * bgAlpha is the current window alpha. bright decides which way the next toggleBright animates
     * and is flipped when each animation ends.
     */
    private float bgAlpha = 1;
    private boolean bright = false;

    /**
     * Reason labels, refilled each time the popup is built. A reason's index plus one is the code
     * that sendRequest sends.
     */
    private List<String> reasonList = new ArrayList<>();

    private OrderDetailResponse.DataEntity.ProListEntity product;

    private String orderId;

    /**
     * Read from the DiscountDis extra, with 0 when the extra is absent. It is shown on its own in
     * returnMoneyForEms and added to the product total to give realMoney.
     */
    private double DiscountDis;

    //真实的退款金额
    private double realMoney;

    //已经选择的原因
    private int selection = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_goods_apply);
        // Views must be injected before initView and initTitle touch them.
        ButterKnife.inject(this);
        // initView reads product straight away, so the product extra must be present.
        product = (OrderDetailResponse.DataEntity.ProListEntity) getIntent().getSerializableExtra("product");
        orderId = getIntent().getStringExtra("orderId");
        DiscountDis = getIntent().getDoubleExtra("DiscountDis", 0);
        initView();
        initTitle();
        // The credential request is asynchronous. Until it succeeds, oss stays null and uploadimgs
        // reports a failure.
        initOSS();


    }


    private void initTitle() {
        title.setTitleName(getResources().getString(R.string.return_goods_title));
        title.setBackButton(R.drawable.nav_black_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The commit button is wired here rather than in initView. Each tap runs the full
        // validation in sendRequest.
        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendRequest();

            }
        });

    }

    private void initView() {
        // realMoney is the product total plus DiscountDis, added as BigDecimal. For a total of
        // 99.5 and a DiscountDis of 10, realMoney is 109.5 and the label reads ¥109.5. It is also
        // the largest amount checkIsValid accepts.
        BigDecimal totalPrice = new BigDecimal(product.getTotalPrice());
        BigDecimal discountPrice = new BigDecimal(DiscountDis);
        BigDecimal amount = totalPrice.add(discountPrice);
        realMoney = amount.doubleValue();
        returnMoney.setText("¥" + realMoney);
        returnMoneyForEms.setText("¥" + DiscountDis);
        animUtil = new AnimUtil();
        // The reason field opens the popup on finger-up instead of taking typed input. Returning
        // false lets the EditText still handle the touch itself.
        selectReasonEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    bottomwindow(selectReasonEt);
                    // Dims the window as the popup appears. The popup's dismiss listener calls
                    // toggleBright again to bring it back.
                    toggleBright();
                }
                return false;
            }
        });

        uploadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ImagePicker.getInstance() returns one shared picker, so the limit is applied
                // again before each launch.
                ImagePicker.getInstance().setSelectLimit(maxImgCount);
                Intent intent = new Intent(ReturnGoodsApplyActivity.this, ImageGridActivity.class);
                intent.putExtra("IMAGES", images);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
            }
        });

        //初始化选择图片相关的东西
        initImagePicker();
        // initWidget creates recyclerView and selImageList, which onActivityResult and
        // setImageVisibility depend on.
        initWidget();
    }


    public void initOSS() {
        // Only a response with status "1" builds the client. Any other response, or an error,
        // leaves oss null.
        UserInfoRequst.getOssToken(new MDBaseResponseCallBack<OssTokeResponse>() {
            @Override
            public void onError(Exception e) {
                ToastUtils.showShort(getString(R.string.error_internet));
            }

            @Override
            public void onResponse(OssTokeResponse response) {
                if (response != null && "1".equals(response.getStatus())) {
                    String ak = response.getData().getAccessKeyId();
                    String sk = response.getData().getAccessKeySecret();
                    String token = response.getData().getSecurityToken();
                    String expiration = response.getData().getExpiration();
                    // STSGetter wraps the temporary key, secret, token and expiration, and serves
                    // them as the credential source for the client.
                    OSSCredentialProvider credentialProvider = new STSGetter(new OSSFederationToken(ak, sk, token, expiration));
                    ClientConfiguration conf = new ClientConfiguration();
                    conf.setConnectionTimeout(15 * 1000); // 连接超时
                    conf.setSocketTimeout(15 * 1000); // socket超时
                    conf.setMaxConcurrentRequest(5); // 最大并发请求数
                    conf.setMaxErrorRetry(2); // 失败后最大重试次数
                    OSSLog.enableLog();
                    // oss is assigned inside the network callback, so an upload started before
                    // this line runs finds it null.
                    oss = new OSSClient(getApplicationContext(), OkHttpClientManager.resolveUrl(endpoint), credentialProvider, conf);

                }

            }
        });


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }


    //初始化图片相关的控件
    private void initImagePicker() {
        // These settings go to the shared ImagePicker instance and apply to the ImageGridActivity
        // launched later. Multi-select with the limit maxImgCount lets up to two photos come back
        // in one result.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImagePickerLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                  //显示拍照按钮
        imagePicker.setCrop(false);                        //不裁剪
        imagePicker.setMultiMode(true);
        imagePicker.setSaveRectangle(true);              //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                   //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);                  //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    private void initWidget() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        selImageList = new ArrayList<>();
        // The grid has four columns. The adapter gets maxImgCount as its limit and reports clicks
        // to onItemClick.
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    //图片选择回调返回数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加图片返回
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // When the extra is missing, the previous selection is kept. dataList is still
                // cleared, and the kept photos are uploaded again.
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
                // Every result restarts uploading from the first photo, so dataList is rebuilt for
                // the new selection instead of adding to the old URLs.
                dataList.clear();
                if (selImageList.size() > 0) {
                    uploadPos = 0;
                    showWaitDialog();
                    // The wait dialog stays up until the chain in uploadimgs either reaches the
                    // last photo or fails.
                    uploadimgs(selImageList.get(0).getName(), selImageList.get(0).getPath(), 0);
                }
            }
            // This runs even when no data came back, so the upload button reappears whenever the
            // selection is empty.
            setImageVisibility();
            //预览图片返回
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
                dataList.clear();
                if (selImageList.size() > 0) {
                    uploadPos = 0;
                    showWaitDialog();
                    uploadimgs(selImageList.get(0).getName(), selImageList.get(0).getPath(), 0);
                }
            }
            setImageVisibility();
        }
    }

    //根据是否已选图片切换上传按钮与图片列表的显示
    private void setImageVisibility() {
        if (selImageList.size() == 0) {
            uploadImg.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            uploadImg.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    //图片选九宫格中点击的回调
    @Override
    public void onItemClick(View view, int position) {
        switch (position) {
            // A position equal to IMAGE_ITEM_ADD opens the picker again. Any other position opens
            // the preview at that index, and its edits come back with ImagePicker.RESULT_CODE_BACK.
            case IMAGE_ITEM_ADD:
                ImagePicker.getInstance().setSelectLimit(maxImgCount);
                Intent intent = new Intent(ReturnGoodsApplyActivity.this, ImageGridActivity.class);
                intent.putExtra("IMAGES", images);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
                break;
            default:
                Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
                // The preview gets the adapter's current images and the tapped index. Edited
                // results return as extra_image_items.
                intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
                intentPreview.putExtra("selected_image_position", position);
                intentPreview.putExtra("extra_from_items",true);
                startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                break;
        }

    }


    /**
     * 切换背景明暗变化
     */
    private void toggleBright() {
        // Runs an animator across 0.5 to 1, and the listener maps each value to an alpha. While
        // bright is false, 0.5 maps to 1.0 and 1 maps to 0.5, so the window dims. Once the end
        // listener flips bright, the next call maps values straight and brightens the window back
        // to 1.
        animUtil.setValueAnimator(0.5f, 1f, 350);
        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
                bgAlpha = bright ? progress : (1.5f - progress);
                backgroundAlpha(bgAlpha);
            }
        });

        animUtil.addEndListner(new AnimUtil.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                bright = !bright;
            }
        });

        animUtil.startAnimator();

    }

    /**
     * 背景明暗变化，设置透明度
     *
     * @param bgAlpha
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // lp.alpha sets the activity window's own transparency. FLAG_DIM_BEHIND is added again on
        // every step.
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    void bottomwindow(View v) {
        // A new popup is built only when none is showing, so repeated touches while it is open do
        // not stack windows.
        if (popupWindow == null || !popupWindow.isShowing()) {
            reasonList.clear();
            reasonList.add("7天无理由退换货");
            reasonList.add("做工问题");
            reasonList.add("与商品描述不符");
            reasonList.add("卖家发错货");
            LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_select_return_goods_reason, null);
            NoScroolListView lv = (NoScroolListView) layout.findViewById(R.id.reason_lv);
            ReasonAdapter reasonAdapter = new ReasonAdapter();
            lv.setAdapter(reasonAdapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // selection is the index in reasonList. sendRequest sends selection + 1, so
                    // the first reason goes out as "1".
                    selection = position;
                    selectReasonEt.setText(reasonList.get(position));
                    popupWindow.dismiss();
                }
            });
            popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Being focusable with a background drawable lets a touch outside or the back key
            // dismiss the popup. Either way, the dismiss listener below runs.
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setAnimationStyle(R.style.popwin_anim_style);
            popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
            selectReasonEt.setBackgroundResource(R.drawable.bg_add_address_et_focused);
            // Dismissal by any route restores the field background and brightens the window again.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    selectReasonEt.setBackgroundResource(R.drawable.bg_add_address_et);
                    toggleBright();
                }
            });

        }
    }

    /**
     * Each row is a plain TextView, built fresh on every getView call and 48dp high. The row whose
     * index equals selection is drawn dark, and the others light grey.
     */
    class ReasonAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return reasonList.size();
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
            TextView textView = new TextView(ReturnGoodsApplyActivity.this);
            textView.setText(reasonList.get(position));
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(ReturnGoodsApplyActivity.this, 48));
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER);
            if (selection == position) {
                textView.setTextColor(Color.parseColor("#212121"));
            } else {
                textView.setTextColor(Color.parseColor("#bababa"));
            }

            return textView;

        }
    }

    private OSS oss;
    /**
     * Index of the photo being uploaded. onActivityResult sets it to 0, and each successful upload
     * moves it forward by one.
     */
    private int uploadPos = 0;

    /**
     * Uploads one photo and, when it succeeds, starts the next, forming a sequential chain over
     * selImageList. Each object is stored under the cpsupload/pic/ prefix. The first photo uses
     * its name as it is, and later photos get the current millisecond time placed in front of
     * their name.
     */
    private void uploadimgs(String name, String path, int pos) {

        if (oss == null) {
            // 上传用的临时凭证还没有拿到（请求未返回或失败）
            hideWaitDialog();
            ToastUtils.showShort("图片上传失败");
            return;
        }
        final String filename = "cpsupload/pic/" + name;
        Log.e("xxxxxxxx", "filename = " + name);
        PutObjectRequest put = new PutObjectRequest(bucket, filename, path);

// 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.e("----11-----", "");
                Log.e("xxxxxxxx", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The server receives the stored object's presigned public URL, not the local file
                // path.
                String url = oss.presignPublicObjectURL(bucket, filename);
                Log.e("xxxxxxxx", "UploadonFailure url = " + url);

                dataList.add(url);
                uploadPos++;
                // With two photos, the first success makes uploadPos 1, so the second photo is
                // sent. Its success makes uploadPos 2, which equals the list size, and the chain
                // ends.
                if (uploadPos == selImageList.size()) {
                    // OSS 的回调在子线程，提示放到主线程
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort("图片上传成功");
                        }
                    });
                    hideWaitDialog();
                } else {
                    uploadimgs(System.currentTimeMillis() + selImageList.get(uploadPos).getName(), selImageList.get(uploadPos).getPath(), uploadPos);

                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // A failure ends the chain. Photos after this one are not uploaded, and dataList
                // keeps the URLs gathered so far.
                hideWaitDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShort("图片上传失败");
                    }
                });
                Log.e("xxxxxxxx", "UploadonFailure");
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });

    }

    /**
     * 提交退货
     */
    private void sendRequest() {
        // selection stays -1 until a reason is tapped in the popup, so a reason is required before
        // anything else is checked.
        if (selection == -1) {
            ToastUtils.showShort("请选择退货原因");
        } else {
            String reson = "" + (selection + 1);
            String money = moneyEt.getText().toString().trim();
            String remark = remarkEt.getText().toString().trim();
            // Photos are optional here: dataList may be empty or may hold only part of the
            // selection.
            if (checkIsValid(money)) {
                showWaitDialog();
                String token = UserDataManeger.getInstance().getUserToken();
                // Sends the user token, the product's fanthfulToken, the reason code, the amount,
                // the remark and the photo URLs.
                OrderRequest.submitReturn(token, product.getFanthfulToken(), reson, money, remark, dataList, new MDBaseResponseCallBack<BaseResponse>() {
                    @Override
                    public void onError(Exception e) {
                        hideWaitDialog();
                        ToastUtils.showShort(getString(R.string.error_internet));

                    }

                    @Override
                    public void onResponse(BaseResponse response) {
                        hideWaitDialog();
                        // On success, opens the return detail with orderId, proId and
                        // fanthfulToken, and finishes this screen so that going back does not
                        // return to the filled form.
                        if (response != null && "1".equals(response.getStatus())) {
                            //申请退货成功，进入退货详情页面查看详情
                            Intent intent = new Intent(ReturnGoodsApplyActivity.this, ReturnOrderDetailActivity.class);
                            intent.putExtra("orderId", orderId);
                            intent.putExtra("proId" , product.getProId());
                            intent.putExtra("fanthfulToken" , product.getFanthfulToken());
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtils.showShort(getString(R.string.error_data));
                        }
                    }
                });
            }
        }

    }

    /**
     * Returns true only for a non-empty amount that parses as a double, is above 0, does not exceed
     * realMoney and does not start with ".". For example, ".5" parses as 0.5 but is still refused.
     * Every rejection shows a toast.
     */
    private boolean checkIsValid(String money) {
        if (money.isEmpty()) {
            ToastUtils.showShort("请输入退款金额");
        } else {
            try {
                // This parse only exists to catch a bad format. Its value is dropped, and the
                // string is parsed again in the checks below.
                Double.valueOf(Double.parseDouble(money));
            } catch (Exception e) {
                ToastUtils.showShort("请输入正确格式的退款金额");
                return false;
            }
            // With realMoney at 109.5, an input of "120" fails here, "0" fails the next check, and
            // "50" passes.
            if (Double.valueOf(money) > realMoney) {
                ToastUtils.showShort(getString(R.string.error_max_money));
            } else if (Double.valueOf(money) <= 0 || money.startsWith(".")) {
                ToastUtils.showShort("请输入正确格式的退款金额");
            } else {
                return true;
            }
        }
        return false;
    }
}
