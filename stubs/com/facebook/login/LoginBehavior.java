package com.facebook.login;

/** Stand-in for Facebook's sign-in behaviours. */
public enum LoginBehavior {
    NATIVE_WITH_FALLBACK, NATIVE_ONLY
}
