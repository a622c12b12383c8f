/*
 * A RelativeLayout mask that shows one of four states over other content: hidden, loading, empty
 * or error, recorded in mStatus. The constructors that take attributes read the padding_top flag
 * first, then inflate the mask layout and start hidden. Each set*Status call makes the mask
 * visible and shows either the progress block or the icon-and-text block. It then starts or stops
 * the spinner and sets mStatus last. Taps on the retry text go through onClick, which acts only in
 * the error state; taps on the text block go to the empty listener. The empty-state icon and text
 * can be overridden by resource ids; otherwise icons come from DefaultImageTools.
 */
package torvebex.md.com.mylibrary.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.sohu.sdk.common.toolbox.ImageUtils;

import torvebex.md.com.mylibrary.R;
import torvebex.md.com.mylibrary.utils.DisplayUtil;

public class DefaultErrorMaskView extends RelativeLayout implements View.OnClickListener {

    /**
     * Set in initView and used for every string and bitmap lookup, so the status methods depend on
     * initView having run.
     */
    private Context mContext;


    /**
     * These are the values held in mStatus; onClick compares only against STATUS_ERROR, so the
     * other three just record the current state.
     */
    private static final int STATUS_GONE = 0;

    private static final int STATUS_EMPTY = 1;

    private static final int STATUS_LOADING = 2;

    private static final int STATUS_ERROR = 3;

    /**
     * Written last by every set*Status method and by hide(); it starts at 0, the same value as
     * STATUS_GONE.
     */
    private int mStatus;

    /**
     * Zero means the default empty icon from DefaultImageTools; setIconResId stores -1 as zero.
     */
    private int mIconResId = 0;
    /**
     * When nonzero, its string replaces the text given to setEmptyStatus(String), but only when
     * that text is non-empty.
     */
    private int mTextResId = 0;

    private TextView mTitleText;
    private TextView mSubTitleText;
    private TextView mRetryTitleText;
    private TextView mProgressText;
    private ImageView mIconImage;
    private NewRotateImageView mRotateImageView;
    private LinearLayout mProgressLayout;
    private LinearLayout mTextLayout;

    /**
     * Must be read before initView runs, because initView uses it to pad the progress block.
     */
    private boolean hasTop;

    //重新刷新监听函数
    private View.OnClickListener mRetryClickListener;
    /**
     * May be null; mEmptyListener checks it at click time.
     */
    private View.OnClickListener mEmptyClickListener;

    public DefaultErrorMaskView(Context context) {
        super(context);
    }

    public DefaultErrorMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read first so that hasTop is known when initView lays out the progress
        // block.
        initLoadingViewProperty(context, attrs);
        initView(context);
    }

    public DefaultErrorMaskView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLoadingViewProperty(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated children to this layout, so the
        // findViewById calls below can find them.
        inflater.inflate(R.layout.mvp_default_mask_layout, this);
        mTextLayout = (LinearLayout) findViewById(R.id.textLayout);
        mIconImage = (ImageView) findViewById(R.id.icon);
        mTitleText = (TextView) findViewById(R.id.title);
        mSubTitleText = (TextView) findViewById(R.id.subTitle);
        mRetryTitleText = (TextView) findViewById(R.id.retryTitle);

        //Loading 相关
        mProgressLayout = (LinearLayout) findViewById(R.id.progressLayout);
        mRotateImageView = (NewRotateImageView) findViewById(R.id.progress);
        // The spinner is stopped at once so nothing rotates while the mask is hidden.
        mRotateImageView.stopRotate();
        mProgressText = (TextView) findViewById(R.id.progressTitle);
        if (hasTop && mProgressLayout != null) {
            // Applies only when the padding_top attribute was true: 48dp of top padding, converted
            // to pixels for the screen density.
            mProgressLayout.setPadding(0, DisplayUtil.dip2px(context, 48), 0, 0);
        }
        // The mask starts hidden, with mStatus at STATUS_GONE, until a status method is called.
        hide();
        mRetryTitleText.setOnClickListener(this);
        // The text block gets the wrapper rather than mEmptyClickListener itself, so a listener
        // set later through setOnEmptyClickListener still takes effect.
        mTextLayout.setOnClickListener(mEmptyListener);
    }

    /**
     * Looks up mEmptyClickListener on each click and does nothing when none is set.
     */
    private View.OnClickListener mEmptyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mEmptyClickListener != null) {
                mEmptyClickListener.onClick(v);
            }
        }
    };

    /**
     * The subtitle row is hidden whatever errorSubTitle holds. The retry text is shown and mStatus
     * becomes STATUS_ERROR, the one state in which onClick forwards retry taps.
     */
    public void setErrorStatus(String errorTitle, String errorSubTitle) {
        show();
        mProgressLayout.setVisibility(GONE);
        mRotateImageView.stopRotate();
        mTextLayout.setVisibility(VISIBLE);
        mIconImage.setImageBitmap(DefaultImageTools.getNoticeErrorBitmap(mContext));
        mTitleText.setVisibility(VISIBLE);
        mTitleText.setText(errorTitle);
        mSubTitleText.setVisibility(GONE);
        mRetryTitleText.setVisibility(VISIBLE);
        mStatus = STATUS_ERROR;
    }

    /**
     * Uses the netError string as the title, with an empty subtitle.
     */
    public void setErrorStatus() {
        String errorTitle = mContext.getString(R.string.netError);
        mContext.getString(R.string.net_error_trylocal);
        setErrorStatus(errorTitle, "");
    }

    public void setErrorStatus(int resId) {
        String errorTitle = mContext.getString(resId);
        setErrorStatus(errorTitle);
    }

    /**
     * Passes a null subtitle; the two-argument form hides the subtitle row in any case.
     */
    public void setErrorStatus(String errorTitle) {
        setErrorStatus(errorTitle, null);
    }

    public void setLoadingStatus(int resId) {
        String loadingText = mContext.getString(resId);
        setLoadingStatus(loadingText);
    }

    /**
     * Null or empty text hides the caption under the spinner, so setLoadingStatus("") shows only
     * the rotating image.
     */
    public void setLoadingStatus(String loadingText) {
        show();
        mRotateImageView.startRotate();
        mProgressLayout.setVisibility(VISIBLE);
        mTextLayout.setVisibility(GONE);
        if (!TextUtils.isEmpty(loadingText)) {
            mProgressText.setVisibility(VISIBLE);
            mProgressText.setText(loadingText);
        } else {
            mProgressText.setVisibility(GONE);
        }
        mStatus = STATUS_LOADING;
    }

    public void setLoadingStatus() {
        setLoadingStatus(mContext.getString(R.string.loading));
    }

    public void setEmptyStatus(int resId) {
        String emptyText = mContext.getString(resId);
        setEmptyStatus(emptyText);
    }

    /**
     * For example, with mTextResId set and emptyText "none", the title shows the string for
     * mTextResId. With emptyText "", the title is hidden and mTextResId is never read.
     */
    public void setEmptyStatus(String emptyText) {
        show();
        mProgressLayout.setVisibility(GONE);
        mRotateImageView.stopRotate();
        mTextLayout.setVisibility(VISIBLE);
        mSubTitleText.setVisibility(GONE);
        mIconImage.setImageBitmap(getEmptyBitmap(mContext));
        if (!TextUtils.isEmpty(emptyText)) {
            mTitleText.setVisibility(VISIBLE);
            mTitleText.setText(getEmptyText(emptyText));
        } else {
            mTitleText.setVisibility(GONE);
        }
        mRetryTitleText.setVisibility(GONE);
        mStatus = STATUS_EMPTY;
    }

    /**
     * Id 0 yields the shared cached default bitmap; any other id is loaded through ImageUtils on
     * each call.
     */
    private Bitmap getEmptyBitmap(Context mContext) {
        if (mIconResId == 0) {
            return DefaultImageTools.getNoticeEmptyBitmap(mContext);
        } else {
            return ImageUtils.getBitmapFromRes(mContext, mIconResId);
        }
    }

    private String getEmptyText(String emptyText) {
        if (mTextResId == 0) {
            return emptyText;
        } else {
            return getResources().getString(mTextResId);
        }
    }

    /**
     * A zero topResId leaves the title hidden. Only topResId decides the title and mTextResId is
     * not consulted here, though mIconResId still picks the icon.
     */
    public void setEmptyStatus(int topResId, int bottomResId) {
        String topTxt = "";
        show();
        if (topResId != 0) {
            topTxt = mContext.getString(topResId);
        }
        if (bottomResId != 0) {
            mContext.getString(bottomResId);
        }
        mProgressLayout.setVisibility(GONE);
        mRotateImageView.stopRotate();
        mTextLayout.setVisibility(VISIBLE);
        mSubTitleText.setVisibility(GONE);
        mIconImage.setImageBitmap(getEmptyBitmap(mContext));
        if (!TextUtils.isEmpty(topTxt)) {
            mTitleText.setVisibility(VISIBLE);
            mTitleText.setText(topTxt);
        } else {
            mTitleText.setVisibility(GONE);
        }
        mSubTitleText.setVisibility(GONE);
        mRetryTitleText.setVisibility(GONE);
        mStatus = STATUS_EMPTY;
    }

    public int getIconResId() {
        return mIconResId;
    }

    /**
     * The field is reset to 0 first, so -1 selects the default icon and any other value is stored
     * as given. Example: after setIconResId(-1), getEmptyBitmap returns
     * DefaultImageTools.getNoticeEmptyBitmap.
     */
    public void setIconResId(int mIconResId) {
        this.mIconResId = 0;
        if (mIconResId != -1) {
            this.mIconResId = mIconResId;
        }
    }

    public int getTextResId() {
        return mTextResId;
    }

    /**
     * Zero turns the empty-text override off.
     */
    public void setTextResId(int mTextResId) {
        this.mTextResId = mTextResId;
    }

    public void setEmptyStatus() {
        setEmptyStatus(mContext.getString(R.string.empty_content));
    }

    public void setVisibleGone() {
        hide();
    }

    /**
     * Changes visibility only when the view is not already VISIBLE.
     */
    private void show() {
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
    }

    /**
     * The null check covers a spinner that was never looked up. mStatus is reset to STATUS_GONE
     * even when the view was already gone.
     */
    private void hide() {
        if (getVisibility() != GONE) {
            setVisibility(GONE);
            if (mRotateImageView != null) {
                mRotateImageView.stopRotate();
            }
        }
        mStatus = STATUS_GONE;
    }

    public void setOnRetryClickListener(View.OnClickListener listener) {
        this.mRetryClickListener = listener;
    }

    public void setOnEmptyClickListener(View.OnClickListener listener) {
        this.mEmptyClickListener = listener;
    }

    /**
     * Acts only in the error state with a retry listener set. The mask switches to loading first,
     * which moves mStatus off STATUS_ERROR so that further taps are ignored until the next error.
     * The listener then runs if the tapped view is the retry text.
     */
    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        if (mStatus == STATUS_ERROR) {
            if (mRetryClickListener != null) {
                setLoadingStatus();
                if (R.id.retryTitle == v.getId()) {
                    mRetryClickListener.onClick(v);
                }
            }
        }
    }

    /**
     * 初始化数据的标签属性初始化
     *
     * @param context
     * @param attrs
     */
    private void initLoadingViewProperty(Context context, AttributeSet attrs) {
        // The recycle() call below hands the TypedArray back once its single flag has been read.
        TypedArray arrayType = context.obtainStyledAttributes(attrs, R.styleable.ErrorMaskViewAttrs);
        // 获取属性
        hasTop = arrayType.getBoolean(R.styleable.ErrorMaskViewAttrs_padding_top, false);
        arrayType.recycle();
    }

    /**
     * 我的预约、我的预约-已预约的邀约，暂无数据的时候.
     *
     * @param topResId
     * @param statusText
     */
    public void setEmptyStatusOfMyAppointment(int topResId, String statusText) {
        // Reuses the retry text as an action button labelled statusText and gives it new colour,
        // padding and layout params. Its tap handler is rebound to mEmptyListener, and all of
        // these stay on the view, so in later error states retry taps reach the empty listener
        // instead of onClick.
        String topTxt = "";
        show();
        if (topResId != 0) {
            topTxt = mContext.getString(topResId);
        }
        mProgressLayout.setVisibility(GONE);
        mRotateImageView.stopRotate();
        mTextLayout.setVisibility(VISIBLE);
        mSubTitleText.setVisibility(GONE);
        mIconImage.setImageBitmap(getEmptyBitmap(mContext));
        if (!TextUtils.isEmpty(topTxt)) {
            mTitleText.setVisibility(VISIBLE);
            // The grey title colour set here carries into later states unless setTitleColor
            // changes it.
            mTitleText.setTextColor(getResources().getColor(R.color.c_a6a6a6));
            mTitleText.setText(topTxt);
        } else {
            mTitleText.setVisibility(GONE);
        }
        mSubTitleText.setVisibility(GONE);
        mRetryTitleText.setVisibility(VISIBLE);
        mRetryTitleText.setText(statusText);
        mRetryTitleText.setTextColor(getResources().getColor(R.color.c_1a1a1a));

        // 20dp left and right and 5dp top and bottom, each converted to pixels.
        mRetryTitleText.setPadding(DisplayUtil.dip2px(mContext, 20.0F),
                DisplayUtil.dip2px(mContext, 5.0F),
                DisplayUtil.dip2px(mContext, 20.0F),
                DisplayUtil.dip2px(mContext, 5.0F));
        mRetryTitleText.setOnClickListener(mEmptyListener);
        // Wrap-content params, centred, with a 10dp top margin; they replace whatever params the
        // layout gave the retry text.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        params.setMargins(0, DisplayUtil.dip2px(mContext, 10.0F), 0, 0);
        mRetryTitleText.setLayoutParams(params);
        // STATUS_EMPTY, so onClick ignores taps even though the retry text is visible.
        mStatus = STATUS_EMPTY;
    }

    /**
     * 设置请求没数据的时候标题名称的颜色.
     *
     * @param color
     */
    public void setTitleColor(int color) {
        mTitleText.setTextColor(color);
    }
}
