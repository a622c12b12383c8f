/*
 * Shows a help page in a web view at the URL given in the "html_url" extra, and finishes with an
 * error toast when the extra is blank. The title bar's back button and the hardware back key both
 * step back through the page history first. They leave the screen only when there is no page to go
 * back to.
 */
package com.project.fanthful.me;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.sohu.sdk.common.toolbox.StringUtils;
import com.project.fanthful.R;
import com.project.fanthful.utils.ToastUtils;

import torvebex.md.com.mylibrary.BaseActivity;
import torvebex.md.com.mylibrary.views.title.MyTitle;
import torvebex.md.com.mylibrary.views.webview.MyWebView;

public class HelpCenterActivity extends BaseActivity {

    @InjectView(R.id.webView)
    MyWebView webView;
    @InjectView(R.id.title)
    MyTitle title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        ButterKnife.inject(this);
        // Settings are applied before loadUrl, so JavaScript and the cache mode take effect for
        // the first page.
        initWebView();
        String url=getIntent().getStringExtra("html_url");
        if (StringUtils.isNotBlank(url)){
            webView.loadUrl(url);
        }else{
            ToastUtils.showShort(getString(R.string.error_internet));
            finish();
        }
        // initTitle still runs after finish() on a blank URL, because finish only asks for the
        // screen to close and does not stop onCreate.
        initTitle();
    }

    private void initTitle() {
        title.setTextColor(getResources().getColor(R.color.white));
        title.setBackgroundColor(getResources().getColor(R.color.black));
        title.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webView.canGoBack()){
                    webView.goBack();
                }else{
                    finish();
                }
            }
        });
        webView.setTilleWight(title);
    }

    private void initWebView() {
        WebSettings settings= webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Cached resources are used whenever they are available, even if expired, and the network
        // is used only when nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        // Back is consumed here only when the web view has history. Otherwise the superclass
        // handles it, which normally closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            flag=true;
        }else {
            flag=super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override
    protected void onPause() {
        webView.reload();
        super.onPause();

    }
}
