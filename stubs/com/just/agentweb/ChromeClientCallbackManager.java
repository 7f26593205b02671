package com.just.agentweb;

import android.webkit.WebView;

/** Stand-in for AgentWeb's page callbacks. */
public class ChromeClientCallbackManager {
    public interface ReceivedTitleCallback {
        void onReceivedTitle(WebView view, String title);
    }
}
