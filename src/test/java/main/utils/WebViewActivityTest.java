package main.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.xiaohun.com.R;

import main.Logs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private WebViewActivity activity;
    private WebView page;

    @Before
    public void open() {
        // The "url" extra is the page the activity loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", "https://example.org/a");
        activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        page = (WebView) ((FrameLayout) activity.findViewById(R.id.root)).getChildAt(0);
    }

    /** What the page does as it opens url: history and title. */
    private void opened(String url, String title) {
        shadowOf(page).pushEntryToHistory(url);
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, title);
    }

    @Test
    public void pageLoadsWithItsScript() {
        ShadowWebView shadow = shadowOf(page);
        assertEquals("https://example.org/a", shadow.getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        WebViewActivity.callJs("onResume");
        assertEquals("onResume()", shadow.getLastEvaluatedJavascript());
    }

    @Test
    public void backWalksThePagesAndTheirTitlesThenCloses() {
        opened("https://example.org/a", "A");
        opened("https://example.org/b", "B");
        assertEquals("B", activity.getSupportActionBar().getTitle());
        // The first back has an earlier page to return to, so the activity stays open; the second
        // has none and the activity finishes.
        activity.onBackPressed();
        assertEquals("A", activity.getSupportActionBar().getTitle());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageClosesOnlyOnClose() {
        // The activity registers its interface under the name "android".
        WebViewActivity.JsCallAndroidInterface android = (WebViewActivity.JsCallAndroidInterface) shadowOf(page).getJavascriptInterface("android");
        // Any message other than "close" leaves the page open.
        android.call("hello");
        assertFalse(activity.isFinishing());
        android.call("close");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gameClosesThePage() {
        // Static like callJs: it finishes the open page and sends WebViewDone to the game under id
        // 9.
        WebViewActivity.close(9);
        assertTrue(activity.isFinishing());
        assertEquals(Collections.singletonList("9: {\"cmd\":\"WebViewDone\"}"), Logs.of("Game"));
    }
}
