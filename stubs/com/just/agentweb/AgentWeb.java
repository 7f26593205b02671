package com.just.agentweb;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Stand-in for the AgentWeb library, whose API that the app calls is not served: its own small
 * builder over a real WebView added to the given parent, with JavaScript on, a horizontal progress
 * bar that follows the load and the page titles handed to a callback.
 */
public class AgentWeb {
    private final WebView webView;
    private ViewGroup parent;
    private ProgressBar progressBar;
    private ChromeClientCallbackManager.ReceivedTitleCallback titleCallback;

    private AgentWeb(Activity activity) {
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (titleCallback != null) {
                    titleCallback.onReceivedTitle(view, title);
                }
            }
        });
    }

    public static AgentWeb with(Activity activity) {
        return new AgentWeb(activity);
    }

    public AgentWeb setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
        this.parent = parent;
        parent.addView(webView, layoutParams);
        return this;
    }

    public AgentWeb useDefaultIndicator() {
        progressBar = new ProgressBar(webView.getContext(), null, android.R.attr.progressBarStyleHorizontal);
        parent.addView(progressBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        return this;
    }

    /** The progress bar keeps its default colour. */
    public AgentWeb defaultProgressBarColor() {
        return this;
    }

    public AgentWeb setReceivedTitleCallback(ChromeClientCallbackManager.ReceivedTitleCallback titleCallback) {
        this.titleCallback = titleCallback;
        return this;
    }

    public AgentWeb createAgentWeb() {
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    /** Goes back in the page history when it can, and says whether it did. */
    public boolean back() {
        if (!webView.canGoBack()) {
            return false;
        }
        webView.goBack();
        return true;
    }

    public AgentWeb getJsInterfaceHolder() {
        return this;
    }

    public void addJavaObject(String name, Object object) {
        webView.addJavascriptInterface(object, name);
    }

    public AgentWeb getJsEntraceAccess() {
        return this;
    }

    public void quickCallJs(String function) {
        webView.evaluateJavascript(function + "()", null);
    }
}
