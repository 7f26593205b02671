package main;

import android.os.Bundle;

import com.xiaohun.com.R;

import main.utils.FaceBook;
import main.utils.SplashUtil;

/**
 * The launcher: the game's activity, shown on its splash until the game hides it.
 */
public class MainActivity extends FaceBook {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExternalCall.context = this;
        setContentView(R.layout.activity_main);
        SplashUtil.getInstance(this).initAndShow();
    }
}
