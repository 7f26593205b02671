/*
 * Checks that starting MainActivity shows the back image, a playing video and the splash drawable.
 * It also checks that SplashUtil.hide(), called off the main thread, makes all three GONE and
 * stops the video once the main looper is idled.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.xiaohun.com.R;

import main.utils.SplashUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // SplashUtil is bound to the first activity of the process: each test starts as a new process.
        java.lang.reflect.Field instance = SplashUtil.class.getDeclaredField("instance");
        // Works only while the private static field is named "instance"; a rename makes
        // getDeclaredField throw and every test fail in setup.
        instance.setAccessible(true);
        // The target is null because the field is static.
        instance.set(null, null);
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void startShowsTheSplash() {
        // MainActivity stores itself there in onCreate.
        assertSame(activity, ExternalCall.context);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.back).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.video).getVisibility());
        assertEquals(ShadowVideoView.START, shadowOf((android.widget.VideoView) activity.findViewById(R.id.video)).getCurrentVideoState());
        ImageView splash = activity.findViewById(R.id.splash);
        assertEquals(View.VISIBLE, splash.getVisibility());
        // Confirms the image was loaded from R.drawable.splash rather than only that some drawable
        // is set.
        assertEquals(R.drawable.splash, shadowOf(splash.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void gameHidesTheSplashFromItsThread() throws InterruptedException {
        Thread game = new Thread(() -> SplashUtil.getInstance(activity).hide());
        game.start();
        game.join();
        // Without this, work hide() queued on the main looper would not have run and the views
        // could still be visible.
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[]{R.id.back, R.id.splash, R.id.video}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
        assertEquals(ShadowVideoView.STOP, shadowOf((android.widget.VideoView) activity.findViewById(R.id.video)).getCurrentVideoState());
    }
}
