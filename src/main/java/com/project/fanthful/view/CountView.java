/*
 * Quantity picker view with a minus and a plus image button around a text field that holds the
 * count. Each click parses the shown text and moves it by one, between a floor of 1 and a cap set
 * by the smaller of maxCount and canBuyCount. The click then writes the count back, selects
 * whichever button has reached its bound and notifies the OnChangeListener. Callers set the start
 * value with setCurrentNum and the caps with setMaxCount and setCanBuyCount.
 */
package com.project.fanthful.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.fanthful.R;
import com.project.fanthful.utils.ToastUtils;

public class CountView extends RelativeLayout implements View.OnClickListener {
    private Context context;
    private View mView;
    ImageView btnSub;
    ImageView btnAdd;
    TextView tvCurrentCount;
    /**
     * Stock cap. While it is left at 0 the plus button never advances, since min(0, canBuyCount)
     * is at most 0 and any count is at least 1.
     */
    private int maxCount;
    private int canBuyCount;
    /**
     * Count from the last click. setCurrentNum changes only the shown text, so getCurrentCount
     * lags until the next click.
     */
    private int currentSize;
    private OnChangeListener mListener;

    public CountView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // Inflates the layout straight into this RelativeLayout with attach-to-root, so mView is
        // this view and the lookups below search its children.
        mView = LayoutInflater.from(context).inflate(R.layout.view_countview, this, true);

        btnSub = (ImageView) mView.findViewById(R.id.btn_sub);
        btnAdd = (ImageView) mView.findViewById(R.id.btn_add);

        // Selected marks a button whose bound is reached, so minus starts selected as if the count
        // were at its floor of 1.
        btnSub.setSelected(true);
        btnAdd.setSelected(false);


        tvCurrentCount = (TextView) mView.findViewById(R.id.tv_current_count);

        btnSub.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The count is re-read from the text on every click, so the text must hold a plain
        // integer; empty or other text makes Integer.parseInt throw NumberFormatException.
        currentSize = Integer.parseInt(tvCurrentCount.getText().toString().trim());
        switch (view.getId()) {
            case R.id.btn_sub:
                // At or below 1 the count is set to 1 and subSuccess still fires, so a listener
                // can receive the same count twice.
                if (currentSize > 1) {
                    currentSize--;
                    tvCurrentCount.setText(currentSize + "");
                    btnAdd.setSelected(false);
                    if (currentSize == 1) {
                        btnSub.setSelected(true);
                        btnAdd.setSelected(false);
                    }
                } else {
                    currentSize = 1;
                    tvCurrentCount.setText(currentSize + "");
                    btnSub.setSelected(true);
                    btnAdd.setSelected(false);
                }
                if (mListener != null) {
                    mListener.subSuccess(currentSize);
                }
                break;
            case R.id.btn_add:
                // The cap is the smaller limit: with maxCount 10, canBuyCount 3 and count 2, the
                // count goes to 3, and because 3 equals canBuyCount the plus button turns
                // selected.
                if (currentSize < Math.min(maxCount, canBuyCount)) {
                    currentSize++;
                    btnSub.setSelected(false);

                    if (currentSize == maxCount || currentSize == canBuyCount) {
                        btnAdd.setSelected(true);
                        btnSub.setSelected(false);
                    }
                } else {
                    // At the cap, stock is checked before the purchase limit, so with both caps
                    // equal to 3 the stock message shows. Either toast breaks out before the text
                    // update and addSuccess.
                    if (currentSize == maxCount) {
                        ToastUtils.showShort("商品库存不足");
                        btnAdd.setSelected(true);
                        btnSub.setSelected(false);
                        break;
                    } else if (currentSize == canBuyCount) {
                        ToastUtils.showShort("已达限购数量");
                        btnAdd.setSelected(true);
                        btnSub.setSelected(false);
                        break;
                    }
                }
                // Also reached from the cap branch when the count equals neither cap, e.g. count 7
                // with caps 5 and 3: the count stays 7 and addSuccess(7) fires.
                tvCurrentCount.setText(currentSize + "");

                if (mListener != null) {
                    mListener.addSuccess(currentSize);
                }

                break;

            default:

                break;
        }
    }

    public int getCurrentCount() {
        return currentSize;
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * Sets only the shown text, which the next click parses, so pass digits.
     */
    public void setCurrentNum(String count) {
        tvCurrentCount.setText(count);
    }

    public void setMaxCount(int max) {
        this.maxCount = max;
    }

    /**
     * A value of 0 is stored as 1000, so the cap becomes min(maxCount, 1000).
     */
    public void setCanBuyCount(int canBuyCount) {
        if (canBuyCount == 0) {
            this.canBuyCount = 1000;
        } else {
            this.canBuyCount = canBuyCount;
        }
    }

    /**
     * Called after each minus or plus click with the resulting count. It is not called when a plus
     * click stops at a cap with a toast.
     */
    public interface OnChangeListener {
        public void addSuccess(int count);

        public void subSuccess(int count);
    }
}
