/*
 * Builds AppsFlyer in-app event maps and sends each one through the shared AppsFlyerLib instance,
 * tagged with the calling activity. Every call makes a fresh map, so no data carries over from one
 * event to the next.
 */
package main.utils;

import android.app.Activity;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyer {
    public static void insertMoney(Activity activity, String spentPrice, String spentCurrency, String spentContentId) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        // The price goes in as the string given. It travels with a fixed content type, the content
        // id and the currency under the standard purchase event.
        eventValue.put(AFInAppEventParameterName.REVENUE, spentPrice);
        eventValue.put(AFInAppEventParameterName.CONTENT_TYPE, "category_a");
        eventValue.put(AFInAppEventParameterName.CONTENT_ID, spentContentId);
        eventValue.put(AFInAppEventParameterName.CURRENCY, spentCurrency);
        AppsFlyerLib.getInstance().trackEvent(activity, AFInAppEventType.PURCHASE, eventValue);
    }

    public static void insertRegister(Activity activity,String userid,String userFrom) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        // The caller chooses the event name through userFrom. The level is fixed at 9.
        eventValue.put(AFInAppEventParameterName.LEVEL, 9);
        eventValue.put(AFInAppEventParameterName.CUSTOMER_USER_ID, userid);
        AppsFlyerLib.getInstance().trackEvent(activity, userFrom, eventValue);
    }

    public static void ifFirstOpen(Activity activity) {
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put(AFInAppEventParameterName.LEVEL, 9);
        // The app's version code fills the customer user id slot, under the event name "newUser".
        eventValue.put(AFInAppEventParameterName.CUSTOMER_USER_ID, Utils.getVersionCode());
        AppsFlyerLib.getInstance().trackEvent(activity, "newUser", eventValue);
    }
}
