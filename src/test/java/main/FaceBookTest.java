package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.facebook.login.LoginManager;

import main.utils.FaceBook;
import main.utils.FaceBookUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class FaceBookTest {
    /**
     * One hour ahead, so tokens built with it are not expired while the tests run.
     */
    private static final Date LATER = new Date(System.currentTimeMillis() + 3600_000);

    @Before
    public void signedOut() {
        LoginManager.getInstance().logOut();
    }

    /** What Facebook's sign-in does when it completes. */
    static void signIn(String token) {
        AccessToken.setCurrentAccessToken(new AccessToken(token, "app1", LATER));
        // The profile is set after the token because setting it notifies every ProfileTracker, and
        // a tracker reading the current token then finds the new one.
        Profile.setCurrentProfile(new Profile("u1", "Li", Uri.parse("https://facebook.com/u1")));
    }

    @Test
    public void signInFromTheGameSendsTheTokenAndDestroyLogsOut() {
        // The controller is kept so the activity can be destroyed below.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        FaceBook.doFacebookLogin(5, ExternalCall.context);
        assertTrue(Logs.of("LoginManager").contains("logIn NATIVE_WITH_FALLBACK [public_profile]"));
        signIn("tok5");
        assertTrue(Logs.of("Game").contains("5: tok5"));
        app.destroy();
        // Destroying the activity must log out, clearing both token and profile.
        assertNull(AccessToken.getCurrentAccessToken());
        assertNull(Profile.getCurrentProfile());
    }

    @Test
    public void validTokenAtCreationAnswersUnderTheNewCommandId() {
        // A token expiring at the epoch counts as not signed in: command 7 makes the single logIn
        // call and gets no answer.
        AccessToken.setCurrentAccessToken(new AccessToken("tok", "app1", new Date(0)));
        Robolectric.setupActivity(MainActivity.class);
        FaceBook.doFacebookLogin(7, ExternalCall.context);
        AccessToken.setCurrentAccessToken(new AccessToken("tok", "app1", LATER));
        // With a valid token at creation, command 8 is answered "1" at once and no second logIn is
        // made.
        Robolectric.setupActivity(MainActivity.class);
        FaceBook.doFacebookLogin(8, ExternalCall.context);
        assertEquals(Collections.singletonList("8: 1"), Logs.of("Game"));
        assertEquals(1, Collections.frequency(Logs.of("LoginManager"), "logIn NATIVE_WITH_FALLBACK [public_profile]"));
    }

    @Test
    public void signInInItsOwnActivitySendsTheTokenThenAnswersSignedIn() {
        // This path signs in with NATIVE_ONLY and asks for user_friends too; command 6 is answered
        // with the token once signIn completes, and the next activity finds it valid and answers 9
        // with "1".
        Robolectric.setupActivity(FaceBookUtils.class).doFacebookLogin(6);
        signIn("tok6");
        Robolectric.setupActivity(FaceBookUtils.class).doFacebookLogin(9);
        assertTrue(Logs.of("Game").containsAll(Arrays.asList("6: tok6", "9: 1")));
        assertEquals(1, Collections.frequency(Logs.of("LoginManager"), "logIn NATIVE_ONLY [public_profile, user_friends]"));
    }

    @Test
    public void profileIsCollected() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        signIn("tok8");
        activity.sonFacebookLogin();
        // App id, then the separator, then user id, last name and profile link run together.
        assertTrue(Logs.of("CMD_OPEN_FACEBOOK_LOGIN").contains("app1》》》u1Lihttps://facebook.com/u1"));
    }
}
