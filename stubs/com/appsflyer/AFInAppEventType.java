package com.appsflyer;

/** Stand-in for AppsFlyer's event names, as AppsFlyer documents them. */
public class AFInAppEventType {
    public static final String PURCHASE = "af_purchase";
}
