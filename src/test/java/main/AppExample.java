package main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.xiaohun.com.R;

import main.utils.AppsFlyer;
import main.utils.BaiduMapHelper;
import main.utils.FaceBook;
import main.utils.SplashUtil;
import main.utils.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/** The README's start: the app launched as Android does it, then the game's part once for each job. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationTest.DeviceGeocoder.class)
public class AppExample {
    /**
     * isShown is true only when the view and all its ancestors are visible.
     */
    private static void screen(String when, MainActivity activity) {
        for (int id : new int[]{R.id.back, R.id.video, R.id.splash}) {
            when += " " + activity.getResources().getResourceEntryName(id) + (activity.findViewById(id).isShown() ? " shown" : " gone");
        }
        System.out.println(when);
    }

    @Test
    public void run() throws InterruptedException {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        screen("started:", activity);
        // hide() runs on a thread other than the main one, as a call from the game would; join
        // waits until that call returns.
        Thread game = new Thread(() -> SplashUtil.getInstance(activity).hide());
        game.start();
        game.join();
        // Runs any work queued on the main looper, so changes hide() posts there show up in the
        // next line.
        shadowOf(Looper.getMainLooper()).idle();
        screen("splash hidden by the game:", activity);

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(116.404);
        fix.setLatitude(39.915);
        shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(fix);
        // 3 is the command id the game's answer is logged under.
        BaiduMapHelper.start(3);

        // Only asks LoginManager to sign in; nothing reaches the game until the next line
        // completes the sign-in.
        FaceBook.doFacebookLogin(5, ExternalCall.context);
        FaceBookTest.signIn("EAAB-token");

        Intent intent = new Intent(activity, WebViewActivity.class).putExtra("url", "https://example.org/");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.root)).getChildAt(0);
        System.out.println("web page loads " + shadowOf(web).getLastLoadedUrl());
        WebViewActivity.close(9);
        System.out.println("web page closed by the game: " + page.isFinishing());

        AppsFlyer.insertMoney(activity, "6.00", "USD", "gem_60");
        AppsFlyer.insertRegister(activity, "u42", "register_google");
        AppsFlyer.ifFirstOpen(activity);

        for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
            if (Arrays.asList("Game", "LoginManager", "AppsFlyer").contains(log.tag)) {
                System.out.println(log.tag + ": " + log.msg);
            }
        }
    }
}
