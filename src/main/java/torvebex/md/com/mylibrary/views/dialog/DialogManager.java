/*
 * Process-wide singleton that tracks at most one dialog shown through showDialog and closes the
 * previous one before it shows the next. hideDialog and isShowing act only on that tracked dialog.
 * The two sheet helpers build a two- or three-row action sheet, show it, and then stretch its
 * window to the screen width with half dimming behind it. Those sheets are not tracked, so they
 * never replace the tracked dialog and are not closed by hideDialog.
 */
package torvebex.md.com.mylibrary.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

/**
 * 对话框管理器，只允许显示一个Dialog
 */
public class DialogManager {

    /**
     * 上次显示的Dialog
     */
    private Dialog dialog;
    /**
     * DialogManager的静态实例
     */
    private volatile static DialogManager dialogManager;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the lock ensures only one instance is created.
     */
    public static DialogManager getInstance() {
        if (dialogManager == null) {
            synchronized (DialogManager.class) {
                if (dialogManager == null) {
                    dialogManager = new DialogManager();
                }
            }
        }
        return dialogManager;
    }

    /**
     * The constructor is private, so getInstance is the only way to obtain an instance.
     */
    private DialogManager() {
    }

    /**
     * 显示Dialog
     *
     * @param myBasicDialog
     */
    public void showDialog(MyBasicDialog myBasicDialog, Activity activity) {
        try {
            // Only one dialog is tracked, so a showing one is dismissed before it is replaced.
            if (dialog != null) {
                // A tracked dialog that is no longer showing is simply forgotten.
                if (dialog.isShowing()) {
                    // 隐藏
                    hideDialog();
                }
                dialog = null;
            }
            dialog = myBasicDialog;
            // If the activity is null or finishing, the dialog is not shown, but it is still
            // tracked as the current one.
            if (activity != null && !activity.isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {
        	// Any failure while swapping or showing is printed and swallowed, so callers get no
        	// signal of it.
        	e.printStackTrace();
        }
    }

    /**
     * 隐藏对话框
     */
    public void hideDialog() {
        // The reference is cleared only when the dialog was showing, so a tracked dialog that is
        // hidden stays referenced.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * 显示SheetDialog
     *
     * @param activity   activity
     * @param firstMenu  第一个Menu名字
     * @param listener1  第一个Menu监听器
     * @param secentMenu 第二个Menu名字
     * @param listener2  第二个Menu监听器
     */
    public void showSheetMenu(Activity activity, String firstMenu, View.OnClickListener listener1, String secentMenu, View.OnClickListener listener2) {
        DialogForTwoMenu menus = new DialogForTwoMenu(activity);
        menus.setFirstMenuText(firstMenu);
        menus.setFirstMenuClick(listener1);
        menus.setSecondMenuText(secentMenu);
        menus.setSecondMenuClick(listener2);
        // The window attributes are read and changed after show, then written back with
        // setAttributes so the new width and dim take effect.
        menus.show();
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams params = menus.getWindow().getAttributes();  //获取对话框当前的参数值
        params.width = display.getWidth();    //宽度设置为屏幕
        params.dimAmount = 0.5f;      //设置dialog的透明度
        menus.getWindow().setAttributes(params);     //设置生效
    }

    /**
     * 显示SheetDialog
     *
     * @param activity   activity
     * @param firstMenu  第一个Menu名字
     * @param listener1  第一个Menu监听器
     * @param secentMenu 第二个Menu名字
     * @param listener2  第二个Menu监听器
     * @param threeMenu  第三个菜单
     * @param listener3  第三个菜单监听器
     */
    public void showThreeSheetMenu(Activity activity, String firstMenu, View.OnClickListener listener1, String secentMenu, View.OnClickListener listener2, String threeMenu, View.OnClickListener listener3) {
        // This follows the same steps as showSheetMenu with a third row. A null text or listener
        // leaves that row as the layout defines it, and the row then only dismisses.
        DialogForThreeMenu menus = new DialogForThreeMenu(activity);
        menus.setFirstMenuText(firstMenu);
        menus.setFirstMenuClick(listener1);
        menus.setSecondMenuText(secentMenu);
        menus.setSecondMenuClick(listener2);
        menus.setThreeMenuText(threeMenu);
        menus.setThreeMenuClick(listener3);
        menus.show();
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams params = menus.getWindow().getAttributes();  //获取对话框当前的参数值
        params.width = display.getWidth();    //宽度设置为屏幕
        params.dimAmount = 0.5f;      //设置dialog的透明度
        menus.getWindow().setAttributes(params);     //设置生效
    }

}
