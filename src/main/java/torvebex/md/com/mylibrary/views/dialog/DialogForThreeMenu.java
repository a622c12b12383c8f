/*
 * Bottom-anchored action-sheet dialog with three menu rows and a cancel row, all inflated from one
 * layout in the constructor. Callers set each row's text, color, size and click listener after
 * construction. A single onClick tells the rows apart by view id, calls the matching stored
 * listener and then dismisses. The cancel row and the back key both dismiss and then notify an
 * optional cancel listener, while the three menu rows never notify it.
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
 * 一个类似于ios的actionsheet,提供三个菜单选项以及一个取消菜单
 */
public class DialogForThreeMenu extends Dialog implements View.OnClickListener {

    /**
     * 第1个菜单
     */
    private TextView mFirstMenu;

    /**
     * 第2个菜单
     */
    private TextView mSecondMenu;

    /**
     * 第3个菜单
     */
    private TextView mThreeMenu;

    /**
     * Cancel菜单
     */
    private TextView mCancel;
    /**
     * 第一个菜单的点击事件
     */
    private View.OnClickListener mFirstMenuClickListener;
    /**
     * 第二个菜单的点击事件
     */
    private View.OnClickListener mSecondMenuClickListener;
    /**
     * 第三个菜单的点击事件
     */
    private View.OnClickListener mThreeMenuClickListener;
    /**
     * 关闭监听器
     */
    private DialogForThreeMenu.MenuCancelListener cancelListener;

    public DialogForThreeMenu(Context context, int theme) {
        super(context, theme);
        // Views are looked up in init, so the setters below can be used as soon as the constructor
        // returns.
        init();
    }

    public DialogForThreeMenu(Context context) {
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
        // The content view has to be set before the findViewById calls, or the lookups find
        // nothing and the setOnClickListener calls below fail on null.
        setContentView(R.layout.sheet_dialog_for_three);
        this.mFirstMenu = (TextView) findViewById(R.id.firstMenu);
        // The dialog itself is the click listener for all four rows, and onClick separates them by
        // id.
        this.mFirstMenu.setOnClickListener(this);
        this.mSecondMenu = (TextView) findViewById(R.id.secondMenu);
        this.mSecondMenu.setOnClickListener(this);
        this.mThreeMenu = (TextView) findViewById(R.id.threeMenu);
        this.mThreeMenu.setOnClickListener(this);
        this.mCancel = (TextView) findViewById(R.id.cancel);
        this.mCancel.setOnClickListener(this);
        // 默认触摸到取消Dialog
        setCanceledOnTouchOutside(true);
    }

    /**
     * 设置第1个菜单的标题
     *
     * @param menuname 名称
     */
    public void setFirstMenuText(String menuname) {
        // A null title is ignored, and the text from the layout stays.
        if (menuname != null) {
            this.mFirstMenu.setText(menuname);
        }
    }

    /**
     * 设置第1个菜单的点击监听器
     *
     * @param l
     */
    public void setFirstMenuClick(View.OnClickListener l) {
        // A null argument is dropped, so once a listener is set it stays until another non-null
        // one replaces it.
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
        // A value of 0 is read as no color given, and the current color remains.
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
        // A size of 0 is skipped, and any other value goes to TextView.setTextSize, which reads it
        // in scaled pixels.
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
            this.mSecondMenu.setText(menuname);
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

    /**
     * 设置第3个菜单的标题
     *
     * @param menuname 名称
     */
    public void setThreeMenuText(String menuname) {
        if (menuname != null) {
            this.mThreeMenu.setText(menuname);
        }
    }

    /**
     * 设置第3个菜单的点击监听器
     *
     * @param l
     */
    public void setThreeMenuClick(View.OnClickListener l) {
        if (l != null) {
            this.mThreeMenuClickListener = l;
        }
    }

    /**
     * 设置第3个菜单的标题颜色,建议颜色使用Color.RED而非"#fff"这类的String值
     *
     * @param color
     */
    public void setThreeMenuTextColor(int color) {
        if (color != 0) {
            mThreeMenu.setTextColor(color);
        }
    }

    /**
     * 设置第3个菜单的文本尺寸
     *
     * @param size
     */
    public void setThreeMenuTextSize(float size) {
        if (size != 0) {
            mThreeMenu.setTextSize(size);
        }
    }


    @Override
    public void onClick(View source) {
        // Routing depends on the ids in the inflated layout, so the rows must keep those ids for
        // their listeners to fire.
        int id = source.getId();
        if (id == R.id.firstMenu) {
            if (mFirstMenuClickListener != null) {
                // The listener runs before dismiss, so it still sees the dialog showing and
                // receives the clicked row as its view.
                mFirstMenuClickListener.onClick(source);
            }
            dismiss();
        } else if (id == R.id.secondMenu) {
            if (mSecondMenuClickListener != null) {
                mSecondMenuClickListener.onClick(source);
            }
            dismiss();
        } else if (id == R.id.threeMenu) {
            if (mThreeMenuClickListener != null) {
                mThreeMenuClickListener.onClick(source);
            }
            dismiss();
        } else if (id == R.id.cancel) {
            // For cancel, dismiss comes first, so the cancel listener runs after the sheet has
            // started closing.
            dismiss();
            if (cancelListener != null) {
                cancelListener.onCancle();
            }
        } else {
            // Any other view that reaches this listener just closes the sheet.
            dismiss();
        }
    }

    /**
     * 设置菜单取消监听器
     */
    public void setOnMenuCancelListener(DialogForThreeMenu.MenuCancelListener menuCancelListener) {
        // Unlike the row setters, null is stored here, which removes a cancel listener set
        // earlier.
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
        // The base key handling runs for every key. For back, the sheet is then dismissed and the
        // cancel listener notified. False is returned for every key.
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
