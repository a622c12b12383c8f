/*
 * WebView that loads every link inside itself and passes each page title it receives to an
 * optional MyTitle bar set through setTilleWight.
 */
package torvebex.md.com.mylibrary.views.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import torvebex.md.com.mylibrary.views.title.MyTitle;

/**
 * 在本 View 内打开链接的 WebView，网页标题显示在 setTilleWight 给的标题栏上
 */
public class MyWebView extends WebView {

    private MyTitle mTitle;

    public MyWebView(Context context) {
        super(context);
        init();
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // 页内链接不交给浏览器
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false makes the WebView load the URL itself instead of handing it to
                // another app.
                return false;
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Titles that arrive before setTilleWight is called, or after it was given null,
                // are dropped.
                if (mTitle != null) {
                    mTitle.setTitleName(title);
                }
            }
        });
    }

    /**
     * 设置显示网页标题的标题栏
     */
    public void setTilleWight(MyTitle title) {
        this.mTitle = title;
    }
}
