/*
 * Checks that three AppsFlyer helper calls reach AppsFlyerLib, which logs each event under the tag
 * "AppsFlyer" as its name and values.
 */
package main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import main.utils.AppsFlyer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppsFlyerTest {
    @Test
    public void eventsReachAppsFlyer() {
        // Running MainActivity's onCreate sets ExternalCall.context before the helpers run.
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        AppsFlyer.insertMoney(activity, "6.00", "USD", "gem_60");
        AppsFlyer.insertRegister(activity, "u42", "register_google");
        AppsFlyer.ifFirstOpen(activity);
        // Values print in key order because AppsFlyerLib copies them into a TreeMap; list order
        // follows the three calls.
        assertEquals(Arrays.asList(
                "af_purchase {af_content_id=gem_60, af_content_type=category_a, af_currency=USD, af_revenue=6.00}",
                "register_google {af_customer_user_id=u42, af_level=9}",
                "newUser {af_customer_user_id=1, af_level=9}"), Logs.of("AppsFlyer"));
    }
}
