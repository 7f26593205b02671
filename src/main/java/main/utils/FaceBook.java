/*
 * Activity that runs a Facebook login for the game and reports the token back. onCreate sets up
 * the callback manager, records whether a valid token already exists, and registers a profile
 * tracker plus a login callback that only logs. The static doFacebookLogin stores the command id,
 * then either answers "1" at once when the static login flag is set or starts the SDK login on the
 * given context. The result comes back through onActivityResult to the callback manager, and a
 * profile change then makes onFacebookLogin send the token.
 */
package main.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import main.ExternalCall;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceBook extends AppCompatActivity {
    private CallbackManager callbackManager;
    /**
     * This is static and set only in onCreate. It stays false until an instance has been created,
     * and after that it reflects the token as it was at that moment.
     */
    static boolean isLoggedIn;
    public ProfileTracker profileTracker;
    private static int cmdid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        callbackManager = CallbackManager.Factory.create();
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        isLoggedIn = accessToken != null && !accessToken.isExpired();

        profileTracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                // A profile change is what reports the token to the game. The login callback
                // registered below only writes to the log.
                FaceBook.this.onFacebookLogin();
            }
        };


        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {

                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Log.d("CMD_OPEN_FACEBOOK_LOGIN","登陆成功s》》》》》》"+loginResult.getAccessToken()+">>"+loginResult.getAccessToken()+loginResult.toString());
                    }

                    @Override
                    public void onCancel() {
                        Log.d("CMD_OPEN_FACEBOOK_LOGIN","facebook登录取消s");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Log.d("CMD_OPEN_FACEBOOK_LOGIN","登陆失败"+exception.toString());
                    }
                });



    }

    /**
     * The context must be an Activity, because it is cast for the SDK login call.
     */
    public static void doFacebookLogin(int cmdid, Context context) {
        FaceBook.cmdid = cmdid;
        // If a valid token was seen in onCreate, the flow stops here and the game gets "1" instead
        // of a token.
        if (isLoggedIn) {
            Log.d("CMD_OPEN_FACEBOOK_LOGIN", "监测到用户已存在登录");
            ExternalCall.sendMessageToGame(cmdid, "1");
            return;
        }
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
        LoginManager.getInstance().logInWithReadPermissions((Activity) context, Arrays.asList("public_profile"));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result here lets the callback manager hand the login outcome to the
        // callback registered in onCreate.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }



    public void onFacebookLogin() {
        Profile currentProfile = Profile.getCurrentProfile();
        AccessToken currentAccessToken = AccessToken.getCurrentAccessToken();
        // The token is sent only when both profile and token exist.
        if (currentProfile != null && currentAccessToken != null) {
            ExternalCall.sendMessageToGame(cmdid, currentAccessToken.getToken());
            Log.d("CMD_OPEN_FACEBOOK_LOGIN", currentAccessToken.getApplicationId() + "》》》" + currentProfile.getId());
        }

    }

    @Override
    protected void onDestroy() {
        // Logging out on destroy clears the SDK's current token, so the next onCreate finds no
        // login.
        LoginManager.getInstance().logOut();
        profileTracker.stopTracking();
        super.onDestroy();
    }




    public void  sonFacebookLogin(){
        Profile currentProfile = Profile.getCurrentProfile();
        AccessToken currentAccessToken = AccessToken.getCurrentAccessToken();
        if (currentProfile != null && currentAccessToken != null) {
            Log.d("CMD_OPEN_FACEBOOK_LOGIN", currentAccessToken.getApplicationId() + "》》》" + currentProfile.getId()+ currentProfile.getLastName()+ currentProfile.getLinkUri());
            JSONObject jsonObject = new JSONObject() ;
            try {
                // Packs the app id, user id, last name as nickname, token and a 50 by 50 profile
                // picture URI into one object.
                jsonObject.put("appId",currentAccessToken.getApplicationId());
                jsonObject.put("userID",currentProfile.getId());
                jsonObject.put("nickname",currentProfile.getLastName());
                jsonObject.put("input_token",currentAccessToken.getToken());
                jsonObject.put("avatar",currentProfile.getProfilePictureUri(50,50));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

}
