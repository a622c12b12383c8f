/*
 * Bottom-anchored dialog with year, month and day wheels that start on today's date, with years
 * running from 1900 to the current year. Each constructor runs init, which sets the layout before
 * looking up views, then attaches listeners and fills the wheels. Turning the year wheel rebuilds
 * the month and day wheels, and turning the month wheel rebuilds the day wheel. The ranges then
 * follow the chosen year and month, stopping at today's month in the current year and at today's
 * day in the current month. Confirm reads the three wheel labels and passes them as strings to
 * OnBirthdayTitleClickListener; cancel only dismisses.
 */
package com.project.fanthful.me.addressmanage;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.project.fanthful.R;
import com.project.fanthful.view.wheelView.OnWheelChangedListener;
import com.project.fanthful.view.wheelView.WheelView;
import com.project.fanthful.view.wheelView.wheelAdapters.NumericWheelAdapter;

import java.util.Calendar;

public class BirthdayDialog extends Dialog implements View.OnClickListener,
        OnWheelChangedListener {

    private Context mContext;

    private TextView title_cancel;

    private TextView title_sure;

    private OnBirthdayTitleClickListener listener;

    public BirthdayDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    protected BirthdayDialog(Context context, boolean cancelable,
                             DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    protected BirthdayDialog(Context context) {
        super(context);
        init(context);
    }

    /**
     * Order matters: setUpViews needs the content view, and setData needs the wheels that
     * setUpViews finds.
     */
    private void init(Context context) {
        mContext = context;
        setContentView(R.layout.birthday_dialog);
        setWindow();
        setUpViews();
        setUpListener();
        setData();
    }

    private WheelView mViewYear;
    private WheelView mViewMonth;
    private WheelView mViewDay;
    private NumericWheelAdapter mViewYearAdapter;
    private NumericWheelAdapter mViewMonthAdapter;
    private NumericWheelAdapter mViewDayAdapter;

    /**
     * Last labels read from the wheels; null until a wheel changes or confirm is pressed.
     */
    private String mYear, mMonth, mDay;
    private int mCurYear;
    private int mCurMonth;
    private int mCurDay;

    /**
     * 日期滚轮数据加载
     */
    private void setData() {
        Calendar c = Calendar.getInstance();
        mCurYear = c.get(Calendar.YEAR);
        // Calendar months are 0-based, so 1 is added to get 1 to 12.
        mCurMonth = c.get(Calendar.MONTH) + 1;
        mCurDay = c.get(Calendar.DAY_OF_MONTH);

        initYear(mCurYear);
        initMonth();
        initDay(mCurYear, mCurMonth);
        // 将默认日期设置为当前日期
        mViewYear.setCurrentItem(mCurYear - 1900);
        mViewMonth.setCurrentItem(mCurMonth - 1);
        mViewDay.setCurrentItem(mCurDay - 1);

    }

    /**
     * 年份初始化
     *
     * @param curYear
     */
    private void initYear(int curYear) {
        //年份范围为1900年至当前年份
        mViewYearAdapter = new NumericWheelAdapter(mContext,
                1900, curYear);
        mViewYearAdapter.setTextSize(15);
        mViewYear.setViewAdapter(mViewYearAdapter);
        mViewYear.setCyclic(false);
    }

    /**
     * 月份初始化，选中当前年份时只显示到当前月份
     */
    private void initMonth() {
        // mYear is null until the year wheel first changes, so the first build offers all 12
        // months. After that, choosing the current year limits months to the current one.
        if (mYear != null && Integer.parseInt(mYear) == mCurYear) {
            mViewMonthAdapter = new NumericWheelAdapter(mContext,
                    1, mCurMonth, "%02d");
        } else {
            mViewMonthAdapter = new NumericWheelAdapter(mContext,
                    1, 12, "%02d");
        }
        mViewMonthAdapter.setTextSize(15);
        mViewMonth.setViewAdapter(mViewMonthAdapter);
        mViewMonth.setCyclic(false);
        // Rebuilding resets to the first month so the selection cannot point past a shorter range.
        mViewMonth.setCurrentItem(0);
    }

    /**
     * 日期初始化，选中当前年月时只显示到当天
     *
     * @param year
     * @param month
     */
    private void initDay(int year, int month) {
        // The day range is cut to today only when both year and month are the current ones;
        // otherwise it is the month's full length from getDay.
        if (year == mCurYear && month == mCurMonth) {
            mViewDayAdapter = new NumericWheelAdapter(mContext,
                    1, mCurDay, "%02d");
        } else {
            mViewDayAdapter = new NumericWheelAdapter(mContext,
                    1, getDay(year, month), "%02d");
        }
        mViewDayAdapter.setTextSize(15);
        mViewDay.setViewAdapter(mViewDayAdapter);
        mViewDay.setCyclic(false);
        mViewDay.setCurrentItem(0);
    }

    /**
     * 获取每个月有多少天，考虑平年，闰年
     *
     * @param year
     * @param month
     */
    private int getDay(int year, int month) {

        boolean leayyear = false;
        // Leap rule: divisible by 4 and not by 100, unless also divisible by 400. So 1900 gives 28
        // days in February, and 2000 gives 29.
        switch (year % 4) // 判断是否为闰年
        {
            case 0:
                // 整百年只有能被400整除的才是闰年
                leayyear = year % 100 != 0 || year % 400 == 0;
                break;
            default:
                leayyear = false;
                break;
        }

        // Months outside 1 to 12 fall through to the default of 30 days.
        int day = 30;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                if (leayyear) {
                    day = 29; // 闰年为29天
                } else {
                    day = 28; // 平年为28天
                }
                break;
            default:
                day = 30;
                break;
        }
        return day;
    }

    /**
     * 为Dialog设置一些属性
     */
    private void setWindow() {
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Anchors the dialog to the screen bottom at full width; zero decor padding lets it span
        // edge to edge.
        wl.gravity = Gravity.BOTTOM;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        window.setWindowAnimations(R.style.popwin_anim_style);
        window.getDecorView().setPadding(0, 0, 0, 0);
    }

    /**
     * 自定义回调接口
     */
    public interface OnBirthdayTitleClickListener {
        void onTitleRightClickListener(String year, String month, String day);//回调用户选择日期的结果
    }

    public void setOnTitleClickListener(OnBirthdayTitleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                this.dismiss();
                break;
            case R.id.title_right:
                showSelectResult();
                // showSelectResult refreshes all three labels first, so the callback gets what the
                // wheels show. A listener must be set before confirm is tapped. Month and day come
                // formatted with %02d, such as 03.
                listener.onTitleRightClickListener(mYear, mMonth, mDay);
                this.dismiss();
                break;
            default:
                break;
        }
    }

    private void setUpViews() {
        mViewYear = (WheelView) findViewById(R.id.id_year);
        mViewMonth = (WheelView) findViewById(R.id.id_month);
        mViewDay = (WheelView) findViewById(R.id.id_day);
        mViewYear.setLabel("年");
        mViewMonth.setLabel("月");
        mViewDay.setLabel("日");

        title_cancel = (TextView) findViewById(R.id.title_left);
        title_sure = (TextView) findViewById(R.id.title_right);
    }

    private void setUpListener() {
        // 添加change事件
        mViewYear.addChangingListener(this);
        // 添加change事件
        mViewMonth.addChangingListener(this);
        // 添加change事件
        mViewDay.addChangingListener(this);
        title_cancel.setOnClickListener(this);
        title_sure.setOnClickListener(this);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Only year and month changes rebuild wheels; a day change needs no action.
        if (wheel == mViewYear) {
            try {
                mYear = mViewYearAdapter.getItemText(mViewYear
                        .getCurrentItem());
                initMonth();
                // Month 1 matches the month wheel, which initMonth has just reset to item 0.
                initDay(Integer.parseInt(mYear), 1);
            } catch (Exception e) {
                // Parse or lookup failures are printed and then ignored.
                e.printStackTrace();
            }
        } else if (wheel == mViewMonth) {
            try {
                mYear = mViewYearAdapter.getItemText(mViewYear
                        .getCurrentItem());
                mMonth = mViewMonthAdapter.getItemText(mViewMonth
                        .getCurrentItem());
                // Both labels are read fresh, since a year change does not update mMonth.
                initDay(Integer.parseInt(mYear), Integer.parseInt(mMonth));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    /**
     * 展示用户选择的结果
     */
    private void showSelectResult() {
        // Failures are only printed, so a label may keep its previous value.
        try {
            mYear = mViewYearAdapter
                    .getItemText(mViewYear.getCurrentItem());
            mMonth = mViewMonthAdapter
                    .getItemText(mViewMonth.getCurrentItem());
            mDay = mViewDayAdapter
                    .getItemText(mViewDay.getCurrentItem());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
