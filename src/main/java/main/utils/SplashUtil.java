/*
 * Controls a splash video overlay for one activity through a lazily created singleton. initVideo
 * looks up the video, image and background views. It must run before show or hide, because both do
 * nothing while the video view is null. Both post their view changes to the UI thread, so they can
 * be called from any thread.
 */
package main.utils;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.xiaohun.com.R;

public class SplashUtil {

    private static SplashUtil instance;
    private VideoView videoView;
    private ViewGroup container;
    private final Activity activity;
    private ImageView imageView;
    private View back;

    private SplashUtil(Activity activity){
        this.activity = activity;
        container = activity.findViewById(R.id.container);
    }
    /**
     * The first activity passed in is kept. Later calls return that same instance, even when given
     * a different activity.
     */
    public static SplashUtil getInstance(Activity activity) {
        if (instance == null) {
            instance = new SplashUtil(activity);
        }
        return instance;
    }

    public void initVideo () {
        videoView = activity.findViewById(R.id.video);
        imageView = activity.findViewById(R.id.splash);
        back = activity.findViewById(R.id.back);
    }

    public void show() {
        if (videoView != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    back.setVisibility(View.VISIBLE);
                    videoView.setVisibility(View.VISIBLE);
                    videoView.start();
                }
            });
        }
    }
    public void hide() {
        Log.e("test", "run: hidee");
        if (videoView != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    back.setVisibility(View.GONE);
                    // The image view is hidden here, but show never makes it visible.
                    imageView.setVisibility(View.GONE);
                    Log.e("test", "run: hide");
                    videoView.stopPlayback();
                    videoView.setVisibility(View.GONE);
                }
            });
        }
    }

    public void initAndShow() {
        initVideo();
        show();
    }
}
