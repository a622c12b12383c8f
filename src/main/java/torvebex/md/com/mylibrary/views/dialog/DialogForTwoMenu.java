/*
 * Bottom-anchored action sheet with two menu rows and a cancel row, the same as the three-row
 * variant but with one row fewer. The constructor inflates the layout and makes this dialog the
 * click listener of every row. Setters then change text, color, size and listeners. Clicking a
 * menu row calls its listener and dismisses, while the cancel row and the back key dismiss first
 * and then notify the optional cancel listener.
 */
package torvebex.md.com.mylibrary.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import torvebex.md.com.mylibrary.R;

/**
 * 一个类似于ios的actionsheet
 */
public class DialogForTwoMenu extends Dialog implements View.OnClickListener {

    /**
     * 第1个菜单项
     */
    private TextView mFirstMenu;
    /**
     * 第2个菜单项
     */
    private TextView mSecondMenu;
    /**
     * 取消项
     */
    private TextView mCancel;

    /**
     * These are stored by setFirstMenuClick and setSecondMenuClick and called from onClick. Either
     * may stay null, and then its row only dismisses.
     */
    private View.OnClickListener mFirstMenuClickListener;
    private View.OnClickListener mSecondMenuClickListener;
    /**
     * 关闭监听器
     */
    private MenuCancelListener cancelListener;

    public DialogForTwoMenu(Context context, int theme) {
        super(context, theme);
        init();
    }

    public DialogForTwoMenu(Context context) {
        // 自带的主题
        super(context, R.style.AnimationUpEnterDownExitDialog);
        init();
    }

    /**
     * 初始化view
     */
    private void init() {
        // 设置Dialog的gravity为底部
        getWindow().setGravity(Gravity.BOTTOM);
        // This must come before the lookups below, which would otherwise find nothing.
        setContentView(R.layout.sheet_dialog_for_two);
        this.mFirstMenu = (TextView) findViewById(R.id.firstMenu);
        mFirstMenu.setOnClickListener(this);
        this.mSecondMenu = (TextView) findViewById(R.id.secondMenu);
        mSecondMenu.setOnClickListener(this);
        this.mCancel = (TextView) findViewById(R.id.cancel);
        mCancel.setOnClickListener(this);
        // 默认触摸到取消Dialog
        setCanceledOnTouchOutside(true);
    }

    /**
     * 设置第1个菜单的标题
     *
     * @param menuname 名称
     */
    public void setFirstMenuText(String menuname) {
        // Null leaves the text from the layout in place.
        if (menuname != null) {
            mFirstMenu.setText(menuname);
        }
    }

    /**
     * 设置第1个菜单的点击监听器
     *
     * @param l
     */
    public void setFirstMenuClick(View.OnClickListener l) {
        // A null argument is dropped, so an earlier listener is kept.
        if (l != null) {
            this.mFirstMenuClickListener = l;
        }
    }

    /**
     * 设置第1个菜单的标题颜色,建议颜色使用Color.RED而非"#fff"这类的String值
     *
     * @param color 请传入int值的颜色
     */
    public void setFirstMenuTextColor(int color) {
        // Zero means unset here, so the existing text color remains.
        if (color != 0) {
            mFirstMenu.setTextColor(color);
        }
    }

    /**
     * 设置第1个菜单的文本尺寸
     *
     * @param size
     */
    public void setFirstMenuTextSize(float size) {
        // Zero is skipped, and other values are passed on as scaled pixels.
        if (size != 0) {
            mFirstMenu.setTextSize(size);
        }
    }

    /**
     * 设置第2个菜单的标题
     *
     * @param menuname 名称
     */
    public void setSecondMenuText(String menuname) {
        if (menuname != null) {
            mSecondMenu.setText(menuname);
        }
    }

    /**
     * 设置第2个菜单的点击监听器
     *
     * @param l
     */
    public void setSecondMenuClick(View.OnClickListener l) {
        if (l != null) {
            this.mSecondMenuClickListener = l;
        }
    }

    /**
     * 设置第2个菜单的标题颜色,建议颜色使用Color.RED而非"#fff"这类的String值
     *
     * @param color
     */
    public void setSecondMenuTextColor(int color) {
        if (color != 0) {
            mSecondMenu.setTextColor(color);
        }
    }

    /**
     * 设置第2个菜单文本尺寸
     *
     * @param size
     */
    public void setSecondMenuTextSize(float size) {
        if (size != 0) {
            mSecondMenu.setTextSize(size);
        }
    }

    @Override
    public void onClick(View source) {
        // The id decides which stored listener is called, and the ids come from the two-row
        // layout.
        int id = source.getId();
        if (id == R.id.firstMenu) {
            if (mFirstMenuClickListener != null) {
                // The listener is called before dismiss, so the callback sees the dialog still
                // showing.
                mFirstMenuClickListener.onClick(source);
            }
            dismiss();
        } else if (id == R.id.secondMenu) {
            if (mSecondMenuClickListener != null) {
                mSecondMenuClickListener.onClick(source);
            }
            dismiss();
        } else if (id == R.id.cancel) {
            // Cancel dismisses before it notifies, which is the reverse of the order used for the
            // menu rows.
            dismiss();
            if (cancelListener != null) {
                cancelListener.onCancle();
            }
        } else {
            dismiss();
        }
    }

    /**
     * 设置菜单取消监听器
     */
    public void setOnMenuCancelListener(MenuCancelListener menuCancelListener) {
        // Null is accepted and clears the listener.
        this.cancelListener = menuCancelListener;
    }

    /**
     * 菜单取消
     */
    public interface MenuCancelListener {
        public void onCancle();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Base handling runs for every key. Back also dismisses and notifies the cancel listener,
        // and false is always returned.
        super.onKeyDown(keyCode, event);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            if (cancelListener != null) {
                cancelListener.onCancle();
            }
        }
        return false;
    }
}
