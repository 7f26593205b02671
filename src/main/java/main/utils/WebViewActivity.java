/*
 * Activity that shows a URL in an AgentWeb view and lets both the game and the page close it.
 * onCreate stores itself and the AgentWeb in static fields, loads the url extra and exposes an
 * "android" JavaScript object. The static close and callJs methods act on those fields, so an
 * activity has to be created first, except for the message close sends to the game. A list of
 * titles keeps the action bar title in step with back navigation.
 */
package main.utils;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.ChromeClientCallbackManager;
import com.xiaohun.com.R;

import java.util.ArrayList;
import java.util.List;

import main.ExternalCall;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends AppCompatActivity {
    private String url = "http://www.baidu.com";
    private List<String> mWebTitles = new ArrayList<>();
    private static final String TAG = "MainActivity";
    private static AgentWeb mAgentWeb;

    public static void close(int cmdid){
        if(instance != null){
            instance.finish();
        }

        // The "WebViewDone" message is sent whether or not there was an open activity to finish.
        JSONObject data = new JSONObject();
        try {
            data.put("cmd", "WebViewDone");
            ExternalCall.sendMessageToGame(cmdid, data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void callJs(String functionName){
        // Needs an activity to have run onCreate, because mAgentWeb is set only there.
        mAgentWeb.getJsEntraceAccess().quickCallJs(functionName);
    }


    private static WebViewActivity instance;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_framelayout);

        FrameLayout root = findViewById(R.id.root);
        instance = this;
        if(getIntent() != null) {
            // Whenever an intent is present, its url extra replaces the default address.
            url = getIntent().getStringExtra("url");
        }

        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(root, root.getLayoutParams())
                .useDefaultIndicator()// 使用默认进度条
                .defaultProgressBarColor() // 使用默认进度条颜色
                .setReceivedTitleCallback(new ChromeClientCallbackManager.ReceivedTitleCallback() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        mWebTitles.add(title);
                        if(getSupportActionBar() != null) {
                            getSupportActionBar().setTitle(title);
                        }
                    }
                })
                .createAgentWeb()
                .go(url);

        // Pages reach JsCallAndroidInterface as the global android object, for example
        // android.call("close").
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new JsCallAndroidInterface());

        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(android.R.drawable.ic_menu_close_clear_cancel);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        // The home button, shown as a close icon, finishes the activity instead of stepping back
        // in the page.
        if(item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        }else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        // When the web view steps back, the newest title is dropped and the previous one is shown.
        // For example, titles [A, B, C] become [A, B] with B on the bar. The last remaining title
        // is never removed.
        if (!mAgentWeb.back()) {
            super.onBackPressed();
        } else {
            if(mWebTitles.size() > 1) {
                mWebTitles.remove(mWebTitles.size() - 1);
                if(getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(mWebTitles.get(mWebTitles.size() - 1));
                }
            }
        }
    }

    class JsCallAndroidInterface {
        @JavascriptInterface
        public void call(String msg) {
            // Any message other than "close" is ignored.
            if(msg.equals("close")){
                if(instance != null){
                    instance.finish();
                }
            }
        }
    }
}
