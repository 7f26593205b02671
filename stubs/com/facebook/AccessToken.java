package com.facebook;

import java.util.Date;

/**
 * Stand-in for Facebook's access token: the current one is the outcome of a sign-in, which only a
 * run or a test sets here.
 */
public class AccessToken {
    private static AccessToken current;
    private final String token;
    private final String applicationId;
    private final Date expires;

    public AccessToken(String token, String applicationId, Date expires) {
        this.token = token;
        this.applicationId = applicationId;
        this.expires = expires;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public boolean isExpired() {
        return new Date().after(expires);
    }

    public String getToken() {
        return token;
    }

    public String getApplicationId() {
        return applicationId;
    }
}
