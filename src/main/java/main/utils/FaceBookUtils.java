/*
 * Instance-based variant of the Facebook login activity: the login flag and command id live on the
 * object. doFacebookLogin must therefore be called on an instance that has already been through
 * onCreate. It asks for public profile and friends permissions through the native app. As in the
 * static variant, the token is reported when the profile tracker sees a change, after results have
 * been forwarded through onActivityResult.
 */
package main.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;

import java.util.Arrays;

import main.ExternalCall;

public class FaceBookUtils extends Activity {
    private CallbackManager callbackManager;
    boolean isLoggedIn;
    public ProfileTracker profileTracker;
    private int cmdid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        callbackManager = CallbackManager.Factory.create();
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // This is computed once here. A token gained later does not update it.
        isLoggedIn = accessToken != null && !accessToken.isExpired();

        profileTracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                FaceBookUtils.this.onFacebookLogin();
            }
        };



    }

    public void doFacebookLogin(int cmdid) {
        this.cmdid = cmdid;
        Log.d("CMD_OPEN_FACEBOOK_LOGIN", "doFacebookLogin");
        if (isLoggedIn) {
            Log.d("CMD_OPEN_FACEBOOK_LOGIN", "监测到用户已存在登录");
            ExternalCall.sendMessageToGame(cmdid, "1");
            return;
        }
        // NATIVE_ONLY allows login only through the installed Facebook app, with no web fallback.
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_ONLY);
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "user_friends"));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }



    public void onFacebookLogin() {
        Profile currentProfile = Profile.getCurrentProfile();
        AccessToken currentAccessToken = AccessToken.getCurrentAccessToken();
        if (currentProfile != null && currentAccessToken != null) {
            ExternalCall.sendMessageToGame(cmdid, currentAccessToken.getToken());
            // Only the application id is logged. The game receives the token itself.
            Log.d("CMD_OPEN_FACEBOOK_LOGIN", currentAccessToken.getApplicationId());
        }

    }

    @Override
    protected void onDestroy() {
        // Logging out on destroy clears the token, so a new instance starts logged out.
        LoginManager.getInstance().logOut();
        profileTracker.stopTracking();
        super.onDestroy();
    }

}
