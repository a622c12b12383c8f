/*
 * Base activity with shared UI helpers: status bar color, image loading through Universal Image
 * Loader, wait dialogs, error alerts, pull-to-refresh cleanup, and hiding the soft keyboard when
 * the user taps outside a text field. Dialog show and hide requests are not run directly; they are
 * posted as messages to a handler, so they run later in the order they were made. The dialog to
 * show is stored in a field before its message is sent. Wait dialogs are hidden on pause, destroy,
 * back press and when a refresh or load-more finishes.
 */
package torvebex.md.com.mylibrary;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import torvebex.md.com.mylibrary.views.alertview.AlertView;
import torvebex.md.com.mylibrary.views.alertview.OnItemClickListener;
import torvebex.md.com.mylibrary.views.dialog.DialogManager;
import torvebex.md.com.mylibrary.views.dialog.MyBasicDialog;
import torvebex.md.com.mylibrary.views.dialog.WaitDialog;

public class BaseActivity extends FragmentActivity implements OnItemClickListener {

    /**
     * Dialog most recently passed to showDialog, read only when message 2 is handled. If
     * showDialog is called twice before the first message runs, both messages show the newer
     * dialog.
     */
    private MyBasicDialog myBasicDialog;

    /**
     * Static, so every BaseActivity instance shares it. onCreate sets it only if it is null, and
     * each display call replaces it, so the last caller's placeholder settings stay.
     */
    private static DisplayImageOptions options;
    /**
     * Set in onCreate; the display methods need onCreate to have run first, or this is null.
     */
    private ImageLoader imageLoader;


    /**
     * Message 1 hides the current dialog through DialogManager and message 2 shows myBasicDialog;
     * other codes do nothing.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    DialogManager.getInstance().hideDialog();
                    break;
                case 2:
                    DialogManager.getInstance().showDialog(myBasicDialog, BaseActivity.this);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Status bar coloring needs API 21. Clearing the translucent flag and enabling system bar
        // background drawing lets setStatusBarColor take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            try {
                // Any exception while setting the color is swallowed, and the default status bar
                // stays.
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.bg_1a1a1a));
            } catch (Exception e) {
                //ignore
            }
        }

        // Sets the default placeholder options only if no earlier activity has set the shared
        // field.
        if (options == null) {
            options = new DisplayImageOptions.Builder()
                    .showStubImage(R.drawable.loaded2)            //设置图片下载期间显示的图片
                    .showImageForEmptyUri(R.drawable.loaded2)    //设置图片Uri为空或是错误的时候显示的图片
                    .showImageOnFail(R.drawable.loaded2)        //设置图片加载或解码过程中发生错误显示的图片
                    .cacheInMemory(true)                        //设置下载的图片是否缓存在内存中
                    .cacheOnDisc(true)                            //设置下载的图片是否缓存在SD卡中
                    .build();
        }

        // Always null on a new instance because the field is per activity, so init runs with a
        // default configuration in every onCreate.
        if (imageLoader == null) {
            imageLoader = ImageLoader.getInstance();
            imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        }
    }

    public void showWaitDialog() {
        WaitDialog waitDialog = new WaitDialog(this);
        showDialog(waitDialog);
    }
    /**
     * Like showWaitDialog(title), but cancel cannot dismiss it. The back key still hides it
     * through onKeyDown while DialogManager reports a dialog showing.
     */
    public void showNotCancelWaitDialog(String title){
        WaitDialog waitDialog =new WaitDialog(this,title);
        waitDialog.setCancelable(false);
        showDialog(waitDialog);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Hides whatever DialogManager is showing, not only wait dialogs, once the activity leaves
        // the foreground.
        hideWaitDialog();
    }

    public void showWaitDialog(String title) {
        WaitDialog waitDialog = new WaitDialog(this, title);
        showDialog(waitDialog);
    }

    public void hideWaitDialog() {
        hideDialog();
    }

    /**
     * The dialog is shown later when the handler runs message 2, not during this call.
     */
    public void showDialog(MyBasicDialog myBasicDialog) {
        this.myBasicDialog = myBasicDialog;
        myHandler.sendEmptyMessage(2);
    }

    public void hideDialog() {
        myHandler.sendEmptyMessage(1);
    }

    /**
     * Shows an alert with a fixed error title, one cancel button and one confirm button; this
     * activity is the click listener.
     */
    public void showAlert(String content) {
        new AlertView("出错了", content, "取消",
                null, new String[]{"确定"},
                this, AlertView.Style.Alert, this).show();
    }

    /**
     * Does nothing by default; subclasses override it to react to alert button clicks.
     */
    @Override
    public void onItemClick(Object o, int position) {
    }
    /**
     * Rebuilds the shared static options with the loaded placeholder on every call, which
     * overwrites what onCreate set.
     */
    public void displayImage(ImageView view, String url) {
        options = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.loaded)            //设置图片下载期间显示的图片
                .showImageForEmptyUri(R.drawable.loaded)    //设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.loaded)        //设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true)                        //设置下载的图片是否缓存在内存中
                .cacheOnDisc(true)                            //设置下载的图片是否缓存在SD卡中
                .build();
        imageLoader.displayImage(url, view, options);
    }

    /**
     * res is used as the placeholder while loading, for an empty URI, and on failure.
     */
    public void displayImage(ImageView view, String url, int res) {
        options = new DisplayImageOptions.Builder()
                .showStubImage(res)            //设置图片下载期间显示的图片
                .showImageForEmptyUri(res)    //设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(res)        //设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true)                        //设置下载的图片是否缓存在内存中
                .cacheOnDisc(true)                            //设置下载的图片是否缓存在SD卡中
                .build();
        imageLoader.displayImage(url, view, options);
    }

    /**
     * A 360 px corner radius makes images up to 720 px on the short side fully round; larger
     * images only get rounded corners.
     */
    public void displayCircleImage(ImageView view, String url) {
        options = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.default_head)            //设置图片下载期间显示的图片
                .showImageForEmptyUri(R.drawable.default_head)    //设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.default_head)        //设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true)                        //设置下载的图片是否缓存在内存中
                .cacheOnDisc(true)                            //设置下载的图片是否缓存在SD卡中
                .displayer(new RoundedBitmapDisplayer(360))    // 设置成圆角图片
                .build();
        imageLoader.displayImage(url, view, options);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger down, hides the keyboard if the focused EditText was not touched, then
        // dispatches the event normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here because isShouldHideInput returns true only for a
                    // non-null EditText.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }


    /**
     * Returns true only when v is an EditText and the touch lies strictly outside its window
     * bounds; a null v or any other view gives false. Example: a field at left 10, top 100, 200
     * wide and 50 high spans x 10–210 and y 100–150. A touch at (220, 120) returns true, and one
     * at (50, 120) returns false. A touch exactly on an edge counts as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right  // 点击了输入框区域
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }


    public void hideLoadMore(SuperSwipeRefreshLayout swipe) {
        if (swipe != null) {
            swipe.setLoadMore(false);
        }

        // Runs even when swipe is null, so the wait dialog is always hidden.
        hideWaitDialog();
    }

    public void hideRefresh(SuperSwipeRefreshLayout swipe) {
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
            hideWaitDialog();

    }

    /**
     * Stops both indicators, then hides the wait dialog.
     */
    public void hideLoadMoreAndRefresh(SuperSwipeRefreshLayout swipe) {
        if (swipe != null) {
            swipe.setLoadMore(false);
        }
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
        hideWaitDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideWaitDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // If a dialog is showing, the back press only hides it and consumes the event, so the
            // activity is not finished.
            if (DialogManager.getInstance().isShowing()) {
                hideWaitDialog();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);

    }
}
